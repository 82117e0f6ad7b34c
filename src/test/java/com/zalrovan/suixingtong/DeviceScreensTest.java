/*
 * Robolectric tests for the screens reached from the device control panel, plus the privacy page
 * and invite-code screen, run against `backend` (the server side) and `device` (the unit answering
 * on the Wi-Fi). Many of these screens ask both the device and the server. start() holds both
 * objects' monitors while a screen opens, releases the device's first, and waits for a chosen
 * EventBus event before releasing the backend's. Downloads are played out by completeDownloads,
 * which fetches each queued DownloadManager request, writes it where asked and broadcasts
 * completion. Assertions cover screen text, toasts and dialogs as well as the state left on
 * `device` and `backend`.
 */
package com.zalrovan.suixingtong;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Instrumentation;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalrovan.suixingtong.common.event.ChargEvent;
import com.zalrovan.suixingtong.common.event.DevVersionEvent;
import com.zalrovan.suixingtong.common.event.DeviceEvent;
import com.zalrovan.suixingtong.common.event.DeviceNameEvent;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.ui.activity.baseactivity.AutoActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.ControlActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.DevVersionActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.FollowDateActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.LoginActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MainActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.ErWeiMaActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.FollowPasswordActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.ServiceActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.SettingActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.StateActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import stub.backend.BackendStub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device screens reached from the control panel (operator, firmware, logs, Wi-Fi password,
 * state, settings, service page), the privacy page and the invite code, against the stand-ins;
 * then the rules and branches they rest on.
 */
public class DeviceScreensTest extends AppHarness {

    /**
     * The device number the control panel shows; the tests treat it as one of the signed-in
     * account's devices, so operator changes are read back from backend.device(DEVICE).
     */
    private static final String DEVICE = "860000000000001";

