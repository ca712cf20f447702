/*
 * Robolectric tests of the merchant and shop-qualification screens reached from the My tab:
 * publishing, listing, editing and deleting goods, managing categories, shop orders, funds and
 * withdrawals, and applying for a retail or wholesale shop. Each test logs in through `myTab`,
 * which waits until the server's login reply has put the user's role on the My tab. Lists sit
 * inside PullToRefreshListView, so `items` unwraps the header/footer adapter and `row` or `all`
 * read row text through getView. Photos are real PNG files written to external storage. They are
 * picked through the picker activity, and `compressed` waits for the compressor's cache files and
 * thread before a form is submitted. The @After idle lets the next test's first click through
 * ButterKnife's debounce.
 */
package com.example.administrator.jubai;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.jubai.bean.FuJInBean;
import com.example.administrator.jubai.bean.ManGoodBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant screens: goods, categories, shop orders, funds, withdrawals, qualification. */
public class MerchantTest extends AppTest {

    @Test
    public void publishProductWithCategoryAndThreePhotos() throws Exception {
        // Checks run in this order: the name is missing first, then fewer than 3 photos, then a
        // duplicate code, and the fourth submit succeeds.
        MainActivity main = myTab("pifa", "批发商家");
        click(main, R.id.my_kiting);
        Activity add = next(main);
        // The images must exist on storage before the picker lists them.
        photoFiles("a.png", "b.png", "c.png");
        type(add, R.id.add_shop_model, "12色");
        click(add, R.id.add_shop_btn);
        waitForToast("请填写商品名称");
        type(add, R.id.add_shop_name, "马克笔套装");
        click(add, R.id.add_cate);
        // Picking 球类 in the first list fills the second list with that group's level-3 entries.
        pick(popupList(R.id.fenlei_fenlei_list1), "球类");
        assertEquals("篮球\n足球\n", all(popupList(R.id.fenlei_fenlei_list2)));
        pick(popupList(R.id.fenlei_fenlei_list2), "足球");
        assertEquals("球类-足球", text(add, R.id.add_shop_cateTv));
        click(add, R.id.add_cate);
        // Reopening the popup and picking 铅笔 directly from the second list sets 书写工具-铅笔.
        pick(popupList(R.id.fenlei_fenlei_list2), "铅笔");
        assertEquals("书写工具-铅笔", text(add, R.id.add_shop_cateTv));
        type(add, R.id.add_shop_code, "6900001001");
        type(add, R.id.add_shop_price, "25.5");
        type(add, R.id.add_shop_number, "40");
        type(add, R.id.shop_add_pinpai, "晨光");
        type(add, R.id.add_shop_miaoshu, "双头马克笔");
        // Two photos from bt2 are not enough; the third is added through bt1 below.
        photos(add, R.id.addgood_bt2, "b.png", "c.png");
        click(add, R.id.add_shop_btn);
        waitForToast("请上传3张照片");
        photos(add, R.id.addgood_bt1, "a.png");
        // The submit must wait until the compressor has written all 3 files.
        compressed(add, 3);
        click(add, R.id.add_shop_btn);
        waitForToast("商品编码重复,请重新输入！");
        // A duplicate code is refused and the code field is emptied.
        assertEquals("", text(add, R.id.add_shop_code));
        type(add, R.id.add_shop_code, "6900009999");
        click(add, R.id.add_shop_btn);
        waitForToast("添加商品成功！");
        assertTrue(add.isFinishing());

        click(main, R.id.my_offline);
        ListView rows = rows(next(main), R.id.list);
        waitFor(() -> items(rows).getCount() > 0);
        // The newest product heads the management list; both stored logo names end in .jpg.
        ManGoodBean top = (ManGoodBean) items(rows).getItem(0);
        assertEquals("马克笔套装", top.getGOODS_NAME());
        assertTrue(top.getGOODS_LOGO() + top.getGOODS_LOGOB(), top.getGOODS_LOGO().endsWith(".jpg") && top.getGOODS_LOGOB().endsWith(".jpg"));
        String row = row(rows, 0);
        // The row shows the name, the price with ￥, the stock (40) and the model (12色).
        assertTrue(row, row.contains("马克笔套装\n￥25.5\n") && row.contains("40") && row.contains("12色"));
    }

