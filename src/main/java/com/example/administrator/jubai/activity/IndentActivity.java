/*
 * Shows an order screen in two modes: checkout for cart items, which creates the order on the
 * server, or the details of an existing order. Callers start it through openIndent or openIndent2,
 * which pack data into intent extras, and onCreate picks the mode from which extras are present.
 * On checkout it groups the cart lines by shop and posts them with getDefaultRess, and initAdd
 * then fills in the returned order number and default address. An address picked through
 * onActivityResult takes precedence over the server's, and onClick hands the total, the joined
 * item names and the order number to LinePayActivity.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.CommonBaseAdapter;
import com.example.administrator.jubai.adapter.CommonViewHolder;
import com.example.administrator.jubai.bean.AddCartBean;
import com.example.administrator.jubai.bean.GWCbean;
import com.example.administrator.jubai.bean.MyOrder;
import com.example.administrator.jubai.bean.MyOrder2;
import com.example.administrator.jubai.bean.addBean;
import com.example.administrator.jubai.http.HttpClient;
import com.example.administrator.jubai.view.MyListView;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IndentActivity extends AppCompatActivity {
    @Bind(R.id.order_cartI)
    MyListView orderCartI;
    @Bind(R.id.indent_ib)
    ImageButton indentIb;
    @Bind(R.id.order_money)
    TextView orderMoney;
    @Bind(R.id.order_go)
    Button orderGo;
    @Bind(R.id.indent_rl1)
    RelativeLayout indentRl1;
    private static final String HOTBEAN = "HOTBEAN";
    private static final String MYORDER = "MYORDER";
    private static final String MYORDER2 = "MYORDER2";
    @Bind(R.id.activity_indent)
    RelativeLayout activityIndent;
    /**
     * Raw total before rounding: the caller's group total on checkout, or the price-times-quantity
     * sum on the detail path.
     */
    private double orderTotal;
    @Bind(R.id.tv_ddh)
    TextView tvDdh;
    private GWCbean.CartBean hotBean;
    private SharedPreferences preferences;
    private String userid;
    private MyOrder myOrder;
    private MyOrder2 myOrder2;
    private addBean add;
    /**
     * Set once the user picks an address, so a server reply reaching initAdd afterwards does not
     * overwrite it.
     */
    private boolean selAddress;
    /**
     * Order number: taken from the intent's order on the detail path, or from the server reply in
     * initAdd on checkout; on checkout it is null until that reply arrives.
     */
    private String pay;
    @Bind(R.id.ddxn_ze)
    TextView ddxnZe;
    @Bind(R.id.ddxn_ze2)
    TextView ddxnZe2;
    @Bind(R.id.ddxn_ze3)
    TextView ddxnZe3;
    private static final String MYORDER3 = "MYORDER3";
    private static final String MYORDER4 = "MYORDER4";
    /**
     * NUMBER and NUMBER2 carry the counts onCreate loops over, and NUMBERHE carries the total.
     * POSITION and LIST are prefixes with an index appended, one extra per item, e.g. order0,
     * order1, LIST0.
     */
    private static final String NUMBER = "number";
    private static final String NUMBERHE = "zhongjia";
    private static final String POSITION = "order";
    private static final String NUMBER2 = "number2";
    private static final String LIST = "LIST";


    /**
     * Each item goes in its own extra because onCreate reads them back by index. number must equal
     * cartList.size() and number2 must equal list.size(): a larger count reads missing extras as
     * null and onCreate fails when it dereferences them, while a smaller one drops items.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the screen.
     */
    public static void openIndent(Context context, List<GWCbean.CartBean> cartList, List<GWCbean.DpidBean> list, int number2, int number, double groupTotal) {
        Intent intent = new Intent(context, IndentActivity.class);
        for (int i = 0; i < cartList.size(); i++) {
            intent.putExtra(POSITION + i, cartList.get(i));
        }
        for (int i = 0; i < list.size(); i++) {
            intent.putExtra(LIST + i, list.get(i));
        }
        intent.putExtra(NUMBER2, number2);
        intent.putExtra(NUMBER, number);
        intent.putExtra(NUMBERHE, groupTotal);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Detail mode for a MyOrder2; onCreate uses this extra only when no MyOrder extra is present.
     */
    public static void openIndent2(Context context, MyOrder2 myOrder2, int position) {
        Intent intent = new Intent(context, IndentActivity.class);
        intent.putExtra(MYORDER3, myOrder2);
        intent.putExtra(MYORDER4, position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Bind(R.id.ima)
    ImageView ima;
    @Bind(R.id.order_name)
    TextView orderName;
    @Bind(R.id.order_tel)
    TextView orderTel;
    @Bind(R.id.tv_dz)
    TextView tvDz;
    @Bind(R.id.xi_time)
    TextView xiTime;
    @Bind(R.id.xi_money)
    TextView xiMoney;
    @Bind(R.id.xi_pay)
    TextView xiPay;
    @Bind(R.id.xi_money3)
    TextView xiMoney3;
    @Bind(R.id.edt)
    EditText edt;
    @Bind(R.id.linlt)
    LinearLayout linlt;
    @Bind(R.id.in_zhifu)
    LinearLayout inZhifu;
    @Bind(R.id.in_xiq)
    LinearLayout inXiq;
    @Bind(R.id.c_add)
    LinearLayout cAdd;

    /**
     * Detail mode for a MyOrder; onCreate checks this extra before any other.
     */
    public static void openIndent(Context context, MyOrder myOrder, int position) {
        Intent intent = new Intent(context, IndentActivity.class);
        intent.putExtra(MYORDER, myOrder);
        intent.putExtra(MYORDER2, position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Item names joined with commas, e.g. "Tea,Cake", handed to LinePayActivity when the user
     * pays.
     */
    private StringBuffer tetli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indent);
        ButterKnife.bind(this);

        preferences = getSharedPreferences("user", MODE_PRIVATE);
        // userid is null when no USER_ID was saved, and it is passed unchanged into the order
        // request parameters.
        userid = preferences.getString("USER_ID", null);
        // A transparent selector means tapping a line shows no highlight.
        orderCartI.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // cartList must exist before the checkout loops below add to it.
        cartList = new ArrayList<GWCbean.CartBean>();

        hotBean = (GWCbean.CartBean) getIntent().getSerializableExtra(HOTBEAN);
        myOrder = (MyOrder) getIntent().getSerializableExtra(MYORDER);
        myOrder2 = (MyOrder2) getIntent().getSerializableExtra(MYORDER3);
        orderCartI.setFocusable(false);
        selAddress = false;
        // Existing orders take priority, MYORDER first and then MYORDER3. Only when both are
        // absent does the screen run checkout and show the payment block and the input field.
        if (myOrder != null) {
            inXiq.setVisibility(View.VISIBLE);
            initMyOrder(myOrder);
        } else if (myOrder2 != null) {
            inXiq.setVisibility(View.VISIBLE);
            initMyOrder(myOrder2);
        } else {
            inZhifu.setVisibility(View.VISIBLE);
            edt.setVisibility(View.VISIBLE);
            int number = getIntent().getIntExtra(NUMBER, 0);
            final int number2 = getIntent().getIntExtra(NUMBER2, 0);
            orderTotal = getIntent().getDoubleExtra(NUMBERHE, 0);
            // new BigDecimal(double) keeps the exact binary value before rounding to cents half
            // up; a total of 0.125, which is exact in binary, becomes 0.13.
            BigDecimal bds = new BigDecimal(orderTotal);
            totalMoney=bds.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            // Reads the cart items back in index order from the extras that openIndent wrote.
            for (int i = 0; i < number; i++) {
                GWCbean.CartBean cartBean = (GWCbean.CartBean) getIntent().getSerializableExtra(POSITION + i);
                cartList.add(cartBean);
            }

            // Collects one shop id per DpidBean, so repeats are possible here.
            for (int i = 0; i < number2; i++) {
                GWCbean.DpidBean listDp = (GWCbean.DpidBean) getIntent().getSerializableExtra(LIST + i);
                String dpid = listDp.getDP_ID();
                cartList2.add(dpid);
            }
            System.out.println("cartlist2-----------------" + cartList2);
            // The HashSet drops repeated shop ids; the resulting list follows set iteration order,
            // not the order received, so shop groups may be posted in any order.
            HashSet<String> hs = new HashSet<>(cartList2);
            System.out.println("]]]]]]]]]]]]" + hs);
            List<String> listWithoutDuplicates = new ArrayList<>();
            listWithoutDuplicates.addAll(hs);
            System.out.println("=======================" + listWithoutDuplicates);

            // One entry per shop: its goods and the rounded subtotal
            List<List<Map<String, Object>>> biglist = new ArrayList<>();

            // Each pass scans every cart item and keeps those whose DP_ID matches this shop; a
            // shop id with no matching item adds an empty list to biglist.
            for (int i = 0; i < listWithoutDuplicates.size(); i++) {
                String qlist = listWithoutDuplicates.get(i);
                List<Map<String, Object>> smalist = new ArrayList<>();
                List<Map<String, Object>> listddx = new ArrayList<>();
                Map<String, Object> dpmap = new HashMap<String, Object>();
                List<Map<String, Object>> list2 = new ArrayList<>();
                for (int k = 0; k < number; k++) {
                    System.out.println("Intextra" + number);
                    Map<String, Object> stringObjectMap = new HashMap<String, Object>();
                    System.out.println(cartList.get(k).getDP_ID() + "=========" + qlist);
                    if (cartList.get(k).getDP_ID().equals(qlist)) {
                        // Line price is unit price times quantity. A non-numeric price throws
                        // NumberFormatException.
                        double cxss = Double.parseDouble(cartList.get(k).getGOODS_PRICE())
                                * cartList.get(k).getCAR_NUM();
                        // Each matching item becomes a map of order_id (the cart row id),
                        // goods_id, num and the line price.
                        stringObjectMap.put("order_id", cartList.get(k).getCAR_ID());
                        stringObjectMap.put("goods_id", cartList.get(k).getGOODS_ID());
                        stringObjectMap.put("num", cartList.get(k).getCAR_NUM());
                        stringObjectMap.put("price", cxss);
                        listddx.add(stringObjectMap);
                        // The shop subtotal is recomputed over all lines so far after each match,
                        // and only the value after the last match survives. Example: lines of
                        // 2.50×2 and 1.25×4 give 5.0 and then 10.0.
                        double he = 0;
                        for (int j = 0; j < listddx.size(); j++) {
                            double price = (double) listddx.get(j).get("price");
                            he += price;
                        }
                        // Stored as text in a field and parsed again below when the subtotal is
                        // rounded.
                        groupTotalText = he + "";
                        // dpmap holds a reference to listddx, so lines added after dpmap enters
                        // list2 still appear in it. Every entry in list2 is dpmap with dp_id equal
                        // to qlist, and this code runs only for items of qlist, so the inequality
                        // never holds and list2 keeps one entry per shop.
                        if (list2.size() != 0) {
                            for (int i1 = 0; i1 < list2.size(); i1++) {
                                if (!cartList.get(k).getDP_ID().equals(list2.get(i1).get("dp_id"))) {
                                    dpmap.put("dp_id", qlist);
                                    dpmap.put("goods_funtion", listddx);
                                    list2.add(dpmap);
                                }
                            }
                        } else {
                            dpmap.put("dp_id", qlist);
                            dpmap.put("goods_funtion", listddx);
                            list2.add(dpmap);
                        }
                    }
                }
                // Rounds the subtotal to cents half up and stores it as money, e.g. 10.0 stays
                // 10.0 and 3.14159 becomes 3.14.
                for (int hj = 0; hj < list2.size(); hj++) {
                    double newzhe = Double.parseDouble(groupTotalText);
                    BigDecimal bd= new BigDecimal(newzhe);
                    double ohoozhe = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            System.out.println(ohoozhe+"]]]]]]");
                    list2.get(hj).put("money", ohoozhe);
                }
                biglist.add(list2);
            }
            // Sends the caller's rounded total, not the sum of the shop subtotals. The request is
            // asynchronous, so initData fills the list before any reply is handled.
            getDefaultRess(biglist, totalMoney);
            initData(cartList);
            // Built for the pay click; detail mode builds the same string in initMyOrder.
            tetli = new StringBuffer();
            for (int i = 0; i < cartList.size(); i++) {
                String goodName = cartList.get(i).getGOODS_NAME();
                tetli.append(goodName);
                if (i < cartList.size() - 1) {
                    tetli.append(",");
                }
            }
        }
    }

    private void initMyOrder(MyOrder2 myOrder) {
        // The address row is disabled because an existing order's address is only shown, not
        // changed. The first address entry fills the contact lines, so the address list must not
        // be empty.
        linlt.setEnabled(false);
        orderName.setText("收货人：" + myOrder.getAddress().get(0).getAD_NAME());
        tvDz.setText("地址：" + myOrder.getAddress().get(0).getAD_ADDRESS());
        orderTel.setText("手机号：" + myOrder.getAddress().get(0).getAD_PHONE());
        pay = myOrder.getOr_id();
        tvDdh.setText("订单号：" + pay);
        List<MyOrder2.DaBean> data = myOrder.getDa();
        orderCartI.setAdapter(new CommonBaseAdapter<MyOrder2.DaBean>(this, data, R.layout.ordercar) {
            @Override
            protected void convert(CommonViewHolder viewHolder, MyOrder2.DaBean cartBean) {
                viewHolder.setTextView(R.id.item_goodName, cartBean.getGOODS_NAME())
                        .setTextView(R.id.item_goodPic, "价格：" + cartBean.getGOODS_PRICE())
                        .setTextView(R.id.item_goodNum, "数量：" + cartBean.getXQ_NUM())
                        .setImageURI(R.id.img_gwc2, "http://www.shop.example/", cartBean.getGOODS_LOGO());
            }
        });
        double he = 0;
        StringBuffer names = new StringBuffer();
        // Sums price times XQ_NUM and joins the names. Example: prices 2.5 and 4.0 with quantities
        // 2 and 1 give he = 9.0, shown in xiPay after rounding to cents.
        for (int i = 0; i < data.size(); i++) {
            double cxss = Double.valueOf(data.get(i).getGOODS_PRICE());
            Double piandh = cxss * Integer.valueOf(data.get(i).getXQ_NUM());
            he += piandh;
            String goodname = data.get(i).getGOODS_NAME();
            names.append(goodname);
            if (i < data.size() - 1) {
                names.append(",");
            }
        }
        xiTime.setText(myOrder.getCreatime());
        int position = getIntent().getIntExtra(MYORDER2, 0);
        // In this mode the shop address and phone views and their labels are hidden.
        xiMoney.setVisibility(View.GONE);
        xiMoney3.setVisibility(View.GONE);
        ddxnZe.setVisibility(View.GONE);
        ddxnZe3.setVisibility(View.GONE);
        orderTotal = he;
        xiPay.setText("总价：" + new BigDecimal(he).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        // tetli is rebuilt from names, so the pay click receives this order's item names.
        tetli =new  StringBuffer(names);
    }

    private void initMyOrder(MyOrder myOrder) {
        // Same as the MyOrder2 version, except that the order number comes from getJo_id and the
        // first shop's address and phone appear in xiMoney and xiMoney3 instead of being hidden;
        // getDp() must hold at least one entry.
        linlt.setEnabled(false);
        orderName.setText("收货人：" + myOrder.getAddress().get(0).getAD_NAME());
        tvDz.setText("地址：" + myOrder.getAddress().get(0).getAD_ADDRESS());
        orderTel.setText("手机号：" + myOrder.getAddress().get(0).getAD_PHONE());
        pay = myOrder.getJo_id();
        tvDdh.setText("订单号：" + pay);
        List<MyOrder.DaBean> data = myOrder.getDa();
        orderCartI.setAdapter(new CommonBaseAdapter<MyOrder.DaBean>(this, data, R.layout.ordercar) {
            @Override
            protected void convert(CommonViewHolder viewHolder, MyOrder.DaBean cartBean) {
                viewHolder.setTextView(R.id.item_goodName, cartBean.getGOODS_NAME())
                        .setTextView(R.id.item_goodPic, "价格：" + cartBean.getGOODS_PRICE())
                        .setTextView(R.id.item_goodNum, "数量：" + cartBean.getXQ_NUM())
                        .setImageURI(R.id.img_gwc2, "http://www.shop.example/", cartBean.getGOODS_LOGO());
            }
        });
        double he = 0;
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            double cxss = Double.valueOf(data.get(i).getGOODS_PRICE());
            Double piandh = cxss * Integer.valueOf(data.get(i).getXQ_NUM());
            he += piandh;
            String goodname = data.get(i).getGOODS_NAME();
            names.append(goodname);
            if (i < data.size() - 1) {
                names.append(",");
            }
        }
        xiTime.setText(myOrder.getCreatime());
        int position = getIntent().getIntExtra(MYORDER2, 0);
        xiMoney.setText(myOrder.getDp().get(0).getDP_ADDRESS());
        xiMoney3.setText(myOrder.getDp().get(0).getDP_PHONE());
        orderTotal = he;
        xiPay.setText("总价：" + new BigDecimal(he).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        tetli =new  StringBuffer(names);
    }

    /**
     * The checkout list shows CAR_NUM as the quantity, the same count the totals in onCreate use.
     */
    private void initData(final List<GWCbean.CartBean> cartList) {
        // Each row shows the name, price and quantity, and passes the shop host and GOODS_LOGO to
        // setImageURI for the image.
        orderCartI.setAdapter(new CommonBaseAdapter<GWCbean.CartBean>(this, cartList, R.layout.ordercar) {
            @Override
            protected void convert(CommonViewHolder viewHolder, GWCbean.CartBean cartBean) {
                viewHolder.setTextView(R.id.item_goodName, cartBean.getGOODS_NAME())
                        .setTextView(R.id.item_goodPic, "价格：" + cartBean.getGOODS_PRICE())
                        .setTextView(R.id.item_goodNum, "数量：" + cartBean.getCAR_NUM())
                        .setImageURI(R.id.img_gwc2, "http://www.shop.example/", cartBean.getGOODS_LOGO());

            }
        });
    }

    /**
     * Rounded checkout total set in onCreate; initAdd and the pay click read it.
     */
    private Double totalMoney;
    List<GWCbean.CartBean> cartList;
    /**
     * Shop ids as received, one per DpidBean, duplicates included.
     */
    List<String> cartList2 = new ArrayList<>();
    private List<Map<String, Object>> cartMaps;
    double subtotal = 0;
    double allpr;

    /**
     * Posts the rounded grand total, the user id and the per-shop list as JSON. If the request
     * fails, no order exists to pay, so the screen says so and closes.
     */
    private void getDefaultRess(List<List<Map<String, Object>>> cartMap2, double money) {
        Gson gson = new Gson();
        // Gson turns biglist into a JSON array with one inner array per shop, each holding a map
        // with dp_id, goods_funtion (the line maps) and money; key order inside each map is not
        // fixed.
        String json = gson.toJson(cartMap2);
        RequestParams params = new RequestParams();
        params.put("money", money);
        params.put("user_id", userid);
        params.put("data", json);
        System.out.println(params);
        HttpClient.getIntance().post("http://www.shop.example/finder/public/order/addorder.do", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                cartMaps = null;
                System.out.println(response.toString());
                Gson gson = new Gson();
                AddCartBean cartBean = gson.fromJson(response.toString(), AddCartBean.class);
                initAdd(cartBean);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Toast.makeText(getApplicationContext(),"数据请求失败",Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void initAdd(AddCartBean cartBean) {
        // The server's first address is used only while the user has not picked one, and in that
        // case getAddress() must not be empty.
        if (!selAddress) {
            orderName.setText("收货人：" + cartBean.getAddress().get(0).getAD_NAME());
            tvDz.setText("地址：" + cartBean.getAddress().get(0).getAD_ADDRESS());
            orderTel.setText("手机号：" + cartBean.getAddress().get(0).getAD_PHONE());
        }
        pay = cartBean.getOrder();
        tvDdh.setText("订单号：" + pay);
        // totalMoney is a Double printed by toString, so a total of 10 shows as ￥10.0.
        orderMoney.setText("￥" + totalMoney);
    }

    @OnClick({R.id.indent_ib, R.id.order_go, R.id.linlt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.indent_ib:
                finish();
                break;
            case R.id.order_go:
                // Forwards the rounded total, the comma-joined item names and the order number
                // held in pay.
                LinePayActivity.openLinePay(this, totalMoney.doubleValue(), tetli.toString(), pay);
                break;
            case R.id.linlt:
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("INDENT", "INDENT");
                // Request code 20 must match the check in onActivityResult.
                startActivityForResult(intent, 20);
                break;
        }
    }

    private void setSelAdd() {
        orderName.setText("收货人：" + add.getAD_NAME());
        tvDz.setText("地址：" + add.getAD_ADDRESS());
        orderTel.setText("手机号：" + add.getAD_PHONE());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 15 for request 20 carries an address, and any other result, a cancel
        // included, changes nothing. selAddress is set before setSelAdd, so a later initAdd leaves
        // the picked address in place.
        if (requestCode == 20 && resultCode == 15) {
            add = (addBean) data.getSerializableExtra("ADDRESS");
            selAddress = true;
            setSelAdd();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Latest shop subtotal as text, written by the grouping loop in onCreate and read back by its
     * rounding step.
     */
    String groupTotalText;
}
