/*
 * Shows the logged-in user's money amount and links to a withdrawal-record list. onCreate inflates
 * the layout, binds the views, and attaches the back and record-list click handlers. It then reads
 * USER_ID from the private "user" preferences and posts it to the Money endpoint. The "rtn" value
 * of the JSON reply is written into fundsNum when the response arrives. The record row hands its
 * title to goodsglActivity.openRecy2.
 */
package com.example.administrator.jubai.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.http.HttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class FundsActivity extends AppCompatActivity {

    @Bind(R.id.xinjian_add_back)
    ImageButton xinjianAddBack;
    @Bind(R.id.xinjian)
    TextView xinjian;
    @Bind(R.id.fund_topBar)
    RelativeLayout fundTopBar;
    @Bind(R.id.funds_num)
    TextView fundsNum;
    @Bind(R.id.fund_addUp_iv)
    ImageView fundAddUpIv;
    @Bind(R.id.fund_addUp)
    RelativeLayout fundAddUp;
    @Bind(R.id.activity_funds)
    RelativeLayout activityFunds;
    private SharedPreferences preferences;
    private  String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds);
        // Must come after setContentView and before any bound field is used, since the fields stay
        // null until this call.
        ButterKnife.bind(this);

        xinjianAddBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /*提现*/
        fundAddUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is the title text for the opened list, here "withdrawal
                // records".
                goodsglActivity.openRecy2(FundsActivity.this,"提现记录");
            }
        });

        /*获取用户id*/
        preferences = getSharedPreferences("user",MODE_PRIVATE);
        // Null when the "user" preferences hold no USER_ID; the request below is built with
        // whatever value is found.
        userid = preferences.getString("USER_ID",null);
        /*金额数请求*/
        RequestParams params=new RequestParams();
        params.put("user_id",userid);
        // The post is asynchronous, so onCreate returns first and the amount appears only once the
        // reply comes back; only the JSONObject success callback is overridden, so a failed
        // request leaves fundsNum as the layout set it.
        HttpClient.getIntance().post("http://shop.example/finder/public/order/Money.do",params,new JsonHttpResponseHandler(){
            // If "rtn" is missing, the JSONException is caught and code stays null, so setText
            // below shows empty text.
            private  String code;
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // toString turns any JSON value into text, e.g. a numeric 250 becomes "250".
                    code = response.get("rtn").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                fundsNum.setText(code);
            }
        });

    }

}
