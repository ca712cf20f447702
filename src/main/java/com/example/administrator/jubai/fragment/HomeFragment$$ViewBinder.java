/*
 * Connects HomeFragment's annotated fields to views inside an inflated layout and wires the city
 * label's click handler. bind finds each id in the source, casts the view to the field's declared
 * type and assigns it. unbind sets the same eight fields back to null, so the fragment may only
 * use them between the two calls.
 */
package com.example.administrator.jubai.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.view.MyGridView;
import com.example.administrator.jubai.view.MyScrollView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is absent from the
   * layout, so a field and its id must change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_sou, "field 'homeSou'");
    target.homeSou = finder.castView(view, R.id.home_sou, "field 'homeSou'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.R_layout, "field 'RLayout'");
    target.RLayout = finder.castView(view, R.id.R_layout, "field 'RLayout'");
    view = finder.findRequiredView(source, R.id.home_gv, "field 'homeGv'");
    target.homeGv = finder.castView(view, R.id.home_gv, "field 'homeGv'");
    view = finder.findRequiredView(source, R.id.home_scroll, "field 'homeScroll'");
    target.homeScroll = finder.castView(view, R.id.home_scroll, "field 'homeScroll'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    // home_city is both stored and clickable; the debouncing listener filters rapid repeat taps
    // before calling target.onClick().
    view = finder.findRequiredView(source, R.id.home_city, "field 'homeCity' and method 'onClick'");
    target.homeCity = finder.castView(view, R.id.home_city, "field 'homeCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.home_gv2, "field 'homeGv2'");
    target.homeGv2 = finder.castView(view, R.id.home_gv2, "field 'homeGv2'");
  }

  /**
   * Clears every field that bind set, so code that reads these fields after the view is destroyed
   * sees null.
   */
  @Override public void unbind(T target) {
    target.homeSou = null;
    target.toolbar = null;
    target.RLayout = null;
    target.homeGv = null;
    target.homeScroll = null;
    target.container = null;
    target.homeCity = null;
    target.homeGv2 = null;
  }
}
