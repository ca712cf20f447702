/*
 * A compound order-row view and its view binder work together here. The binder finds each child
 * view in a given source by resource id, casts it to its field's type and stores it on the target.
 * It also sends clicks on the two button layouts to the target's onClick method. The unbind method
 * clears those same eight fields so the target no longer holds the views.
 */
package com.example.administrator.jubai.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;

public class OrderItemView2$$ViewBinder<T extends OrderItemView2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here rather than leaving
   * a field null, and the quoted description names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_order_st, "field 'itemOrderSt'");
    target.itemOrderSt = finder.castView(view, R.id.item_order_st, "field 'itemOrderSt'");
    view = finder.findRequiredView(source, R.id.item_orderfk, "field 'itemOrderfk'");
    target.itemOrderfk = finder.castView(view, R.id.item_orderfk, "field 'itemOrderfk'");
    view = finder.findRequiredView(source, R.id.item_oderNo, "field 'itemOderNo' and method 'onClick'");
    target.itemOderNo = finder.castView(view, R.id.item_oderNo, "field 'itemOderNo'");
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_orderOk, "field 'itemOrderOk' and method 'onClick'");
    target.itemOrderOk = finder.castView(view, R.id.item_orderOk, "field 'itemOrderOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_list, "field 'itemList'");
    target.itemList = finder.castView(view, R.id.item_list, "field 'itemList'");
    view = finder.findRequiredView(source, R.id.orderItem, "field 'orderItem'");
    target.orderItem = finder.castView(view, R.id.orderItem, "field 'orderItem'");
    view = finder.findRequiredView(source, R.id.item_ownTv4, "field 'itemOwnTv4'");
    target.itemOwnTv4 = finder.castView(view, R.id.item_ownTv4, "field 'itemOwnTv4'");
    view = finder.findRequiredView(source, R.id.item_orderok_text, "field 'itemOrderokText'");
    target.itemOrderokText = finder.castView(view, R.id.item_orderok_text, "field 'itemOrderokText'");
  }

  /**
   * Only the fields are cleared; the click listeners stay set on the views and still point at the
   * target.
   */
  @Override public void unbind(T target) {
    target.itemOrderSt = null;
    target.itemOrderfk = null;
    target.itemOderNo = null;
    target.itemOrderOk = null;
    target.itemList = null;
    target.orderItem = null;
    target.itemOwnTv4 = null;
    target.itemOrderokText = null;
  }
}