    @Test
    public void listMyProductsPageByPageAndOpenOne() {
        MainActivity main = myTab("pifa", "批发商家");
        click(main, R.id.my_offline);
        Activity man = next(main);
        assertEquals("商品管理", text(man, R.id.recyTabTv));
        ListView rows = rows(man, R.id.list);
        waitFor(() -> items(rows).getCount() == 6);
        assertTrue(row(rows, 0), row(rows, 0).startsWith("世达5号足球\n￥"));
        // The first pull-up must not show the all-loaded label, because a full page of 6 may be
        // followed by more.
        assertFalse(pullUp(man, R.id.list).contains("已经全部加载完毕"));
        waitFor(() -> items(rows).getCount() == 12);
        assertTrue(row(rows, 11), row(rows, 11).startsWith("真彩按动中性笔\n"));
        // Row 11 is on the second page; its man_line opens a screen that shows the product.
        tap(rows, 11, R.id.man_line);
        assertTrue(texts(next(man).getWindow().getDecorView()).contains("真彩按动中性笔"));
    }

    @Test
    public void deleteProduct() {
        MainActivity main = myTab("pifa", "批发商家");
        click(main, R.id.my_offline);
        ListView rows = rows(next(main), R.id.list);
        waitFor(() -> items(rows).getCount() == 6);
        // Deleting row 0 moves the next product to the top.
        tap(rows, 0, R.id.man_del);
        waitForToast("删除成功");
        assertTrue(row(rows, 0), row(rows, 0).startsWith("李宁室外篮球\n"));
        // A reopened list also starts with the next product and still fills a page of 6.
        click(main, R.id.my_offline);
        ListView again = rows(next(main), R.id.list);
        waitFor(() -> items(again).getCount() == 6);
        assertTrue(row(again, 0).startsWith("李宁室外篮球\n") && row(again, 5).startsWith("晨光按动中性笔\n"));
    }

    @Test
    public void editProduct() {
        MainActivity main = myTab("pifa", "批发商家");
        click(main, R.id.my_offline);
        Activity man = next(main);
        ListView rows = rows(man, R.id.list);
        waitFor(() -> items(rows).getCount() == 6);
        // Row 1's edit button opens the form pre-filled with that product.
        tap(rows, 1, R.id.man_ed);
        Activity edit = next(man);
        assertEquals("李宁室外篮球", text(edit, R.id.add_shop_name));
        // An empty description is refused before anything is sent.
        type(edit, R.id.add_shop_miaoshu, "");
        click(edit, R.id.add_shop_btn);
        waitForToast("请填写描述信息");
        type(edit, R.id.add_shop_miaoshu, "耐磨橡胶");
        type(edit, R.id.add_shop_price, "88");
        type(edit, R.id.add_shop_number, "7");
        click(edit, R.id.add_shop_btn);
        waitForToast("修改商品成功");
        assertTrue(edit.isFinishing());
        click(main, R.id.my_offline);
        ListView again = rows(next(main), R.id.list);
        waitFor(() -> items(again).getCount() == 6);
        // The reopened list shows the new price 88 and stock 7 in row 1.
        assertTrue(row(again, 1), row(again, 1).startsWith("李宁室外篮球\n￥88\n") && row(again, 1).contains("\n7\n"));
    }

