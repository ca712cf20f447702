package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Generic single-layout adapter. Each row is inflated from itemLayoutId once and then reused; the
 * subclass fills it in convert.
 * <p>
 * The adapter works on the caller's own list: addAll, addData and setNull change that list, so a
 * caller that indexes its list in a click handler sees the same items as the adapter.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;
    protected int mItemLayoutId;

    public CommonBaseAdapter(Context context, List<T> data, int itemLayoutId) {
        this.mContext = context;
        this.mData = data;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Fills one row. Called on every bind, also for recycled rows.
     */
    protected abstract void convert(CommonViewHolder viewHolder, T item);

    /**
     * Appends all items of list and refreshes.
     */
    public void addAll(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends one item and refreshes.
     */
    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * Empties the list (the caller's list too) and refreshes.
     */
    public void setNull() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * The list the adapter shows; the same object the caller passed in.
     */
    public List<T> getmData() {
        return mData;
    }
}
