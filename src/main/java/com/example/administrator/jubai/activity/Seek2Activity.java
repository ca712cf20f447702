/*
 * Shows one category's goods in a pull-to-refresh grid, fetched from a server a page at a time.
 * onCreate reads the saved user and the category id and name from prefs and the intent, sets up
 * the loading labels and the adapter, then requests the first page. Pull-down clears the adapter
 * and fetches again, while pull-up asks for more. Each JSON array response is parsed with Gson
 * into goodsBean items, appended to the adapter and used to toggle an empty-result view, and both
 * success and failure end the refresh animation. Tapping an item opens Seek3Activity with it and
 * closes this screen.
 */
package com.example.administrator.jubai.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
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
import com.example.administrator.jubai.bean.goodsBean;
import com.example.administrator.jubai.http.HttpClient;
import com.example.administrator.jubai.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Seek2Activity extends AppCompatActivity {
    @Bind(R.id.showshangpin_ib)
    ImageButton showshangpinIb;
    @Bind(R.id.showshangpin_gai)
    TextView showshangpinGai;
    @Bind(R.id.showshangpin_rl1)
    RelativeLayout showshangpinRl1;
    @Bind(R.id.grid_photo)
    PullToRefreshGridView grid_photo;
    /**
     * Shown as the screen title.
     */
    private String cateName;
    CommonBaseAdapter<goodsBean> adapter;
    /**
     * Backing list handed to the adapter, and the item-click listener reads it by position.
     */
    List<goodsBean> listgv3;
    /**
     * Header labels (pull-down) and footer labels (pull-up), both set in initIndicator.
     */
    private ILoadingLayout startLabels;
    private ILoadingLayout endLabels;
    private SharedPreferences preferences;
    /**
     * ISUSE pref value, where "1" hides prices in convert. username is null when no user name is
     * saved.
     */
    private String isuse;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek2);
        // Must come before any bound view is used below, since the generated binder fills those
        // fields.
        ButterKnife.bind(this);
        // Both values are read once here, so convert keeps using what was saved when the screen
        // was created.
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        username = preferences.getString("USER_NAME", null);
        isuse = preferences.getString("ISUSE", null);
        //点击返回按钮
        showshangpinIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent in = getIntent();
        // cateId must be set before getData(1, 6) at the end of onCreate, since it is sent as
        // goods_fenlei.
        cateId = in.getStringExtra("cate_id");
        cateName = in.getStringExtra("cate_name");
        showshangpinGai.setText(cateName);

        // Labels and adapter are built before getData below, so the response handler finds
        // endLabels and adapter set.
        initIndicator(grid_photo);
        initViewGrid3();
        grid_photo.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                //下拉刷新
                shuaxin();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // 上拉加载更多
                Log.d("ddddd", "onPullUpToRefresh: +++++++++++");
                jiazai();
            }
        });
        getData(1, 6);
    }

    int page = 1;
    int rows = 6;
    /**
     * Selects the request kind, and only 0 is handled, so any other value makes refresh and
     * load-more do nothing.
     */
    int statue = 0;
    private String cateId;

    /**
     * The page and rows parameters shadow the fields, so callers decide what is sent.
     */
    private void getData(int page, int rows) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("rows", rows);
        params.put("goods_fenlei", cateId);
        HttpClient.getIntance().post("http://www.shop.example/finder/public/cart/display.do", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                // Items are added before the refresh animation ends.
                gson(response);
                grid_photo.onRefreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Toast.makeText(getApplicationContext(),"数据请求失败",Toast.LENGTH_SHORT).show();
                grid_photo.onRefreshComplete();
            }
        });
    }

    private long currentTimeS;

    /**
     * A page with fewer than 6 items means nothing is left, so a response of 4 items switches all
     * three footer labels to the finished text.
     */
    private void gson(JSONArray response) {
        Gson gson = new Gson();
        List<goodsBean> list = gson.fromJson(response.toString(), new TypeToken<List<goodsBean>>() {
        }.getType());
        if (list.size() < 6) {
            endLabels.setPullLabel("已经全部加载完毕");
            endLabels.setRefreshingLabel("已经全部加载完毕");
            endLabels.setReleaseLabel("已经全部加载完毕");
        }
        // Items are appended, so pages build up until shuaxin clears the adapter.
        adapter.addAll(list);
        // The empty view shows only when the adapter holds no items after this add.
        if (adapter.getmData().size() == 0) {
            wuJg.setVisibility(View.VISIBLE);
        } else {
            wuJg.setVisibility(View.GONE);
        }
    }

    private void shuaxin() {
        currentTimeS = System.currentTimeMillis();
        // The timestamp is passed in seconds as a string to DateUtils for the label.
        String timedate = DateUtils.timedate(String.valueOf(currentTimeS / 1000));
        startLabels.setPullLabel("上次刷新时间," + timedate);

        // Footer labels go back to the loading text that gson may have replaced.
        endLabels.setPullLabel("正在加载数据...");
        endLabels.setRefreshingLabel("正在加载数据...");
        endLabels.setReleaseLabel("正在加载数据...");
        page = 1;
        rows = 6;
        // Old items are cleared before the refetch, so the response replaces the grid rather than
        // extending it.
        adapter.setNull();
        switch (statue) {
            case 0:
                getData(1, 6);
                break;
        }
    }

    private void initViewGrid3() {
        listgv3 = new ArrayList<>();
        adapter = new CommonBaseAdapter<goodsBean>(Seek2Activity.this, listgv3, R.layout.city_grid1) {
            @Override
            protected void convert(CommonViewHolder holder, goodsBean cate) {
                holder.setImageURI(R.id.city_grid1_icon, "http://www.shop.example/", cate.getGOODS_LOGO())
                        .setTextView(R.id.city_grid1_title, cate.getGOODS_NAME());
                // The price is set only for a saved user whose ISUSE is not "1"; otherwise the
                // price text is left untouched.
                if (username != null && !"1".equals(isuse)) {
                    holder.setTextView(R.id.city_grid1_pic, "￥" + cate.getGOODS_PRICE());
                }
            }
        };
        grid_photo.setAdapter(adapter);
        grid_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // finish closes this screen, so going back from Seek3Activity skips it.
                Seek3Activity.openSeek3(getApplicationContext(), listgv3.get(position));
                finish();
            }
        });

    }

    private void jiazai() {
        switch (statue) {
            case 0:
                // Both values grow by 6 on each pull-up: from 1 and 6, the first load-more sends
                // page 7 and rows 12. shuaxin resets them to 1 and 6.
                page = page + 6;
                rows = rows + 6;
                getData(page, rows);
                System.out.println(page + "sssssssssssssssssssss" + rows);
                break;
        }
    }

    private void initIndicator(PullToRefreshGridView mPullRefreshListView) {
        currentTimeS = System.currentTimeMillis();
        // (true, false) gives the header proxy, and (false, true) below gives the footer proxy.
        startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        String timedate = DateUtils.timedate(String.valueOf(currentTimeS / 1000));
        startLabels.setPullLabel("上次刷新时间," + timedate);
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("松开立即刷新");
        endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在加载数据...");
        endLabels.setRefreshingLabel("正在加载数据...");
        endLabels.setReleaseLabel("正在加载数据...");
    }

    @OnClick(R.id.wu_go)
    public void onClick() {
        finish();
    }

    @Bind(R.id.wu_go)
    TextView wuGo;
    @Bind(R.id.wu_jg)
    LinearLayout wuJg;
}
