/*
 * Loads a list for the stored user id from the server and shows it in a ListView through
 * ListpayAdapter. The request is sent once in onCreate, and the adapter is built only when the
 * response arrives. The back image closes the screen.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.ListpayAdapter;
import com.example.administrator.jubai.bean.yhqbean;
import com.example.administrator.jubai.http.HttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONArray;

public class MyActivity extends AppCompatActivity {
    private ListpayAdapter adapter1;
    private ListView list2;
    private ImageView goodsguanli__ib2;
    private SharedPreferences preferences;
    private String user_id2;
    private String user_id;
    private List<yhqbean> yhqbean,homeCates;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Read from the "user" prefs; if nothing is stored, null is sent as user_id.
        user_id2 = preferences.getString("USER_ID",null);
        list2 = (ListView)findViewById(R.id.list2);
        goodsguanli__ib2 = (ImageView)findViewById(R.id.goodsguanli__ib2);
        goodsguanli__ib2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyActivity.this.finish();
            }
        });
        // The single form parameter sent with the POST.
        RequestParams params = new RequestParams();
        params.put("user_id",user_id2);

        // Only the JSONArray form of onSuccess is overridden, so a JSON object reply or a failure
        // leaves the list without an adapter.
        HttpClient.getIntance().post("http://shop.example/finder/public/order/youHui.do",params,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                System.out.println(response.toString()+user_id2);
                Gson gson = new Gson();
                // Gson maps each array element to a yhqbean by field name; the adapter is replaced
                // on every successful reply.
                yhqbean = gson.fromJson(response.toString(), new TypeToken<List<yhqbean>>(){}.getType());
                adapter1 = new ListpayAdapter(MyActivity.this,yhqbean);
                list2.setAdapter(adapter1);
            }
        });

    }
}
