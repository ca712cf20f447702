/*
 * Robolectric tests that drive the app's browsing screens against the test server and check what
 * the user would see. They cover category and search result grids, shop pages, search history, the
 * cart popup, the city picker and the home banner. Most tests go from MainActivity through `tap`,
 * `search` or `homeShop`, each of which returns the next started activity. Paging is checked with
 * `pull`, which drags a PullToRefreshGridView by touch events and returns only after the refresh
 * has ended. `titles` then reads every cell from the adapter, so duplicates and counts can be
 * asserted on the data rather than on what is laid out.
 */
package com.example.administrator.jubai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.administrator.jubai.activity.Seek2Activity;
import com.example.administrator.jubai.activity.Seek3Activity;
import com.example.administrator.jubai.activity.SeekActivity;
import com.example.administrator.jubai.activity.ShowShopActivity;
import com.example.administrator.jubai.activity.ShowShopActivity2;
import com.example.administrator.jubai.activity.SouActivity;
import com.example.administrator.jubai.activity.SouShow2Activity;
import com.example.administrator.jubai.activity.SouShowActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.zaaach.citypicker.CityPickerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing, search, shops and goods, the city picker and the home banner. The home page's grids: MainActivityTest. */
public class BrowseTest extends AppTest {
    /**
     * The two footer labels `pull` can return: MORE while more pages may follow, ALL once the last
     * page has been seen.
     */
    private static final String MORE = "正在加载数据...", ALL = "已经全部加载完毕";

