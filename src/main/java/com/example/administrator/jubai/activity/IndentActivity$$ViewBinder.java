/*
 * Wires IndentActivity's layout views into its fields and its click handling. bind looks up each
 * id in the inflated source, casts the view to the field's declared type and stores it on the
 * target. Three views get a listener that forwards to target.onClick, which tells them apart by
 * id: the button that closes the screen, the address row and the button that opens payment. unbind
 * clears the same fields so the activity no longer holds views after teardown.
 */
package com.example.administrator.jubai.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.administrator.jubai.R;

public class IndentActivity$$ViewBinder<T extends IndentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indent_ib, "field 'indentIb' and method 'onClick'");
    // castView casts to the field's type, so a layout view of a different class fails here, and
    // the message names the field.
    target.indentIb = finder.castView(view, R.id.indent_ib, "field 'indentIb'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not reach
    // onClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.indent_rl1, "field 'indentRl1'");
    target.indentRl1 = finder.castView(view, R.id.indent_rl1, "field 'indentRl1'");
    view = finder.findRequiredView(source, R.id.tv_ddh, "field 'tvDdh'");
    target.tvDdh = finder.castView(view, R.id.tv_ddh, "field 'tvDdh'");
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.ima, "field 'ima'");
    target.ima = finder.castView(view, R.id.ima, "field 'ima'");
    view = finder.findRequiredView(source, R.id.order_tel, "field 'orderTel'");
    target.orderTel = finder.castView(view, R.id.order_tel, "field 'orderTel'");
    view = finder.findRequiredView(source, R.id.c_add, "field 'cAdd'");
    target.cAdd = finder.castView(view, R.id.c_add, "field 'cAdd'");
    view = finder.findRequiredView(source, R.id.tv_dz, "field 'tvDz'");
    target.tvDz = finder.castView(view, R.id.tv_dz, "field 'tvDz'");
    view = finder.findRequiredView(source, R.id.linlt, "field 'linlt' and method 'onClick'");
    target.linlt = finder.castView(view, R.id.linlt, "field 'linlt'");
    // linlt and order_go reuse the same forwarding, and onClick switches on the view id to pick
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_cartI, "field 'orderCartI'");
    target.orderCartI = finder.castView(view, R.id.order_cartI, "field 'orderCartI'");
    view = finder.findRequiredView(source, R.id.edt, "field 'edt'");
    target.edt = finder.castView(view, R.id.edt, "field 'edt'");
    view = finder.findRequiredView(source, R.id.order_money, "field 'orderMoney'");
    target.orderMoney = finder.castView(view, R.id.order_money, "field 'orderMoney'");
    view = finder.findRequiredView(source, R.id.order_go, "field 'orderGo' and method 'onClick'");
    target.orderGo = finder.castView(view, R.id.order_go, "field 'orderGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.in_zhifu, "field 'inZhifu'");
    target.inZhifu = finder.castView(view, R.id.in_zhifu, "field 'inZhifu'");
    view = finder.findRequiredView(source, R.id.xi_money, "field 'xiMoney'");
    target.xiMoney = finder.castView(view, R.id.xi_money, "field 'xiMoney'");
    view = finder.findRequiredView(source, R.id.xi_time, "field 'xiTime'");
    target.xiTime = finder.castView(view, R.id.xi_time, "field 'xiTime'");
    view = finder.findRequiredView(source, R.id.xi_pay, "field 'xiPay'");
    target.xiPay = finder.castView(view, R.id.xi_pay, "field 'xiPay'");
    view = finder.findRequiredView(source, R.id.in_xiq, "field 'inXiq'");
    target.inXiq = finder.castView(view, R.id.in_xiq, "field 'inXiq'");
    view = finder.findRequiredView(source, R.id.activity_indent, "field 'activityIndent'");
    target.activityIndent = finder.castView(view, R.id.activity_indent, "field 'activityIndent'");
    view = finder.findRequiredView(source, R.id.ddxn_ze, "field 'ddxnZe'");
    target.ddxnZe = finder.castView(view, R.id.ddxn_ze, "field 'ddxnZe'");
    view = finder.findRequiredView(source, R.id.ddxn_ze3, "field 'ddxnZe3'");
    target.ddxnZe3 = finder.castView(view, R.id.ddxn_ze3, "field 'ddxnZe3'");
    view = finder.findRequiredView(source, R.id.xi_money3, "field 'xiMoney3'");
    target.xiMoney3 = finder.castView(view, R.id.xi_money3, "field 'xiMoney3'");
    view = finder.findRequiredView(source, R.id.ddxn_ze2, "field 'ddxnZe2'");
    target.ddxnZe2 = finder.castView(view, R.id.ddxn_ze2, "field 'ddxnZe2'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each of the 23 fields that bind set; the listeners attached in bind stay on the views
    // themselves.
    target.indentIb = null;
    target.indentRl1 = null;
    target.tvDdh = null;
    target.orderName = null;
    target.ima = null;
    target.orderTel = null;
    target.cAdd = null;
    target.tvDz = null;
    target.linlt = null;
    target.orderCartI = null;
    target.edt = null;
    target.orderMoney = null;
    target.orderGo = null;
    target.inZhifu = null;
    target.xiMoney = null;
    target.xiTime = null;
    target.xiPay = null;
    target.inXiq = null;
    target.activityIndent = null;
    target.ddxnZe = null;
    target.ddxnZe3 = null;
    target.xiMoney3 = null;
    target.ddxnZe2 = null;
  }
}
