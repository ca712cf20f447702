/*
 * Shows one order in a list of orders: the amount paid, a nested list of its goods, and a status
 * label with action areas chosen by the order's style code. bindData stores the order together
 * with its id and shop name. Taps on the cancel and pay areas are passed to an OrderItemListener,
 * which must be set before the user taps. For style codes 2 to 4, tapping the whole row opens
 * IndentActivity with the order and the row position.
 */
package com.example.administrator.jubai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.activity.IndentActivity;
import com.example.administrator.jubai.adapter.CommonBaseAdapter;
import com.example.administrator.jubai.adapter.CommonViewHolder;
import com.example.administrator.jubai.bean.MyOrder;

import java.util.List;

public class OrderItemView extends FrameLayout {


    @Bind(R.id.item_order_st)
    TextView itemOrderSt;
    @Bind(R.id.item_orderfk)
    TextView itemOrderfk;
    @Bind(R.id.item_oderNo)
    LinearLayout itemOderNo;
    @Bind(R.id.item_orderOk)
    LinearLayout itemOrderOk;
    @Bind(R.id.item_list)
    MyListView itemList;
    @Bind(R.id.orderItem)
    LinearLayout orderItem;
    @Bind(R.id.item_ownTv4)
    TextView itemOwnTv4;
    @Bind(R.id.item_orderok_text)
    TextView itemOrderokText;
    TextView itemOrderGNum;
    @Bind(R.id.item_orderok_text2)
    TextView itemOrderokText2;
    @Bind(R.id.item_orderOk2)
    LinearLayout itemOrderOk2;
    private String myOrder2;
    private MyOrder myOrder;
    private int position;
    private String or_id;
    private String dpname;


    public OrderItemView(Context context) {
        this(context, null);
    }

    public OrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_item, this, true);
        ButterKnife.bind(this);

        // A placeholder, so myOrder is non-null before the first bindData replaces it.
        myOrder = new MyOrder();


    }


    public void bindData(final MyOrder order, int position) {
        myOrder = order;
        this.position = position;

        // Both cancel and goZhifu2 send only this id, not the whole order.
        this.or_id = order.getJo_id();
        // The shop name is used as the status label for style codes 2, 3 and 4.
        this.dpname = order.getDpname();


        itemOrderfk.setText(order.getMoney());//实付款

        final List<MyOrder.DaBean> detaBeans = order.getDa();//购物车列表

        // A new adapter is built on every bind. For each goods entry it fills the name, the price,
        // the quantity and the image, loaded from the base URL plus the logo path.
        itemList.setAdapter(new CommonBaseAdapter<MyOrder.DaBean>(getContext(), detaBeans, R.layout
                .ordercar) {

            @Override
            protected void convert(CommonViewHolder viewHolder, MyOrder.DaBean cartBean) {
                viewHolder.setTextView(R.id.item_goodName, cartBean.getGOODS_NAME())
                        .setTextView(R.id.item_goodPic, "价格：" + cartBean.getGOODS_PRICE())
                        .setTextView(R.id.item_goodNum, "数量：" + cartBean.getXQ_NUM())
                        .setImageURI(R.id.img_gwc2, "http://www.shop.example/", cartBean.getGOODS_LOGO());
            }
        });


        String order_state = order.getStyle();
        // Switching on a null String throws NullPointerException. Each case changes only the views
        // it names, and every other view keeps its state from the layout or an earlier bind.
        switch (order_state) {
            case "1":
                itemOrderSt.setText("待付款");
                itemOrderOk.setVisibility(VISIBLE);
                itemOderNo.setVisibility(VISIBLE);
                break;
            case "2":
                itemOrderSt.setText(dpname);
                itemOrderOk.setVisibility(GONE);
                itemOderNo.setVisibility(GONE);
                orderItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is read when the tap happens, so it is the latest bound index.
                        // The order is the one captured when this listener was created.
                        IndentActivity.openIndent(getContext(),order,OrderItemView.this.position);
                    }
                });
                break;
            case "3":
                itemOrderSt.setText(dpname);
                itemOrderOk2.setVisibility(VISIBLE);
                itemOrderOk.setVisibility(GONE);
                itemOderNo.setVisibility(GONE);
                orderItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndentActivity.openIndent(getContext(),order,OrderItemView.this.position);
                    }
                });
                break;
            case "4":
                itemOrderSt.setText(dpname);
                itemOrderOk.setVisibility(GONE);
                itemOderNo.setVisibility(GONE);

                orderItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndentActivity.openIndent(getContext(),order,OrderItemView.this.position);
                    }
                });
                break;
            // For an unknown code, the label, visibility and row listener are all left as they
            // were.
            default:

                break;
        }


    }

    /**
     * The listener is called without a null check. A tap before setListener throws
     * NullPointerException.
     */
    @OnClick({R.id.item_oderNo, R.id.item_orderOk,R.id.item_orderOk2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_oderNo:
                listener.cancel(or_id);
                break;
            case R.id.item_orderOk:
                listener.goZhifu(myOrder);
                break;
            case R.id.item_orderOk2:
                listener.goZhifu2(or_id);
                break;
        }
    }

    /**
     * Callbacks for the row's three action areas. Cancel and goZhifu2 receive the order id, and
     * goZhifu receives the full bound order.
     */
    public interface OrderItemListener {
        void cancel(String order_tukuan);

        void goZhifu(MyOrder order_zhifu);

        void goZhifu2(String order_zhifu2);

    }

    OrderItemListener listener;

    public void setListener(OrderItemListener listener) {
        this.listener = listener;
    }
}
