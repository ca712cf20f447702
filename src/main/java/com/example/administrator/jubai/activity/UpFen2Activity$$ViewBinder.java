/*
 * Connects the ten annotated view fields of the renaming screen to the views in its layout, and
 * releases them again. The bind method looks up each view by its resource id in the source, casts
 * it to the field's declared type and stores it on the target. The unbind method sets the same ten
 * fields back to null. The screen's onCreate starts this process through ButterKnife.bind(this),
 * which must run after setContentView so the views exist.
 */
package com.example.administrator.jubai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class UpFen2Activity$$ViewBinder<T extends UpFen2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a find followed by a cast. findRequiredView fails with the quoted field
   * description when the id is absent, so a layout missing any of these ids stops binding at that
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_gl_ib2, "field 'flGlIb2'");
    target.flGlIb2 = finder.castView(view, R.id.fl_gl_ib2, "field 'flGlIb2'");
    view = finder.findRequiredView(source, R.id.fl2_rl1, "field 'fl2Rl1'");
    target.fl2Rl1 = finder.castView(view, R.id.fl2_rl1, "field 'fl2Rl1'");
    view = finder.findRequiredView(source, R.id.fl2_tv1, "field 'fl2Tv1'");
    target.fl2Tv1 = finder.castView(view, R.id.fl2_tv1, "field 'fl2Tv1'");
    view = finder.findRequiredView(source, R.id.fl3_tv2, "field 'fl3Tv2'");
    target.fl3Tv2 = finder.castView(view, R.id.fl3_tv2, "field 'fl3Tv2'");
    view = finder.findRequiredView(source, R.id.fl2_rl2, "field 'fl2Rl2'");
    target.fl2Rl2 = finder.castView(view, R.id.fl2_rl2, "field 'fl2Rl2'");
    view = finder.findRequiredView(source, R.id.fl2_tv3, "field 'fl2Tv3'");
    target.fl2Tv3 = finder.castView(view, R.id.fl2_tv3, "field 'fl2Tv3'");
    view = finder.findRequiredView(source, R.id.fl2_tv4, "field 'fl2Tv4'");
    target.fl2Tv4 = finder.castView(view, R.id.fl2_tv4, "field 'fl2Tv4'");
    view = finder.findRequiredView(source, R.id.fl2_rl3, "field 'fl2Rl3'");
    target.fl2Rl3 = finder.castView(view, R.id.fl2_rl3, "field 'fl2Rl3'");
    view = finder.findRequiredView(source, R.id.sanjimulubttj2, "field 'sanjimulubttj2'");
    target.sanjimulubttj2 = finder.castView(view, R.id.sanjimulubttj2, "field 'sanjimulubttj2'");
    view = finder.findRequiredView(source, R.id.activity_up_fen2, "field 'activityUpFen2'");
    target.activityUpFen2 = finder.castView(view, R.id.activity_up_fen2, "field 'activityUpFen2'");
  }

  /**
   * Clears exactly the fields bind assigned, so the target no longer holds on to the view
   * hierarchy once unbinding runs.
   */
  @Override public void unbind(T target) {
    target.flGlIb2 = null;
    target.fl2Rl1 = null;
    target.fl2Tv1 = null;
    target.fl3Tv2 = null;
    target.fl2Rl2 = null;
    target.fl2Tv3 = null;
    target.fl2Tv4 = null;
    target.fl2Rl3 = null;
    target.sanjimulubttj2 = null;
    target.activityUpFen2 = null;
  }
}
