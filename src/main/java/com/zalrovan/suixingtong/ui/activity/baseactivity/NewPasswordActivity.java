/*
 * Screen for changing the signed-in user's password: it sets up a toolbar with a back arrow,
 * checks that the two new-password entries match, hashes the inputs and asks the presenter to
 * reset the password. The presenter reports back through the contract methods: startNewPassword on
 * success, againNewPassword with a result code, or noNetWork. initView depends on the bound
 * toolbar and text fields being present.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.MD5Util;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.presenter.contract.NewPasswordContract;
import com.zalrovan.suixingtong.presenter.presenter.NewPasswordPresenter;

public class NewPasswordActivity extends BaseActivity<NewPasswordPresenter> implements NewPasswordContract.View {

    /**
     * Holds the raw text of the new-password field from the last button press, and is assigned on
     * every press whether or not the entries match.
     */
    String passwordss;

    @BindView(R.id.newpassword_loadpassword)
    AppCompatEditText newpasswordLoadpassword;
    @BindView(R.id.newpassword_newpassword)
    AppCompatEditText newpasswordNewpassword;
    @BindView(R.id.newpassword_againpassword)
    AppCompatEditText newpasswordAgainpassword;
    @BindView(R.id.newpassword_button)
    Button newpasswordButton;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.common_text)
    TextView commonText;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_newpassword;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        // getSupportActionBar() returns the toolbar's action bar here because the toolbar was
        // installed as the action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_newpassword);


        // One drawable instance with bounds (20,0)-(50,40), a 30 by 40 pixel box shifted 20 pixels
        // right, is shared by all three fields; setCompoundDrawables uses these bounds as set
        // instead of the drawable's intrinsic size.
        Drawable passworddrawable =getResources().getDrawable(R.mipmap.icon_login_pwd);
        passworddrawable.setBounds(20, 0, 50, 40);
        newpasswordNewpassword.setCompoundDrawables(passworddrawable, null, null, null);
        newpasswordAgainpassword.setCompoundDrawables(passworddrawable, null, null, null);
        newpasswordLoadpassword.setCompoundDrawables(passworddrawable, null, null, null);

    }

    @Override
    public void showError(String msg) {

    }

    @OnClick(R.id.newpassword_button)
    public void setNewpasswordButton() {
        passwordss=newpasswordNewpassword.getText().toString();
        // The match test is exact and case-sensitive; two empty new-password fields count as equal
        // and still go on to the request.
        if (newpasswordNewpassword.getText().toString().equals(newpasswordAgainpassword.getText().toString())) {
            final String name = UserUtil.getUserName();
            // The old and new passwords are passed on as MD5 digests of the typed text.
            final String password = MD5Util.encrypt(newpasswordLoadpassword.getText().toString());
            final String version =  UserUtil.getUserVersion();
            // The sign is the MD5 of name, old-password digest, version and user key joined with
            // no separator, in that order; changing the order or any part yields a different sign.
            final String sign = MD5Util.encrypt(name + password + version + UserUtil.getUserKey());
            final String newpass = MD5Util.encrypt(newpasswordNewpassword.getText().toString());
            mPersenter.getResetPassApproveAttribute(name, password, version, sign, newpass);
        } else {
            ToastUtil.showShort(this, "新密码输入不一致");
        }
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
    public void startNewPassword(String newpass) {
        ToastUtil.showShort(this, "修改成功");
        // The same value is written under both "password" and "passwordss", so readers of either
        // key, such as PackOrdersActivity, which reads "password", see the new value.
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "password", newpass);//硬编码
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "passwordss", newpass);//硬编码
    }

    @Override
    public void againNewPassword(int code) {
        // Codes 4, 5 and 6 each show their own short message; any other code is ignored with no
        // feedback to the user.
        switch (code) {
            case 4:
                ToastUtil.showShort(this, "请将信息填写完整");
                break;
            case 5:
                ToastUtil.showShort(this, "账号出现异常");
                break;
            case 6:
                ToastUtil.showShort(this, "原密码错误");
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }
}