    @Test
    public void addCategoryAndRefuseADuplicate() {
        MainActivity main = myTab("pifa", "批发商家");
        click(main, R.id.my_fenleiguanli);
        Activity manage = next(main);
        click(manage, R.id.fl_gl_1);
        Activity add = next(manage);
        // An empty form is refused.
        click(add, R.id.queding_fenlei);
        waitForToast("请认真填写哦~");
        addCategory(add, "文具", "书写工具", "钢笔");
        waitForToast("创建分类成功~");
        assertTrue(add.isFinishing());
        click(manage, R.id.fl_gl_1);
        // The same three names a second time are refused as a duplicate level-3 entry.
        addCategory(next(manage), "文具", "书写工具", "钢笔");
        waitForToast("此二级目录下的三级目录重复~");
        click(manage, R.id.fl_gl_2);
        click(next(manage), R.id.fl3_rl2);
        // The level-3 list of that level-2 entry now holds the new 钢笔 after the seeded two.
        assertEquals("中性笔\n铅笔\n钢笔\n", all(popupList(R.id.fenlei_fenlei_list2)));
    }

    @Test
    public void renameLevel2Category() {
        MainActivity main = myTab("pifa", "批发商家");
        click(main, R.id.my_fenleiguanli);
        Activity manage = next(main);
        click(manage, R.id.fl_gl_3);
        Activity up = next(manage);
        click(up, R.id.fl2_rl2);
        // Choosing a top category shows its name in fl3_tv2.
        pick(popupList(R.id.fenlei_fujin_list), "球类");
        assertEquals("球类", text(up, R.id.fl3_tv2));
        type(up, R.id.fl2_tv4, "书写工具");
        click(up, R.id.sanjimulubttj2);
        // Renaming to an existing level-2 name is refused and clears the input.
        waitForToast("修改失败，输入的名称已重复，请重新输入~");
        assertEquals("", text(up, R.id.fl2_tv4));
        type(up, R.id.fl2_tv4, "体育用品");
        click(up, R.id.sanjimulubttj2);
        waitForToast("修改二级目录成功~");
        assertTrue(up.isFinishing());
        click(manage, R.id.fl_gl_3);
        click(next(manage), R.id.fl2_rl2);
        // The new name is listed and the old one is gone.
        assertEquals("书写工具\n体育用品\n", all(popupList(R.id.fenlei_fujin_list)));
    }

    @Test
    public void renameLevel3Category() {
        MainActivity main = myTab("pifa", "批发商家");
        click(main, R.id.my_fenleiguanli);
        Activity manage = next(main);
        click(manage, R.id.fl_gl_2);
        Activity up = next(manage);
        click(up, R.id.fl3_rl2);
        pick(popupList(R.id.fenlei_fenlei_list1), "球类");
        pick(popupList(R.id.fenlei_fenlei_list2), "足球");
        assertEquals("球类-足球", text(up, R.id.fl3_tv2));
        // Reopening the popup keeps the first list, so only a level-3 entry is picked the second
        // time.
        click(up, R.id.fl3_rl2);
        pick(popupList(R.id.fenlei_fenlei_list2), "中性笔");
        assertEquals("书写工具-中性笔", text(up, R.id.fl3_tv2));
        type(up, R.id.fl3_tv4, "铅笔");
        click(up, R.id.sanjimulubttj);
        // 铅笔 already exists, so the rename is refused.
        waitForToast("修改失败，输入的名称已重复，请重新输入~");
        type(up, R.id.fl3_tv4, "签字笔");
        click(up, R.id.sanjimulubttj);
        waitForToast("修改三级目录成功~");
        assertTrue(up.isFinishing());
        click(manage, R.id.fl_gl_2);
        click(next(manage), R.id.fl3_rl2);
        // 中性笔 has become 签字笔 next to 铅笔.
        assertEquals("签字笔\n铅笔\n", all(popupList(R.id.fenlei_fenlei_list2)));
    }

