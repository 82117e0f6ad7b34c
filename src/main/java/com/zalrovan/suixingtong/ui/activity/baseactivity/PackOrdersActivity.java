/*
 * Shows the user's package orders in a vertical list. initView sets up the toolbar and requests
 * the orders from the presenter, using credentials read from shared preferences. The presenter
 * answers through showPackOrders, which builds the list, or through againPackOrders or noNetWork.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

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
import com.zalrovan.suixingtong.model.bean.PackOrdersBean;
import com.zalrovan.suixingtong.presenter.contract.PackOrdersContract;
import com.zalrovan.suixingtong.presenter.presenter.PackOrdersPresenter;
import com.zalrovan.suixingtong.ui.adapter.PackageOrdersAdapter;

import java.util.ArrayList;
import java.util.List;

public class PackOrdersActivity extends BaseActivity<PackOrdersPresenter> implements PackOrdersContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.mypackage_recyclerview)
    RecyclerView mypackageRecyclerview;
    /**
     * A new adapter is created on each showPackOrders call; the field stays null until the first
     * result arrives.
     */
    private PackageOrdersAdapter ordersAdapter;


    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mypackage;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_packorders);
        // A missing preference comes back as an empty string and is passed to the presenter
        // unchanged; "password" is the key that NewPasswordActivity writes after a successful
        // change.
        final String name = SharePreUtil.getPrefString(TravelApplication.getInstance(),"phonenumber","");
        final String password = SharePreUtil.getPrefString(TravelApplication.getInstance(),"password","");
        final String keyuserid =SharePreUtil.getPrefString(TravelApplication.getInstance(),"keyuserid","");
        // The sign comes from UserUtil and is not computed here from the values read above.
        String sign = UserUtil.getBaseSign();
        String version = UserUtil.getUserVersion();
        // The request goes out as soon as the view is set up, and the list is filled only when the
        // presenter calls showPackOrders.
        mPersenter.getPackOrdersAttribute(name, password, version, sign, keyuserid);
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and closes the screen; every item
        // is still passed on to the superclass.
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
    public void showPackOrders(PackOrdersBean packOrdersBean) {
        // The orders are copied into a fresh list. getData() must return a non-null list; an empty
        // one shows an empty list.
        List<PackOrdersBean.DataBean> mList = new ArrayList<>();
        for (PackOrdersBean.DataBean packageOrder : packOrdersBean.getData()) {
            mList.add(packageOrder);
        }
        ordersAdapter = new PackageOrdersAdapter(this, mList);
        // The layout manager, animator and row dividers are applied here together with the
        // adapter, so the list is configured only once data has arrived.
        mypackageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mypackageRecyclerview.setAdapter(ordersAdapter);
        mypackageRecyclerview.setItemAnimator(new DefaultItemAnimator());
        mypackageRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void againPackOrders(int code) {

    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }
}
