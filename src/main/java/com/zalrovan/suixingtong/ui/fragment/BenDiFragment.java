/*
 * Shows the packages available for local purchase and runs their payment. When the login flag is
 * set, the presenter's package list arrives in showPackage and fills the recycler view. Clicking
 * an item stores its id and price and opens a pay popup; choosing Alipay asks the presenter for an
 * order string. PayTask runs that string on a worker thread and posts the status through EventBus,
 * which is handled on the main thread. Every outcome, including WeChat responses in onResp, ends
 * in paySuccess, which opens PayResultActivity with a result code.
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
import com.zalrovan.suixingtong.common.event.PayDiFangEvent;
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
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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
 * 本地购买
 */
public class BenDiFragment extends BaseFragment<PackagesPresenter> implements PackagesContract.View, IWXAPIEventHandler {
    /**
     * Filled in by BenDiFragment_ViewBinding from the inflated layout, together with
     * packageBendiRefresh.
     */
    @BindView(R.id.package_bendi_recyclerview)
    RecyclerView packageBendiRecyclerview;
    @BindView(R.id.package_bendi_refresh)
    SwipeRefreshLayout packageBendiRefresh;
    /**
     * Replaced by a new adapter each time showPackage receives a list.
     */
    private PackageAdapter mAdapter;
    /**
     * Price of the last clicked package, also saved under the "price" preference; setPayDevice
     * sends it with the Alipay order request.
     */
    private String totalprice;
    /**
     * The four PAY_* codes are the only values paySuccess acts on, and each is also the PAYRESULT
     * extra it sends.
     */
    private static final int PAY_SUCCESS = 1;
    private static final int PAY_FAILURE = 2;
    private static final int PAY_CANCEL = 3;
    private static final int PAY_NOBALANCE = 4;
    /**
     * Order string from the server; showBuyAlipayPackage sets it before starting the thread that
     * reads it in payRunnable.
     */
    private String payinfo;
    /**
     * Key package id of the last clicked item, sent with the order request.
     */
    private String id;
    private String agentid;

    public BenDiFragment() {
    }

    public static BenDiFragment getInstance() {
        return new BenDiFragment();
    }


    @Override
    protected void initInjector() {
        // Injects this fragment's members; BenDiFragment_MembersInjector shows that this is how
        // mPersenter gets its PackagesPresenter.
        mFragmentComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_bendi;
    }