    @Test
    public void shopOrdersByStatus() {
        MainActivity main = myTab("pifa", "批发商家");
        // Cell 0 of the shop order grid opens the orders awaiting shipment; cell 2 opens the
        // completed ones.
        ListView waiting = rows(cell(main, R.id.my_gv_order2, 0), R.id.list2);
        waitFor(() -> items(waiting).getCount() == 6);
        assertTrue(row(waiting, 0), row(waiting, 0).startsWith("订单号：7008\n") && row(waiting, 0).contains("点击发货"));
        // The goods lines of an order come from the list nested inside its row.
        assertEquals("晨光中性笔0.5mm黑\n规格：6900001001\n价格：1.5\n数量：10\n", goods(waiting, 0));
        ListView done = rows(cell(main, R.id.my_gv_order2, 2), R.id.list2);
        waitFor(() -> items(done).getCount() == 1);
        assertTrue(row(done, 0), row(done, 0).startsWith("订单号：7001\n") && goods(done, 0).startsWith("斯伯丁7号篮球\n"));
    }

    @Test
    public void shopOrderDetailsShowTheRoundedTotal() { // 15.8 × 3 is 47.400000000000006 as a double
        MainActivity main = myTab("pifa2", "批发商家");
        Activity receiving = cell(main, R.id.my_gv_order2, 1);
        ListView rows = rows(receiving, R.id.list2);
        waitFor(() -> items(rows).getCount() == 1);
        tap(rows, 0, R.id.orderItem);
        String detail = texts(next(receiving).getWindow().getDecorView());
        // The total is shown as 47.4 rather than the raw double.
        assertTrue(detail, detail.contains("订单号：7011\n收货人：李四") && detail.contains("数量：3") && detail.contains("总价：47.4\n"));
    }

    @Test
    public void shipAnOrderMovesItToAwaitingReceiptForBothSides() {
        MainActivity main = myTab("pifa", "批发商家");
        ListView waiting = rows(cell(main, R.id.my_gv_order2, 0), R.id.list2);
        waitFor(() -> items(waiting).getCount() == 6);
        // Ships the top order, 7008.
        tap(waiting, 0, R.id.item_orderOk);
        waitForToast("发货成功~");
        // 7 orders were waiting, so after shipping one the page still holds 6 and starts with
        // 7007.
        waitFor(() -> items(waiting).getCount() == 6 && row(waiting, 0).startsWith("订单号：7007\n"));
        // Cell 1 now lists the shipped 7008.
        ListView shipped = rows(cell(main, R.id.my_gv_order2, 1), R.id.list2);
        waitFor(() -> items(shipped).getCount() == 1);
        assertTrue(row(shipped, 0).startsWith("订单号：7008\n"));
        MainActivity buyer = myTab("lingshou", "零售商");
        ListView receiving = rows(cell(buyer, R.id.my_gv_order, 2), R.id.list);
        waitFor(() -> items(receiving).getCount() == 2); // with the seeded 7011 from another shop
        // The two rows may come in either order, so the row is chosen by the shop name.
        int i = row(receiving, 0).contains("聚百文体批发") ? 0 : 1;
        assertTrue(row(receiving, i), row(receiving, i).contains("聚百文体批发") && goods(receiving, i).startsWith("晨光中性笔0.5mm黑\n"));
    }

    @Test
    public void balanceIsCompletedOrdersLessWithdrawals() {
        MainActivity main = myTab("pifa", "批发商家");
        click(main, R.id.my_addGood);
        Activity funds = next(main);
        // The funds screen shows a balance of 300 once its reply arrives.
        waitFor(() -> "300".equals(text(funds, R.id.funds_num)));
    }

    @Test
    public void withdrawalRecordsAndPullUpEnds() {
        MainActivity main = myTab("pifa", "批发商家");
        click(main, R.id.my_addGood);
        Activity funds = next(main);
        click(funds, R.id.fund_addUp);
        Activity records = next(funds);
        assertEquals("提现记录", text(records, R.id.recyTabTv));
        ListView rows = rows(records, R.id.list);
        // Two seeded records, newest first: a refused one of 100 with its reason, and a paid one
        // of 200.
        waitFor(() -> items(rows).getCount() == 2);
        assertTrue(row(rows, 0), row(rows, 0).contains("审核失败") && row(rows, 0).contains("100") && row(rows, 0).contains("账户信息有误"));
        assertTrue(row(rows, 1), row(rows, 1).contains("提现成功") && row(rows, 1).contains("200") && row(rows, 1).contains("已打款"));
        PullToRefreshListView ptr = (PullToRefreshListView) records.findViewById(R.id.list);
        // A pull-up finds no more records: the refresh ends and the count stays 2.
        pullUp(records, R.id.list);
        waitFor(() -> !ptr.isRefreshing());
        assertEquals(2, items(rows).getCount());
    }

