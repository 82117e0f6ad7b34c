/*
 * Robolectric tests that drive the device list, order list, purchase flow and hot map through
 * their activities, then the refusals and validation branches behind them, against the BackendStub
 * in `backend`. Every test starts from the @Before sign-in and acts through AppHarness helpers
 * such as open, next, click, type, waitFor and waitForToast. It then checks both what the screen
 * shows and what the backend recorded, such as a device's owner or a new order. The private
 * helpers at the end read list rows by their text, find a device's toggle, feed a location fix to
 * the LocationManager shadow and count the map's overlays.
 */
package com.zalrovan.suixingtong;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.mapapi.map.MapView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;
import com.zalrovan.suixingtong.common.zxing.activity.CaptureActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.BuyAffirmActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.FollowSearchActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.HotMapActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.TransferActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.BuyLocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My devices, device orders, buying a device and the hot map, through their screens against the
 * stand-ins; then the rules and error paths they rest on.
 */
public class DeviceJobsTest extends AppHarness {

    /**
     * Owner key as the backend stores it: the signed-in phone number with BackendStub.SUFFIX
     * appended. Ownership and order assertions compare against this rather than the bare PHONE.
     */
    private static final String ME = PHONE + BackendStub.SUFFIX;

    /**
     * Runs before each test, so every screen opens already signed in as PHONE; the permission is
     * granted on the application's shadow first, then signIn sets up the session.
     */
    @Before
    public void signInAndAllowVibrate() {
        // A normal permission: granted on install.
        shadowOf(app()).grantPermissions(Manifest.permission.VIBRATE);
        signIn(PHONE, PASSWORD);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void myDevicesListsTheUsersDevices() {
        TransferActivity screen = open(TransferActivity.class);
        waitForRows(screen, "860000000000001", "860000000000002", "860000000000007");
    }

    @Test
    public void bindsADeviceByItsNumber() {
        TransferActivity screen = open(TransferActivity.class);
        // After the success toast the list reloads and must show 003 between 002 and 007, with
        // nothing else added.
        type(screen, R.id.transfer_register, "860000000000003");
        click(screen, R.id.transfer_register_button);
        waitForToast("登记成功");
        waitForRows(screen, "860000000000001", "860000000000002", "860000000000003", "860000000000007");
        // Checked in the backend too: the device's owner is now ME, not just a new row on screen.
        assertEquals(ME, backend.device("860000000000003").owner);
    }

    @Test
    public void bindsADeviceByScanningItsQrCode() throws Exception {
        TransferActivity screen = open(TransferActivity.class);
        click(screen, R.id.transfer_zxing);
        // peekNextStartedActivityForResult reads the scanner request without consuming it, so
        // next(screen) can still start the scanner. The saved intent is needed later to route the
        // result back.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        CaptureActivity scanner = (CaptureActivity) next(screen);

        // ZXing encodes the device number as a QR matrix requested at 240 by 240; the real size is
        // read back from the matrix.
        BitMatrix code = new QRCodeWriter().encode("860000000000003", BarcodeFormat.QR_CODE, 240, 240);
        int w = code.getWidth(), h = code.getHeight();
        // An NV21 frame is a w*h luminance plane followed by a half-size interleaved chroma plane,
        // so w*h*3/2 bytes; for 240 by 240 that is 57600 + 28800 = 86400. Filling with 128 makes
        // the chroma neutral, and the loop overwrites only the luminance plane.
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major luminance at y*w+x: dark modules become 0 and light ones 255, giving
                // the decoder full contrast.
                nv21[y * w + x] = code.get(x, y) ? (byte) 0 : (byte) 255;
            }
        }
        scanner.decodeFrame(nv21, w, h);
        assertTrue(scanner.isFinishing());
        // The scanner finishes with result code 161 and the text under "qr_scan_result"; these
        // exact values are what the transfer screen must accept.
        assertEquals(161, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("860000000000003", result.getStringExtra("qr_scan_result"));

        // Delivers that code and intent as the result of the original request; the screen must
        // copy the number into the register field, and registering then works as with a typed
        // number.
        shadowOf(screen).receiveResult(request, 161, result);
        assertEquals("860000000000003", text(screen, R.id.transfer_register));
        click(screen, R.id.transfer_register_button);
        waitForToast("登记成功");
        assertEquals(ME, backend.device("860000000000003").owner);
    }

