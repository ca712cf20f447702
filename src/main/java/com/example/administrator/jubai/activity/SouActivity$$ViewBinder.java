/*
 * Binds SouActivity's annotated view fields to the views in its inflated layout, wires click
 * forwarding, and clears those fields again on unbind. bind looks up each id through the finder
 * and casts the view to the field's declared type. For the back button, the search trigger, the
 * clear-history button and textView5, it also attaches a listener that sends the click to the
 * target's single onViewClicked handler, which tells them apart by view id. unbind mirrors bind
 * field for field, so no bound view is kept by the activity afterwards.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.view.MyListView;

public class SouActivity$$ViewBinder<T extends SouActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from the layout, the finder fails and uses the
   * quoted description in its message. The layout and this field list therefore have to change
   * together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sou_topIv, "field 'souTopIv' and method 'onViewClicked'");
    target.souTopIv = finder.castView(view, R.id.sou_topIv, "field 'souTopIv'");
    // The same debouncing listener type is used for all four clickable views, so a burst of rapid
    // taps reaches onViewClicked as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sou_ev, "field 'souEv'");
    // The search box is bound as a field only, with no listener; its text is read later, when the
    // search trigger is clicked.
    target.souEv = finder.castView(view, R.id.sou_ev, "field 'souEv'");
    view = finder.findRequiredView(source, R.id.sou_sou, "field 'souSou' and method 'onViewClicked'");
    target.souSou = finder.castView(view, R.id.sou_sou, "field 'souSou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sou_topBar, "field 'souTopBar'");
    target.souTopBar = finder.castView(view, R.id.sou_topBar, "field 'souTopBar'");
    view = finder.findRequiredView(source, R.id.sou_list, "field 'souList'");
    target.souList = finder.castView(view, R.id.sou_list, "field 'souList'");
    view = finder.findRequiredView(source, R.id.sou_btn, "field 'souBtn' and method 'onViewClicked'");
    target.souBtn = finder.castView(view, R.id.sou_btn, "field 'souBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5' and method 'onViewClicked'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_sou, "field 'activitySou'");
    target.activitySou = finder.castView(view, R.id.activity_sou, "field 'activitySou'");
    view = finder.findRequiredView(source, R.id.sou_ll1, "field 'souLl1'");
    target.souLl1 = finder.castView(view, R.id.sou_ll1, "field 'souLl1'");
    // The two tab buttons get no listener here, because SouActivity attaches its own plain click
    // listeners to them in onCreate.
    view = finder.findRequiredView(source, R.id.sou_bt1, "field 'souBt1'");
    target.souBt1 = finder.castView(view, R.id.sou_bt1, "field 'souBt1'");
    view = finder.findRequiredView(source, R.id.sou_bt2, "field 'souBt2'");
    target.souBt2 = finder.castView(view, R.id.sou_bt2, "field 'souBt2'");
  }

  /**
   * Nulls every field that bind sets; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.souTopIv = null;
    target.souEv = null;
    target.souSou = null;
    target.souTopBar = null;
    target.souList = null;
    target.souBtn = null;
    target.textView4 = null;
    target.imageView = null;
    target.textView5 = null;
    target.activitySou = null;
    target.souLl1 = null;
    target.souBt1 = null;
    target.souBt2 = null;
  }
}
