/*
 * Connects the goods-editing activity's fourteen fields to views in its layout and clears them
 * afterwards. bind resolves each id in the source, checks the view against the field's type and
 * assigns it to the target; unbind nulls the same fourteen fields. The activity's click handlers
 * and its pre-filling of the editors depend on bind having run first.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class AddGood2Activity$$ViewBinder<T extends AddGood2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * For every id, findRequiredView reports an error naming the field when the view is missing, and
   * castView reports one when the view's class does not match the field. For example, if
   * add_cateView were not a FrameLayout, binding would fail at that line.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_good_ib, "field 'addGoodIb'");
    target.addGoodIb = finder.castView(view, R.id.add_good_ib, "field 'addGoodIb'");
    view = finder.findRequiredView(source, R.id.add_good_text, "field 'addGoodText'");
    target.addGoodText = finder.castView(view, R.id.add_good_text, "field 'addGoodText'");
    view = finder.findRequiredView(source, R.id.addgood_rl1, "field 'addgoodRl1'");
    target.addgoodRl1 = finder.castView(view, R.id.addgood_rl1, "field 'addgoodRl1'");
    view = finder.findRequiredView(source, R.id.add_shop_btn, "field 'addShopBtn'");
    target.addShopBtn = finder.castView(view, R.id.add_shop_btn, "field 'addShopBtn'");
    view = finder.findRequiredView(source, R.id.add_cateView, "field 'addCateView'");
    target.addCateView = finder.castView(view, R.id.add_cateView, "field 'addCateView'");
    view = finder.findRequiredView(source, R.id.add_shop_name, "field 'addShopName'");
    target.addShopName = finder.castView(view, R.id.add_shop_name, "field 'addShopName'");
    view = finder.findRequiredView(source, R.id.add_shop_model, "field 'addShopModel'");
    target.addShopModel = finder.castView(view, R.id.add_shop_model, "field 'addShopModel'");
    view = finder.findRequiredView(source, R.id.add_shop_code, "field 'addShopCode'");
    target.addShopCode = finder.castView(view, R.id.add_shop_code, "field 'addShopCode'");
    view = finder.findRequiredView(source, R.id.add_shop_price, "field 'addShopPrice'");
    target.addShopPrice = finder.castView(view, R.id.add_shop_price, "field 'addShopPrice'");
    view = finder.findRequiredView(source, R.id.referrer, "field 'referrer'");
    target.referrer = finder.castView(view, R.id.referrer, "field 'referrer'");
    view = finder.findRequiredView(source, R.id.add_shop_number, "field 'addShopNumber'");
    target.addShopNumber = finder.castView(view, R.id.add_shop_number, "field 'addShopNumber'");
    view = finder.findRequiredView(source, R.id.shop_add_pinpai, "field 'shopAddPinpai'");
    target.shopAddPinpai = finder.castView(view, R.id.shop_add_pinpai, "field 'shopAddPinpai'");
    view = finder.findRequiredView(source, R.id.add_shop_miaoshu, "field 'addShopMiaoshu'");
    target.addShopMiaoshu = finder.castView(view, R.id.add_shop_miaoshu, "field 'addShopMiaoshu'");
    // The root container is bound last, like the other views. The order here only decides which
    // missing id is reported first.
    view = finder.findRequiredView(source, R.id.activity_kiting, "field 'activityKiting'");
    target.activityKiting = finder.castView(view, R.id.activity_kiting, "field 'activityKiting'");
  }

  /**
   * After this runs, all of the target's view fields are null, so the activity must not use them
   * until bind is called again.
   */
  @Override public void unbind(T target) {
    target.addGoodIb = null;
    target.addGoodText = null;
    target.addgoodRl1 = null;
    target.addShopBtn = null;
    target.addCateView = null;
    target.addShopName = null;
    target.addShopModel = null;
    target.addShopCode = null;
    target.addShopPrice = null;
    target.referrer = null;
    target.addShopNumber = null;
    target.shopAddPinpai = null;
    target.addShopMiaoshu = null;
    target.activityKiting = null;
  }
}
