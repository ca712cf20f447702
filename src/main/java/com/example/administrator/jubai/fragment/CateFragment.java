/*
 * Runs a shopping-cart fragment. It loads the user's cart entries and their paired DpidBean
 * records from a server, shows them through CartAdapter, and tracks the selection in static lists.
 * Adapter callbacks, the select-all button and deletion all change that selection, and each change
 * calls qiuhe to recompute the total and the select-all icon. Checkout asks the server about an
 * address and opens either IndentActivity with the selection or AddressActivity. onPause pushes
 * the quantities in quList and a delete request for each locally removed entry.
 */
package com.example.administrator.jubai.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.activity.AddressActivity;
import com.example.administrator.jubai.activity.IndentActivity;
import com.example.administrator.jubai.adapter.CartAdapter;
import com.example.administrator.jubai.bean.GWCbean;
import com.example.administrator.jubai.http.HttpClient;
import com.example.administrator.jubai.view.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CateFragment extends BaseFragment {
    @Bind(R.id.gwc_ib)
    ImageButton gwcIb;
    @Bind(R.id.cart_tab)
    RelativeLayout cartTab;
    @Bind(R.id.cart_list)
    MyListView cartList2;
    @Bind(R.id.checkboxq)
    ImageButton checkboxq;
    @Bind(R.id.cart_tv)
    TextView cartTv;
    @Bind(R.id.cart_del)
    TextView cartDel;
    @Bind(R.id.cart_funds)
    TextView cartFunds;
    @Bind(R.id.cart_ok)
    TextView cartOk;
    @Bind(R.id.cart_bottom)
    LinearLayout cartBottom;
    @Bind(R.id.activity_cart)
    RelativeLayout activityCart;
    /**
     * quList and ls3 are public static, so other classes can fill them. qiuhe compares the
     * selection sizes against them, and select-all copies them into the selection. Both are
     * replaced with empty lists in onCreateView and setUserVisibleHint, and quList also in
     * onResume.
     */
    public static List<GWCbean.CartBean> quList;
    private boolean isquan = false;
    private View view;
    /**
     * These hold the selected cart entries and their paired DpidBean records. The adapter
     * callbacks add or remove each pair together, and checkout passes both lists to
     * IndentActivity.
     */
    public static List<GWCbean.CartBean> selCartList;
    public static List<GWCbean.DpidBean> selCartList2;
    private SharedPreferences preferences;
    private String userid;
    private String username;
    private CartAdapter cartAdapter;
    public static List<GWCbean.DpidBean> ls3;
    /**
     * init checks this before resetting choice flags and building the adapter. While it stays
     * true, every successful load takes that path.
     */
    private Boolean first = true;
    private List<GWCbean.CartBean> cartBeans;
    private List<GWCbean.DpidBean> dpidBeans;
    /**
     * This is the sum of price times CAR_NUM over the selection. qiuhe and select-all rebuild it
     * from zero, and checkout passes it on without rounding.
     */
    double heNum;
    /**
     * Collects the entries removed by delSelList so that onPause can send one delete request for
     * each.
     */
    List<GWCbean.CartBean> delList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            view = inflater.inflate(R.layout.activity_cart, container, false);
            ButterKnife.bind(this, view);
            // USER_ID is null when it was never stored, and that null is still sent as user_id and
            // car_name_id in every request.
            preferences = getActivity().getSharedPreferences("user", getActivity().MODE_PRIVATE);
            userid = preferences.getString("USER_ID", null);
            // The lists are created before any load so that clicks and adapter callbacks arriving
            // before the first response do not meet null lists.
            selCartList = new ArrayList<>();
            selCartList2 = new ArrayList<>();
            quList = new ArrayList<>();
            cartBeans = new ArrayList<>();
            dpidBeans = new ArrayList<>();
            ls3 = new ArrayList<>();
            delList = new ArrayList<>();
            return view;

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The selection is emptied and the cart reloaded each time the fragment resumes. The fresh
        // load clears every choice flag, which keeps the flags in step with the empty selection.
        quList = new ArrayList<>();
        selCartList = new ArrayList<>();
        selCartList2 = new ArrayList<>();
        init();
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    protected void LoadData() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this when the fragment's visibility changes, and each call drops the
        // selection and both static lists.
        quList = new ArrayList<>();
        ls3 = new ArrayList<>();
        selCartList = new ArrayList<>();
        selCartList2 = new ArrayList<>();
    }

    /**
     * Posts the quantity num for cart entry order_id and ignores the response. onPause calls it
     * once per quList entry.
     */
    private void init2(String order_id,int num) {
        RequestParams params = new RequestParams();
        params.put("car_name_id",userid);
        params.put("car_num",num);
        params.put("car_id",order_id);
        //购物车数量
        HttpClient.getIntance().post("http://www.cartshop.example/finder/public/cart/upCart.do", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

            }
        });
    }

    /**
     * Fetches the cart for userid. The "cart" and "dpid" arrays of the response are parsed with
     * Gson into cartBeans and dpidBeans, and the two lists are paired by position.
     */
    public void init() {
        RequestParams params = new RequestParams();
        params.put("user_id",userid);
        HttpClient.getIntance().post("http://www.cartshop.example/finder/public/cart/showCart.do", params, new JsonHttpResponseHandler() {
            private String lt1;
            private String lt2;

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Gson gson = new Gson();
                try {
                    // A missing key is only logged, and parsing then goes ahead with whatever lt1
                    // and lt2 hold.
                    lt1 = response.get("cart").toString();
                    lt2 = response.get("dpid").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cartBeans = gson.fromJson(lt1, new TypeToken<List<GWCbean.CartBean>>() {
                }.getType());
                dpidBeans = gson.fromJson(lt2, new TypeToken<List<GWCbean.DpidBean>>() {
                }.getType());
                if (first == true) {
                    for (int i = 0; i < cartBeans.size(); i++) {
                        cartBeans.get(i).setIschoose(false);
                    }
                    for (int i = 0;i<dpidBeans.size();i++){
                        dpidBeans.get(i).setIschoose2(false);
                    }
                    cartAdapter = new CartAdapter(getActivity(), cartBeans, dpidBeans);
                    cartList2.setAdapter(cartAdapter);
                    // OrderChange removes an entry and appends it again, which moves it to the end
                    // and keeps at most that one copy. For example, [A,B] becomes [B,A] for A.
                    // List.remove matches by equals and removes only the first occurrence.
                    cartAdapter.setListener(new CartAdapter.CartOrderChangeListener() {

                        @Override
                        public void OrderShan(GWCbean.CartBean cartBean,GWCbean.DpidBean dpidBean) {
                            selCartList.remove(cartBean);
                            selCartList2.remove(dpidBean);
                            Log.d("ddddddddd", "OrderShan: " + selCartList.size());
                            qiuhe();
                        }

                        @Override
                        public void OrderAdd(GWCbean.CartBean cartBean,GWCbean.DpidBean dpidBean) {
                            selCartList.add(cartBean);
                            selCartList2.add(dpidBean);
                            Log.d("ddddddddd", "OrderAdd: " + selCartList.size());
                            qiuhe();
                        }

                        @Override
                        public void OrderChange(GWCbean.CartBean cartBean,GWCbean.DpidBean dpidBean) {
                            selCartList.remove(cartBean);
                            selCartList.add(cartBean);
                            selCartList2.remove(dpidBean);
                            selCartList2.add(dpidBean);
                            Log.d("ddddddddd", "OrderChange: " + selCartList.size());
                            qiuhe();
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.gwc_ib, R.id.checkboxq, R.id.cart_del, R.id.cart_ok})
    public void onViewClicked(View view) {
        // The gwc_ib case does nothing, although the button is bound to this handler.
        switch (view.getId()) {
            case R.id.gwc_ib:
                break;
            case R.id.checkboxq:
                // Turning select-all off clears every flag, empties the selection and shows 0.0.
                // Turning it on sets the flags, copies quList and ls3 into the selection, and sums
                // quList.
                if (isquan == true) {
                    isquan = false;
                    heNum = 0;
                    checkboxq.setImageResource(R.drawable.select_cart_goods2);
                    for (int i = 0; i < cartBeans.size(); i++) {
                        cartBeans.get(i).setIschoose(false);
                        dpidBeans.get(i).setIschoose2(false);
                    }
                    for (int i = 0;i<dpidBeans.size();i++){
                        dpidBeans.get(i).setIschoose2(false);
                    }
                    cartAdapter.notifyDataSetChanged();
                    selCartList = new ArrayList<>();
                    selCartList2 = new ArrayList<>();
                    cartFunds.setText(String.valueOf(heNum));
                } else {
                    checkboxq.setImageResource(R.drawable.select_cart_goods1);
                    isquan = true;
                    heNum = 0;
                    for (int i = 0; i < cartBeans.size(); i++) {
                        cartBeans.get(i).setIschoose(true);
                        dpidBeans.get(i).setIschoose2(true);
                    }
                    cartAdapter.notifyDataSetChanged();
                    selCartList = new ArrayList<>();
                    selCartList2 = new ArrayList<>();
                    for (int i = 0; i < quList.size(); i++) {
                        // GOODS_PRICE is a string, and Double.parseDouble throws
                        // NumberFormatException when it is not numeric. Worked example: "12.5"×2
                        // plus "3.333"×3 gives about 34.999, which is shown as 35.0.
                        double v = Double.parseDouble(quList.get(i).getGOODS_PRICE()) * quList.get(i).getCAR_NUM();
                        heNum = heNum + v;
                    }
                    selCartList.addAll(quList);
                    selCartList2.addAll(CateFragment.ls3);

                    // new BigDecimal(double) rounds the exact binary value, so a total near a
                    // half-cent can round either way. String.valueOf then drops trailing zeros, so
                    // 35.00 is displayed as 35.0.
                    Double d = new BigDecimal(heNum).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    cartFunds.setText(String.valueOf(d));
                }
                break;
            case R.id.cart_del:
                delSelList();
                break;
            case R.id.cart_ok:
                // Checkout needs at least one selected entry before anything is sent to the
                // server.
                if (selCartList.size() == 0) {
                   Toast.makeText(getActivity(), "未选择商品", Toast.LENGTH_SHORT).show();
                } else {
                    RequestParams params = new RequestParams();
                    params.put("user_id",userid);
                    HttpClient.getIntance().post("http://www.cartshop.example/finder/public/order/queryAddress.do", params, new JsonHttpResponseHandler() {
                        private String code;
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {

                                // A missing "rtn" is only logged. Only "1" opens IndentActivity
                                // and only "0" opens AddressActivity; any other value does
                                // nothing.
                                code = response.get("rtn").toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if ("1".equals(code)){
                                System.out.println(selCartList.size() + "数量");
                                // heNum is passed as the raw sum, not the rounded figure on
                                // screen.
                                IndentActivity.openIndent(getActivity(), selCartList,selCartList2, selCartList2.size(), selCartList.size(), heNum);
                            }else if("0".equals(code)){
                                Toast.makeText(getActivity(),"没有地址~",Toast.LENGTH_SHORT).show();
                                Intent in = new Intent(getActivity(),AddressActivity.class);
                                startActivity(in);
                            }
                        }
                    });

                }
                break;
        }
    }
    /**
     * For each selected entry, the paired DpidBean is removed at the entry's current index in
     * cartBeans, and only then is the entry itself removed, so that indexOf still finds it.
     * Example: with cartBeans [A,B,C] and dpidBeans [a,b,c], deleting B removes index 1, leaving
     * [A,C] and [a,c].
     */
    private void delSelList() {
        for (int i = 0; i < selCartList.size(); i++) {
            delList.add(selCartList.get(i));
            quList.remove(selCartList.get(i));
            dpidBeans.remove(cartBeans.indexOf(selCartList.get(i)));
            cartBeans.remove(selCartList.get(i));
        }
        // After deleting, the selection and all flags are cleared. qiuhe then shows 0.0 and sets
        // the icon by comparing the empty selection against quList and ls3.
        selCartList = new ArrayList<>();
        selCartList2 = new ArrayList<>();

        for (int i = 0; i < cartBeans.size(); i++) {
            cartBeans.get(i).setIschoose(false);
            dpidBeans.get(i).setIschoose2(false);
        }
        cartAdapter.notifyDataSetChanged();
        qiuhe();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Both loops send their requests without waiting for replies, so they can finish after the
        // fragment is gone.
        for (int i = 0; i < quList.size(); i++) {
            init2(quList.get(i).getCAR_ID(), quList.get(i).getCAR_NUM());
        }
        for (int i = 0; i < delList.size(); i++) {
            RequestParams pa = new RequestParams();
            pa.put("car_id",delList.get(i).getCAR_ID());
            pa.put("car_name_id",userid);
            HttpClient.getIntance().post("http://www.cartshop.example/finder/public/cart/deleteCart.do", pa, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                }
            });
        }
    }

    /**
     * Rebuilds heNum from the selection and shows it rounded to two places. The icon turns on only
     * when both selection sizes equal the sizes of quList and ls3. Only counts are compared, so
     * three selected out of four gives off, and all-empty lists give on.
     */
    public void qiuhe() {
        heNum = 0;
        for (int i = 0; i < selCartList.size(); i++) {
            double order_amount = Double.parseDouble(selCartList.get(i).getGOODS_PRICE()) * selCartList.get(i).getCAR_NUM();
            heNum += order_amount;
        }
        Double d = new BigDecimal(heNum).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        cartFunds.setText(String.valueOf(d));
        if (selCartList.size() != quList.size() || selCartList2.size() != CateFragment.ls3.size()) {
            isquan = false;
            checkboxq.setImageResource(R.drawable.select_cart_goods2);
        } else {
            checkboxq.setImageResource(R.drawable.select_cart_goods1);
            isquan = true;
        }
    }
}
