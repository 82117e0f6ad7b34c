/*
 * Runs the purchase-side screens through the shared harness against the backend stub, checking
 * both what each screen shows and what the stub recorded. Most tests sign in, reach a screen by
 * opening it or through the main screen's button or overflow menu (fromMenu), wait for lists to
 * fill, then read rows with rows and column. Payments go through the PayTask stub, which answers
 * every order unpaid, or through PaidPayTask where a test needs a paid or cancelled answer.
 * Several tests end by stopping the stub and waiting for the no-network toast, so backend.stop()
 * has to come after every step that still needs the stub.
 */
package com.zalrovan.suixingtong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MainActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.PackagesActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RealNameActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.PayResultActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendStub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Packages, package orders, recharge, earnings (agent earnings too) and real-name certification,
 * each reached from the main screen as the app reaches it, against the backend stand-in.
 */
public class PurchaseJobsTest extends AppHarness {

    /**
     * The toast the screens show once the stub has been stopped.
     */
    private static final String NO_NETWORK = "抱歉，当前无网络。";

    // Main menu items (MainActivity.MENU_SCREENS, ids from 1)
    private static final int EARNINGS = 1, RECHARGE = 2, PACK_ORDERS = 3, REAL_NAME = 4;

    @Test
    public void packagesListEachTypeAndAlipayPurchaseEndsUnpaid() {
        signIn(PHONE, PASSWORD);
        Activity main = open(MainActivity.class);
        click(main, R.id.main_package_button);
        Activity packages = next(main);
        RecyclerView national = packages.findViewById(R.id.package_quanguo_recyclerview);
        RecyclerView local = packages.findViewById(R.id.package_bendi_recyclerview);
        // Both lists fill asynchronously; the stub's default catalogue has two packages of each
        // type, the same count the 14 = 2 + 12 wait in onlyOffersStayRedAsTheListScrolls relies
        // on.
        waitFor(() -> rows(national) == 2 && rows(local) == 2);
        assertEquals(Arrays.asList("全国 1GB 月包", "全国 5GB 月包"), column(national, R.id.package_name));
        assertEquals(Arrays.asList("10.00 yuan", "30.00 yuan"), column(national, R.id.package_price));
        assertEquals(Arrays.asList("本地 2GB 周包", "本地 10GB 月包"), column(local, R.id.package_name));

        // Row 1 is the second national package, which the stub holds under id "2", as the order
        // check below shows.
        national.getChildAt(1).findViewById(R.id.package_button).performClick();
        payWith(R.id.btn_pay_alipay);
        Activity result = next(packages);
        assertEquals(PayResultActivity.class, result.getClass());
        assertEquals("Payment failed", text(result, R.id.payresult_text));
        // The order is recorded even though payment fails, with paytype 1 for Alipay.
        assertEquals(1, backend.packageOrders.size());
        BackendStub.PackageOrder order = backend.packageOrders.get(0);
        assertEquals("2", order.keyPackageID);
        assertEquals(1, order.paytype);
        // The order stays at "0" because no paid answer arrives from the PayTask stub.
        assertEquals("0", order.ordstat);
        assertEquals(1, backend.account(PHONE).pkg.size());
    }

    @Test
    public void packagesMarkOffersRefuseWeChatAndReportNoNetwork() {
        signIn(PHONE, PASSWORD);
        Activity packages = open(PackagesActivity.class);
        RecyclerView national = packages.findViewById(R.id.package_quanguo_recyclerview);
        RecyclerView local = packages.findViewById(R.id.package_bendi_recyclerview);
        waitFor(() -> rows(national) == 2 && rows(local) == 2);
        // the offer (isPreference 1) is drawn in red, the other row is not
        assertEquals(Color.RED, ((TextView) national.getChildAt(1).findViewById(R.id.package_name)).getCurrentTextColor());
        assertNotEquals(Color.RED, ((TextView) national.getChildAt(0).findViewById(R.id.package_name)).getCurrentTextColor());

        ((ViewGroup) packages.findViewById(R.id.package_sliding_tablayout)).getChildAt(1).performClick();
        // The tab click above reaches tab 1 as child 1 of the tab layout, which holds only because
        // the SlidingTabLayout stub puts its tabs straight into itself.
        local.getChildAt(0).findViewById(R.id.package_button).performClick();
        payWith(R.id.btn_pay_wx);
        waitForToast("微信支付服务正在维护，请优先使用支付宝支付，谢谢！");
        // WeChat is refused before any order is made, so the stub records nothing and no result
        // page starts.
        assertTrue(backend.packageOrders.isEmpty());
        assertNull(shadowOf(packages).getNextStartedActivity());

        backend.stop();
        // A fresh screen is opened because the one above already loaded its lists before the stub
        // stopped.
        open(PackagesActivity.class);
        waitForToast(NO_NETWORK);
    }

