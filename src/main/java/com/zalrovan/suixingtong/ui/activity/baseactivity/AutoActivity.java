/*
 * Lets the user pick which of four signal modes a device uses, and shows the mode currently set.
 * The flow is a chain of callbacks: initView starts udpClient, whose DeviceNameEvent reaches
 * onControlMessage, which asks the presenter for the user's devices. startMyDevices matches the
 * reported name to a device id and asks for the operator mode, and startOperatorMode checks the
 * matching toggle. A confirmed toggle sends the chosen code through getChooseCardAttribute, and
 * startChooseCard reads the mode again so the toggles can reflect the new setting. The flags isVi
 * and isEcquire, set along this chain, decide whether a tap opens the confirmation dialog.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.event.DeviceNameEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UDPUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.ChooseCardBean;
import com.zalrovan.suixingtong.model.bean.GetMyDeviceBean;
import com.zalrovan.suixingtong.model.bean.OperatorModeBean;
import com.zalrovan.suixingtong.model.bean.UDPBean;
import com.zalrovan.suixingtong.presenter.contract.AutoContract;
import com.zalrovan.suixingtong.presenter.presenter.AutoPresenter;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述： 设备自动切换设置界面.
 */

public class AutoActivity extends BaseActivity<AutoPresenter> implements AutoContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.auto_name_default)
    TextView autoNameDefault;
    @BindView(R.id.auto_default)
    LinearLayout autoDefault;
    @BindView(R.id.auto_value_default)
    ToggleButton autoValueDefault;
    @BindView(R.id.auto_name_yidong)
    TextView autoNameYidong;
    @BindView(R.id.auto_yidong)
    LinearLayout autoYidong;
    @BindView(R.id.auto_value_yidong)
    ToggleButton autoValueYidong;
    @BindView(R.id.auto_name_liantong)
    TextView autoNameLiantong;
    @BindView(R.id.auto_liantong)
    LinearLayout autoLiantong;
    @BindView(R.id.auto_value_liantong)
    ToggleButton autoValueLiantong;
    @BindView(R.id.auto_name_dianxin)
    TextView autoNameDianxin;
    @BindView(R.id.auto_dianxin)
    LinearLayout autoDianxin;
    @BindView(R.id.auto_value_dianxin)
    ToggleButton autoValueDianxin;
    /**
     * These credentials are loaded in initView and sent with every presenter request made on this
     * screen.
     */
    private String name;
    private String password;
    private String version;
    private String sign;
    /**
     * Stays null until startMyDevices finds a device whose id equals vifiidvalue; the choose-card
     * and operator-mode requests both send it.
     */
    private String vifiid;
    private String agentid;
    private String keyuserid;
    /**
     * isEcquire becomes true only when an operator mode is received, and goes back to false in
     * againOperatorMode, nocard and startChooseCard.
     */
    private Boolean isEcquire = false;
    /**
     * isVi becomes true when a device name arrives and goes back to false once a choice is
     * confirmed in the dialog. After one change, the toggles therefore stay locked until another
     * DeviceNameEvent comes in.
     */
    private Boolean isVi = false;
    private Boolean isSwitch = false;
    /**
     * Holds the device name reported over UDP, which is compared against the ids in the device
     * list.
     */
    private String vifiidvalue;


    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_auto;
    }

    /**
     * The device list is requested once the UDP lookup has given the device name. Toggles stay
     * locked until both the device name (isVi) and the operator mode (isEcquire) are known.
     */
    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_auto);
        // Used only by the device-list request in onControlMessage.
        agentid = "eu.proxy.suixingtong";
        // udpClient only starts a thread and returns at once.
        udpClient();
        name = UserUtil.getUserName();
        password = UserUtil.getUserPassword();
        version = UserUtil.getUserVersion();
        sign = UserUtil.getBaseSign();
        keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
    }

    @OnClick(R.id.auto_value_default)
    public void setAutoValueDefault() {
        // A ToggleButton flips itself before its click handler runs. When either flag is false,
        // the tap is undone by forcing the toggle off, and nothing is sent.
        if (isVi && isEcquire) {
            autoDialog("智能选择", 1);
        } else {
            autoValueDefault.setChecked(false);
        }
    }

    @OnClick(R.id.auto_value_yidong)
    public void setAutoValueYidong() {
        if (isVi && isEcquire) {
            autoDialog("移动信号", 2);

        } else {
            autoValueYidong.setChecked(false);
        }
    }

    @OnClick(R.id.auto_value_liantong)
    public void setAutoValueLiantong() {
        if (isVi && isEcquire) {
            autoDialog("联通信号", 3);

        } else {
            autoValueLiantong.setChecked(false);
        }
    }

    @OnClick(R.id.auto_value_dianxin)
    public void setAutoValueDianxin() {
        if (isVi && isEcquire) {
            autoDialog("电信信号", 4);

        } else {
            autoValueDianxin.setChecked(false);
        }
    }

    /**
     * type selects both the toggle and the code sent on confirm: types 1 to 4 send "0", "46000",
     * "46001" and "46002", the same values startOperatorMode switches on. For example, confirming
     * the second toggle sends "46000", unchecks all four toggles and locks them by clearing isVi.
     * Once startChooseCard has read the mode again, startOperatorMode checks the second toggle.
     */
    public void autoDialog(String names, final int type) {
        Dialog dialog = new AlertDialog.Builder(this).setTitle(names).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (type) {
                    case 1:
                        mPersenter.getChooseCardAttribute(name, password, version, sign, vifiid, keyuserid, "0");
                        // The toggles are unchecked at once, so none of them shows a mode until
                        // startOperatorMode reports the new one.
                        setAuto();
                        isVi = false;

                        break;
                    case 2:
                        mPersenter.getChooseCardAttribute(name, password, version, sign, vifiid, keyuserid, "46000");
                        setAuto();
                        isVi = false;
                        break;
                    case 3:
                        mPersenter.getChooseCardAttribute(name, password, version, sign, vifiid, keyuserid, "46001");
                        setAuto();
                        isVi = false;
                        break;
                    case 4:
                        mPersenter.getChooseCardAttribute(name, password, version, sign, vifiid, keyuserid, "46002");
                        setAuto();
                        isVi = false;
                        break;
                }

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling sends no request; only the tapped toggle is restored.
                ToastUtil.showShort(AutoActivity.this, "已经取消切换信号");
                // The tapped toggle flipped itself; flip it back.
                switch (type) {
                    case 1:
                        autoValueDefault.toggle();
                        break;
                    case 2:
                        autoValueYidong.toggle();
                        break;
                    case 3:
                        autoValueLiantong.toggle();
                        break;
                    case 4:
                        autoValueDianxin.toggle();
                        break;
                }
            }
        }).create();             //创建AlertDialog对象
        dialog.show();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Clears all four toggles; it is used between sending a choice and receiving the resulting
     * mode.
     */
    public void setAuto() {

        autoValueDefault.setChecked(false);
        autoValueYidong.setChecked(false);
        autoValueLiantong.setChecked(false);
        autoValueDianxin.setChecked(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up simply finishes this screen, with no explicit target screen.
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startOperatorMode(OperatorModeBean operatorModeBean) {
        int operatormode = operatorModeBean.getData().getOperator();
        // isEcquire is set even for a code outside the four cases, and in that case the toggles
        // are left as they were.
        isEcquire = true;
        switch (operatormode) {
            case 0:
                autoValueDefault.setChecked(true);
                autoValueYidong.setChecked(false);
                autoValueLiantong.setChecked(false);
                autoValueDianxin.setChecked(false);

                break;
            case 46000:
                autoValueDefault.setChecked(false);
                autoValueYidong.setChecked(true);
                autoValueLiantong.setChecked(false);
                autoValueDianxin.setChecked(false);
                break;
            case 46001:
                autoValueDefault.setChecked(false);
                autoValueYidong.setChecked(false);
                autoValueLiantong.setChecked(true);
                autoValueDianxin.setChecked(false);
                break;
            case 46002:
                autoValueDefault.setChecked(false);
                autoValueYidong.setChecked(false);
                autoValueLiantong.setChecked(false);
                autoValueDianxin.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void againOperatorMode(int code) {
        // Locks the toggles; code is not used, and the same message as in nocard is shown.
        isEcquire = false;
        ToastUtil.showShort(this, "设备属于拿卡状态不能修改");
    }

    @Override
    public void startChooseCard(ChooseCardBean userBean) {
        ToastUtil.showShort(this, "修改成功");
        // Locks the toggles while the mode is read again. startOperatorMode unlocks isEcquire, but
        // isVi stays false from the dialog.
        isEcquire = false;
        mPersenter.getOperatorModeAttribute(name, password, version, sign, vifiid);
    }

    @Override
    public void againChooseCard(int code) {

    }

    @Override
    public void startMyDevices(GetMyDeviceBean getDeviceBean) {
        List<String> list = new ArrayList<String>();
        // Collects every device id first; the loop below then keeps the last id equal to
        // vifiidvalue.
        for (GetMyDeviceBean.DataBean dataBean : getDeviceBean.getData()) {
            list.add(dataBean.getIdxvifiid());
        }
        for (String vifiidlist : list) {
            if (vifiidlist.equals(vifiidvalue)) {
                vifiid = vifiidlist;
            }
        }
        // vifiid is a field, so a match from an earlier call stays in effect even when this list
        // contains none.
        if (vifiid == null) {
            ToastUtil.showShort(this, "设备未绑定，不能修改");
        } else {
            mPersenter.getOperatorModeAttribute(name, password, version, sign, vifiid);

        }

    }

    @Override
    public void againMyDevices(int code) {

    }

    @Override
    public void nocard() {
        isEcquire = false;
        ToastUtil.showShort(this, "设备属于拿卡状态不能修改");
    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");

    }

    /**
     * ThreadMode.MAIN makes this run on the main thread even though the event is posted from
     * udpClient's background thread. It is received only while registered, between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlMessage(DeviceNameEvent event) {
        vifiidvalue = event.getName();
        isVi = true;
        mPersenter.getMyDevicesAttribute(name, password, version, sign, keyuserid, agentid);

    }

    // Asks the local device for its name over UDP and posts it as a DeviceNameEvent.
    public void udpClient() {

        // A separate thread is needed because Android throws NetworkOnMainThreadException for
        // network access on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.i("lumen", "###############################################prepared");
                    UDPUtil udpmodel = new UDPUtil();
                    // The target address comes from the "device_ip" preference, with a fixed
                    // fallback; the same port is used for both sending and receiving.
                    String ip = SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102");
                    String startmsg = "{\"msg\":\"GET\",\"seq\":4294967295}";
                    byte[] buffer = startmsg.getBytes();
                    int port = 8090;  // 服务器端的端口号
                    udpmodel.send(ip, port, buffer);
                    String result = udpmodel.receive(ip, port);
                    udpmodel.close();
                    JsonReader reader = new JsonReader(new StringReader(result));
                    // Lenient mode lets Gson accept a reply that is not strict JSON.
                    reader.setLenient(true);
                    Gson gson = new Gson();
                    UDPBean udpBean = gson.fromJson(reader, UDPBean.class);
                    DeviceNameEvent myEvent = new DeviceNameEvent(udpBean.getData().getDevice());
                    EventBus.getDefault().post(myEvent);
                    Log.i("lumen", udpBean.getData().getDevice());
                    Log.i("lumen", "##########################################" + result);
                } catch (Exception e) {
                    Log.i("lumen", "###############################################Exception");
                }
            }
        }.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs every register with an
        // unregister, so EventBus never sees this subscriber registered twice, which it rejects
        // with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
