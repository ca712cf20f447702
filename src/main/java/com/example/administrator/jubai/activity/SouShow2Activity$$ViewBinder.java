/*
 * Binds SouShow2Activity's five view fields by id from its layout, casting each view to its field
 * type, and clears them on unbind. No listeners are attached here; the activity sets up its back
 * button and grid listeners itself. A missing id makes the required lookup fail with the quoted
 * field description, so layout ids and fields must stay in step, and unbind nulls every field that
 * bind sets.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class SouShow2Activity$$ViewBinder<T extends SouShow2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.good_topIv, "field 'goodTopIv'");
    target.goodTopIv = finder.castView(view, R.id.good_topIv, "field 'goodTopIv'");
    view = finder.findRequiredView(source, R.id.good_tabTv, "field 'goodTabTv'");
    target.goodTabTv = finder.castView(view, R.id.good_tabTv, "field 'goodTabTv'");
    view = finder.findRequiredView(source, R.id.good_topBar, "field 'goodTopBar'");
    target.goodTopBar = finder.castView(view, R.id.good_topBar, "field 'goodTopBar'");
    view = finder.findRequiredView(source, R.id.good_gv, "field 'goodGv'");
    target.goodGv = finder.castView(view, R.id.good_gv, "field 'goodGv'");
    view = finder.findRequiredView(source, R.id.activity_sou_show2, "field 'activitySouShow2'");
    target.activitySouShow2 = finder.castView(view, R.id.activity_sou_show2, "field 'activitySouShow2'");
  }

  @Override public void unbind(T target) {
    target.goodTopIv = null;
    target.goodTabTv = null;
    target.goodTopBar = null;
    target.goodGv = null;
    target.activitySouShow2 = null;
  }
}
