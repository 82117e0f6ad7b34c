/*
 * Loads a list of data packages for the signed-in user and lets the user buy one through a payment
 * popup. initView asks the presenter for packages, and showPackage puts the reply into the
 * RecyclerView. A click on an item saves its id and price in fields, then opens PayPopupWindow.
 * The popup's listener calls setPayDevice, and the presenter's order reply reaches
 * showBuyAlipayPackage, which runs payRunnable on a worker thread. That thread posts a
 * PayQuanGuoEvent, which onQuanGuoPaylMessage receives on the main thread. Every result path,
 * including onResp and the balance callbacks, ends in paySuccess, which opens PayResultActivity.
 */
package com.zalrovan.suixingtong.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseFragment;
import com.zalrovan.suixingtong.common.event.PayQuanGuoEvent;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.common.view.PayPopupWindow;
import com.zalrovan.suixingtong.model.bean.BuyAlipayPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyWxPackageBean;
import com.zalrovan.suixingtong.model.bean.GetPackageBean;
import com.zalrovan.suixingtong.presenter.contract.PackagesContract;
import com.zalrovan.suixingtong.presenter.presenter.PackagesPresenter;
import com.zalrovan.suixingtong.ui.activity.supportactivity.PayResultActivity;
import com.zalrovan.suixingtong.ui.adapter.PackageAdapter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as a WeChat SDK event handler, so onReq and onResp can receive
 * payment responses when the handler is passed to the SDK.
 */
public class QuanGuoFragment extends BaseFragment<PackagesPresenter> implements PackagesContract.View, IWXAPIEventHandler {

    @BindView(R.id.package_quanguo_recyclerview)
    RecyclerView packageQuanguoRecyclerview;
    @BindView(R.id.package_quanguo_refresh)
    SwipeRefreshLayout packageQuanguoRefresh;

    /**
     * A new popup is built on every item click; itemOnclickListener dismisses whichever one was
     * built last.
     */
    PopupWindow popupWindow;

    private PackageAdapter mAdapter;
    /**
     * id and totalprice stay null until an item is clicked, and setPayDevice sends whatever the
     * most recent click stored.
     */
    private String id;//套餐ID
    private String totalprice;//实付价格

    /**
     * Assigned in initView and sent with both the package list request and the Alipay order
     * request.
     */
    private String agentid;//运营商uid

    /**
     * Written by showBuyAlipayPackage just before payRunnable's thread starts, then read on that
     * thread.
     */
    private String payinfo;//支付宝载体

    // 支付成功状态
    private static final int PAY_SUCCESS = 1;
    // 支付失败状态
    private static final int PAY_FAILURE = 2;
    // 支付取消状态
    private static final int PAY_CANCEL = 3;
    // 余额不足状态
    private static final int PAY_NOBALANCE = 4;

    /**
     * Returns a fresh fragment each call, with no arguments bundle.
     */
    public static QuanGuoFragment getInstance() {
        return new QuanGuoFragment();
    }

    @Override
    protected void initInjector() {
        // Injection supplies mPersenter, which every request call below goes through.
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        // The layout must contain the two view ids bound by QuanGuoFragment_ViewBinding.
        return R.layout.fragment_quanguo;
    }

