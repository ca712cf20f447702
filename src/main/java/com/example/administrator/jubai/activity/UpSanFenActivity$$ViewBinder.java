/*
 * Binds the views of the category-edit screen into its target activity's fields and clears them
 * again. bind looks up each required view by resource id in the given source, casts it to the
 * declared field type and stores it, while unbind sets the same ten fields back to null. bind has
 * to run before the activity touches any of these fields.
 */
package com.example.administrator.jubai.activity;

import android.view.View;

import com.example.administrator.jubai.R;

public class UpSanFenActivity$$ViewBinder<T extends com.example.administrator.jubai.activity.UpSanFenActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: when an id is absent from the inflated layout, findRequiredView fails
   * with an error naming the field from the quoted description, and castView likewise fails if the
   * view does not match the field's type, so layout and field declarations must stay in step.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_gl_ib, "field 'flGlIb'");
    target.flGlIb = finder.castView(view, R.id.fl_gl_ib, "field 'flGlIb'");
    view = finder.findRequiredView(source, R.id.fl3_rl1, "field 'fl3Rl1'");
    target.fl3Rl1 = finder.castView(view, R.id.fl3_rl1, "field 'fl3Rl1'");
    view = finder.findRequiredView(source, R.id.fl3_tv1, "field 'fl3Tv1'");
    target.fl3Tv1 = finder.castView(view, R.id.fl3_tv1, "field 'fl3Tv1'");
    view = finder.findRequiredView(source, R.id.fl3_tv2, "field 'fl3Tv2'");
    target.fl3Tv2 = finder.castView(view, R.id.fl3_tv2, "field 'fl3Tv2'");
    view = finder.findRequiredView(source, R.id.fl3_rl2, "field 'fl3Rl2'");
    target.fl3Rl2 = finder.castView(view, R.id.fl3_rl2, "field 'fl3Rl2'");
    view = finder.findRequiredView(source, R.id.activity_up_san_fen, "field 'activityUpSanFen'");
    target.activityUpSanFen = finder.castView(view, R.id.activity_up_san_fen, "field 'activityUpSanFen'");
    view = finder.findRequiredView(source, R.id.fl3_tv3, "field 'fl3Tv3'");
    target.fl3Tv3 = finder.castView(view, R.id.fl3_tv3, "field 'fl3Tv3'");
    view = finder.findRequiredView(source, R.id.fl3_tv4, "field 'fl3Tv4'");
    target.fl3Tv4 = finder.castView(view, R.id.fl3_tv4, "field 'fl3Tv4'");
    view = finder.findRequiredView(source, R.id.fl3_rl3, "field 'fl3Rl3'");
    target.fl3Rl3 = finder.castView(view, R.id.fl3_rl3, "field 'fl3Rl3'");
    view = finder.findRequiredView(source, R.id.sanjimulubttj, "field 'sanjimulubttj'");
    target.sanjimulubttj = finder.castView(view, R.id.sanjimulubttj, "field 'sanjimulubttj'");
  }

  /**
   * Releases the view references so the target no longer holds them after unbinding; a field added
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.flGlIb = null;
    target.fl3Rl1 = null;
    target.fl3Tv1 = null;
    target.fl3Tv2 = null;
    target.fl3Rl2 = null;
    target.activityUpSanFen = null;
    target.fl3Tv3 = null;
    target.fl3Tv4 = null;
    target.fl3Rl3 = null;
    target.sanjimulubttj = null;
  }
}
