/*
 * Shows a pull-to-refresh grid of goods, filled either by a keyword search or by a chosen category
 * depending on which extra the launching intent carries. onCreate reads the extra, builds the
 * matching adapter and posts the first page request. The statue field records which path was
 * taken, so pull-down (shuaxin) and pull-up (jiazai) send the same kind of request again. Both
 * request paths share manParams, whose First and Second values carry the paging, and both parse
 * goodsBean lists with Gson before appending them to the adapter. Footer labels switch to an end
 * message once a page holds fewer than six goods.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.example.administrator.jubai.bean.fenleidabean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SouShowActivity extends AppCompatActivity {

    @Bind(R.id.good_topIv)
    ImageButton goodTopIv;
    @Bind(R.id.good_tabTv)
    TextView goodTabTv;
    @Bind(R.id.good_topBar)
    RelativeLayout goodTopBar;
    @Bind(R.id.good_gv)
    PullToRefreshGridView goodGv;
    @Bind(R.id.activity_sou_show)
    RelativeLayout activitySouShow;
    /**
     * Intent extra keys: SHOW carries a serialized category object and SHOWSOU carries a search
     * keyword string.
     */
    private static final String SHOW = "ShowGoodActivity";
    private static final String SHOWSOU = "SHOWSOU";
    List<goodsBean> souList;
    List<goodsBean> listgv3;
    private fenleidabean homeCate;
    CommonBaseAdapter<goodsBean> cateAdapter;
    CommonBaseAdapter<goodsBean> souAdapter;
    private String isuse;
    private String username;
    private String categoryCode;
    private long currentTimeS;
    private ILoadingLayout startLabels;
    private ILoadingLayout endLabels;
    /**
     * 0 for the search path and 1 for the category path; shuaxin and jiazai branch on it, and it
     * stays 0 if the intent carries neither extra.
     */
    int statue = 0;
    /**
     * Holds the RequestParams last passed to getSou or initData; refresh and load-more overwrite
     * its keys in place and send the same object again.
     */
    RequestParams manParams;
    private String stringExtra;
    /**
     * initData overwrites these scratch fields for every parsed item before copying them into a
     * map.
     */
    private String goodsid;
    private String goodsname;
    private String goodscode;
    private String goodsprice;
    private String goodsmodel;
    private String goodspinpai;
    private String goodsnumber;
    private String goods_logo;
    private String goods_logoa;
    private String goods_logob;
    private String goods_miaoshu;
    private SharedPreferences preferences;
    /**
     * Holds one map per item of the current response; initData empties it after each conversion so
     * the next page starts empty.
     */
    private List<Map<String,Object>> list2 = new ArrayList<>();
    // paging values sent with each request
    int First = 6;
    int Second=1;
    /**
     * FLAG_ACTIVITY_NEW_TASK lets these launchers start the activity from a context that is not an
     * Activity, such as the application context.
     */
    public static void openShowGood(Context context,fenleidabean home){
        Intent intent = new Intent(context,SouShowActivity.class);
        intent.putExtra(SHOW,home);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Does the same launch with a keyword string in place of a category, which selects the search
     * path in onCreate.
     */
    public static void openShowSou(Context context,String  home){
        Intent intent = new Intent(context,SouShowActivity.class);
        intent.putExtra(SHOWSOU,home);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sou_show);
        // Binding must come before the listener and adapter setup below, because that code
        // dereferences the bound fields.
        ButterKnife.bind(this);

        goodTopIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SouShowActivity.this.finish();
            }
        });
        // Null when the activity is started through openShowSou, so only the search branch runs;
        // if both extras are present, both branches run, and the category one, running second,
        // leaves statue at 1 and its adapter on the grid.
        homeCate = (fenleidabean) getIntent().getSerializableExtra(SHOW);
        preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Read once here; the adapters' convert methods use these two values to decide whether to
        // show prices.
        username=preferences.getString("USER_NAME", null);
        isuse=preferences.getString("ISUSE", null);
        manParams = new RequestParams();
        stringExtra = getIntent().getStringExtra(SHOWSOU);
        if(stringExtra != null){
            statue=0;
            RequestParams paramsSou=new RequestParams();
            paramsSou.put("Keyword",stringExtra);
            // The first page goes out as First=6, Second=1, the same values as the field defaults.
            paramsSou.put("First",6);
            paramsSou.put("Second", 1);
            goodTabTv.setText(stringExtra);
            // The list must exist before setSouAdapter hands it to the adapter.
            souList = new ArrayList<>();
            setSouAdapter();
            getSou(paramsSou);
        }
        if(homeCate != null){
            statue=1;
            // map the category label to the keyword the server expects
            if(homeCate.getZD_TEXT().equals("文具")){
                categoryCode="1";
            }else if(homeCate.getZD_TEXT().equals("体育")){
                categoryCode="2";
            }else if(homeCate.getZD_TEXT().equals("食品")){
                categoryCode="3";
            }else if(homeCate.getZD_TEXT().equals("玩具")){
                categoryCode="4";
            }else if(homeCate.getZD_TEXT().equals("箱包")){
                categoryCode="5";
            }else if(homeCate.getZD_TEXT().equals("工艺品")){
                categoryCode="6";
            }else if(homeCate.getZD_TEXT().equals("日用品")){
                categoryCode="7";
            }else if(homeCate.getZD_TEXT().equals("数码")){
                categoryCode="8";
            }
            // If the label matches none of the eight, categoryCode stays null and is sent as the
            // keyword.
            RequestParams paramTab2=new RequestParams();
            paramTab2.put("Keyword",categoryCode);
            paramTab2.put("First",6);
            paramTab2.put("Second", 1);
            listgv3 = new ArrayList<>();
            goodTabTv.setText(homeCate.getZD_TEXT());
            initGrid();
            initData(paramTab2);
        }


        // Sets up the header and footer labels that the response handlers and refresh methods
        // later change through startLabels and endLabels.
        initIndicator(goodGv);
        // OnRefreshListener2 handles the two gestures separately: pulling down restarts from the
        // first page, and pulling up fetches the next one.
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
     * Builds the category adapter over listgv3; each cell shows the logo loaded against the site
     * root and the name, and shows the price only for a logged-in user whose ISUSE value is not
     * "1".
     */
    private void initGrid() {
        cateAdapter = new CommonBaseAdapter<goodsBean>(this,listgv3, R.layout.city_grid1) {
            @Override
            protected void convert(CommonViewHolder viewHolder, goodsBean cate) {
                viewHolder
                        .setImageURI(R.id.city_grid1_icon, "http://www.shop.example/", cate.getGOODS_LOGO())
                        .setTextView(R.id.city_grid1_title, cate.getGOODS_NAME());
                if (username != null && !"1".equals(isuse)) {
                    viewHolder
                            .setTextView(R.id.city_grid1_pic,"￥"+cate.getGOODS_PRICE());
                }
            }
        };
        goodGv.setAdapter(cateAdapter);
        goodGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position is looked up in listgv3, the list the adapter was created
                // with, and that goods bean is passed to Seek3Activity.
                Seek3Activity.openSeek3(getApplicationContext(),listgv3.get(i));
            }
        });
    }

    /**
     * Posts a category page request and stores the params in manParams so that later refreshes
     * reuse them.
     */
    private void initData(RequestParams paramTab2) {
        manParams=paramTab2;
        HttpClient.getIntance().post("http://www.shop.example/finder/public/shouye/zhuYe.do", paramTab2, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                // The response is an array of objects, each holding a data array of goods; the
                // goods from all of them are flattened into list2.
                for (int i=0;i<response.length();i++){
                    try {
                        JSONObject liss = response.getJSONObject(i);
                        JSONArray js = (JSONArray) liss.get("data");
                        for (int j=0;j<js.length();j++){
                            Map<String,Object> map=new HashMap<>();
                            JSONObject liss1 = js.getJSONObject(j);
                            // Each field is read with get, so a missing key throws JSONException,
                            // which drops the rest of that outer object's items while the outer
                            // loop carries on.
                            goodsid = liss1.get("GOODS_ID").toString();
                            goodsname = liss1.get("GOODS_NAME").toString();
                            goodscode = liss1.get("GOODS_CODE").toString();
                            goodsprice = liss1.get("GOODS_PRICE").toString();
                            goodsmodel = liss1.get("GOODS_MODEL").toString();
                            goodspinpai = liss1.get("GOODS_PINPAI").toString();
                            goodsnumber = liss1.get("GOODS_NUMBER").toString();
                            goods_logo = liss1.get("GOODS_LOGO").toString();
                            goods_logoa = liss1.get("GOODS_LOGOA").toString();
                            goods_logob = liss1.get("GOODS_LOGOB").toString();
                            goods_miaoshu = liss1.get("GOODS_MIAOSHU").toString();

                            map.put("GOODS_ID",goodsid);
                            map.put("GOODS_NAME",goodsname);
                            map.put("GOODS_CODE",goodscode);
                            map.put("GOODS_PRICE",goodsprice);
                            map.put("GOODS_MODEL",goodsmodel);
                            map.put("GOODS_PINPAI",goodspinpai);
                            map.put("GOODS_NUMBER",goodsnumber);
                            map.put("GOODS_LOGO",goods_logo);
                            map.put("GOODS_LOGOA",goods_logoa);
                            map.put("GOODS_LOGOB",goods_logob);
                            map.put("GOODS_MIAOSHU",goods_miaoshu);

                            list2.add(map);
                            System.out.println(map+"[][]"+list2+"");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Converting the maps back to JSON lets Gson build goodsBean objects from the same
                // keys; list2 is cleared right after so the next response does not repeat these
                // items.
                JSONArray ll2=new JSONArray(list2);
                list2.clear();
                List<goodsBean> cateList = new Gson().fromJson(ll2.toString(), new TypeToken<List<goodsBean>>() {
                }.getType());
                cateAdapter.addAll(cateList);
                goodGv.onRefreshComplete();
                // A page of fewer than 6 is taken as the last: for example, 4 goods switches all
                // three footer labels to the end message, and shuaxin later resets them.
                if (cateList.size() < 6) {
                    endLabels.setPullLabel("已经全部加载完毕");
                    endLabels.setRefreshingLabel("已经全部加载完毕");
                    endLabels.setReleaseLabel("已经全部加载完毕");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Toast.makeText(getApplicationContext(),"数据请求失败",Toast.LENGTH_SHORT).show();
                // Ending the refresh on failure, as on success, returns the grid from its
                // refreshing state.
                goodGv.onRefreshComplete();
            }
        });
    }

    /**
     * Search counterpart of initData: the response array maps straight onto goodsBean with Gson,
     * with no nested data arrays.
     */
    private void getSou(RequestParams paramsSou){
        manParams=paramsSou;
        HttpClient.getIntance().post("http://www.shop.example/finder/public/address/qureygoods.do", paramsSou, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                List<goodsBean> souL = new Gson().fromJson(response.toString(), new TypeToken<List<goodsBean>>() {
                }.getType());
                souAdapter.addAll(souL);
                goodGv.onRefreshComplete();
                // A page of fewer than 6 goods is the last.
                if (souL.size() < 6) {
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

    /**
     * Uses the same cell layout and price rule as initGrid, over souList for search results.
     */
    private void setSouAdapter() {
        souAdapter = new CommonBaseAdapter<goodsBean>(this,souList, R.layout.city_grid1) {
             @Override
            protected void convert(CommonViewHolder viewHolder, goodsBean cate) {
                viewHolder
                        .setImageURI(R.id.city_grid1_icon,"http://www.shop.example/",cate.getGOODS_LOGO())
                        .setTextView(R.id.city_grid1_title,cate.getGOODS_NAME());
                if (username!=null&&!"1".equals(isuse)) {
                    viewHolder
                            .setTextView(R.id.city_grid1_pic, "￥"+cate.getGOODS_PRICE());
                }
            }

        };

        //设置Adapter
        goodGv.setAdapter(souAdapter);
        goodGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Looks up the clicked position in souList, the list this adapter was built on.
                Seek3Activity.openSeek3(getApplicationContext(),  souList.get(i));
            }
        });
    }

    /**
     * getLoadingLayoutProxy(true,false) reaches only the header shown when pulling down, and
     * (false,true) only the footer shown when pulling up, so the two label sets are set
     * independently.
     */
    private void initIndicator(PullToRefreshGridView mPullRefreshListView) {
        currentTimeS = System.currentTimeMillis();
        startLabels = mPullRefreshListView.getLoadingLayoutProxy(true,false);
        // The timestamp is divided by 1000 before formatting, so DateUtils.timedate receives
        // seconds as a string.
        String date = DateUtils.timedate(String.valueOf(currentTimeS / 1000));
        startLabels.setPullLabel("上次刷新时间," + date);
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("松开立即刷新");
        endLabels = mPullRefreshListView.getLoadingLayoutProxy(false,true);
        endLabels.setPullLabel("正在加载数据...");
        endLabels.setRefreshingLabel("正在加载数据...");
        endLabels.setReleaseLabel("正在加载数据...");
    }
    /**
     * Restarts from the first page: it resets the paging to 6 and 1, restores the footer's loading
     * text in case a short page replaced it, calls setNull on the current adapter, and fetches
     * again with the stored keyword or category code.
     */
    private void shuaxin(){
        currentTimeS = System.currentTimeMillis();
        String Date = DateUtils.timedate(String.valueOf(currentTimeS / 1000));
        startLabels.setPullLabel("上次刷新时间," + Date);
        endLabels.setPullLabel("正在加载数据...");
        endLabels.setRefreshingLabel("正在加载数据...");
        endLabels.setReleaseLabel("正在加载数据...");

        First=6;
        Second=1;
        if(statue==0){
            manParams.put("Keyword",stringExtra);
            manParams.put("First",6);
            manParams.put("Second", 1);
            souAdapter.setNull();
            getSou(manParams);
        }else if(statue==1){
            manParams.put("Keyword",categoryCode);
            manParams.put("First",6);
            manParams.put("Second", 1);
            cateAdapter.setNull();
            System.out.println(manParams+"");
            initData(manParams);
        }
    }
    /**
     * Asks for the next page by adding 6 to both paging values before reusing manParams: the first
     * pull-up sends First=12, Second=7, and the next sends First=18, Second=13. The adapter is not
     * reset, so the new goods go through addAll after those already shown.
     */
    private void jiazai(){
        First=First+6;
        Second=Second+6;

        if(statue==0){
            manParams.put("Keyword",stringExtra);
            manParams.put("First",First);
            manParams.put("Second", Second);
            getSou(manParams);
        }else if(statue==1){
            manParams.put("Keyword",categoryCode);
            manParams.put("First",First);
            manParams.put("Second", Second);
            System.out.println(manParams+"");
            initData(manParams);
        }
    }
}
