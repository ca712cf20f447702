/*
 * Fills a grid from two parallel arrays: cell i shows icons[i] and labels[i]. The number of cells
 * comes from labels, so icons needs an entry for every label. Each new cell stores a ViewHolder in
 * its tag, so a reused cell skips the findViewById lookups.
 */
package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jubai.R;

/**
 * Icon-and-label grid for the order shortcuts on the My tab. There is one cell per label; the icon
 * array may be longer than the labels.
 */
public class GridImageAdapter extends BaseAdapter {

    private int[] icons;
    private String[] labels;
    private Context context;

    public GridImageAdapter(int[] icons, String[] labels, Context context) {
        this.icons = icons;
        this.labels = labels;
        this.context = context;
    }

    @Override
    public int getCount() {
        // E.g. 5 labels and 6 icons give 5 cells, and the sixth icon is never drawn.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the label text, not the icon.
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.item_grid_icon);
            holder.label = (TextView) convertView.findViewById(R.id.item_grid_label);
            convertView.setTag(holder);
        } else {
            // A reused cell brings its holder along, so only the contents below change.
            holder = (ViewHolder) convertView.getTag();
        }

        // Both fields are set on every bind, so a reused cell never keeps the previous position's
        // icon or text.
        holder.icon.setImageResource(icons[position]);
        holder.label.setText(labels[position]);
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView label;
    }
}
