/*
 * Shows shops in a pull-to-refresh grid and loads them in blocks over HTTP. onCreateView binds the
 * grid and sets the header and footer labels. On first creation only, it also builds the list and
 * adapter and asks for page 1 with 6 rows. Pulling down calls shuaxin, which clears the adapter
 * and reloads from the start; pulling up calls jiazai, which grows the page and rows fields by 6
 * and requests again. fujin parses each array element with Gson into the adapter and ends the
 * pull.
 */
package com.example.administrator.jubai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.activity.ShowShopActivity;
import com.example.administrator.jubai.adapter.CommonBaseAdapter;
import com.example.administrator.jubai.adapter.CommonViewHolder;
import com.example.administrator.jubai.bean.FuJInBean;
import com.example.administrator.jubai.http.HttpClient;
import com.example.administrator.jubai.util.DateUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFragment extends Fragment {


    @Bind(R.id.shop_gv)
    PullToRefreshGridView shopGv;
    /**
     * Created once, together with the adapter. A non-null list on a later onCreateView means the
     * adapter already holds rows and only needs to be reattached.
     */
    List<FuJInBean> listgv2;
    CommonBaseAdapter<FuJInBean> adapter;
    RequestParams manParams;
    /**
     * Time of the last refresh in milliseconds, set by initIndicator and shown in the header's
     * pull label.
     */
    private long currentTimeS;
    private ILoadingLayout startLabels;
    /**
     * Values for the next load-more request. They start at 1 and 6, and both grow by 6 on each
     * pull-up.
     */
    private int page=1;
    private int rows = 6;
    private ILoadingLayout endLabels;

    public ShopFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop, container, false);

        ButterKnife.bind(this, view);

        manParams = new RequestParams();
        shopGv.setFocusable(false);

        initIndicator(shopGv);

        // Only the first view builds the adapter and sends the first request, which uses the same
        // values the page and rows fields start with.
        if(listgv2 == null){
            listgv2 = new ArrayList<>();
            adapter = new CommonBaseAdapter<FuJInBean>(getContext(),listgv2,R.layout.city_grid1) {
                @Override
                protected void convert(CommonViewHolder holder, FuJInBean cate) {
                    holder.setImageURI(R.id.city_grid1_icon,"http://www.app-server.example/",cate.getDP_LOGO());
                    holder.setTextView(R.id.city_grid1_title,cate.getDP_DNAME());
                    holder.setTextView(R.id.city_grid1_pic,cate.getDP_ADDRESS());
                }
            };

            currentTimeS = System.currentTimeMillis();
            fujin(1,6);
        }else {
            initViewGrid2();
        }

        // Runs on both paths, so the grid has the adapter and item listener before the view is
        // returned. On a recreated view this repeats the call made in the else branch.
        initViewGrid2();


        // Pulling down restarts from page 1; pulling up requests the next block.
        shopGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                Log.d("vvvvvvvvv", "onPullDownToRefresh: 1111");
                shuaxin();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                Log.d("vvvvvvvvv", "onPullDownToRefresh: 222222");
                jiazai();
            }
        });



        return view;
    }

    /**
     * The header's pull label carries the refresh time, passed to DateUtils.timedate as whole
     * seconds. All three footer labels get one shared text, which replaces the all-loaded text
     * that fujin sets on an empty reply.
     */
    private void initIndicator(PullToRefreshGridView mPullRefreshListView) {
        currentTimeS = System.currentTimeMillis();
        startLabels = mPullRefreshListView.getLoadingLayoutProxy(true, false);
        String timedate = DateUtils.timedate(String.valueOf(currentTimeS/1000));
        startLabels.setPullLabel("上次刷新时间,"+timedate);
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("松开立即刷新");

        endLabels = mPullRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("正在加载数据...");
        endLabels.setRefreshingLabel("正在加载数据...");
        endLabels.setReleaseLabel("正在加载数据...");
    }

    private void initViewGrid2() {
        {
            shopGv.setAdapter(adapter);

            shopGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Items are read from the adapter's own data, so the tapped position matches
                    // what the adapter shows.
                    ShowShopActivity.openShowShop(getContext(),adapter.getmData().get(i));

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }



    /**
     * The arguments are sent as the form values page and rows; the method reads neither field.
     */
    private void fujin(final int page,final int rows) {


        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("rows",rows);
        System.out.println(page+"9999"+rows);
        Log.d("vvvvvvvvvvvv", "fujin: "+params.toString());
        HttpClient.getIntance().post("http://www.app-server.example/finder/public/yonghu/image.do", params, new JsonHttpResponseHandler() {


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);

                // An empty array relabels the footer with the all-loaded text and ends the pull.
                // Nothing is added.
                if(response.length()==0){
                    shopGv.onRefreshComplete();
                    endLabels.setPullLabel("已经全部加载完毕");
                    endLabels.setRefreshingLabel("已经全部加载完毕");
                    endLabels.setReleaseLabel("已经全部加载完毕");
                }else {
                    JSONObject o = null;
                    // Each parsed bean is appended through addData, and onRefreshComplete ends the
                    // pull indicator. An element that throws JSONException is skipped.
                    for (int i=0;i<response.length();i++){
                        try {
                            o = (JSONObject) response.get(i);
                            Gson gson = new Gson();
                            FuJInBean fuJInBean = gson.fromJson(o.toString(),FuJInBean.class);
                            adapter.addData(fuJInBean);
                            shopGv.onRefreshComplete();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Ends the pull so the indicator stops, then shows a short toast.
                shopGv.onRefreshComplete();
                Toast.makeText(getContext(),"数据请求失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * This reloads with page 1 and rows 6 after adapter.setNull(). initIndicator sets the header's
     * refresh time and puts the footer labels back; the page and rows fields are reset so the next
     * load-more asks for 7 to 12 again.
     */
    private void shuaxin() {
            initIndicator(shopGv);
            adapter.setNull();
            page = 1;
            rows = 6;
            fujin(1,6);
    }


    private void jiazai() {
        // Starting from 1 and 6, successive pull-ups send (7, 12), then (13, 18), then (19, 24),
        // until shuaxin resets both values.
        page = page+6;
        rows = rows + 6;
        fujin(page,rows);
        System.out.println(page+"sssssssssssssssssssss"+rows);
    }
}
