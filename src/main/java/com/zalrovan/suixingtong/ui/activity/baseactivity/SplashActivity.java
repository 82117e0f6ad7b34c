/*
 * Shows the splash background, then after a 200 ms delay decides where the app starts. jump
 * applies the saved language, then routes by network and saved login state. With no network or no
 * saved login it opens LoginActivity. With a saved login it either opens MainActivity straight
 * away or, when SystemUtil.isMobileNetworkConnected is true, re-sends the stored credentials
 * through the injected SplashPresenter. The presenter answers through the SplashContract.View
 * callbacks: startLogin saves the returned account values before opening MainActivity, and
 * failureLogin opens MainActivity without them. Every route that leaves calls finish, so the
 * splash screen does not stay on the back stack.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseMainActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.LocationUtil;
import com.zalrovan.suixingtong.common.utils.MD5Util;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.SystemUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.presenter.contract.SplashContract;
import com.zalrovan.suixingtong.presenter.presenter.SplashPresenter;

import java.util.Locale;

public class SplashActivity extends BaseMainActivity<SplashPresenter> implements SplashContract.View {


    private  Boolean  flag=false;
    private String phonenumber,passwordss,agentid;
    /**
     * Coordinates sent with the login request; they are read from LocationUtil, or set to 1.1 each
     * when it has no location.
     */
    private Double lon,lat;

    @Override
    protected void initInjector() {
        // Dagger sets mPersenter here through SplashActivity_MembersInjector; the delayed jump
        // depends on it being set before the login request is made.
        mActivityComponent.inject(this);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }
    @Override
    protected void initView() {
        getWindow().setBackgroundDrawableResource(R.mipmap.splash);
        // Agent identifier passed as the last argument of the login request.
        agentid ="eu.proxy.suixingtong";
        // Routing is deferred by 200 ms on the current thread's looper, so the splash background
        // gets drawn before jump may start another activity and finish this one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                jump();
            }
        },200);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void jump() {
        // The language code defaults to "DE" when none was saved. It is applied before any next
        // screen is started, so that screen is built with the chosen locale.
        String settinglanguage = SharePreUtil.getPrefString(TravelApplication.getInstance(),"settinglanguage","DE");
        setSettingLanguage(settinglanguage);
        if (SystemUtil.isNetworkConnected()){
            if (SharePreUtil.getPrefBoolean(TravelApplication.getInstance(),"isLogin",false)){
                    // With a saved login, a network request is made only when
                    // isMobileNetworkConnected returns true; otherwise MainActivity opens directly
                    // on the values already in preferences.
                    if (SystemUtil.isMobileNetworkConnected()) {
                        phonenumber = SharePreUtil.getPrefString(TravelApplication.getInstance(),"phonenumber","");
                        passwordss = SharePreUtil.getPrefString(TravelApplication.getInstance(),"passwordss","");
                        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(),"password","");

                        String version = UserUtil.getUserVersion();
                        // The signature is the MD5 of phone number, password, version and a fixed
                        // suffix, joined without separators in that order.
                        String signs = MD5Util.encrypt(phonenumber + password + version + "YOUR_SIGN_SECRET");
                        // When LocationUtil returns no location, both coordinates fall back to
                        // 1.1.
                        if (LocationUtil.getInstance(SplashActivity.this).showLocation() != null) {
                            lon = LocationUtil.getInstance(SplashActivity.this).showLocation().getLongitude();
                            lat = LocationUtil.getInstance(SplashActivity.this).showLocation().getLatitude();
                        } else {
                            lon = 1.1;
                            lat = 1.1;
                        }
                        // Updates are stopped after this single read; the splash screen uses no
                        // later fixes.
                        LocationUtil.getInstance(SplashActivity.this).removeLocationUpdatesListener();
                        //获取登录验证
                        mPersenter.getLoginAttribute(phonenumber, password, lon, lat, version,signs,agentid);
                    }else{
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
            }else{
                //登录页面
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        }else{
            // Without any network the user is sent to LoginActivity after a toast, whatever the
            // saved login state.
            ToastUtil.showShort(SplashActivity.this,"当前无网络");
            //登录页面
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }


    }

    /**
     * 用来给Locale 设置我们需要的语言，
     * @param language  传入的语言字段
     */
    public void setSettingLanguage(String language) {
        //获取Resources
        Resources resources = getResources();
        //获取配置信息
        Configuration configuration = resources.getConfiguration();
        //获取手机上的像素信息
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        //按语言字段设置 Locale
        switch (language) {
            // "DE", "CN" and any unrecognised code all select simplified Chinese; only "EN"
            // selects English.
            case "DE":
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "CN":
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "EN":
                configuration.locale = Locale.ENGLISH;
                break;
            default:
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                break;
        }
        //更新配置的方法
        resources.updateConfiguration(configuration, displayMetrics);
        // Cached layouts are dropped so views inflated afterwards pick up the new locale.
        resources.flushLayoutCache();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void startLogin(LoginBean loginBean) {
        // Assumes getData() is non-null. The server's values replace the saved isuid, invite code,
        // authmode and keyuserid, which other screens read; TransferActivity, for example, sends
        // keyuserid with every request.
        String authmode = loginBean.getData().getAuthmode();
        String keyuserid = loginBean.getData().getKeyuserid();
        String userbalance = loginBean.getData().getUserbalance();
        //获取邀请码
        String erweima = loginBean.getData().getInvitecode();
        //获取是否UID
        int isuid = loginBean.getData().getIsuid();
        SharePreUtil.setPrefInt(TravelApplication.getInstance(),"isuid",isuid);
        SharePreUtil.setPrefString(TravelApplication.getInstance(),"erweima",erweima);
        SharePreUtil.setPrefString(TravelApplication.getInstance(),"authmode",authmode);
        SharePreUtil.setPrefString(TravelApplication.getInstance(),"keyuserid",keyuserid);
        ToastUtil.showShort(SplashActivity.this,"登陆成功");
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // The balance goes to MainActivity only as an Intent extra and is not written to
        // preferences.
        intent.putExtra("userbalance",userbalance);
        startActivity(intent);
        finish();
    }

    @Override
    public void againLogin(int code) {

    }

    /**
     * A failed re-login still opens MainActivity, and the previously saved preference values are
     * left as they were.
     */
    @Override
    public void failureLogin() {
        //主页面
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

}
