/*
 * Connects the payment-password screen's views to the fields of its target activity and releases
 * them again. bind finds each of the twelve views by resource id in the source, checks that it is
 * present and of the field's type, and assigns it; unbind nulls the same twelve fields. In one
 * place the field name differs from the id: the id username3 fills the field username.
 */
package com.example.administrator.jubai.activity;

import android.view.View;

import com.example.administrator.jubai.R;

public class UpZFpasswordActivity$$ViewBinder<T extends com.example.administrator.jubai.activity.UpZFpasswordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with a message built from the quoted field
   * description, and a type mismatch fails in castView. For example, UPzfps_rl2 must inflate to a
   * LinearLayout, the type the activity declares for that field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.UPzfps_back, "field 'UPzfpsBack'");
    target.UPzfpsBack = finder.castView(view, R.id.UPzfps_back, "field 'UPzfpsBack'");
    view = finder.findRequiredView(source, R.id.UPzfps_rl1, "field 'UPzfpsRl1'");
    target.UPzfpsRl1 = finder.castView(view, R.id.UPzfps_rl1, "field 'UPzfpsRl1'");
    view = finder.findRequiredView(source, R.id.username3, "field 'username'");
    target.username = finder.castView(view, R.id.username3, "field 'username'");
    view = finder.findRequiredView(source, R.id.UPzfps_rl2, "field 'UPzfpsRl2'");
    target.UPzfpsRl2 = finder.castView(view, R.id.UPzfps_rl2, "field 'UPzfpsRl2'");
    view = finder.findRequiredView(source, R.id.passw1, "field 'passw1'");
    target.passw1 = finder.castView(view, R.id.passw1, "field 'passw1'");
    view = finder.findRequiredView(source, R.id.UPzfps_rl3, "field 'UPzfpsRl3'");
    target.UPzfpsRl3 = finder.castView(view, R.id.UPzfps_rl3, "field 'UPzfpsRl3'");
    view = finder.findRequiredView(source, R.id.passw2, "field 'passw2'");
    target.passw2 = finder.castView(view, R.id.passw2, "field 'passw2'");
    view = finder.findRequiredView(source, R.id.UPzfps_rl4, "field 'UPzfpsRl4'");
    target.UPzfpsRl4 = finder.castView(view, R.id.UPzfps_rl4, "field 'UPzfpsRl4'");
    view = finder.findRequiredView(source, R.id.passw3, "field 'passw3'");
    target.passw3 = finder.castView(view, R.id.passw3, "field 'passw3'");
    view = finder.findRequiredView(source, R.id.UPzfps_rl5, "field 'UPzfpsRl5'");
    target.UPzfpsRl5 = finder.castView(view, R.id.UPzfps_rl5, "field 'UPzfpsRl5'");
    view = finder.findRequiredView(source, R.id.UPzfps_queding, "field 'UPzfpsQueding'");
    target.UPzfpsQueding = finder.castView(view, R.id.UPzfps_queding, "field 'UPzfpsQueding'");
    view = finder.findRequiredView(source, R.id.activity_up_zfpassword, "field 'activityUpZfpassword'");
    target.activityUpZfpassword = finder.castView(view, R.id.activity_up_zfpassword, "field 'activityUpZfpassword'");
  }

  /**
   * Must clear every field that bind assigned, so the activity does not keep references to views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.UPzfpsBack = null;
    target.UPzfpsRl1 = null;
    target.username = null;
    target.UPzfpsRl2 = null;
    target.passw1 = null;
    target.UPzfpsRl3 = null;
    target.passw2 = null;
    target.UPzfpsRl4 = null;
    target.passw3 = null;
    target.UPzfpsRl5 = null;
    target.UPzfpsQueding = null;
    target.activityUpZfpassword = null;
  }
}