    @Override
    protected void initView() {

        //全国流量包标志
        agentid = "eu.proxy.suixingtong";

        //判断登陆
        if (SharePreUtil.getPrefBoolean(TravelApplication.getInstance(), "isLogin", false)) {
            // Credentials are read only when the "isLogin" preference is true; otherwise a toast
            // is shown, no request is made, and the list stays empty.
            String phonenumber = UserUtil.getUserName();//用户名
            String password = UserUtil.getUserPassword();//用户密码
            String version = UserUtil.getUserVersion();//版本号
            String sign = UserUtil.getBaseSign();//签名
            // Falls back to "" when the "authmode" preference has never been set.
            String automode = SharePreUtil.getPrefString(TravelApplication.getInstance(), "authmode", "");//认证码

           // The log below labels the argument "0" as the type; both this call and the refresh
           // call send "0".
           mPersenter.getPackageAttribute(phonenumber,password,version,sign,automode,"0",agentid);
            Log.d("miao","phonenumber="+phonenumber+"version="+version+"sign="+sign+"authmode="+automode+"type="+"0"+"agentid="+agentid);
        } else {
            ToastUtil.showShort(TravelApplication.getInstance(), "请先登录");
        }

        // The refresh listener is registered whether or not the user is logged in, so a pull
        // always issues a request with whatever UserUtil returns.
        packageQuanguoRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2000 ms after the pull on the thread whose looper created the
                        // Handler; setRefreshing(false) follows right after the request is issued,
                        // not when showPackage gets the data.
                        packageQuanguoRefresh.setRefreshing(true);
                        //下拉刷新
                        String phonenumber = UserUtil.getUserName();//用户名
                        String password = UserUtil.getUserPassword();//用户密码
                        String version = UserUtil.getUserVersion();//版本号
                        String sign = UserUtil.getBaseSign();//签名
                        String automode = SharePreUtil.getPrefString(TravelApplication.getInstance(), "authmode", "");//认证码
                        mPersenter.getPackageAttribute(phonenumber,password,version,sign,automode,"0",agentid);
                        packageQuanguoRefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    /**
     * Errors reported by the presenter produce no feedback here.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showPackage(GetPackageBean getPackageBean, int code) {

        // Copies the response into a new list, and the click listener captures it, so a position
        // always indexes the data behind the current adapter; each call replaces the adapter, and
        // a null getData() throws NullPointerException in the loop.
        final List<GetPackageBean.DataBean> mList = new ArrayList<>();
        for (GetPackageBean.DataBean list : getPackageBean.getData()) {
            mList.add(list);
        }

        mAdapter = new PackageAdapter(getActivity(), mList);

        mAdapter.setOnMyClickListener(new PackageAdapter.OnMyClickListener() {
            @Override
            public void onMyClick(View view, int position) {
                //弹窗
                id = mList.get(position).getKeyPackageID();//套餐id
                totalprice = mList.get(position).getPrice();//实付款

                // Saves the chosen price under the "price" preference key in addition to the
                // field.
                SharePreUtil.setPrefString(TravelApplication.getInstance(), "price", totalprice);

                popupWindow = new PayPopupWindow(getActivity(), itemOnclickListener);
                // The popup is anchored to R.id.packages in the hosting activity, which must
                // exist, and shown centred at the bottom.
                popupWindow.showAtLocation((View) getActivity().findViewById(R.id.packages), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        packageQuanguoRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        packageQuanguoRecyclerview.setAdapter(mAdapter);

    }

    @Override
    public void showBuyAlipayPackage(BuyAlipayPackageBean packageBean) {
        //支付宝支付
        payinfo = packageBean.getData().getAlipayinfo();
        // payV2 blocks until Alipay returns, so it runs off the main thread; each order reply
        // starts a new thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void againBuyAlipayPackage(int code) {

        // No code is handled, so a failed Alipay order request gives no feedback.
        switch (code) {
            default:
                break;
        }
    }

    @Override
    public void showBuyWxPackage(BuyWxPackageBean packageBean) {
        //微信支付
        String appid = packageBean.getData().getWxpayinfo().getAppid();
        String noncestr = packageBean.getData().getWxpayinfo().getNoncestr();
        String packageX = packageBean.getData().getWxpayinfo().getPackageX();
        String partnerid = packageBean.getData().getWxpayinfo().getPartnerid();
        String prepayid = packageBean.getData().getWxpayinfo().getPrepayid();
        String sign = packageBean.getData().getWxpayinfo().getSign();
        String timestamp = packageBean.getData().getWxpayinfo().getTimestamp();

        IWXAPI iwxapi; //相当于客户端，第一个参数上下文，第二个参数APPID
        // A new API object is made for each order, keyed by the appid the server returned.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), appid);

        PayReq payRequest = new PayReq();
        payRequest.appId = appid;
        payRequest.nonceStr = noncestr;
        payRequest.packageValue = packageX;
        payRequest.partnerId = partnerid;
        payRequest.prepayId = prepayid;
        payRequest.sign = sign;
        payRequest.timeStamp = timestamp;

        // The outcome arrives later through onResp, not as the result of this call.
        iwxapi.sendReq(payRequest);//发送信息
    }

    @Override
    public void againBuyWxPackage(int code) {

        // Every code falls through to default, so a failed WeChat order request does nothing.
        switch (code) {
            default:
                break;
        }
    }

    @Override
    public void showBuyPackage(BuyPackageBean packageBean) {
        //余额支付
        ToastUtil.showShort(getActivity(), "支付成功");

        // Balance purchase success goes straight to the result screen with state 1.
        paySuccess(PAY_SUCCESS);
    }

    @Override
    public void againBuyPackage(int code) {

        switch (code) {
            // Only code 8 is handled; it opens the result screen with the no-balance state (4),
            // and other codes show nothing.
            case 8:
                paySuccess(PAY_NOBALANCE);
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(TravelApplication.getInstance(), "抱歉，当前无网络。");
    }

    /**
     * paytype 1 requests an Alipay order, sending the price and id saved by the last item click.
     * paytype 2 only shows a maintenance toast, and any other value does nothing. Credentials come
     * from the "phonenumber", "password" and "keyuserid" preferences, not from UserUtil as in
     * initView.
     */
    private void setPayDevice(int paytype) {
        String phonenumber = SharePreUtil.getPrefString(TravelApplication.getInstance(), "phonenumber", "");
        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(), "password", "");
        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
        String version = UserUtil.getUserVersion();//版本号
        String sign = UserUtil.getPriceSign();//认证码/签名

        switch (paytype) {
            case 1://支付宝
                mPersenter.getBuyAlipayPackageAttribute(phonenumber,password,version,totalprice,sign,keyuserid,paytype,id,agentid);
                break;
            case 2://微信
                ToastUtil.showShort(TravelApplication.getInstance() ,"微信支付服务正在维护，请优先使用支付宝支付，谢谢！");
                break;
        }
    }