    @Before
    public void signInFirst() {
        signIn(PHONE, PASSWORD);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void controlPanelShowsTheDeviceAndOpensEachEntry() {
        // Readings come from the device reply: 2 connections, 80% battery, mobile icon level 4,
        // Wi-Fi icon level 0, and the password entry shown.
        ControlActivity control = control();
        assertEquals("设备ID:" + DEVICE, text(control, R.id.control_device_name));
        assertEquals("2", text(control, R.id.control_connect_value));
        assertEquals("80%", text(control, R.id.control_electricity_value));
        assertEquals(R.mipmap.icon_mobile_signal_4, icon(control, R.id.control_operator_value));
        assertEquals(R.mipmap.icon_wifi_signal_0, icon(control, R.id.control_signal_value));
        assertEquals(View.VISIBLE, control.findViewById(R.id.control_followpassword_name).getVisibility());

        // The copy button puts the device number on the clipboard and confirms with a toast.
        click(control, R.id.control_copy);
        assertEquals(DEVICE, clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // entries and screens are paired by index, so both arrays must keep the same order and
        // length.
        int[] entries = {R.id.control_auto_name, R.id.control_uploadfile_name, R.id.control_followdate_name,
                R.id.control_followpassword_name, R.id.control_followdstate_name, R.id.control_settting_name,
                R.id.control_about_name};
        Class<?>[] screens = {AutoActivity.class, DevVersionActivity.class, FollowDateActivity.class,
                FollowPasswordActivity.class, StateActivity.class, SettingActivity.class, ServiceActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(control, entries[i]);
            // getNextStartedActivity consumes the intent, so each iteration reads only the screen
            // its own tap started.
            Intent started = shadowOf(control).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the firmware and state entries must pass isUpLoad as true.
            if (entries[i] == R.id.control_uploadfile_name || entries[i] == R.id.control_followdstate_name) {
                assertTrue(started.getBooleanExtra("isUpLoad", false));
            }
        }
    }

    @Test
    public void operatorChoiceShowsTheModeAndChangesItInTheStandIn() {
        ControlActivity control = control();
        click(control, R.id.control_auto_name);
        AutoActivity screen = start(control, AutoActivity.class, DeviceNameEvent.class);
        waitFor(() -> checked(screen, R.id.auto_value_default));

        // Choosing the first option and then cancelling with the negative button must leave the
        // default option checked.
        click(screen, R.id.auto_value_yidong);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(checked(screen, R.id.auto_value_default));
        assertFalse(checked(screen, R.id.auto_value_yidong));

        // Confirming the second option writes operator 46001 for DEVICE in the backend, and the
        // screen then checks that option instead of the default.
        click(screen, R.id.auto_value_liantong);
        confirm("联通信号");
        waitForToast("修改成功");
        assertEquals(46001, backend.device(DEVICE).operator);
        waitFor(() -> checked(screen, R.id.auto_value_liantong));
        assertFalse(checked(screen, R.id.auto_value_default));
    }

    @Test
    public void firmwareUpdateBringsTheServersVersionOntoTheDevice() throws Exception {
        ControlActivity control = control();
        click(control, R.id.control_uploadfile_name);
        // start waits for DevVersionEvent; the server offers V2.1.0 while the device reports
        // 1.0.0.
        DevVersionActivity screen = start(control, DevVersionActivity.class, DevVersionEvent.class);
        waitForText(screen, R.id.devversion_server_value, "V2.1.0");
        assertEquals("1.0.0", text(screen, R.id.devversion_now_value));
        // Upgrading before any download only shows a toast; whatever dialog was shown last must
        // not be showing.
        click(screen, R.id.devversion_up_button);
        assertEquals("请先在服务器下载，然后升级。", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Downloading queues up.tgz; completeDownloads delivers it, and the screen then names the
        // file.
        click(screen, R.id.devversion_load_button);
        completeDownloads();
        waitForToast("下载完成");
        assertEquals("up.tgz", text(screen, R.id.devversion_tgz_value));

        // up.tgz is there: a second tap asks first, and 确定 downloads it anew
        forgetClicks();
        click(screen, R.id.devversion_load_button);
        confirm("文件已存在确定要再次下载吗？");
        // Confirming the second download deletes the first file (request 0's destination no longer
        // exists) and queues request 1 for the same URL.
        assertFalse(new File(requests().get(0).getDestination().getPath()).exists());
        assertEquals(backend.baseUrl() + "files/up.tgz", requests().get(1).getUri().toString());
        ShadowToast.reset();
        completeDownloads();
        waitForToast("下载完成");

        click(screen, R.id.devversion_up_button);
        // the upload's reply and the progress polls come back apart
        for (String step : new String[]{"上传成功", "正在上传50%", "正在上传100%", "正在保存50%", "正在保存100%", "正在重启50%", "正在重启100%"}) {
            waitFor(() -> ShadowToast.showedToast(step));
        }
        // The device now holds the server's version, the file name, and the exact bytes the server
        // serves.
        assertEquals("V2.1.0", device.version);
        assertEquals("up.tgz", device.firmwareName);
        assertArrayEquals(fetch(backend.baseUrl() + "files/up.tgz"), device.firmware);
    }

    @Test
    public void deviceLogsAreListedDownloadedZippedAndUploaded() throws Exception {
        ControlActivity control = control();
        click(control, R.id.control_followdate_name);
        FollowDateActivity screen = start(control, FollowDateActivity.class, DeviceNameEvent.class);
        // Nothing shows the lists yet, so readiness is read from the screen's fields.
        waitFor(() -> logListsIn(screen));

        click(screen, R.id.date_all);
        // date_all queues six downloads, two logs for each of the three kinds listed later under
        // date_details.
        waitFor(() -> downloads().getRequestCount() == 6);
        // One receiver for all six downloads, not one per request.
        assertEquals(1, downloadReceivers());
        for (File log : completeDownloads()) {
            // each log in the folder of its kind: vdc and vwa logs are not kept with the vdg ones
            assertEquals(log.getName().substring(0, 3), log.getParentFile().getName());
        }
        waitForToast("下载完成");

        // With the account banned the upload fails, and the progress dialog must close.
        backend.account(PHONE).banned = true;
        click(screen, R.id.date_up);
        waitForToast("上传失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        backend.account(PHONE).banned = false;
        click(screen, R.id.date_up);
        waitForToast("上传成功");
        // The logs go up as one zip named wander.zip, sent for DEVICE under the part name
        // "logname".
        BackendStub.Upload zip = backend.uploads.get(0);
        assertEquals(DEVICE, zip.vifiid);
        assertEquals("logname", zip.part);
        assertEquals("wander.zip", zip.filename);
        // Expected contents: every log in every folder on the device, name to UTF-8 text.
        // Map.equals ignores entry order, so only names and contents must match.
        Map<String, String> logs = new LinkedHashMap<>();
        for (Map<String, byte[]> folder : device.logs.values()) {
            for (Map.Entry<String, byte[]> log : folder.entrySet()) {
                logs.put(log.getKey(), new String(log.getValue(), StandardCharsets.UTF_8));
            }
        }
        assertEquals(logs, unzip(zip.data));

        // The details list shows a header row for each kind followed by its two logs.
        click(screen, R.id.date_details);
        assertEquals(Arrays.asList(screen.getString(R.string.date_vdg), "vdg_20190101.log", "vdg_20190102.log",
                screen.getString(R.string.date_vdc), "vdc_20190101.log", "vdc_20190102.log",
                screen.getString(R.string.date_vwa), "vwa_20190101.log", "vwa_20190102.log"), rows(screen));
        // Destroying the screen must unregister its download receiver.
        new Instrumentation().callActivityOnDestroy(screen);
        assertEquals(0, downloadReceivers());
    }

    @Test
    public void wifiPasswordChangesOnTheDevice() {
        ControlActivity control = control();
        click(control, R.id.control_followpassword_name);
        FollowPasswordActivity screen = (FollowPasswordActivity) next(control);
        type(screen, R.id.followdate_newpassword, "travel2024");
        type(screen, R.id.followdate_againpassword, "travel2024");
        click(screen, R.id.followpassword_button);
        // The result arrives as a platform AlertDialog whose title reports success; the device
        // then holds the new password.
        waitFor(() -> "修改成功".equals(alertTitle()));
        assertEquals("travel2024", device.wifiPassword);
    }

    @Test
    public void deviceStateShowsItsReadingsAndTakesPowerOffRestartAndShutdown() {
        ControlActivity control = control();
        click(control, R.id.control_followdstate_name);
        // Each reading is shown as a label, a colon and a value; charging and discharging use the
        // state strings, the two signal values are numbers.
        StateActivity screen = start(control, StateActivity.class, ChargEvent.class);
        assertEquals(screen.getString(R.string.mobile_charg) + ":" + screen.getString(R.string.state_weilianxian),
                text(screen, R.id.state_charg));
        assertEquals(screen.getString(R.string.mobile_discharg) + ":" + screen.getString(R.string.state_yilianxian),
                text(screen, R.id.state_discharg));
        assertEquals(screen.getString(R.string.state_sigint) + ":20", text(screen, R.id.state_sigint));
        assertEquals(screen.getString(R.string.state_gsigint) + ":4", text(screen, R.id.state_gsigint));

        type(screen, R.id.state_editview, "900");
        click(screen, R.id.state_autotime);
        // The confirmation title repeats the entered seconds; after confirming, the device's power
        // mode becomes 900.
        confirm("确认设定自动关机时长900s");
        waitFor(() -> device.powerMode == 900);
        waitForToast("设置成功");

        click(screen, R.id.state_restart);
        confirm("是否重启");
        // Restarting and powering off each need their own confirmation; the device counts one
        // restart, then reports itself off.
        waitFor(() -> device.restarts == 1);

        click(screen, R.id.state_off);
        confirm("是否关机");
        waitFor(() -> !device.poweredOn);
    }

    @Test
    public void settingsSwitchTheLanguageAndOfferTheNewVersion() {
        ControlActivity control = control();
        click(control, R.id.control_settting_name);
        SettingActivity screen = (SettingActivity) next(control);
        // The server offers a newer app version, so the label is the app version plus
        // setting_newversion; confirming queues the apk download from the server's files.
        waitForText(screen, R.id.setting_upgradetext, "1.0" + screen.getString(R.string.setting_newversion));
        click(screen, R.id.setting_upgrade);
        confirm("有新版本，是否更新？");
        assertEquals(backend.baseUrl() + "files/SuiXingTong-1.0.1.apk", requests().get(0).getUri().toString());

        click(screen, R.id.setting_china);
        assertTrue(checked(screen, R.id.setting_china));
        assertFalse(checked(screen, R.id.setting_default) || checked(screen, R.id.setting_english));
        // Reopening settings from the same control panel shows the new language, so the choice
        // applies to screens started after it.
        click(control, R.id.control_settting_name);
        SettingActivity chinese = (SettingActivity) next(control);
        assertEquals("设置", text(chinese, R.id.common_text));
        assertTrue(checked(chinese, R.id.setting_china));

        click(chinese, R.id.setting_english);
        click(control, R.id.control_settting_name);
        assertEquals("Settings", text(next(control), R.id.common_text));
        // The choice is kept in the "settinglanguage" preference, here "EN".
        assertEquals("EN", SharePreUtil.getPrefString(app(), "settinglanguage", ""));
    }

    @Test
    public void privacyAndServicePagesLoadTheirPage() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_about);
        Activity about = next(login);
        // The about page loads the privacy asset, whose heading is checked in the asset file.
        assertPage(about, R.id.about_webview, "file:///android_asset/privacy_policye.html", "隐私政策");

        ControlActivity control = control();
        click(control, R.id.control_about_name);
        Activity service = next(control);
        assertPage(service, R.id.service_webview, "file:///android_asset/service.html", "服务条款");
    }

    @Test
    public void inviteCodeShowsAsAQrImageAndOpensTheSharePanel() throws Exception {
        MainActivity main = open(MainActivity.class);
        // The invite-code entry is found in the toolbar menu by its title and triggered through
        // the menu.
        Menu menu = ((Toolbar) main.getWindow().getDecorView().findViewById(R.id.action_bar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().toString().equals(main.getString(R.string.title_erweima))) {
                menu.performIdentifierAction(item.getItemId(), 0);
            }
        }
        ErWeiMaActivity screen = (ErWeiMaActivity) next(main);
        assertEquals("STX10001", text(screen, R.id.erweima_code));
        // The QR image's pixels are fed to ZXing's reader, which must decode the same invite code
        // shown as text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.erweima_image)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("STX10001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        click(screen, R.id.share_button);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // The share panel's content is a grid; each cell's label is read by asking the adapter for
        // a fresh view.
        GridView grid = (GridView) ((ViewGroup) panel.findViewById(android.R.id.content)).getChildAt(0);
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            cells.add(((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
        }
        assertEquals(Arrays.asList("Wechat", "WechatMoments", "QQ", screen.getString(R.string.erweima_copy)), cells);
        // Position 3 is the copy cell; it puts the code on the clipboard and closes the panel.
        grid.performItemClick(null, 3, 3);
        idle();
        assertEquals("STX10001", clipboard());
        assertFalse(panel.isShowing());
    }

    // ---------------------------------------------------------------- rules and branches

    @Test
    public void controlPanelBucketsTheSignalsIntoIcons() {
        ControlActivity control = control();
        // Each round sets a mobile signal, a Wi-Fi reading and a battery of 50 + i, then asks the
        // device again through udpClient.
        for (int i = 0; i < MOBILE.length; i++) {
            device.sigint = MOBILE[i];
            device.battery = 50 + i;
            wifiAt(WIFI[i]);
            control.udpClient();
            // The battery text is the marker that this round's reply has been shown: waiting for
            // it means the icons checked next are for this round, not the last.
            waitForText(control, R.id.control_electricity_value, (50 + i) + "%");
            assertEquals("mobile " + MOBILE[i], MOBILE_ICONS[MOBILE_LEVEL[i]], icon(control, R.id.control_operator_value));
            assertEquals("wifi " + WIFI[i], WIFI_ICONS[WIFI_LEVEL[i]], icon(control, R.id.control_signal_value));
        }
    }

    @Test
    public void onlyAMatchedDeviceIsOfferedChangesAndOnlyUnderAuthmodeF() {
        // The device now reports a number the account does not own; the password entry must be
        // hidden.
        device.vifiid = "860000000000003"; // not one of my devices
        ControlActivity control = control();
        assertEquals(View.GONE, control.findViewById(R.id.control_followpassword_name).getVisibility());

        click(control, R.id.control_uploadfile_name);
        DevVersionActivity firmware = start(control, DevVersionActivity.class, DevVersionEvent.class);
        waitForText(firmware, R.id.devversion_server_value, "V2.1.0");
        click(firmware, R.id.devversion_load_button);
        assertEquals("设备未绑定，不能升级。", ShadowToast.getTextOfLatestToast());
        click(firmware, R.id.devversion_up_button);
        assertEquals("设备未绑定，不能升级。", ShadowToast.getTextOfLatestToast());
        // Both firmware buttons refuse with the not-bound toast, and nothing is queued for
        // download.
        assertEquals(0, downloads().getRequestCount());

        click(control, R.id.control_followdstate_name);
        StateActivity state = start(control, StateActivity.class, ChargEvent.class);
        type(state, R.id.state_editview, "900");
        // All three state buttons refuse before any dialog, even with a valid 900 typed.
        for (int button : new int[]{R.id.state_autotime, R.id.state_restart, R.id.state_off}) {
            ShadowToast.reset();
            click(state, button);
            assertEquals("设备未绑定，不能修改", ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowDialog.getLatestDialog());

        ShadowToast.reset();
        // The operator screen refuses as soon as it opens.
        click(control, R.id.control_auto_name);
        start(control, AutoActivity.class, DeviceNameEvent.class);
        waitForToast("设备未绑定，不能修改");

        // Back on DEVICE but with authmode G, the firmware entry passes isUpLoad as true again,
        // while the password entry stays hidden.
        device.vifiid = DEVICE;
        SharePreUtil.setPrefString(app(), "authmode", "G");
        ControlActivity other = control();
        assertEquals(View.GONE, other.findViewById(R.id.control_followpassword_name).getVisibility());
        click(other, R.id.control_uploadfile_name);
        assertTrue(shadowOf(other).getNextStartedActivity().getBooleanExtra("isUpLoad", false));
    }

    @Test
    public void aDeviceOnTheServersVersionIsNotUpdatedAgain() {
        device.version = "V2.1.0";
        ControlActivity control = control();
        click(control, R.id.control_uploadfile_name);
        DevVersionActivity screen;
        // the server's version is in before the device's reply is read
        synchronized (device) {
            screen = (DevVersionActivity) next(control);
            waitForText(screen, R.id.devversion_server_value, "V2.1.0");
        }
        waitForText(screen, R.id.devversion_now_value, "V2.1.0");
        // With both versions equal, download and upload each refuse with their own toast; nothing
        // is queued and no firmware is written.
        click(screen, R.id.devversion_load_button);
        assertEquals("版本一致，不能下载", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.devversion_up_button);
        assertEquals("版本一致，不能升级", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
        assertNull(device.firmware);
    }

    @Test
    public void autoPowerOffTakesOnlyMoreThan300SecondsAndOnlyWhenConfirmed() {
        ControlActivity control = control();
        click(control, R.id.control_followdstate_name);
        StateActivity screen = start(control, StateActivity.class, ChargEvent.class);
        // 300 itself, empty input, a non-number, and 99999999999, which is above Integer.MAX_VALUE
        // (2147483647); each gives the same toast and opens no dialog. The refused value is the
        // assertion message.
        for (String refused : new String[]{"300", "", "12x", "99999999999"}) {
            ShadowToast.reset();
            type(screen, R.id.state_editview, refused);
            click(screen, R.id.state_autotime);
            assertEquals(refused, "请设置大于300秒的自动关机时常", ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowDialog.getLatestDialog());

        // 301 is the smallest value accepted here; the dialog title repeats it.
        type(screen, R.id.state_editview, "301");
        click(screen, R.id.state_autotime);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认设定自动关机时长301s", supportTitle(dialog));
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog and leaves the device's power mode at 600.
        assertEquals(600, device.powerMode);
    }

    @Test
    public void wifiPasswordNeedsTwoEqualEntriesThatTheDeviceTakes() {
        ControlActivity control = control();
        click(control, R.id.control_followpassword_name);
        FollowPasswordActivity screen = (FollowPasswordActivity) next(control);
        click(screen, R.id.followpassword_button);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.followdate_newpassword, "travel2024");
        // Two different entries are refused before anything is sent: no alert dialog appears.
        type(screen, R.id.followdate_againpassword, "travel2025");
        click(screen, R.id.followpassword_button);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The device refuses a five-character password, keeps 12345678, and the failure dialog
        // appears.
        type(screen, R.id.followdate_newpassword, "short");
        type(screen, R.id.followdate_againpassword, "short");
        click(screen, R.id.followpassword_button);
        waitFor(() -> "修改失败".equals(alertTitle()));
        assertEquals("12345678", device.wifiPassword);

        // Quotes and a backslash must reach the device unchanged.
        String quoted = "say \"hi\" \\ 8";
        type(screen, R.id.followdate_newpassword, quoted);
        type(screen, R.id.followdate_againpassword, quoted);
        click(screen, R.id.followpassword_button);
        waitFor(() -> "修改成功".equals(alertTitle()));
        assertEquals(quoted, device.wifiPassword);

        device.poweredOn = false; // the device no longer answers: the change is shown as failed
        type(screen, R.id.followdate_newpassword, "travel2025");
        type(screen, R.id.followdate_againpassword, "travel2025");
        click(screen, R.id.followpassword_button);
        waitFor(() -> "修改失败".equals(alertTitle()));
        assertEquals(quoted, device.wifiPassword);
    }

    @Test
    public void aLockedDeviceKeepsItsOperator() {
        device.vifiid = "860000000000007"; // mine, but in card-taking state
        ControlActivity control = control();
        click(control, R.id.control_auto_name);
        AutoActivity screen = start(control, AutoActivity.class, DeviceNameEvent.class);
        // The refusal toast comes as the screen opens; tapping an option then checks nothing,
        // opens no dialog, and the backend keeps operator 46002.
        waitForToast("设备属于拿卡状态不能修改");
        click(screen, R.id.auto_value_yidong);
        assertFalse(checked(screen, R.id.auto_value_yidong));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(46002, backend.device("860000000000007").operator);
    }

    @Test
    public void theOperatorIsShownWhenTheDeviceAnswersAfterTheServer() throws Exception {
        ControlActivity control = control();
        click(control, R.id.control_auto_name);
        AutoActivity screen;
        synchronized (device) {
            screen = (AutoActivity) next(control);
            // 25 rounds of idle and 20 ms sleep, about 500 ms, let the server's answer be handled
            // while the device stays blocked.
            for (int i = 0; i < 25; i++) { // the server's list is in by now; the device's reply waits
                idle();
                Thread.sleep(20);
            }
        }
        // Once the device answers late, the default option must still be checked.
        waitFor(() -> checked(screen, R.id.auto_value_default));
    }

    @Test
    public void withoutTheServersVersionNothingIsDownloaded() {
        // With no firmware on the server, fetching the version fails, and downloading then refuses
        // with the failure toast without queueing anything.
        backend.firmware.clear();
        ControlActivity control = control();
        click(control, R.id.control_uploadfile_name);
        DevVersionActivity screen = start(control, DevVersionActivity.class, DevVersionEvent.class);
        waitForToast("获取失败");
        click(screen, R.id.devversion_load_button);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void theCurrentAppVersionIsNotOfferedAnUpdate() {
        // The server's app version equals the installed one, so the label shows
        // setting_loadversion and upgrading only toasts.
        backend.appVersions.get("*").keyverid = "1.0";
        ControlActivity control = control();
        click(control, R.id.control_settting_name);
        SettingActivity screen = (SettingActivity) next(control);
        waitForText(screen, R.id.setting_upgradetext, "1.0" + screen.getString(R.string.setting_loadversion));
        click(screen, R.id.setting_upgrade);
        assertEquals("当前已为最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsHearTheUpdateDownloadOnceAndNoLongerWhenClosed() {
        // Built directly through an ActivityController so the test can drive the screen to destroy
        // itself.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity screen = settings.get();
        waitForText(screen, R.id.setting_upgradetext, "1.0" + screen.getString(R.string.setting_newversion));
        for (int i = 0; i < 2; i++) {
            click(screen, R.id.setting_upgrade);
            confirm("有新版本，是否更新？");
        }
        // Two confirmed updates queue two downloads, yet only one receiver is registered; after
        // pause, stop and destroy none remain.
        assertEquals(2, downloads().getRequestCount());
        assertEquals(1, downloadReceivers());
        settings.pause().stop().destroy();
        assertEquals(0, downloadReceivers());
    }

    @Test
    public void logsGoUpOnlyFromAKnownDeviceAfterADownload() {
        ControlActivity control = control();
        click(control, R.id.control_followdate_name);
        // With the device off, the log screen never learns the device, and uploading refuses with
        // its own toast.
        device.poweredOn = false; // the device no longer answers
        FollowDateActivity silent = (FollowDateActivity) next(control);
        click(silent, R.id.date_up);
        assertEquals("设备未获取", ShadowToast.getTextOfLatestToast());

        device.poweredOn = true;
        click(control, R.id.control_followdate_name);
        FollowDateActivity screen = start(control, FollowDateActivity.class, DeviceNameEvent.class);
        waitFor(() -> logListsIn(screen));
        // Lists are in but nothing is downloaded yet, so uploading refuses.
        click(screen, R.id.date_up);
        assertEquals("还是先下载一下吧，没有日志怎么上传那？", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.date_all);
        waitFor(() -> downloads().getRequestCount() == 6);
        click(screen, R.id.date_details); // looking at the list asks for a new download
        // Even after date_all, opening the details list means uploading refuses again, and the
        // backend receives nothing.
        click(screen, R.id.date_up);
        assertEquals("还是先下载一下吧，没有日志怎么上传那？", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.uploads.isEmpty());
    }

    @Test
    public void theEnglishSettingLoadsTheEnglishPages() throws Exception {
        // With the language preference at "EN", both pages load their _en assets with English
        // headings.
        SharePreUtil.setPrefString(app(), "settinglanguage", "EN");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_about);
        assertPage(next(login), R.id.about_webview, "file:///android_asset/privacy_policye_en.html", "Privacy policy");
        ControlActivity control = control();
        click(control, R.id.control_about_name);
        assertPage(next(control), R.id.service_webview, "file:///android_asset/service_en.html", "Terms of service");
    }

    // ---------------------------------------------------------------- helpers

    /** Hears every event on the app's bus, after the screens registered before it. */
    public static class Heard {
        /**
         * Event classes in arrival order; start and its callers only ask whether a class is
         * present.
         */
        final List<Class<?>> events = new CopyOnWriteArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(Object event) {
            events.add(event.getClass());
        }
    }

    /** The control panel, signed in, once the device has answered and then the server's list of my devices. */
    private ControlActivity control() {
        // Opened from nothing, it waits for DeviceEvent and then for the firmware entry to become
        // visible, the sign that the server's list has been handled.
        ControlActivity control = start(null, ControlActivity.class, DeviceEvent.class);
        waitFor(() -> control.findViewById(R.id.control_uploadfile_name).getVisibility() == View.VISIBLE);
        return control;
    }

    /**
     * Starts the screen `from` launched (or type itself), as on the phone: the device on the Wi-Fi
     * answers once the screen has started, and before the backend does.
     */
    private <T extends Activity> T start(Activity from, Class<T> type, Class<?> reply) {
        // Registered after the screen opens, so Heard comes after the screen's own subscriber.
        Heard heard = new Heard();
        T screen;
        synchronized (backend) {
            synchronized (device) {
                // With from null the screen is opened directly; otherwise it is the one from's
                // last tap started.
                screen = type.cast(from == null ? open(type) : next(from));
                EventBus.getDefault().register(heard);
            }
            // Leaving the device's monitor lets the device answer; the backend's stays held until
            // the reply event is heard.
            waitFor(() -> heard.events.contains(reply));
        }
        // Unregistered so events from later steps do not reach this Heard.
        EventBus.getDefault().unregister(heard);
        return screen;
    }

    /** How many registrations hear a finished download (each screen registers one receiver). */
    private static int downloadReceivers() {
        // Counts receivers registered for ACTION_DOWNLOAD_COMPLETE across the app.
        return shadowOf(app()).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).size();
    }

    /** Whether the device's three log lists have come in (nothing shows them until date_details). */
    private static boolean logListsIn(FollowDateActivity screen) throws ReflectiveOperationException {
        for (String list : new String[]{"VDGlist", "VDClist", "VWAlist"}) {
            // Private fields read by reflection; each stays null until the device's list for that
            // kind arrives.
            Field field = FollowDateActivity.class.getDeclaredField(list);
            field.setAccessible(true);
            if (field.get(screen) == null) {
                return false;
            }
        }
        return true;
    }

    private static void waitForText(Activity screen, int id, String expected) {
        waitFor(() -> text(screen, id).equals(expected));
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** The downloads asked for, in order (the service numbers them from 0). */
    private static List<ShadowDownloadManager.ShadowRequest> requests() {
        List<ShadowDownloadManager.ShadowRequest> requests = new ArrayList<>();
        // Request ids are read from 0 up to the request count.
        for (long id = 0; id < downloads().getRequestCount(); id++) {
            requests.add(shadowOf(downloads().getRequest(id)));
        }
        return requests;
    }

    /** Does the download service's part: fetches each queued file, puts it where asked, announces it. */
    private static List<File> completeDownloads() throws IOException {
        List<File> files = new ArrayList<>();
        for (ShadowDownloadManager.ShadowRequest request : requests()) {
            File file = new File(request.getDestination().getPath());
            // Parent folders are created first, so per-kind destinations such as vdg/ can be
            // written.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), fetch(request.getUri().toString()));
            // Marked successful so a screen querying the request's status after the broadcast sees
            // success.
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            files.add(file);
        }
        // One broadcast covers every queued request; idle runs the receivers before the files are
        // returned.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        return files;
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 only at the end and blocks otherwise, so a non-positive count ends the
        // loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> unzip(byte[] zip) throws IOException {
        Map<String, String> entries = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // On a ZipInputStream, readAll reads only the current entry, ending at that
                // entry's end.
                entries.put(entry.getName(), new String(readAll(in), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }

    /** The texts of the log list's rows, laid out tall enough to hold them all. */
    private static List<String> rows(Activity screen) {
        List<String> rows = new ArrayList<>();
        for (View row : rowsOf(screen, R.id.date_recyclerview)) {
            // A row holds one of two text views, date_name or date_details_name; whichever is
            // present gives its text.
            TextView name = row.findViewById(R.id.date_name) != null ? (TextView) row.findViewById(R.id.date_name)
                    : (TextView) row.findViewById(R.id.date_details_name);
            rows.add(name.getText().toString());
        }
        return rows;
    }

    private static void assertPage(Activity screen, int webView, String url, String heading) throws IOException {
        assertEquals(url, shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl());
        try (InputStream page = app().getAssets().open(url.substring("file:///android_asset/".length()))) {
            // The page must contain the heading exactly as an h1 element.
            assertTrue(new String(readAll(page), StandardCharsets.UTF_8).contains("<h1>" + heading + "</h1>"));
        }
    }

    /** Answers the dialog just shown, after checking its title, with its positive button. */
    private static void confirm(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, supportTitle(dialog));
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle lets the click's follow-up work run before the caller checks its effects.
        idle();
    }

    private static String supportTitle(Dialog dialog) {
        // Title of a support AlertDialog, read from its R.id.alertTitle view.
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    private static String alertTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when there is no platform AlertDialog or it has closed, so waitFor keeps polling
        // until a result dialog is open.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    private static boolean checked(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }


    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Text of the primary clip's first item.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
