/*
 * Fills the ten view fields of a UserActivity from its inflated layout and clears them again. bind
 * looks up each resource id in source through the finder, then casts the found view to the field's
 * declared type before assigning it. unbind sets the same ten fields to null. bind must run after
 * the layout is set on the source, because every lookup is required.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls reuses the single view variable. The string argument names the field, so a
   * missing or mistyped view can be reported against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_back, "field 'userBack'");
    target.userBack = finder.castView(view, R.id.user_back, "field 'userBack'");
    view = finder.findRequiredView(source, R.id.user_tab, "field 'userTab'");
    target.userTab = finder.castView(view, R.id.user_tab, "field 'userTab'");
    view = finder.findRequiredView(source, R.id.ima_xinxi_shiming, "field 'imaXinxiShiming'");
    target.imaXinxiShiming = finder.castView(view, R.id.ima_xinxi_shiming, "field 'imaXinxiShiming'");
    view = finder.findRequiredView(source, R.id.user_iv5, "field 'userIv5'");
    target.userIv5 = finder.castView(view, R.id.user_iv5, "field 'userIv5'");
    view = finder.findRequiredView(source, R.id.user_shimingTV, "field 'userShimingTV'");
    target.userShimingTV = finder.castView(view, R.id.user_shimingTV, "field 'userShimingTV'");
    view = finder.findRequiredView(source, R.id.user_shiming, "field 'userShiming'");
    target.userShiming = finder.castView(view, R.id.user_shiming, "field 'userShiming'");
    view = finder.findRequiredView(source, R.id.ima_xinxi_xiudenglumima, "field 'imaXinxiXiudenglumima'");
    target.imaXinxiXiudenglumima = finder.castView(view, R.id.ima_xinxi_xiudenglumima, "field 'imaXinxiXiudenglumima'");
    view = finder.findRequiredView(source, R.id.user_iv6, "field 'userIv6'");
    target.userIv6 = finder.castView(view, R.id.user_iv6, "field 'userIv6'");
    view = finder.findRequiredView(source, R.id.user_xiudenglumima, "field 'userXiudenglumima'");
    target.userXiudenglumima = finder.castView(view, R.id.user_xiudenglumima, "field 'userXiudenglumima'");
    // activity_user is required like the others, so the layout must contain a view with that id.
    view = finder.findRequiredView(source, R.id.activity_user, "field 'activityUser'");
    target.activityUser = finder.castView(view, R.id.activity_user, "field 'activityUser'");
  }

  /**
   * Nulling the fields drops the activity's references to the views. Nothing here removes
   * listeners from them.
   */
  @Override public void unbind(T target) {
    target.userBack = null;
    target.userTab = null;
    target.imaXinxiShiming = null;
    target.userIv5 = null;
    target.userShimingTV = null;
    target.userShiming = null;
    target.imaXinxiXiudenglumima = null;
    target.userIv6 = null;
    target.userXiudenglumima = null;
    target.activityUser = null;
  }
}
