/*
 * Builds the home screen: a two-image banner, a category grid, a grid of shops fetched over HTTP,
 * a search entry and a city picker. onCreateView binds the views and fills the banner. It then
 * either requests the grid data or, when the fragment still holds lists from an earlier view,
 * binds them straight to the grids. Gson turns each JSON array element into a bean, and
 * initViewGrid and initViewGrid2 show the beans; taps open the category or shop screens.
 * onDestroyView unbinds the views, so replies that arrive later meet null grid fields.
 */
package com.example.administrator.jubai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.activity.ShowShopActivity;
import com.example.administrator.jubai.activity.SouActivity;
import com.example.administrator.jubai.activity.SouShowActivity;
import com.example.administrator.jubai.adapter.CateGridViewAdapter;
import com.example.administrator.jubai.adapter.CommonBaseAdapter;
import com.example.administrator.jubai.adapter.CommonViewHolder;
import com.example.administrator.jubai.bean.BannerModel;
import com.example.administrator.jubai.bean.FuJInBean;
import com.example.administrator.jubai.bean.fenleidabean;
import com.example.administrator.jubai.http.HttpClient;
import com.example.administrator.jubai.listener.HomeClikeListener;
import com.example.administrator.jubai.view.Automatic_display_pictures_Activity;
import com.example.administrator.jubai.view.MyGridView;
import com.example.administrator.jubai.view.MyScrollView;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.zaaach.citypicker.CityPickerActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomeFragment extends Fragment {

    @Bind(R.id.home_scroll)
    MyScrollView homeScroll;
    HomeClikeListener listener;
    @Bind(R.id.home_sou)
    TextView homeSou;
    @Bind(R.id.home_gv)
    MyGridView homeGv;
    @Bind(R.id.R_layout)
    RelativeLayout RLayout;
    @Bind(R.id.toolbar)
    RelativeLayout toolbar;
    @Bind(R.id.container)
    RelativeLayout container;
    @Bind(R.id.home_city)
    TextView homeCity;
    @Bind(R.id.home_gv2)
    MyGridView homeGv2;
    /**
     * Categories from the last successful reply. The field stays null until setGv1 runs, and null
     * is what makes onCreateView request them.
     */
    List<fenleidabean> homeCates ;

    /**
     * Shops for the second grid. Null means they were never requested or the last request failed.
     * A non-null list is rebound instead of fetched again.
     */
    List<FuJInBean> listgv2 ;
    private View view;
    private CateGridViewAdapter viewAdapter;
    private LinearLayout banner;
    /**
     * Recreated in every onCreateView, so getBanner starts from an empty list and ends with
     * exactly two entries.
     */
    private List<BannerModel> list ;


    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home,container,false);
        ButterKnife.bind(this, view);
        // The search label opens SouActivity with no extras.
        homeSou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SouActivity.class));
            }
        });
        list = new ArrayList<>();
        banner = (LinearLayout)view.findViewById(R.id.banner);
        getBanner();
        // Category data outlives the view, so a recreated view skips the request and binds the
        // cached list.
        if(homeCates == null){
            getGV1Data();
        }else {
            initViewGrid();
        }



        // The list is created before fujin so that the success callback has a list to append to.
        if(listgv2 == null){
            listgv2 = new ArrayList<>();
            fujin();
        }else {
            initViewGrid2();
        }


        return view;
    }

    /*添加轮播板*/
    private void getBanner() {

        // Two drawables give two BannerModel entries, added in array order.
        int banners [] = {R.drawable.banner1,R.drawable.banner3};

        for(int i = 0;i<banners.length;i++){
            BannerModel model  = new  BannerModel();
            model.pic = banners[i];
            list.add(model);
        }

        Automatic_display_pictures_Activity bnnerView = new Automatic_display_pictures_Activity(getActivity(), list,true,getActivity());
        View bannerRoot = bnnerView.getView();

        // The helper builds the banner from the list, and its root view is appended to the banner
        // LinearLayout.
        banner.addView(bannerRoot);
    }


    /*附近*/
    private void fujin() {
        // Posts with no parameters. Only a JSON array reply reaches this onSuccess overload.
        HttpClient.getIntance().post("http://www.app-server.example/finder/public/shouye/zhanShi.do", null, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                JSONObject o = null;
                // Each element is turned back into text and parsed by Gson into a FuJInBean. An
                // element that throws JSONException is skipped and the rest still load, so three
                // elements with one bad one give two shops.
                for (int i=0;i<response.length();i++){
                    try {
                        o = (JSONObject) response.get(i);
                        Gson gson = new Gson();
                        FuJInBean fuJInBean = gson.fromJson(o.toString(),FuJInBean.class);
                        listgv2.add(fuJInBean);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The grid is bound once, after all elements have been appended.
                initViewGrid2();



            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // No shops came, so the next onCreateView asks again.
                listgv2 = null;
            }
        });
    }


    private void initViewGrid2() {
        // homeGv2 is null after onDestroyView unbinds it, so a reply that arrives late only fills
        // listgv2.
        if(homeGv2 != null){
            homeGv2.setAdapter(new CommonBaseAdapter<FuJInBean>(getContext(),listgv2,R.layout.city_grid1) {
                @Override
                protected void convert(CommonViewHolder holder, FuJInBean cate) {
                    // The logo path from the bean is joined to the server base; the shop name and
                    // address fill the two text views.
                    holder.setImageURI(R.id.city_grid1_icon,"http://www.app-server.example/",cate.getDP_LOGO());
                    holder.setTextView(R.id.city_grid1_title,cate.getDP_DNAME());
                    holder.setTextView(R.id.city_grid1_pic,cate.getDP_ADDRESS());
                }
            });

            homeGv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes listgv2 directly because the adapter was built on that
                    // same list.
                    ShowShopActivity.openShowShop(getContext(),listgv2.get(i));
                }
            });
        }


    }

    private void getGV1Data() {
        String url = "http://www.app-server.example/finder/public/address/querybigclassification.do";
        // Uses post1 and sets no failure handler, so after an error homeCates stays null and the
        // next onCreateView asks again.
        HttpClient.getIntance().post1(url,null,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    setGv1(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }
    /**
     * Replaces homeCates with a fresh list holding one Gson-parsed bean per array element, then
     * binds the grid. A JSONException escapes to the caller and skips initViewGrid, leaving
     * homeCates non-null, so later views bind whatever was parsed.
     */
    public void setGv1(JSONArray gv1) throws JSONException {

        homeCates = new ArrayList<>();
        fenleidabean homeCate = null ;
        for(int i = 0;i<gv1.length();i++){
            Gson gson=new Gson();
            homeCate = gson.fromJson(gv1.get(i).toString(), fenleidabean.class);
            homeCates.add(homeCate);
        }
        initViewGrid();
    }


    private void initViewGrid() {
        // As in initViewGrid2, a reply that comes after onDestroyView finds no grid to fill.
        if(homeGv == null){
            return;
        }
        // Tapped cells show no selector highlight.
        homeGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        viewAdapter = new CateGridViewAdapter(getContext(),homeCates);
        homeGv.setAdapter(viewAdapter);
        homeGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps into homeCates, the list the adapter was built from.
                SouShowActivity.openShowGood(getContext(),homeCates.get(position));
            }
        });

    }

    public void setOnMoreLisener(HomeClikeListener l){
        this.listener = l;
    }

	@Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null through the view binder, which is why the grid-filling
        // methods check for null.
        ButterKnife.unbind(this);
    }


    /**
     * Identifies the city-picker request; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    /**
     * Reached through the view binder's debouncing click listener on home_city.
     */
    @OnClick(R.id.home_city)
    public void onClick() {

        startActivityForResult(new Intent(getContext(),CityPickerActivity.class),REQUEST_CODE_PICK_CITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result with data updates the label from the picked_city extra; a
                // cancelled picker leaves the old city in place.
                if(data!=null){
                    String city = data.getStringExtra("picked_city");
                    homeCity.setText(city);
                }
            }
        }
    }

}
