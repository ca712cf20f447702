/*
 * Connects OrderItemView's ten widget fields to the views of an inflated order row, finding each
 * by resource id and casting it to the field's declared type. The cancel area and the two pay
 * areas also get click listeners that call the row's shared onClick, which then dispatches on view
 * id. The lookups use required semantics, so the layout must contain every listed id. unbind
 * clears the same ten fields but leaves the listeners on the views.
 */
package com.example.administrator.jubai.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;

public class OrderItemView$$ViewBinder<T extends OrderItemView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent. castView then
    // converts the view to the field's type, so a view of another class also fails here.
    view = finder.findRequiredView(source, R.id.item_order_st, "field 'itemOrderSt'");
    target.itemOrderSt = finder.castView(view, R.id.item_order_st, "field 'itemOrderSt'");
    view = finder.findRequiredView(source, R.id.item_orderfk, "field 'itemOrderfk'");
    target.itemOrderfk = finder.castView(view, R.id.item_orderfk, "field 'itemOrderfk'");
    view = finder.findRequiredView(source, R.id.item_oderNo, "field 'itemOderNo' and method 'onClick'");
    target.itemOderNo = finder.castView(view, R.id.item_oderNo, "field 'itemOderNo'");
    // The same debounced listener pattern is used for all three clickable areas. A rapid second
    // tap is suppressed, and the handler forwards the view so onClick can tell the areas apart by
    // id.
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
    // The goods list is cast to the field's MyListView type, so the layout entry with this id must
    // be of that class.
    view = finder.findRequiredView(source, R.id.item_list, "field 'itemList'");
    target.itemList = finder.castView(view, R.id.item_list, "field 'itemList'");
    view = finder.findRequiredView(source, R.id.orderItem, "field 'orderItem'");
    target.orderItem = finder.castView(view, R.id.orderItem, "field 'orderItem'");
    view = finder.findRequiredView(source, R.id.item_ownTv4, "field 'itemOwnTv4'");
    target.itemOwnTv4 = finder.castView(view, R.id.item_ownTv4, "field 'itemOwnTv4'");
    view = finder.findRequiredView(source, R.id.item_orderok_text, "field 'itemOrderokText'");
    target.itemOrderokText = finder.castView(view, R.id.item_orderok_text, "field 'itemOrderokText'");
    view = finder.findRequiredView(source, R.id.item_orderok_text2, "field 'itemOrderokText2'");
    target.itemOrderokText2 = finder.castView(view, R.id.item_orderok_text2, "field 'itemOrderokText2'");
    view = finder.findRequiredView(source, R.id.item_orderOk2, "field 'itemOrderOk2' and method 'onClick'");
    target.itemOrderOk2 = finder.castView(view, R.id.item_orderOk2, "field 'itemOrderOk2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all ten references in the same order bind set them, so the row can release its views.
   * The click listeners set during bind remain on the views and still reference the target.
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
    target.itemOrderokText2 = null;
    target.itemOrderOk2 = null;
  }
}
