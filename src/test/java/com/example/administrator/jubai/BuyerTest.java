package com.example.administrator.jubai;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** Screens of a logged-in buyer, started from MainActivity (OrderTest, AddressTest). */
@Config(qualifiers = "h2000dp") // tall enough for every row of the lists
abstract class BuyerTest extends AppTest {
    protected ActivityController<MainActivity> controller;

    /** Logs in and shows MainActivity once its home tab has loaded (tabs are switched after that). */
    protected MainActivity main(String user) {
        login(user, "123456");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        GridView cats = (GridView) controller.get().findViewById(R.id.home_gv), shops = (GridView) controller.get().findViewById(R.id.home_gv2);
        waitFor(() -> cats.getAdapter() != null && shops.getAdapter() != null);
        return controller.get();
    }

    /** Clicks and idles, so that ButterKnife's click debouncing lets the next click through. */
    protected static void press(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    protected static void tap(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the views under root that show exactly this text (a dialog's 确定, say). */
    protected static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
