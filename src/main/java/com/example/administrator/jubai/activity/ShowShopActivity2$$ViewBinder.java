/*
 * ButterKnife binder for ShowShopActivity2. bind looks up seven views by id in the source, each as
 * required, and casts each into the matching annotated field of the activity; a required lookup
 * fails with an error naming the field when the id is absent. unbind sets the same seven fields
 * back to null so the activity no longer holds the views.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class ShowShopActivity2$$ViewBinder<T extends com.example.administrator.jubai.activity.ShowShopActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message raised when the id is missing or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.shangpu_back, "field 'shangpuBack'");
    target.shangpuBack = finder.castView(view, R.id.shangpu_back, "field 'shangpuBack'");
    view = finder.findRequiredView(source, R.id.shangpu_rl, "field 'shangpuRl'");
    target.shangpuRl = finder.castView(view, R.id.shangpu_rl, "field 'shangpuRl'");
    view = finder.findRequiredView(source, R.id.show_name, "field 'showName'");
    target.showName = finder.castView(view, R.id.show_name, "field 'showName'");
    view = finder.findRequiredView(source, R.id.show_add, "field 'showAdd'");
    target.showAdd = finder.castView(view, R.id.show_add, "field 'showAdd'");
    view = finder.findRequiredView(source, R.id.show_Lname, "field 'showLname'");
    target.showLname = finder.castView(view, R.id.show_Lname, "field 'showLname'");
    view = finder.findRequiredView(source, R.id.show_tel, "field 'showTel'");
    target.showTel = finder.castView(view, R.id.show_tel, "field 'showTel'");
    view = finder.findRequiredView(source, R.id.activity_show_shop, "field 'activityShowShop'");
    target.activityShowShop = finder.castView(view, R.id.activity_show_shop, "field 'activityShowShop'");
  }

  /**
   * Clears exactly the fields that bind filled, one for one.
   */
  @Override public void unbind(T target) {
    target.shangpuBack = null;
    target.shangpuRl = null;
    target.showName = null;
    target.showAdd = null;
    target.showLname = null;
    target.showTel = null;
    target.activityShowShop = null;
  }
}
