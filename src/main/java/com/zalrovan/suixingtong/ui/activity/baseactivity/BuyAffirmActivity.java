/*
 * Shows the delivery details passed in from the previous screen, lets the user pick a payment
 * channel from a bottom popup, and turns the channel's outcome into a result code for
 * PayResultActivity. Choosing Alipay sends the order through the presenter. Its reply in
 * showBuyAlipayDevice hands the order string to a worker thread, which runs the Alipay SDK and
 * posts the status as a PayEvent that onAffirmPaylMessage receives on the main thread. WeChat
 * results arrive through onResp, and server outcomes arrive through showBuyDevice and
 * againBuyDevice. The outcomes they act on are funnelled into paySuccess, which closes
 * BuyLocationActivity and this screen.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.event.PayEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.AppManager;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.common.view.PayPopupWindow;
import com.zalrovan.suixingtong.model.bean.BuyAlipayDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyDeviceBean;
import com.zalrovan.suixingtong.model.bean.BuyWxDeviceBean;
import com.zalrovan.suixingtong.presenter.contract.BuyAffirmContract;
import com.zalrovan.suixingtong.presenter.presenter.BuyAffirmPresenter;
import com.zalrovan.suixingtong.ui.activity.supportactivity.BuyLocationActivity;
import com.zalrovan.suixingtong.ui.activity.supportactivity.PayResultActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 购买确认页面
 */
public class BuyAffirmActivity extends BaseActivity<BuyAffirmPresenter> implements BuyAffirmContract.View, IWXAPIEventHandler {

    @BindView(R.id.affirm_name)
    TextView affirmName;
    @BindView(R.id.affirm_phone)
    TextView affirmPhone;
    @BindView(R.id.affirm_id)
    TextView affirmId;
    @BindView(R.id.affirm_location)
    TextView affirmLocation;
    @BindView(R.id.buy_pay_button)
    Button buyPayButton;
    @BindView(R.id.buy_nopay_button)
    Button buyNopayButton;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;

    /**
     * A new popup is created on each pay-button click, and itemOnclickListener dismisses whichever
     * instance is current, so this field must be set before any popup item can be clicked.
     */
    PopupWindow popupWindow;
    //授权所需参数
    private String name;
    /**
     * Together with name, these fields hold the delivery details copied from the launching Intent
     * in initView; name, phone, id and location are both shown on screen and sent with the Alipay
     * order request.
     */
    private String phone;
    private String id;
    private String location;
    private String authmode;

    //购买所需参数
    private String price;//购买的价格
    /**
     * Set to a fixed string in initView rather than read from the Intent.
     */
    private String agentid;//代理名称
    /**
     * Kept as text because the presenter call takes a String; it is converted from the Intent's
     * int extra.
     */
    private String productid;//产品id
    private int num;//购物数量

    //支付宝订单信息
    private String payinfo;



