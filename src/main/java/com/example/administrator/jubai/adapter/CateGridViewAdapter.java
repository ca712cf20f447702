/*
 * Shows each fenleidabean's ZD_TEXT in item_cate_grid. Row inflation, reuse and sharing of the
 * caller's list come from CommonBaseAdapter.
 */
package com.example.administrator.jubai.adapter;

import android.content.Context;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.fenleidabean;

import java.util.List;

/**
 * 首页大分类九宫格，显示 ZD_TEXT
 */
public class CateGridViewAdapter extends CommonBaseAdapter<fenleidabean> {

    public CateGridViewAdapter(Context context, List<fenleidabean> data) {
        super(context, data, R.layout.item_cate_grid);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, fenleidabean item) {
        viewHolder.setTextView(R.id.item_cate_name, item.getZD_TEXT());
    }
}
