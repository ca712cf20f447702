/*
 * Lists the categories of one shop, named by the "dp_name" extra, and opens the chosen one. The
 * name becomes the title and is posted to HttpAPI.FENLEISHOP. The JSON array reply is parsed into
 * FenleiBean objects, and each one's getSe sub-list is appended to categories, which ListAdapter3
 * shows. Tapping row i sends categories.get(i)'s FLE_ID and FLE_SML to Seek2Activity as cate_id
 * and cate_name.
 */
package com.example.administrator.jubai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.ListAdapter3;
import com.example.administrator.jubai.bean.FenleiBean;
import com.example.administrator.jubai.http.HttpAPI;
import com.example.administrator.jubai.http.HttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 店内搜索：按店铺名 "dp_name" 列出本店分类，点击进入该分类的商品
 */
public class SeekActivity extends AppCompatActivity {
    /**
     * The same list object is handed to the adapter, so a row index from a click points at the
     * item shown in that row.
     */
    private List<FenleiBean.SeBean> categories = new ArrayList<>();
    private ListView seekList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek);
        String dpName = getIntent().getStringExtra("dp_name");
        ((TextView) findViewById(R.id.seek_title)).setText(dpName);
        findViewById(R.id.seek_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        seekList = (ListView) findViewById(R.id.seek_list);
        // Set before any data arrives; until the reply comes the list has no rows to tap.
        seekList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SeekActivity.this, Seek2Activity.class);
                intent.putExtra("cate_id", categories.get(i).getFLE_ID());
                intent.putExtra("cate_name", categories.get(i).getFLE_SML());
                startActivity(intent);
            }
        });
        RequestParams params = new RequestParams();
        params.put("dp_name", dpName);
        HttpClient.getIntance().post(HttpAPI.FENLEISHOP, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                // A TypeToken carries the generic List<FenleiBean> type that Gson needs for an
                // array reply.
                List<FenleiBean> list = new Gson().fromJson(response.toString(), new TypeToken<List<FenleiBean>>() {
                }.getType());
                // Flattens the groups in order, e.g. groups with 3 and 2 entries give 5 rows, the
                // first group's 3 first.
                for (FenleiBean fenleiBean : list) {
                    categories.addAll(fenleiBean.getSe());
                }
                // The adapter is created once the list is filled.
                seekList.setAdapter(new ListAdapter3(SeekActivity.this, categories));
            }
        });
    }
}
