/*
 * Collects the buyer's name, phone, ID number and address for a purchase, checks them, and
 * forwards them with the order data to the confirmation screen. On start it reads the order
 * details from the launching Intent and asks the injected presenter for the user's profile. The
 * presenter answers through startGetUser, which pre-fills the four inputs. On the button press the
 * values are read again from the inputs, so anything the user edits replaces the pre-filled data.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.GetUserBean;
import com.zalrovan.suixingtong.presenter.contract.BuyLocationContract;
import com.zalrovan.suixingtong.presenter.presenter.BuyLocationPresenter;
import com.zalrovan.suixingtong.ui.activity.baseactivity.BuyAffirmActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BuyLocationActivity extends BaseActivity<BuyLocationPresenter> implements BuyLocationContract.View {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.buy_location_name)
    AppCompatEditText buyLocationName;
    @BindView(R.id.buy_location_phonename)
    AppCompatEditText buyLocationPhonename;
    @BindView(R.id.buy_location_id)
    AppCompatEditText buyLocationId;
    @BindView(R.id.buy_location_button)
    Button buyLocationButton;
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.buy_location_location)
    AppCompatEditText buyLocationLocation;

    /**
     * Order details from the launching screen. They are not changed here and are passed unchanged
     * to BuyAffirmActivity.
     */
    String buytype;
    int productid;
    int num;
    double price;

    String locationName;
    String locationPhone;
    String locationId;
    String locationLocation;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_buylocation;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示系统默认标题
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_buylocation);
        Intent intentData = getIntent();
        buytype = intentData.getStringExtra("buytype");
        // If the extras are missing, productid and num fall back to 1, price falls back to 1.0,
        // and buytype stays null.
        productid = intentData.getIntExtra("productid", 1);
        num = intentData.getIntExtra("num", 1);
        price = intentData.getDoubleExtra("price", 1);

        //显示个人信息
        String name = UserUtil.getUserName();
        String password = UserUtil.getUserPassword();
        String version = UserUtil.getUserVersion();
        String sign = UserUtil.getBaseSign();
        // The request is asynchronous. The inputs stay empty until the presenter calls
        // startGetUser, and they stay empty if it never does.
        mPersenter.getGetUserAttribute(name, password, version, sign);

    }

    @OnClick(R.id.buy_location_button)
    public void setBuyLocationButton() {
        Intent intent = new Intent(this, BuyAffirmActivity.class);
        locationName = buyLocationName.getText().toString();
        locationPhone = buyLocationPhonename.getText().toString();
        locationId = buyLocationId.getText().toString();
        locationLocation = buyLocationLocation.getText().toString();
        // The checks run in order: the phone must be exactly 11 characters, then it must match
        // isPhone, then the ID must be 15 or 18 characters long. The first failed check shows a
        // toast and nothing is started. For example, "13800000000" passes both phone checks, while
        // "23800000000" has 11 characters but fails the pattern. The ID is only checked for
        // length, and the name and address can be empty.
        if (locationPhone.length() == 11) {
            if (isPhone(locationPhone)) {
                if (locationId.length() == 15 || locationId.length() == 18) {
                    intent.putExtra("buytype", buytype);
                    intent.putExtra("locationName", locationName);
                    intent.putExtra("locationPhone", locationPhone);
                    intent.putExtra("locationId", locationId);
                    intent.putExtra("locationLocation", locationLocation);
                    intent.putExtra("productid", productid);
                    intent.putExtra("num", num);
                    intent.putExtra("price", price);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(this, "请填写15位或18位的身份证号");
                }
            } else {
                ToastUtil.showShort(this, "请输入正确的手机号码");
            }
        } else {
            ToastUtil.showShort(this, "请输入正确的手机号码");
        }

    }

    //验证手机号
    private boolean isPhone(String phone) {
        // matches() needs the whole string to fit the pattern: a 1 followed by exactly ten digits,
        // 11 characters in all. This already covers the separate length test done before it.
        String str = "1[0-9]{10}";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }

    @Override
    public void startGetUser(GetUserBean bean) {
        // Copies the profile values into the inputs. Both bean and bean.getData() must be
        // non-null.
        buyLocationId.setText(bean.getData().getIdcard());
        buyLocationLocation.setText(bean.getData().getAddress());
        buyLocationName.setText(bean.getData().getUsername());
        buyLocationPhonename.setText(bean.getData().getMobile());
    }

    @Override
    public void againGetUser(int againnum) {

    }
}
