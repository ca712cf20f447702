/*
 * Callback for cart add and reduce actions; every method receives a GWCbean.CartBean together with
 * a GWCbean.DpidBean.
 */
package com.example.administrator.jubai.listener;

import com.example.administrator.jubai.bean.GWCbean;

/**
 * 购物车中增加和减少
 */
public interface CartChangeListener {
    public void orderJia(GWCbean.CartBean cartBean, GWCbean.DpidBean dpidBean);

    public void orderChang(GWCbean.CartBean cartBean, GWCbean.DpidBean dpidBean);

    public void orderSan(GWCbean.CartBean cartBean, GWCbean.DpidBean dpidBean);
}