    @Test
    public void onlyOffersStayRedAsTheListScrolls() {
        // Twelve more national packages (type "0") with isPreference alternating 0 and 1, so
        // reused row views must switch colour both ways as the list scrolls; the names P0 to P11
        // tell rows apart in the check below.
        for (int i = 0; i < 12; i++) {
            BackendStub.Pack p = new BackendStub.Pack();
            p.keyPackageID = "1" + i;
            p.type = "0";
            p.pkgName = "P" + i;
            p.pkgDesc = "";
            p.price = "1.00";
            p.isPreference = i % 2;
            backend.packages.add(p);
        }
        signIn(PHONE, PASSWORD);
        RecyclerView national = open(PackagesActivity.class).findViewById(R.id.package_quanguo_recyclerview);
        // Waits on the adapter's item count rather than on rows, because only the visible rows are
        // children; 14 is the 2 default national packages plus the 12 added.
        waitFor(() -> national.getAdapter() != null && national.getAdapter().getItemCount() == 14);
        scrollThrough(national, row -> {
            TextView name = row.findViewById(R.id.package_name);
            String text = name.getText().toString();
            // Whether a row is an offer is read from the stub data by name, so the default
            // packages are checked as well as the added ones.
            boolean offer = backend.packages.stream().anyMatch(p -> p.pkgName.equals(text) && p.isPreference == 1);
            assertEquals(text, offer, name.getCurrentTextColor() == Color.RED);
        });
    }

    @Test
    public void packageOrdersListTheUsersOrders() {
        // Two orders, only the first for PHONE; the second belongs to another number, so the
        // signed-in user's list shows one row.
        backend.packageOrders.add(packageOrder(PHONE, "20240105103000001", "本地 2GB 周包"));
        backend.packageOrders.add(packageOrder("13800000002", "20240105103000002", "全国 1GB 月包"));
        signIn(PHONE, PASSWORD);
        Activity orders = fromMenu(PACK_ORDERS);
        RecyclerView list = orders.findViewById(R.id.mypackage_recyclerview);
        waitFor(() -> rows(list) == 1);
        assertEquals(Arrays.asList("Package: 本地 2GB 周包"), column(list, R.id.packageorder_pkgName));
        assertEquals(Arrays.asList("Order no.: 20240105103000001"), column(list, R.id.packageorder_orderid));
        // The stored "8.00" shows as "8.0", so the price passes through a number rather than being
        // copied as text.
        assertEquals(Arrays.asList("Price: 8.0 yuan"), column(list, R.id.packageorder_price));
        assertEquals(Arrays.asList("Status: 1"), column(list, R.id.packageorder_ordstat));
    }

    @Test
    public void packageOrdersShowTheEmptyHintAndReportNoNetwork() {
        signIn("13800000002", "654321");
        Activity orders = fromMenu(PACK_ORDERS);
        RecyclerView list = orders.findViewById(R.id.mypackage_recyclerview);
        // Even an empty list shows one row, the empty-hint row, so waiting for one row does not
        // mean there is an order.
        waitFor(() -> rows(list) == 1);
        assertEquals(Arrays.asList("No orders"), column(list, R.id.item_order_null));

        backend.stop();
        // A new main screen is opened for the menu, so the request is made with the stub already
        // stopped.
        fromMenu(PACK_ORDERS);
        waitForToast(NO_NETWORK);
    }

