/*
 * Connects each of FundsActivity's seven annotated view fields to its view in the inflated layout,
 * and releases them again. bind looks up every id in the source with findRequiredView, then
 * castView converts the result to the field's declared type. unbind sets the same seven fields to
 * null so the activity stops holding the views. ButterKnife.bind(this) in the activity triggers
 * bind, so the fields are usable only after that call.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class FundsActivity$$ViewBinder<T extends FundsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent, so a
    // layout missing any of these ids breaks at bind time; the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.xinjian_add_back, "field 'xinjianAddBack'");
    target.xinjianAddBack = finder.castView(view, R.id.xinjian_add_back, "field 'xinjianAddBack'");
    view = finder.findRequiredView(source, R.id.xinjian, "field 'xinjian'");
    target.xinjian = finder.castView(view, R.id.xinjian, "field 'xinjian'");
    view = finder.findRequiredView(source, R.id.fund_topBar, "field 'fundTopBar'");
    target.fundTopBar = finder.castView(view, R.id.fund_topBar, "field 'fundTopBar'");
    view = finder.findRequiredView(source, R.id.funds_num, "field 'fundsNum'");
    target.fundsNum = finder.castView(view, R.id.funds_num, "field 'fundsNum'");
    view = finder.findRequiredView(source, R.id.fund_addUp_iv, "field 'fundAddUpIv'");
    target.fundAddUpIv = finder.castView(view, R.id.fund_addUp_iv, "field 'fundAddUpIv'");
    view = finder.findRequiredView(source, R.id.fund_addUp, "field 'fundAddUp'");
    target.fundAddUp = finder.castView(view, R.id.fund_addUp, "field 'fundAddUp'");
    view = finder.findRequiredView(source, R.id.activity_funds, "field 'activityFunds'");
    target.activityFunds = finder.castView(view, R.id.activity_funds, "field 'activityFunds'");
  }

  /**
   * Clears exactly the fields bind assigned; a field added to bind must be nulled here too.
   */
  @Override public void unbind(T target) {
    target.xinjianAddBack = null;
    target.xinjian = null;
    target.fundTopBar = null;
    target.fundsNum = null;
    target.fundAddUpIv = null;
    target.fundAddUp = null;
    target.activityFunds = null;
  }
}
