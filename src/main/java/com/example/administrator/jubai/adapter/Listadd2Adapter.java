/*
 * Binds each fenleidabean to one item_fenlei row and shows only its ZD_TEXT in the row's name
 * view.
 */
package com.example.administrator.jubai.adapter;

import android.content.Context;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.fenleidabean;

import java.util.List;

/**
 * 添加分类时的大分类列表，显示 ZD_TEXT
 */
public class Listadd2Adapter extends CommonBaseAdapter<fenleidabean> {

    public Listadd2Adapter(Context context, List<fenleidabean> data) {
        // The list and the row layout are handed to CommonBaseAdapter, and convert below fills
        // only that layout's name view.
        super(context, data, R.layout.item_fenlei);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, fenleidabean item) {
        viewHolder.setTextView(R.id.item_fenlei_name, item.getZD_TEXT());
    }
}
