package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.FenleiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Right list of the category picker: the level-3 categories of the chosen level-2 category, one
 * row per entry showing getFLE_SML(). A category without sub-entries (null list) shows no rows.
 */
public class ListAdapter3 extends BaseAdapter {

    private Context context;
    private List<FenleiBean.SeBean> data;

    public ListAdapter3(Context context, List<FenleiBean.SeBean> data) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<FenleiBean.SeBean>();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fenlei3, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_fenlei3_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(data.get(position).getFLE_SML());
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
    }
}
