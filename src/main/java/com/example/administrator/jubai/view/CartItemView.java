/*
 * Shows one shopping cart row: the goods name and image, the quantity, and a total of quantity
 * times unit price. It also lets the user select the row and raise or lower the quantity. bindData
 * stores a CartBean and a DpidBean, and every later click changes those two beans in place. Clicks
 * also move the beans within CateFragment's static lists and report selection and amount changes
 * to cartChangeListener. bindData and setCartChangeListener must both run before any click,
 * because onClick uses the beans and the listener without null checks.
 */
package com.example.administrator.jubai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.GWCbean;
import com.example.administrator.jubai.fragment.CateFragment;
import com.example.administrator.jubai.listener.CartChangeListener;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;

public class CartItemView extends FrameLayout {

    @Bind(R.id.checkbox1)
    ImageButton checkbox1;
    @Bind(R.id.img_gwc2)
    ImageView imgGwc2;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_jiage)
    TextView tvJiage;
    @Bind(R.id.bt_slj)
    Button btSlj;
    @Bind(R.id.tv_sl)
    TextView tvSl;
    @Bind(R.id.bt_sljj)
    Button btSljj;
    /**
     * Quantity × unit price for this row. onClick stores it rounded on the bean; both show it
     * rounded.
     */
    private double order_amount;
    /**
     * Working copy of the bean's CAR_NUM. Each quantity click reloads it from the bean, but a
     * checkbox click reuses the value left by the last bind or click.
     */
    private int goods_num;
    /**
     * Both beans carry the selection flag (ischoose and ischoose2). onClick keeps the two flags
     * equal.
     */
    GWCbean.CartBean cartBean;
    GWCbean.DpidBean cartBean2;
    /**
     * The row index from bindData. It is used only in the debug log.
     */
    int position;
    public CartItemView(Context context) {
        this(context, null);
    }

    public CartItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is attached as a child of this FrameLayout, and ButterKnife.bind runs afterwards.
     * It must come second because it finds views by id inside that inflated hierarchy.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.listview_itemgwc, this, true);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.checkbox1, R.id.bt_slj, R.id.bt_sljj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox1:
                // Both beans leave the selection lists whichever way the toggle goes. Neither
                // branch adds them back here.
                CateFragment.selCartList.remove(cartBean);
                CateFragment.selCartList2.remove(cartBean2);
                // When deselecting, orderSan runs twice: once while both flags are still true, and
                // once after they are cleared.
                if (cartBean.ischoose()) {
                    cartChangeListener.orderSan(cartBean, cartBean2);
                    checkbox1.setImageResource(R.drawable.select_cart_goods2);
                    cartBean.setIschoose(false);
                    cartBean2.setIschoose2(false);
                    cartChangeListener.orderSan(cartBean, cartBean2);

                } else {
                    // When selecting, the selected image is shown, both flags are set, and the
                    // listener is told through orderJia.
                    checkbox1.setImageResource(R.drawable.select_cart_goods1);
                    cartBean.setIschoose(true);
                    cartBean2.setIschoose2(true);
                    cartChangeListener.orderJia(cartBean, cartBean2);
                }
                break;
            case R.id.bt_slj:
                goods_num = cartBean.getCAR_NUM();
                // Minus never takes the quantity below 1. At 1 the bean is left unchanged, but the
                // total is still recomputed below.
                if (goods_num > 1) {
                    cartBean.setCAR_NUM(--goods_num);
                }
                break;
            case R.id.bt_sljj:
                goods_num = cartBean.getCAR_NUM();
                // Plus has no upper bound.
                cartBean.setCAR_NUM(++goods_num);
                break;
        }
        // parseDouble throws NumberFormatException on a non-numeric price and NullPointerException
        // on a null one.
        double price = Double.parseDouble(cartBean.getGOODS_PRICE());
        order_amount = goods_num * price;
        // new BigDecimal takes the exact binary value, then rounds half-up to cents. For example,
        // 2 × 1.005 gives 2.0099999999999998, which becomes 2.01. doubleValue drops trailing
        // zeros, so 3 × 2.5 displays as 7.5, not 7.50.
        Double orderMount = new BigDecimal(order_amount)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        tvSl.setText(String.valueOf(goods_num));
        cartBean.setOrder_mount(orderMount);
        tvJiage.setText("总价格：" + orderMount);
        // Removing then adding moves the bean to the end of the list. If it was there at most
        // once, it stays there exactly once.
        CateFragment.quList.remove(cartBean);
        CateFragment.quList.add(cartBean);

        CateFragment.ls3.remove(cartBean2);
        CateFragment.ls3.add(cartBean2);

        // orderChang is sent only for selected rows. A checkbox deselect clears both flags first,
        // so that click never reaches changeData.
        if (cartBean.ischoose() || cartBean2.ischoose2()){
            Log.d("CartItemView", position + "v " + cartBean.getOrder_mount());
            changeData();
        }
    }


    /**
     * Repeats the move to the end of both lists, then reports the new amount through orderChang.
     */
    private void changeData() {
        CateFragment.quList.remove(cartBean);
        CateFragment.quList.add(cartBean);

        CateFragment.ls3.remove(cartBean2);
        CateFragment.ls3.add(cartBean2);
        cartChangeListener.orderChang(cartBean, cartBean2);
    }


    /**
     * Public and may be null. onClick calls it without a check, so it must be set before a
     * checkbox click or a quantity change on a selected row.
     */
    public CartChangeListener cartChangeListener;

    public void setCartChangeListener(CartChangeListener cartChangeListener) {
        this.cartChangeListener = cartChangeListener;
    }

    /**
     * Called for each row the list shows. It points the view at new beans and refreshes every
     * widget from them.
     */
    public void bindData(GWCbean.CartBean item, int position, GWCbean.DpidBean dpidBeen) {
        this.position = position;


        cartBean = item;
        cartBean2 = dpidBeen;

        tvTitle.setText("" + cartBean.getGOODS_NAME());
        tvJiage.setText("总价格：" + cartBean.getOrder_mount());

            String goodsLogo = cartBean.getGOODS_LOGO();
            // Picasso loads the logo path, appended to the base URL, asynchronously into the row
            // image.
            Picasso.with(getContext())
                    .load("http://www.shop.example/" + goodsLogo)
                    .into(imgGwc2);


        tvSl.setText(String.valueOf(cartBean.getCAR_NUM()));
        // Syncing goods_num lets the first plus or minus click start from the bean's stored
        // quantity.
        this.goods_num = cartBean.getCAR_NUM();


            double price = Double.parseDouble(cartBean.getGOODS_PRICE());
            order_amount = goods_num * price;
            // This replaces the text set above with the product rounded as in onClick. For 3 × 0.1
            // it shows 0.3.
            tvJiage.setText("总价格：" + new BigDecimal(order_amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());


        // select_cart_goods1 marks a selected row and select_cart_goods2 an unselected one, the
        // same mapping onClick uses.
        if (cartBean.ischoose()) {
            checkbox1.setImageResource(R.drawable.select_cart_goods1);
        } else {
            checkbox1.setImageResource(R.drawable.select_cart_goods2);
        }


        // Binding alone registers the row's beans at the end of quList and ls3, even when nothing
        // is clicked.
        CateFragment.quList.remove(cartBean);
        CateFragment.quList.add(cartBean);
        CateFragment.ls3.remove(cartBean2);
        CateFragment.ls3.add(cartBean2);
    }
}