    @Test
    public void requestWithdrawal() {
        MainActivity main = myTab("pifa", "批发商家");
        click(main, R.id.my_topUp);
        Activity kit = next(main);
        assertEquals("pifa", text(kit, R.id.kit_name));
        // Each try overwrites the amount and password: below 100, not a multiple of 100, an empty
        // password, over the 300 balance, a wrong password, a huge amount, and finally a valid
        // 300.
        String[][] tries = {{"50", "", "打款金额必须大于100"}, {"150", "", "打款金额为100的倍数"}, {"200", "", "内容不能为空，请认真填写哦~"},
                {"400", "654321", "余额不足,请重新填写余额~"}, {"300", "111111", "支付密码不正确，请重新输入~"},
                {"10000000000", "654321", "余额不足,请重新填写余额~"}, {"300", "654321", "申请成功正在审核~"}};
        // The card number and holder name are typed once and kept for every try.
        type(kit, R.id.kit_canum, "6222020000000001");
        type(kit, R.id.kit_hname, "王经理");
        for (String[] t : tries) {
            type(kit, R.id.kit_num, t[0]);
            type(kit, R.id.kit_upwd, t[1]);
            click(kit, R.id.kit_btn);
            waitForToast(t[2]);
        }
        assertTrue(kit.isFinishing());
        click(main, R.id.my_topUp);
        Activity again = next(main);
        type(again, R.id.kit_num, "100");
        type(again, R.id.kit_canum, "6222020000000001");
        type(again, R.id.kit_hname, "王经理");
        type(again, R.id.kit_upwd, "654321");
        click(again, R.id.kit_btn);
        // While one withdrawal is pending, a second one is refused.
        waitForToast("有正在处理的提现申请~");
        click(main, R.id.my_addGood);
        Activity funds = next(main);
        // 300 - 300 leaves a balance of 0.
        waitFor(() -> "0".equals(text(funds, R.id.funds_num)));
        click(funds, R.id.fund_addUp);
        ListView rows = rows(next(funds), R.id.list);
        waitFor(() -> items(rows).getCount() == 3);
        // The new pending record of 300 heads the list of 3.
        assertTrue(row(rows, 0), row(rows, 0).contains("300") && row(rows, 0).contains("审核中"));
    }

    @Test
    public void retailQualificationWithFourPhotos() throws Exception {
        MainActivity main = myTab("geren", "个人用户");
        click(main, R.id.zcyhlb);
        Activity choose = next(main);
        click(choose, R.id.zcyhlb);
        Activity form = next(choose);
        click(form, R.id.add_btn);
        // The name is checked first, then the photos, then whether the name is a duplicate.
        waitForToast("请填写店铺名称");
        fillShop(form, "聚百文体批发");
        click(form, R.id.add_btn);
        waitForToast("请上传4张照片");
        shopPhotos(form);
        click(form, R.id.add_btn);
        // The name of an existing shop is refused.
        waitForToast("店铺名称重复");
        type(form, R.id.add_name, "街角便利店");
        click(form, R.id.add_btn);
        waitForToast("店铺注册成功,等待审核通过");
        assertTrue(form.isFinishing());
        // A fresh app start must show the new role 零售商 for the same login.
        openMy("零售商");
    }

