/*
 * Connects FenleiaddActivity to its inflated layout. bind looks up each view by id in the source
 * and stores it in the matching field of the target. For the back button, the category picker,
 * both text boxes and the confirm layout, it also attaches a click listener that forwards to
 * target.onViewClicked. unbind clears every field that bind set, so it must run after bind, and
 * the target should not use those fields afterwards.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;

public class FenleiaddActivity$$ViewBinder<T extends com.example.administrator.jubai.activity.FenleiaddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener goes on the view just found, so a
    // lookup must stay directly before its setOnClickListener.
    View view;
    // findRequiredView fails with an error naming the quoted field and method if the id is not in
    // the layout, so the layout must define every id listed here.
    view = finder.findRequiredView(source, R.id.fenlei_back_ib, "field 'fenleiBackIb' and method 'onViewClicked'");
    target.fenleiBackIb = finder.castView(view, R.id.fenlei_back_ib, "field 'fenleiBackIb'");
    // DebouncingOnClickListener drops a click that arrives in the same short window as the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_rl, "field 'flRl'");
    target.flRl = finder.castView(view, R.id.fl_rl, "field 'flRl'");
    view = finder.findRequiredView(source, R.id.fenlei_dafenlei, "field 'fenleiDafenlei' and method 'onViewClicked'");
    target.fenleiDafenlei = finder.castView(view, R.id.fenlei_dafenlei, "field 'fenleiDafenlei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fenlei_ll1, "field 'fenleiLl1'");
    target.fenleiLl1 = finder.castView(view, R.id.fenlei_ll1, "field 'fenleiLl1'");
    // The text boxes also get the shared click handler, but onViewClicked takes no action for
    // them, so typing is unaffected.
    view = finder.findRequiredView(source, R.id.fenlei2_et, "field 'fenlei2Et' and method 'onViewClicked'");
    target.fenlei2Et = finder.castView(view, R.id.fenlei2_et, "field 'fenlei2Et'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fenlei_ll2, "field 'fenleiLl2'");
    target.fenleiLl2 = finder.castView(view, R.id.fenlei_ll2, "field 'fenleiLl2'");
    view = finder.findRequiredView(source, R.id.fenlei3_et, "field 'fenlei3Et' and method 'onViewClicked'");
    target.fenlei3Et = finder.castView(view, R.id.fenlei3_et, "field 'fenlei3Et'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fenlei_ll3, "field 'fenleiLl3'");
    target.fenleiLl3 = finder.castView(view, R.id.fenlei_ll3, "field 'fenleiLl3'");
    view = finder.findRequiredView(source, R.id.queding_fenlei, "field 'quedingFenlei' and method 'onViewClicked'");
    target.quedingFenlei = finder.castView(view, R.id.queding_fenlei, "field 'quedingFenlei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound only as a field and gets no listener.
    view = finder.findRequiredView(source, R.id.activity_fenleiadd, "field 'activityFenleiadd'");
    target.activityFenleiadd = finder.castView(view, R.id.activity_fenleiadd, "field 'activityFenleiadd'");
  }

  @Override
  public void unbind(T target) {
    target.fenleiBackIb = null;
    target.flRl = null;
    target.fenleiDafenlei = null;
    target.fenleiLl1 = null;
    target.fenlei2Et = null;
    target.fenleiLl2 = null;
    target.fenlei3Et = null;
    target.fenleiLl3 = null;
    target.quedingFenlei = null;
    target.activityFenleiadd = null;
  }
}
