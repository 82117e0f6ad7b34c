/*
 * Shows a list of devices that can be bought and starts the purchase flow for one of them.
 * initView sets up the toolbar. If the "isLogin" preference is true, it asks the injected
 * BuyPresenter for device data, using the stored user credentials and a fixed agent id. showDevice
 * and noNetWork are the BuyContract.View callbacks. showDevice builds a BuyAdapter over the
 * returned items, and a click on an item opens BuyLocationActivity with the buy type, product id,
 * quantity and total price. Pulling to refresh sends the same request after a two-second delay.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.GetDeviceBean;
import com.zalrovan.suixingtong.presenter.contract.BuyContract;
import com.zalrovan.suixingtong.presenter.presenter.BuyPresenter;
import com.zalrovan.suixingtong.ui.activity.supportactivity.BuyLocationActivity;
import com.zalrovan.suixingtong.ui.adapter.BuyAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyActivity extends BaseActivity<BuyPresenter> implements BuyContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.buy_recyclerview)
    RecyclerView buyRecyclerview;
    @BindView(R.id.buy_refresh)
    SwipeRefreshLayout buyrefresh;
    private String agentid;
    private BuyAdapter mAdapter;

    @Override
    protected void initInjector() {
        // This injection is how mPersenter, used in initView and in the refresh listener, gets its
        // BuyPresenter.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_buy;
    }

    @Override
    protected void initView() {
        //toolbar
        setSupportActionBar(commonToolbar);
        // The action bar comes from the toolbar set just above. Its up arrow reports
        // android.R.id.home, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_buy);
        // The same fixed agent id is sent with the first request and with every refresh request.
        agentid = "eu.proxy.suixingtong";

        // The default of false means a missing key counts as logged out. In that case no request
        // is sent and only a toast is shown.
        boolean isLogin = SharePreUtil.getPrefBoolean(TravelApplication.getInstance(), "isLogin", false);
        if (isLogin) {
            String phonenumber = UserUtil.getUserName();
            String password = UserUtil.getUserPassword();
            String version = UserUtil.getUserVersion();
            String sign = UserUtil.getBaseSign();
            mPersenter.getDeviceAttribute(phonenumber,password,version,sign,agentid);

        }else {
            ToastUtil.showShort(this,"请先登录");
        }

        // The Handler is created on the thread that runs onRefresh, so the delayed Runnable runs
        // on that thread's looper after 2000 ms. The spinner is switched off as soon as the
        // request has been issued, whenever showDevice later runs.
        buyrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buyrefresh.setRefreshing(true);
                        String phonenumber = UserUtil.getUserName();
                        String password = UserUtil.getUserPassword();
                        String version = UserUtil.getUserVersion();
                        String sign = UserUtil.getBaseSign();
                        mPersenter.getDeviceAttribute(phonenumber, password, version, sign, agentid);

                        buyrefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * The up arrow finishes the activity, and the item is still passed to super in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDevice(GetDeviceBean deviceBean, final int code) {
        final List<GetDeviceBean.DataBean> mList = new ArrayList<>();
        for (GetDeviceBean.DataBean list : deviceBean.getData()){
            mList.add(list);
        }
        mAdapter = new BuyAdapter(this, mList);
        // position indexes mList, the same list the adapter was built over. The price text is
        // parsed as a double, and text that is not numeric makes Double.valueOf throw. Example:
        // num 3 and price "19.5" give a "price" extra of 58.5, the total for the quantity rather
        // than the unit price.
        mAdapter.setOnMyClickListener(new BuyAdapter.OnMyClickListener() {
            @Override
            public void onMyClick(View view, int num, int position, String buytype) {
                Intent intent = new Intent(BuyActivity.this, BuyLocationActivity.class);
                intent.putExtra("buytype", buytype);
                intent.putExtra("productid", mList.get(position).getId());
                intent.putExtra("num", num);
                double price = Double.valueOf(mList.get(position).getPrice());
                double totalprice = num * price;
                intent.putExtra("price", totalprice);
                startActivity(intent);
            }
        });
        // The layout manager is set again on each showDevice call together with the new adapter.
        buyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        buyRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this,"抱歉，当前无网络。");
    }
}