    /**
     * Asks the activity component to inject this screen, which is how mPersenter, used by
     * setPayDevice, gets set.
     */
    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_buyaffirm;
    }

    //微信与支付宝结果标签
    private static final int PAY_SUCCESS = 1;
    /**
     * These match the literal codes that paySuccess compares and forwards as PAYRESULT: 1 is
     * success, 2 is failure, 3 is cancel, and 4 is insufficient balance.
     */
    private static final int PAY_FAILURE = 2;
    private static final int PAY_CANCEL = 3;
    private static final int PAY_NOBALANCE = 4;

    @Override
    protected void initView() {

        // The toolbar takes the action bar's place with a back arrow and no built-in title, so the
        // home press is handled in onOptionsItemSelected and the title is shown in commonText
        // instead.
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_affirm);

        // The agent value is the same for every order from this screen.
        agentid = "eu.proxy.suixingtong";

        //获得前一页面的传值（还没有进行支付操作时的参数）
        Intent intentData = getIntent();
        authmode = intentData.getStringExtra("authmode");
        name = intentData.getStringExtra("locationName");
        phone = intentData.getStringExtra("locationPhone");
        id = intentData.getStringExtra("locationId");
        location = intentData.getStringExtra("locationLocation");
        // Missing extras fall back to defaults: productid 1 becomes "1", num becomes 1, and price
        // 1.00 becomes "1.0" through String.valueOf, so the price is sent as text such as "1.0"
        // rather than "1.00".
        productid = String.valueOf(intentData.getIntExtra("productid", 1));
        num = intentData.getIntExtra("num", 1);
        price = String.valueOf(intentData.getDoubleExtra("price", 1.00));
        // Saves the same price string in shared preferences under the key "price" so it can be
        // read later by that key.
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "price", price);
        affirmName.setText(name);
        affirmPhone.setText(phone);
        affirmId.setText(id);
        affirmLocation.setText(location);
    }

    /**
     * 点击确认支付的点击事件
     * 进行支付功能的PopupWindow填充
     */
    @OnClick(R.id.buy_pay_button)
    public void setBuyPayButton() {
        popupWindow = new PayPopupWindow(this, itemOnclickListener);
        // Anchors the popup at the bottom centre of the layout whose root id is buyaffirm; offsets
        // of 0 keep it flush with that edge.
        popupWindow.showAtLocation((View) findViewById(R.id.buyaffirm), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Dismisses the popup first, then maps the Alipay button to pay type 1 and the WeChat button
     * to pay type 2; any other clicked id only dismisses the popup.
     */
    private View.OnClickListener itemOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //隐藏pop下拉框
            popupWindow.dismiss();
            //执行点击事件进行
            switch (v.getId()) {
                case R.id.btn_pay_alipay:
                    ToastUtil.showShort(BuyAffirmActivity.this, "阿里支付");
                    setPayDevice(1);
                    break;
                case R.id.btn_pay_wx:
                    ToastUtil.showShort(BuyAffirmActivity.this, "微信支付");
                    setPayDevice(2);
                    break;
            }
        }
    };


    /**
     * 点击暂不支付返回按钮
     */
    @OnClick(R.id.buy_nopay_button)
    public void setBuyNopayButton() {
        // Closes BuyLocationActivity as well as this screen, so leaving without paying does not
        // return to that earlier step.
        AppManager.getAppManager().finishActivity(BuyLocationActivity.class);
        finish();
    }

    /**
     * 选择支付方式后的处理
     * 进行多种支付验证的发送请求的整合
     * 传入多种支付方式的标签
     * @param paytype
     */
    private void setPayDevice(int paytype) {

        // Credentials and the key user id come from shared preferences; a missing value becomes an
        // empty string and is sent unchanged.
        String phonenumber = SharePreUtil.getPrefString(TravelApplication.getInstance(), "phonenumber", "");
        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(), "password", "");
        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
        String version = UserUtil.getUserVersion();
        String sign = UserUtil.getPriceSign();

        // Only type 1 reaches the presenter, which receives price, product, quantity, agent and
        // the delivery details. Type 2 shows a maintenance toast and sends no request.
        switch (paytype) {
            //支付宝支付
            case 1:
                mPersenter.getAlipayBuyDeviceAttribute(phonenumber, password, version, price, sign, keyuserid, paytype, name, productid, id, phone, location, num, agentid);
                break;
            //微信支付
            case 2:
                ToastUtil.showShort(TravelApplication.getInstance(), "微信支付服务正在维护，请优先使用支付宝支付，谢谢！");
                break;
            default:
                break;
        }

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes only this screen, unlike the no-pay button, which also
        // closes BuyLocationActivity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 阿里购买服务叠加 返回的设备叠加属性
     *
     * @param deviceBean
     */
    @Override
    public void showBuyAlipayDevice(BuyAlipayDeviceBean deviceBean) {

        // Stores the server's order string in payinfo for payRunnable to read, then starts the SDK
        // call on a new thread, because PayTask.payV2 blocks until the Alipay flow returns.
        payinfo = deviceBean.getData().getAlipayinfo();

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 阿里购买服务逻辑验证再执行所返回的用户属性
     *
     * @param code
     */
    @Override
    public void againBuyAlipayDevice(int code) {
        // No branch acts, so whatever code the presenter reports for the Alipay order request, the
        // screen stays as it is.
        switch (code) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            default:
                break;
        }
    }

    /**
     * 微信购买服务叠加 返回的设备叠加属性
     *
     * @param deviceBean
     */
    @Override
    public void showBuyWxDevice(BuyWxDeviceBean deviceBean) {

        // Copies the WeChat prepay fields from the response into a PayReq one to one; packageX
        // supplies packageValue.
        String appid = deviceBean.getData().getWxpayinfo().getAppid();
        String noncestr = deviceBean.getData().getWxpayinfo().getNoncestr();
        String packageX = deviceBean.getData().getWxpayinfo().getPackageX();
        String partnerid = deviceBean.getData().getWxpayinfo().getPartnerid();
        String prepayid = deviceBean.getData().getWxpayinfo().getPrepayid();
        String sign = deviceBean.getData().getWxpayinfo().getSign();
        String timestamp = deviceBean.getData().getWxpayinfo().getTimestamp();

        // The API object is built with the appid from the response. sendReq hands the request to
        // the WeChat app and does not wait for the result.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, appid);
        PayReq payRequest = new PayReq();
        payRequest.appId = appid;
        payRequest.nonceStr = noncestr;
        payRequest.packageValue = packageX;
        payRequest.partnerId = partnerid;
        payRequest.prepayId = prepayid;
        payRequest.sign = sign;
        payRequest.timeStamp = timestamp;

        iwxapi.sendReq(payRequest);

    }

    /**
     * 微信购买服务逻辑验证再执行所返回的用户属性
     *
     * @param code
     */
    @Override
    public void againBuyWxDevice(int code) {
        switch (code) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            default:
                break;
        }
    }

    /**
     * 叠加成功的结果
     *
     * @param deviceBean
     */
    @Override
    public void showBuyDevice(BuyDeviceBean deviceBean) {
        // A successful server result is treated like a completed payment and opens the result
        // screen with code 1.
        paySuccess(1);
    }

    /**
     * 叠加失败的结果
     *
     * @param code
     */
    @Override
    public void againBuyDevice(int code) {
        // Only code 8 acts here, opening the result screen with PAYRESULT 4, which paySuccess
        // labels insufficient balance; every other code leaves the screen unchanged.
        switch (code) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                paySuccess(4);
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            default:
                break;
        }
    }

    /**
     * 没有网络时候的提示框
     */
    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }

