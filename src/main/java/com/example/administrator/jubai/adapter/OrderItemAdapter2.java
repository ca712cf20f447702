/*
 * Lists MyOrder2 rows in new OrderItemView2 instances and forwards their callbacks to the
 * OrderItemLintener set by setLintener. addData, setNull and getData all work on the very list
 * handed to the constructor, so changes made by the caller and by the adapter are seen by both.
 * addData and setNull also call notifyDataSetChanged.
 */
package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.administrator.jubai.bean.MyOrder2;
import com.example.administrator.jubai.view.OrderItemView2;

import java.util.List;

/**
 * Same pattern as OrderItemAdapter, but for MyOrder2 rows. Here goZhifu passes a String id and
 * cancel passes the row's position.
 */
public class OrderItemAdapter2  extends BaseAdapter {
    public Context context;
    List<MyOrder2> myOrders;

    public void addData(MyOrder2 myOrder) {
        this.myOrders.add(myOrder);
        notifyDataSetChanged();
    }

    public List<MyOrder2> getData() {
        return myOrders;
    }

    public void setNull() {
        this.myOrders.clear();
        notifyDataSetChanged();
    }

    public interface OrderItemLintener {
        void goZhifu(String id);

        void cancel(int position);
    }

    OrderItemLintener lintener;

    public OrderItemAdapter2(Context context, List<MyOrder2> myOrders) {
        this.context = context;
        this.myOrders = myOrders;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public int getCount() {
        return myOrders.size();
    }

    @Override
    public Object getItem(int i) {
        return myOrders.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, final ViewGroup viewGroup) {
        OrderItemView2 itemView = new OrderItemView2(viewGroup.getContext());
        // The relay keeps nothing of its own: the id or position it receives from the row view is
        // handed on unchanged. lintener is read only at callback time, so it must be set before a
        // row fires.
        itemView.bindData2(myOrders.get(position), position);
        itemView.setListener(new OrderItemView2.OrderItemListener() {

            @Override
            public void goZhifu(String order_id2) {
                lintener.goZhifu(order_id2);
            }

            @Override
            public void cancel(int position) {
                lintener.cancel(position);
            }
        });
        return itemView;
    }

    public void setLintener(OrderItemLintener lintener) {
        this.lintener = lintener;
    }
}
