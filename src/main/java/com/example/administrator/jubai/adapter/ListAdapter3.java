/*
 * Shows each FenleiBean.SeBean's FLE_SML in the item_fenlei layout; SeekActivity uses it for the
 * flattened shop category list.
 */
package com.example.administrator.jubai.adapter;

import android.content.Context;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.FenleiBean;

import java.util.List;

/**
 * 三级分类列表，显示 FLE_SML
 */
public class ListAdapter3 extends CommonBaseAdapter<FenleiBean.SeBean> {

    public ListAdapter3(Context context, List<FenleiBean.SeBean> data) {
        super(context, data, R.layout.item_fenlei);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, FenleiBean.SeBean item) {
        viewHolder.setTextView(R.id.item_fenlei_name, item.getFLE_SML());
    }
}
