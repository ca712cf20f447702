package com.example.administrator.jubai;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to one listener. ShowShopActivity uses it
 * (sv_1) to react while the shop page scrolls.
 */
public class MyScrollView2 extends ScrollView {

    /**
     * Receives the new and old scroll offsets each time the view scrolls.
     */
    public interface OnScrollChangedListeneer {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListeneer onScrollChangedListeneer;

    public MyScrollView2(Context context) {
        super(context);
    }

    public MyScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the listener. Null stops the reports.
     */
    public void setOnScrollChangedListeneer(OnScrollChangedListeneer listener) {
        this.onScrollChangedListeneer = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListeneer != null) {
            onScrollChangedListeneer.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
