/*
 * Wires the views of a cart fragment's layout to its fields, and routes clicks on four of them to
 * the fragment's single click handler. bind runs one look-up per field: it finds the view by id,
 * casts it to the field's type, and stores it in the field. unbind clears the same ten fields so
 * the fragment no longer holds the views.
 */
package com.example.administrator.jubai.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.view.MyListView;

public class CateFragment$$ViewBinder<T extends CateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing from the inflated
    // layout, so every id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.gwc_ib, "field 'gwcIb' and method 'onViewClicked'");
    target.gwcIb = finder.castView(view, R.id.gwc_ib, "field 'gwcIb'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. The header button, the
    // select-all button, the delete button and the checkout button all forward to the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_tab, "field 'cartTab'");
    target.cartTab = finder.castView(view, R.id.cart_tab, "field 'cartTab'");
    view = finder.findRequiredView(source, R.id.cart_list, "field 'cartList2'");
    target.cartList2 = finder.castView(view, R.id.cart_list, "field 'cartList2'");
    view = finder.findRequiredView(source, R.id.checkboxq, "field 'checkboxq' and method 'onViewClicked'");
    target.checkboxq = finder.castView(view, R.id.checkboxq, "field 'checkboxq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_tv, "field 'cartTv'");
    target.cartTv = finder.castView(view, R.id.cart_tv, "field 'cartTv'");
    view = finder.findRequiredView(source, R.id.cart_del, "field 'cartDel' and method 'onViewClicked'");
    target.cartDel = finder.castView(view, R.id.cart_del, "field 'cartDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_funds, "field 'cartFunds'");
    target.cartFunds = finder.castView(view, R.id.cart_funds, "field 'cartFunds'");
    view = finder.findRequiredView(source, R.id.cart_ok, "field 'cartOk' and method 'onViewClicked'");
    target.cartOk = finder.castView(view, R.id.cart_ok, "field 'cartOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_bottom, "field 'cartBottom'");
    target.cartBottom = finder.castView(view, R.id.cart_bottom, "field 'cartBottom'");
    view = finder.findRequiredView(source, R.id.activity_cart, "field 'activityCart'");
    target.activityCart = finder.castView(view, R.id.activity_cart, "field 'activityCart'");
  }

  /**
   * This must clear exactly the fields that bind assigned. A field left out would keep its view
   * reachable from the fragment after teardown.
   */
  @Override
  public void unbind(T target) {
    target.gwcIb = null;
    target.cartTab = null;
    target.cartList2 = null;
    target.checkboxq = null;
    target.cartTv = null;
    target.cartDel = null;
    target.cartFunds = null;
    target.cartOk = null;
    target.cartBottom = null;
    target.activityCart = null;
  }
}
