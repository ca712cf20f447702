package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.yhqbean;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon list: each row shows the coupon amount (YH_MONEY, as "¥" + amount) and its number
 * (YH_ID). A missing amount or number shows as empty text.
 */
public class ListpayAdapter extends BaseAdapter {

    private Context context;
    private List<yhqbean> data;

    public ListpayAdapter(Context context, List<yhqbean> data) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<yhqbean>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay, parent, false);
            holder = new ViewHolder();
            holder.money = (TextView) convertView.findViewById(R.id.item_pay_money);
            holder.id = (TextView) convertView.findViewById(R.id.item_pay_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        yhqbean coupon = data.get(position);
        String money = coupon.getYH_MONEY();
        String id = coupon.getYH_ID();
        holder.money.setText(money == null ? "" : "¥" + money);
        holder.id.setText(id == null ? "" : "优惠券编号：" + id);
        return convertView;
    }

    private static class ViewHolder {
        TextView money;
        TextView id;
    }
}
