/*
 * Fills four view fields of a ZigeshenqingActivity by resource id and routes clicks on three of
 * them (ziegrlIb, zcyhlb22 and zcyhlb) to the target's onClick. Each listener is a
 * DebouncingOnClickListener whose doClick forwards the clicked view, so onClick can tell the
 * source by its id. The field ziegrl is taken from R.id.ziegrl2.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;

public class ZigeshenqingActivity$$ViewBinder<T extends ZigeshenqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ziegrl_ib, "field 'ziegrlIb' and method 'onClick'");
    target.ziegrlIb = finder.castView(view, R.id.ziegrl_ib, "field 'ziegrlIb'");
    // The listener goes on view while it still holds the ziegrl_ib view. view is reassigned only
    // afterwards.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ziegrl2, "field 'ziegrl'");
    target.ziegrl = finder.castView(view, R.id.ziegrl2, "field 'ziegrl'");
    view = finder.findRequiredView(source, R.id.zcyhlb22, "field 'zcyhlb22' and method 'onClick'");
    target.zcyhlb22 = finder.castView(view, R.id.zcyhlb22, "field 'zcyhlb22'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zcyhlb, "field 'zcyhlb' and method 'onClick'");
    target.zcyhlb = finder.castView(view, R.id.zcyhlb, "field 'zcyhlb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ziegrlIb = null;
    target.ziegrl = null;
    target.zcyhlb22 = null;
    target.zcyhlb = null;
  }
}
