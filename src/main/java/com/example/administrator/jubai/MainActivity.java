/*
 * Hosts the app's four bottom tabs as fragments in main_content and switches between them. A tap
 * on a tab label goes through onClick to showTab, which uses current to hide the previous
 * fragment, then shows or adds the chosen one and recolours the labels. The fragment in the cart
 * slot is discarded each time the user leaves it. MyFragment gets this activity as its cancel
 * listener, so it can call back cancelShared to clear the login record in the "user" preferences.
 * The image loader singleton is set up before any fragment is created.
 */
package com.example.administrator.jubai;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jubai.fragment.CateFragment;
import com.example.administrator.jubai.fragment.HomeFragment;
import com.example.administrator.jubai.fragment.MyFragment;
import com.example.administrator.jubai.fragment.ShopFragment;
import com.example.administrator.jubai.listener.SharedLinstener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 主页：首页、店铺、购物车、我的 四个标签
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, SharedLinstener {
    /**
     * Four fragments, in the same order as tabs, so index i names the same tab in both arrays.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * The index of the shown tab; -1 means none yet, so the first showTab call has nothing to
     * hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);//重建时（如旋转）不恢复旧片段：下面重新建四个标签，否则旧片段与新片段叠在一起
        // The loader is a process-wide singleton that outlives the activity, so a recreated
        // activity skips initialising it again.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        setContentView(R.layout.activity_main);
        MyFragment myFragment = new MyFragment();
        myFragment.setCancelListener(this);
        // The order must match the labels at the next line: CateFragment sits at index 2, under
        // main_cart.
        fragments = new Fragment[]{new HomeFragment(), new ShopFragment(), new CateFragment(), myFragment};
        tabs = new TextView[]{(TextView) findViewById(R.id.main_home), (TextView) findViewById(R.id.main_shop),
                (TextView) findViewById(R.id.main_cart), (TextView) findViewById(R.id.main_my)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // With current still -1, this adds the home fragment and marks its label red.
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the four labels.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    //切换标签：其余标签只隐藏，回复总能落到视图上；购物车每次换一个新片段，从初始状态按当前登录用户重新加载
    private void showTab(int index) {
        // Tapping the tab already shown does nothing, so the cart is not rebuilt by repeated taps.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            if (fragments[current] instanceof CateFragment) {
                transaction.remove(fragments[current]);
                fragments[current] = new CateFragment();
            } else {
                transaction.hide(fragments[current]);
            }
            tabs[current].setTextColor(Color.DKGRAY);
        }
        // First visit to a tab adds its fragment; a later visit shows the hidden instance, e.g.
        // home after shop.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.main_content, fragments[index]);
        }
        transaction.commit();
        tabs[index].setTextColor(Color.RED);
        // Stored only after the transaction is built, so the next call knows which fragment to
        // hide.
        current = index;
    }

    //退出登录：清除登录信息
    @Override
    public void cancelShared() {
        // Clears the keys LoginActivity writes; ISCHECK is set to false instead of being removed.
        SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putBoolean("ISCHECK", false);
        editor.remove("USER_NAME");
        editor.remove("PASSWORD");
        editor.remove("USER_ID");
        editor.remove("ISUSE");
        editor.commit();
    }
}
