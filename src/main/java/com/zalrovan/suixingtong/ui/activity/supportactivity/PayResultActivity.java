/*
 * Shows the outcome of a payment, chosen by the integer extra PAYRESULT, with a matching image and
 * text. The user leaves by the bottom button or the up arrow, and both of these only finish the
 * screen.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.SupportActivity;

/**
 * 支付结果界面：PAYRESULT 1 成功，2 失败，3 取消，4 余额不足
 */
public class PayResultActivity extends SupportActivity {
    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.payresult_image)
    ImageView payresultImage;
    @BindView(R.id.payresult_text)
    TextView payresultText;
    @BindView(R.id.paysult_button)
    Button paysultButton;

    @Override
    protected int getLayout() {
        return R.layout.activity_payresult;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_payresult);
        // The default for a missing extra is 2, which matches no case and falls to default. So an
        // intent without PAYRESULT, or any value other than 1, 3 or 4, shows the failure image and
        // text. For example, 4 shows the no-balance icon and 7 shows failure.
        switch (getIntent().getIntExtra("PAYRESULT", 2)) {
            case 1:
                payresultImage.setImageResource(R.mipmap.icon_pay_success);
                payresultText.setText(R.string.pay_success);
                break;
            case 3:
                payresultImage.setImageResource(R.mipmap.icon_pay_cancel);
                payresultText.setText(R.string.pay_cancel);
                break;
            case 4:
                payresultImage.setImageResource(R.mipmap.icon_pay_nobalance);
                payresultText.setText(R.string.pay_nobalance);
                break;
            default:
                payresultImage.setImageResource(R.mipmap.icon_pay_failure);
                payresultText.setText(R.string.pay_failure);
                break;
        }
    }

    /**
     * The button does nothing but finish this activity.
     */
    @OnClick(R.id.paysult_button)
    public void setPaysultButton() {
        finish();
    }

    /**
     * Home finishes the screen, yet the call still falls through to the superclass, whose result
     * is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
