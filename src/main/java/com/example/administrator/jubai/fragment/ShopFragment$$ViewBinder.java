/*
 * Looks up shop_gv in the source, casts it to the pull-to-refresh grid type and stores it in
 * ShopFragment's shopGv field; unbind sets that field back to null.
 */
package com.example.administrator.jubai.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_gv, "field 'shopGv'");
    target.shopGv = finder.castView(view, R.id.shop_gv, "field 'shopGv'");
  }

  @Override public void unbind(T target) {
    target.shopGv = null;
  }
}
