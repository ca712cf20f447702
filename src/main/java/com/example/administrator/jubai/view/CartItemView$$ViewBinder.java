/*
 * Connects CartItemView's seven widget fields to the views of an already inflated row, looking
 * each one up by resource id. It also routes clicks on the checkbox and the two quantity buttons
 * to the row's single onClick method. unbind clears the fields again.
 */
package com.example.administrator.jubai.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;

public class CartItemView$$ViewBinder<T extends CartItemView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source hierarchy. The quoted text names
    // the field and method, so the error points at the binding that failed.
    view = finder.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'onClick'");
    target.checkbox1 = finder.castView(view, R.id.checkbox1, "field 'checkbox1'");
    // The listener suppresses rapid repeated clicks. It passes the clicked view to target.onClick,
    // which tells the three buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields get no listener. Only the ids that are also listed in the target's @OnClick are
    // wired for clicks.
    view = finder.findRequiredView(source, R.id.img_gwc2, "field 'imgGwc2'");
    target.imgGwc2 = finder.castView(view, R.id.img_gwc2, "field 'imgGwc2'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tvJiage'");
    target.tvJiage = finder.castView(view, R.id.tv_jiage, "field 'tvJiage'");
    view = finder.findRequiredView(source, R.id.bt_slj, "field 'btSlj' and method 'onClick'");
    target.btSlj = finder.castView(view, R.id.bt_slj, "field 'btSlj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sl, "field 'tvSl'");
    target.tvSl = finder.castView(view, R.id.tv_sl, "field 'tvSl'");
    view = finder.findRequiredView(source, R.id.bt_sljj, "field 'btSljj' and method 'onClick'");
    target.btSljj = finder.castView(view, R.id.bt_sljj, "field 'btSljj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled here. The click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.checkbox1 = null;
    target.imgGwc2 = null;
    target.tvTitle = null;
    target.tvJiage = null;
    target.btSlj = null;
    target.tvSl = null;
    target.btSljj = null;
  }
}
