/*
 * Home screen showing the balance passed in by the starting intent, a banner, three function
 * buttons and an options menu to further screens. On start and on each pull-to-refresh it queries
 * the device over UDP on a background thread, then on the main thread shows operator, signal
 * strength and battery. If the device reports an id, the phone's location is sent with it to the
 * presenter for upload. The presenter's other callbacks belong to the contract but do nothing
 * here.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.LocationUtil;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.SystemUtil;
import com.zalrovan.suixingtong.common.utils.UDPUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.common.view.FunctionButton;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.model.bean.UDPBean;
import com.zalrovan.suixingtong.model.bean.UserBean;
import com.zalrovan.suixingtong.presenter.contract.MainContract;
import com.zalrovan.suixingtong.presenter.presenter.MainPresenter;
import com.zalrovan.suixingtong.ui.activity.supportactivity.ErWeiMaActivity;

import java.io.StringReader;
import java.util.Arrays;

/**
 * @描述： 主界面：余额、设备状态、功能按键，菜单进入其他界面.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.main_banner)
    Banner mainBanner;
    @BindView(R.id.one_view)
    View oneView;
    @BindView(R.id.main_wifi)
    TextView mainWifi;
    @BindView(R.id.main_all_wifi)
    TextView mainAllWifi;
    @BindView(R.id.main_function)
    LinearLayout mainFunction;
    @BindView(R.id.two_view)
    View twoView;
    @BindView(R.id.main_account_button)
    FunctionButton mainAccountButton;
    @BindView(R.id.main_control_button)
    FunctionButton mainControlButton;
    @BindView(R.id.main_package_button)
    FunctionButton mainPackageButton;
    @BindView(R.id.main_operator)
    ImageView mainOperator;
    @BindView(R.id.main_signal)
    ImageView mainSignal;
    @BindView(R.id.main_electricity)
    ImageView mainElectricity;
    @BindView(R.id.mobile_operator_text)
    TextView mainOperatorText;
    @BindView(R.id.main_signal_text)
    TextView mainSignalText;
    @BindView(R.id.main_electricity_text)
    TextView mainElectricityText;
    @BindView(R.id.main_webview)
    WebView mainWebview;
    @BindView(R.id.main_red)
    SimpleDraweeView mainRed;
    @BindView(R.id.main_refresh)
    SwipeRefreshLayout mainfresh;

    //菜单项：没有其他入口的界面
    private static final int[] MENU_TITLES = {R.string.main_buy, R.string.title_recharge,
            R.string.title_packorders, R.string.title_realname, R.string.title_erweima};
    /**
     * Must stay index-aligned with MENU_TITLES and no longer than it: entry i gets title
     * MENU_TITLES[i] and menu id i + 1.
     */
    private static final Class<?>[] MENU_SCREENS = {EarningsActivity.class, RechargeActivity.class,
            PackOrdersActivity.class, RealNameActivity.class, ErWeiMaActivity.class};
    //信号图标，与ControlActivity相同
    private static final int[] MOBILE_ICONS = {R.mipmap.icon_mobile_signal_0, R.mipmap.icon_mobile_signal_1,
            R.mipmap.icon_mobile_signal_2, R.mipmap.icon_mobile_signal_3, R.mipmap.icon_mobile_signal_4,
            R.mipmap.icon_mobile_signal_5};
    /**
     * Chosen by the phone's own Wi-Fi strength in showDevice, while MOBILE_ICONS is chosen by the
     * strength the device reports.
     */
    private static final int[] WIFI_ICONS = {R.mipmap.icon_wifi_signal_0, R.mipmap.icon_wifi_signal_1,
            R.mipmap.icon_wifi_signal_2, R.mipmap.icon_wifi_signal_3, R.mipmap.icon_wifi_signal_4,
            R.mipmap.icon_wifi_signal_5};

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The loader casts each path to Integer, so only drawable resource ids may be put in the
        // image list.
        mainBanner.setImages(Arrays.asList(R.mipmap.splash)).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setImageResource((Integer) path);
            }
        }).start();
        mainAccountButton.setImgResource(R.mipmap.icon_main_account);
        mainControlButton.setImgResource(R.mipmap.icon_main_control);
        mainPackageButton.setImgResource(R.mipmap.icon_main_package);
        mainControlButton.setText(getString(R.string.main_control));
        mainPackageButton.setText(getString(R.string.main_packages));
        //余额
        String userbalance = getIntent().getStringExtra("userbalance");
        // Without the extra the button shows only its label; with it, such as 12.50, the label, a
        // space, the value and the unit string are joined.
        if (userbalance != null) {
            mainAccountButton.setText(getString(R.string.main_account) + " " + userbalance
                    + getString(R.string.recharge_price_value));
        } else {
            mainAccountButton.setText(getString(R.string.main_account));
        }
        // The first device query starts as soon as the views are set up.
        udpClient();
        mainfresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                udpClient();
                // The spinner is stopped as soon as the query thread starts, not when its reply
                // arrives, since udpClient returns at once.
                mainfresh.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.main_account_button)
    public void setMainAccountButton() {
        startActivity(new Intent(this, AccountActivity.class));
    }

    @OnClick(R.id.main_control_button)
    public void setMainControlButton() {
        startActivity(new Intent(this, ControlActivity.class));
    }

    @OnClick(R.id.main_package_button)
    public void setMainPackageButton() {
        startActivity(new Intent(this, PackagesActivity.class));
    }

    @OnClick(R.id.main_all_wifi)
    public void setMainAllWifi() {
        startActivity(new Intent(this, HotMapActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each entry gets item id i + 1 and order i, so ids start at 1; onOptionsItemSelected
        // relies on this offset.
        for (int i = 0; i < MENU_SCREENS.length; i++) {
            menu.add(Menu.NONE, i + 1, i, MENU_TITLES[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Subtracting 1 undoes the id offset: the third entry has id 3, index 2, and opens
        // PackOrdersActivity. Any id outside the range, such as the home button, goes to the
        // superclass.
        int index = item.getItemId() - 1;
        if (index >= 0 && index < MENU_SCREENS.length) {
            startActivity(new Intent(this, MENU_SCREENS[index]));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // 通过UDP向设备查询状态，结果在主线程显示
    public void udpClient() {
        // Socket I/O runs on a plain thread because the main thread must not block on the network.
        new Thread() {
            public void run() {
                try {
                    UDPUtil udpUtil = new UDPUtil();
                    // The host is read from the device_ip preference with a fixed fallback, and
                    // the port is fixed.
                    String serverHost = SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102");
                    int nServerPort = 8090;
                    udpUtil.send(serverHost, nServerPort, "{\"msg\":\"GET\",\"seq\":4294967295}".getBytes());
                    // Reads the reply from the same host and port; if sending, receiving or
                    // parsing fails, the exception is logged below and the screen keeps its old
                    // values.
                    String info = udpUtil.receive(serverHost, nServerPort);
                    udpUtil.close();
                    JsonReader jsonReader = new JsonReader(new StringReader(info));
                    // Lenient parsing accepts a reply that is not strict JSON.
                    jsonReader.setLenient(true);
                    final UDPBean udpBean = new Gson().fromJson(jsonReader, UDPBean.class);
                    // Views may only be changed on the main thread, so the parsed bean is handed
                    // over through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDevice(udpBean.getData());
                        }
                    });
                } catch (Exception e) {
                    Log.i("miao", "" + e.getMessage());
                }
            }
        }.start();
    }

    //显示运营商、信号、电量，并上传设备位置
    private void showDevice(UDPBean.DataBean data) {
        try {
            // The id is turned into text so it can be matched by string; the three listed ids
            // choose a named operator string and any other id is shown as it is.
            String ispid = String.valueOf(data.getIspid());
            switch (ispid) {
                case "46000":
                    mainOperatorText.setText(R.string.operator_yidong);
                    break;
                case "46001":
                    mainOperatorText.setText(R.string.operator_liantong);
                    break;
                case "46002":
                    mainOperatorText.setText(R.string.operator_dianxin);
                    break;
                default:
                    mainOperatorText.setText(ispid);
                    break;
            }
            int signalValue = data.getSigint();
            if (signalValue >= 0) {
                // Device strength maps in steps of six, capped at index 5: 0 gives 0, 1 to 6 give
                // 1, 12 gives 2, 25 and above give 5. A negative value leaves the icon unchanged.
                mainOperator.setImageResource(MOBILE_ICONS[Math.min(5, (signalValue + 5) / 6)]);
            }
            int wifiValue = SystemUtil.getWifiSigint();
            if (wifiValue <= 0) {
                // Wi-Fi strength is used only when zero or below: -100 or less gives 0, otherwise
                // (value + 119) / 20, so -99 gives 1, -60 gives 2 and 0 gives 5. A positive value
                // leaves the icon unchanged.
                mainSignal.setImageResource(WIFI_ICONS[wifiValue <= -100 ? 0 : (wifiValue + 119) / 20]);
            }
            mainElectricityText.setText(String.valueOf(data.getBattery()) + "%");
            // The location is uploaded only when the device reports an id.
            if (data.getDevice() != null) {
                double lon = 1.1;
                double lat = 1.1;
                // Falls back to 1.1, 1.1 when no location is known, and stops location updates
                // after this single read.
                Location location = LocationUtil.getInstance(this).showLocation();
                if (location != null) {
                    lon = location.getLongitude();
                    lat = location.getLatitude();
                }
                LocationUtil.getInstance(this).removeLocationUpdatesListener();
                // The keyuserid preference is read at call time and passed along with the device
                // id.
                String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
                mPersenter.getUpLoadAddressAttribute(UserUtil.getUserName(), UserUtil.getUserPassword(),
                        UserUtil.getUserVersion(), UserUtil.getBaseSign(), lon, lat, keyuserid, data.getDevice());
            }
        } catch (Exception e) {
            // Any failure here, including a null data object, is logged and skips the remaining
            // updates for this reply.
            Log.i("event", "" + e.getMessage());
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void startAccount(UserBean bean) {

    }

    @Override
    public void againAccount(int code) {

    }

    @Override
    public void startRenZheng() {

    }

    @Override
    public void againRenZheng(int code) {

    }

    @Override
    public void startLogin(LoginBean loginBean, String phonenumber, String password) {

    }

    @Override
    public void againLogin(int code) {

    }

    @Override
    public void fail() {

    }
}
