/*
 * Drives MainActivity through the shared harness after each test signs in with PHONE and PASSWORD,
 * checking what it shows against the backend stub and the fake device the harness exposes. The
 * first test enters through SplashActivity, waits for the battery reading to show, then checks the
 * operator, the two signal icons, the balance on the account button and the address report the
 * stub records. The second clicks each hub button and each overflow menu item in turn and compares
 * the class name of the screen each one starts. The third rewrites the device fields, calls
 * udpClient and waits for each new battery percentage before checking names and icons against the
 * harness tables.
 */
package com.zalrovan.suixingtong;

import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.zalrovan.suixingtong.ui.activity.baseactivity.AccountActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.ControlActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.EarningsActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.HotMapActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MainActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.PackOrdersActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.PackagesActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RealNameActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.RechargeActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.SplashActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.ErWeiMaActivity;

import org.junit.Before;
import org.junit.Test;

import stub.backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, reached by the automatic login: the device's status, the balance, and the
 * screens it opens; then how it turns the device's readings into names and icons.
 */
public class MainScreenTest extends AppHarness {

    @Before
    public void signInFirst() {
        // Runs before every test here, so each one starts signed in as the stub's main account.
        signIn(PHONE, PASSWORD);
    }

    @Test
    public void mainScreenShowsTheDeviceAndTheBalance() {
        MainActivity main = (MainActivity) next(open(SplashActivity.class));
        // The battery text is the sign that the first device reading reached the screen; checking
        // the other views before it would race that reading.
        waitFor(() -> text(main, R.id.main_electricity_text).equals("80%"));
        assertEquals(main.getString(R.string.operator_yidong), text(main, R.id.mobile_operator_text));
        assertEquals(R.mipmap.icon_mobile_signal_4, icon(main, R.id.main_operator));
        assertEquals(R.mipmap.icon_wifi_signal_0, icon(main, R.id.main_signal));
        // The button joins the label, the balance and the unit; the stub account's 100 shows as "
        // 100.00" between them.
        assertEquals(main.getString(R.string.main_account) + " 100.00" + main.getString(R.string.recharge_price_value),
                buttonText(main, R.id.main_account_button));

        // The address report reaches the stub asynchronously, so the list may still be empty right
        // after the screen shows.
        waitFor(() -> !backend.addresses.isEmpty());
        BackendStub.AddressReport report = backend.addresses.get(0);
        assertEquals("860000000000001", report.devid);
        assertEquals("10001", report.userid);
    }

    @Test
    public void mainScreenOpensTheScreensItIsTheHubFor() {
        MainActivity main = open(MainActivity.class);
        // Opened directly rather than through the splash, the account button holds only the label,
        // with no balance after it.
        assertEquals(main.getString(R.string.main_account), buttonText(main, R.id.main_account_button));
        // The two arrays pair by index: button i must start screens[i], so adding a button means
        // adding its screen at the same index.
        int[] buttons = {R.id.main_account_button, R.id.main_control_button, R.id.main_package_button, R.id.main_all_wifi};
        Class<?>[] screens = {AccountActivity.class, ControlActivity.class, PackagesActivity.class, HotMapActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            assertEquals(screens[i].getName(), nextName(main));
        }

        int[] titles = {R.string.main_buy, R.string.title_recharge, R.string.title_packorders, R.string.title_realname,
                R.string.title_erweima};
        Class<?>[] menuScreens = {EarningsActivity.class, RechargeActivity.class, PackOrdersActivity.class,
                RealNameActivity.class, ErWeiMaActivity.class};
        // the menu of the action bar's overflow
        Menu menu = ((Toolbar) main.getWindow().getDecorView().findViewById(R.id.action_bar)).getMenu();
        // The menu must hold exactly as many items as titles lists, so a new menu item fails here
        // until both arrays grow.
        assertEquals(titles.length, menu.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(main.getString(titles[i]), menu.getItem(i).getTitle().toString());
            // Dispatches the item as a tap would, so the screen's own menu handling starts the
            // next activity.
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            assertEquals(menuScreens[i].getName(), nextName(main));
        }
    }

    @Test
    public void readingsTurnIntoOperatorNamesAndSignalIcons() {
        MainActivity main = open(MainActivity.class);
        waitFor(() -> text(main, R.id.main_electricity_text).equals("80%"));
        String[] operators = {"46000", "46001", "46002", "46011"};
        String[] names = {main.getString(R.string.operator_yidong), main.getString(R.string.operator_liantong),
                main.getString(R.string.operator_dianxin), "46011"};
        // Operators and names cycle with i % 4, so i = 5 uses "46001" and expects the liantong
        // name; "46011" has no name string and is expected shown as the raw code. WIFI,
        // MOBILE_LEVEL and WIFI_LEVEL are read at the same i, so none may be shorter than MOBILE.
        for (int i = 0; i < MOBILE.length; i++) {
            device.ispid = operators[i % operators.length];
            device.sigint = MOBILE[i];
            // A battery of 50 + i gives each round its own percentage; for i = 2 the wait below is
            // for "52%", so it cannot pass on the previous round's text.
            device.battery = 50 + i;
            wifiAt(WIFI[i]);
            main.udpClient();
            String battery = (50 + i) + "%";
            waitFor(() -> text(main, R.id.main_electricity_text).equals(battery));
            assertEquals(names[i % names.length], text(main, R.id.mobile_operator_text));
            // The message names the reading, so a failure shows which one got the wrong icon;
            // MOBILE_LEVEL maps reading i to its index in MOBILE_ICONS.
            assertEquals("mobile " + MOBILE[i], MOBILE_ICONS[MOBILE_LEVEL[i]], icon(main, R.id.main_operator));
            assertEquals("wifi " + WIFI[i], WIFI_ICONS[WIFI_LEVEL[i]], icon(main, R.id.main_signal));
        }
    }
}