    @Override
    protected void initView() {
        // Assigned before any request is made, because both package loading and ordering pass
        // agentid.
        agentid = "eu.proxy.suixingtong";
        // Without the "isLogin" flag nothing is fetched: a toast appears and the list stays empty
        // until a refresh.
        if (SharePreUtil.getPrefBoolean(TravelApplication.getInstance(), "isLogin", false)) {
            String phonenumber = UserUtil.getUserName();
            String password = UserUtil.getUserPassword();
            String version = UserUtil.getUserVersion();
            String sign = UserUtil.getBaseSign();
            String automode = SharePreUtil.getPrefString(TravelApplication.getInstance(), "authmode", "");
            // Credentials are read at call time, so a later login is picked up by the next
            // pull-to-refresh; the reply comes back through showPackage.
            mPersenter.getPackageAttribute(phonenumber, password, version, sign, automode, "1", agentid);
        } else {
            ToastUtil.showShort(TravelApplication.getInstance(), "请先登录");
        }
        packageBendiRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload waits 2000 ms. The Handler is created on the UI thread that calls
                // onRefresh, so run also executes there and may touch the views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        packageBendiRefresh.setRefreshing(true);
                        String phonenumber = UserUtil.getUserName();
                        String password = UserUtil.getUserPassword();
                        String version = UserUtil.getUserVersion();
                        String sign = UserUtil.getBaseSign();
                        String automode = SharePreUtil.getPrefString(TravelApplication.getInstance(), "authmode", "");
                        mPersenter.getPackageAttribute(phonenumber, password, version, sign, automode, "1", agentid);
                        packageBendiRefresh.setRefreshing(false);
                    }
                }, 2000);

            }
        });
    }

    @Override
    public void showPackage(GetPackageBean getPackageBean, int code) {
        // The copy is captured by the click listener below, which indexes it by adapter position.
        List<GetPackageBean.DataBean> mList = new ArrayList<>();
        for (GetPackageBean.DataBean list : getPackageBean.getData()) {
            mList.add(list);
        }
        mAdapter = new PackageAdapter(getActivity(), mList);
        mAdapter.setOnMyClickListener(new PackageAdapter.OnMyClickListener() {
            @Override
            public void onMyClick(View view, int position) {
                // Example: a click on position 0 stores that item's package id and price, and
                // setPayDevice later sends exactly those values.
                id = mList.get(position).getKeyPackageID();
                totalprice = mList.get(position).getPrice();
                SharePreUtil.setPrefString(TravelApplication.getInstance(), "price", totalprice);
                // A new popup is created on each click and stored in the field, so
                // itemOnclickListener dismisses the one currently shown.
                popupWindow = new PayPopupWindow(getActivity(), itemOnclickListener);
                // Anchored to the host activity's R.id.packages view and placed at the bottom,
                // horizontally centred.
                popupWindow.showAtLocation((View) getActivity().findViewById(R.id.packages), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        packageBendiRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        packageBendiRecyclerview.setAdapter(mAdapter);
    }

    PopupWindow popupWindow;
    private View.OnClickListener itemOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //隐藏弹出窗口
            popupWindow.dismiss();
            // The Alipay button maps to pay type 1 and the WeChat button to 2; any other id only
            // closes the popup.
            switch (v.getId()) {
                case R.id.btn_pay_alipay:
                    ToastUtil.showShort(TravelApplication.getInstance(), "阿里支付");
                    setPayDevice(1);
                    break;
                case R.id.btn_pay_wx:
                    ToastUtil.showShort(TravelApplication.getInstance(), "微信支付");
                    setPayDevice(2);
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void showBuyAlipayPackage(BuyAlipayPackageBean packageBean) {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on a separate thread rather
        // than the UI thread.
        payinfo = packageBean.getData().getAlipayinfo();
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void againBuyAlipayPackage(int code) {
        switch (code) {
            default:
                break;
        }
    }

    @Override
    public void showBuyWxPackage(BuyWxPackageBean packageBean) {
        String appid=packageBean.getData().getWxpayinfo().getAppid();
        String noncestr=packageBean.getData().getWxpayinfo().getNoncestr();
        String packageValue=packageBean.getData().getWxpayinfo().getPackageX();
        String partnerid=packageBean.getData().getWxpayinfo().getPartnerid();
        String prepayid=packageBean.getData().getWxpayinfo().getPrepayid();
        String sign=packageBean.getData().getWxpayinfo().getSign();
        String timestamp=packageBean.getData().getWxpayinfo().getTimestamp();

        // Each field of the server's wxpayinfo is copied one to one into the PayReq before it is
        // sent.
        IWXAPI iwxapi= WXAPIFactory.createWXAPI(getActivity(),appid);
        PayReq request = new PayReq();
        request.appId = appid;
        request.nonceStr = noncestr;
        request.packageValue = packageValue;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.sign = sign;
        request.timeStamp = timestamp;
        iwxapi.sendReq(request);
    }

    @Override
    public void againBuyWxPackage(int code) {
        switch (code) {
            default:
                break;
        }
    }

    @Override
    public void showBuyPackage(BuyPackageBean packageBean) {
        // A successful direct purchase goes to the same result screen as PAY_SUCCESS.
        ToastUtil.showShort(getActivity(), "支付成功");
        paySuccess(1);
    }

    @Override
    public void againBuyPackage(int code) {
        switch (code) {
            // Code 8 is shown as insufficient balance (PAY_NOBALANCE); any other code leaves the
            // screen as it is.
            case 8:
                paySuccess(4);
                break;
        }
    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void showError(String msg) {

    }


    /**
     * Takes phone number, password and keyuserid from preferences rather than UserUtil, and signs
     * with getPriceSign. Type 1 sends the id and totalprice from the last item click, and the
     * reply arrives in showBuyAlipayPackage. Type 2 only shows a maintenance toast and sends no
     * request.
     */
    private void setPayDevice(int paytype) {
        String phonenumber = SharePreUtil.getPrefString(TravelApplication.getInstance(), "phonenumber", "");
        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(), "password", "");
        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
        String version = UserUtil.getUserVersion();
        String sign = UserUtil.getPriceSign();
        switch (paytype) {
            case 1:
                mPersenter.getBuyAlipayPackageAttribute(phonenumber, password, version, totalprice, sign, keyuserid, paytype, id, agentid);
                break;
            case 2:
                ToastUtil.showShort(TravelApplication.getInstance(),"微信支付服务正在维护，请优先使用支付宝支付，谢谢！");
                break;
        }
    }

    /**
     * Runs on the worker thread started by showBuyAlipayPackage. The resultStatus string is
     * wrapped in a PayDiFangEvent and handed to EventBus, which delivers it to onBenDiPaylMessage
     * on the main thread.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(getActivity());
            Map<String, String> result = alipay.payV2(payinfo, true);
            String resultstatus = result.get("resultStatus");
            PayDiFangEvent payDiFangEvent = new PayDiFangEvent(resultstatus);
            EventBus.getDefault().post(payDiFangEvent);
        }
    };

    /**
     * Maps Alipay status strings to result codes: "9000" and "8000" become 1, "6001" becomes 3,
     * and every other value becomes 2. Example: "6004" falls to paySuccess(2), which opens
     * PayResultActivity with PAYRESULT 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBenDiPaylMessage(PayDiFangEvent result) {
        Log.d("admin", result.getResult());
        switch (result.getResult()) {
            case "9000":
                //支付成功
                paySuccess(1);
                break;
            case "8000":
                //正在处理中，支付结果未知(有可能已经支付成功)请查询商户订单列表中订单的支付状态
                paySuccess(1);
                break;
            case "4000":
                //订单支付失败
                paySuccess(2);
                break;
            case "5000":
                //重复请求
                paySuccess(2);
                break;
            case "6001":
                //用户中途取消
                paySuccess(3);
                break;
            case "6002":
                //网络连接出错
                paySuccess(2);
                break;
            case "6004":
                //支付结果未知(有可能已经支付成功)请查询商户订单列表中订单的支付状态
                paySuccess(2);
                break;
            default:
                //其他支付错误
                paySuccess(2);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so a PayDiFangEvent posted while the
        // fragment is stopped does not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("TAG", "Tomas = "+baseResp.toString());
        // Only pay responses are handled. ERR_OK maps to 1, ERR_USER_CANCEL to 3, and any other
        // errCode to 2.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = baseResp.errCode;
            switch (code) {
                case BaseResp.ErrCode.ERR_OK:
                    //支付成功
                    paySuccess(PAY_SUCCESS);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    //一般错误
                    paySuccess(2);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户取消
                    paySuccess(3);
                    break;
                default:
                    //一般错误
                    paySuccess(2);
                    break;
            }
        }
    }

    /**
     * Despite the name, this handles every outcome: codes 1 to 4 each start PayResultActivity with
     * that same PAYRESULT value, and any other number starts nothing.
     */
    public void paySuccess(int paynumber) {
        if (paynumber == PAY_SUCCESS) {
            //支付成功
            Intent intent = new Intent(getActivity(), PayResultActivity.class);
            intent.putExtra("PAYRESULT", 1);
            startActivity(intent);
        } else if (paynumber == PAY_FAILURE) {
            //支付失败
            Intent intent = new Intent(getActivity(), PayResultActivity.class);
            intent.putExtra("PAYRESULT", 2);
            startActivity(intent);
        } else if (paynumber == PAY_CANCEL) {
            //用户取消支付
            Intent intent = new Intent(getActivity(), PayResultActivity.class);
            intent.putExtra("PAYRESULT", 3);
            startActivity(intent);
        } else if (paynumber == PAY_NOBALANCE) {
            //余额不足
            Intent intent = new Intent(getActivity(), PayResultActivity.class);
            intent.putExtra("PAYRESULT", 4);
            startActivity(intent);
        }
    }
}
