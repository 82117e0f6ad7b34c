/*
 * Shows the logged-in user's earnings history as a list. On setup it reads the credentials,
 * version and sign from UserUtil and the stored "keyuserid" preference, then asks the injected
 * presenter for the history. The presenter answers through the contract callbacks.
 * startHisEarnings puts the returned rows into a HistoryAdapter on a vertical RecyclerView. A
 * pull-to-refresh gesture repeats the same request after a 2000 ms delay, and the toolbar's up
 * arrow closes the screen.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.HistoryearnBean;
import com.zalrovan.suixingtong.presenter.contract.HisEarningsContract;
import com.zalrovan.suixingtong.presenter.presenter.HisEarningsPresenter;
import com.zalrovan.suixingtong.ui.adapter.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class HisEarningsActivity extends BaseActivity<HisEarningsPresenter> implements HisEarningsContract.View {
    @BindView(R.id.hisearnings_recyclerview)
    RecyclerView hisearningsRecyclerview;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.hisearnings_refresh)
    SwipeRefreshLayout hisearningrefresh;
    /**
     * Replaced by a new adapter on every successful load rather than updated in place.
     */
    private HistoryAdapter historyAdapter;

    @Override
    protected void initInjector() {
        // Sets mPersenter through the members injector; both initView and the refresh listener
        // call that presenter.
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hisearnings;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        // Non-null here because setSupportActionBar was given the toolbar on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_hisearnings);
        String username = UserUtil.getUserName();
        String password = UserUtil.getUserPassword();
        String version = UserUtil.getUserVersion();
        String sign = UserUtil.getBaseSign();
        // Written by LoginActivity.startLogin; falls back to an empty string if no login has
        // stored it.
        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
        mPersenter.getHisEarningsAttribute(username, password, version, sign, keyuserid);
        hisearningrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the thread running initView, so the delayed runnable
                // is posted back to that thread's looper.
                new Handler().postDelayed(new Runnable() {//延迟2000毫秒
                    @Override
                    public void run() {
                        // The indicator is switched on and off within the same run that issues the
                        // request, so it does not wait for startHisEarnings to receive the result.
                        hisearningrefresh.setRefreshing(true);// true表示让SwipeRefreshLayout处于刷新状态
                        String username = UserUtil.getUserName();
                        String password = UserUtil.getUserPassword();
                        String version = UserUtil.getUserVersion();
                        String sign = UserUtil.getBaseSign();
                        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
                        mPersenter.getHisEarningsAttribute(username, password, version, sign, keyuserid);
                        hisearningrefresh.setRefreshing(false);// false表示让SwipeRefreshLayout结束刷新状态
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
        switch (item.getItemId()) {
            // The home id arrives here because setDisplayHomeAsUpEnabled(true) shows the up arrow.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startHisEarnings(HistoryearnBean userBean) {
        List<HistoryearnBean.DataBean> UserList = new ArrayList<>();

        // Copies every row into a fresh list; a null data list would throw NullPointerException in
        // this for-each.
        for (HistoryearnBean.DataBean list : userBean.getData()) {
            UserList.add(list);
        }
        historyAdapter = new HistoryAdapter(HisEarningsActivity.this, UserList);
        // The layout manager and adapter are set again on each result, so a refresh swaps in a
        // complete new list.
        hisearningsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        hisearningsRecyclerview.setAdapter(historyAdapter);
    }

    @Override
    public void againHisEarnings(int code) {

    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }
}
