/*
 * Wires the views of a Seek2Activity to its fields once its layout is in place. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on the target. It also
 * gives the wu_go view a debounced click listener that calls the target's onClick. unbind clears
 * the same fields so the target no longer holds the views. bind has to run before any of these
 * fields are read, which Seek2Activity does through ButterKnife.bind in onCreate.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class Seek2Activity$$ViewBinder<T extends Seek2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.showshangpin_ib, "field 'showshangpinIb'");
    target.showshangpinIb = finder.castView(view, R.id.showshangpin_ib, "field 'showshangpinIb'");
    view = finder.findRequiredView(source, R.id.showshangpin_gai, "field 'showshangpinGai'");
    target.showshangpinGai = finder.castView(view, R.id.showshangpin_gai, "field 'showshangpinGai'");
    view = finder.findRequiredView(source, R.id.showshangpin_rl1, "field 'showshangpinRl1'");
    target.showshangpinRl1 = finder.castView(view, R.id.showshangpin_rl1, "field 'showshangpinRl1'");
    view = finder.findRequiredView(source, R.id.grid_photo, "field 'grid_photo'");
    target.grid_photo = finder.castView(view, R.id.grid_photo, "field 'grid_photo'");
    // The description names both the field and the method, because this one view fills wuGo and
    // also carries the click handler.
    view = finder.findRequiredView(source, R.id.wu_go, "field 'wuGo' and method 'onClick'");
    target.wuGo = finder.castView(view, R.id.wu_go, "field 'wuGo'");
    // The debouncing listener drops further clicks until it re-enables itself, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.wu_jg, "field 'wuJg'");
    target.wuJg = finder.castView(view, R.id.wu_jg, "field 'wuJg'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here, so the views can be released along with their layout.
    target.showshangpinIb = null;
    target.showshangpinGai = null;
    target.showshangpinRl1 = null;
    target.grid_photo = null;
    target.wuGo = null;
    target.wuJg = null;
  }
}
