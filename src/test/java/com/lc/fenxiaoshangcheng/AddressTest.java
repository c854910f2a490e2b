/*
 * Drives the address screens end to end against the test shop server. Each test opens the list
 * through the settings screen or through order confirmation, acts by tapping and typing, then
 * checks both the screen and server.state under its lock. addresses() returns the list's
 * controller so that a test can pause and resume the list to make it reload. area() steps through
 * the region dialog one level per name. Each next() takes the activity started last, so a tap must
 * come before the next() that expects its screen.
 */
package com.lc.fenxiaoshangcheng;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lc.fenxiaoshangcheng.activity.AddAddressActivity;
import com.lc.fenxiaoshangcheng.activity.AddressManageActivity;
import com.lc.fenxiaoshangcheng.activity.ConfirmPurchaseActivity;
import com.lc.fenxiaoshangcheng.activity.MainActivity;
import com.lc.fenxiaoshangcheng.activity.ModifyAddressActivity;
import com.lc.fenxiaoshangcheng.activity.SetActivity;
import com.lc.fenxiaoshangcheng.dialog.AreaDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Addresses, from Me → 设置 → 收货地址 and from the order being confirmed. Seed: member 2 has
 * 广东省 深圳市 南山区 科苑路1号 (default, id 1) and 北京市 北京市 朝阳区 建国路88号 (id 2); member 3 has none.
 */
public class AddressTest extends ScreenTest {

    /**
     * The nine added addresses join member 2's two seed ones for eleven, so a pull-up loads a
     * second page. After the add screen has opened, resuming the list reloads it from the first
     * page, and the count falls from 11 back to 10.
     */
    @Test
    public void listShowsTheAddressesAndOffersToAdd() throws Exception {
        // Writing under server.state's lock keeps the server thread from reading the list while it
        // changes.
        synchronized (server.state) {
            for (int i = 0; i < 9; i++) { // 11 in all: two pages
                State.Address a = new State.Address();
                // Ids from 100 upward stay clear of the seed ids 1 and 2. Status 2 is the
                // non-default status, as addedAddressIsTheOnlyDefault shows when the old default
                // drops to it.
                a.id = 100 + i;
                a.memberId = 2;
                a.status = 2;
                a.name = "李小花";
                a.phone = "13800000002";
                a.areaId = "110105";
                a.areaInfo = "北京市 北京市 朝阳区";
                a.address = "建国路" + i + "号";
                server.state.addresses.add(a);
            }
        }
        ActivityController<AddressManageActivity> controller = addresses("2");
        AddressManageActivity list = controller.get();
        View row = row(list, R.id.rv, 0);
        assertEquals("李小花", text(row, R.id.tv_name));
        assertEquals("13800000002", text(row, R.id.tv_phone));
        assertEquals("广东省 深圳市 南山区 科苑路1号", text(row, R.id.tv_address));
        assertTrue(row.findViewById(R.id.tv_default).isShown());
        assertEquals("北京市 北京市 朝阳区 建国路88号", text(row(list, R.id.rv, 1), R.id.tv_address));
        // With addresses present, the empty-state panel ll_add stays hidden and the bottom option
        // is the way to add.
        assertFalse(list.findViewById(R.id.ll_add).isShown());
        assertEquals("添加地址", text(list, R.id.tv_option));
        MemberTest.pullUp(list);
        waitForRows(list, 11);
        click(list, R.id.rl_option);
        next(list, AddAddressActivity.class);
        // Pausing and resuming stands in for coming back from the add screen, which reloads the
        // list to its first ten rows.
        controller.pause().resume();
        waitForRows(list, 10);

        // Without the extras that the settings path gives, a row tap must leave the list open;
        // compare the picking list further down, which closes on a row tap.
        AddressManageActivity plain = open(AddressManageActivity.class, new Intent()); // opened with no type
        row(plain, R.id.rv, 0).performClick();
        assertFalse(plain.isFinishing());
    }

    @Test
    public void addedAddressIsTheOnlyDefault() throws Exception {
        ActivityController<AddressManageActivity> list = addresses("2");
        row(list.get(), R.id.rv, 0); // the option to add shows once the list has come
        click(list.get(), R.id.rl_option);
        AddAddressActivity add = next(list.get(), AddAddressActivity.class);
        type(add, R.id.et_person, "王小明");
        type(add, R.id.et_phone, "13900000009");
        area(add, "广东省", "广州市", "天河区");
        assertEquals("广东省 广州市 天河区", text(add, R.id.tv_area));
        type(add, R.id.et_address, "天河路2号");
        click(add, R.id.tv_save);
        // Waiting until the form is finishing lets the save request reach the server before its
        // state is read.
        waitUntil(finishing(add));
        synchronized (server.state) {
            State.Address a = server.state.addresses.get(server.state.addresses.size() - 1);
            assertEquals("王小明", a.name);
            // The area id comes from the district picked in the dialog, not from the typed
            // address.
            assertEquals("440106", a.areaId);
            assertEquals(1, a.status);
            // Saving a new address takes the default away from the seed default at index 0.
            assertEquals(2, server.state.addresses.get(0).status);
        }
        list.pause().resume();
        waitForText(row(list.get(), R.id.rv, 0), "广东省 广州市 天河区 天河路2号");
    }

