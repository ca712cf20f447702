/*
 * Fills one item_pay row per yhqbean with the coupon's amount and its number, and puts fixed text
 * in front of each.
 */
package com.example.administrator.jubai.adapter;

import android.content.Context;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.yhqbean;

import java.util.List;

/**
 * 优惠券列表：金额和编号
 */
public class ListpayAdapter extends CommonBaseAdapter<yhqbean> {

    public ListpayAdapter(Context context, List<yhqbean> data) {
        super(context, data, R.layout.item_pay);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, yhqbean item) {
        // setTextView returns the holder, so the two calls chain. An amount of 5 shows as "¥5",
        // and a coupon id of 12 shows as "优惠券编号：12".
        viewHolder.setTextView(R.id.item_pay_money, "¥" + item.getYH_MONEY())
                .setTextView(R.id.item_pay_id, "优惠券编号：" + item.getYH_ID());
    }
}
