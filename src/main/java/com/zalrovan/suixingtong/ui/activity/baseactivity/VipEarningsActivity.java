/*
 * Shows a user's VIP earnings: the total balance, overall benefit, yesterday's earnings and a
 * per-user detail list. initView sets up the toolbar and title, then asks the presenter for the
 * data using the stored user name, password, version and sign. The result arrives through
 * startVipEarnings, which fills the three text views and rebuilds the detail list's adapter.
 * Pulling the refresh layout repeats the same request after two seconds, tapping the history label
 * opens VipHisEarningsActivity, and a missing network is reported by a toast.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.VipearnBean;
import com.zalrovan.suixingtong.presenter.contract.VipEarningsContract;
import com.zalrovan.suixingtong.presenter.presenter.VipEarningsPresenter;
import com.zalrovan.suixingtong.ui.adapter.VipdetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipEarningsActivity extends BaseActivity<VipEarningsPresenter> implements VipEarningsContract.View {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.vip_earnings_history)
    TextView vipEarningsHistory;
    @BindView(R.id.vip_earnings_yesterday_value)
    TextView vipEarningsYesterdayValue;
    @BindView(R.id.vip_earnings_revenue_value)
    TextView vipEarningsRevenueValue;
    @BindView(R.id.vip_earnings_amount)
    TextView vipEarningsAmount;
    @BindView(R.id.vip_earnings_recyclerview)
    RecyclerView vipEarningsRecyclerview;
    @BindView(R.id.vip_earnings_recyclerview_user)
    RecyclerView vipEarningsRecyclerviewUser;
    @BindView(R.id.vip_earnings_refresh)
    SwipeRefreshLayout vipEarningsRefresh;

    /**
     * A new adapter is created and stored here on every startVipEarnings call.
     */
    private VipdetailAdapter userdetailAdapter;


    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_earnings;
    }

    @Override
    protected void initView() {
        //ToolBar
        setSupportActionBar(commonToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);

        //获取控件
        commonText.setText(R.string.vip_earnings);

        //初始化数据
        String name = UserUtil.getUserName();
        String password = UserUtil.getUserPassword();
        String version = UserUtil.getUserVersion();
        String sign = UserUtil.getBaseSign();
        // First load of the screen. The same four values are read again on each refresh, so any
        // changes to the stored user data are picked up then.
        mPersenter.getVipEarningsAttribute(name, password, version, sign);


        //上下滑动
        vipEarningsRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the thread running onRefresh, which is the UI thread
                // for this listener. The delayed runnable therefore also runs there and can touch
                // views. The request starts 2000 ms after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vipEarningsRefresh.setRefreshing(true);
                        //初始化数据
                        String name = UserUtil.getUserName();
                        String password = UserUtil.getUserPassword();
                        String version = UserUtil.getUserVersion();
                        String sign = UserUtil.getBaseSign();
                        mPersenter.getVipEarningsAttribute(name, password, version, sign);
                        // The indicator is turned off as soon as the request has been handed to
                        // the presenter, not when its result arrives.
                        vipEarningsRefresh.setRefreshing(false);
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
        // Only the toolbar's up arrow is handled here. finish closes the screen, and the item is
        // still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.vip_earnings_history)
    public void setEarningsHistory() {
        // Opens the history screen on top of this one. This one stays in the back stack, so
        // returning shows it unchanged.
        Intent intent = new Intent(this, VipHisEarningsActivity.class);
        startActivity(intent);
    }

    @Override
    public void startVipEarnings(VipearnBean vipearnBean) {
        // The detail entries are copied into a fresh list for the adapter. A null data object or a
        // null detail list throws NullPointerException in the loop, and an empty detail list shows
        // an empty list.
        List<VipearnBean.DataBean.DetailBean> UserList = new ArrayList<VipearnBean.DataBean.DetailBean>();
        for (VipearnBean.DataBean.DetailBean list:vipearnBean.getData().getDetail()) {
            UserList.add(list);
        }

      userdetailAdapter = new VipdetailAdapter(VipEarningsActivity.this, UserList);
        // A new layout manager and adapter are set on every result, so a refresh replaces the
        // whole list rather than appending to it.
        vipEarningsRecyclerviewUser.setLayoutManager(new LinearLayoutManager(this));
        vipEarningsRecyclerviewUser.setAdapter(userdetailAdapter);

        //总赚取
        vipEarningsAmount.setText(String.valueOf(vipearnBean.getData().getUserBalance()));

        //收益统计
        vipEarningsRevenueValue.setText(String.valueOf(vipearnBean.getData().getBenefit()));

        //昨日收益
        vipEarningsYesterdayValue.setText(String.valueOf(vipearnBean.getData().getYesearn()));
    }

    @Override
    public void againVipEarnings(int code) {
    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }
}
