package com.example.administrator.jubai.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Sizes derived from the screen of an activity.
 */
public class ViewAdapterUtil {

    /** Indicator dot diameter in dp. */
    private static final float BALL_DP = 8f;

    private ViewAdapterUtil() {
    }

    /**
     * Diameter in pixels of one banner indicator dot: 8dp on this activity's display, at least 1px.
     */
    public static int getRunAreaBallXY(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Math.max(1, Math.round(BALL_DP * metrics.density));
    }
}