    @Test
    public void transfersSelectedDevicesToAnotherAccount() {
        TransferActivity screen = open(TransferActivity.class);
        waitForRows(screen, "860000000000001", "860000000000002", "860000000000007");
        toggle(screen, "860000000000001");
        toggle(screen, "860000000000002");
        type(screen, R.id.transfer_transfer, "13800000002");
        click(screen, R.id.transfer_transfer_button);
        waitForToast("转移成功");
        waitForRows(screen, "860000000000007");
        // The moved devices are no longer selected and the account field is empty.
        assertEquals("", text(screen, R.id.transfer_transfer));
        // A second tap with nothing selected gives the no-selection toast, showing the selection
        // was cleared along with the moved rows.
        click(screen, R.id.transfer_transfer_button);
        waitForToast("请选择要转移的设备");

        // Signed in as the target, its list shows the two moved devices together with 004, which
        // it already owned.
        signIn("13800000002", "654321");
        TransferActivity theirs = open(TransferActivity.class);
        waitForRows(theirs, "860000000000001", "860000000000002", "860000000000004");
    }

    @Test
    public void togglesFollowTheirDevicesAsTheListScrolls() {
        // Twenty more devices, numbered ...10 to ...29 and owned by ME; with the three seeded ones
        // the list holds 23 rows, long enough to scroll.
        for (int i = 10; i < 30; i++) {
            BackendStub.Device d = new BackendStub.Device();
            d.vifiid = "8600000000000" + i;
            d.owner = ME;
            backend.devices.add(d);
        }
        TransferActivity screen = open(TransferActivity.class);
        RecyclerView list = screen.findViewById(R.id.transfer_recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 23);
        List<String> on = new ArrayList<>();
        // For each row met while scrolling, the first two distinct devices get their toggle
        // tapped. Every row, including one met later in a reused view, must show its toggle
        // checked exactly when its device is one of those two; the device number is the assertion
        // message.
        scrollThrough(list, row -> {
            String id = ((TextView) row.findViewById(R.id.item_equipment_text)).getText().toString();
            ToggleButton toggle = row.findViewById(R.id.transfer_toggle);
            if (on.size() < 2 && !on.contains(id)) {
                toggle.performClick();
                on.add(id);
            }
            assertEquals(id, on.contains(id), toggle.isChecked());
        });
    }

