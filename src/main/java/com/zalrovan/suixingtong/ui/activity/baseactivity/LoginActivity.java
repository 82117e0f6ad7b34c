/*
 * Runs the login screen and its two-stage sign-in through the injected presenter. A tap requires
 * the agreement toggle and both fields, then sends an authentication request. On success
 * startRenZheng reads the location, builds an MD5 sign and calls getLoginAttribute. startLogin
 * stores the returned user fields in shared preferences, opens MainActivity with the balance and
 * closes this screen. Failures arrive at againRenZheng or againLogin. At startup it also requests
 * phone-state, storage and fine-location permissions, and it closes if any is refused.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.BottonUtil;
import com.zalrovan.suixingtong.common.utils.LocationUtil;
import com.zalrovan.suixingtong.common.utils.MD5Util;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.presenter.contract.LoginContract;
import com.zalrovan.suixingtong.presenter.presenter.LoginPresenter;
import com.zalrovan.suixingtong.ui.activity.supportactivity.AboutActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.login_phonenumber)
    AppCompatEditText loginPhonenumber;
    @BindView(R.id.login_password)
    AppCompatEditText loginPassword;
    @BindView(R.id.login_toggle)
    ToggleButton loginToggle;
    @BindView(R.id.login_toolbar)
    Toolbar loginToolbar;
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_webview)
    WebView mainWebview;
    @BindView(R.id.login_text)
    TextView loginText;
    @BindView(R.id.login_about)
    TextView loginAbout;
    private Boolean flag = false;
    private Boolean oneflag = true;
    private Boolean twoflag = true;
    private Boolean threeflag = true;
    /**
     * Created on each accepted tap; scheduleDismiss hides it on success, on a login error, or when
     * authentication gives up.
     */
    private KProgressHUD hud;
    private String sign;
    private String agentid;
    /**
     * MD5 hash of the typed password, used in startRenZheng for both the sign and the login
     * request.
     */
    private String password;
    /**
     * The typed password text; this, not the hash, goes to the authentication request and its
     * retries.
     */
    private String passwordss;
    /**
     * Holds the typed number with "_suixingtong" appended; both stages send this suffixed form.
     */
    private String phonenumber;
    private String version;
    /**
     * Filled in startRenZheng, with 1.1 for each when no location is available.
     */
    private Double lon, lat;


    @Override
    protected void initInjector() {
        // Sets mPersenter, which setLoginButton, startRenZheng and againRenZheng all call.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setSupportActionBar(loginToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        loginText.setText(R.string.login_title);
        //判断获得权限
        initQuanXian();
        // Passed unchanged as the last argument of the login request.
        agentid = "eu.proxy.suixingtong";
        Drawable avatardrawable = getResources().getDrawable(R.mipmap.icon_login_avatar);
        Drawable passworddrawable = getResources().getDrawable(R.mipmap.icon_login_pwd);
        // The bounds give a 30 x 40 px icon starting 20 px from the left. setCompoundDrawables
        // draws using these bounds, not the intrinsic size, so they must be set before it is
        // called.
        avatardrawable.setBounds(20, 0, 50, 40);//依次为左、上、右、下边界
        passworddrawable.setBounds(20, 0, 50, 40);//依次为左、上、右、下边界
        loginPhonenumber.setCompoundDrawables(avatardrawable, null, null, null);//只放左边
        loginPassword.setCompoundDrawables(passworddrawable, null, null, null);//只放左边

    }

    // 检查并申请尚未获得的权限
    private void initQuanXian() {
        // Only permissions not yet granted are collected; if all three are already held, nothing
        // is requested and no result callback follows.
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!permissionList.isEmpty()) {//说明有还没有获得的权限//把list转换为数组
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            // Request code 1 is the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(LoginActivity.this, permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String [] permissions, int [] grantResults) {
        // If any permission is denied, the user sees a toast and the screen closes. If all are
        // granted, initQuanXian runs again and asks only for what is still missing. An empty
        // result array, as from an interrupted request, also closes the screen.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showShort(this, "必须同意所有权限才能使用本功能");
                            finish();
                            return;
                        }
                    }
                    initQuanXian();
                } else {
                    ToastUtil.showShort(this, "发生未知错误");
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.login_about)
    public void setLoginAbout() {
        startActivity(new Intent(LoginActivity.this, AboutActivity.class));
    }

    @OnClick(R.id.login_forget)
    public void setLoginForget() {
        startActivity(new Intent(LoginActivity.this, ForgetActivity.class));
    }

    @OnClick(R.id.login_register)
    public void setLoginRegister() {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    @OnCheckedChanged(R.id.login_toggle)
    public void setLoginToggle() {

    }

    @OnClick(R.id.login_button)
    public void setLoginButton() {
        // 两次点击按钮之间的点击间隔不能少于5000毫秒
        if (!BottonUtil.isFastDoubleClick(R.id.login_button, 5000)) {
            if (loginToggle.isChecked()) {
                //登陆操作
                if (loginPhonenumber.getText().length() != 0 && loginPassword.getText().length() != 0) {
                    passwordss = loginPassword.getText().toString();
                    phonenumber = loginPhonenumber.getText().toString();
                    // For example, "12345" becomes "12345_suixingtong".
                    phonenumber = phonenumber + "_suixingtong";
                    password = MD5Util.encrypt(passwordss);
                    hud = KProgressHUD.create(this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .show();
                    // The third argument starts at 1; againRenZheng raises it on each retry.
                    mPersenter.getRenZhengAttribute(phonenumber, passwordss, 1);
                } else {
                    ToastUtil.showShort(this, "请将信息填写完整");
                }
            } else {
                ToastUtil.showShort(this, "请仔细阅读协议后勾选");
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    //登陆
    @Override
    public void startLogin(LoginBean loginBean, String phonenumber, String password) {
        scheduleDismiss();
        ToastUtil.showShort(this, "登陆成功");
        // All fields come from getData(); a null data object would throw here before anything is
        // stored.
        String authmode = loginBean.getData().getAuthmode();
        String keyuserid = loginBean.getData().getKeyuserid();
        String userbalance = loginBean.getData().getUserbalance();
        String erweima = loginBean.getData().getInvitecode();
        int isuid = loginBean.getData().getIsuid();
        SharePreUtil.setPrefInt(TravelApplication.getInstance(), "isuid", isuid);
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "erweima", erweima);
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "authmode", authmode);
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "keyuserid", keyuserid);
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "phonenumber", phonenumber);
        // The "password" and "passwordss" keys both receive the same password argument passed in
        // by the presenter.
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "password", password);
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "passwordss", password);
        SharePreUtil.setPrefBoolean(TravelApplication.getInstance(), "isLogin", true);
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // The balance reaches MainActivity only through this extra, not through preferences.
        intent.putExtra("userbalance", userbalance);
        startActivity(intent);
        // Closing this screen keeps the back button from returning to login after a successful
        // sign-in.
        finish();
    }

    private void scheduleDismiss() {
        // With a 0 ms delay, the dismiss runs on a later pass of the main looper, after the
        // current callback returns. It relies on hud having been created by setLoginButton.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();

            }
        }, 0);
    }

    @Override
    public void againLogin(int code) {
        scheduleDismiss();
        // Codes 4 to 8 each show a specific message; any other code only dismisses the HUD.
        switch (code) {
            case 4:
                ToastUtil.showShort(this, "缺少账号或密码");
                break;
            case 5:
                ToastUtil.showShort(this, "登录账户不存在");
                break;
            case 6:
                ToastUtil.showShort(this, "密码错误");
                break;
            case 7:
                ToastUtil.showShort(this, "该用户禁止登录");
                break;
            case 8:
                ToastUtil.showShort(this, "登录用户错误");
                break;
            default:
                break;
        }

    }


    //认证通过后获取经纬度并登录
    @Override
    public void startRenZheng() {
        // showLocation is called again for each coordinate, so the longitude and latitude come
        // from separate calls.
        if (LocationUtil.getInstance(this).showLocation() != null) {
            lon = LocationUtil.getInstance(this).showLocation().getLongitude();
            lat = LocationUtil.getInstance(this).showLocation().getLatitude();
        } else {
            lon = 1.1;
            lat = 1.1;
        }
        // Location updates are stopped once the coordinates have been read.
        LocationUtil.getInstance(this).removeLocationUpdatesListener();
        version = UserUtil.getUserVersion();
        // The sign is the MD5 of the suffixed number, the hashed password, the version and a fixed
        // string, joined with no separators.
        sign = MD5Util.encrypt(phonenumber + password + version + "YOUR_SIGN_SALT");
        mPersenter.getLoginAttribute(phonenumber, password, lon, lat, version, sign, agentid);
    }

    @Override
    public void againRenZheng(int code) {
        // A code of 5 or less sends another authentication request with code + 1; for example,
        // code 5 sends 6. A code of 6 or more ends with the failure toast.
        if (code <= 5) {
            code = code + 1;
            mPersenter.getRenZhengAttribute(phonenumber, passwordss, code);
        } else {
            scheduleDismiss();
            ToastUtil.showShort(this, "认证失败");
        }

    }
}
