/*
 * Shows the signed-in user's name, phone, ID number and address. initView sets up the toolbar and
 * asks the presenter for the user's data with the stored credentials. The presenter answers with
 * startGetUser, againGetUser or noNetWork.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.GetUserBean;
import com.zalrovan.suixingtong.presenter.contract.MyLocationContract;
import com.zalrovan.suixingtong.presenter.presenter.MyLocationPresenter;

/**
 * @描述： 个人信息界面：姓名、电话、身份证号、地址.
 */
public class MyLocationActivity extends BaseActivity<MyLocationPresenter> implements MyLocationContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.mylocation_name)
    TextView mylocationName;
    @BindView(R.id.mylocation_phone)
    TextView mylocationPhone;
    @BindView(R.id.mylocation_id)
    TextView mylocationId;
    @BindView(R.id.mylocation_location)
    TextView mylocationLocation;
    @BindView(R.id.common_text)
    TextView commonText;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mylocation;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        // The up arrow uses a custom icon, and the title text view takes the place of the action
        // bar title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_mylocation);
        //显示个人信息
        mPersenter.getGetUserAttribute(UserUtil.getUserName(), UserUtil.getUserPassword(),
                UserUtil.getUserVersion(), UserUtil.getBaseSign());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the screen; the item still goes on to the superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void startGetUser(GetUserBean bean) {
        // Each of the four values is read from bean.getData(), so a reply without data throws
        // here.
        mylocationName.setText(bean.getData().getUsername());
        mylocationPhone.setText(bean.getData().getMobile());
        mylocationId.setText(bean.getData().getIdcard());
        mylocationLocation.setText(bean.getData().getAddress());
    }

    @Override
    public void againGetUser(int code) {

    }

    @Override
    public void noNetWork() {
        // The text fields keep whatever they showed before.
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }
}
