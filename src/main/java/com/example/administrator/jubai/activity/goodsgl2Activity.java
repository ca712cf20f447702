/*
 * Shows the user's orders of one status in a pull-to-refresh list. The caller passes the status
 * label through openRecy3. onCreate shows it, reads USER_ID and, for three known labels, builds a
 * fresh adapter and posts page 1 to the matching endpoint. Pulling down (shuaxin) clears the
 * adapter and asks for page 1 again, while pulling up (jiazai) advances page and rows and appends.
 * Both reuse one parameter object, because postOrder stores its argument in paramsQ. goZhifu,
 * handed to the adapter as listener, confirms shipment of an order and then refreshes.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.OrderItemAdapter2;
import com.example.administrator.jubai.bean.MyOrder2;
import com.example.administrator.jubai.http.HttpClient;
import com.example.administrator.jubai.util.DateUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class goodsgl2Activity extends AppCompatActivity implements OrderItemAdapter2.OrderItemLintener {
    private ImageButton goodsguanli__ib;
    private RequestParams params;
    private long currentTimeS;
    private OrderItemAdapter2 orderItemAdapter;
    private PullToRefreshListView list;
    List<MyOrder2> listOrder;
    private ILoadingLayout startLabels;

    private SharedPreferences preferences;
    private ILoadingLayout endLabels;
    private RequestParams paramsQ;
    /**
     * Pagination values sent with each request. They start at 1 and 6, and shuaxin resets them to
     * these.
     */
    private int page = 1;
    private int rows = 6;
    private TextView recyTabTv;
    /**
     * Intent extra key carrying the status label; its value selects the endpoint in every switch
     * below.
     */
    private static final String OP = "DIAOTI";
    private String userid;
    private String stringExtra;
    int statue = 0;
    boolean isFirst = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a context that is not an Activity,
     * such as an application context.
     */
    public static void openRecy3(Context context, String diaoti) {
        Intent intent = new Intent(context, goodsgl2Activity.class);
        intent.putExtra(OP, diaoti);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsgl2);
        recyTabTv = (TextView) findViewById(R.id.recyTabTv2);
        goodsguanli__ib = (ImageButton) findViewById(R.id.goodsguanli__ib2);
        goodsguanli__ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list = (PullToRefreshListView) findViewById(R.id.list2);
        list.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置刷新监听
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            /**
             * 下拉刷新
             */
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                shuaxin();

            }

            /**
             * 上拉加载
             */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                jiazai();
            }
        });
        // 设置刷新文字
        initRefreshListView(list);

        // The extra must be present, because a switch on a null String throws
        // NullPointerException.
        stringExtra = getIntent().getStringExtra(OP);
        recyTabTv.setText(stringExtra);

        preferences = getSharedPreferences("user", MODE_PRIVATE);
        userid = preferences.getString("USER_ID", null);
        paramsQ = new RequestParams();
        // Only these three labels create the adapter and params that shuaxin, jiazai and
        // setListorder use.
        switch (stringExtra) {

            case "等待发货":
                // The adapter has to exist before the post, because the response handler adds each
                // order to it.
                initOrder();
                params = new RequestParams();
                params.put("user_id", userid);
                params.put("page", 1);
                params.put("rows", 6);
                postOrder("http://www.shop.example/finder/public/order/daiFaHuoA.do", params);
                break;
            case "等待收货":
                initOrder();
                params = new RequestParams();
                params.put("user_id", userid);
                params.put("page", 1);
                params.put("rows", 6);
                postOrder("http://www.shop.example/finder/public/order/daiShouHuoA.do", params);
                break;
            case "已完成订单":
                initOrder();
                params = new RequestParams();
                params.put("user_id", userid);
                params.put("page", 1);
                params.put("rows", 6);
                postOrder("http://www.shop.example/finder/public/order/wanChengA.do", params);
                break;
        }


    }

    private void shuaxin() {
        // The clock is turned into whole seconds as a string for DateUtils.timedate: for example,
        // 5000 ms becomes "5". The header label then shows that time.
        currentTimeS = System.currentTimeMillis();
        String timedate = DateUtils.timedate(currentTimeS / 1000 + "");
        startLabels.setPullLabel("上次刷新时间," + timedate);

        endLabels.setPullLabel("正在加载数据...");// 刚下拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载数据...");// 刷新时
        endLabels.setReleaseLabel("正在加载数据...");// 下来达到一定距离时，显示的提示
        // Refreshing always goes back to the first request: page 1 with 6 rows.
        page = 1;
        rows = 6;
        paramsQ.put("page", 1);
        paramsQ.put("rows", 6);
        // After the first postOrder, paramsQ and params are the same object, so this user_id lands
        // in the parameters actually sent.
        params.put("user_id", userid);
        Log.d("dddd", "shuaxin: " + paramsQ.toString());
        switch (stringExtra) {

            case "等待发货":

                // The adapter is told to setNull before the request, and the answer is then added
                // through addData, as on the first load.
                orderItemAdapter.setNull();
                postOrder("http://www.shop.example/finder/public/order/daiFaHuoA.do", paramsQ);
                break;
            case "等待收货":

                orderItemAdapter.setNull();
                postOrder("http://www.shop.example/finder/public/order/daiShouHuoA.do", paramsQ);
                break;
            case "已完成订单":

                orderItemAdapter.setNull();
                postOrder("http://www.shop.example/finder/public/order/wanChengA.do", paramsQ);
                break;

        }

    }

    private void jiazai() {
        // Both values grow by 6 on every pull-up. Starting from 1 and 6, the next request sends
        // page 7 and rows 12, then page 13 and rows 18.
        page = page + 6;
        rows = rows + 6;
        paramsQ.put("page", page);
        paramsQ.put("rows", rows);
        params.put("user_id", userid);
        switch (stringExtra) {

            case "等待发货":
                postOrder("http://www.shop.example/finder/public/order/daiFaHuoA.do", paramsQ);
                break;
            case "等待收货":
                postOrder("http://www.shop.example/finder/public/order/daiShouHuoA.do", paramsQ);
                break;
            case "已完成订单":
                postOrder("http://www.shop.example/finder/public/order/wanChengA.do", paramsQ);
                break;
        }

    }

    /**
     * Sets the texts of the top and bottom loading layouts. The proxies are kept in fields so that
     * shuaxin and setListorder can change them later.
     */
    public void initRefreshListView(PullToRefreshListView pullToRefresh) {
        currentTimeS = System.currentTimeMillis();
        // 获取到头部放大布局的实体类（用于动态的控制头部布局）
        startLabels = pullToRefresh.getLoadingLayoutProxy(true, false);
        String timedate = DateUtils.timedate(currentTimeS / 1000 + "");
        startLabels.setPullLabel("上次刷新时间," + timedate);// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("松开立即刷新");// 下来达到一定距离时，显示的提示

        endLabels = pullToRefresh.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在加载数据...");// 刚下拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载数据...");// 刷新时
        endLabels.setReleaseLabel("正在加载数据...");// 下来达到一定距离时，显示的提示

    }

    /**
     * Creates an empty order list and a new adapter over it, and registers this activity as the
     * adapter's listener. The item click handler does nothing.
     */
    private void initOrder() {

        listOrder = new ArrayList<>();
        orderItemAdapter = new OrderItemAdapter2(this, listOrder);
        list.setAdapter(orderItemAdapter);
        orderItemAdapter.setLintener(this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


    }

    //请求数据
    private void postOrder(String url, RequestParams params) {
        // Storing the argument in paramsQ is what makes later refreshes and loads modify this same
        // parameter object.
        paramsQ = params;
        // Only the JSONArray success overload is overridden, so orders are added only when the
        // body parses as a JSON array.
        HttpClient.getIntance().post(url, params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                Log.d("dddd", "onSuccess: " + response.toString());
                try {
                    setListorder(response);
                    // onRefreshComplete hides the loading indicator. It is skipped if setListorder
                    // throws JSONException.
                    list.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Toast.makeText(getApplicationContext(), "数据请求失败", Toast.LENGTH_SHORT).show();
                list.onRefreshComplete();
            }
        });

    }

    /**
     * Each array element is turned back into JSON text, parsed by Gson into a MyOrder2 and
     * appended to the adapter in array order.
     */
    private void setListorder(JSONArray response) throws JSONException {
        for (int i = 0; i < response.length(); i++) {
            JSONObject o = (JSONObject) response.get(i);
            MyOrder2 fundBean = new Gson().fromJson(o.toString(), MyOrder2.class);
            orderItemAdapter.addData(fundBean);

            // Fewer than 6 elements (the page size) marks the end by changing the footer labels.
            // An empty array skips the loop, so the labels stay unchanged.
            if (response.length() < 6) {
                endLabels.setPullLabel("已经全部加载完毕");
                endLabels.setRefreshingLabel("已经全部加载完毕");
                endLabels.setReleaseLabel("已经全部加载完毕");

            }
        }
    }

    @Override
    public void cancel(int position) {

    }

    /**
     * Posts the order id to faHuo.do and reads the rtn field of the JSON reply. "1" shows a
     * success toast and reloads page 1 through shuaxin, "0" shows a failure toast, and any other
     * value does nothing.
     */
    @Override
    public void goZhifu(String orid) {//确认发货
        RequestParams params = new RequestParams();
        params.put("or_id", orid);
        HttpClient.getIntance().post("http://www.shop.example/finder/public/order/faHuo.do", params, new JsonHttpResponseHandler() {

            private String code;

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // If rtn is missing, the JSONException is caught and code stays null, so
                    // neither branch below runs.
                    code = response.get("rtn").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("1".equals(code)) {
                    Toast.makeText(getApplicationContext(), "发货成功~", Toast.LENGTH_SHORT).show();
                    shuaxin();
                } else if ("0".equals(code)) {
                    Toast.makeText(getApplicationContext(), "发货失败~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