    @Test
    public void orderPicturesFollowTheirOrders() throws Exception {
        // An 8 by 8 PNG kept in memory and served for any path by a local HTTP server. Port 0 lets
        // the system pick a free port, read back below with getAddress().getPort().
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer pictures = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pictures.createContext("/", ex -> {
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        pictures.start();
        // Eight orders, M0 to M7, for ME; only M0 and M1 carry a picture URL.
        for (int i = 0; i < 8; i++) {
            BackendStub.DeviceOrder o = order(ME, "M" + i, "1");
            o.img = i < 2 ? "http://127.0.0.1:" + pictures.getAddress().getPort() + "/m.png" : null;
            backend.deviceOrders.add(o);
        }
        RecyclerView list = open(FollowSearchActivity.class).findViewById(R.id.device_recyclerview);
        // Waits until the top row shows a drawable other than the placeholder, meaning its picture
        // has loaded.
        waitFor(() -> list.getChildCount() > 0 && pictureIn(list.getChildAt(0)));
        // rows reused for orders without a picture show the placeholder
        scrollThrough(list, row -> {
            String name = ((TextView) row.findViewById(R.id.order_name)).getText().toString();
            // The shown name carries a string-resource prefix, hence endsWith. Any row for M2 to
            // M7, whatever view it reuses, must not show a downloaded picture.
            if (!name.endsWith("M0") && !name.endsWith("M1")) {
                assertFalse(name, pictureIn(row));
            }
        });
        // back at the top, the picture comes from memory at once and stays
        while (list.computeVerticalScrollOffset() > 0) {
            list.scrollBy(0, -100);
        }
        waitFor(() -> pictureIn(list.getChildAt(0)));
        pictures.stop(0);
    }

    @Test
    public void deviceOrdersListsTheUsersOrders() {
        backend.deviceOrders.add(order(ME, "随行WiFi M1", "1"));
        backend.deviceOrders.add(order("13800000002" + BackendStub.SUFFIX, "随行WiFi M2 Pro", "0"));
        FollowSearchActivity screen = open(FollowSearchActivity.class);
        // The row text is the order_tranfer_name resource followed by the product name; the other
        // account's order must not appear.
        waitForRows(screen, R.id.device_recyclerview, R.id.order_name,
                app().getString(R.string.order_tranfer_name) + "随行WiFi M1");
        View row = rowsOf(screen, R.id.device_recyclerview).get(0);
        assertEquals(app().getString(R.string.order_tranfer_stat) + "1",
                ((TextView) row.findViewById(R.id.order_ordStat)).getText().toString());
    }

    @Test
    public void buysADeviceWithAlipayAndIsLeftUnpaid() {
        TransferActivity devices = open(TransferActivity.class);
        click(devices, R.id.transfer_buy_button);
        Activity shop = next(devices);
        String m1 = app().getString(R.string.buy_device_name) + "随行WiFi M1";
        waitForRows(shop, R.id.buy_recyclerview, R.id.buy_device_name,
                m1, app().getString(R.string.buy_device_name) + "随行WiFi M2 Pro");
        View row = rowsOf(shop, R.id.buy_recyclerview).get(0);
        // A single tap on add before buying; the order recorded below has buynum 2.
        row.findViewById(R.id.buy_add).performClick();
        row.findViewById(R.id.buy_botton).performClick();

        Activity address = next(shop);
        // The address form fills itself in asynchronously; once the name has arrived, the other
        // three fields must hold their expected values too.
        waitFor(() -> "张三".equals(text(address, R.id.buy_location_name)));
        assertEquals("13800000001", text(address, R.id.buy_location_phonename));
        assertEquals("110101199001011234", text(address, R.id.buy_location_id));
        assertEquals("北京市东城区东长安街1号", text(address, R.id.buy_location_location));
        click(address, R.id.buy_location_button);

        Activity affirm = next(address);
        assertEquals("张三", text(affirm, R.id.affirm_name));
        assertEquals("北京市东城区东长安街1号", text(affirm, R.id.affirm_location));
        click(affirm, R.id.buy_pay_button);
        payWith(R.id.btn_pay_alipay);

        // Payment fails here, so the result screen shows pay_failure, yet exactly one order
        // exists: for ME, quantity 2, price 398.00, paytype 1 and ordStat 0, the order left
        // unpaid.
        Activity result = next(affirm);
        assertEquals(app().getString(R.string.pay_failure), text(result, R.id.payresult_text));
        assertEquals(1, backend.deviceOrders.size());
        BackendStub.DeviceOrder o = backend.deviceOrders.get(0);
        assertEquals(ME, o.phonenumber);
        assertEquals("2", o.buynum);
        assertEquals("398.00", o.price);
        assertEquals(1, o.paytype);
        assertEquals("0", o.ordStat);
    }

    @Test
    public void hotMapMarksTheDevicesNearTheUser() {
        locateAt(116.3975, 39.9087);
        HotMapActivity map = open(HotMapActivity.class);
        // 001, 002, 003 and 007 lie within 5 km; 004 is in Shanghai, 005 and 006 have no position.
        waitFor(() -> markers(map) == 4);

        // A fix elsewhere plus a tap on the map's button must redraw the markers, leaving one.
        locateAt(121.4737, 31.2304);
        click(map, R.id.hotmap_button);
        waitFor(() -> markers(map) == 1);
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void bindingRefusesWhatTheServerRefuses() {
        TransferActivity screen = open(TransferActivity.class);
        // Each case pairs an input with the toast it must produce; all five run in turn on the
        // same screen.
        String[][] cases = {
                {"", "请填写绑定设备编号"},
                {"869999999999999", "设备号不存在"},
                {"860000000000004", "设备已被其他用户绑定"},
                {"860000000000006", "设备信息有误"},
                {"860000000000005", "非本公司产品，不能绑定"},
        };
        for (String[] c : cases) {
            type(screen, R.id.transfer_register, c[0]);
            click(screen, R.id.transfer_register_button);
            waitForToast(c[1]);
        }
        assertEquals("13800000002" + BackendStub.SUFFIX, backend.device("860000000000004").owner);
        assertNull(backend.device("860000000000005").owner);
        assertNull(backend.device("860000000000006").owner);
    }

    @Test
    public void transferNeedsASelectionAndAValidTarget() {
        TransferActivity screen = open(TransferActivity.class);
        waitForRows(screen, "860000000000001", "860000000000002", "860000000000007");
        // The checks come in a fixed order: a selection first, then a target account, then the
        // server's verdict on that account.
        click(screen, R.id.transfer_transfer_button);
        waitForToast("请选择要转移的设备");

        toggle(screen, "860000000000001");
        click(screen, R.id.transfer_transfer_button);
        waitForToast("请输入要转移人的账号");
        String[][] cases = {
                {"13900000000", "被转账户不存在"},
                {PHONE, "被转账户与原账户相同"},
                {"13800000003", "被转账户被禁用"},
        };
        for (String[] c : cases) {
            type(screen, R.id.transfer_transfer, c[0]);
            click(screen, R.id.transfer_transfer_button);
            waitForToast(c[1]);
        }
        // Switching the only toggle off again leaves nothing to move.
        toggle(screen, "860000000000001");
        type(screen, R.id.transfer_transfer, "13800000002");
        click(screen, R.id.transfer_transfer_button);
        waitForToast("请选择要转移的设备");
        assertEquals(ME, backend.device("860000000000001").owner);
    }

    @Test
    public void addressFormChecksPhoneAndIdBeforeGoingOn() {
        Intent intent = new Intent(app(), BuyLocationActivity.class)
                .putExtra("buytype", "F").putExtra("productid", 1).putExtra("num", 1).putExtra("price", 199.0);
        BuyLocationActivity form = open(BuyLocationActivity.class, intent);
        waitFor(() -> "张三".equals(text(form, R.id.buy_location_name)));
        // Ten digits, eleven digits not starting with 1, and a letter in place of a digit. The
        // toast is read right after the click, so the check must run synchronously; resetting
        // first keeps an earlier toast from passing.
        for (String phone : new String[]{"1380000000", "23800000000", "1380000000a"}) {
            ShadowToast.reset();
            type(form, R.id.buy_location_phonename, phone);
            click(form, R.id.buy_location_button);
            assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        }
        type(form, R.id.buy_location_phonename, "13800000001");
        // A 17-digit ID number is refused and no next screen starts; below, a 15-digit one passes.
        type(form, R.id.buy_location_id, "11010119900101123");
        click(form, R.id.buy_location_button);
        assertEquals("请填写15位或18位的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        type(form, R.id.buy_location_id, "110101900101123");
        click(form, R.id.buy_location_button);
        assertEquals(BuyAffirmActivity.class.getName(), nextName(form));
    }

    @Test
    public void weChatPayIsOutOfServiceAndOrdersNothing() {
        Intent intent = new Intent(app(), BuyAffirmActivity.class)
                .putExtra("locationName", "张三").putExtra("locationPhone", "13800000001")
                .putExtra("locationId", "110101199001011234").putExtra("locationLocation", "北京市东城区东长安街1号")
                .putExtra("productid", 1).putExtra("num", 1).putExtra("price", 199.0);
        BuyAffirmActivity affirm = open(BuyAffirmActivity.class, intent);
        click(affirm, R.id.buy_pay_button);
        // The WeChat option only shows its maintenance toast. idle lets queued main-looper work
        // run, so a late screen start or order would be caught below.
        payWith(R.id.btn_pay_wx);
        assertEquals("微信支付服务正在维护，请优先使用支付宝支付，谢谢！", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(shadowOf(affirm).getNextStartedActivity());
        assertTrue(backend.deviceOrders.isEmpty());
    }

    @Test
    public void emptyListsShowTheirHints() {
        // A fresh account with no devices and no orders. Each list then holds a single hint row,
        // found by the hint's text view id instead of the item text.
        backend.addAccount("13900000009", "123456");
        signIn("13900000009", "123456");
        TransferActivity devices = open(TransferActivity.class);
        waitForRows(devices, R.id.transfer_recyclerview, R.id.item_equipment_null,
                app().getString(R.string.equipment_hint));
        FollowSearchActivity orders = open(FollowSearchActivity.class);
        waitForRows(orders, R.id.device_recyclerview, R.id.item_order_null,
                app().getString(R.string.noorder_hint));
    }

    // ---------------------------------------------------------------- helpers

    private static BackendStub.DeviceOrder order(String phonenumber, String name, String ordStat) {
        BackendStub.DeviceOrder o = new BackendStub.DeviceOrder();
        // The id ends with the name's length, so M0 gives a suffix of 2, and names of equal length
        // get equal ids.
        o.orderid = "20240101000000" + name.length();
        o.phonenumber = phonenumber;
        o.productid = "1";
        o.name = name;
        o.buynum = "1";
        o.price = "199.00";
        o.ordStat = ordStat;
        o.ctm = "2024-01-01 10:00:00";
        return o;
    }


    /**
     * Builds a GPS-provider fix, longitude first, timestamped now, and hands it to the
     * LocationManager shadow as the current position.
     */
    private static void locateAt(double lon, double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(lon);
        location.setLatitude(lat);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * Counts the overlays on the map inside bmapView; the tests treat each overlay as one device
     * marker.
     */
    private static int markers(HotMapActivity map) {
        return ((MapView) map.findViewById(R.id.bmapView)).getMap().overlays.size();
    }


    private static List<String> texts(Activity screen, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rowsOf(screen, listId)) {
            TextView t = row.findViewById(textId);
            // A row without textId adds null, so a hint row never equals an item row's text.
            texts.add(t == null ? null : t.getText().toString());
        }
        return texts;
    }

    /**
     * Polls until the texts equal expected exactly, count and order included, so an extra, missing
     * or reordered row keeps it waiting.
     */
    private static void waitForRows(Activity screen, int listId, int textId, String... expected) {
        waitFor(() -> texts(screen, listId, textId).equals(Arrays.asList(expected)));
    }

    private static void waitForRows(TransferActivity screen, String... devices) {
        waitForRows(screen, R.id.transfer_recyclerview, R.id.item_equipment_text, devices);
    }

    /**
     * True only when the row's image has a drawable that was not created from the icon_device_show
     * placeholder.
     */
    private static boolean pictureIn(View row) {
        ImageView image = row.findViewById(R.id.order_image);
        return image.getDrawable() != null
                && shadowOf(image.getDrawable()).getCreatedFromResId() != R.mipmap.icon_device_show;
    }

    /**
     * Taps the toggle of the first row whose device number matches; a missing row fails with an
     * AssertionError naming the device.
     */
    private static void toggle(TransferActivity screen, String device) {
        for (View row : rowsOf(screen, R.id.transfer_recyclerview)) {
            if (device.equals(((TextView) row.findViewById(R.id.item_equipment_text)).getText().toString())) {
                row.findViewById(R.id.transfer_toggle).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + device);
    }
}
