/*
 * Hosts a screen with two swipeable tabs and a toolbar whose back arrow closes it. It also
 * implements the presenter's view contract and the WeChat event callbacks. In initView the tab
 * layout is attached to the pager using a title array and a fragment list built in matching order,
 * so each title labels the fragment at the same index. The presenter is supplied through the
 * activity component in initInjector. Of the contract callbacks, only noNetWork shows anything to
 * the user, a short toast.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.model.bean.BuyAlipayPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyPackageBean;
import com.zalrovan.suixingtong.model.bean.BuyWxPackageBean;
import com.zalrovan.suixingtong.model.bean.GetPackageBean;
import com.zalrovan.suixingtong.presenter.contract.PackagesContract;
import com.zalrovan.suixingtong.presenter.presenter.PackagesPresenter;
import com.zalrovan.suixingtong.ui.fragment.BenDiFragment;
import com.zalrovan.suixingtong.ui.fragment.QuanGuoFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;

public class PackagesActivity extends BaseActivity<PackagesPresenter> implements PackagesContract.View, IWXAPIEventHandler {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.package_sliding_tablayout)
    SlidingTabLayout packageSlidingTablayout;
    @BindView(R.id.package_viewpager)
    ViewPager packageViewpager;

    /**
     * Tab titles; entry i labels mFragments.get(i), so both must keep the same order and length.
     */
    private String[] mTitles;
    /**
     * Pages for the view pager, filled once in initView; calling initView again would append
     * duplicate pages.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String id;
    private String payinfo;
    private String totalprice;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_packages;
    }

    /**
     * setSupportActionBar must run before the getSupportActionBar calls below, which would
     * otherwise return null.
     */
    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.main_packages);

        String one = getString(R.string.package_quanguo);
        String two = getString(R.string.package_bendi);

        // Index 0 is the first tab and pairs with QuanGuoFragment; index 1 pairs with
        // BenDiFragment.
        mTitles = new String[]{one, two};
        mFragments.add(QuanGuoFragment.getInstance());
        mFragments.add(BenDiFragment.getInstance());

        packageSlidingTablayout.setTabSpaceEqual(true);
        // Passing this activity lets the tab layout build the pager adapter from the fragment list
        // with the activity's fragment manager; the title count must match the fragment count.
        packageSlidingTablayout.setViewPager(packageViewpager, mTitles, this, mFragments);
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * The toolbar back arrow arrives as android.R.id.home and closes the screen; super still runs
     * and supplies the return value.
     */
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

    @Override
    public void showPackage(GetPackageBean getPackageBean, int code) {
        switch (code) {
        }
    }

    @Override
    public void showBuyAlipayPackage(BuyAlipayPackageBean packageBean) {

    }

    @Override
    public void againBuyAlipayPackage(int code) {
        switch (code) {
        }
    }

    @Override
    public void showBuyWxPackage(BuyWxPackageBean packageBean) {

    }

    @Override
    public void againBuyWxPackage(int code) {
        switch (code) {
        }
    }

    @Override
    public void showBuyPackage(BuyPackageBean packageBean) {

    }

    @Override
    public void againBuyPackage(int code) {
        switch (code) {

        }
    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }

    private void setPayDevice(int paytype) {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }
}
