/*
 * Drives the account screens with Robolectric against the server that AppTest starts for each
 * test. Each test builds MainActivity and waits for the home grids, then switches to the My tab.
 * From there it opens screens from the intents that clicks record. The main field holds the
 * controller that myTab built. open and back move it through pause/stop and restart/resume, as
 * happens when another screen covers it and later closes. Session state is read from the "user"
 * preferences through pref and from the alias in the "jpush" preferences. The tests expect the
 * accounts geren, lingshou and pifa, each with password 123456, as personal user, retailer and
 * wholesaler.
 */
package com.example.administrator.jubai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.jubai.activity.GyygActivity;
import com.example.administrator.jubai.activity.KitingActivity;
import com.example.administrator.jubai.activity.LoginActivity;
import com.example.administrator.jubai.activity.RegisterActivity;
import com.example.administrator.jubai.activity.RetrieveActivity;
import com.example.administrator.jubai.activity.SettingActivity;
import com.example.administrator.jubai.activity.UpZFpasswordActivity;
import com.example.administrator.jubai.activity.UserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, registration, each role's My tab, logout, passwords and About, and the main screen's tabs, from MainActivity's My tab on. */
public class AccountTest extends AppTest {
    /**
     * Set by each myTab call. open, back, shown and roleLabel all act on it, so myTab must run
     * before any of them.
     */
    private ActivityController<MainActivity> main;

    /** MainActivity on its My tab, after the home page has loaded. */
    private MainActivity myTab() {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // tab views exist before the clicks below.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Both home grids must have adapters before the tab switch.
        homeLoaded(main.get());
        click(main.get(), R.id.main_my);
        // Runs the work posted by the tab switch before the caller reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    private static void homeLoaded(MainActivity main) {
        GridView categories = (GridView) main.findViewById(R.id.home_gv), shops = (GridView) main.findViewById(R.id.home_gv2);
        waitFor(() -> categories.getAdapter() != null && shops.getAdapter() != null);
    }

    /** Taps a My-tab row and builds the screen it starts; MainActivity goes to the background. */
    private <T extends Activity> T open(int id) {
        // The click must come first, because next builds the screen from the intent that this
        // click recorded.
        click(main.get(), id);
        // Pausing and stopping MainActivity matches the new screen covering it.
        main.pause().stop();
        return next(main.get());
    }

