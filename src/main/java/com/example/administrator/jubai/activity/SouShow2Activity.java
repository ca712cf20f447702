/*
 * Result screen for a keyword search: it posts the keyword to a shop query endpoint and shows the
 * returned shops in a pull-to-refresh grid, appending pages as the user pulls up. onCreate reads
 * the keyword from the "home" extra, builds the adapter, issues the first request, then sets up
 * the refresh labels and the pull listener. Pull down runs shuaxin, which resets the paging
 * counters, empties the adapter and requests again. Pull up runs jiazai, which advances the
 * counters and requests the next page. Every request goes through getSou, which stores the params
 * it sends in manParams2 so later pulls reuse that same object.
 */
package com.example.administrator.jubai.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.CommonBaseAdapter;
import com.example.administrator.jubai.adapter.CommonViewHolder;
import com.example.administrator.jubai.bean.FuJInBean;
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

public class SouShow2Activity extends AppCompatActivity{
    @Bind(R.id.good_topIv)
    ImageButton goodTopIv;
    @Bind(R.id.good_tabTv)
    TextView goodTabTv;
    @Bind(R.id.good_topBar)
    RelativeLayout goodTopBar;
    @Bind(R.id.good_gv)
    PullToRefreshGridView goodGv;
    List<FuJInBean> souList;
    CommonBaseAdapter<FuJInBean> souAdapter;
    private long currentTimeS;
    private static final String SHOWSOU2 = "SHOWSOU";
    private String stringExtra;
    /**
     * Holds the last parameter set sent by getSou; shuaxin and jiazai overwrite its entries in
     * place and send it again.
     */
    RequestParams manParams2;
    /**
     * Paging counters sent as First and Second; they start at 6 and 1, and each pull up adds 6 to
     * both.
     */
    int First = 6;
    int  Second = 1;
    private ILoadingLayout startLabels;
    private ILoadingLayout endLabels;
    @Bind(R.id.activity_sou_show2)
    RelativeLayout activitySouShow2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sou_show2);
        ButterKnife.bind(this);
        goodTopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stringExtra = getIntent().getStringExtra("home");
        manParams2 = new RequestParams();
        // The adapter, souList and the first request are only set up when the keyword extra is
        // present.
        if(stringExtra!=null) {
            RequestParams params = new RequestParams();

            params.put("Keyword",stringExtra);
            params.put("First",6);
            params.put("Second",1);
            goodTabTv.setText(stringExtra);
            souList = new ArrayList<>();
            setSouAdapter();
            getSou(params);
        }
        initIndicator(goodGv);
        goodGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                shuaxin();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                jiazai();
            }
        });
    }

    /**
     * Results are appended to the adapter. A page with fewer than 6 items switches the footer
     * labels to say everything has been loaded. Only a JSON array response is handled.
     */
    private void getSou(RequestParams params) {
        manParams2 = params;
        HttpClient.getIntance().post("http://shop.example/finder/public/address/qureyshop.do", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                Gson gson = new Gson();

                // Gson maps each array element to a FuJInBean. addAll appends, so earlier pages
                // stay in the grid unless shuaxin has emptied it first.
                List<FuJInBean> list = gson.fromJson(response.toString(), new TypeToken<List<FuJInBean>>() {
                }.getType());
                souAdapter.addAll(list);
                // The pull indicator is ended on both success and failure, so the grid can be
                // pulled again.
                goodGv.onRefreshComplete();
                // A full page holds 6 items, so a response of 4 shops is treated as the last page.
                if (list.size() < 6) {
                    endLabels.setPullLabel("已经全部加载完毕");
                    endLabels.setRefreshingLabel("已经全部加载完毕");
                    endLabels.setReleaseLabel("已经全部加载完毕");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Toast.makeText(getApplicationContext(),"数据请求失败",Toast.LENGTH_SHORT).show();
                goodGv.onRefreshComplete();
            }
        });
    }

    private void setSouAdapter() {
        souAdapter = new CommonBaseAdapter<FuJInBean>(this, souList, R.layout.city_grid1) {
            @Override
            protected void convert(CommonViewHolder viewHolder, FuJInBean cate) {
                // The icon is loaded from the host base plus DP_LOGO, the title is DP_DNAME, and
                // the address is shown in city_grid1_pic.
                viewHolder.setImageURI(R.id.city_grid1_icon, "http://shop.example/",cate.getDP_LOGO()).
                        setTextView(R.id.city_grid1_title, cate.getDP_DNAME());
                viewHolder.setTextView(R.id.city_grid1_pic,cate.getDP_ADDRESS());
            }
        };
        goodGv.setAdapter(souAdapter);
        goodGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped shop from the adapter's own data list, so the position matches
                // items appended across pages.
                ShowShopActivity.openShowShop(SouShow2Activity.this,souAdapter.getmData().get(position));
            }
        });
    }

    private void initIndicator(PullToRefreshGridView mPullRefreshListView) {
        // currentTimeS is in milliseconds; dividing by 1000 passes whole seconds to
        // DateUtils.timedate, so 5,250 ms becomes "5".
        currentTimeS = System.currentTimeMillis();
        // This proxy covers only the pull-down header labels; endLabels below is the pull-up
        // footer proxy, which getSou may later switch to the all-loaded text.
        startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        String timedate = DateUtils.timedate(String.valueOf(currentTimeS / 1000));
        startLabels.setPullLabel("上次刷新时间," + timedate);// 刚下来时显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时显示的提示
        startLabels.setReleaseLabel("松开立即刷新");// 下在下到一定的临界点时显示的提示

        // 上拉加载
        endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在加载数据...");// 刚下来时显示的提示
        endLabels.setRefreshingLabel("正在加载数据...");// 刷新时显示的提示
        endLabels.setReleaseLabel("正在加载数据...");// 下在下到一定的临界点时显示的提示
    }

    private void shuaxin() {
        currentTimeS = System.currentTimeMillis();
        String timedate = DateUtils.timedate(String.valueOf(currentTimeS / 1000));
        startLabels.setPullLabel("上次刷新时间," + timedate);
        // Restores the footer labels that getSou may have replaced after a short page, since a
        // refresh starts paging over.
        endLabels.setPullLabel("正在加载数据...");// 刚下来时显示的提示
        endLabels.setRefreshingLabel("正在加载数据...");// 刷新时显示的提示
        endLabels.setReleaseLabel("正在加载数据...");// 下在下到一定的临界点时显示的提示
        First=6;
        Second=1;
        manParams2.put("Keyword", stringExtra);
        manParams2.put("First",6);
        manParams2.put("Second",1);
        // The adapter is emptied before the request, so the refreshed first page replaces the old
        // items instead of following them.
        souAdapter.setNull();
        getSou(manParams2);
    }
    private void jiazai() {
        // Trace: after the first page First=6 and Second=1; the first pull up sends 12 and 7, the
        // next sends 18 and 13.
        First=First+6;
        Second=Second+6;
        manParams2.put("Keyword", stringExtra);
        manParams2.put("First",First);
        manParams2.put("Second", Second);
        getSou(manParams2);
    }
}