    @Test
    public void editSavesAndDeleteRemoves() throws Exception {
        ActivityController<AddressManageActivity> list = addresses("2");
        tap(row(list.get(), R.id.rv, 1), "编辑");
        ModifyAddressActivity edit = next(list.get(), ModifyAddressActivity.class);
        assertEquals("李小花", text(edit, R.id.et_person));
        assertEquals("北京市 北京市 朝阳区", text(edit, R.id.tv_area));
        assertEquals("建国路88号", text(edit, R.id.et_address));
        type(edit, R.id.et_address, "建国路99号");
        // iv_switch makes this address the default, which the status checks below confirm.
        click(edit, R.id.iv_switch);
        click(edit, R.id.rl_option);
        waitUntil(finishing(edit));
        synchronized (server.state) {
            assertEquals("建国路99号", server.state.addresses.get(1).address);
            assertEquals(1, server.state.addresses.get(1).status);
            assertEquals(2, server.state.addresses.get(0).status);
        }

        // After the reload the new default, id 2, lists first, so row 1 is now id 1 and that is
        // the one deleted below.
        list.pause().resume();
        waitForText(row(list.get(), R.id.rv, 0), "北京市 北京市 朝阳区 建国路99号");
        tap(row(list.get(), R.id.rv, 1), "编辑");
        ModifyAddressActivity delete = next(list.get(), ModifyAddressActivity.class);
        click(delete, R.id.tv_delete);
        waitUntil(finishing(delete));
        synchronized (server.state) {
            // The server held three seed addresses in all, so removing id 1 leaves two, with id 2
            // first.
            assertEquals(2, server.state.addresses.size());
            assertEquals(2, server.state.addresses.get(0).id);
        }
    }

    @Test
    public void pickedAddressGoesOnTheOrder() throws Exception {
        MainActivity main = main("2", 2);
        row(main, R.id.recyclerView, 0).findViewById(R.id.car_good_check_layout).performClick();
        click(main, R.id.tv_submit);
        ConfirmPurchaseActivity purchase = next(main, ConfirmPurchaseActivity.class);
        // The confirmation screen joins region and street with no space between them, unlike the
        // list.
        waitForText(purchase.getWindow().getDecorView(), "收货地址：广东省 深圳市 南山区科苑路1号");
        click(purchase, R.id.rl);
        // The list is built from the intent the order screen started, so it carries whatever
        // extras that screen set.
        Intent pick = shadowOf(purchase).getNextStartedActivity();
        AddressManageActivity list = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();

        tap(row(list, R.id.rv, 0), "编辑");
        ModifyAddressActivity edit = next(list, ModifyAddressActivity.class);
        type(edit, R.id.et_address, "科苑路2号");
        click(edit, R.id.rl_option);
        // The edit reaches the purchase screen, which is still open, without that screen being
        // reopened.
        waitForText(purchase.getWindow().getDecorView(), "收货地址：广东省 深圳市 南山区科苑路2号");

        // In this list a row tap picks the address and closes the list.
        row(list, R.id.rv, 1).performClick();
        assertTrue(list.isFinishing());
        assertEquals("收货地址：北京市 北京市 朝阳区建国路88号", text(purchase, R.id.tv_address));
        click(purchase, R.id.tv_submit);
        waitForToast("下单成功");
        synchronized (server.state) {
            State.Order order = server.state.orders.get(server.state.orders.size() - 1);
            // The order keeps region and street in separate fields.
            assertEquals("北京市 北京市 朝阳区", order.addrRegion);
            assertEquals("建国路88号", order.addrStreet);
        }
    }

    /**
     * Member 3 has no addresses. Each save with one more field filled shows the next missing-field
     * toast, in order: person, phone, phone format, area, street.
     */
    @Test
    public void noAddressShowsTheAddPanelAndTheFormIsChecked() throws Exception {
        AddressManageActivity list = addresses("3").get();
        settle();
        assertTrue(list.findViewById(R.id.ll_add).isShown());
        assertFalse(list.findViewById(R.id.rl_option).isShown());
        click(list, R.id.tv_add);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        click(add, R.id.tv_save);
        waitForToast("请输入收货人");
        type(add, R.id.et_person, "张三");
        click(add, R.id.tv_save);
        waitForToast("请输入手机号");
        // A seven-digit number passes the empty check but fails the format check.
        type(add, R.id.et_phone, "1380000");
        click(add, R.id.tv_save);
        waitForToast("手机号格式不正确");
        type(add, R.id.et_phone, "13800000003");
        click(add, R.id.tv_save);
        waitForToast("请选择省市区");
        area(add, "北京市", "北京市", "朝阳区");
        click(add, R.id.tv_save);
        waitForToast("请输入详细地址");
        // Settling first lets any late request land, so the three-address count proves that
        // nothing was saved.
        settle();
        assertFalse(add.isFinishing());
        assertEquals(3, server.state.addresses.size());
    }

    /** Opens the address list from Me → 设置 → 收货地址. */
    private ActivityController<AddressManageActivity> addresses(String uid) throws Exception {
        MainActivity main = main(uid, 3);
        click(main, R.id.tv_set);
        SetActivity set = next(main, SetActivity.class);
        click(set, R.id.ll_address);
        // Building from the intent SetActivity started gives the list the same extras a real tap
        // would.
        return Robolectric.buildActivity(AddressManageActivity.class, shadowOf(set).getNextStartedActivity()).setup();
    }

    /** Picks province, city and district in the AreaDialog the form's region row opens. */
    private void area(Activity form, String... names) throws Exception {
        click(form, R.id.ll_area);
        for (String name : names) {
            // Each name is tapped only after the dialog's list holds that level: province, then
            // city, then district.
            waitLoaded();
            tap(dialog(AreaDialog.class).findViewById(R.id.rv), name);
        }
    }
}
