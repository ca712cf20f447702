/*
 * ButterKnife binder for ShowShopActivity: bind finds the required view with id iv_1 in the source
 * and casts it into the activity's iv1 field, and unbind sets that field back to null.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class ShowShopActivity$$ViewBinder<T extends com.example.administrator.jubai.activity.ShowShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
  }

  @Override public void unbind(T target) {
    target.iv1 = null;
  }
}
