/*
 * One order row is shown here: a frame that inflates the order_item layout and gets its child
 * views from ButterKnife. The bindData2 method fills the row from a MyOrder2: it shows the amount,
 * lists the order's goods in a nested list, and shows or hides the action buttons according to the
 * order's style code. Clicks on the two button layouts go to an OrderItemListener, given by id or
 * by list position. That listener must be set through setListener before the user can tap a
 * button.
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
import com.example.administrator.jubai.bean.MyOrder2;

import java.util.List;

public class OrderItemView2 extends FrameLayout {
    @Bind(R.id.item_order_st)
    TextView itemOrderSt;
    @Bind(R.id.item_orderfk)
    TextView itemOrderfk;
    @Bind(R.id.item_oderNo)
    LinearLayout itemOderNo;
    @Bind(R.id.item_orderOk)
    LinearLayout itemOrderOk;
    @Bind(R.id.item_orderok_text)
    TextView itemOrderokText;
    TextView itemOrderGNum;
    @Bind(R.id.item_list)
    MyListView itemList;
    @Bind(R.id.orderItem)
    LinearLayout orderItem;
    private String or_id;
    @Bind(R.id.item_ownTv4)
    TextView itemOwnTv4;
    private MyOrder2 myOrder2;
    private int position;

    public OrderItemView2(Context context) {
        this(context, null);
    }

    public OrderItemView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated and attached to this frame first, so that ButterKnife.bind can find
     * the annotated ids among its children.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.order_item, this, true);
        ButterKnife.bind(this);
        myOrder2 = new MyOrder2();
    }


    /**
     * The order and position are stored in fields because onClick reads them after this call
     * returns. A recycled row must be bound again so that these fields match the data it shows.
     */
    public void bindData2(final MyOrder2 order, int pos) {
        this.myOrder2 = order;
        this.position = pos;
        or_id = order.getOr_id();
        itemOrderfk.setText(order.getMoney());
        List<MyOrder2.DaBean> detaBeans = order.getDa();
        // A new adapter is built on every bind, so the nested list always shows the goods of the
        // order passed in last.
        itemList.setAdapter(new CommonBaseAdapter<MyOrder2.DaBean>(getContext(), detaBeans, R.layout.ordercar2) {
            @Override
            protected void convert(CommonViewHolder viewHolder, MyOrder2.DaBean cartBean) {


                viewHolder.setTextView(R.id.item_goodName, cartBean.getGOODS_NAME())
                        .setTextView(R.id.item_goodName2, "规格：" + cartBean.getGOODS_CODE())
                        .setTextView(R.id.item_goodPic, "价格：" + cartBean.getGOODS_PRICE())
                        .setTextView(R.id.item_goodNum, "数量：" + cartBean.getXQ_NUM())
                        .setImageURI(R.id.img_gwc2, "http://www.shop.example/", cartBean.getGOODS_LOGO());
            }
        });

        String order_state = order.getStyle();

        // Each handled style shows the order number and opens the order details through
        // IndentActivity when the row is tapped. Style 2 also shows the ok button with its prompt
        // text. Any other style changes nothing, so a reused view keeps the text, visibility and
        // row listener set by its previous bind. The style must not be null, because a switch on a
        // null String throws.
        switch (order_state) {
            case "2"://去发货

                itemOrderSt.setText("订单号：" + or_id);//订单编号
                itemOrderokText.setText("点击发货");
                itemOrderOk.setVisibility(View.VISIBLE);
                itemOderNo.setVisibility(View.GONE);

                //查看详情
                orderItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndentActivity.openIndent2(getContext(),order,position);
                    }
                });
                break;
            case "3":

                itemOrderSt.setText("订单号：" + or_id);//订单编号
                itemOrderOk.setVisibility(View.GONE);
                itemOderNo.setVisibility(View.GONE);

                //查看详情
                orderItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndentActivity.openIndent2(getContext(), order,position);
                    }
                });
                break;
            case "4":
                itemOrderSt.setText("订单号：" + or_id);//订单编号
                itemOrderOk.setVisibility(View.GONE);
                itemOderNo.setVisibility(View.GONE);

                //查看详情
                orderItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndentActivity.openIndent2(getContext(),order,position);
                    }
                });

                break;
        }


    }

    /**
     * The two ids are told apart by getId. The cancel button passes the list position, and the ok
     * button passes the stored order id.
     */
    @OnClick({R.id.item_oderNo, R.id.item_orderOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_oderNo://取消订单
                listener.cancel(position);
                break;
            case R.id.item_orderOk:
                // 去支付
                listener.goZhifu(or_id);
                break;
        }
    }

    OrderItemListener listener;

    /**
     * The listener is stored as given, and a later call replaces it; onClick uses whichever
     * listener was set last.
     */
    public void setListener(OrderItemListener listener) {
        this.listener = listener;
    }

    public interface OrderItemListener {
        public void cancel(int position);

        public void goZhifu(String or_id);
    }
}