    /**
     * 支付回调
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuanGuoPaylMessage(PayQuanGuoEvent result) {

        // A null result string would throw NullPointerException here or in the switch below.
        Log.d("admin",result.getResult());

        // "9000" and "8000" map to success, "6001" maps to cancel, and every other string, known
        // or not, maps to failure.
        switch (result.getResult()) {
            case "9000":
                //支付成功
                paySuccess(PAY_SUCCESS);
                break;
            case "8000":
                //支付成功
                paySuccess(PAY_SUCCESS);
                break;
            case "4000":
                //支付失败
                paySuccess(PAY_FAILURE);
                break;
            case "5000":
                //支付失败
                paySuccess(PAY_FAILURE);
                break;
            case "6001":
                //支付取消
                paySuccess(PAY_CANCEL);
                break;
            case "6002":
                //网络问题-》支付失败
                paySuccess(PAY_FAILURE);
                break;
            case "6004":
                //网络问题-》支付失败
                paySuccess(PAY_FAILURE);
                break;
            default:
                paySuccess(PAY_FAILURE);
                break;
        }

    }

    /**
     * The popup is dismissed before dispatch, so a click on any other view id just closes it.
     */
    private View.OnClickListener itemOnclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //隐藏弹出窗口
            popupWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_pay_alipay:
                    ToastUtil.showShort(TravelApplication.getInstance(), "阿里支付");
                    setPayDevice(1);
                    break;
                case R.id.btn_pay_wx:
                    ToastUtil.showShort(TravelApplication.getInstance(), "微信支付");
                    setPayDevice(2);
                    break;
            }
        }

    };

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing in onStart and unsubscribing in onStop keeps registration paired; an Alipay
        // result posted while the fragment is stopped has no subscriber here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付宝支付流程
     */

    Runnable payRunnable = new Runnable() {
        // Runs on the thread started by showBuyAlipayPackage. payV2 with true takes payinfo and
        // returns a map, whose "resultStatus" value is wrapped in a PayQuanGuoEvent.
        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(getActivity());

            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(payinfo, true);

            //获取支付宝返回码-》resultStatus
            String resultstatus = result.get("resultStatus");

            //发送EventBus
            PayQuanGuoEvent event = new PayQuanGuoEvent(resultstatus);
            // Posted from the worker thread; ThreadMode.MAIN on the subscriber moves handling to
            // the main thread, where starting an activity is allowed.
            EventBus.getDefault().post(event);
        }
    };

    /**
     * 微信支付流程
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("TAG", "Luke = " + baseResp.toString());
        // Only responses whose type is 5 are handled, and others are ignored. Within them, errCode
        // 0 means success, -1 failure and -2 cancel; any other code is treated as failure.
        if (baseResp.getType() == 5) {
            int code = baseResp.errCode;
            switch (code) {
                case 0:
                    //支付成功
                    paySuccess(PAY_SUCCESS);
                    break;
                case -1:
                    //支付失败
                    paySuccess(PAY_FAILURE);
                    break;
                case -2:
                    //支付取消
                    paySuccess(PAY_CANCEL);
                    break;
                default:
                    paySuccess(PAY_FAILURE);
                    break;
            }
        }
    }

    /**
     * Handles all four states despite its name. It starts PayResultActivity with a "PAYRESULT"
     * extra equal to the state constant, so PAY_NOBALANCE (4) sends 4; any other value starts
     * nothing.
     */
    public void paySuccess(int paynumber) {
        if (paynumber == PAY_SUCCESS) {
            Intent intent = new Intent(getActivity(), PayResultActivity.class);
            intent.putExtra("PAYRESULT", 1);
            startActivity(intent);
        } else if (paynumber == PAY_FAILURE) {
            Intent intent = new Intent(getActivity(), PayResultActivity.class);
            intent.putExtra("PAYRESULT", 2);
            startActivity(intent);
        } else if (paynumber == PAY_CANCEL) {
            Intent intent = new Intent(getActivity(), PayResultActivity.class);
            intent.putExtra("PAYRESULT", 3);
            startActivity(intent);
        } else if (paynumber == PAY_NOBALANCE) {
            Intent intent = new Intent(getActivity(), PayResultActivity.class);
            intent.putExtra("PAYRESULT", 4);
            startActivity(intent);
        }
    }
}
