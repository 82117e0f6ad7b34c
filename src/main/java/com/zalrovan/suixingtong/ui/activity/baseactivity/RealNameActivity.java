/*
 * Collects a real-name verification, in which the user types a name and ID number and picks a
 * front and a back photo of the ID card from the gallery. Each picked image is read fully into
 * memory and kept as a multipart part, one per side, while the matching ImageView shows its URI.
 * The submit button sends both parts, the typed fields, the stored user id and UserUtil's
 * credentials through mPersenter. The presenter answers through the View callbacks at the end: a
 * success toasts and closes the screen, while a failure or no network only toasts.
 */
package com.zalrovan.suixingtong.ui.activity.baseactivity;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.BaseActivity;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;
import com.zalrovan.suixingtong.common.utils.UserUtil;
import com.zalrovan.suixingtong.model.bean.RealNameBean;
import com.zalrovan.suixingtong.presenter.contract.RealNameContract;
import com.zalrovan.suixingtong.presenter.presenter.RealNamePresenter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * @描述： 实名认证界面：姓名、身份证号和身份证正反面照片.
 */
public class RealNameActivity extends BaseActivity<RealNamePresenter> implements RealNameContract.View {

    @BindView(R.id.common_text)
    TextView commonText;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.realname_name)
    AppCompatEditText realnameName;
    @BindView(R.id.realname_idcard)
    AppCompatEditText realnameIdcard;
    @BindView(R.id.realname_photo1)
    ImageView realnamePhoto1;
    @BindView(R.id.realname_photo2)
    ImageView realnamePhoto2;
    @BindView(R.id.realname_button)
    Button realnameButton;

    //身份证正面、反面
    private MultipartBody.Part zmzPart;
    /**
     * Both parts stay null until their photo has been read successfully, and a later pick of the
     * same side replaces the part.
     */
    private MultipartBody.Part fmzPart;

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_realname;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_realname);
    }

    @OnClick(R.id.realname_photo1)
    public void setRealnamePhoto1() {
        // Request code 1 marks the front side and 2 the back, and onActivityResult tells the two
        // picks apart only by this code.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @OnClick(R.id.realname_photo2)
    public void setRealnamePhoto2() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    //选中的照片显示出来，并做成上传的文件
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no content URI, leaves the earlier photo and part
        // of that side unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // The whole image is read into a byte array now, so the part can be sent later without
            // reopening the content URI.
            byte[] bytes = Okio.buffer(Okio.source(getContentResolver().openInputStream(data.getData()))).readByteArray();
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), bytes);
            // Any request code other than 1 or 2 builds a body but stores nothing.
            if (requestCode == 1) {
                zmzPart = MultipartBody.Part.createFormData("zmz", "zmz.jpg", body);
                realnamePhoto1.setImageURI(data.getData());
            } else if (requestCode == 2) {
                fmzPart = MultipartBody.Part.createFormData("fmz", "fmz.jpg", body);
                realnamePhoto2.setImageURI(data.getData());
            }
        } catch (Exception e) {
            // Any failure to open or read the image lands here before a field is assigned, so the
            // side keeps its earlier part, if it had one.
            ToastUtil.showShort(this, "读取照片失败");
        }
    }

    @OnClick(R.id.realname_button)
    public void setRealnameButton() {
        // Submitting needs both sides; the typed name and ID number are sent as they are.
        if (zmzPart == null || fmzPart == null) {
            ToastUtil.showShort(this, "请选择身份证正反面照片");
            return;
        }
        // The user id comes from shared preferences and is an empty string if none was stored.
        String keyuserid = SharePreUtil.getPrefString(TravelApplication.getInstance(), "keyuserid", "");
        // The presenter takes the ID number before the name, so swapping these arguments would
        // send each field under the other's place.
        mPersenter.getCertificationAttribute(UserUtil.getUserName(), UserUtil.getUserPassword(),
                UserUtil.getUserVersion(), UserUtil.getBaseSign(), keyuserid,
                realnameIdcard.getText().toString(), realnameName.getText().toString(), zmzPart, fmzPart);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // The back arrow finishes the screen, but the item still goes on to the superclass
        // handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void startCertification(RealNameBean bean) {
        ToastUtil.showShort(this, "实名认证已提交");
        // Only success closes the screen; againCertification keeps it open with both parts held,
        // so the user can submit again.
        finish();
    }

    @Override
    public void againCertification(int code) {
        ToastUtil.showShort(this, "实名认证失败");
    }

    @Override
    public void noNetWork() {
        ToastUtil.showShort(this, "抱歉，当前无网络。");
    }
}
