/*
 * Shows one shop and its goods. openShowShop passes in a shop record, which supplies the logo and
 * contact details, and a POST keyed by the shop id fetches the goods, which Gson turns into
 * listgv3 for the grid adapter. onCreate wires things in a fixed order, since init must read the
 * shop record before initData and getData use it. A full-screen panel (lyView) is dragged by hand
 * to scroll a MyScrollView2 and, on release, snaps it to a closed or open position tracked in
 * isOpen. Login values from the "user" preferences decide whether prices appear in the grid.
 */
package com.example.administrator.jubai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.jubai.MyScrollView2;
import com.example.administrator.jubai.R;
import com.example.administrator.jubai.adapter.CommonBaseAdapter;
import com.example.administrator.jubai.adapter.CommonViewHolder;
import com.example.administrator.jubai.bean.FuJInBean;
import com.example.administrator.jubai.bean.goodsBean;
import com.example.administrator.jubai.http.HttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ShowShopActivity extends AppCompatActivity {

    /**
     * Extra key under which openShowShop stores the shop record and init reads it back.
     */
    private static final String DATA = "ShowShopActivity";
    @Bind(R.id.iv_1)
    ImageView iv1;

    private View lyView;
    private MyScrollView2 sv;
    /**
     * Net vertical drag in pixels since the last ACTION_DOWN; positive means the finger moved down
     * overall.
     */
    private int offsetsum = 0;
    /**
     * Only y is used: the raw screen y of the previous touch event, so each move computes its
     * delta from it.
     */
    private Point point = new Point();
    private GridView home_gv;
    private TextView shoptv_pl;
    private ImageButton iv;
    private FuJInBean fuJInBean;
    private String dp_name;
    private String dp_address;
    private String dp_phone;
    private String dp_lxr;
    private String username;
    private String user_id2;
    private String isuse;

    // shoplist
    CommonBaseAdapter<goodsBean> adapter;
    /**
     * Goods parsed from the server reply; it stays null until the first successful response.
     */
    List<goodsBean> listgv3;

    private SharedPreferences preferences;

    /**
     * True while the panel sits at an open position; the touch listener's release branch reads and
     * rewrites it.
     */
    private boolean isOpen = false;// 如果打开输入true

    /**
     * Display height in pixels from measureHeight, used as the panel height and as the base for
     * the snap targets.
     */
    private int screenHeight = 0;// 屏幕高度
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application
     * context, start this screen.
     */
    public static void openShowShop(Context ctx, FuJInBean fuJInBean) {
        Intent intent = new Intent(ctx, ShowShopActivity.class);
        intent.putExtra(DATA, fuJInBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_show2);
        // Binding must happen before initData, which loads the logo into the bound iv1.
        ButterKnife.bind(this);

        lyView = findViewById(R.id.ly_1);
        sv = (MyScrollView2) findViewById(R.id.sv_1);

        // Missing keys come back as null; a null USER_NAME later keeps prices out of the grid.
        preferences = getSharedPreferences("user", MODE_PRIVATE);
        user_id2 = preferences.getString("USER_ID", null);
        isuse = preferences.getString("ISUSE", null);
        username = preferences.getString("USER_NAME", null);

        home_gv = (GridView) findViewById(R.id.home_gv);
        // init has to run first because it reads the shop record from the intent, and initData and
        // getData dereference it.
        init();
        initData();
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // 下拉刷新,设置颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.no1_orange);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lyView
                .getLayoutParams();
        // The panel fills the display, and the refresh layout is shorter by 150dp and the status
        // bar, e.g. 1920 - 300 (150dp at density 2.0) - 50 = 1570 px.
        screenHeight = measureHeight();
        lp.height = screenHeight;
        // 动态设置swipeRefreshLayoutPARAMS
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) swipeRefreshLayout
                .getLayoutParams();
        lp2.height = screenHeight
                - dip2px(ShowShopActivity.this, 150)
                - getStatusBarHeight();
        swipeRefreshLayout.setLayoutParams(lp2);
        lyView.setLayoutParams(lp);

        // Goods load asynchronously; the grid is filled in the success callback.
        getData();

        // 刷新
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // 刷新
                        System.out.println("refresh");
                        // The spinner is stopped at once; a pull only logs and does not reload
                        // data.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
        lyView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionevent) {
                switch (motionevent.getAction()) {
                    // 按下
                    case MotionEvent.ACTION_DOWN:
                        // Start of a gesture: remember the finger's raw y and reset the running
                        // total.
                        point.y = (int) motionevent.getRawY();
                        offsetsum = 0;
                        break;

                    // 移动
                    case MotionEvent.ACTION_MOVE:
                        // The delta from the previous event is added to the total and applied
                        // inverted, so moving the finger down 40 px lowers the scroll position by
                        // 40 px.
                        int y = (int) motionevent.getRawY();
                        int offsety = y - point.y;
                        offsetsum = offsetsum + offsety;

                        point.y = (int) motionevent.getRawY();
                        sv.scrollBy(0, -offsety);
                        break;
                    // 手指弹起
                    case MotionEvent.ACTION_UP:

                        // Net downward drag: when open, more than 300 px closes to 0, otherwise it
                        // snaps to screenHeight; when closed it returns to 0.
                        if (offsetsum > 0) {
                            if (isOpen) {
                                if (offsetsum > 300) {
                                    sv.smoothScrollTo(0, 0);
                                    isOpen = false;
                                } else {
                                    sv.smoothScrollTo(0, screenHeight);
                                    isOpen = true;
                                }
                            } else {
                                sv.smoothScrollTo(0, 0);
                                isOpen = false;
                            }
                        } else {
                            // Net upward drag or none: when closed, more than 200 px up opens to
                            // screenHeight minus 150dp (1920 - 300 = 1620 at density 2.0),
                            // otherwise back to 0; when already open it goes to that same
                            // position.
                            if (!isOpen) {
                                if (offsetsum < -200) {
                                    sv.smoothScrollTo(0, screenHeight
                                            - dip2px(ShowShopActivity.this, 150));
                                    isOpen = true;
                                } else {
                                    sv.smoothScrollTo(0, 0);
                                    isOpen = false;
                                }
                            } else {
                                sv.smoothScrollTo(0, screenHeight
                                        - dip2px(ShowShopActivity.this, 150));
                                isOpen = true;
                            }
                        }
                        break;

                    default:
                        break;
                }
                // Returning true consumes every event so the panel keeps receiving the rest of the
                // gesture.
                return true;
            }
        });

        // 当用户滑动时候
        sv.setOnScrollChangedListeneer(new MyScrollView2.OnScrollChangedListeneer() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                System.out.println(l + "--" + t + "--" + oldl + "--" + oldt);
                // Each scroll change builds a new adapter from listgv3 and sets it on the grid.
                initViewGrid3();
            }
        });

    }

    /**
     * Returns the full height in pixels of the default display, read from its metrics.
     */
    public int measureHeight() {
        WindowManager wManager = (WindowManager) getApplicationContext()
                .getSystemService(getApplicationContext().WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    // dp 转 px
    public int dip2px(Context context, float dipValue) {
        // Multiplies by screen density and adds 0.5 before truncating, which rounds: 150dp at
        // density 1.5 gives 225.5, so 225 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Reads the platform's status_bar_height dimension; getIdentifier returns 0 when that resource
     * is absent, and the method then returns 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Finds the back and search views, reads the shop record from the intent and attaches both
     * click handlers.
     */
    public void init() {
        iv = (ImageButton) findViewById(R.id.shangpu_back2);// 返回
        shoptv_pl = (TextView) findViewById(R.id.lly_1);// 搜索
        //接收数据
        fuJInBean = (FuJInBean) getIntent().getSerializableExtra(DATA);

        // 搜索
        shoptv_pl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Search opens SeekActivity with the shop's name under the extra dp_name.
                dp_name = fuJInBean.getDP_DNAME();
                Intent in = new Intent();
                in.setClass(ShowShopActivity.this, SeekActivity.class);
                in.putExtra("dp_name", dp_name);
                startActivity(in);
            }
        });

        // 返回
        iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {

        // The logo URL is the server base address followed by the shop's DP_LOGO path.
        ImageLoader.getInstance().displayImage("http://www.shop-host.example/"+fuJInBean.getDP_LOGO(), iv1);
        // A tap on the shop's picture opens its contact details.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shop's name, address, contact and phone as string extras under the
                // keys ShowShopActivity2 reads.
                startActivity(new Intent(ShowShopActivity.this, ShowShopActivity2.class).putExtra("dp_name", fuJInBean.getDP_DNAME())
                        .putExtra("dp_address", fuJInBean.getDP_ADDRESS()).putExtra("dp_lxr", fuJInBean.getDP_LXR())
                        .putExtra("dp_phone", fuJInBean.getDP_PHONE()));
            }
        });

    }

    private void getData() {
        RequestParams params = new RequestParams();
        // The server is asked for this shop's goods by its id.
        params.put("dp_id", fuJInBean.getDP_ID());

        HttpClient.getIntance().post("http://www.shop-host.example/finder/public/cart/newGoods.do", params, new JsonHttpResponseHandler() {
            // The handler calls this overload when the body parses as a JSON array; it fills
            // listgv3 first and only then builds the grid that reads it.
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                gson(response);
                initViewGrid3();
            }
        });

    }


    private void gson(JSONArray response) {
        listgv3 = new ArrayList<>();
        // A TypeToken keeps the element type goodsBean at runtime, which a plain List class
        // literal cannot carry, so Gson builds goodsBean objects.
        listgv3 = new Gson().fromJson(response.toString(), new TypeToken<List<goodsBean>>() {
        }.getType());

    }

    private void initViewGrid3() {
        System.out.println(listgv3 + "-------------------/////////////////");
        // Each call makes a fresh adapter that binds each goodsBean to a city_grid1 cell.
        adapter = new CommonBaseAdapter<goodsBean>(this, listgv3, R.layout.city_grid1) {

            @Override
            protected void convert(CommonViewHolder holder, goodsBean cate) {
                holder.setImageURI(R.id.city_grid1_icon, "http://www.shop-host.example/", cate.getGOODS_LOGO())
                        .setTextView(R.id.city_grid1_title, cate.getGOODS_NAME());
                // The price is written only when USER_NAME is present and ISUSE is not "1";
                // otherwise this method leaves the price view unset.
                if (username != null) {
                    if (!"1".equals(isuse)) {
                        holder.setTextView(R.id.city_grid1_pic, "￥" + cate.getGOODS_PRICE());
                    }
                }
            }
        };

        home_gv.setAdapter(adapter);
        // 设置商品点击事件
        home_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // The tapped position indexes listgv3 directly, so the grid and the list must stay
                // in the same order.
                Seek3Activity.openSeek3(getApplicationContext(), listgv3.get(position));
            }
        });
    }
}
