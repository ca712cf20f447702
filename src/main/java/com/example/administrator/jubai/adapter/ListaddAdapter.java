/*
 * Renders address rows from a list of addBean entries: each row shows name, phone and address,
 * shows one of two selection images depending on the entry's AD_MOREN value, and sends
 * set-default, delete and edit taps to a DefaultAddressListener with the entry's AD_ID. Rows are
 * recycled through a viewHolder kept in the view tag. The listener must be set with
 * setDefaultAddressListener before a row is tapped, since each click handler calls it directly.
 */
package com.example.administrator.jubai.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.addBean;

import java.util.List;

public class ListaddAdapter extends BaseAdapter {
    private Context context;
    private List<addBean> data;
    private String id, name, shoujihao, dizhi;
    private String user_id, add;
    private LayoutInflater layout;
    private String moren;
    private int Mrdz=0;

    public void setDefaultAddressListener(DefaultAddressListener listener) {
        this.listener = listener;
    }

    private DefaultAddressListener listener;

    /**
     * Implemented by the owning screen; every callback is keyed by the row's AD_ID, and
     * bianjiAddress also passes the row's current name, phone and address.
     */
    public interface DefaultAddressListener{
        void setDefault(String id);
        void deleteAddress(String id);
        void bianjiAddress(String id,String name,String ph,String add);
    }

    public interface isCheck {
        void Ismoren(String userid, int mrdz);// 收货地址list页面是否默认地址
    }


    public ListaddAdapter(Context context, List<addBean> data) {

        this.context = context;

        this.data = data;

    }

    @Override

    public int getCount() {

        return data.size();

    }

    @Override

    public void unregisterDataSetObserver(DataSetObserver observer) {

        // Null observers are skipped rather than forwarded.
        if (observer != null) {

            super.unregisterDataSetObserver(observer);

        }

    }


    @Override

    public Object getItem(int i) {

        return data.get(i);

    }

    @Override

    public long getItemId(int i) {

        return 0;

    }

    @Override

    public View getView(final int position, View view, ViewGroup viewGroup) {

        final viewHolder holder;

        // Inflation and the findViewById lookups run only when no recycled view is offered; a
        // recycled view brings its holder back through getTag.
        if (view == null) {

            holder = new viewHolder();

            layout = LayoutInflater.from(context);
            // Inflated with a null parent, so no parent layout params are applied to the row root.
            view = layout.inflate(R.layout.listview_addressitem, null);
            holder.tv_sjr = (TextView) view.findViewById(R.id.tv_sjr);
            holder.tv_sjh = (TextView) view.findViewById(R.id.tv_sjh);
            holder.textView2 = (TextView) view.findViewById(R.id.textView2);
            holder.ima_mr = (ImageView) view.findViewById(R.id.ima_mr);
            holder.address_ll_delete= (LinearLayout) view.findViewById(R.id.address_ll_delete);
            holder.address_ll_bianji= (LinearLayout) view.findViewById(R.id.address_ll_bianji);

            view.setTag(holder);

        } else {

            holder = (viewHolder) view.getTag();

        }

        // These setters run on every call, so a recycled row is overwritten with the current
        // position's data.
        holder.tv_sjr.setText("收件人：" + data.get(position).getAD_NAME());

        holder.tv_sjh.setText("手机号：" + data.get(position).getAD_PHONE());

        holder.textView2.setText(data.get(position).getAD_ADDRESS());
        moren = data.get(position).getAD_MOREN();



        // AD_MOREN must be non-null; exactly "1" selects select_cart_goods1, and any other string
        // selects select_cart_goods2. Both branches set the background, so a recycled row never
        // keeps the previous row's image.
        if (moren.equals("1")) {

            holder.ima_mr.setBackgroundResource(R.mipmap.select_cart_goods1);

        } else {

            holder.ima_mr.setBackgroundResource(R.mipmap.select_cart_goods2);

        }


        // New click listeners replace the old ones on every bind; each captures the final
        // position, so a tap reads data at that index when it happens, not at bind time.
        holder.ima_mr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.setDefault(data.get(position).getAD_ID());//设置默认地址


            }
        });
        holder.address_ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.deleteAddress(data.get(position).getAD_ID());//删除收货地址

            }
        });

    holder.address_ll_bianji.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            listener.bianjiAddress( data.get(position).getAD_ID(), data.get(position).getAD_NAME(), data.get(position).getAD_PHONE(), data.get(position).getAD_ADDRESS());//调到编辑页

        }
    });


        return view;

    }

    public class viewHolder {

        private TextView tv_sjr, tv_sjh, textView2;

        private ImageView ima_mr;
        private LinearLayout address_ll_delete,address_ll_bianji;


    }

}
