/*
 * Builds an image carousel as a view for other screens to embed. The constructor inflates the
 * layout and stores the banner list in the static newsInfo. It then creates one page and one
 * indicator dot for each entry with a nonzero picture id and sets the adapter. When auto paging is
 * on, a delayed post sends NEXT_PAGE to handleMessage, which moves to the next page and schedules
 * the next post. The page-change listener keeps the dots and currIndex in step with the visible
 * page.
 */
package com.example.administrator.jubai.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.jubai.R;
import com.example.administrator.jubai.activity.BaseActivity;
import com.example.administrator.jubai.bean.BannerModel;
import com.example.administrator.jubai.util.ViewAdapterUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片轮播
 */
public class Automatic_display_pictures_Activity extends BaseActivity implements Handler.Callback {

    private final int NEXT_PAGE = 300;
    private View _view = null;
    private Context _con = null;
    private boolean autoNextPage = false;
    /**
     * currIndex is updated only in onPageSelected and is read by handleMessage to work out the
     * next page.
     */
    private int currIndex = 0;
    private int nextIndex = 0;

    /**
     * newsInfo is static, so all instances share one list, and building a new carousel replaces
     * the data that earlier instances' adapters read.
     */
    public static List<BannerModel> newsInfo = new ArrayList<BannerModel>();

    /**
     * Pages are built once in initview and reused by the adapter. Page i always matches dot i,
     * because both are added in the same branch.
     */
    final ArrayList<View> views = new ArrayList<View>();

    private ViewPager mViewPager;
    private LinearLayout dotLinearLayout;
    private Activity mactivity;


    /**
     * The constructor must run on a thread with a Looper, because AutoNextPage creates a Handler
     * bound to the current thread.
     */
    public Automatic_display_pictures_Activity(Context con, List<BannerModel> data, boolean autoNext, Activity activity) {
        this.mactivity = activity;
        this._con = con;
        _view = LayoutInflater.from(_con).inflate(
                R.layout.v3_news_info_automatic, null);
        if (data != null && data.size() > 0) {
            newsInfo = data;
        } else {
            // With no data, three null entries are stored. initview skips them, so the carousel
            // ends up with no pages and no dots.
            newsInfo = new ArrayList<BannerModel>();
            newsInfo.add(null);
            newsInfo.add(null);
            newsInfo.add(null);
        }

        initview();

        autoNextPage = autoNext;

        AutoNextPage();
    }

    private void AutoNextPage() {
        if (autoNextPage) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Each tick makes a Handler with this object as its callback, so NEXT_PAGE
                    // reaches handleMessage on the same thread.
                    new Handler(Automatic_display_pictures_Activity.this)
                            .sendEmptyMessage(NEXT_PAGE);
                }
            }, 3000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The caller must add this root to a parent, since onCreate sets no content.
     */
    public View getView() {
        return _view;
    }

    private void initview() {

        mViewPager = (ViewPager) _view.findViewById(R.id.whatsnew_viewpager);
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        dotLinearLayout = (LinearLayout) _view
                .findViewById(R.id.dot_linear_layout);

        LayoutInflater mLi = LayoutInflater.from(_con);
        if (newsInfo != null && newsInfo.size() > 0) {

            for (int i = 0; i < newsInfo.size(); i++) {
                final BannerModel info = newsInfo.get(i);
                // 占位的空条目没有图片
                int pic = info != null ? info.pic : 0;

                // Entries that are null or have picture id 0 get neither a page nor a dot.
                if (pic != 0) {
                    View v;
                    ImageView iv = new ImageView(_con);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewAdapterUtil.getRunAreaBallXY(mactivity),
                            ViewAdapterUtil.getRunAreaBallXY(mactivity));
                    p.setMargins(10, 0, 0, 0);
                    iv.setLayoutParams(p);

                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    if (i == 0)
                        iv.setImageResource(R.mipmap.banner_y1);
                    else
                        iv.setImageResource(R.mipmap.banner_y2);
                    dotLinearLayout.addView(iv);

                    v = mLi.inflate(R.layout.v3_news_automatic, null);

                    views.add(v);
                }
            }

        }

        //新闻页的刷新
        mViewPager.setAdapter(mPagerAdapter);

    }

    /**
     * This only redraws existing pages; views is not rebuilt, so entries added to newsInfo later
     * get no page.
     */
    public void refreshView() {
        mPagerAdapter.notifyDataSetChanged();
    }

    PagerAdapter mPagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View v = views.get(position);

            ImageView iv_news_info = (ImageView) v.findViewById(R.id.iv_new);
            iv_news_info.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(v);
            // Guards against having more pages than list entries, which can happen after another
            // instance replaces newsInfo with a shorter list.
            if (newsInfo == null || position > newsInfo.size() - 1)
                return v;
            BannerModel it = newsInfo.get(position);
            if (it != null) {

                iv_news_info.setBackgroundResource(it.pic);

            }


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            return v;
        }

    };

    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisc(true)
            .showStubImage(R.color.white)
            .showImageForEmptyUri(R.color.white)
            .showImageOnFail(R.color.white).build();

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Moves the selected dot image from the previous page to the new one, then stores the new
         * index for the next advance.
         */
        @Override
        public void onPageSelected(int position) {

            ((ImageView) dotLinearLayout.getChildAt(currIndex))
                    .setImageResource(R.mipmap.banner_y2);
            ((ImageView) dotLinearLayout.getChildAt(position))
                    .setImageResource(R.mipmap.banner_y1);
            currIndex = position;


        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {


        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case NEXT_PAGE:
                // Once the host activity is finishing, no further post is scheduled, which ends
                // the loop.
                if (newsInfo != null && !mactivity.isFinishing()) {//页面关闭后不再轮播

                    // With three entries and currIndex 2, (2 + 1) % 3 = 0, so paging wraps to the
                    // first page; setCurrentItem then fires onPageSelected, which updates
                    // currIndex.
                    nextIndex = (currIndex + 1) % newsInfo.size();

                    mViewPager.setCurrentItem(nextIndex);

                    AutoNextPage();
                }

                break;

            default:
                break;
        }

        return false;

    }


}
