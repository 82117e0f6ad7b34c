/*
 * Lets the user set a new password, sends it to a device over UDP, and shows the result in a
 * dialog. The button handler checks the two inputs and starts a background thread. That thread
 * builds a JSON SET message, sends it to the stored device address, reads one reply, parses it
 * with Gson, and posts a FollowPasswordEvent on EventBus. The activity is registered only between
 * onStart and onStop, and onControlMessage receives the event on the main thread and picks a
 * success or failure dialog.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.SupportActivity;
import com.zalrovan.suixingtong.common.event.FollowPasswordEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.AppManager;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UDPUtil;
import com.zalrovan.suixingtong.model.bean.FollowPasswordBean;
import com.zalrovan.suixingtong.ui.activity.baseactivity.LoginActivity;
import com.zalrovan.suixingtong.ui.activity.baseactivity.MainActivity;

import java.io.StringReader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowPasswordActivity extends SupportActivity {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.followdate_newpassword)
    AppCompatEditText followdateNewpassword;
    @BindView(R.id.followdate_againpassword)
    AppCompatEditText followdateAgainpassword;
    @BindView(R.id.followpassword_button)
    Button followpasswordButton;
    /**
     * Written by the click handler on the main thread and read later by the worker thread that
     * builds the message.
     */
    private String newpassword;
    @BindView(R.id.common_text)
    TextView commonText;

    @Override
    protected int getLayout() {
        return R.layout.activity_followpassword;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示系统默认标题
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_followpassword);
        //editText图片设置
        Drawable passworddrawable = getResources().getDrawable(R.mipmap.icon_login_pwd);
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the drawable's own
        // bounds, so the bounds must be set first. Here the icon is drawn 30 px wide and 40 px
        // high, starting 20 px from the left. Both inputs share this one drawable object.
        passworddrawable.setBounds(20, 0, 50, 40);
        followdateNewpassword.setCompoundDrawables(passworddrawable, null, null, null);
        followdateAgainpassword.setCompoundDrawables(passworddrawable, null, null, null);
    }

    @OnClick(R.id.followpassword_button)
    public void setFollowpasswordButton() {
        newpassword = followdateNewpassword.getText().toString();
        String againpassword = followdateAgainpassword.getText().toString();
        // A toast appears only when both inputs are empty. The password is sent only when the two
        // strings are equal and not both empty. For example, "" and "" show the toast, "abc" and
        // "abc" send, and "abc" and "" do nothing.
        if (newpassword.isEmpty() && againpassword.isEmpty()) {
            ToastUtil.showShort(this, "密码不能为空");
        } else if (newpassword.equals(againpassword)) {
            udpClient();
        }
    }

    private void udpClient() {
        // Socket I/O must not run on Android's main thread, so the exchange runs on a new thread
        // for each click. Its result comes back only through EventBus.
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.i("miao", "###############################################prepared");
                    UDPUtil udpUtil = new UDPUtil();
                    // The device address comes from the "device_ip" preference, with the literal
                    // as the fallback. The port is fixed.
                    String serverHost = SharePreUtil.getPrefString(TravelApplication.getInstance(), "device_ip", "192.168.1.102");//服务地点
                    int serverPort = 8090;//端口

                    // escape the password so it cannot break out of the JSON string
                    String escapedPassword = newpassword.replace("\\", "\\\\").replace("\"", "\\\"");
                    StringBuffer sb = new StringBuffer();
                    // For the password ab"c the payload becomes
                    // {"msg":"SET","seq":4294967295,"wifipwd":"ab\"c"}. getBytes encodes it with
                    // the platform default charset.
                    sb.append("{\"msg\":\"" + "SET" + "\"");
                    sb.append(",\"seq\":4294967295");
                    sb.append(",\"wifipwd\":\"" + escapedPassword + "\"");
                    sb.append("}");
                    String ss = sb.toString();
                    byte[] data = ss.getBytes();

                    udpUtil.send(serverHost, serverPort, data);
                    // The reply is read only after the send, and the socket is closed before
                    // parsing. If any step throws, the code jumps to the catch below without
                    // reaching close.
                    String info = udpUtil.receive(serverHost, serverPort);
                    udpUtil.close();

                    JsonReader jsonReader = new JsonReader(new StringReader(info));
                    // Lenient mode lets Gson read replies that are not strict JSON.
                    jsonReader.setLenient(true);
                    Gson gson = new Gson();
                    FollowPasswordBean udpBean = gson.fromJson(jsonReader, FollowPasswordBean.class);

                    // The reply's fields are copied into the event. A null reply or a null parse
                    // result throws here, and the catch below then posts a failure event.
                    FollowPasswordEvent event = new FollowPasswordEvent(udpBean.getMsg(),
                            udpBean.getCode(),
                            udpBean.getDesc(),
                            udpBean.getSeq());
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    Log.i("miao", "###############################################" + e.getMessage());
                    // No reply, or one that cannot be read, is shown as a failed change.
                    EventBus.getDefault().post(new FollowPasswordEvent(null, 0, e.getMessage(), 0));
                }
            }
        }.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity is registered in onStart and unregistered in onStop. A reply posted while
        // the activity is stopped has no subscriber and is not shown.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlMessage(FollowPasswordEvent event) {
        try {
            // Only code 200 counts as success. The event posted by the catch carries code 0, so a
            // send or parse error shows the failure dialog.
            if (event.getCode() == 200) {
                DialogAlert("修改成功");
            } else {
                DialogBlart("修改失败");
            }
        } catch (Exception e) {
            Log.i("event", e.getMessage());
        }
    }

    //修改密码成功
    public void DialogAlert(String dialogname) {
        Dialog dialog = new android.app.AlertDialog.Builder(this)
                .setTitle(dialogname)
                .setPositiveButton("确定修改", new DialogInterface.OnClickListener() {
                    // Closes only this screen; the stored login stays as it is.
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("重新登录", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes MainActivity through AppManager and clears the stored login keys
                        // and the isLogin flag before LoginActivity starts, so the login screen
                        // opens in the logged-out state. It then finishes this screen.
                        AppManager.getAppManager().finishActivity(MainActivity.class);
                        SharePreUtil.setPrefString(TravelApplication.getInstance(), "authmode", "");
                        SharePreUtil.setPrefString(TravelApplication.getInstance(), "keyuserid", "");
                        SharePreUtil.setPrefString(TravelApplication.getInstance(), "phonenumber", "");
                        SharePreUtil.setPrefString(TravelApplication.getInstance(), "password", "");
                        SharePreUtil.setPrefBoolean(TravelApplication.getInstance(), "isLogin", false);//是否登录
                        startActivity(new Intent(FollowPasswordActivity.this, LoginActivity.class));
                        finish();
                    }
                })
                .create();
        dialog.show();
    }

    //修改密码失败
    public void DialogBlart(String dialogname) {
        Dialog dialog = new android.app.AlertDialog.Builder(this)
                .setTitle(dialogname)
                .setPositiveButton("停止修改", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("重新修改", new DialogInterface.OnClickListener() {

                    // AlertDialog buttons dismiss the dialog by themselves. This empty handler
                    // leaves the screen open so the user can enter the password again.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
