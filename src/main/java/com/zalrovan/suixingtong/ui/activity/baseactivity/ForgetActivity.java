/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, types the new
 * password twice and submits. After a successful reset it logs in with the new credentials and
 * opens MainActivity. Requests go through ForgetPresenter, and outcomes return through the
 * ForgetContract.View callbacks setSMSCodeState, startForget/againForget and
 * startLogin/againLogin. The phone number is saved and sent with "_suixingtong" appended and the
 * password as an MD5Util digest. A Timer counts down 60 seconds on the code button by posting
 * TimeEvents through EventBus.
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
import com.zalrovan.suixingtong.common.event.TimeEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.BottonUtil;
import com.zalrovan.suixingtong.common.utils.LocationUtil;
import com.zalrovan.suixingtong.common.utils.MD5Util;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.LoginBean;
import com.zalrovan.suixingtong.presenter.contract.ForgetContract;
import com.zalrovan.suixingtong.presenter.presenter.ForgetPresenter;
import com.zalrovan.suixingtong.ui.activity.supportactivity.AboutActivity;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetActivity extends BaseActivity<ForgetPresenter> implements ForgetContract.View {

	/**
	 * Set once in initView and sent with both the SMS code request and the login request.
	 */
	private String agentid;/*代理者编号*/
	//经纬度
	private Double lon ;
	/**
	 * Sent with the login request. startForget fills both from LocationUtil, or sets each to 1.1
	 * when no location is available.
	 */
	private Double lat;

	@BindView(R.id.common_toolbar)
	Toolbar commonToolbar;
	@BindView(R.id.common_text)
	TextView commonText;
	@BindView(R.id.forget_phonenumber)
	AppCompatEditText forgetPhonenumber;
	@BindView(R.id.forget_code)
	AppCompatEditText forgetCode;
	@BindView(R.id.forget_code_button)
	Button forgetCodeButton;
	@BindView(R.id.forget_password)
	AppCompatEditText forgetPassword;
	@BindView(R.id.forget_newpassword)
	AppCompatEditText forgetNewpassword;
	@BindView(R.id.forget_toggle)
	ToggleButton forgetToggle;
	@BindView(R.id.forget_about)
	TextView forgetAbout;
	@BindView(R.id.forget_button)
	Button forgetButton;

	//计时器
	int count = 60;
	/**
	 * count holds the seconds left. Each timer tick turns it into the text stored in time and then
	 * decrements it.
	 */
	private String time;
	/**
	 * Shared between the UI thread and the Timer's own thread. The final tick cancels it and sets
	 * it to null, and startCount creates a new one only while it is null.
	 */
	private Timer timer = null;
	private TimerTask timerTask = null;
	private Boolean isSuccess = false;

	@Override
	protected void initInjector() {
		mActivityComponent.inject(this);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_forget;
	}

	@Override
	protected void initView() {
		//设置Toolbar
		setSupportActionBar(commonToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); //将ActionBar的左上角图标转换成Home图标形式。
		getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉默认的标题
		getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);//标题处的图标
		commonText.setText(R.string.title_forget);
		agentid = "eu.proxy.suixingtong";

		//在AppCompatEditText前加图标
		Drawable avatardrawable = getResources().getDrawable(R.mipmap.icon_login_avatar);
		Drawable passworddrawable = getResources().getDrawable(R.mipmap.icon_login_pwd);
		Drawable smscodedrawable = getResources().getDrawable(R.mipmap.icon_sms_code);
		// All three icons get bounds 30 px wide and 40 px tall, starting 20 px from the left.
		// setCompoundDrawables, unlike its intrinsic-bounds variant, draws with exactly these
		// bounds, so they must be set first.
		avatardrawable.setBounds(20, 0, 50, 40);
		passworddrawable.setBounds(20, 0, 50, 40);
		smscodedrawable.setBounds(20, 0, 50, 40);
		forgetPhonenumber.setCompoundDrawables(avatardrawable, null, null, null);
		forgetCode.setCompoundDrawables(smscodedrawable, null, null, null);
		forgetPassword.setCompoundDrawables(passworddrawable, null, null, null);
		// The same Drawable instance is shown in both password fields.
		forgetNewpassword.setCompoundDrawables(passworddrawable, null, null, null);
	}

	@Override
	public void showError(String msg) {

	}

	@OnCheckedChanged(R.id.forget_toggle)
	public void startForgetRadio(){
		//协议选择框
	}

	@OnClick(R.id.forget_button)
	public void startForgetButton(){
		// The checks run in order: agreement toggle checked, then phone, new password and code
		// non-empty, then both password fields equal, then length. The first failure shows its own
		// toast and nothing is sent.
		if (forgetToggle.isChecked()){
			if (forgetPhonenumber.getText().length() == 0 ||
					forgetNewpassword.getText().length() == 0 ||
					forgetCode.getText().length() == 0){
				ToastUtil.showShort(this,"请将信息填写完整");
			}else {
				//对验证密码需要做判断
				if (forgetNewpassword.getText().toString().equals(forgetPassword.getText().toString())){
					// Accepts 6 to 19 characters. For example, "abc123" (6 characters) passes,
					// while "abc12" (5) fails and so does any 20-character password.
					if (forgetNewpassword.getText().toString().length()>5 && forgetNewpassword.getText().toString().length()<20){
						//请求重置密码
						String phonenumber = forgetPhonenumber.getText().toString();//输入的真实手机号

						//MD5密码
						phonenumber = phonenumber + "_suixingtong";
						// The suffixed number and the hashed password go into preferences before
						// the reset request is sent. The saved values therefore change whatever
						// the reply turns out to be.
						String password = MD5Util.encrypt(forgetNewpassword.getText().toString());//加密密码
						SharePreUtil.setPrefString(TravelApplication.getInstance(),"phonenumber",phonenumber);
						SharePreUtil.setPrefString(TravelApplication.getInstance(),"password",password);
						//绑定验证码
						String code = forgetCode.getText().toString();

						String sign = UserUtil.getBaseSign();
						String version = UserUtil.getUserVersion();
						//发送绑定请求
						mPersenter.getForgetAttribute(phonenumber,password,code,version,sign);
					}else{
						ToastUtil.showShort(this,"请输入一个大于5位小于20的密码");
					}
				}else {
					ToastUtil.showShort(this,"验证密码不一致");
				}
			}
		}else {
			ToastUtil.showShort(this,"请仔细阅读协议后勾选");
		}

	}

	@OnClick(R.id.forget_about)
	public void startAboutBotton(){
		//相关协议
		startActivity(new Intent(this, AboutActivity.class));
	}

	@OnClick(R.id.forget_code_button)
	public void startForgetCodeButton(){
		//获取验证码
		String phonenumber = forgetPhonenumber.getText().toString();
		// Both checks must pass: the length test and isPhone's pattern, which already requires
		// exactly 11 characters.
		if (phonenumber.length() == 11 && isPhone(phonenumber)){
			/**
			 * 如果用户在60s内点击过一次则不处理
			 */
			if (!BottonUtil.isFastDoubleClick(R.id.forget_code_button,60000)){
				// This branch is gated by BottonUtil.isFastDoubleClick with a 60000 ms window,
				// matching the countdown. Inside it, the countdown restarts at 60 and starts
				// before the code request goes out.
				count = 60;
				startCount();//╮(╯▽╰)╭定时60秒
				String name = forgetPhonenumber.getText().toString();
				// The suffixed number is saved and sent together with agentid. The SMS request
				// uses UserUtil.getSMSSign, not the base sign used for the other requests.
				name = name + "_suixingtong";
				SharePreUtil.setPrefString(TravelApplication.getInstance(),"phonenumber",name);
				String version = UserUtil.getUserVersion();
				String sign = UserUtil.getSMSSign();//发送验证码
				mPersenter.getForgetCode(name,version,sign,agentid); //填入手机号等
			}
		}else {
			ToastUtil.showShort(this,"请输入正确的手机号");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			//左上角Home键的id，固定为 android.R.id.home
			case android.R.id.home:
				finish();
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	//─=≡Σ((( つ•̀ω•́)つ定时60s
	public void startCount(){
		// A Timer that is still alive is reused; once the final tick has nulled it, the next call
		// creates a new one. Each call schedules a new task that runs at once and then every 1000
		// ms.
		if (timer == null){
			timer = new Timer();
		}
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// With count = 60, the ticks post "60s", "59s" … "1s". The 61st tick, about 60 s
				// in, finds count at 0, cancels and drops the Timer and posts "重新获取". That leaves
				// count at -1.
				if(count > 0){
					time = count + "s";
				}else {
					timer.cancel();
					timer = null;
					time = "重新获取";
				}
				count--;
				// The Timer thread may not touch views, so the text is sent as a TimeEvent, which
				// onControlMessage applies on the main thread.
				TimeEvent timeEvent = new TimeEvent(time);
				EventBus.getDefault().post(timeEvent);
			}
		};
		timer.schedule(timerTask,0,1000);
	}

	/**
	 * 判断输入的是否是手机号
	 * @param phone
	 */
	private boolean isPhone(String phone) {
		// Matches only a whole string of "1" followed by ten digits, such as "12345678901".
		// matches() needs the full string to fit, so a leading space or a twelfth digit fails.
		Pattern pattern = Pattern.compile("1[0-9]{10}");
		Matcher matcher = pattern.matcher(phone);
		return matcher.matches();
	}

	/**
	 * Events arrive only while this activity is registered, between onStart and onStop. Ticks
	 * posted while the activity is stopped leave the button text unchanged.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onControlMessage(TimeEvent event){
		forgetCodeButton.setText(event.getResult());
	}

	@Override
	protected void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		// This mirrors the register in onStart. EventBus throws if the same subscriber is
		// registered twice, so every start needs this matching unregister.
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The field is copied first because the Timer thread may set it to null after its last
		// tick. Checking and cancelling the local copy cannot meet a null between the two steps.
		Timer countdown = timer;//倒计时随页面结束
		if (countdown != null) countdown.cancel();
		super.onDestroy();
	}

	@Override
	public void setSMSCodeState(String desc, int code) {
		// Only code 0 counts as sent; any other value shows the failure toast. desc is never
		// shown.
		if (code == 0){
			ToastUtil.showShort(this,"验证码已发送");
		}else {
			ToastUtil.showShort(this,"验证码发送不成功");
		}
	}

	@Override
	public void startForget(String phonenumber, String password) {
		//将数值存到SharePrefence
		SharePreUtil.setPrefString(TravelApplication.getInstance(),"phonenumber",phonenumber);
		SharePreUtil.setPrefString(TravelApplication.getInstance(),"password",password);

		String sign = UserUtil.getBaseSign();
		String version = UserUtil.getUserVersion();

		//经纬度
		if (LocationUtil.getInstance(this).showLocation() != null){
			lon = LocationUtil.getInstance(this).showLocation().getLongitude();
			lat = LocationUtil.getInstance(this).showLocation().getLatitude();
		}else {
			lon = 1.1;
			lat = 1.1;
		}

		LocationUtil.getInstance(this).removeLocationUpdatesListener();

		//发送登录请求
		mPersenter.getLoginAttribute(phonenumber,password,lon,lat,version,sign,agentid);
	}

	@Override
	public void againForget(int code) {
		// Codes 4 to 7 each show their own toast; any other code is ignored with no feedback.
		// againLogin follows the same pattern.
		switch (code){
			case 4:
				ToastUtil.showShort(this,"缺少参数");
				break;
			case 5:
				ToastUtil.showShort(this,"验证码错误");
				break;
			case 6:
				ToastUtil.showShort(this,"验证码超时");
				break;
			case 7:
				ToastUtil.showShort(this,"登录用户不存在");
				break;
		}
	}

	@Override
	public void startLogin(LoginBean loginBean, String phonenumber, String password) {
		//数据存储，跳转
		String authmode =loginBean.getData().getAuthmode();
		// The login reply's data supplies authmode, keyuserid, invitecode and isuid. These are
		// saved, with the phone number and password, under keys that other screens read; for
		// example, FollowSearchActivity sends keyuserid with its order request.
		String keyuserid = loginBean.getData().getKeyuserid();
		//授权码//邀请码
		String erweima = loginBean.getData().getInvitecode();
		//实名认证
		int isuid = loginBean.getData().getIsuid();

		//数据保存
		SharePreUtil.setPrefInt(TravelApplication.getInstance(),"isuid",isuid);
		SharePreUtil.setPrefString(TravelApplication.getInstance(),"erweima",erweima);
		SharePreUtil.setPrefString(TravelApplication.getInstance(),"authmode",authmode);
		SharePreUtil.setPrefString(TravelApplication.getInstance(),"keyuserid",keyuserid);
		SharePreUtil.setPrefString(TravelApplication.getInstance(),"phonenumber",phonenumber);
		SharePreUtil.setPrefString(TravelApplication.getInstance(),"password",password);

		ToastUtil.showShort(this,"登陆成功");
		//判断用户是否手动输入密码登陆
		SharePreUtil.setPrefBoolean(TravelApplication.getInstance(),"isLogin",true);
		// isLogin is set to true before MainActivity opens, and finish takes this screen off the
		// back stack.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void againLogin(int code) {
		switch (code)
		{
			case 4:
				ToastUtil.showShort(this,"缺少账号或密码");
				break;
			case 5:
				ToastUtil.showShort(this,"登录账户不存在");
				break;
			case 6:
				ToastUtil.showShort(this,"密码错误");
				break;
			case 7:
				ToastUtil.showShort(this,"该用户禁止登录");
				break;
		}
	}

	@Override
	public void noNetWork() {
		ToastUtil.showShort(this,"抱歉，当前无网络。");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
