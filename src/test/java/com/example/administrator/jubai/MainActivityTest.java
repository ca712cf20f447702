/*
 * Robolectric tests of MainActivity's shell: switching the tab buttons shows each tab's fragment,
 * and the home tab fills its category and shop grids from the test server. The last test holds the
 * server's lock so its replies are delayed until after the activity is destroyed, then checks that
 * nothing is left on the main looper's schedule.
 */
package com.example.administrator.jubai;

import android.widget.GridView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity main = startMain();
        assertTrue(main.findViewById(R.id.home_scroll).isShown());
        // Each pair is a tab button and a view that only its fragment holds. Home comes last, so
        // the first tab is shown again at the end.
        int[][] tabs = {{R.id.main_shop, R.id.shop_gv}, {R.id.main_cart, R.id.cart_list},
                {R.id.main_my, R.id.my_setting}, {R.id.main_home, R.id.home_scroll}};
        for (int[] tab : tabs) {
            click(main, tab[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("tab " + tab[0], main.findViewById(tab[1]).isShown());
            if (tab[0] == R.id.main_my) {
                // replies for the home page that arrive while another tab is in front still land
                waitFor(() -> ((GridView) main.findViewById(R.id.home_gv2)).getAdapter() != null);
            }
        }
        // Back on home, the My tab's view is no longer shown.
        assertFalse(main.findViewById(R.id.my_setting).isShown());
    }

    @Test
    public void homeTabFillsCategoryAndShopGridsFromTheServer() {
        MainActivity main = startMain();
        GridView categories = (GridView) main.findViewById(R.id.home_gv);
        GridView shops = (GridView) main.findViewById(R.id.home_gv2);
        waitFor(() -> categories.getAdapter() != null && shops.getAdapter() != null);
        // The home page shows 8 categories and 8 shops from the server.
        assertEquals(8, categories.getAdapter().getCount());
        assertEquals(8, shops.getAdapter().getCount());
        String screen = texts(main.findViewById(R.id.home_scroll));
        assertTrue(screen, screen.contains("文具") && screen.contains("数码") && screen.contains("聚百文体批发"));
    }

    @Test
    public void closingTheAppStopsTheBannerAndDropsLateReplies() {
        login("lingshou", "123456");
        ActivityController<MainActivity> app;
        synchronized (server) { // the home page's and the remembered login's replies come after the app has closed
            app = Robolectric.buildActivity(MainActivity.class).setup();
            click(app.get(), R.id.main_my);
            shadowOf(Looper.getMainLooper()).idle();
            app.get().finish();
            app.pause().stop().destroy();
        }
        // Waits 2 s of real time outside the lock, so the delayed replies reach the destroyed
        // activity.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        // 4 s of looper time is more than one 3 s banner turn, so a banner still running would
        // schedule itself again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A zero next-task time means nothing is scheduled: neither the banner nor the late
        // replies left a task.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
