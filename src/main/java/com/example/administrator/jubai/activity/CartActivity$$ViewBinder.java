/*
 * Assigns CartActivity's three @Bind fields from its layout when ButterKnife.bind runs, fails with
 * the quoted field name if an id is missing, and nulls the fields again in unbind. No click
 * listeners are attached here, because CartActivity sets its own.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class CartActivity$$ViewBinder<T extends CartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gwc_ib1, "field 'gwcIb'");
    target.gwcIb = finder.castView(view, R.id.gwc_ib1, "field 'gwcIb'");
    view = finder.findRequiredView(source, R.id.cart_tab1, "field 'cartTab'");
    target.cartTab = finder.castView(view, R.id.cart_tab1, "field 'cartTab'");
    view = finder.findRequiredView(source, R.id.activity_cart1, "field 'activityCart'");
    target.activityCart = finder.castView(view, R.id.activity_cart1, "field 'activityCart'");
  }

  @Override public void unbind(T target) {
    target.gwcIb = null;
    target.cartTab = null;
    target.activityCart = null;
  }
}
