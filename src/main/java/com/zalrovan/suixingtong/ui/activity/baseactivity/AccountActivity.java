/*
 * Shows the signed-in account screen. initView styles the toolbar and passes the stored user name,
 * password, version and sign to the presenter; startAccount, againAccount and noNetWork are this
 * screen's side of that request's contract. The account name shown comes from the stored phone
 * number, not from the returned bean. Each row opens another screen, and the logout button wipes
 * the stored login preferences before switching to the login screen. initView dereferences the
 * inherited mPersenter, so the injection done in initInjector has to have happened first.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.UserBean;
import com.zalrovan.suixingtong.presenter.contract.AccountContract;
import com.zalrovan.suixingtong.presenter.presenter.AccountPresenter;
import com.zalrovan.suixingtong.ui.adapter.AccountAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述： 账户信息界面.
 */

public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.account_device)
    TextView accountDevice;
    @BindView(R.id.account_search)
    TextView accountSearch;
    @BindView(R.id.account_person)
    TextView accountPerson;
    @BindView(R.id.account_newpassword)
    TextView accountNewpassword;
    @BindView(R.id.account_logout_button)
    Button accountLogoutButton;
    private Boolean isVis = true;
    private AccountAdapter accountAdapter;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account;
    }


    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed as the
        // action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.main_account);
        String name = UserUtil.getUserName();
        String password = UserUtil.getUserPassword();
        String sign = UserUtil.getBaseSign();
        String version = UserUtil.getUserVersion();
        // The arguments go in the order name, password, version, sign, which is not the order in
        // which the values are read above.
        mPersenter.getUserInfoAttribute(name, password, version, sign);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Starts MainActivity explicitly before finishing, so the up arrow always lands on
                // the main screen rather than on whatever sits below this one in the back stack.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.account_logout_button)
    public void startLogoutButton() {
        // Overwrites each stored credential with an empty string and sets isLogin to false, so the
        // stored state reads as logged out. The finish call afterwards removes this screen, so
        // back does not return to it.
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "authmode", "");
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "keyuserid", "");
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "phonenumber", "");
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "password", "");
        SharePreUtil.setPrefBoolean(TravelApplication.getInstance(), "isLogin", false);
        startActivity(new Intent(this, LoginActivity.class));
        finish();

    }

    @OnClick(R.id.account_device)
    public void setAccountDevice() {
        startActivity(new Intent(this, TransferActivity.class));
    }

    @OnClick(R.id.account_search)
    public void setAccountSearch() {
        startActivity(new Intent(this, FollowSearchActivity.class));
    }

    @OnClick(R.id.account_person)
    public void setAccountPerson() {
        startActivity(new Intent(this, MyLocationActivity.class));
    }

    @OnClick(R.id.account_newpassword)
    public void setAccountNewpassword() {
        startActivity(new Intent(this, NewPasswordActivity.class));
    }

    @OnClick(R.id.profile_image)
    public void setProfileImage() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void startAccount(UserBean userBean) {
        List<UserBean.DataBean.PkgBean> mList = new ArrayList<UserBean.DataBean.PkgBean>();
        if (userBean.getData().getPkg() != null) {
            for (UserBean.DataBean.PkgBean list : userBean.getData().getPkg()) {
                mList.add(list);
            }
        }
        String phonenumber = SharePreUtil.getPrefString(TravelApplication.getInstance(), "phonenumber", "");
        // Keeps only the text before the first underscore; for example, a stored "abc_def_1" is
        // shown as "abc".
        phonenumber = phonenumber.substring(0, phonenumber.indexOf("_"));
        accountName.setText(phonenumber);


    }

    @Override
    public void againAccount(int code) {
        // The code argument is not used, so every failure shows the same message.
        ToastUtil.showShort(this, "用户名不存在");
    }


    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }
}
