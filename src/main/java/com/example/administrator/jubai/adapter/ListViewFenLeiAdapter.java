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
 * Left list of the category picker: one row per level-2 category, showing getFr(). The row whose
 * isCat() is true is drawn as selected (white background, red text); the others are grey. Callers
 * change the flags and call notifyDataSetChanged.
 */
public class ListViewFenLeiAdapter extends BaseAdapter {

    private static final int COLOR_SELECTED_BG = 0xFFFFFFFF;
    private static final int COLOR_NORMAL_BG = 0xFFEEEEEE;
    private static final int COLOR_SELECTED_TEXT = 0xFFE8452C;
    private static final int COLOR_NORMAL_TEXT = 0xFF333333;

    private Context context;
    private List<FenleiBean> data;

    public ListViewFenLeiAdapter(Context context, List<FenleiBean> data) {
        this.context = context;
        this.data = data != null ? data : new ArrayList<FenleiBean>();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fenlei, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_fenlei_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FenleiBean bean = data.get(position);
        holder.name.setText(bean.getFr());
        if (bean.isCat()) {
            convertView.setBackgroundColor(COLOR_SELECTED_BG);
            holder.name.setTextColor(COLOR_SELECTED_TEXT);
        } else {
            convertView.setBackgroundColor(COLOR_NORMAL_BG);
            holder.name.setTextColor(COLOR_NORMAL_TEXT);
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView name;
    }
}
