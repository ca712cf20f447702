/*
 * Base of the app's Robolectric tests. It starts a ShopServer before each test and stops it after.
 * Replies arrive on background threads and are delivered through the main looper, so waitFor idles
 * that looper while it polls a condition. The helpers start the next screen from a recorded
 * intent, log in, fill and click views, read visible text and pull a list to load more. A second
 * @Before resets ButterKnife's click guard so one test cannot block clicks in the next.
 */
package com.example.administrator.jubai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh stand-in shop server, with the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new server for each test, so data changed by one test does not carry over.
     */
    protected ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition gets 20 seconds of real time, after which the assertion fails with "timed
        // out".
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Runs posted tasks and moves the looper clock on by 10 ms before each check, so even
            // a condition already true is checked only after one idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The real sleep gives the HTTP threads time to deliver a reply.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        // Only the latest toast is compared, so a toast with this text that is replaced before the
        // next check is missed.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        // Each call takes the next recorded intent, so a second call on the same activity gets the
        // screen started after the first one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Built with the intent, so its extras reach getIntent() in the new screen.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through LoginActivity. */
    protected static void login(String name, String password) {
        Activity login = Robolectric.buildActivity(com.example.administrator.jubai.activity.LoginActivity.class).setup().get();
        type(login, R.id.login_name, name);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_btn).performClick();
        // Waiting for finishing makes a rejected login fail here by timing out.
        waitFor(login::isFinishing);
    }

    protected static String pref(String key) {
        // Reads a session key from the "user" preferences. It gives null when the key is absent or
        // was removed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString(key, null);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // performClick runs the listener at once on this thread, so work it does not post is done
        // on return.
        activity.findViewById(id).performClick();
    }

    /** Drags a pull-to-refresh list up from its bottom as a finger would; returns what it shows just before release. */
    protected static String pullUp(Activity a, int id) {
        PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(id);
        // A pull made while a refresh is running would not start a new one.
        waitFor(() -> !ptr.isRefreshing());
        ListView list = ptr.getRefreshableView();
        // Scrolls to the end of the list, because a pull-up starts only at the bottom.
        list.setSelection(list.getCount() - 2);
        // Lets the scroll and layout take effect before the touch starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = android.os.SystemClock.uptimeMillis();
        // The finger starts 10 px above the bottom edge, in the middle of the width.
        float x = ptr.getWidth() / 2f, y = ptr.getHeight() - 10;
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 20 px each bring the finger 400 px up.
        for (int d = 20; d <= 400; d += 20) ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x, y - d, 0));
        // Read before release, while the footer still shows its release state.
        String shown = texts(ptr);
        // The drag must have passed the threshold, or the release below would load nothing.
        assertEquals(PullToRefreshBase.State.RELEASE_TO_REFRESH, ptr.getState());
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - 400, 0));
        return shown;
    }

    /** The visible texts under a view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Subclasses such as Button and EditText count as TextViews, and a ViewGroup's children
        // follow in depth-first order.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** ButterKnife drops clicks until a runnable it posts has run; one left queued by a test must not block the next. */
    @Before
    public void enableButterKnifeClicks() throws ReflectiveOperationException {
        // The field is static, so it is set with a null target.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
