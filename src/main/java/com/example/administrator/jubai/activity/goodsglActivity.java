/*
 * Shows one of six list screens, chosen by the string passed under the OP extra: the withdrawal
 * record list, four order lists (one per order state), or the seller's goods list. onCreate reads
 * the mode and the stored user id, builds the matching adapter and posts the first page request.
 * Pull-down runs shuaxin to reset paging and refetch, and pull-up runs jiazai to widen the range
 * and fetch more. Each JSON array reply is turned into beans by Gson and appended to the adapter,
 * and a short reply switches the footer labels to an "all loaded" text. Order actions come back
 * from OrderItemAdapter through the listener methods at the end; each posts a request and then
 * refreshes the list.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.CommonBaseAdapter;
import com.example.administrator.jubai.adapter.CommonViewHolder;
import com.example.administrator.jubai.adapter.OrderItemAdapter;
import com.example.administrator.jubai.bean.ManGoodBean;
import com.example.administrator.jubai.bean.MyOrder;
import com.example.administrator.jubai.bean.OrderKitBean;
import com.example.administrator.jubai.http.HttpClient;
import com.example.administrator.jubai.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the OrderItemAdapter listener, so the order rows' buttons call cancel, goZhifu
 * and goZhifu2 here.
 */
public class goodsglActivity extends AppCompatActivity implements OrderItemAdapter.OrderItemLintener {
    /**
     * Key under which openRecy2 stores the mode string and onCreate reads it back.
     */
    private static final String OP = "DIAOTI";
    private ImageButton goodsguanli__ib;
    /**
     * Mode string; every switch in this class branches on it, so it must match one of the case
     * labels exactly.
     */
    private String stringExtra;
    private PullToRefreshListView list;
    private CommonBaseAdapter<OrderKitBean> kitAdapter;
    private TextView tv123455;
    private SharedPreferences preferences;
    private TextView recyTabTv;
    private String userid;
    /**
     * page and rows hold the paging values sent by jiazai; shuaxin puts them back to 1 and 6.
     */
    private int page = 1;
    private int rows = 6;
    /**
     * Request params of the first order or goods request; shuaxin and jiazai also write user_id
     * into it.
     */
    private RequestParams params;
    private long currentTimeS;
    private ILoadingLayout startLabels;
    private ILoadingLayout endLabels;
    private List<OrderKitBean> kitList;
    /**
     * Params object reused by refresh and load-more; postOrder and postMan replace it with the
     * params they were given, so later paging edits that same object.
     */
    private RequestParams paramsQ;
    private OrderItemAdapter orderItemAdapter;
    List<MyOrder> listOrder;
    /**
     * Params used by the withdrawal list's refresh; getData replaces it with whatever it posts.
     */
    private RequestParams params2;
    private CommonBaseAdapter<ManGoodBean> manAdapter;
    List<ManGoodBean> listMan;
    int statue = 0;
    boolean isFirst = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
     * context, which Android otherwise rejects for startActivity.
     */
    public static void openRecy2(Context context ,String ss){
        Intent intent = new Intent(context,goodsglActivity.class);
        intent.putExtra(OP,ss);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsgl);
        tv123455 = (TextView) findViewById(R.id.tv123455);
        recyTabTv = (TextView) findViewById(R.id.recyTabTv);
        goodsguanli__ib = (ImageButton) findViewById(R.id.goodsguanli__ib);
        goodsguanli__ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = (PullToRefreshListView) findViewById(R.id.list);
        // BOTH turns on the pull-down header (refresh) and the pull-up footer (load more).
        list.setMode(PullToRefreshBase.Mode.BOTH);
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                shuaxin();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                jiazai();
            }
        });
        // Must run before any request is posted, because the reply handlers and shuaxin write to
        // startLabels and endLabels, which are set only here.
        initRefreshListView(list);
        stringExtra = getIntent().getStringExtra(OP);
        recyTabTv.setText(stringExtra);
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        // Null when no user id has been saved under "user"; the null is then sent as the user_id
        // or tx_user value.
        userid = preferences.getString("USER_ID", null);
        // Placeholder so shuaxin and jiazai always have a params object; in the withdrawal mode it
        // is never replaced, so refresh writes page/rows into this unused copy.
        paramsQ = new RequestParams();
        // A switch on a String throws NullPointerException when the extra is absent, and a mode
        // matching no case shows an empty list with no adapter set.
        switch (stringExtra) {
            case "提现记录":
                initKit();
                tv123455.setVisibility(View.GONE);
                params = new RequestParams();
                // Replaced right away when getData stores its argument in params2.
                params2 = new RequestParams();
                params.put("tx_user", userid);
                getData("http://www.shop.example/finder/public/address/Querycash.do",params);
                break;
            case "待付款":
                initOrder();
                params = new RequestParams();
                params.put("user_id",userid);
                // Matches the field defaults page = 1 and rows = 6, so the first pull-up starts
                // from those values.
                params.put("page",1);
                params.put("rows",6);
                postOrder("http://www.shop.example/finder/public/order/showOrder.do",params);
                break;
            case "待发货":
                initOrder();
                params = new RequestParams();
                params.put("user_id",userid);
                params.put("page",1);
                params.put("rows",6);
                postOrder("http://www.shop.example/finder/public/order/daiFaHuoB.do",params);
                break;
            case "待收货":
                initOrder();
                params = new RequestParams();
                params.put("user_id",userid);
                params.put("page",1);
                params.put("rows",6);
                postOrder("http://www.shop.example/finder/public/order/daiShouHuoB.do",params);
                break;
            case "已完成":
                initOrder();
                params = new RequestParams();
                params.put("user_id",userid);
                params.put("page",1);
                params.put("rows",6);
                postOrder("http://www.shop.example/finder/public/order/wanChengB.do",params);
                break;
            case "商品管理":
                initMan();
                isFirst = true;
                params = new RequestParams();
                params.put("user_id",userid);
                params.put("page",1);
                params.put("rows",6);
                postMan("http://www.shop.example/finder/public/cart/showGoods.do",params);
                break;
        }

    }

    /**
     * Shared by the four order modes; the list starts empty and setListorder fills it through
     * addData.
     */
    private void initOrder() {
        listOrder = new ArrayList<>();
        orderItemAdapter = new OrderItemAdapter(this, listOrder);
        list.setAdapter(orderItemAdapter);
        orderItemAdapter.setLintener(this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Acts only in the withdrawal mode; its end-of-data limit is 10 rows, while the order and
     * goods lists use 6.
     */
    private void setList(JSONArray response) throws JSONException {
        if (stringExtra.equals("提现记录")){
            Gson gson = new Gson();
            kitList = gson.fromJson(response.toString(), new TypeToken<List<OrderKitBean>>() {
            }.getType());
            kitAdapter.addAll(kitList);
            if (response.length() < 10) {
                endLabels.setPullLabel("已经全部加载完毕");
                endLabels.setRefreshingLabel("已经全部加载完毕");
                endLabels.setReleaseLabel("已经全部加载完毕");
            }
        }
    }

    /**
     * Keeps the posted params in params2 so the refresh in shuaxin posts the same tx_user request
     * again.
     */
    private void getData(String url ,RequestParams param) {
        params2 = param;
        System.out.println("params::::::::"+param);
        HttpClient.getIntance().post(url, param, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println("response::::"+response.toString());
                try {
                    setList(response);
                    if (list != null) {
                        list.onRefreshComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Toast.makeText(getApplicationContext(),"数据请求失败",Toast.LENGTH_SHORT).show();
                // Stops the header or footer spinner even on failure so the list can be pulled
                // again.
                list.onRefreshComplete();
            }
        });
    }

    /**
     * Builds the withdrawal adapter; each row shows the time, remarks, amount and a status text
     * taken from TX_STATE.
     */
    private void initKit() {
        kitList = new ArrayList<>();
        kitAdapter = new CommonBaseAdapter<OrderKitBean>(this, kitList, R.layout.fund_item) {

            // One field shared by every row, but convert sets it on every call, so no row keeps
            // another row's date.
            private String date;

            @Override
            protected void convert(CommonViewHolder viewHolder, OrderKitBean fundBean) {

                // Concatenating with "" turns a null TX_TIME into the text "null", so this test
                // catches a missing time and shows an empty date.
                if (!(fundBean.getTX_TIME()+"").equals("null")){
                    date = DateUtils.timestamp2Date(fundBean.getTX_TIME()+"");
                }else {
                    date ="";
                }
                String status ="";
                // Only "1" and "2" have a label; any other state leaves the status text empty. A
                // null state would make the switch throw.
                switch (fundBean.getTX_STATE()){
                    case "1":
                        status = "提现成功";
                        break;
                    case "2":
                        status = "审核失败";
                        break;
                }
                viewHolder.setTextView(R.id.item_fundTime,date)
                        .setTextView(R.id.item_fundMs,fundBean.getTX_REMARKS())
                        .setTextView(R.id.item_fundPic,fundBean.getTX_MONEY())
                        .setTextView(R.id.item_fundStatus,status);
            }
        };
        list.setAdapter(kitAdapter);
    }


    /**
     * Builds the goods management adapter; each row has delete, detail and edit buttons wired to
     * its own bean.
     */
    private void initMan() {
        listMan = new ArrayList<>();
        manAdapter = new CommonBaseAdapter<ManGoodBean>(this, listMan, R.layout.manage_item) {
            @Override
            protected void convert(CommonViewHolder viewHolder,  final ManGoodBean fundBean) {
                viewHolder.setTextView(R.id.item_manName, fundBean.getGOODS_NAME())
                        .setTextView(R.id.item_manPic, "￥"+fundBean.getGOODS_PRICE())
                        .setTextView(R.id.item_omanc, fundBean.getGOODS_NUMBER())
                        .setTextView(R.id.item_man_gg, fundBean.getGOODS_MODEL());
                // Listeners are set again on every bind, so a recycled row view always acts on the
                // bean it now shows.
                viewHolder.getView(R.id.man_del).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        manDel(fundBean);
                    }
                });
                viewHolder.getView(R.id.man_line).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The application context is passed here and below; openRecy2 shows the
                        // NEW_TASK flag this needs when the opener uses startActivity.
                        Seek3Activity.openSeek31(getApplicationContext(),fundBean);
                    }
                });
                viewHolder.getView(R.id.man_ed).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AddGood2Activity.openaddGoods(getApplicationContext(),fundBean);
                    }
                });

                // Rows whose logo is null skip the image load; the logo is treated as a path on
                // the shop host.
                if (fundBean.getGOODS_LOGO() != null) {
                    ImageLoader.getInstance().displayImage("http://www.shop.example/" + fundBean.getGOODS_LOGO(), (ImageView) viewHolder.getView(R.id.item_manIv));
                }
            }
        };
         list.setAdapter(manAdapter);
    }

    /**
     * Deletes one good on the server and, on a JSON object reply, removes the same bean from the
     * adapter data and redraws. No failure handler is set, so a failed delete gives no message.
     */
    private void manDel(final ManGoodBean fundBean) {
        RequestParams params = new RequestParams();
        params.put("goods_id",fundBean.getGOODS_ID());
        HttpClient.getIntance().post("http://www.shop.example/finder/public/cart/shanChuGoods.do",params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Toast.makeText(getApplicationContext(),"删除成功",Toast.LENGTH_SHORT).show();
                // List.remove(Object) matches by equals, so the bean captured by the row's
                // listener is the one removed.
                manAdapter.getmData().remove(fundBean);
                manAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts a goods page request and appends the array reply through setListlistMan; used by the
     * first load, refresh and load-more alike.
     */
    private void postMan(String url,RequestParams params) {
        // Later calls to jiazai change page and rows on this same object, so the next post carries
        // the new range.
        paramsQ = params;
        System.out.println(params);
        HttpClient.getIntance().post(url, params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                Log.d("dd55555555dd", "onSuccess: "+response.toString());
                try {
                    setListlistMan(response);
                    list.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.d("dd55555555dd", throwable+"onSuccess: "+errorResponse);
                Toast.makeText(getApplicationContext(),"数据请求失败",Toast.LENGTH_SHORT).show();
                list.onRefreshComplete();
            }
        });
    }

    /**
     * Same flow as postMan but for the four order lists, appending through setListorder.
     */
    private void postOrder(String url, RequestParams params) {
        paramsQ = params;
        HttpClient.getIntance().post(url, params, new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                Log.d("dddd", "onSuccess: "+response.toString());
                    try {
                        setListorder(response);
                        list.onRefreshComplete();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Toast.makeText(getApplicationContext(),"数据请求失败",Toast.LENGTH_SHORT).show();
                list.onRefreshComplete();
            }
        });
    }

    /**
     * Each array element is parsed on its own into a MyOrder and added to the adapter. The size
     * test sits inside the loop: a 4-item reply sets the end labels four times, and an empty reply
     * leaves them as they are.
     */
    private void setListorder(JSONArray response) throws JSONException {
        for (int i = 0; i < response.length(); i++) {
             JSONObject o =(JSONObject) response.get(i);
                MyOrder fundBean = new Gson().fromJson(o.toString(),MyOrder.class);
                orderItemAdapter.addData(fundBean);
            if (response.length() < 6) {
                endLabels.setPullLabel("已经全部加载完毕");
                endLabels.setRefreshingLabel("已经全部加载完毕");
                endLabels.setReleaseLabel("已经全部加载完毕");
            }
        }
    }
    /**
     * Unlike setListorder, the size test runs after the loop, so an empty reply also marks the
     * goods list as fully loaded. For example, 3 goods with limit 6 add 3 rows and set the footer
     * to "all loaded".
     */
    private void setListlistMan(JSONArray response) throws JSONException {
        for (int i = 0; i < response.length(); i++) {
            JSONObject o =(JSONObject) response.get(i);
            ManGoodBean fundBean = new Gson().fromJson(o.toString(),ManGoodBean.class);
            manAdapter.addData(fundBean);
        }
        if (response.length() < 6) {
            endLabels.setPullLabel("已经全部加载完毕");
            endLabels.setRefreshingLabel("已经全部加载完毕");
            endLabels.setReleaseLabel("已经全部加载完毕");
        }
    }

    /**
     * Refresh: stamps the header with the current time, resets the footer text, sets page 1 and
     * rows 6, clears the adapter with setNull and posts the mode's first request again.
     */
    private void shuaxin() {
        currentTimeS = System.currentTimeMillis();
        // currentTimeMillis is in milliseconds, so dividing by 1000 gives the seconds value passed
        // to DateUtils.timedate.
        String timedate = DateUtils.timedate(String.valueOf(currentTimeS / 1000));
        startLabels.setPullLabel("上次刷新时间," + timedate);
        endLabels.setPullLabel("正在加载数据...");
        endLabels.setRefreshingLabel("正在加载数据...");
        endLabels.setReleaseLabel("正在加载数据...");
        page = 1;
        rows = 6;
        // In the order and goods modes paramsQ and params are the same object after the first
        // post, so these puts and the user_id below change one request.
        paramsQ.put("page", 1);
        paramsQ.put("rows", 6);
        params.put("user_id",userid);
        Log.d("dddd", "shuaxin: "+paramsQ.toString());
        switch (stringExtra){
            case "提现记录":
                // The withdrawal refresh posts params2, the tx_user params kept by getData, and
                // ignores the paging values.
                kitAdapter.setNull();
                getData("http://www.shop.example/finder/public/address/Querycash.do",params2);
                break;
            case "待付款":
                orderItemAdapter.setNull();
                postOrder("http://www.shop.example/finder/public/order/showOrder.do",paramsQ);
                break;
            case "待发货":
                orderItemAdapter.setNull();
                postOrder("http://www.shop.example/finder/public/order/daiFaHuoB.do",paramsQ);
                break;
            case "待收货":
                orderItemAdapter.setNull();
                postOrder("http://www.shop.example/finder/public/order/daiShouHuoB.do",paramsQ);
                break;
            case "已完成":
                orderItemAdapter.setNull();
                postOrder("http://www.shop.example/finder/public/order/wanChengB.do",paramsQ);
                break;
            case "商品管理":
                manAdapter.setNull();
                postMan("http://www.shop.example/finder/public/cart/showGoods.do",paramsQ);
                break;
        }
    }

    /**
     * Load more: adds 6 to both page and rows before posting. From the defaults the first pull-up
     * sends page 7 and rows 12, the next page 13 and rows 18.
     */
    private void jiazai() {
        page +=6;
        rows +=6;
        paramsQ.put("page", page);
        paramsQ.put("rows", rows);
        params.put("user_id",userid);
        switch (stringExtra){
            case "提现记录":
                // The withdrawal list fetches nothing more; this only stops the footer spinner.
                list.onRefreshComplete();
                break;
            case "待付款":
                postOrder("http://www.shop.example/finder/public/order/showOrder.do",paramsQ);
                break;
            case "待发货":
                postOrder("http://www.shop.example/finder/public/order/daiFaHuoB.do",paramsQ);
                break;
            case "待收货":
                postOrder("http://www.shop.example/finder/public/order/daiShouHuoB.do",paramsQ);
                break;
            case "已完成":
                postOrder("http://www.shop.example/finder/public/order/wanChengB.do",paramsQ);
                break;
            case "商品管理":
                postMan("http://www.shop.example/finder/public/cart/showGoods.do",paramsQ);
                break;
        }
    }


    /**
     * getLoadingLayoutProxy(true, false) gives the pull-down header labels and (false, true) the
     * pull-up footer labels; both proxies are kept in fields for later label changes.
     */
    public void initRefreshListView(PullToRefreshListView pullToRefresh) {

        currentTimeS = System.currentTimeMillis();
        // 刷新的视图
        startLabels = pullToRefresh
                .getLoadingLayoutProxy(true, false);
        String timedate = DateUtils.timedate(String.valueOf(currentTimeS / 1000));
        startLabels.setPullLabel("上次刷新时间," + timedate);
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("松开立即刷新");

        // 加载更多视图
        endLabels = pullToRefresh
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在加载数据...");
        endLabels.setRefreshingLabel("正在加载数据...");
        endLabels.setReleaseLabel("正在加载数据...");
    }

    /**
     * Deletes one order with jo_id and user_id. rtn "1" or "0" picks the toast, and the list is
     * refreshed whatever the result.
     */
    @Override
    public void cancel(String orderId) {
        RequestParams params = new RequestParams();
        params.put("jo_id",orderId);
        params.put("user_id",userid);
        System.out.println(params);
        HttpClient.getIntance().post("http://www.shop.example/finder/public/order/deleteOrder.do",params,new JsonHttpResponseHandler(){
            // Stays null when the reply has no rtn key; then neither toast is shown but the
            // refresh below still runs.
            private String code;

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                try {
                    code = response.get("rtn").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("1".equals(code)){
                    Toast.makeText(getApplicationContext(),"删除成功~",Toast.LENGTH_SHORT).show();
                }else if ("0".equals(code)){
                    Toast.makeText(getApplicationContext(),"删除失败~",Toast.LENGTH_SHORT).show();
                }
                shuaxin();
            }


        });
    }

    /**
     * Opens the payment screen for the tapped order; no request is made here.
     */
    @Override
    public void goZhifu(MyOrder order) {
        LinePayActivity.openLinePay(this,order);
    }

    /**
     * Confirms receipt of an order by posting or_id. A toast means success only when rtn is "1"
     * and row is "100"; rtn "0" or any other row value gives the failure toast.
     */
    @Override
    public void goZhifu2(String orderId) {
        RequestParams params = new RequestParams();
        params.put("or_id",orderId);
        System.out.println(params);
        HttpClient.getIntance().post("http://www.shop.example/finder/public/order/shouHuo.do",params,new JsonHttpResponseHandler(){
            private String code;

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    code = response.get("rtn").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("1".equals(code)){
                    try {
                        // The same field now holds row instead of rtn, so the test below reads
                        // row.
                        code = response.get("row").toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (code.equals("100")){
                        Toast.makeText(getApplicationContext(),"收货成功~",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getApplicationContext(),"收货失败~",Toast.LENGTH_SHORT).show();
                    }
                }else if ("0".equals(code)){
                    Toast.makeText(getApplicationContext(),"收货失败~",Toast.LENGTH_SHORT).show();
                }
                // Refresh runs after every JSON object reply, so the confirmed order's new state
                // shows without a manual pull.
                shuaxin();
            }
        });
    }
}
