/*
 * Lets the user top up an account balance by Alipay or WeChat Pay and then opens PayResultActivity
 * with the outcome. The chosen amount and pay method are kept in price and paytype, defaulting to
 * 50 and Alipay. The recharge button sends them with stored credentials through the presenter. The
 * presenter answers with showBuyAlipayBalance or showBuyWxBalance. Alipay runs on a worker thread
 * and reports back by EventBus to onRechargePaylMessage. WeChat reports through onResp. Both
 * routes end in paySuccess, which turns a result constant into the PAYRESULT extra.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.event.PayRechargeEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.BuyAlipayBalanceBean;
import com.zalrovan.suixingtong.model.bean.BuyWxBalanceBean;
import com.zalrovan.suixingtong.presenter.contract.RechargeContract;
import com.zalrovan.suixingtong.presenter.presenter.RechargePresenter;
import com.zalrovan.suixingtong.ui.activity.supportactivity.PayResultActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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

public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContract.View, IWXAPIEventHandler {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.recharge_name)
    TextView rechargeName;
    @BindView(R.id.recharge_50)
    RadioButton recharge50;
    @BindView(R.id.recharge_100)
    RadioButton recharge100;
    @BindView(R.id.recharge_group1)
    RadioGroup rechargeGroup1;
    @BindView(R.id.recharge_200)
    RadioButton recharge200;
    @BindView(R.id.recharge_300)
    RadioButton recharge300;
    @BindView(R.id.recharge_group2)
    RadioGroup rechargeGroup2;
    @BindView(R.id.recharge_price)
    TextView rechargePrice;
    @BindView(R.id.alipay_toggle)
    ToggleButton alipayToggle;
    @BindView(R.id.wx_toggle)
    ToggleButton wxToggle;
    @BindView(R.id.recharge_button)
    Button rechargeButton;

    /**
     * Each constant equals the PAYRESULT extra value paySuccess sends, 1 to 4.
     */
    private static final int PAY_SUCCESS = 1;
    private static final int PAY_FAILURE = 2;
    private static final int PAY_CANCEL = 3;
    private static final int PAY_NOBALANCE = 4;

    PopupWindow popupWindow;

    private String name;
    /**
     * Amount as a string in whole units, one of "50", "100", "200", "300"; sent as-is to the
     * presenter.
     */
    private String price;
    /**
     * 1 selects Alipay and 2 WeChat Pay; setPayDevice ignores any other value.
     */
    private int paytype;
    private String agentid;
    /**
     * Order string from the server, written on the main thread before the worker starts;
     * Thread.start makes that write visible to payRunnable.
     */
    private String payinfo;

    /**
     * payV2 blocks until the Alipay flow finishes, so it runs off the main thread; the result goes
     * back through EventBus instead of touching views here.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(RechargeActivity.this);
            Map<String, String> result = alipay.payV2(payinfo, true);
            // Only resultStatus is forwarded; it may be null if the map lacks the key, which then
            // fails the string switch in onRechargePaylMessage.
            String resultstatus = result.get("resultStatus");
            PayRechargeEvent payRechargeEvent = new PayRechargeEvent(resultstatus);
            EventBus.getDefault().post(payRechargeEvent);
        }
    };


    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        // setSupportActionBar must come before the getSupportActionBar calls, which would return
        // null otherwise.
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_recharge);
        agentid = "eu.proxy.suixingtong";
        // Falls back to an empty string when no phone number is stored, so the label then shows
        // only the prefix.
        name = SharePreUtil.getPrefString(TravelApplication.getInstance(), "phonenumber", "");
        rechargeName.setText("账号:" + name);
        // These defaults match the initially selected amount and pay method and are what a tap on
        // the button sends if the user changes nothing.
        price = "50";
        paytype = 1;
        rechargePrice.setText(50 + getString(R.string.recharge_price_value));
        setPriceSign(price);
    }

    @OnClick(R.id.recharge_button)
    public void setRechargeButton() {
        setPayDevice(paytype);
    }

    /**
     * Reads credentials from preferences at tap time, each defaulting to "", and sends them with
     * the current price, sign and agentid; paytype 1 asks for an Alipay order, 2 for a WeChat
     * order.
     */
    private void setPayDevice(int paytype) {
        String phonenumber = SharePreUtil.getPrefString(TravelApplication.getInstance(), "phonenumber", "");
        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(), "password", "");
        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
        String version = UserUtil.getUserVersion();
        String sign = UserUtil.getPriceSign();
        switch (paytype) {
            case 1:
                mPersenter.getBuyAlipayBalanceAttribute(phonenumber, password, version, price,
                        sign, keyuserid, paytype, agentid);
                break;
            case 2:
                mPersenter.getBuyWxBalanceAttribute(phonenumber, password, version, price,
                        sign, keyuserid, paytype, agentid);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.recharge_50)
    public void setRecharge50() {
        // The four amounts sit in two RadioGroups, so selecting in one group clears the other to
        // keep one amount checked across both.
        rechargeGroup2.clearCheck();
        price = "50";
        rechargePrice.setText(price + ".00" + getString(R.string.recharge_price_value));
        setPriceSign(price);
    }

    @OnClick(R.id.recharge_100)
    public void setRecharge100() {
        rechargeGroup2.clearCheck();
        price = "100";
        rechargePrice.setText(price + getString(R.string.recharge_price_value));
        setPriceSign(price);
    }

    @OnClick(R.id.recharge_200)
    public void setRecharge200() {
        rechargeGroup1.clearCheck();
        price = "200";
        rechargePrice.setText(price + getString(R.string.recharge_price_value));
        setPriceSign(price);
    }

    @OnClick(R.id.recharge_300)
    public void setRecharge300() {
        rechargeGroup1.clearCheck();
        price = "300";
        rechargePrice.setText(price + getString(R.string.recharge_price_value));
        setPriceSign(price);
    }

    /**
     * Both toggles are forced on every tap so exactly one stays on; tapping the active one again
     * would otherwise switch it off.
     */
    @OnClick(R.id.alipay_toggle)
    public void setalipayToggle() {
        alipayToggle.setChecked(true);
        wxToggle.setChecked(false);
        paytype = 1;
    }

    @OnClick(R.id.wx_toggle)
    public void setwxToggle() {
        wxToggle.setChecked(true);
        alipayToggle.setChecked(false);
        paytype = 2;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the chosen amount under the "price" preference key; every amount handler calls it so
     * the stored value follows the selection.
     */
    public void setPriceSign(String price) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "price", price);
    }

    /**
     * Starts a new thread per callback, so each server reply launches its own Alipay flow.
     */
    @Override
    public void showBuyAlipayBalance(BuyAlipayBalanceBean packageBean) {
        payinfo = packageBean.getData().getAlipayinfo();
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void againBuyAlipayBalance(int code) {
        switch (code) {
        }
    }

    /**
     * Registration is bound to onStart/onStop, so an Alipay result posted while the screen is
     * stopped reaches no subscriber here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the server's WeChat Pay fields into a PayReq one to one; the app id from the reply
     * also creates the API handle.
     */
    @Override
    public void showBuyWxBalance(BuyWxBalanceBean packageBean) {
        String appid = packageBean.getData().getWxpayinfo().getAppid();
        String noncestr = packageBean.getData().
                getWxpayinfo().getNoncestr();
        String packageX = packageBean.getData().
                getWxpayinfo().getPackageX();
        String partnerid = packageBean.getData().
                getWxpayinfo().getPartnerid();
        String prepayid = packageBean.getData().
                getWxpayinfo().getPrepayid();
        String sign = packageBean.getData().
                getWxpayinfo().getSign();
        String timestamp = packageBean.getData().
                getWxpayinfo().getTimestamp();
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, appid);
        PayReq req;
        req = new PayReq();
        req.appId = appid;
        req.nonceStr = noncestr;
        req.packageValue = packageX;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.timeStamp = timestamp;
        req.sign = sign;
        // sendReq hands the request to the WeChat client; the outcome returns later through an
        // IWXAPIEventHandler's onResp, not through this method.
        iwxapi.sendReq(req);
    }

    @Override
    public void againBuyWxBalance(int code) {
        switch (code) {
        }
    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }

    /**
     * Runs on the main thread because it starts an activity, while the event is posted from the
     * payment worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargePaylMessage(PayRechargeEvent result) {
        Log.d("admin", result.getResult());
        // Maps Alipay status codes to result constants; e.g. "6001" gives PAY_CANCEL and PAYRESULT
        // 3, "8000" is handled like "9000", and any unlisted code counts as failure.
        switch (result.getResult()) {
            case "9000":
                paySuccess(PAY_SUCCESS);
                break;
            case "8000":
                //支付结果确认中
                paySuccess(PAY_SUCCESS);
                break;
            case "4000":
                //抱歉，由于系统故障，支付遇到问题
                paySuccess(PAY_FAILURE);
                break;
            case "5000":
                //重复请求
                paySuccess(PAY_FAILURE);
                break;
            case "6001":
                //您已取消支付
                paySuccess(PAY_CANCEL);
                break;
            case "6002":
                //当前网络不给力，请稍后重试
                paySuccess(PAY_FAILURE);
                break;
            case "6004":
                //支付未公开结果，稍后请查询账单
                paySuccess(PAY_FAILURE);
                break;
            default:
                paySuccess(PAY_FAILURE);
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("TAG", "Dana = " + baseResp.toString());
        // Responses of other types are ignored; only pay responses are mapped.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = baseResp.errCode;
            // errCode 0 gives success, -2 gives cancel, and -1 or any other value gives failure.
            switch (code) {
                case 0:
                    //恭喜，支付成功。
                    paySuccess(PAY_SUCCESS);
                    break;
                case -1:
                    //抱歉，由于系统故障，支付遇到问题
                    paySuccess(PAY_FAILURE);
                    break;
                case -2:
                    //不给力，您已取消支付
                    paySuccess(PAY_CANCEL);
                    break;
                default:
                    paySuccess(PAY_FAILURE);
                    break;
            }
        }
    }

    /**
     * Handles every outcome, not only success; e.g. PAY_CANCEL (3) starts PayResultActivity with
     * PAYRESULT 3, and a value outside 1 to 4 starts nothing.
     */
    public void paySuccess(int paynumber) {
        if (paynumber == PAY_SUCCESS) {
            Intent mIntent = new Intent(this, PayResultActivity.class);
            mIntent.putExtra("PAYRESULT", 1);
            startActivity(mIntent);
        } else if (paynumber == PAY_FAILURE) {
            Intent mIntent = new Intent(this, PayResultActivity.class);
            mIntent.putExtra("PAYRESULT", 2);
            startActivity(mIntent);
        } else if (paynumber == PAY_CANCEL) {
            Intent mIntent = new Intent(this, PayResultActivity.class);
            mIntent.putExtra("PAYRESULT", 3);
            startActivity(mIntent);
        } else if (paynumber == PAY_NOBALANCE) {
            Intent mIntent = new Intent(this, PayResultActivity.class);
            mIntent.putExtra("PAYRESULT", 4);
            startActivity(mIntent);
        }
    }

}
