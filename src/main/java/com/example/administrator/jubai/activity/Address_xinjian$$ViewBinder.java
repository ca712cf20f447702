/*
 * Connects Address_xinjian's six @Bind fields to views in its layout and routes clicks on every
 * one of them to the activity's single onClick. bind looks up each id with findRequiredView, which
 * fails with the quoted field description if the view is missing, casts it into the target's
 * field, and attaches a click listener. unbind clears the same six fields so the activity drops
 * its view references.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;

public class Address_xinjian$$ViewBinder<T extends Address_xinjian> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned directly on the target, so the names here must match the non-private
   * annotated fields in Address_xinjian.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xinjian_add_back, "field 'xinjianAddBack' and method 'onClick'");
    target.xinjianAddBack = finder.castView(view, R.id.xinjian_add_back, "field 'xinjianAddBack'");
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields also get click listeners, but onClick has no case for their ids, so those
    // taps change nothing.
    view = finder.findRequiredView(source, R.id.add_xinjian_name_ed, "field 'addXinjianNameEd' and method 'onClick'");
    target.addXinjianNameEd = finder.castView(view, R.id.add_xinjian_name_ed, "field 'addXinjianNameEd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_xinjian_photo_ed, "field 'addXinjianPhotoEd' and method 'onClick'");
    target.addXinjianPhotoEd = finder.castView(view, R.id.add_xinjian_photo_ed, "field 'addXinjianPhotoEd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xinjian_add_tv, "field 'xinjianAddTv' and method 'onClick'");
    target.xinjianAddTv = finder.castView(view, R.id.xinjian_add_tv, "field 'xinjianAddTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xinjian_add_xiangxi, "field 'xinjianAddXiangxi' and method 'onClick'");
    target.xinjianAddXiangxi = finder.castView(view, R.id.xinjian_add_xiangxi, "field 'xinjianAddXiangxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xinjian_dizhi_button, "field 'xinjianDizhiButton' and method 'onClick'");
    target.xinjianDizhiButton = finder.castView(view, R.id.xinjian_dizhi_button, "field 'xinjianDizhiButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling exactly the fields set in bind keeps the two methods in step when a view is added or
   * removed.
   */
  @Override public void unbind(T target) {
    target.xinjianAddBack = null;
    target.addXinjianNameEd = null;
    target.addXinjianPhotoEd = null;
    target.xinjianAddTv = null;
    target.xinjianAddXiangxi = null;
    target.xinjianDizhiButton = null;
  }
}
