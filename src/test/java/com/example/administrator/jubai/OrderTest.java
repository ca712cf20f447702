/*
 * Drives the app as the retail account "lingshou" (and "lingshou2" once) through the cart tab,
 * checkout, payment, the coupon list and the four order lists, checking visible text and, once,
 * the server's stored cart. The helpers cart, checkout, orders and row each press a control, wait
 * until asynchronous loads show the expected rows or text, and return that screen for further
 * taps. The tests depend on the server's seeded data (row counts, prices, order numbers,
 * addresses), so changing that data changes the expected strings.
 */
package com.example.administrator.jubai;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.jubai.activity.AddressActivity;
import com.example.administrator.jubai.activity.IndentActivity;
import com.example.administrator.jubai.activity.LinePayActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** As the retailer lingshou: cart tab, checkout, payment, coupons and orders. */
public class OrderTest extends BuyerTest {
    /** The cart tab, once its rows have come from the server. */
    private ListView cart(MainActivity main, int rows) {
        // The count must match exactly, and a ListView holds children only for rows on screen, so
        // callers pass the full row count of a short cart.
        press(main, R.id.main_cart);
        ListView list = (ListView) main.findViewById(R.id.cart_list);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /**
     * The label holds the sum of the ticked rows' totals, e.g. "29.7" for 3.0 + 26.7.
     */
    private static String funds(Activity main) {
        return ((TextView) main.findViewById(R.id.cart_funds)).getText().toString();
    }

    /** Waits until the requests sent on leaving the cart tab have reached the server (they go out in the background). */
    private void settle(String carts) {
        // Reads the server's private db.cart field by reflection and compares its toString, so the
        // expected text must match row order, key order and spacing exactly.
        waitFor(() -> carts.equals(ReflectionHelpers.getField(ReflectionHelpers.getField(server, "db"), "cart").toString()));
    }

    /** Checks out the ticked rows; waits for the order number. */
    private IndentActivity checkout(MainActivity main) {
        press(main, R.id.cart_ok);
        // The activity start can follow a server round trip, so next() is only called once an
        // intent has been recorded.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        IndentActivity indent = next(main);
        // The regex needs "PN" plus digits followed by a newline, which shows that the
        // order-creation request has answered.
        waitFor(() -> texts(indent.findViewById(R.id.tv_ddh)).matches("订单号：PN\\d+\n"));
        return indent;
    }

    /** A cell of the My tab's order grid (待付款, 待发货, 待收货, 已完成) opens that list. */
    private static Activity orders(MainActivity main, int cell, String shows) {
        // performItemClick gets no view; the app's handler in these tests reacts to the position
        // alone.
        press(main, R.id.main_my);
        ((GridView) main.findViewById(R.id.my_gv_order)).performItemClick(null, cell, 0);
        Activity list = next(main);
        // Searches the whole window, so the shows text can come from any row.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains(shows));
        return list;
    }

    /**
     * Only rows on screen are searched; the first match wins, and a miss fails the test with the
     * text named.
     */
    private static View row(Activity activity, int listId, String text) {
        ListView list = ((PullToRefreshListView) activity.findViewById(listId)).getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void cartTabTicksChangesAndDeletesRowsAndSavesThemOnLeaving() {
        MainActivity main = main("lingshou");
        ListView list = cart(main, 2);
        // Two pens at 1.5 each give the total of 3.0.
        assertTrue(texts(list), texts(list.getChildAt(0)).contains("晨光中性笔0.5mm黑\n总价格：3.0\n-\n2\n+"));
        tap(list.getChildAt(1), R.id.bt_slj);
        tap(list.getChildAt(1), R.id.bt_sljj);
        tap(list.getChildAt(1), R.id.bt_sljj);
        // The row began at quantity 1 (see the checkout test); after these taps it shows 3 at
        // 26.7, which is 8.9 × 3.
        assertTrue(texts(list), texts(list.getChildAt(1)).contains("奥利奥夹心饼干\n总价格：26.7\n-\n3\n+"));
        tap(list.getChildAt(0), R.id.checkbox1);
        // Ticking adds each row total to the funds: 3.0, then 3.0 + 26.7 = 29.7.
        assertEquals("3.0", funds(main));
        tap(list.getChildAt(1), R.id.checkbox1);
        assertEquals("29.7", funds(main));
        // Select all toggles: the first press clears both ticks (0.0), the second ticks both again
        // (29.7).
        press(main, R.id.checkboxq);
        assertEquals("0.0", funds(main));
        press(main, R.id.checkboxq);
        assertEquals("29.7", funds(main));
        // Unticking row 1 leaves only the pen row ticked, so the delete removes the pen and the
        // funds fall to 0.0 for the unticked row that remains.
        tap(list.getChildAt(1), R.id.checkbox1);
        press(main, R.id.cart_del);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("0.0", funds(main));

        // Leaving the tab sends the deletion and the new quantity in the background; settle waits
        // until the server's cart shows row 5002 at CAR_NUM 3 and no pen row.
        press(main, R.id.main_my);
        settle("[{CAR_ID=5002, CAR_NAME_ID=2, CAR_GOODS_ID=1019, CAR_NUM=3}, {CAR_ID=5003, CAR_NAME_ID=11, CAR_GOODS_ID=1020, CAR_NUM=1}]");
        // Reopening reloads from the server, so quantity 3 confirms that the change was saved.
        ListView again = cart(main, 1);
        assertTrue(texts(again), texts(again).contains("奥利奥夹心饼干\n总价格：26.7\n-\n3\n+"));
    }

    @Test
    public void selectAllStartsAfreshWhenTheCartTabIsShownAgain() {
        MainActivity main = main("lingshou");
        cart(main, 2);
        press(main, R.id.checkboxq);
        press(main, R.id.main_home);
        // If the select-all state carried over, the next press would untick everything and give
        // 0.0; 11.9 (3.0 + 8.9) shows that it starts unticked.
        cart(main, 2);
        press(main, R.id.checkboxq);
        assertEquals("11.9", funds(main));
    }

    @Test
    public void checkoutShowsDefaultAddressOrderNumberQuantitiesAndTotalAndTakesAnotherAddress() {
        MainActivity main = main("lingshou");
        cart(main, 2);
        press(main, R.id.checkboxq);
        IndentActivity indent = checkout(main);
        waitFor(() -> texts(indent.findViewById(R.id.in_zhifu)).contains("￥11.9"));
        String screen = texts(indent.findViewById(R.id.activity_indent));
        assertTrue(screen, screen.contains("收货人：李四\n手机号：13800000002\n地址：广东省,广州市,天河区体育西路8号"));
        assertTrue(screen, screen.contains("晨光中性笔0.5mm黑\n价格：1.5\n数量：2"));
        assertTrue(screen, screen.contains("奥利奥夹心饼干\n价格：8.9\n数量：1"));

        press(indent, R.id.linlt);
        AddressActivity pick = next(indent);
        ListView addresses = (ListView) pick.findViewById(R.id.xinjian_list);
        waitFor(() -> addresses.getChildCount() == 2);
        // an address made or edited while picking hands its result on to checkout
        press(pick, R.id.xinjian_dizhi_2);
        tap(addresses.getChildAt(1), R.id.address_ll_bianji);
        for (int i = 0; i < 2; i++) {
            assertTrue((shadowOf(pick).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        }
        // Picking a row finishes the picker; Robolectric does not deliver the result, so
        // receiveResult passes it to checkout by hand.
        addresses.performItemClick(addresses.getChildAt(1), 1, 0);
        assertTrue(pick.isFinishing());
        shadowOf(indent).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(texts(indent.findViewById(R.id.c_add)).contains("收货人：李四(仓库)"));
    }

    @Test
    public void afterDeletingARowSelectAllAndCheckoutTakeOnlyTheRestUnderItsOwnShop() {
        MainActivity main = main("lingshou");
        ListView list = cart(main, 2);
        tap(list.getChildAt(0), R.id.checkbox1);
        press(main, R.id.cart_del);
        waitFor(() -> list.getChildCount() == 1);
        press(main, R.id.checkboxq);
        // After the pen row is deleted, select all counts only the remaining 8.9.
        assertEquals("8.9", funds(main));
        press(main, R.id.checkboxq);
        tap(list.getChildAt(0), R.id.checkbox1);
        String screen = texts(checkout(main).findViewById(R.id.order_cartI));
        assertEquals("奥利奥夹心饼干\n价格：8.9\n数量：1\n", screen);
    }

    @Test
    public void aCartEmptiedByCheckoutShowsEmptyOnReturn() {
        MainActivity main = main("lingshou");
        ListView list = cart(main, 2);
        press(main, R.id.checkboxq);
        IndentActivity indent = checkout(main);
        // Cycling main through stop and restart makes it reload the cart on resume; checkout has
        // emptied the server cart, so the list drops to zero rows.
        controller.pause().stop();
        indent.finish();
        controller.restart().resume();
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void aFailedOrderCreationSaysSoAndLeavesCheckout() {
        MainActivity main = main("lingshou");
        cart(main, 2);
        press(main, R.id.checkboxq);
        press(main, R.id.cart_ok);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The server stops after the start intent is recorded but before IndentActivity is built,
        // so its order-creation request fails.
        server.stop();
        IndentActivity indent = next(main);
        waitForToast("数据请求失败");
        assertTrue(indent.isFinishing());
    }

    @Test
    public void checkoutAsksForATickedRowAndForAnAddress() {
        MainActivity main = main("lingshou2");
        ListView list = cart(main, 1);
        // With no ticked row, the toast appears at once without a server call; the address check
        // after ticking needs one, so that toast is awaited.
        press(main, R.id.cart_ok);
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());
        tap(list.getChildAt(0), R.id.checkbox1);
        press(main, R.id.cart_ok);
        waitForToast("没有地址~");
        assertEquals(AddressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payingANewOrderAndAnUnpaidOneMovesThemToAwaitingShipment() {
        MainActivity main = main("lingshou");
        cart(main, 2);
        press(main, R.id.checkboxq);
        IndentActivity indent = checkout(main);
        press(indent, R.id.order_go);
        LinePayActivity pay = next(indent);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("￥11.9"));
        press(pay, R.id.pay_btn);
        waitForToast("支付成功~");

        // The paid order must no longer appear among unpaid orders; the waiting text confirms that
        // the list has loaded.
        Activity unpaid = orders(main, 0, "康师傅3+2苏打夹心");
        assertFalse(texts(unpaid.getWindow().getDecorView()).contains("奥利奥夹心饼干"));
        tap(row(unpaid, R.id.list, "康师傅3+2苏打夹心"), R.id.item_orderOk);
        LinePayActivity pay2 = next(unpaid);
        assertTrue(texts(pay2.getWindow().getDecorView()).contains("订单号：7009"));
        assertEquals("康师傅3+2苏打夹心", ((TextView) pay2.findViewById(R.id.pay_names)).getText().toString());
        press(pay2, R.id.pay_btn);
        waitForToast("支付成功~");

        // Awaiting shipment now holds both paid orders besides its seeded order.
        String shipping = texts(orders(main, 1, "Type-C快充数据线").getWindow().getDecorView());
        for (String good : new String[]{"晨光中性笔0.5mm黑", "奥利奥夹心饼干", "康师傅3+2苏打夹心"}) {
            assertTrue(shipping, shipping.contains(good));
        }
    }

    @Test
    public void couponsAreListed() {
        MainActivity main = main("lingshou");
        press(main, R.id.main_my);
        press(main, R.id.my_yhqcxun);
        Activity coupons = next(main);
        ListView list = (ListView) coupons.findViewById(R.id.list2);
        waitFor(() -> list.getChildCount() == 2);
        // (?s) lets .* cross line breaks; each coupon shows its amount first and its number later:
        // 10 with 701, 5 with 702.
        assertTrue(texts(list), texts(list).matches("(?s)¥10\n.*701\n¥5\n.*702\n"));
    }

    @Test
    public void eachOrderCellListsItsOrders() {
        MainActivity main = main("lingshou");
        String[][] cells = {{"待付款", "康师傅3+2苏打夹心"}, {"待发货", "Type-C快充数据线"}, {"待收货", "大白兔奶糖"}, {"已完成", "斯伯丁7号篮球"}};
        for (int i = 0; i < 4; i++) {
            String screen = texts(orders(main, i, cells[i][1]).getWindow().getDecorView());
            assertTrue(screen, screen.startsWith(cells[i][0] + "\n"));
            // Each list shows its own sample good and none of the other three; i == j picks the
            // one that must appear.
            for (int j = 0; j < 4; j++) assertEquals(screen, i == j, screen.contains(cells[j][1]));
        }
    }

    @Test
    public void aFullPageOfOrdersLeavesMoreToLoad() {
        // Six orders fill one page, so a pull-up must try to load more instead of reporting that
        // all have loaded.
        Activity unpaid = orders(main("lingshou"), 0, "有线耳机"); // the last of 6 unpaid orders
        assertFalse(pullUp(unpaid, R.id.list).contains("已经全部加载完毕"));
    }

    @Test
    public void cancellingAnUnpaidOrderRemovesIt() {
        MainActivity main = main("lingshou");
        Activity unpaid = orders(main, 0, "康师傅3+2苏打夹心");
        tap(row(unpaid, R.id.list, "康师傅3+2苏打夹心"), R.id.item_oderNo);
        waitForToast("删除成功~");
        // A freshly opened list is fetched again, so the absence reflects the server, not only the
        // old screen.
        assertFalse(texts(orders(main, 0, "待付款").getWindow().getDecorView()).contains("康师傅"));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToCompleted() {
        MainActivity main = main("lingshou");
        Activity shipped = orders(main, 2, "大白兔奶糖");
        tap(row(shipped, R.id.list, "大白兔奶糖"), R.id.item_orderOk2);
        waitForToast("收货成功~");
        // The row leaves the awaiting-receipt list in place, before the completed list is checked.
        waitFor(() -> !texts(shipped.getWindow().getDecorView()).contains("大白兔奶糖"));
        String done = texts(orders(main, 3, "斯伯丁7号篮球").getWindow().getDecorView());
        assertTrue(done, done.contains("大白兔奶糖"));
    }

    @Test
    public void orderDetailsOpenFromABuyersRow() { // the seller's: MerchantTest
        Activity shipped = orders(main("lingshou"), 2, "大白兔奶糖");
        tap(row(shipped, R.id.list, "大白兔奶糖"), R.id.orderItem);
        String buyer = texts(next(shipped).findViewById(R.id.activity_indent));
        assertTrue(buyer, buyer.contains("订单号：7011\n收货人：李四\n手机号：13800000002\n地址：广东省,广州市,天河区体育西路8号\n大白兔奶糖\n价格：15.8\n数量：3"));
        assertTrue(buyer, buyer.contains("广东省,广州市,白云区 食品批发市场B12") && buyer.contains("总价：47.4\n")); // 15.8 × 3 rounded
        assertFalse(buyer, buyer.contains("去支付")); // order_go stays hidden in detail mode
    }
}
