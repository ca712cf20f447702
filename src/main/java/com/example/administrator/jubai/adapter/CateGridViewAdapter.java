package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
 * Home page category grid. Each cell shows the category name (getZD_TEXT) under a round coloured
 * badge holding its first character. Rows are indexed by position, like the caller's list.
 */
public class CateGridViewAdapter extends BaseAdapter {

    /** Badge colours, used in turn by position. */
    private static final int[] BADGE_COLORS = new int[]{
            0xFFF57C00, 0xFF43A047, 0xFFE53935, 0xFF1E88E5,
            0xFF8E24AA, 0xFF00897B, 0xFF6D4C41, 0xFF3949AB
    };

    private Context context;
    private List<fenleidabean> data;

    public CateGridViewAdapter(Context context, List<fenleidabean> data) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cate_grid, parent, false);
            holder = new ViewHolder();
            holder.badge = (TextView) convertView.findViewById(R.id.item_cate_badge);
            holder.name = (TextView) convertView.findViewById(R.id.item_cate_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        fenleidabean cate = data.get(position);
        String text = cate == null ? null : cate.getZD_TEXT();
        holder.name.setText(text);
        holder.badge.setText(text == null || text.length() == 0 ? "" : text.substring(0, 1));

        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(BADGE_COLORS[position % BADGE_COLORS.length]);
        holder.badge.setBackgroundDrawable(circle);
        return convertView;
    }

    private static class ViewHolder {
        TextView badge;
        TextView name;
    }
}
