/*
 * Drives account registration and the automatic login that follows it. The activity validates the
 * form and asks the presenter for an SMS code and for registration. Through RegisterContract.View
 * callbacks it then shows server result codes, starts a login with the saved credentials and
 * current location, or stores the returned account data in preferences and opens MainActivity. A
 * background Timer counts down 60 seconds after a code request and posts TimerEvent objects
 * through EventBus. The code button receives that text only between onStart and onStop, while the
 * activity is registered.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.event.TimerEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.BottonUtil;
import com.zalrovan.suixingtong.common.utils.LocationUtil;
import com.zalrovan.suixingtong.common.utils.MD5Util;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.presenter.contract.RegisterContract;
import com.zalrovan.suixingtong.presenter.presenter.RegisterPresenter;
import com.zalrovan.suixingtong.ui.activity.supportactivity.AboutActivity;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.register_phonenumber)
    AppCompatEditText registerPhonenumber;
    @BindView(R.id.register_code)
    AppCompatEditText registerCode;
    @BindView(R.id.register_code_button)
    Button registerCodeButton;
    @BindView(R.id.register_password)
    AppCompatEditText registerPassword;
    @BindView(R.id.register_againpassword)
    AppCompatEditText registerAgainpassword;
    @BindView(R.id.register_toggle)
    ToggleButton registerToggle;
    @BindView(R.id.register_about)
    TextView registerAbout;
    @BindView(R.id.register_button)
    Button registerButton;

    /**
     * The Timer is shared by startCount, its own task and onDestroy, and it is null whenever no
     * countdown is running.
     */
    private Timer timerr;
    private TimerTask timerrTask;
    /**
     * Holds the seconds left in the countdown. It is reset to 60 before each code request and
     * decremented on the Timer thread.
     */
    int count = 60;
    private String time;
    private Double lon;//经度
    private Double lat;//纬度
    /**
     * Set in initView and read by the code request and the login call; startRegisterButton uses a
     * local variable with the same literal instead.
     */
    private String agentid;


    @Override
    protected void initInjector() {
        // The injection fills mPersenter; RegisterActivity_MembersInjector does this through
        // BaseActivity_MembersInjector.injectMPersenter.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_register);
        // This must be assigned before any click or login callback, because
        // startRegisterCodeButton and startRegister pass the field on as it stands.
        agentid = "eu.proxy.suixingtong";

        Drawable avatardrawable = getResources().getDrawable(R.mipmap.icon_login_avatar);
        Drawable passworddrawable = getResources().getDrawable(R.mipmap.icon_login_pwd);
        Drawable smscodedrawable = getResources().getDrawable(R.mipmap.icon_sms_code);
        // setCompoundDrawables uses these explicit bounds rather than intrinsic size, so each icon
        // is drawn 30 px wide (50 − 20) and 40 px tall, starting 20 px from its left edge.
        avatardrawable.setBounds(20, 0, 50, 40);
        passworddrawable.setBounds(20, 0, 50, 40);
        smscodedrawable.setBounds(20, 0, 50, 40);
        registerPhonenumber.setCompoundDrawables(avatardrawable, null, null, null);
        registerCode.setCompoundDrawables(smscodedrawable, null, null, null);
        registerPassword.setCompoundDrawables(passworddrawable, null, null, null);
        // Both password fields share one Drawable instance and therefore share its bounds.
        registerAgainpassword.setCompoundDrawables(passworddrawable, null, null, null);
    }

    /**
     * Presenter errors are ignored on this screen.
     */
    @Override
    public void showError(String msg) {
    }

    @Override
    public void setSMSCodeState(String desc,int code) {
        // Only code 0 counts as sent; any other value shows the failure toast.
        if (code == 0) {
            ToastUtil.showShort(RegisterActivity.this, "验证码已发送");
        } else {
            ToastUtil.showShort(RegisterActivity.this, "验证码发送不成功");
        }

    }

    /**
     * After a successful registration, this stores the credentials and logs in with them. If
     * LocationUtil has no fix, longitude and latitude fall back to 1.1 each. Location updates are
     * removed in both cases before the login request goes to the presenter.
     */
    @Override
    public void startRegister(String phonenumber, String password) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "phonenumber",phonenumber);//保存手机号
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "password",password);//保存密码
        //参数
        String sign = UserUtil.getBaseSign();
        String version = UserUtil.getUserVersion();
        if(LocationUtil.getInstance(this).showLocation()!=null) {
            lon = LocationUtil.getInstance(RegisterActivity.this).showLocation().getLongitude();//经度
            lat = LocationUtil.getInstance(RegisterActivity.this).showLocation().getLatitude();//纬度
        }else{
            lon=1.1;
            lat=1.1;
        }
        LocationUtil.getInstance(RegisterActivity.this).removeLocationUpdatesListener();//移除定位服务
        mPersenter.getLoginAttribute(phonenumber,password,lon, lat, version, sign,agentid);
    }

    @Override
    public void againRegister(int code) {
        // Only codes 4 to 7 show a message; any other failure code returns silently.
        switch (code) {
            case 4:
                ToastUtil.showShort(RegisterActivity.this, "缺少参数");
                break;
            case 5:
                ToastUtil.showShort(RegisterActivity.this, "验证码错误");
                break;
            case 6:
                ToastUtil.showShort(RegisterActivity.this, "验证码超时");
                break;
            case 7:
                ToastUtil.showShort(RegisterActivity.this, "登录用户已存在");
                break;
        }
    }

    @Override
    public void startLogin(LoginBean loginBean, String phonenumber, String password) {
        // Assumes getData() is non-null; every value read here is written to preferences before
        // navigation.
        String authmode = loginBean.getData().getAuthmode();
        String keyuserid = loginBean.getData().getKeyuserid();
        String erweima = loginBean.getData().getInvitecode();
        int isuid = loginBean.getData().getIsuid();
        SharePreUtil.setPrefInt(TravelApplication.getInstance(), "isuid", isuid);
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "erweima",erweima);//保存二维码内容
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "authmode",authmode);
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "keyuserid",keyuserid);//保存userID
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "phonenumber",phonenumber);//保存手机号
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "password",password);
        ToastUtil.showShort(RegisterActivity.this, "登陆成功");
        // isLogin is set to true only after the account fields have been stored.
        SharePreUtil.setPrefBoolean(TravelApplication.getInstance(), "isLogin",true);
        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
        // finish removes the registration screen, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void againLogin(int code) {
        // As with registration, only login codes 4 to 7 produce a toast.
        switch (code){
            case 4:
                ToastUtil.showShort(RegisterActivity.this,"缺少账号或密码");
                break;
            case 5:
                ToastUtil.showShort(RegisterActivity.this,"登录账户不存在");
                break;
            case 6:
                ToastUtil.showShort(RegisterActivity.this,"密码错误");
                break;
            case 7:
                ToastUtil.showShort(RegisterActivity.this,"该用户禁止登录");
                break;
        }

    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this,"抱歉，当前无网络。");
    }


    /**
     * Checks run in order: the agreement toggle, then the phone, password and code fields for
     * emptiness, then the two passwords for equality. The first failure shows its toast and stops.
     * For example, password "abc" with an empty confirmation passes the emptiness check but fails
     * the match.
     */
    @OnClick(R.id.register_button)
    public void startRegisterButton() {
        if (!registerToggle.isChecked()) {
            ToastUtil.showShort(RegisterActivity.this, "请仔细阅读协议后勾选");
        } else if (registerPhonenumber.getText().length() == 0 || registerPassword.getText().length() == 0 || registerCode.getText().length() == 0) {
            ToastUtil.showShort(RegisterActivity.this, "请将信息填写完整");
        } else if (!registerPassword.getText().toString().equals(registerAgainpassword.getText().toString())) {
            ToastUtil.showShort(RegisterActivity.this, "验证密码不一致");
        } else {
            String phonenumber = registerPhonenumber.getText().toString();
            // The account name sent and stored is the typed number plus the "_suixingtong" suffix,
            // for example "13800000000" becomes "13800000000_suixingtong".
            phonenumber = phonenumber + "_suixingtong";
            // Only the MD5Util result is stored and sent; the plain password is never written to
            // preferences.
            String password = MD5Util.encrypt(registerPassword.getText().toString());
            SharePreUtil.setPrefString(TravelApplication.getInstance(), "phonenumber",phonenumber);//保存手机号
            SharePreUtil.setPrefString(TravelApplication.getInstance(), "password",password);//保存MD5密码
            String code = registerCode.getText().toString();
            String sign = UserUtil.getBaseSign();
            String version = UserUtil.getUserVersion();
            String agentid = "eu.proxy.suixingtong";
            mPersenter.getRegisterAttribute(phonenumber, password, code, version, sign, agentid);
        }
    }

    @OnClick(R.id.register_about)
    public void startAboutBotton() {
        startActivity(new Intent(RegisterActivity.this, AboutActivity.class));
    }

    /**
     * Intentionally empty; the toggle's state is read only when the register button is pressed.
     */
    @OnCheckedChanged(R.id.register_toggle)
    public void startRegisterRadio() {
    }

    @OnClick(R.id.register_code_button)
    public void startRegisterCodeButton() {
        String phonenumber = registerPhonenumber.getText().toString();
        // The number must be exactly 11 characters and match 1 followed by ten digits:
        // "13800000000" passes, while "23800000000" returns without any message.
        if (phonenumber.length() != 11 || !isPhone(phonenumber)) {
            return;
        }
        // If BottonUtil.isFastDoubleClick reports true for this button with a 60000 ms window, no
        // countdown starts and no code is requested.
        if(BottonUtil.isFastDoubleClick(R.id.register_code_button,60000))return;
        // count is reset before startCount, because the previous countdown leaves it at −1.
        count = 60;
        startCount();
        String name = registerPhonenumber.getText().toString();
        name = name + "_suixingtong";
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "phonenumber",name);//保存手机号
        String version = UserUtil.getUserVersion();
        String sign = UserUtil.getSMSSign();
        // The SMS request uses getSMSSign, not the getBaseSign used for registration and login.
        mPersenter.getRegisterCode(name, version, sign,agentid);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isPhone(String str) {
        // matches() requires the whole string to fit the pattern, so extra characters fail. The
        // pattern is compiled again on every call.
        Pattern p = Pattern.compile("1[0-9]{10}"); // 验证手机号
        Matcher m = p.matcher(str);
        return m.matches();
    }

    //定时器
    public void startCount() {

        // An existing Timer is reused; one that finished its countdown was set to null, so a fresh
        // Timer is created, since a cancelled Timer cannot schedule again.
        if (timerr == null) {
            timerr = new Timer();
        }
        timerrTask = new TimerTask() {
            public void run() {
                // Trace from 60: the ticks post "60s", "59s" … "1s"; at count 0 the timer is
                // cancelled and the retry text is posted, leaving count at −1. That is 61 events
                // spread over 60 seconds.
                if (count > 0) {
                    time = count + "s";
                } else {
                    // Cancelling from inside run stops further ticks after this one; setting the
                    // field to null lets the next startCount build a new Timer.
                    timerr.cancel();
                    timerr = null;
                    time = "重新获取";
                }
                count--;
                TimerEvent timerEvent = new TimerEvent(time);
                // Posted from the Timer thread; the subscriber's MAIN thread mode moves the update
                // onto the UI thread.
                EventBus.getDefault().post(timerEvent);
            }
        };
        // The first tick runs immediately, then one tick every 1000 ms.
        timerr.schedule(timerrTask, 0, 1000);
    }


    //通过注解的方式将subscribe()添加到EventBus事件中心中
    @Subscribe(threadMode = ThreadMode.MAIN)
    //在主线程接收倒计时文本并显示在按钮上
    public void onControlMessage(TimerEvent event) {
        // Runs only while registered; ticks posted after onStop are not shown, even though the
        // countdown keeps running.
        registerCodeButton.setText(event.getResult());
    }

    @Override
    protected void onStart() {
        // Registration here pairs with unregistration in onStop, so the subscriber receives events
        // only while the activity is visible.
        super.onStart();
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        //解绑事件
        EventBus.getDefault().unregister(this);
        // Unregistering before super.onStop stops further countdown updates from reaching the
        // button once the activity is stopping.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Timer countdown = timerr;//倒计时随页面结束
        // Cancelling stops the Timer thread from posting events after the activity is gone.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
