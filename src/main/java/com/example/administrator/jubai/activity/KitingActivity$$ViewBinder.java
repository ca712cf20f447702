/*
 * Connects each of KitingActivity's eleven annotated view fields to its view in the inflated
 * layout, and releases them again. bind runs findRequiredView for each id in the source, then
 * castView converts the view to the field's type: Button, EditText, TextView, LinearLayout or
 * RelativeLayout. unbind nulls the same eleven fields so the activity no longer references the
 * views. ButterKnife.bind(this) in the activity's onCreate drives bind, so bound fields are valid
 * only after it.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class KitingActivity$$ViewBinder<T extends KitingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error naming the quoted field, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.xinjian_add_back, "field 'xinjianAddBack'");
    target.xinjianAddBack = finder.castView(view, R.id.xinjian_add_back, "field 'xinjianAddBack'");
    view = finder.findRequiredView(source, R.id.xinjian, "field 'xinjian'");
    target.xinjian = finder.castView(view, R.id.xinjian, "field 'xinjian'");
    view = finder.findRequiredView(source, R.id.kiting_tab, "field 'kitingTab'");
    target.kitingTab = finder.castView(view, R.id.kiting_tab, "field 'kitingTab'");
    view = finder.findRequiredView(source, R.id.kit_btn, "field 'kitBtn'");
    target.kitBtn = finder.castView(view, R.id.kit_btn, "field 'kitBtn'");
    view = finder.findRequiredView(source, R.id.kit_name, "field 'kitName'");
    target.kitName = finder.castView(view, R.id.kit_name, "field 'kitName'");
    view = finder.findRequiredView(source, R.id.kit_num, "field 'kitNum'");
    target.kitNum = finder.castView(view, R.id.kit_num, "field 'kitNum'");
    view = finder.findRequiredView(source, R.id.kit_canum, "field 'kitCanum'");
    target.kitCanum = finder.castView(view, R.id.kit_canum, "field 'kitCanum'");
    view = finder.findRequiredView(source, R.id.kit_hname, "field 'kitHname'");
    target.kitHname = finder.castView(view, R.id.kit_hname, "field 'kitHname'");
    // The cast target is taken from the field's declared type, so referrer must be a LinearLayout
    // in the layout or the cast fails.
    view = finder.findRequiredView(source, R.id.referrer, "field 'referrer'");
    target.referrer = finder.castView(view, R.id.referrer, "field 'referrer'");
    view = finder.findRequiredView(source, R.id.kit_upwd, "field 'kitUpwd'");
    target.kitUpwd = finder.castView(view, R.id.kit_upwd, "field 'kitUpwd'");
    view = finder.findRequiredView(source, R.id.activity_kiting, "field 'activityKiting'");
    target.activityKiting = finder.castView(view, R.id.activity_kiting, "field 'activityKiting'");
  }

  /**
   * Nulls exactly the fields assigned in bind; keep both lists in step when fields change.
   */
  @Override public void unbind(T target) {
    target.xinjianAddBack = null;
    target.xinjian = null;
    target.kitingTab = null;
    target.kitBtn = null;
    target.kitName = null;
    target.kitNum = null;
    target.kitCanum = null;
    target.kitHname = null;
    target.referrer = null;
    target.kitUpwd = null;
    target.activityKiting = null;
  }
}