    @Test
    public void rechargeThroughAlipayEndsUnpaid() {
        signIn(PHONE, PASSWORD);
        Activity recharge = fromMenu(RECHARGE);
        click(recharge, R.id.recharge_200);
        assertEquals("200 yuan", text(recharge, R.id.recharge_price));
        click(recharge, R.id.recharge_button);
        Activity result = next(recharge);
        assertEquals(PayResultActivity.class, result.getClass());
        assertEquals("Payment failed", text(result, R.id.payresult_text));
        assertEquals(1, backend.recharges.size());
        // The amount goes to the stub with two decimals and paytype 1 for Alipay, while the
        // balance stays at 100 because the payment fails.
        assertEquals("200.00", backend.recharges.get(0).price);
        assertEquals(1, backend.recharges.get(0).paytype);
        assertEquals(100.0, backend.account(PHONE).balance, 0);
    }

    @Test
    public void rechargeAmountsExcludeEachOtherWeChatPaysNothingAndNoNetworkIsReported() {
        signIn(PHONE, PASSWORD);
        Activity recharge = fromMenu(RECHARGE);
        click(recharge, R.id.recharge_300);
        // The amounts behave as one group: picking 50 clears 300, and the price text follows the
        // last pick.
        click(recharge, R.id.recharge_50);
        assertTrue(((CompoundButton) recharge.findViewById(R.id.recharge_50)).isChecked());
        assertFalse(((CompoundButton) recharge.findViewById(R.id.recharge_300)).isChecked());
        assertEquals("50.00 yuan", text(recharge, R.id.recharge_price));

        // Choosing WeChat clears the Alipay toggle, so the order below carries paytype 2.
        click(recharge, R.id.wx_toggle);
        assertFalse(((CompoundButton) recharge.findViewById(R.id.alipay_toggle)).isChecked());
        click(recharge, R.id.recharge_button);
        // The recharge order is recorded before the WeChat step, which runs later, hence the wait.
        waitFor(() -> backend.recharges.size() == 1);
        assertEquals("50.00", backend.recharges.get(0).price);
        assertEquals(2, backend.recharges.get(0).paytype);
        // without WeChat installed the SDK sends nothing, and no result page follows
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals(100.0, backend.account(PHONE).balance, 0);

        backend.stop();
        // The screen is still the one opened earlier; only the request fails, showing the toast.
        click(recharge, R.id.recharge_button);
        waitForToast(NO_NETWORK);
    }

