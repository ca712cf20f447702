package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.fenleidabean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level category list in the add-category popup: one row per category showing getZD_TEXT().
 */
public class Listadd2Adapter extends BaseAdapter {

    private Context context;
    private List<fenleidabean> data;

    public Listadd2Adapter(Context context, List<fenleidabean> data) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<fenleidabean>();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listadd2, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_listadd2_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(data.get(position).getZD_TEXT());
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
    }
}
