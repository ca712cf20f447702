/*
 * Shows MyOrder rows, each in a new OrderItemView, and relays the row's payment and cancel
 * callbacks to an OrderItemLintener set through setLintener. The list passed to the constructor is
 * the adapter's own backing list: addData appends to it and setNull clears it, each followed by a
 * refresh, and getData returns that same list.
 */
package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.administrator.jubai.bean.MyOrder;
import com.example.administrator.jubai.view.OrderItemView;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter {
   public Context context;
    List<MyOrder> myOrders;
    public void addData(MyOrder myOrder){
        this.myOrders.add(myOrder);
        notifyDataSetChanged();
    }
    public List<MyOrder> getData(){
        return myOrders;
    }

    public void setNull(){
        this.myOrders.clear();
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host screen; goZhifu gets the whole order, while goZhifu2 and cancel get
     * only an id string, all forwarded unchanged from the row.
     */
    public interface OrderItemLintener{
        void goZhifu(MyOrder order);

        void goZhifu2(String id);

        void cancel(String order_id);
    }
    OrderItemLintener lintener;
    public OrderItemAdapter(Context context, List<MyOrder> myOrders) {
        this.context = context;
        this.myOrders=myOrders;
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
        return 0;
    }

    @Override
    public View getView(int position, View view, final ViewGroup viewGroup) {
        // Each call builds a new row view and a new relay listener; lintener is read at click
        // time, so setLintener must run before any row is clicked.
        OrderItemView itemView=new OrderItemView(viewGroup.getContext());
        itemView.bindData(myOrders.get(position), position);
        itemView.setListener(new OrderItemView.OrderItemListener() {
            @Override
            public void goZhifu(MyOrder order) {
                lintener.goZhifu(order);
            }

            @Override
            public void goZhifu2(String id) {
                lintener.goZhifu2(id);
            }

            @Override
            public void cancel(String order_id2) {
                lintener.cancel(order_id2);
            }
        });
        return itemView;
    }
    public void setLintener(OrderItemLintener lintener){
        this.lintener=lintener;
    }
}