    @Test
    public void wholesaleQualification() throws Exception {
        MainActivity main = myTab("geren", "个人用户");
        click(main, R.id.zcyhlb);
        Activity choose = next(main);
        click(choose, R.id.zcyhlb22);
        Activity form = next(choose);
        assertEquals("批发商资格申请", text(form, R.id.lingshou_title));
        fillShop(form, "城西文具批发");
        shopPhotos(form);
        click(form, R.id.add_btn);
        waitForToast("店铺注册成功,等待审核通过");
        // The new wholesale shop is appended last to the home shop grid.
        GridView shops = (GridView) startMain().findViewById(R.id.home_gv2); // wholesale shops only
        waitFor(() -> shops.getAdapter() != null);
        assertEquals("城西文具批发", ((FuJInBean) shops.getAdapter().getItem(shops.getAdapter().getCount() - 1)).getDP_DNAME());
        openMy("批发商家");
    }

    /** Pages hold 6 rows, so the footer may say all is loaded only after a short or empty page. */
    @Test
    public void footerSaysAllLoadedOnlyAfterTheLastPage() {
        MainActivity main = myTab("pifa", "批发商家");
        Activity orders = cell(main, R.id.my_gv_order2, 0);
        ListView waiting = rows(orders, R.id.list2);
        waitFor(() -> items(waiting).getCount() == 6);
        // Traced: 6 orders, and the pull-up brings 1 more (7) while its label is not yet
        // all-loaded. The next pull-up finds nothing and shows it.
        assertFalse(pullUp(orders, R.id.list2).contains("已经全部加载完毕"));
        waitFor(() -> items(waiting).getCount() == 7);
        assertTrue(pullUp(orders, R.id.list2).contains("已经全部加载完毕"));
    }

    @Test
    public void aFailedLoadOfShopOrdersSaysSoAndEnds() {
        MainActivity main = myTab("pifa", "批发商家");
        Activity orders = cell(main, R.id.my_gv_order2, 0);
        waitFor(() -> items(rows(orders, R.id.list2)).getCount() == 6);
        // Stopping the server makes the next pull-up fail.
        server.stop();
        pullUp(orders, R.id.list2);
        waitForToast("数据请求失败");
        // After the failure the list must leave its refreshing state.
        waitFor(() -> !((PullToRefreshListView) orders.findViewById(R.id.list2)).isRefreshing());
    }

    // ---------------------------------------------------------------- helpers

