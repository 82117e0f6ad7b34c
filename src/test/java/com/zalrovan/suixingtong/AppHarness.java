package com.zalrovan.suixingtong;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrovan.suixingtong.common.utils.AppManager;
import com.zalrovan.suixingtong.common.utils.BottonUtil;
import com.zalrovan.suixingtong.common.utils.MD5Util;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import stub.backend.BackendStub;
import stub.device.DeviceStub;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend and device stand-ins on 127.0.0.1, started
 * anew for each test; the device-address setting points at them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    protected BackendStub backend;
    protected DeviceStub device;

    @Before
    public void startStandIns() throws Exception {
        backend = new BackendStub(8060);
        backend.start();
        device = new DeviceStub(8090, 8080);
        device.start();
        SharePreUtil.setPrefString(app(), "device_ip", "127.0.0.1");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // Robolectric's clock starts again with each test, the click guard's memory does not.
        forgetClicks();
        // A fresh bus: a delivery left pending when an earlier test ended would block all later ones.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Stops the stand-ins, and the screens' countdowns and subscriptions, which nothing stops under
     * Robolectric: a countdown still running would reach the next test's screen.
     */
    @After
    public void stopStandIns() throws ReflectiveOperationException {
        Field activities = AppManager.class.getDeclaredField("activities");
        activities.setAccessible(true);
        for (Object screen : (List<?>) activities.get(AppManager.getAppManager())) {
            for (Field field : screen.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getType() == Timer.class && field.get(screen) != null) {
                    ((Timer) field.get(screen)).cancel();
                }
            }
            if (EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
        idle();
        backend.stop();
        device.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores an account as a login leaves it, so screens start signed in. */
    protected void signIn(String phone, String password) {
        BackendStub.Account account = backend.account(phone);
        Application app = app();
        SharePreUtil.setPrefString(app, "phonenumber", phone + BackendStub.SUFFIX);
        SharePreUtil.setPrefString(app, "password", MD5Util.encrypt(password));
        SharePreUtil.setPrefString(app, "passwordss", MD5Util.encrypt(password));
        SharePreUtil.setPrefString(app, "keyuserid", account.keyuserid);
        SharePreUtil.setPrefString(app, "authmode", account.authmode);
        SharePreUtil.setPrefString(app, "erweima", account.invitecode);
        SharePreUtil.setPrefInt(app, "isuid", account.isuid);
        SharePreUtil.setPrefBoolean(app, "isLogin", true);
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread, and lets the clock move on a little. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main looper until the condition holds (replies come from other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.nanoTime() + 15_000_000_000L;
        try {
            while (System.nanoTime() < end) {
                idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Waits until the activity starts another one, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity next(final Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return open(type, started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class of the next activity this one starts, without starting it. */
    protected String nextName(final Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0].getComponent().getClassName();
    }

    protected static void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Clears the click guard's memory, as after its interval (real time) has passed. */
    protected static void forgetClicks() throws ReflectiveOperationException {
        Field times = BottonUtil.class.getDeclaredField("lastClickTimes");
        times.setAccessible(true);
        ((SparseArray<?>) times.get(null)).clear();
    }

    /** Taps a button of the pay popup the screen has just shown. */
    protected static void payWith(int button) {
        idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(button).performClick();
        idle();
    }

    /** The list's rows, laid out tall enough to hold them all. */
    protected static List<View> rowsOf(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Lays the list out a few rows high and scrolls it to its end, handing each row it shows to check. */
    protected static void scrollThrough(RecyclerView list, Consumer<View> check) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 300);
        int offset;
        do {
            for (int i = 0; i < list.getChildCount(); i++) {
                check.accept(list.getChildAt(i));
            }
            offset = list.computeVerticalScrollOffset();
            list.scrollBy(0, 100);
        } while (list.computeVerticalScrollOffset() != offset);
    }

    /** The label of a FunctionButton. */
    protected static String buttonText(Activity screen, int button) {
        return ((TextView) screen.findViewById(button).findViewById(R.id.textview)).getText().toString();
    }

    /** The resource an ImageView shows. */
    protected static int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    // Device signal levels (mobile) and phone Wi-Fi signals (dBm) across the bucket edges, the
    // icon index each should give, and the icons; a negative mobile level and a Wi-Fi level above
    // 0 keep the icon shown before.
    protected static final int[] MOBILE = {0, 1, 6, 7, 12, 13, 18, 19, 24, 25, 99, -1};
    protected static final int[] WIFI = {-127, -100, -99, -80, -79, -60, -59, -40, -39, -20, -19, 5};
    protected static final int[] MOBILE_LEVEL = {0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5};
    protected static final int[] WIFI_LEVEL = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5};
    protected static final int[] MOBILE_ICONS = {R.mipmap.icon_mobile_signal_0, R.mipmap.icon_mobile_signal_1,
            R.mipmap.icon_mobile_signal_2, R.mipmap.icon_mobile_signal_3, R.mipmap.icon_mobile_signal_4,
            R.mipmap.icon_mobile_signal_5};
    protected static final int[] WIFI_ICONS = {R.mipmap.icon_wifi_signal_0, R.mipmap.icon_wifi_signal_1,
            R.mipmap.icon_wifi_signal_2, R.mipmap.icon_wifi_signal_3, R.mipmap.icon_wifi_signal_4,
            R.mipmap.icon_wifi_signal_5};

    /** The Wi-Fi signal the phone reports. */
    protected static void wifiAt(int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(rssi);
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
