/*
 * Lists a user's historical VIP earnings. initView sets up the toolbar and title, then requests
 * the history from the presenter with the stored name, password, version and sign, plus the user
 * id kept in shared preferences. Results arrive in startVipHisEarnings, which rebuilds the
 * recycler view's adapter from the returned entries. Pulling the refresh layout sends the same
 * request after two seconds, the toolbar's up arrow closes the screen, and a missing network is
 * reported by a toast.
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
import com.zalrovan.suixingtong.model.bean.VipHistoryearnBean;
import com.zalrovan.suixingtong.presenter.contract.VipHisEarningsContract;
import com.zalrovan.suixingtong.presenter.presenter.VipHisEarningsPresenter;
import com.zalrovan.suixingtong.ui.adapter.VipHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipHisEarningsActivity extends BaseActivity<VipHisEarningsPresenter> implements VipHisEarningsContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;

    /**
     * Replaced with a new adapter on every result.
     */
    private VipHistoryAdapter vipHistoryAdapter;
    @BindView(R.id.vip_hisearnings_recyclerview)
    RecyclerView vipHisearningsRecyclerview;
    @BindView(R.id.vip_hisearnings_refresh)
    SwipeRefreshLayout vipHisearningsRefresh;


    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_hisearnings;
    }

    @Override
    protected void initView() {
        //ToolBar
        setSupportActionBar(commonToolbar);
        // getSupportActionBar is non-null here because the bound toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);

        //获取控件
        commonText.setText(R.string.vip_earnings_history);

        //初始化数据
        String name = UserUtil.getUserName();
        String password = UserUtil.getUserPassword();
        String version = UserUtil.getUserVersion();
        String sign = UserUtil.getBaseSign();
        // The user id is read from shared preferences under the key keyuserid. When nothing is
        // stored there, an empty string is sent in its place.
        String userid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
        mPersenter.getVipHisEarningsAttribute(name, password, version, sign, userid);


        //上下滑动
        vipHisearningsRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Handler belongs to the UI thread that runs onRefresh, so the runnable may
                // update views. It fires 2000 ms after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vipHisearningsRefresh.setRefreshing(true);
                        //初始化数据
                        String name = UserUtil.getUserName();
                        String password = UserUtil.getUserPassword();
                        String version = UserUtil.getUserVersion();
                        String sign = UserUtil.getBaseSign();
                        // The id is read again on each refresh, so a value stored since the screen
                        // opened is used.
                        String userid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
                        mPersenter.getVipHisEarningsAttribute(name, password, version, sign, userid);
                        // The spinner is cleared right after the request is handed to the
                        // presenter, regardless of when the result comes back.
                        vipHisearningsRefresh.setRefreshing(false);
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
        // Only the up arrow is handled: finish closes the screen, and the item still reaches the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void startVipHisEarnings(VipHistoryearnBean vipHistoryearnBean) {
        // The entries are copied into a fresh list for the adapter. A null data list throws
        // NullPointerException in the loop, and an empty one shows an empty list.
        List<VipHistoryearnBean.DataBean> UserList = new ArrayList<VipHistoryearnBean.DataBean>();
        for (VipHistoryearnBean.DataBean list:vipHistoryearnBean.getData()) {
            UserList.add(list);
        }

        vipHistoryAdapter = new VipHistoryAdapter(VipHisEarningsActivity.this, UserList);
        // A new layout manager and adapter are set on each result, so a refresh replaces the list
        // instead of appending to it.
        vipHisearningsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        vipHisearningsRecyclerview.setAdapter(vipHistoryAdapter);
    }

    @Override
    public void againVipHisEarnings(int code) {

    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }
}
