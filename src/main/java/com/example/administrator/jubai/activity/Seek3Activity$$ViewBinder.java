/*
 * Binds Seek3Activity's annotated view fields to the views in its layout, and releases them again.
 * bind looks up each id under source, casts the view to the field's declared type and stores it on
 * target. unbind clears the same fields so the activity stops holding the views. The two methods
 * cover the same 21 fields, so a field added to or removed from one has to change in the other
 * too.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.view.MyScrollView;

// Generated code from Butter Knife. Do not modify!
public class Seek3Activity$$ViewBinder<T extends Seek3Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by a two-step pair. findRequiredView fetches the view by id from source
   * and fails with an error naming the field (the quoted string) when the id is absent. castView
   * then casts the view to the field's type. The pairs are independent, so their order does not
   * matter, but a layout view whose class differs from the field's declared type fails the cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused by every pair; it only carries the looked-up view from one line to the
    // next.
    View view;
    view = finder.findRequiredView(source, R.id.shangpinshow_xx_ib, "field 'shangpinshowXxIb'");
    target.shangpinshowXxIb = finder.castView(view, R.id.shangpinshow_xx_ib, "field 'shangpinshowXxIb'");
    view = finder.findRequiredView(source, R.id.shangpinshow_xx_gai, "field 'shangpinshowXxGai'");
    target.shangpinshowXxGai = finder.castView(view, R.id.shangpinshow_xx_gai, "field 'shangpinshowXxGai'");
    view = finder.findRequiredView(source, R.id.shangpinshow_xx_rl, "field 'shangpinshowXxRl'");
    target.shangpinshowXxRl = finder.castView(view, R.id.shangpinshow_xx_rl, "field 'shangpinshowXxRl'");
    view = finder.findRequiredView(source, R.id.ly1, "field 'ly1'");
    target.ly1 = finder.castView(view, R.id.ly1, "field 'ly1'");
    view = finder.findRequiredView(source, R.id.ly2, "field 'ly2'");
    target.ly2 = finder.castView(view, R.id.ly2, "field 'ly2'");
    view = finder.findRequiredView(source, R.id.ly3, "field 'ly3'");
    target.ly3 = finder.castView(view, R.id.ly3, "field 'ly3'");
    view = finder.findRequiredView(source, R.id.ly5, "field 'ly5'");
    target.ly5 = finder.castView(view, R.id.ly5, "field 'ly5'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.shangpiniv2, "field 'shangpiniv2'");
    target.shangpiniv2 = finder.castView(view, R.id.shangpiniv2, "field 'shangpiniv2'");
    view = finder.findRequiredView(source, R.id.shangpiniv3, "field 'shangpiniv3'");
    target.shangpiniv3 = finder.castView(view, R.id.shangpiniv3, "field 'shangpiniv3'");
    // The view with id seek3 must be of the app's MyScrollView class, since castView casts to the
    // type of the seek3 field.
    view = finder.findRequiredView(source, R.id.seek3, "field 'seek3'");
    target.seek3 = finder.castView(view, R.id.seek3, "field 'seek3'");
    view = finder.findRequiredView(source, R.id.sortSeek3, "field 'sortSeek3'");
    target.sortSeek3 = finder.castView(view, R.id.sortSeek3, "field 'sortSeek3'");
    view = finder.findRequiredView(source, R.id.activity_seek3, "field 'activitySeek3'");
    target.activitySeek3 = finder.castView(view, R.id.activity_seek3, "field 'activitySeek3'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.seek3_tv3, "field 'seek3Tv3'");
    target.seek3Tv3 = finder.castView(view, R.id.seek3_tv3, "field 'seek3Tv3'");
  }

  /**
   * Sets every field that bind assigned back to null, one for one, so nothing still points at
   * views from the discarded layout.
   */
  @Override public void unbind(T target) {
    target.shangpinshowXxIb = null;
    target.shangpinshowXxGai = null;
    target.shangpinshowXxRl = null;
    target.ly1 = null;
    target.ly2 = null;
    target.ly3 = null;
    target.ly5 = null;
    target.iv1 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.shangpiniv2 = null;
    target.shangpiniv3 = null;
    target.seek3 = null;
    target.sortSeek3 = null;
    target.activitySeek3 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.seek3Tv3 = null;
  }
}
