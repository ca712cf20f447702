/*
 * Backs a shopping-cart list: each row is a new CartItemView bound to one cart entry and to the
 * shop entry at the same index. The adapter registers itself as each row's CartChangeListener and
 * relays the row's add, subtract and edit events to an outside CartOrderChangeListener, so
 * setListener must be called before any row fires an event. setData swaps only the cart list and
 * refreshes the view; the shop list given to the constructor stays as it was.
 */
package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.administrator.jubai.bean.GWCbean;
import com.example.administrator.jubai.listener.CartChangeListener;
import com.example.administrator.jubai.view.CartItemView;

import java.util.List;

public class CartAdapter extends BaseAdapter implements CartChangeListener {

    private Context context;
    private List<GWCbean.CartBean> data;
    private List<GWCbean.DpidBean> data2;

    /**
     * Implemented by the hosting screen; each method receives the cart entry and its paired shop
     * entry from the row that fired.
     */
    public interface CartOrderChangeListener{
        void OrderAdd(GWCbean.CartBean cartBean,GWCbean.DpidBean dpidBean);
        void OrderShan(GWCbean.CartBean cartBean,GWCbean.DpidBean dpidBean);
        void OrderChange(GWCbean.CartBean cartBean,GWCbean.DpidBean dpidBean);
    }
    private CartOrderChangeListener listener;

    public CartAdapter(Context context, List<GWCbean.CartBean> data,List<GWCbean.DpidBean> data2) {
        this.context = context;
        this.data = data;
        this.data2= data2;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public void setData(List<GWCbean.CartBean> cartBeen) {
        this.data = cartBeen;
        notifyDataSetChanged();
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is ignored instead of being passed to the base class.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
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
    public View getView(int position, View convertView, final ViewGroup parent) {
        // A new row view is built on every call and convertView is not reused. data2 is read at
        // the same position as data, so it needs at least getCount() entries.
        CartItemView itemView = new CartItemView(parent.getContext());
        itemView.setCartChangeListener(this);
        itemView.bindData(data.get(position),position,data2.get(position));
        return itemView;
    }

    public void setListener(CartOrderChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void orderJia(final GWCbean.CartBean cartBean,final GWCbean.DpidBean dpidBean) {// 点击加
        listener.OrderAdd(cartBean,dpidBean);
    }

    @Override
    public void orderSan(GWCbean.CartBean cartBean,final GWCbean.DpidBean dpidBean) {//点击减
        listener.OrderShan(cartBean,dpidBean);
    }

    @Override
    public void orderChang(final GWCbean.CartBean cartBean,final GWCbean.DpidBean dpidBean) {// 输入框修改值value变化

        listener.OrderChange(cartBean,dpidBean);
    }


}
