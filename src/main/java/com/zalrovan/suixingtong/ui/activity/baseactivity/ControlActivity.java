/*
 * Shows the status of a device reached over the local network and opens the screens related to it.
 * When the screen opens, and on each pull-to-refresh, it does two things in parallel: it queries
 * the device over UDP on a background thread, and it asks the presenter for the user's device
 * list. The UDP thread posts a DeviceEvent that onControlMessage applies on the main thread, and
 * the server list arrives in startMyDevices. The device ID from the UDP reply is stored in
 * vifiidvalue and then matched against that list. A match sets vifiid and isUpLoad, which reveal
 * extra entries and are passed to later screens.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.event.DeviceEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.SystemUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UDPUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;
import com.zalrovan.suixingtong.model.bean.UDPBean;
import com.zalrovan.suixingtong.presenter.contract.ControlContract;
import com.zalrovan.suixingtong.presenter.presenter.ControlPresenter;
import com.zalrovan.suixingtong.ui.activity.supportactivity.FollowPasswordActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.ServiceActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.SettingActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.StateActivity;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControlActivity extends BaseActivity<ControlPresenter> implements ControlContract.View {

    @BindView(R.id.control_operator_value)
    ImageView controlOperatorValue;

    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.control_operator_name)
    TextView controlOperatorName;
    @BindView(R.id.control_signal_value)
    ImageView controlSignalValue;
    @BindView(R.id.control_signal_name)
    TextView controlSignalName;
    @BindView(R.id.control_electricity_value)
    TextView controlElectricityValue;
    @BindView(R.id.control_electricity_name)
    TextView controlElectricityName;
    @BindView(R.id.control_connect_value)
    TextView controlConnectValue;
    @BindView(R.id.control_connect_name)
    TextView controlConnectName;
    @BindView(R.id.control_device_name)
    TextView controlDeviceName;
    @BindView(R.id.control_auto_name)
    TextView controlAutoName;
    @BindView(R.id.control_followdate_name)
    TextView controlFollowdateName;
    @BindView(R.id.control_settting_name)
    TextView controlSetttingName;
    @BindView(R.id.control_about_name)
    TextView controlAboutName;
    @BindView(R.id.control_refresh)
    SwipeRefreshLayout controlrefresh;

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.control_uploadfile_name)
    TextView controlUploadfileName;
    @BindView(R.id.control_followpassword_name)
    TextView controlFollowpasswordName;

    @BindView(R.id.control_copy)
    Button controlCopy;
    @BindView(R.id.control_followdstate_name)
    TextView controlFollowdstateName;


    /**
     * Fixed agent ID set in initView and sent with every device-list request.
     */
    private String agentid;
    private String name;
    /**
     * These login values and keyuserid are read once in initView and reused unchanged on every
     * refresh, so changes made elsewhere are not seen until the activity is recreated.
     */
    private String password;
    private String version;
    private String sign;
    private String keyuserid;
    /**
     * ID from the server's device list that equals vifiidvalue; it stays null until some
     * startMyDevices call finds a match.
     */
    private String vifiid;
    /**
     * Becomes true once vifiid is matched and is handed to DevVersionActivity and StateActivity as
     * the "isUpLoad" extra.
     */
    private Boolean isUpLoad = false;

    /**
     * Set to true by the first DeviceEvent whose device name is non-null; it gates the log screen.
     */
    private Boolean isData = false;
    /**
     * Device name from the latest DeviceEvent; it is copied by the copy button and compared
     * against the server list.
     */
    private String vifiidvalue;

    @Override
    protected void initInjector() {
        // Fills mPersenter, which initView and the refresh listener use for the device-list
        // request.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_control;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        // getSupportActionBar returns the bar built from the toolbar only after
        // setSupportActionBar, so this order is required.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);

        commonText.setText(R.string.main_control);
        agentid = "eu.proxy.suixingtong";
        // The UDP query and the server request run concurrently, and their answers may arrive in
        // either order; startMyDevices depends on the UDP answer coming first.
        udpClient();
        name = UserUtil.getUserName();
        password = UserUtil.getUserPassword();
        version = UserUtil.getUserVersion();
        sign = UserUtil.getBaseSign();
        keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
        mPersenter.getMyDevicesAttribute(name, password, version, sign, keyuserid, agentid);
        controlrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh waits 2000 ms on a main-thread Handler before re-querying. Both
                // requests are asynchronous, so the spinner is cleared as soon as they start, not
                // when their answers arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        controlrefresh.setRefreshing(true);
                        udpClient();
                        mPersenter.getMyDevicesAttribute(name, password, version, sign, keyuserid, agentid);
                        controlrefresh.setRefreshing(false);
                    }
                }, 2000);

            }
        });

    }


    @OnClick(R.id.control_followdate_name)
    public void setControlFollowdateName() {
        // Until a device reply with a name has arrived, this shows a toast saying no device is
        // connected instead of opening the log screen.
        if (isData) {
            startActivity(new Intent(ControlActivity.this, FollowDateActivity.class));
        } else {
            ToastUtil.showShort(ControlActivity.this, "未连接设备，没有日志");
        }
    }

    @OnClick(R.id.control_auto_name)
    public void setControlAutoName() {
        startActivity(new Intent(ControlActivity.this, AutoActivity.class));
    }

    @OnClick(R.id.control_uploadfile_name)
    public void setControlUploadfileName() {
        Intent intent = new Intent(ControlActivity.this, DevVersionActivity.class);
        intent.putExtra("isUpLoad", isUpLoad);
        startActivity(intent);
    }

    @OnClick(R.id.control_followpassword_name)
    public void setControlFollowpasswordName() {
        startActivity(new Intent(ControlActivity.this, FollowPasswordActivity.class));
    }


    @OnClick(R.id.control_settting_name)
    public void setControlSetttingName() {
        startActivity(new Intent(ControlActivity.this, SettingActivity.class));
    }

    @OnClick(R.id.control_about_name)
    public void setControlAboutName() {
        startActivity(new Intent(ControlActivity.this, ServiceActivity.class));
    }

    @OnClick(R.id.control_copy)
    public void setControlCopy() {
        // Copies the device ID from the last UDP reply to the system clipboard.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(vifiidvalue);
        ToastUtil.showShort(ControlActivity.this, "复制成功");
    }

    @OnClick(R.id.control_followdstate_name)
    public void setControlFollowdstateName() {
        Intent intent = new Intent(ControlActivity.this, StateActivity.class);
        intent.putExtra("isUpLoad", isUpLoad);
        startActivity(intent);
    }

    /**
     * Presenter errors are ignored on this screen.
     */
    @Override
    public void showError(String msg) {

    }

    // 通过UDP向设备查询状态，结果以DeviceEvent发布
    public void udpClient() {
        // The socket work runs on its own thread because Android rejects network I/O on the main
        // thread. Results come back only through EventBus.
        new Thread() {
            public void run() {
                try {
                    Log.i("miao", "###############################################prepared");
                    UDPUtil udpUtil = new UDPUtil();
                    // The device address comes from the "device_ip" preference, with a built-in
                    // fallback. The request is sent to, and the reply read from, the same host and
                    // port.
                    String serverHost = SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102");
                    String sMessageContext = "{\"msg\":\"GET\",\"seq\":4294967295}";
                    byte[] bufferOut = sMessageContext.getBytes();
                    int nServerPort = 8090;
                    udpUtil.send(serverHost, nServerPort, bufferOut);
                    String info = udpUtil.receive(serverHost, nServerPort);
                    udpUtil.close();
                    JsonReader jsonReader = new JsonReader(new StringReader(info));
                    // Lenient mode lets Gson accept a reply that is not strict JSON.
                    jsonReader.setLenient(true);
                    Gson gson = new Gson();
                    UDPBean udpBean = gson.fromJson(jsonReader, UDPBean.class);
                    // A parse failure or a missing data object throws. It is caught below, so no
                    // event is posted and the screen keeps its previous values.
                    DeviceEvent deviceEvent = new DeviceEvent(udpBean.getData().getDevice(),
                            udpBean.getData().getWificonnt(),
                            udpBean.getData().getBattery(),
                            udpBean.getData().getIspid(),
                            udpBean.getData().getSigint(),
                            udpBean.getData().getGsigint());
                    // The event is posted from this background thread. The MAIN thread mode on the
                    // subscriber moves its delivery to the UI thread.
                    EventBus.getDefault().post(deviceEvent);
                } catch (Exception e) {
                    Log.i("miao", "###############################################" + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Runs on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlMessage(DeviceEvent deviceEvent) {
        try {
            controlFollowdateName.setVisibility(View.VISIBLE);
            controlDeviceName.setText("设备ID:" + deviceEvent.getDevicename());
            vifiidvalue = deviceEvent.getDevicename();
            // isData is only ever set to true here; a later event with a null name does not clear
            // it.
            if (vifiidvalue != null) {
                isData = true;
            }
            controlConnectValue.setText(String.valueOf(deviceEvent.getConnectvalue()));
            controlElectricityValue.setText(String.valueOf(deviceEvent.getElectricityvalue()) + "%");
            // The cellular level maps to icons in bands of 6. For example, 0 gives icon 0, 15
            // falls in (12,18] and gives icon 3, and 30 gives icon 5. A negative value matches no
            // branch, so the previous icon stays.
            int signalValue = deviceEvent.getSigint();
            if (signalValue == 0) {
                controlOperatorValue.setImageResource(R.mipmap.icon_mobile_signal_0);
            }
            if (signalValue > 0 && signalValue <= 6) {
                controlOperatorValue.setImageResource(R.mipmap.icon_mobile_signal_1);
            }
            if (signalValue > 6 && signalValue <= 12) {
                controlOperatorValue.setImageResource(R.mipmap.icon_mobile_signal_2);
            }
            if (signalValue > 12 && signalValue <= 18) {
                controlOperatorValue.setImageResource(R.mipmap.icon_mobile_signal_3);
            }
            if (signalValue > 18 && signalValue <= 24) {
                controlOperatorValue.setImageResource(R.mipmap.icon_mobile_signal_4);
            }
            if (signalValue > 24) {
                controlOperatorValue.setImageResource(R.mipmap.icon_mobile_signal_5);
            }
            // The Wi-Fi level is read on the phone, not taken from the event. It maps in bands of
            // 20 from -100 up to 0; for example, -70 falls in (-80,-60] and gives icon 2. A value
            // above 0 matches no branch and leaves the icon unchanged.
            int wifiValue = SystemUtil.getWifiSigint();
            Log.i("admin", "" + SystemUtil.getWifiSigint());
            if (wifiValue <= -100) {
                controlSignalValue.setImageResource(R.mipmap.icon_wifi_signal_0);
            }
            if (wifiValue > -100 && wifiValue <= -80) {
                controlSignalValue.setImageResource(R.mipmap.icon_wifi_signal_1);
            }
            if (wifiValue > -80 && wifiValue <= -60) {
                controlSignalValue.setImageResource(R.mipmap.icon_wifi_signal_2);
            }
            if (wifiValue > -60 && wifiValue <= -40) {
                controlSignalValue.setImageResource(R.mipmap.icon_wifi_signal_3);
            }
            if (wifiValue > -40 && wifiValue <= -20) {
                controlSignalValue.setImageResource(R.mipmap.icon_wifi_signal_4);
            }
            if (wifiValue > -20 && wifiValue <= 0) {
                controlSignalValue.setImageResource(R.mipmap.icon_wifi_signal_5);
            }
        } catch (Exception e) {
            Log.i("event", e.getMessage());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the item is still passed to the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so a DeviceEvent posted while the activity is
        // stopped is not delivered to it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void startMyDevices(GetMyDeviceBean getDeviceBean) {
        //在服务器返回的设备列表中查找当前连接的设备ID
        List<String> mListIMEI = new ArrayList<>();
        for (GetMyDeviceBean.DataBean bean : getDeviceBean.getData()) {
            mListIMEI.add(bean.getIdxvifiid());
        }
        // A match needs vifiidvalue to be set already. If the server list arrives before the UDP
        // reply, nothing matches, vifiid stays null, and a later refresh has to repeat the
        // comparison.
        for (String vifiidlist : mListIMEI) {
            if (vifiidlist.equals(vifiidvalue)) {
                vifiid = vifiidlist;
            }
        }
        // The upload entry is shown on any server answer, whether or not a device matched.
        controlUploadfileName.setVisibility(View.VISIBLE);
        String authMode = SharePreUtil.getPrefString(TravelApplication.getInstance(), "authmode", "");

        if (vifiid != null) {
            isUpLoad = true;
        }
        // The follow-password entry appears only when the stored "authmode" is "F" and a device
        // has matched.
        if (authMode.equals("F")) {
            if (vifiid != null) {
                controlFollowpasswordName.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void againMyDevices(int code) {

    }

    @Override
    public void noNetWork() {

        // Shown when the presenter reports that no network is available.
        ToastUtil.showShort(ControlActivity.this, "抱歉，当前无网络。");
    }


}