    /**
     * The Config line swaps in PaidPayTask for this test alone, so the status it answers is set by
     * the test before each payment.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAndCancelledAlipayAnswersReachTheirResultPages() {
        signIn(PHONE, PASSWORD);
        // Read by PaidPayTask.payV2 at the next payment; this test maps "9000" to the successful
        // page and "6001" to the cancelled one.
        PaidPayTask.status = "9000";
        Activity packages = open(PackagesActivity.class);
        RecyclerView local = packages.findViewById(R.id.package_bendi_recyclerview);
        waitFor(() -> rows(local) == 2);
        local.getChildAt(1).findViewById(R.id.package_button).performClick();
        payWith(R.id.btn_pay_alipay);
        assertEquals("Payment successful", text(next(packages), R.id.payresult_text));

        PaidPayTask.status = "6001";
        Activity recharge = fromMenu(RECHARGE);
        click(recharge, R.id.recharge_button);
        assertEquals("Payment cancelled", text(next(recharge), R.id.payresult_text));
    }

    @Test
    public void earningsAndTheirHistory() {
        signIn(PHONE, PASSWORD);
        Activity earnings = fromMenu(EARNINGS);
        RecyclerView users = earnings.findViewById(R.id.earnings_recyclerview);
        RecyclerView devices = earnings.findViewById(R.id.earnings_recyclerview_user);
        // The users list and the devices list fill independently, so both counts are waited for.
        waitFor(() -> rows(users) == 1 && rows(devices) == 2);
        assertEquals("100.0", text(earnings, R.id.earnings_amount));
        assertEquals("5.5", text(earnings, R.id.earnings_revenue_value));
        assertEquals("2.00", text(earnings, R.id.earnings_yesterday_value));
        assertEquals(Arrays.asList("13800000002"), column(users, R.id.earnings_day));
        assertEquals(Arrays.asList("3.7元"), column(users, R.id.earnings_value));
        assertEquals(Arrays.asList("860000000000001", "860000000000002"), column(devices, R.id.earnings_day));
        assertEquals(Arrays.asList("0.8 yuan", "1.0 yuan"), column(devices, R.id.earnings_value));

        click(earnings, R.id.earnings_history);
        Activity history = next(earnings);
        RecyclerView days = history.findViewById(R.id.hisearnings_recyclerview);
        waitFor(() -> rows(days) == 3);
        // daysAgo builds the expected dates from today, so the expected days move with the run
        // date, newest first.
        assertEquals(Arrays.asList(daysAgo(1), daysAgo(2), daysAgo(3)), column(days, R.id.earnings_day));
        assertEquals(Arrays.asList("2.0 yuan", "2.5 yuan", "1.0 yuan"), column(days, R.id.earnings_value));
    }

    @Test
    public void agentEarningsAndTheirHistory() {
        signIn(PHONE, PASSWORD);
        Activity earnings = fromMenu(EARNINGS);
        // PHONE's account shows the agent-earnings entry; the plain user's test expects it GONE.
        assertEquals(View.VISIBLE, earnings.findViewById(R.id.vip_history).getVisibility());
        click(earnings, R.id.vip_history);
        Activity vip = next(earnings);
        RecyclerView users = vip.findViewById(R.id.vip_earnings_recyclerview_user);
        waitFor(() -> rows(users) == 2);
        assertEquals("100.0", text(vip, R.id.vip_earnings_amount));
        assertEquals("8.0", text(vip, R.id.vip_earnings_revenue_value));
        assertEquals("5.00", text(vip, R.id.vip_earnings_yesterday_value));
        assertEquals(Arrays.asList("13800000002", "13800000005"), column(users, R.id.earnings_day));
        assertEquals(Arrays.asList("5.0元", "3.0元"), column(users, R.id.earnings_value));

        click(vip, R.id.vip_earnings_history);
        Activity history = next(vip);
        RecyclerView days = history.findViewById(R.id.vip_hisearnings_recyclerview);
        waitFor(() -> rows(days) == 2);
        assertEquals(Arrays.asList(daysAgo(1), daysAgo(4)), column(days, R.id.earnings_day));
        assertEquals(Arrays.asList("5.0 yuan", "3.0 yuan"), column(days, R.id.earnings_value));
    }

    @Test
    public void earningsOfAPlainUserHideAgentEarningsAndNoNetworkIsReported() {
        signIn("13800000002", "654321");
        Activity earnings = fromMenu(EARNINGS);
        // The plain user's amount is the sign the answer arrived; the other fields are read only
        // after it.
        waitFor(() -> text(earnings, R.id.earnings_amount).equals("0.5"));
        assertEquals("0.0", text(earnings, R.id.earnings_revenue_value));
        assertEquals("0.00", text(earnings, R.id.earnings_yesterday_value));
        assertEquals(0, rows(earnings.findViewById(R.id.earnings_recyclerview)));
        assertEquals(View.GONE, earnings.findViewById(R.id.vip_history).getVisibility());

        backend.stop();
        fromMenu(EARNINGS);
        waitForToast(NO_NETWORK);
    }

    @Test
    public void realNameCertificationReachesTheStandIn() throws Exception {
        // Both photos start with the JPEG start marker and differ in content and length, so the
        // two uploads cannot be mistaken for each other.
        byte[] front = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        byte[] back = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6, 7};
        signIn(PHONE, PASSWORD);
        Activity realName = fromMenu(REAL_NAME);
        type(realName, R.id.realname_name, "韩梅梅");
        type(realName, R.id.realname_idcard, "110101199505050022");
        Uri frontUri = Uri.parse("content://media/external/images/media/41");
        // The front photo is served from a content URI and the back one from a temp file URI, so
        // both kinds of source are read.
        shadowOf(realName.getContentResolver()).registerInputStreamSupplier(frontUri, () -> new ByteArrayInputStream(front));
        pickPhoto(realName, R.id.realname_photo1, Activity.RESULT_OK, frontUri);
        File backFile = File.createTempFile("back", ".jpg");
        Files.write(backFile.toPath(), back);
        pickPhoto(realName, R.id.realname_photo2, Activity.RESULT_OK, Uri.fromFile(backFile));

        click(realName, R.id.realname_button);
        waitForToast("实名认证已提交");
        BackendStub.Certification certification = backend.account(PHONE).certification;
        assertEquals("韩梅梅", certification.name);
        assertEquals("110101199505050022", certification.idcard);
        assertEquals("10001", certification.userid);
        // Photo 1 goes up first as part "zmz" and photo 2 second as part "fmz"; the indexes depend
        // on that order.
        assertEquals("zmz", certification.photos.get(0).part);
        assertArrayEquals(front, certification.photos.get(0).data);
        assertEquals("fmz", certification.photos.get(1).part);
        assertArrayEquals(back, certification.photos.get(1).data);
        // A successful submission closes the screen; a refused one leaves it open.
        assertTrue(realName.isFinishing());
    }

    @Test
    public void realNameNeedsTwoReadablePhotosAndReportsARefusal() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity realName = open(RealNameActivity.class);
        // The name is left empty on purpose; the refusal at the end depends on it.
        type(realName, R.id.realname_idcard, "110101199505050022");
        // a cancelled picker chooses nothing
        pickPhoto(realName, R.id.realname_photo1, Activity.RESULT_CANCELED, null);
        // With no photo chosen, the screen stops before any request, with its own toast.
        click(realName, R.id.realname_button);
        waitForToast("请选择身份证正反面照片");
        // a photo that cannot be read is refused on the spot
        pickPhoto(realName, R.id.realname_photo1, Activity.RESULT_OK, Uri.parse("content://media/external/images/media/404"));
        // No stream was registered for this URI, so opening it fails while the result is handled,
        // before any submit.
        waitForToast("读取照片失败");
        assertNull(backend.account(PHONE).certification);

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 9});
        pickPhoto(realName, R.id.realname_photo1, Activity.RESULT_OK, Uri.fromFile(photo));
        // The same file serves as both photos; only the missing name is left for the stub to
        // refuse.
        pickPhoto(realName, R.id.realname_photo2, Activity.RESULT_OK, Uri.fromFile(photo));
        // no name: the stand-in refuses and the screen stays
        click(realName, R.id.realname_button);
        waitForToast("实名认证失败");
        assertNull(backend.account(PHONE).certification);
        assertFalse(realName.isFinishing());
    }

    /** Opens the main screen and picks a menu item, as the user reaches the screens it lists. */
    private Activity fromMenu(int item) {
        Activity main = open(MainActivity.class);
        // The item ids start at 1 in the order of the constants above, so EARNINGS to REAL_NAME
        // pick the first four entries.
        shadowOf(main).clickMenuItem(item);
        return next(main);
    }


