/*
 * Connects FenleiglxzActivity to its layout. bind finds each view by id in the source and stores
 * it in the target's matching field. The back button and the three option rows also get a click
 * listener that calls target.onViewClicked, while the three icon views and the two containers are
 * only stored. unbind clears the same nine fields.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;

public class FenleiglxzActivity$$ViewBinder<T extends com.example.administrator.jubai.activity.FenleiglxzActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error that names the quoted field, so the
    // layout has to define all nine ids.
    view = finder.findRequiredView(source, R.id.fl_gl_ib, "field 'flGlIb' and method 'onViewClicked'");
    target.flGlIb = finder.castView(view, R.id.fl_gl_ib, "field 'flGlIb'");
    // The debouncing listener keeps a quick double tap from reaching onViewClicked twice, so a row
    // tap starts its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_gl_rl, "field 'flGlRl'");
    target.flGlRl = finder.castView(view, R.id.fl_gl_rl, "field 'flGlRl'");
    view = finder.findRequiredView(source, R.id.fl_gl_1_iv, "field 'flGl1Iv'");
    target.flGl1Iv = finder.castView(view, R.id.fl_gl_1_iv, "field 'flGl1Iv'");
    view = finder.findRequiredView(source, R.id.fl_gl_1, "field 'flGl1' and method 'onViewClicked'");
    target.flGl1 = finder.castView(view, R.id.fl_gl_1, "field 'flGl1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_gl_2_iv, "field 'flGl2Iv'");
    target.flGl2Iv = finder.castView(view, R.id.fl_gl_2_iv, "field 'flGl2Iv'");
    view = finder.findRequiredView(source, R.id.fl_gl_2, "field 'flGl2' and method 'onViewClicked'");
    target.flGl2 = finder.castView(view, R.id.fl_gl_2, "field 'flGl2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root and the third-row views are simply looked up after the second row; each lookup is
    // independent of the others.
    view = finder.findRequiredView(source, R.id.activity_fenleiglxz, "field 'activityFenleiglxz'");
    target.activityFenleiglxz = finder.castView(view, R.id.activity_fenleiglxz, "field 'activityFenleiglxz'");
    view = finder.findRequiredView(source, R.id.fl_gl_3_iv, "field 'flGl3Iv'");
    target.flGl3Iv = finder.castView(view, R.id.fl_gl_3_iv, "field 'flGl3Iv'");
    view = finder.findRequiredView(source, R.id.fl_gl_3, "field 'flGl3' and method 'onViewClicked'");
    target.flGl3 = finder.castView(view, R.id.fl_gl_3, "field 'flGl3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.flGlIb = null;
    target.flGlRl = null;
    target.flGl1Iv = null;
    target.flGl1 = null;
    target.flGl2Iv = null;
    target.flGl2 = null;
    target.activityFenleiglxz = null;
    target.flGl3Iv = null;
    target.flGl3 = null;
  }
}