    /** The screen in front closed: MainActivity comes back (MyFragment.onStart runs again). */
    private void back() {
        // restart and then resume is the lifecycle of a stopped activity coming back. The idle
        // runs the work posted on return.
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both read as hidden.
        return main.get().findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String alias() {
        // Gives null if the alias was never written. After the session ends, the tests expect the
        // literal text "null".
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }

    private String roleLabel() {
        return ((TextView) main.get().findViewById(R.id.my_name)).getText().toString();
    }

    private static void submit(Activity screen, int button, int[] fields, String... values) {
        // fields and values pair by index, so values needs at least as many entries as fields.
        for (int i = 0; i < fields.length; i++) type(screen, fields[i], values[i]);
        click(screen, button);
    }

    @Test
    public void loginFromMyTabStoresTheSession() { // the rows of each role: myTabRestoresEachRole…
        myTab();
        // With no stored session, the login row is shown.
        assertTrue(shown(R.id.login_gone));
        LoginActivity login = open(R.id.my_login);
        int[] fields = {R.id.login_name, R.id.login_password};
        submit(login, R.id.login_btn, fields, "lingshou", "654321");
        // A wrong password gives a toast, leaves LoginActivity open and stores nothing.
        waitForToast("用户名或密码错误~");
        assertFalse(login.isFinishing());
        assertNull(pref("USER_NAME"));
        submit(login, R.id.login_btn, fields, "lingshou", "123456");
        waitFor(login::isFinishing);
        // The stored session is name, password, user id and role. For lingshou the test expects id
        // 2 and role 2.
        assertEquals("lingshou 123456 2 2", pref("USER_NAME") + " " + pref("PASSWORD") + " " + pref("USER_ID") + " " + pref("ISUSE"));
    }

    @Test
    public void registerFromMyTabThenTheNewUserLogsInAsPersonal() {
        myTab();
        RegisterActivity reg = open(R.id.my_reg);
        int[] fields = {R.id.reg_name, R.id.reg_password, R.id.reg_password2};
        submit(reg, R.id.reg_btn, fields, "geren", "abc123", "abc123");
        // An existing name is rejected by the server.
        waitForToast("用户名已存在~");
        submit(reg, R.id.reg_btn, fields, "xinke", "abc123", "abc124");
        // The mismatch is caught before any request, so the toast is already the latest one
        // without waiting.
        assertEquals("两次输入的密码不同，请重新输入~", ShadowToast.getTextOfLatestToast());
        submit(reg, R.id.reg_btn, fields, "xinke", "abc123", "abc123");
        waitForToast("注册成功~");
        assertTrue(reg.isFinishing());
        back();
        // The new account logs in with role "1", the personal role.
        login("xinke", "abc123");
        assertEquals("1", pref("ISUSE"));
        // Leaving and coming back makes the My tab read the new session again.
        main.pause().stop();
        back();
        waitFor(() -> "个人用户".equals(roleLabel()));
        assertTrue(shown(R.id.zcyhlb));
    }

    @Test
    public void myTabRestoresEachRoleAndItsRowsOrDropsASessionThatNoLongerLogsIn() {
        // rows[r] holds the rows that role r should show, in the order personal, retailer,
        // wholesaler.
        int[][] rows = {{R.id.zcyhlb}, {R.id.my_gv_order, R.id.my_dizhi, R.id.my_yhqcxun},
                {R.id.my_fenleiguanli, R.id.my_topUp, R.id.my_kiting, R.id.my_offline, R.id.my_addGood, R.id.my_gv_order2}};
        String[] names = {"geren", "lingshou", "pifa"}, labels = {"个人用户", "零售商", "批发商家"};
        // all covers every role's rows plus my_tuichu, which every logged-in role shows.
        int[] all = {R.id.zcyhlb, R.id.my_gv_order, R.id.my_dizhi, R.id.my_yhqcxun, R.id.my_fenleiguanli, R.id.my_topUp,
                R.id.my_kiting, R.id.my_offline, R.id.my_addGood, R.id.my_gv_order2, R.id.my_tuichu};
        for (int r = 0; r < 3; r++) {
            // login stores the session. myTab then builds a fresh MainActivity, and that activity
            // logs in again.
            login(names[r], "123456");
            myTab();
            String name = names[r];
            waitFor(() -> name.equals(alias())); // the re-login reply has arrived
            assertEquals(labels[r], roleLabel());
            StringBuilder want = new StringBuilder(), got = new StringBuilder();
            for (int id : all) {
                // Builds two bit strings in the order of all. For lingshou the expected string is
                // "01110000001".
                boolean in = id == R.id.my_tuichu;
                for (int x : rows[r]) in |= x == id;
                want.append(in ? 1 : 0);
                got.append(shown(id) ? 1 : 0);
            }
            // Comparing whole strings shows every row that differs at once. The account name in
            // the message identifies which account failed.
            assertEquals(name, want.toString(), got.toString());
        }
        // the stored password no longer works (changed elsewhere): the session is dropped
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("PASSWORD", "000000").commit();
        // The new MainActivity logs in again with the changed password. The test expects the
        // session to be cleared and the logged-in rows hidden.
        myTab();
        waitFor(() -> pref("USER_NAME") == null);
        assertTrue(shown(R.id.login_gone) && !shown(R.id.logined) && !shown(R.id.my_topUp));
        assertEquals("null", alias());
    }

    @Test
    public void logoutAsksFirstThenClearsTheSession() {
        login("pifa", "123456");
        myTab();
        waitFor(() -> "批发商家".equals(roleLabel()));
        click(main.get(), R.id.my_tuichu);
        // The latest dialog is the confirmation that the tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出登录", texts(dialog.findViewById(R.id.self_dialog_title)).trim());
        // The no button closes the dialog and keeps the session.
        dialog.findViewById(R.id.self_dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("pifa", pref("USER_NAME"));
        // Lets the work posted by the dismissal run before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        click(main.get(), R.id.my_tuichu);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.self_dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shown(R.id.login_gone) && !shown(R.id.logined) && !shown(R.id.my_tuichu) && !shown(R.id.my_topUp));
        // getBoolean falls back to true here, so the false read back must have been written by the
        // logout.
        assertEquals("null null null null false", pref("USER_NAME") + " " + pref("PASSWORD") + " " + pref("USER_ID") + " "
                + pref("ISUSE") + " " + RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("ISCHECK", true));
        assertEquals("null", alias());
    }

    @Test
    public void payPasswordChangeThenWithdrawalTakesTheNewOne() {
        login("pifa", "123456");
        myTab();
        SettingActivity setting = open(R.id.my_setting);
        click(setting, R.id.setting_user);
        UserActivity user = next(setting);
        // The pay-password row is shown for the wholesaler. For the personal user below it is
        // GONE.
        assertEquals(View.VISIBLE, user.findViewById(R.id.user_shiming).getVisibility());
        click(user, R.id.user_shiming);
        UpZFpasswordActivity pay = next(user);
        int[] fields = {R.id.passw1, R.id.passw2, R.id.passw3};
        submit(pay, R.id.UPzfps_queding, fields, "111111", "888888", "888888");
        // The old pay password is checked by the server, so the test waits for the reply.
        waitForToast("输入的旧支付密码错误,请重新输入~");
        submit(pay, R.id.UPzfps_queding, fields, "654321", "888888", "888889");
        // The two new values are compared before any request, so the toast is there at once.
        assertEquals("新密码两次输入不同，请重新输入~", ShadowToast.getTextOfLatestToast());
        submit(pay, R.id.UPzfps_queding, fields, "654321", "888888", "888888");
        waitForToast("修改成功~");
        assertTrue(pay.isFinishing());
        back();
        // The my_topUp row is the one that starts KitingActivity.
        KitingActivity kiting = open(R.id.my_topUp);
        fields = new int[]{R.id.kit_num, R.id.kit_canum, R.id.kit_hname, R.id.kit_upwd};
        // The withdrawal is accepted with the new pay password 888888.
        submit(kiting, R.id.kit_btn, fields, "100", "6222020000000001", "王经理", "888888");
        waitForToast("申请成功正在审核~");
    }

    @Test
    public void loginPasswordChangeLetsOnlyTheNewOneIn() {
        login("geren", "123456");
        myTab();
        SettingActivity setting = open(R.id.my_setting);
        click(setting, R.id.setting_user);
        UserActivity user = next(setting);
        assertEquals(View.GONE, user.findViewById(R.id.user_shiming).getVisibility());
        click(user, R.id.user_xiudenglumima);
        RetrieveActivity retrieve = next(user);
        int[] fields = {R.id.retrieve_old, R.id.retrieve_new, R.id.retrieve_new2};
        submit(retrieve, R.id.retrieve_btn, fields, "111111", "abcdef", "abcdef");
        waitForToast("输入的旧密码错误,请重新输入~");
        submit(retrieve, R.id.retrieve_btn, fields, "123456", "abcdef", "abcdef");
        waitForToast("修改成功~");
        assertTrue(retrieve.isFinishing());
        back();
        waitFor(() -> "个人用户".equals(roleLabel()));
        // This screen is built directly instead of through login(), because login() waits for
        // finishing and a rejected password never finishes the screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, R.id.login_btn, new int[]{R.id.login_name, R.id.login_password}, "geren", "123456");
        waitForToast("用户名或密码错误~");
        login("geren", "abcdef");
        // After a successful login, the stored password is the new one.
        assertEquals("abcdef", pref("PASSWORD"));
    }

    @Test
    public void aboutShowsTheVersionAndTheUpdateCheck() {
        myTab();
        SettingActivity setting = open(R.id.my_setting);
        click(setting, R.id.setting_about);
        GyygActivity about = next(setting);
        assertTrue(texts(about.findViewById(R.id.version)).contains("Version  1.0"));
        click(about, R.id.tb_gx);
        // The update check shows its toast at once, with no reply to wait for.
        assertEquals("已经是最新版本了。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainScreenRebuiltByARotationShowsOneTabAndItsMyTabStillLogsOut() {
        login("lingshou", "123456");
        myTab();
        waitFor(() -> "lingshou".equals(alias()));
        // Rebuilds the activity as a rotation would.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebuild the fragment manager holds exactly one fragment.
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().size());
        click(main.get(), R.id.main_my);
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt activity's My tab still runs the logout dialog and clears the session.
        click(main.get(), R.id.my_tuichu);
        ShadowDialog.getLatestDialog().findViewById(R.id.self_dialog_yes).performClick();
        assertTrue(pref("USER_NAME") == null && shown(R.id.login_gone));
    }
}
