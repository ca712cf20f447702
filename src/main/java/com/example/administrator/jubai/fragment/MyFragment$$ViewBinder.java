/*
 * Connects MyFragment's view fields and click handling to its inflated layout. bind looks up each
 * required view in source by resource id, casts it to the type of the matching field and stores it
 * on the target. For views that respond to taps it also attaches a listener that forwards the
 * click to one of the fragment's two onClick methods. unbind clears every field that bind
 * assigned, so bind must run after the layout is inflated and unbind once that layout is
 * discarded; MyFragment does this through ButterKnife in onCreateView and onDestroyView.
 */
package com.example.administrator.jubai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The bound on T lets the field writes and onClick calls reach MyFragment's members directly. This
 * works only because those fields have package access and this class is in MyFragment's package.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws rather than returning null when the id is absent from source, and
   * the quoted description names the field or method in that error. So a layout missing any of
   * these ids fails here, at bind time, instead of later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener must follow its own
    // findRequiredView before view is reassigned, or the listener would land on the next widget.
    View view;
    view = finder.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onClick'");
    // castView checks the found widget against the field's declared type, here ImageView, and
    // reports a mismatch using the description. Changing a widget's type in the layout therefore
    // means changing the field's type in MyFragment too.
    target.mySetting = finder.castView(view, R.id.my_setting, "field 'mySetting'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap starts one screen instead of two. doClick then hands the tapped view
    // to onClick(View), which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_userIcon, "field 'myUserIcon'");
    target.myUserIcon = finder.castView(view, R.id.my_userIcon, "field 'myUserIcon'");
    view = finder.findRequiredView(source, R.id.my_name, "field 'myName' and method 'onClick'");
    target.myName = finder.castView(view, R.id.my_name, "field 'myName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // iscomTv shows the stored user name; MyFragment fills it in onCreateView and again after a
    // successful login request.
    view = finder.findRequiredView(source, R.id.iscom_tv, "field 'iscomTv'");
    target.iscomTv = finder.castView(view, R.id.iscom_tv, "field 'iscomTv'");
    // logined and loginGone, bound just below, are the two containers MyFragment.loginStatus
    // switches between: logined while a user is logged in, loginGone otherwise.
    view = finder.findRequiredView(source, R.id.logined, "field 'logined'");
    target.logined = finder.castView(view, R.id.logined, "field 'logined'");
    // my_login and my_name both reach onClick(View), which opens LoginActivity for either; my_reg
    // opens RegisterActivity.
    view = finder.findRequiredView(source, R.id.my_login, "field 'myLogin' and method 'onClick'");
    target.myLogin = finder.castView(view, R.id.my_login, "field 'myLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_reg, "field 'myReg' and method 'onClick'");
    target.myReg = finder.castView(view, R.id.my_reg, "field 'myReg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_gone, "field 'loginGone'");
    target.loginGone = finder.castView(view, R.id.login_gone, "field 'loginGone'");
    view = finder.findRequiredView(source, R.id.my_topUp_iv, "field 'myTopUpIv'");
    target.myTopUpIv = finder.castView(view, R.id.my_topUp_iv, "field 'myTopUpIv'");
    view = finder.findRequiredView(source, R.id.my_topUp, "field 'myTopUp' and method 'onClick'");
    target.myTopUp = finder.castView(view, R.id.my_topUp, "field 'myTopUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_kiting_iv, "field 'myKitingIv'");
    target.myKitingIv = finder.castView(view, R.id.my_kiting_iv, "field 'myKitingIv'");
    view = finder.findRequiredView(source, R.id.my_kiting, "field 'myKiting' and method 'onClick'");
    target.myKiting = finder.castView(view, R.id.my_kiting, "field 'myKiting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_offline_iv, "field 'myOfflineIv'");
    target.myOfflineIv = finder.castView(view, R.id.my_offline_iv, "field 'myOfflineIv'");
    view = finder.findRequiredView(source, R.id.my_offline, "field 'myOffline' and method 'onClick'");
    target.myOffline = finder.castView(view, R.id.my_offline, "field 'myOffline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_cart_iv, "field 'myCartIv'");
    target.myCartIv = finder.castView(view, R.id.my_cart_iv, "field 'myCartIv'");
    // my_cart gets no listener, unlike its neighbours, which matches its absence from the id list
    // of MyFragment's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.my_cart, "field 'myCart'");
    target.myCart = finder.castView(view, R.id.my_cart, "field 'myCart'");
    view = finder.findRequiredView(source, R.id.my_addGood_iv, "field 'myAddGoodIv'");
    target.myAddGoodIv = finder.castView(view, R.id.my_addGood_iv, "field 'myAddGoodIv'");
    view = finder.findRequiredView(source, R.id.my_addGood, "field 'myAddGood' and method 'onClick'");
    target.myAddGood = finder.castView(view, R.id.my_addGood, "field 'myAddGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_good_manage_iv, "field 'myGoodManageIv'");
    target.myGoodManageIv = finder.castView(view, R.id.my_good_manage_iv, "field 'myGoodManageIv'");
    view = finder.findRequiredView(source, R.id.my_good_manage, "field 'myGoodManage' and method 'onClick'");
    target.myGoodManage = finder.castView(view, R.id.my_good_manage, "field 'myGoodManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_own_iv, "field 'myOwnIv'");
    target.myOwnIv = finder.castView(view, R.id.my_own_iv, "field 'myOwnIv'");
    // my_own and my_own2 get no listener, and MyFragment only ever sets them to GONE.
    view = finder.findRequiredView(source, R.id.my_own, "field 'myOwn'");
    target.myOwn = finder.castView(view, R.id.my_own, "field 'myOwn'");
    view = finder.findRequiredView(source, R.id.my_own_iv2, "field 'myOwnIv2'");
    target.myOwnIv2 = finder.castView(view, R.id.my_own_iv2, "field 'myOwnIv2'");
    view = finder.findRequiredView(source, R.id.my_own2, "field 'myOwn2'");
    target.myOwn2 = finder.castView(view, R.id.my_own2, "field 'myOwn2'");
    view = finder.findRequiredView(source, R.id.my_fenleiguanli, "field 'my_fenleiguanli' and method 'onClick'");
    target.my_fenleiguanli = finder.castView(view, R.id.my_fenleiguanli, "field 'my_fenleiguanli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // A tap on my_tuichu reaches onClick(View), which opens the logout confirmation dialog.
    view = finder.findRequiredView(source, R.id.my_tuichu, "field 'myTuichu' and method 'onClick'");
    target.myTuichu = finder.castView(view, R.id.my_tuichu, "field 'myTuichu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_dizhi, "field 'myDizhi' and method 'onClick'");
    target.myDizhi = finder.castView(view, R.id.my_dizhi, "field 'myDizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_gouwuche, "field 'myGouwuche' and method 'onClick'");
    target.myGouwuche = finder.castView(view, R.id.my_gouwuche, "field 'myGouwuche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // This listener alone calls the no-argument onClick(), the handler annotated with
        // @OnClick(R.id.my_gouwuche), so p0 is dropped and LingshouzigeActivity opens. Every other
        // listener here goes through onClick(View).
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zcyhlb, "field 'zcyhlb' and method 'onClick'");
    target.zcyhlb = finder.castView(view, R.id.zcyhlb, "field 'zcyhlb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zcyhlb_iv, "field 'zcyhlbIv'");
    target.zcyhlbIv = finder.castView(view, R.id.zcyhlb_iv, "field 'zcyhlbIv'");
    view = finder.findRequiredView(source, R.id.my_gouwuche_iv, "field 'myGouwucheIv'");
    target.myGouwucheIv = finder.castView(view, R.id.my_gouwuche_iv, "field 'myGouwucheIv'");
    view = finder.findRequiredView(source, R.id.my_fenleiiv, "field 'myFenleiiv'");
    target.myFenleiiv = finder.castView(view, R.id.my_fenleiiv, "field 'myFenleiiv'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    // Both order grids are only stored here; MyFragment attaches their adapters and item click
    // listeners itself in initView.
    view = finder.findRequiredView(source, R.id.my_gv_order, "field 'myGvOrder'");
    target.myGvOrder = finder.castView(view, R.id.my_gv_order, "field 'myGvOrder'");
    view = finder.findRequiredView(source, R.id.img_my_dizhi, "field 'imgMyDizhi'");
    target.imgMyDizhi = finder.castView(view, R.id.img_my_dizhi, "field 'imgMyDizhi'");
    view = finder.findRequiredView(source, R.id.my_gv_order2, "field 'myGvOrder2'");
    target.myGvOrder2 = finder.castView(view, R.id.my_gv_order2, "field 'myGvOrder2'");
    view = finder.findRequiredView(source, R.id.my_yhqcxun_iv, "field 'myYhqcxunIv'");
    target.myYhqcxunIv = finder.castView(view, R.id.my_yhqcxun_iv, "field 'myYhqcxunIv'");
    view = finder.findRequiredView(source, R.id.my_yhqcxun, "field 'myYhqcxun' and method 'onClick'");
    target.myYhqcxun = finder.castView(view, R.id.my_yhqcxun, "field 'myYhqcxun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 38 fields that bind assigned, so the fragment stops referencing the
   * discarded views. The click listeners stay on the views themselves, and the fields can be used
   * again only after another bind.
   */
  @Override public void unbind(T target) {
    target.mySetting = null;
    target.myUserIcon = null;
    target.myName = null;
    target.iscomTv = null;
    target.logined = null;
    target.myLogin = null;
    target.myReg = null;
    target.loginGone = null;
    target.myTopUpIv = null;
    target.myTopUp = null;
    target.myKitingIv = null;
    target.myKiting = null;
    target.myOfflineIv = null;
    target.myOffline = null;
    target.myCartIv = null;
    target.myCart = null;
    target.myAddGoodIv = null;
    target.myAddGood = null;
    target.myGoodManageIv = null;
    target.myGoodManage = null;
    target.myOwnIv = null;
    target.myOwn = null;
    target.myOwnIv2 = null;
    target.myOwn2 = null;
    target.my_fenleiguanli = null;
    target.myTuichu = null;
    target.myDizhi = null;
    target.myGouwuche = null;
    target.zcyhlb = null;
    target.zcyhlbIv = null;
    target.myGouwucheIv = null;
    target.myFenleiiv = null;
    target.textView = null;
    target.myGvOrder = null;
    target.imgMyDizhi = null;
    target.myGvOrder2 = null;
    target.myYhqcxunIv = null;
    // Any field added to bind needs a matching line here, or the fragment keeps a reference to a
    // view from the destroyed layout after onDestroyView.
    target.myYhqcxun = null;
  }
}
