/*
 * Binds second-level categories into item_fenlei rows with text from getFr. The isCat flag picks
 * the text colour and background.
 */
package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.FenleiBean;

import java.util.List;

/**
 * 分类弹窗左列：二级分类，选中（isCat）的一行白底红字，其余灰底
 */
public class ListViewFenLeiAdapter extends CommonBaseAdapter<FenleiBean> {

    public ListViewFenLeiAdapter(Context context, List<FenleiBean> data) {
        super(context, data, R.layout.item_fenlei);
    }

    @Override
    protected void convert(CommonViewHolder viewHolder, FenleiBean item) {
        viewHolder.setTextView(R.id.item_fenlei_name, item.getFr());
        ((TextView) viewHolder.getView(R.id.item_fenlei_name)).setTextColor(item.isCat() ? 0xFFE8452C : 0xFF333333);
        viewHolder.getView(R.id.item_fenlei_name).setBackgroundColor(item.isCat() ? Color.WHITE : 0xFFEEEEEE);
    }
}
