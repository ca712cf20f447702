/*
 * Checks the address list opened from the My tab while logged in as lingshou, using main, press,
 * tap and clickText from BuyerTest. The tests expect two stored addresses for this user, with the
 * first one as the default. Each test opens the list with addresses, then acts on the rows or
 * opens the add or edit screen. It then waits for the list that comes back to reach the expected
 * row count before reading its text.
 */
package com.example.administrator.jubai;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.jubai.activity.ADDbjActivity;
import com.example.administrator.jubai.activity.AddressActivity;
import com.example.administrator.jubai.activity.Address_xinjian;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** As the retailer lingshou: the address list opened from the My tab. */
public class AddressTest extends BuyerTest {

    /** My tab → my_dizhi, once the list holds the given number of rows. */
    private AddressActivity addresses(int rows) {
        // Path to the list: MainActivity, then the My tab, then my_dizhi. next builds the screen
        // that the last tap started.
        MainActivity main = main("lingshou");
        press(main, R.id.main_my);
        press(main, R.id.my_dizhi);
        return shown(next(main), rows);
    }

    private static AddressActivity shown(AddressActivity activity, int rows) {
        // getChildCount counts the rows laid out, which equals the number of addresses only while
        // all of them fit on screen.
        waitFor(() -> list(activity).getChildCount() == rows);
        return activity;
    }

    private static ListView list(AddressActivity activity) {
        return (ListView) activity.findViewById(R.id.xinjian_list);
    }

    /** Whether the row's default icon is the ticked one. */
    private static boolean isDefault(AddressActivity activity, int row) {
        View icon = list(activity).getChildAt(row).findViewById(R.id.ima_mr);
        // Tells the two icon states apart by the drawable resource the background was created
        // from.
        return shadowOf(icon.getBackground()).getCreatedFromResId() == R.mipmap.select_cart_goods1;
    }

    @Test
    public void listShowsEachAddressAndTicksTheDefault() {
        AddressActivity list = addresses(2);
        // texts puts each visible TextView on its own line, so one address appears as name, phone
        // and address lines in a row.
        String screen = texts(list(list));
        assertTrue(screen, screen.contains("收件人：李四\n手机号：13800000002\n广东省,广州市,天河区体育西路8号"));
        assertTrue(screen, screen.contains("收件人：李四(仓库)\n手机号：13800000003\n广东省,广州市,白云区机场路100号"));
        // The first row is the default and the second is not.
        assertTrue(isDefault(list, 0));
        assertTrue(!isDefault(list, 1));
    }

    @Test
    public void newAddressNeedsARegionFromThePickerAndJoinsTheList() {
        AddressActivity list = addresses(2);
        press(list, R.id.xinjian_dizhi_2);
        Address_xinjian add = next(list);
        type(add, R.id.add_xinjian_name_ed, "张三");
        type(add, R.id.add_xinjian_photo_ed, "13900000009");
        type(add, R.id.xinjian_add_xiangxi, "经十路1号");
        press(add, R.id.xinjian_dizhi_button);
        // Saving before a region is picked is refused.
        waitForToast("请认真填写哦~");
        press(add, R.id.xinjian_add_tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Accepts the picker with its first selection, which the test expects to be 山东省,济南市,历下区.
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("山东省,济南市,历下区", texts(add.findViewById(R.id.xinjian_add_tv)).trim());
        press(add, R.id.xinjian_dizhi_button);
        waitForToast("插入地址成功~");
        // next(add) builds the list screen that the add screen started, which is not the original
        // list. That list must reach three rows.
        String screen = texts(list(shown(next(add), 3)));
        // The shown address is the region followed by the detail text.
        assertTrue(screen, screen.contains("收件人：张三\n手机号：13900000009\n山东省,济南市,历下区经十路1号"));
    }

    @Test
    public void editingAnAddressNeedsEveryFieldAndUpdatesTheList() {
        AddressActivity list = addresses(2);
        tap(list(list).getChildAt(1), R.id.address_ll_bianji);
        ADDbjActivity edit = next(list);
        // The edit screen opens filled in with the second row's data.
        assertEquals("李四(仓库)", texts(edit.findViewById(R.id.add_xinjian_name_ed)).trim());
        // An empty name is refused.
        type(edit, R.id.add_xinjian_name_ed, "");
        press(edit, R.id.xinjian_dizhi_button);
        waitForToast("请认真填写哦~");
        type(edit, R.id.add_xinjian_name_ed, "王五");
        // The edit screen's detail field holds the whole address text, region included.
        type(edit, R.id.xinjian_add_xiangxi, "广东省,广州市,白云区机场路200号");
        press(edit, R.id.xinjian_dizhi_button);
        waitFor(edit::isFinishing);
        // The list that the edit screen started shows the changed name, the unchanged phone and
        // the new address.
        String screen = texts(list(shown(next(edit), 2)));
        assertTrue(screen, screen.contains("收件人：王五\n手机号：13800000003\n广东省,广州市,白云区机场路200号"));
    }

    @Test
    public void deletingAnAddressAsksFirst() {
        AddressActivity list = addresses(2);
        tap(list(list).getChildAt(1), R.id.address_ll_delete);
        // The delete confirmation is a support AlertDialog, so its buttons can be fetched by type.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确认要删除吗?"));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling leaves both rows in place.
        assertEquals(2, list(list).getChildCount());
        tap(list(list).getChildAt(1), R.id.address_ll_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除地址成功");
        // The same list screen reloads down to one row, and only the default address stays.
        String screen = texts(list(shown(list, 1)));
        assertTrue(screen, screen.contains("李四") && !screen.contains("仓库"));
    }

    @Test
    public void tickingTheIconMakesThatAddressTheDefault() {
        AddressActivity list = addresses(2);
        // Tapping the icon on the second row makes it the default. The icon on the first row then
        // drops its tick.
        tap(list(list).getChildAt(1), R.id.ima_mr);
        waitForToast("默认地址修改成功");
        waitFor(() -> isDefault(list, 1));
        assertTrue(!isDefault(list, 0));
    }
}
