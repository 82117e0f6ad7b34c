/*
 * Shows the logged-in user's order list. On open and on each pull-to-refresh it reads the phone
 * number, password and keyuserid saved in shared preferences, adds a sign and version from
 * UserUtil, and asks the OrderPresenter for orders. ForgetActivity.startLogin writes the same
 * preference keys. The reply arrives in showOrder, which rebuilds the RecyclerView from the
 * returned data, and noNetWork shows a toast instead. The Toolbar's home arrow closes the screen.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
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
import com.zalrovan.suixingtong.model.bean.GetOrderBean;
import com.zalrovan.suixingtong.presenter.contract.OrderContract;
import com.zalrovan.suixingtong.presenter.presenter.OrderPresenter;
import com.zalrovan.suixingtong.ui.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class FollowSearchActivity extends BaseActivity<OrderPresenter> implements OrderContract.View{
	/**
	 * A new adapter is created and set on every showOrder call; the existing one is never updated
	 * in place.
	 */
	private OrderAdapter orderAdapter;

	@BindView(R.id.common_toolbar)
	Toolbar commonToolbar;
	@BindView(R.id.common_text)
	TextView commonText;
	@BindView(R.id.device_refresh)
	SwipeRefreshLayout devicerefresh;
	@BindView(R.id.device_recyclerview)
	RecyclerView deviceRecyclerview;

	@Override
	protected void initInjector() {
		mActivityComponent.inject(this);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_device;
	}

	@Override
	protected void initView() {
		//设置Toolbar
		setSupportActionBar(commonToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true); //将ActionBar的左上角图标转换成Home图标形式。
		getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉默认的标题
		getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);//标题处的图标
		commonText.setText(R.string.title_followsearch);

        //获取SharePrefence
        String name = SharePreUtil.getPrefString(TravelApplication.getInstance(),"phonenumber","");
        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(),"password","");
        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(),"keyuserid","");
		// The credentials, sign and version are read here, not cached in fields, so each request
		// uses the values most recently saved by the login flow.
		String sign = UserUtil.getBaseSign();
		String version = UserUtil.getUserVersion();
		//获取订单信息
		mPersenter.getOrderAttribute(name,password,version,sign,keyuserid);
		// Pull-to-refresh waits 2000 ms on a Handler bound to the UI thread's looper, since
		// onRefresh runs there. It then re-reads the saved credentials and requests the orders
		// again, so a login made since initView is picked up.
		devicerefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						devicerefresh.setRefreshing(true);
                        //获取SharePrefence
                        String name = SharePreUtil.getPrefString(TravelApplication.getInstance(),"phonenumber","");
                        String password = SharePreUtil.getPrefString(TravelApplication.getInstance(),"password","");
                        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(),"keyuserid","");
                        String sign = UserUtil.getBaseSign();
                        String version = UserUtil.getUserVersion();
                        //获取订单信息
                        mPersenter.getOrderAttribute(name,password,version,sign,keyuserid);
						// The spinner is cleared as soon as the request has been issued, not when
						// showOrder later receives the reply.
						devicerefresh.setRefreshing(false);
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
		// Only the Toolbar's back arrow (android.R.id.home) is handled, by closing the activity.
		// Every item still goes on to the superclass, and its result is returned.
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

	@Override
	public void showOrder(GetOrderBean orderBean) {
		// Each entry of orderBean.getData() is copied into a fresh list, so the adapter works on
		// its own list rather than the bean's.
		List<GetOrderBean.DataBean> mList = new ArrayList<GetOrderBean.DataBean>();
		for (GetOrderBean.DataBean bean : orderBean.getData()){
			mList.add(bean);
		}
		orderAdapter = new OrderAdapter(this,mList);//设置适配器
		// The layout manager and adapter are both replaced on each reply, so a refresh swaps in
		// the whole new list.
		deviceRecyclerview.setLayoutManager(new LinearLayoutManager(this));
		deviceRecyclerview.setAdapter(orderAdapter);
		//添加默认动画
		deviceRecyclerview.setItemAnimator(new DefaultItemAnimator());
		//添加 默认分割线
		if (deviceRecyclerview.getItemDecorationCount() == 0) {
			deviceRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		}
	}

	@Override
	public void againOrder(int code) {

	}

	@Override
	public void noNetWork() {
		ToastUtil.showShort(this,"抱歉，当前无网络。");
	}
}
