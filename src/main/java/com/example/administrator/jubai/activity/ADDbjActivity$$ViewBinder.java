/*
 * Wires the address-editing activity's fields to its layout views and releases them again. bind
 * looks up each of thirteen view ids in the given source, casts each view to the type of the
 * matching field on the target and assigns it. unbind sets the same thirteen fields back to null.
 * bind has to run before the activity touches any of these fields, and after unbind any use of
 * them throws a NullPointerException.
 */
package com.example.administrator.jubai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.jubai.R;

public class ADDbjActivity$$ViewBinder<T extends ADDbjActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field goes through the same two steps. findRequiredView fails with an error naming the
   * field if the id is absent from the layout. castView fails, again naming the field, if the view
   * found is not of the field's declared type. A layout change therefore shows up at bind time
   * rather than at first use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xinjian_add_back, "field 'xinjianAddBack'");
    target.xinjianAddBack = finder.castView(view, R.id.xinjian_add_back, "field 'xinjianAddBack'");
    view = finder.findRequiredView(source, R.id.as1, "field 'as1'");
    target.as1 = finder.castView(view, R.id.as1, "field 'as1'");
    view = finder.findRequiredView(source, R.id.add_xinjian_name_ed, "field 'addXinjianNameEd'");
    target.addXinjianNameEd = finder.castView(view, R.id.add_xinjian_name_ed, "field 'addXinjianNameEd'");
    view = finder.findRequiredView(source, R.id.add_xinjian_name, "field 'addXinjianName'");
    target.addXinjianName = finder.castView(view, R.id.add_xinjian_name, "field 'addXinjianName'");
    view = finder.findRequiredView(source, R.id.add_xinjian_photo_ed, "field 'addXinjianPhotoEd'");
    target.addXinjianPhotoEd = finder.castView(view, R.id.add_xinjian_photo_ed, "field 'addXinjianPhotoEd'");
    view = finder.findRequiredView(source, R.id.add_xinjian_photo, "field 'addXinjianPhoto'");
    target.addXinjianPhoto = finder.castView(view, R.id.add_xinjian_photo, "field 'addXinjianPhoto'");
    view = finder.findRequiredView(source, R.id.xinjian_add_tv, "field 'xinjianAddTv'");
    target.xinjianAddTv = finder.castView(view, R.id.xinjian_add_tv, "field 'xinjianAddTv'");
    view = finder.findRequiredView(source, R.id.add_xinjian_dizhi, "field 'addXinjianDizhi'");
    target.addXinjianDizhi = finder.castView(view, R.id.add_xinjian_dizhi, "field 'addXinjianDizhi'");
    view = finder.findRequiredView(source, R.id.add_xinjian_add, "field 'addXinjianAdd'");
    target.addXinjianAdd = finder.castView(view, R.id.add_xinjian_add, "field 'addXinjianAdd'");
    view = finder.findRequiredView(source, R.id.xinjian_add_xiangxi, "field 'xinjianAddXiangxi'");
    target.xinjianAddXiangxi = finder.castView(view, R.id.xinjian_add_xiangxi, "field 'xinjianAddXiangxi'");
    view = finder.findRequiredView(source, R.id.add_xinjian_add_2, "field 'addXinjianAdd2'");
    target.addXinjianAdd2 = finder.castView(view, R.id.add_xinjian_add_2, "field 'addXinjianAdd2'");
    view = finder.findRequiredView(source, R.id.xinjian_dizhi_button, "field 'xinjianDizhiButton'");
    target.xinjianDizhiButton = finder.castView(view, R.id.xinjian_dizhi_button, "field 'xinjianDizhiButton'");
    // The root layout is bound like any other view, so the activity keeps a reference to its own
    // top-level container.
    view = finder.findRequiredView(source, R.id.activity_address_xinjian, "field 'activityAddressXinjian'");
    target.activityAddressXinjian = finder.castView(view, R.id.activity_address_xinjian, "field 'activityAddressXinjian'");
  }

  /**
   * Dropping every view reference lets the view hierarchy be released even while the target object
   * itself is still held elsewhere.
   */
  @Override public void unbind(T target) {
    target.xinjianAddBack = null;
    target.as1 = null;
    target.addXinjianNameEd = null;
    target.addXinjianName = null;
    target.addXinjianPhotoEd = null;
    target.addXinjianPhoto = null;
    target.xinjianAddTv = null;
    target.addXinjianDizhi = null;
    target.addXinjianAdd = null;
    target.xinjianAddXiangxi = null;
    target.addXinjianAdd2 = null;
    target.xinjianDizhiButton = null;
    target.activityAddressXinjian = null;
  }
}