    /** Taps a photo, checks the picker intent and answers it as the system would. */
    private static void pickPhoto(Activity activity, int photo, int resultCode, Uri picked) {
        click(activity, photo);
        // Takes the photo tap's request to check that it is an image pick from external storage.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
        // A cancelled pick answers with no data intent, which is how the cancel case reaches the
        // screen.
        shadowOf(activity).receiveResult(request.intent, resultCode, picked == null ? null : new Intent().setData(picked));
        // Lets the screen handle the result before the caller goes on to click or check a toast.
        idle();
    }

    private static BackendStub.PackageOrder packageOrder(String phone, String orderid, String pkgName) {
        BackendStub.PackageOrder order = new BackendStub.PackageOrder();
        // SUFFIX is appended to the number; the list test expects only PHONE's order to show, so
        // the stub matches orders on this form.
        order.phonenumber = phone + BackendStub.SUFFIX;
        order.orderid = orderid;
        order.pkgName = pkgName;
        order.pkgDesc = "";
        order.price = "8.00";
        order.ordstat = "1";
        order.ctm = "2024-01-05 10:30:00";
        return order;
    }

    private static int rows(RecyclerView list) {
        // Counts laid-out child views, not adapter items, so a list longer than the screen reports
        // only its visible rows.
        return list.getChildCount();
    }

    /** The text of view id in each row the list shows. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each visible row must hold a TextView with this id, or the cast or the lookup fails.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String daysAgo(int days) {
        // LocalDate.toString gives ISO yyyy-MM-dd; 1 gives yesterday's date.
        return LocalDate.now().minusDays(days).toString();
    }

    /** Stands in for the Alipay stand-in in one test, answering the status the test sets. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Static and shared by every PayTask the screen creates, so it keeps the last value set;
         * volatile, so the test's write is seen even if payV2 runs on another thread.
         */
        static volatile String status;

        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            // Only resultStatus is answered, unlike the PayTask stub, which also fills memo and
            // result with empty strings.
            result.put("resultStatus", status);
            return result;
        }
    }
}