    /** Lets ButterKnife's click debounce (one flag for the whole process) re-arm before the next test. */
    @After
    public void idle() {
        // Drains the main looper, so work queued by the test runs before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, opens the My tab and waits until it shows the role. */
    private static MainActivity myTab(String user, String role) {
        login(user, "123456");
        // Starts the app after `login`, so the My tab shows the role that belongs to this user.
        return openMy(role);
    }

    /** Starts the app, opens the My tab and waits until the server's login reply shows the role. */
    private static MainActivity openMy(String role) {
        MainActivity main = startMain();
        // Both home grids must finish loading before the tab is switched.
        waitFor(() -> ((GridView) main.findViewById(R.id.home_gv)).getAdapter() != null
                && ((GridView) main.findViewById(R.id.home_gv2)).getAdapter() != null);
        click(main, R.id.main_my);
        // Waits until the login reply has written the role.
        waitFor(() -> role.equals(text(main, R.id.my_name)));
        return main;
    }

    /** Taps a cell of one of the My tab's order grids and returns the list screen it opens. */
    private static Activity cell(MainActivity main, int grid, int i) {
        ((GridView) main.findViewById(grid)).performItemClick(null, i, i);
        // Performs the cell's click and returns the list screen it started.
        return next(main);
    }

    /**
     * Text of a TextView in the activity, as shown.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The top category is chosen from a popup; the two lower levels are typed.
     */
    private static void addCategory(Activity add, String top, String level2, String level3) {
        click(add, R.id.fenlei_dafenlei);
        pick(popupList(R.id.fenlei_fujin_list), top);
        type(add, R.id.fenlei2_et, level2);
        type(add, R.id.fenlei3_et, level3);
        click(add, R.id.queding_fenlei);
    }

    /**
     * Fills the shop form's text fields; only the name varies between tests.
     */
    private static void fillShop(Activity form, String name) {
        type(form, R.id.add_name, name);
        type(form, R.id.add_norms, "赵六");
        type(form, R.id.add_market, "浙江省杭州市西湖区文三路1号");
        type(form, R.id.add_comNum, "13700000001");
        type(form, R.id.add_stock, "330101199001011234");
    }

    /** One licence photo and three shop photos. */
    private static void shopPhotos(Activity form) throws Exception {
        // p1 goes to bt1 (licence), the other three go to bt2 (shop photos), and then all 4
        // compressed files are awaited.
        photoFiles("p1.png", "p2.png", "p3.png", "p4.png");
        photos(form, R.id.zgls_bt2, "p2.png", "p3.png", "p4.png");
        photos(form, R.id.zgls_bt1, "p1.png");
        compressed(form, 4);
    }

    /** Waits until the compressor has written n files and handed them to the form. */
    private static void compressed(Activity form, int n) {
        // Counts the cache files named with the luban_ prefix and waits until no thread named
        // luban is still alive.
        File cache = form.getCacheDir();
        waitFor(() -> cache.list((d, f) -> f.startsWith("luban_")).length == n
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("luban")));
        // Idling then delivers the compressed results to the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Small real PNG files on the device's external storage, for the image picker. */
    private static void photoFiles(String... names) throws Exception {
        // Creates the directory in case it does not exist yet.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        // Each file is a 64×48 RGB image written as PNG.
        for (String n : names) ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", new File(dir, n));
    }

    /** Taps the form's photo button, ticks the named files in the picker, confirms and hands the result back. */
    private static void photos(Activity form, int button, String... names) {
        // The camera permission is granted, so the button starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(form, button);
        Activity picker = next(form);
        // In the picker's root layout, child 0 is the confirm button and child 1 the file list.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        for (String n : names) {
            for (int i = 0; i < list.getCount(); i++) {
                // Matches on "/" plus the name, so "a.png" does not also tick "ba.png".
                if (((String) list.getItemAtPosition(i)).endsWith("/" + n)) list.performItemClick(null, i, i);
            }
        }
        root.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result back to the form as an activity result.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A list in the popup window shown last, once its reply has filled it. */
    private static ListView popupList(int id) {
        // Uses the popup shown most recently and waits until its adapter is set by the reply.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Taps the row of a list that shows the given text. */
    private static void pick(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A newline is added in front and behind, so the label has to match a whole line: "笔"
            // does not pick "中性笔".
            if (("\n" + texts(list.getAdapter().getView(i, null, list))).contains("\n" + label + "\n")) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A label that is not in the list fails the test.
        throw new AssertionError(label + " not in list");
    }

    private static ListView rows(Activity a, int id) {
        // The ListView inside the pull-to-refresh wrapper.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** The list's own adapter, without the pull-to-refresh header and footer. */
    private static Adapter items(ListView list) {
        Adapter a = list.getAdapter();
        // The wrapper adds the pull header and footer, so counts and items are taken from the
        // wrapped adapter.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static String row(ListView list, int i) {
        // getView with a null convertView builds the row afresh, even when it is off screen.
        return texts(items(list).getView(i, null, list));
    }

    /** Taps a view inside the row shown on screen at the given position. */
    private static void tap(ListView list, int i, int id) {
        // Scrolls the row on screen; the header views come first, so adapter positions are offset
        // by their count.
        list.setSelection(i + list.getHeaderViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The child index is the adapter position minus the first visible one; with 1 header, i =
        // 11 and 8 as first visible, it is child 4.
        list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(id).performClick();
    }

    /** The goods lines inside an order row. */
    private static String goods(ListView list, int i) {
        // Order rows hold their goods in a nested item_list.
        return all((ListView) items(list).getView(i, null, list).findViewById(R.id.item_list));
    }

    private static String all(ListView list) {
        StringBuilder out = new StringBuilder();
        // Row texts are joined in order with no separator of their own.
        for (int i = 0; i < items(list).getCount(); i++) out.append(row(list, i));
        return out.toString();
    }
}
