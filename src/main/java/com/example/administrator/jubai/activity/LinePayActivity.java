/*
 * Shows an order's total, goods names and number, and asks the server to mark it paid. Both
 * openLinePay entries go through open, which packs four string extras. KEY holds the request
 * parameter name ("order" for a new order, "jo_id" for a listed one), and NUMBER holds its value.
 * onCreate reads the extras back for display. The pay button posts the single pair {KEY: NUMBER}
 * to HttpAPI.DDCGZF and reads "rtn" from the reply.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.bean.MyOrder;
import com.example.administrator.jubai.http.HttpAPI;
import com.example.administrator.jubai.http.HttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 在线支付：新下的订单按订单号 "order" 支付，待付款列表里的订单按 "jo_id" 支付
 */
public class LinePayActivity extends AppCompatActivity {
    /**
     * Extra names shared by open, which writes them, and onCreate, which reads them.
     */
    private static final String MONEY = "money";
    private static final String NAMES = "names";
    private static final String KEY = "key";
    private static final String NUMBER = "number";

    /**
     * The amount is turned into text with String.valueOf, e.g. 12.5 becomes "12.5" and 10 becomes
     * "10.0", shown as "￥10.0".
     */
    public static void openLinePay(Context ctx, double money, String names, String orderNo) {
        open(ctx, String.valueOf(money), names, "order", orderNo);
    }

    /**
     * Goods names are joined with commas, e.g. two goods "A" and "B" give "A,B"; an order with no
     * goods gives an empty string.
     */
    public static void openLinePay(Context ctx, MyOrder order) {
        List<String> names = new ArrayList<>();
        for (MyOrder.DaBean da : order.getDa()) {
            names.add(da.getGOODS_NAME());
        }
        open(ctx, order.getMoney(), TextUtils.join(",", names), "jo_id", order.getJo_id());
    }

    /**
     * Every extra is a String, so onCreate reads them all with getStringExtra.
     */
    private static void open(Context ctx, String money, String names, String key, String number) {
        Intent intent = new Intent(ctx, LinePayActivity.class);
        intent.putExtra(MONEY, money);
        intent.putExtra(NAMES, names);
        intent.putExtra(KEY, key);
        intent.putExtra(NUMBER, number);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_pay);
        // Final so the pay listener can read KEY and NUMBER from it when tapped.
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.pay_money)).setText("￥" + intent.getStringExtra(MONEY));
        ((TextView) findViewById(R.id.pay_names)).setText(intent.getStringExtra(NAMES));
        ((TextView) findViewById(R.id.pay_number)).setText("订单号：" + intent.getStringExtra(NUMBER));
        findViewById(R.id.pay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = new RequestParams();
                // E.g. a listed order with jo_id "17" posts jo_id=17; a new order posts order=<its
                // number>.
                params.put(intent.getStringExtra(KEY), intent.getStringExtra(NUMBER));
                HttpClient.getIntance().post(HttpAPI.DDCGZF, params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // optString gives "" when rtn is absent, so such a reply counts as a
                        // failure.
                        if ("1".equals(response.optString("rtn"))) {
                            Toast.makeText(getApplicationContext(), "支付成功~", Toast.LENGTH_SHORT).show();
                            // Only a successful payment closes the screen; after a failure the
                            // user can tap pay again.
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "支付失败~", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
