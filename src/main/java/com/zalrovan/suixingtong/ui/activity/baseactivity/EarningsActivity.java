/*
 * Shows the signed-in user's earnings. initView sets up the toolbar and asks the presenter for
 * earnings data using credentials stored by UserUtil. The presenter answers through the view
 * contract methods such as startEarnings, which fills two lists and three summary texts. A
 * pull-to-refresh sends the same request again after a delay. Two text links open history screens,
 * and the VIP one is made visible only when a stored flag equals 1.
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
import butterknife.OnClick;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.UserearnBean;
import com.zalrovan.suixingtong.presenter.contract.EarningsContract;
import com.zalrovan.suixingtong.presenter.presenter.EarningsPresenter;
import com.zalrovan.suixingtong.ui.adapter.DevdetailAdapter;
import com.zalrovan.suixingtong.ui.adapter.UserdetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 盈利  Activity
 */

public class EarningsActivity extends BaseActivity<EarningsPresenter>implements EarningsContract.View {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.earnings_yesterday_value)
    TextView earningsYesterdayValue;
    @BindView(R.id.earnings_revenue_value)
    TextView earningsRevenueValue;
    @BindView(R.id.earnings_amount)
    TextView earningsAmount;
    @BindView(R.id.earnings_recyclerview)
    RecyclerView earningsRecyclerview;
    @BindView(R.id.earnings_recyclerview_user)
    RecyclerView earningsRecyclerviewUser;
    @BindView(R.id.earnings_history)
    TextView earningsHistory;
    @BindView(R.id.vip_history)
    TextView vipHistory;
    @BindView(R.id.earnings_refresh)
    SwipeRefreshLayout earningsrefresh;
    private UserdetailAdapter userdetailAdapter;
    private DevdetailAdapter devdetailAdapter;

    @Override
    protected void initInjector() {
        // Fills the injected fields through the activity component; for this activity the injector
        // class sets mPersenter from its provider.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_earnings;
    }

    @Override
    protected void initView() {
        // Installing the toolbar first is what makes getSupportActionBar return it. The built-in
        // title is hidden so commonText acts as the heading, and the up button, drawn with a
        // custom back icon, is handled in onOptionsItemSelected.
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.main_buy);

        // The stored name, password, version and base signature form the request; the refresh path
        // reads the same four values again at the time it fires.
        String name = UserUtil.getUserName();
        String password = UserUtil.getUserPassword();
        String version = UserUtil.getUserVersion();
        String sign = UserUtil.getBaseSign();

        // The stored flag defaults to 0 when the key is absent. Only the exact value 1 makes the
        // VIP link visible, and no branch here hides it.
        int isuid = SharePreUtil.getPrefInt(TravelApplication.getInstance(), "isuid", 0);
        if (isuid == 1) {
            vipHistory.setVisibility(View.VISIBLE);
        }

        // The response comes back through the contract callbacks below, chiefly startEarnings.
        mPersenter.getEarningsAttribute(name, password, version, sign);

        earningsrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created inside onRefresh on the UI thread, so the runnable also
                // runs there, 2000 ms later, where touching the views is allowed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        earningsrefresh.setRefreshing(true);

                        String name = UserUtil.getUserName();
                        String password = UserUtil.getUserPassword();
                        String version = UserUtil.getUserVersion();
                        String sign = UserUtil.getBaseSign();
                        mPersenter.getEarningsAttribute(name, password, version, sign);
                        earningsrefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up button gets special handling, which closes the screen; every item,
        // including that one, still reaches the superclass, whose result is returned.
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
     * Wired by the view binding class to clicks on the earnings history text.
     */
    @OnClick(R.id.earnings_history)
    public void setEarningsHistory() {
        Intent intent = new Intent(EarningsActivity.this, HisEarningsActivity.class);
        startActivity(intent);
    }

    /**
     * Wired to the VIP history text, which can only be tapped once initView has made it visible.
     */
    @OnClick(R.id.vip_history)
    public void setVipHistory() {
        Intent intent = new Intent(EarningsActivity.this, VipEarningsActivity.class);
        startActivity(intent);
    }

    @Override
    public void startEarnings(UserearnBean userBean) {

        // Each user detail entry is copied into a new list. getData() and getUserdetail() must be
        // non-null or the loop throws NullPointerException; an empty list gives an empty
        // RecyclerView.
        List<UserearnBean.DataBean.UserdetailBean> UserList = new ArrayList<>();
        for (UserearnBean.DataBean.UserdetailBean list : userBean.getData().getUserdetail()) {
            UserList.add(list);
        }
        List<UserearnBean.DataBean.DevdetailBean> DetailList = new ArrayList<>();
        for (UserearnBean.DataBean.DevdetailBean list : userBean.getData().getDevdetail()) {
            DetailList.add(list);
        }

        // New adapters and layout managers are built on every call, so a refresh replaces both
        // lists outright. User details go to earningsRecyclerview and device details to
        // earningsRecyclerviewUser.
        userdetailAdapter = new UserdetailAdapter(this, UserList);
        earningsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        earningsRecyclerview.setAdapter(userdetailAdapter);

        devdetailAdapter = new DevdetailAdapter(this, DetailList);
        earningsRecyclerviewUser.setLayoutManager(new LinearLayoutManager(this));
        earningsRecyclerviewUser.setAdapter(devdetailAdapter);

        // String.valueOf prints each value exactly as returned, with no number or currency
        // formatting.
        earningsAmount.setText(String.valueOf(userBean.getData().getUserBalance()));
        earningsRevenueValue.setText(String.valueOf(userBean.getData().getBenefit()));
        earningsYesterdayValue.setText(String.valueOf(userBean.getData().getYesearn()));
    }

    @Override
    public void againEarnings(int code) {

    }

    @Override
    public void noNetWork() {
        // Shown briefly as a toast; the text tells the user there is currently no network.
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }
}