    /**
     * Drags the grid with a finger (down: refresh, up: load more; a drag first scrolls the grid to its
     * end), until it refreshes; returns the label shown at release, then waits for the reply.
     */
    private static String pull(PullToRefreshGridView ptr, boolean down) {
        // Up to 12 drags are tried because a drag may only scroll the grid to its edge without
        // reaching the pull header or footer. Each try first idles the looper so the previous
        // scroll and layout have settled.
        for (int k = 0; k < 12; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A drag starts at the horizontal centre, 20% down for a pull-down or 80% down for a
            // pull-up, and moves 40 px per step. With a height of 800 a pull-down goes from y 160
            // to 480 in 8 moves.
            float x = ptr.getWidth() / 2f, y = ptr.getHeight() * (down ? 0.2f : 0.8f), step = down ? 40 : -40;
            // All event times are offsets from one uptime base: moves come 30 ms apart and the
            // release comes at 300 ms, so the gesture reads as a slow drag.
            long t = SystemClock.uptimeMillis();
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 8; i++) ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 30 * i, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
            // The header is the layout's first child and the footer its last; the label is read
            // before ACTION_UP, so it is the text at the moment of release.
            View layout = ptr.getChildAt(down ? 0 : ptr.getChildCount() - 1);
            String label = ((TextView) layout.findViewById(com.handmark.pulltorefresh.library.R.id.pull_to_refresh_text)).getText().toString();
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + step * 8, 0));
            // Only a drag that actually started a refresh counts. Waiting for it to end means the
            // server's reply, or its failure, has been handled before the caller asserts.
            if (ptr.isRefreshing()) {
                waitFor(() -> !ptr.isRefreshing());
                return label;
            }
        }
        // Twelve drags without a refresh fail the test instead of looping forever.
        throw new AssertionError("the grid did not refresh");
    }

    /** The titles of all the grid's cells, as its adapter draws them. */
    private static List<String> titles(AdapterView<?> grid) {
        // The adapter's getView with a null convertView builds a fresh cell for every position, so
        // off-screen cells are included too.
        ListAdapter a = (ListAdapter) grid.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++)
            out.add(((TextView) a.getView(i, null, grid).findViewById(R.id.city_grid1_title)).getText().toString());
        return out;
    }

    /**
     * Checks both the count and that no title repeats: the HashSet drops duplicates, so a page
     * appended twice makes its size smaller than the list's. The titles are printed on failure.
     */
    private static void assertEachOnce(int count, List<String> titles) {
        assertEquals(titles.toString(), count, titles.size());
        assertEquals(titles.toString(), count, new HashSet<>(titles).size());
    }

    /**
     * Clicks with a null view, using the position as the id. The returned activity's type comes
     * from the assignment, so the caller names the screen it expects.
     */
    private static <T extends Activity> T tap(Activity a, AdapterView<?> grid, int position) {
        grid.performItemClick(null, position, position);
        return next(a);
    }

    /**
     * Opens search from the home button, switches to shop search through sou_bt2 when `shops` is
     * true, then types the keyword and submits.
     */
    private static SouActivity search(MainActivity main, boolean shops, String keyword) {
        click(main, R.id.home_sou);
        SouActivity sou = next(main);
        if (shops) click(sou, R.id.sou_bt2);
        type(sou, R.id.sou_ev, keyword);
        click(sou, R.id.sou_sou);
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        return sou;
    }

    /**
     * The home shop grid is filled by a server reply, so the test waits for its adapter before
     * tapping.
     */
    private static ShowShopActivity homeShop(MainActivity main, int position) {
        GridView shops = (GridView) main.findViewById(R.id.home_gv2);
        waitFor(() -> shops.getAdapter() != null);
        return tap(main, shops, position);
    }

    @Test
    public void homeCategoryPagesItsGoodsEachOnceAndOpensOne() {
        MainActivity main = startMain();
        GridView cats = (GridView) main.findViewById(R.id.home_gv);
        waitFor(() -> cats.getAdapter() != null);
        // Tapping the first category opens a goods grid whose tab shows the category name.
        SouShowActivity show = tap(main, cats, 0);
        assertEquals("文具", texts(show.findViewById(R.id.good_tabTv)).trim());
        PullToRefreshGridView ptr = (PullToRefreshGridView) show.findViewById(R.id.good_gv);
        GridView grid = ptr.getRefreshableView();
        // Pages hold 6 goods; the first page arrives asynchronously.
        waitFor(() -> grid.getAdapter().getCount() == 6);
        // Traced: 6 rows, the first pull adds 6 (12), the second adds a short page of 3 (15) and
        // still shows MORE, and only the third, which finds nothing new, shows ALL.
        assertEquals(MORE, pull(ptr, false));
        assertEquals(MORE, pull(ptr, false));
        assertEquals(ALL, pull(ptr, false));
        // Pulling down reloads from the first page, so the grid drops back to 6 rather than
        // growing.
        pull(ptr, true);
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals(MORE, pull(ptr, false));
        pull(ptr, false);
        // After the refresh, paging again must rebuild the same 15 goods with none repeated.
        assertEachOnce(15, titles(grid));
        // The last cell opens its goods page, whose name line repeats that cell's title.
        Seek3Activity goods = tap(show, grid, 14);
        assertEquals("商品名称：" + titles(grid).get(14), texts(goods.findViewById(R.id.tv1)).trim());
    }

    @Test
    public void aCategoryPageSaysSoWhenTheServerIsDown() { // a failure with no body
        MainActivity main = startMain();
        GridView cats = (GridView) main.findViewById(R.id.home_gv);
        waitFor(() -> cats.getAdapter() != null);
        // The server is stopped after the home grids load, so only the category page's own request
        // fails, with no response body.
        server.stop();
        tap(main, cats, 0);
        waitForToast("数据请求失败");
    }

    @Test
    public void goodsAndShopGridsStopPullingAndSaySoWhenTheServerIsDown() {
        MainActivity main = startMain();
        GridView cats = (GridView) main.findViewById(R.id.home_gv);
        waitFor(() -> cats.getAdapter() != null);
        // Five pull grids are collected from five screens: category goods, goods search, shop
        // search, one shop's category goods (grid_photo) and the shop tab.
        List<PullToRefreshGridView> grids = new ArrayList<>();
        grids.add((PullToRefreshGridView) tap(main, cats, 0).findViewById(R.id.good_gv));
        grids.add((PullToRefreshGridView) next(search(main, false, "笔")).findViewById(R.id.good_gv));
        grids.add((PullToRefreshGridView) next(search(main, true, "批发")).findViewById(R.id.good_gv));
        ShowShopActivity shop = homeShop(main, 0);
        click(shop, R.id.lly_1);
        SeekActivity seek = next(shop);
        AdapterView<?> shopCats = (AdapterView<?>) seek.findViewById(R.id.seek_list);
        waitFor(() -> shopCats.getAdapter() != null);
        grids.add((PullToRefreshGridView) tap(seek, shopCats, 0).findViewById(R.id.grid_photo));
        click(main, R.id.main_shop);
        // Lets the tab switch run so the shop fragment's grid exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        grids.add((PullToRefreshGridView) main.findViewById(R.id.shop_gv));
        // Each grid must have its first page before the server stops; otherwise the failure would
        // hit the initial load instead of the pull.
        for (PullToRefreshGridView ptr : grids) waitFor(() -> ptr.getRefreshableView().getAdapter().getCount() == 6);
        server.stop();
        for (int i = 0; i < grids.size(); i++) {
            // Reset so the assertion sees only the toast from this grid's pull.
            ShadowToast.reset();
            // Even indexes pull down and odd ones pull up (0 down, 1 up, 2 down and so on), so
            // refresh and load-more failures are both exercised. `pull` returning at all shows the
            // refresh was ended after the failure.
            pull(grids.get(i), i % 2 == 0);
            assertEquals("数据请求失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shopTabPagesShopsEachOnce() {
        MainActivity main;
        synchronized (server) { // holding the server's lock delays its replies: the tab changes before the home grids arrive
            main = startMain();
            click(main, R.id.main_shop);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PullToRefreshGridView ptr = (PullToRefreshGridView) main.findViewById(R.id.shop_gv);
        GridView grid = ptr.getRefreshableView();
        waitFor(() -> grid.getAdapter().getCount() == 6);
        pull(ptr, false);
        // The shop tab's second page holds only 2 shops: 6 + 2 = 8.
        assertEquals(8, grid.getAdapter().getCount());
        pull(ptr, false); // an empty page ends the pull too
        assertEquals(ALL, pull(ptr, false));
        // A refresh reloads the first 6 shops, and the next pull brings back exactly the same 8.
        pull(ptr, true);
        assertEquals(6, grid.getAdapter().getCount());
        pull(ptr, false);
        assertEachOnce(8, titles(grid));
        // Position 7 is the last shop; its name is read from the shop's info screen.
        assertEquals("雅居日用批发", titleOfShop(tap(main, grid, 7)));
        click(main, R.id.main_home); // the categories that came while away are shown
        shadowOf(Looper.getMainLooper()).idle();
        // The home category grid holds 8 categories once the home tab is shown again.
        assertEquals(8, ((GridView) main.findViewById(R.id.home_gv)).getAdapter().getCount());
    }

    /**
     * Opens the shop's info screen through its logo and returns the shop name shown there.
     */
    private static String titleOfShop(ShowShopActivity shop) {
        click(shop, R.id.iv_1);
        ShowShopActivity2 info = next(shop);
        return texts(info.findViewById(R.id.show_name)).trim();
    }

    @Test
    public void searchGoodsPagesByPullingAndOpensOne() {
        MainActivity main = startMain();
        SouShowActivity show = next(search(main, false, "笔"));
        // The goods-search result screen shows the keyword in its tab.
        assertEquals("笔", texts(show.findViewById(R.id.good_tabTv)).trim());
        PullToRefreshGridView ptr = (PullToRefreshGridView) show.findViewById(R.id.good_gv);
        GridView grid = ptr.getRefreshableView();
        waitFor(() -> grid.getAdapter().getCount() == 6);
        // The first pull shows MORE, so at least one more page could follow.
        assertEquals(MORE, pull(ptr, false));
        pull(ptr, true);
        pull(ptr, false);
        // After a refresh and one pull there are 12 goods, each containing the keyword.
        List<String> goods = titles(grid);
        assertEachOnce(12, goods);
        assertTrue(goods.toString(), goods.stream().allMatch(g -> g.contains("笔")));
        Seek3Activity seek3 = tap(show, grid, 7);
        assertEquals("商品名称：" + goods.get(7), texts(seek3.findViewById(R.id.tv1)).trim());
    }

    @Test
    public void searchShopsPagesEachOnceAndOpensOne() {
        MainActivity main = startMain();
        // Searching shops opens SouShow2Activity, which uses the same good_gv id as the goods
        // screens.
        SouShow2Activity show = next(search(main, true, "批发"));
        PullToRefreshGridView ptr = (PullToRefreshGridView) show.findViewById(R.id.good_gv);
        GridView grid = ptr.getRefreshableView();
        waitFor(() -> grid.getAdapter().getCount() == 6);
        // Traced: 6 shops, then a page of 1 makes 7. The label is still MORE, and only the next
        // pull shows ALL.
        assertEquals(MORE, pull(ptr, false));
        assertEachOnce(7, titles(grid));
        assertEquals(ALL, pull(ptr, false));
        pull(ptr, true);
        // A refresh followed by a pull must rebuild the same 7 shops without repeating one.
        pull(ptr, false);
        assertEachOnce(7, titles(grid));
        ShowShopActivity shop = tap(show, grid, 6);
        assertEquals("雅居日用批发", titleOfShop(shop));
    }

    @Test
    public void searchHistoryIsKeptOnceReusedAndCleared() {
        MainActivity main = startMain();
        click(main, R.id.home_sou);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The search screen is built from the captured intent through its own controller, so it
        // can later be paused and resumed as if the user came back from the results.
        ActivityController<SouActivity> c = Robolectric.buildActivity(SouActivity.class, intent).setup();
        SouActivity sou = c.get();
        assertTrue(texts(sou.getWindow().getDecorView()).contains("暂无搜索记录"));
        // "笔" is searched twice, so the history must hold it only once.
        for (String k : new String[]{"笔", "批发", "笔"}) {
            type(sou, R.id.sou_ev, k);
            click(sou, R.id.sou_sou);
            shadowOf(Looper.getMainLooper()).idle();
            // Each search starts the results screen with the keyword in the SHOWSOU extra.
            assertEquals(k, shadowOf(sou).getNextStartedActivity().getStringExtra("SHOWSOU"));
        }
        c.pause().stop().restart().start().resume(); // back from the results
        AdapterView<?> rows = (AdapterView<?>) sou.findViewById(R.id.sou_list);
        // Three searches with one repeat leave 2 history rows.
        assertEquals(2, rows.getAdapter().getCount());
        // Tapping the history row at position 1 reruns the search for "批发".
        rows.performItemClick(null, 1, 1);
        assertEquals("批发", shadowOf(sou).getNextStartedActivity().getStringExtra("SHOWSOU"));
        // Clearing empties the list, shows the empty message again and removes the SOULIST key
        // from the "uesr" preferences file.
        click(sou, R.id.sou_btn);
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(texts(sou.getWindow().getDecorView()).contains("暂无搜索记录"));
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("uesr", Context.MODE_PRIVATE).getString("SOULIST", null));
    }

    @Test
    public void shopPageShowsLogoAndGoodsWithPricesOnlyForTraders() {
        MainActivity main = startMain();
        // Without a login, the shop at home position 0 is opened.
        ShowShopActivity shop = homeShop(main, 0);
        GridView grid = (GridView) shop.findViewById(R.id.home_gv);
        ImageView logo = (ImageView) shop.findViewById(R.id.iv_1);
        waitFor(() -> grid.getAdapter() != null && logo.getDrawable() != null);
        List<String> goods = titles(grid);
        // The shop page lists its 18 goods once each.
        assertEachOnce(18, goods);
        assertEquals("世达5号足球", goods.get(0));
        // Visitors see an empty price cell.
        assertEquals("", texts(grid.getAdapter().getView(0, null, grid).findViewById(R.id.city_grid1_pic)).trim());
        Seek3Activity seek3 = tap(shop, grid, 17);
        assertEquals("商品名称：晨光中性笔0.5mm黑", texts(seek3.findViewById(R.id.tv1)).trim());
        // A visitor's goods page hides both the price and stock line and the ly3 row.
        assertEquals(View.GONE, seek3.findViewById(R.id.seek3_tv3).getVisibility());
        assertEquals(View.GONE, seek3.findViewById(R.id.ly3).getVisibility());

        // A geren login still sees no price.
        login("geren", "123456");
        seek3 = tap(shop, grid, 17);
        assertEquals(View.GONE, seek3.findViewById(R.id.seek3_tv3).getVisibility());
        login("lingshou", "123456");
        // After the lingshou login a new shop page is opened, so its grid is loaded again for that
        // user.
        ShowShopActivity shop2 = homeShop(main, 0);
        GridView grid2 = (GridView) shop2.findViewById(R.id.home_gv);
        waitFor(() -> grid2.getAdapter() != null);
        assertEquals("￥99", texts(grid2.getAdapter().getView(0, null, grid2).findViewById(R.id.city_grid1_pic)).trim());
        seek3 = tap(shop2, grid2, 17);
        // A lingshou user sees price and stock, and the ly3 row becomes visible.
        assertEquals("￥1.5\n库存：500", texts(seek3.findViewById(R.id.seek3_tv3)).trim());
        assertEquals(View.VISIBLE, seek3.findViewById(R.id.ly3).getVisibility());
    }

    @Test
    public void searchInsideAShopListsItsCategoriesAndPagesTheirGoods() {
        MainActivity main = startMain();
        ShowShopActivity shop = homeShop(main, 0);
        click(shop, R.id.lly_1);
        SeekActivity seek = next(shop);
        AdapterView<?> cats = (AdapterView<?>) seek.findViewById(R.id.seek_list);
        waitFor(() -> cats.getAdapter() != null);
        // The whole window text: the shop name, the back label and the shop's four categories, in
        // order.
        assertEquals("聚百文体批发\n返回\n中性笔\n铅笔\n篮球\n足球\n", texts(seek.getWindow().getDecorView()));
        Seek2Activity seek2 = tap(seek, cats, 0);
        PullToRefreshGridView ptr = (PullToRefreshGridView) seek2.findViewById(R.id.grid_photo);
        GridView grid = ptr.getRefreshableView();
        waitFor(() -> grid.getAdapter().getCount() == 6);
        // A refresh leaves 6 goods, and one pull brings 12.
        pull(ptr, true);
        pull(ptr, false);
        assertEachOnce(12, titles(grid));
        // One more pull adds a single good (13), and the label is still MORE.
        assertEquals(MORE, pull(ptr, false));
        assertEachOnce(13, titles(grid));
        assertEquals(View.GONE, seek2.findViewById(R.id.wu_jg).getVisibility());
        Seek3Activity seek3 = tap(seek2, grid, 12);
        assertEquals("商品名称：得力考试中性笔套装", texts(seek3.findViewById(R.id.tv1)).trim());
        // Opening a goods page from this grid finishes the category screen.
        assertTrue(seek2.isFinishing());
    }

    @Test
    public void aShopCategoryWithoutGoodsShowsTheEmptyView() {
        MainActivity main = startMain();
        // The shop at home position 3 has a first category with no goods.
        ShowShopActivity shop = homeShop(main, 3);
        click(shop, R.id.lly_1);
        SeekActivity seek = next(shop);
        AdapterView<?> cats = (AdapterView<?>) seek.findViewById(R.id.seek_list);
        waitFor(() -> cats.getAdapter() != null);
        Seek2Activity seek2 = tap(seek, cats, 0);
        assertEquals("文件夹", texts(seek2.findViewById(R.id.showshangpin_gai)).trim());
        // The empty view appears once the empty reply arrives, and its wu_go button closes the
        // screen.
        waitFor(() -> seek2.findViewById(R.id.wu_jg).getVisibility() == View.VISIBLE);
        click(seek2, R.id.wu_go);
        assertTrue(seek2.isFinishing());
    }

    @Test
    public void shopPageOpensItsContactDetails() {
        ShowShopActivity shop = homeShop(startMain(), 1);
        click(shop, R.id.iv_1);
        ShowShopActivity2 info = next(shop);
        // Exact window text of the info screen: labels and values alternate, with the address as
        // province, city and district followed by the street.
        assertEquals("店铺信息\n返回\n店铺名称\n鲜味食品批发\n店铺地址\n广东省,广州市,白云区 食品批发市场B12\n联系人\n刘经理\n联系电话\n13900000102\n",
                texts(info.getWindow().getDecorView()));
    }

    @Test
    public void retailerAddsGoodsToTheCart() {
        login("lingshou", "123456");
        MainActivity main = startMain();
        ShowShopActivity shop = homeShop(main, 0);
        GridView grid = (GridView) shop.findViewById(R.id.home_gv);
        waitFor(() -> grid.getAdapter() != null);
        Seek3Activity seek3 = tap(shop, grid, 16);
        // ly3 opens the quantity popup.
        click(seek3, R.id.ly3);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView quantity = (TextView) pop.findViewById(R.id.tv_sl);
        // 401 is refused with the stock toast, and the popup stays open.
        quantity.setText("401");
        pop.findViewById(R.id.bt_qd).performClick();
        assertEquals("库存不足，请重新输入数量~", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.bt_qd, R.id.bt_s, R.id.bt_j}) { // an emptied field goes back to 1
            quantity.setText("");
            pop.findViewById(id).performClick();
            assertEquals("1", quantity.getText().toString());
        }
        // Starting from 1, two bt_j presses and one bt_s press leave 2.
        for (int id : new int[]{R.id.bt_j, R.id.bt_j, R.id.bt_s}) pop.findViewById(id).performClick();
        assertEquals("2", quantity.getText().toString());
        pop.findViewById(R.id.bt_qd).performClick();
        waitForToast("添加成功~");
        assertTrue(seek3.isFinishing());
        click(main, R.id.main_cart);
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView<?> cart = (AdapterView<?>) main.findViewById(R.id.cart_list);
        waitFor(() -> cart.getAdapter() != null);
        // Traced: quantity 2 with a total of 3.0 means a unit price of 1.5.
        assertTrue(texts(cart), texts(cart).contains("晨光中性笔0.5mm蓝\n总价格：3.0\n-\n2\n+\n"));
    }

    @Test
    public void cityPickerSetsTheHomeLabelAndBackKeepsIt() {
        MainActivity main = startMain();
        // The first round picks a city and the second leaves with back; the label must still show
        // the picked city afterwards.
        for (boolean pick : new boolean[]{true, false}) {
            click(main, R.id.home_city);
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
            // The picker is built from the intent main started for a result, so its result can be
            // handed back by hand.
            CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, intent).setup().get();
            ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            // In the picker's root layout the list is the second child; position 2 is the city
            // that is picked.
            if (pick) ((AdapterView<?>) root.getChildAt(1)).performItemClick(null, 2, 2);
            else picker.onBackPressed();
            assertTrue(picker.isFinishing());
            // Delivers the picker's result code and data to main, as the framework would on
            // return.
            shadowOf(main).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        assertEquals("天津", texts(main.findViewById(R.id.home_city)).trim());
    }

    @Test
    public void homeBannerTurnsEveryThreeSecondsAndItsDotsFollow() {
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.whatsnew_viewpager);
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.dot_linear_layout);
        // The banner has 2 pages.
        assertEquals(2, pager.getAdapter().getCount());
        // Traced: page 0, then 1 after 3 s, then back to 0 after 6 s.
        for (int page : new int[]{0, 1, 0}) {
            assertEquals(page, pager.getCurrentItem());
            // Only the dot of the current page shows banner_y1; the other shows banner_y2.
            for (int i = 0; i < 2; i++)
                assertEquals(i == page ? R.mipmap.banner_y1 : R.mipmap.banner_y2,
                        shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
            // Advancing the main looper's clock by 3 s triggers the next turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }
}