//*******************************************************微信支付*******************************************************************************

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("TAG", "Dana = " + baseResp.toString());
        //支付回掉 baseResp => BaseResp.errCode  0：成功  -1：错误  -2：用户取消
        //类型5为微信支付的回调
        if (baseResp.getType() == 5) {
            int code = baseResp.errCode;

            switch (code) {
                case 0://微信支付 成功
                    paySuccess(1);
                    break;
                case -1:
                    paySuccess(2);
                    break;
                case -2:
                    paySuccess(3);
                    break;
                default:
                    paySuccess(2);
                    break;
            }
        }
    }

    //*******************************************************微信支付*******************************************************************************
    //*******************************************************支付宝支付**************************************************************************


    /**
     * 支付宝是需要在线程上进行执行
     */
    Runnable payRunnable = new Runnable() {
        // Runs on the worker thread started in showBuyAlipayDevice and reads the payinfo value set
        // just before that start; only the resultStatus entry of the SDK's result map is
        // forwarded.
        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(BuyAffirmActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> resultinfo = alipay.payV2(payinfo, true);
            String resultstatus = resultinfo.get("resultStatus");
            //将通知讯息使用eventbus框架进行事件传值
            PayEvent payEvent = new PayEvent(resultstatus);
            // Posting through EventBus moves result handling to the main thread, where
            // onAffirmPaylMessage starts activities and finishes this one, instead of running it
            // on this worker.
            EventBus.getDefault().post(payEvent);
        }
    };


    /**
     * 从支付宝接收异步通知结果的方法
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAffirmPaylMessage(PayEvent result) {

        Log.d("admin", result.getResult());

        // Maps Alipay status strings to result codes: "9000" and "8000" both count as success (1),
        // "6001" as cancel (3), and every other string, listed or not, as failure (2).
        switch (result.getResult()) {
            case "9000"://订单支付成功
                paySuccess(1);
                break;
            case "8000"://正在处理中
                paySuccess(1);
                break;
            case "4000"://订单支付失败
                paySuccess(2);
                break;
            case "5000"://重复请求
                paySuccess(2);
                break;
            case "6001"://用户中途取消
                paySuccess(3);
                break;
            case "6002"://网络连接出错
                paySuccess(2);
                break;
            case "6004"://支付结果未知
                paySuccess(2);
                break;
            default://其他失败
                paySuccess(2);
                break;
        }
    }

    //************************************************************************************************************

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription lives only between onStart and onStop, so a PayEvent posted while this
        // activity is stopped is not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    //************************************************************************************************************

    /**
     * 支付完成，跳转页面
     * @param paynumber
     */
    public void paySuccess(int paynumber) {
        // BuyLocationActivity is closed first whatever the code. Codes 1 to 4 each open
        // PayResultActivity with that value as PAYRESULT and finish this screen. Any other value
        // closes only BuyLocationActivity and leaves this screen open.
        AppManager.getAppManager().finishActivity(BuyLocationActivity.class);
        if (paynumber == 1) {//订单支付成功
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("PAYRESULT", 1);
            startActivity(intent);
            finish();
        } else if (paynumber == 2) {//。。。其他失败
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("PAYRESULT", 2);
            startActivity(intent);
            finish();
        } else if (paynumber == 3) {//微信，支付宝用户中途取消
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("PAYRESULT", 3);
            startActivity(intent);
            finish();
        }else if (paynumber == 4) {//余额不足
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("PAYRESULT", 4);
            startActivity(intent);
            finish();
        }
    }
}
