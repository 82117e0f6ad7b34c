/*
 * Shows the user's invite code as text and as a QR image, and opens a share panel that can send
 * both or copy the code. initView reads the code from preferences and renders it once into
 * erweimaBitmap. The share callback and the copy entry both reuse that bitmap and erweima, so they
 * see whatever initView stored. The toolbar's up arrow finishes the screen.
 */
package com.zalrovan.suixingtong.ui.activity.supportactivity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalrovan.suixingtong.R;
import com.zalrovan.suixingtong.common.base.SupportActivity;
import com.zalrovan.suixingtong.common.classic.CustomerLogo;
import com.zalrovan.suixingtong.common.classic.OnekeyShareThemeImpl;
import com.zalrovan.suixingtong.common.classic.ShareContentCustomizeCallback;
import com.zalrovan.suixingtong.common.support.TravelApplication;
import com.zalrovan.suixingtong.common.utils.SharePreUtil;
import com.zalrovan.suixingtong.common.utils.ToastUtil;

/**
 * 邀请码界面：邀请码的文字和二维码，可分享
 */
public class ErWeiMaActivity extends SupportActivity {
    /**
     * The toolbar and title fields are bound to the ids erweima and erweima_text, not the common_*
     * ids the other screens use, so this layout must define those ids.
     */
    @BindView(R.id.erweima)
    Toolbar commonToolbar;
    @BindView(R.id.erweima_image)
    ImageView erweimaImage;
    @BindView(R.id.erweima_code)
    TextView erweimaCode;
    @BindView(R.id.erweima_text)
    TextView commonText;
    @BindView(R.id.share_button)
    TextView shareButton;

    private String erweima;
    /**
     * Null when encoding failed; the image view, the shared image data and the copy logo then all
     * receive null.
     */
    private Bitmap erweimaBitmap;

    @Override
    protected int getLayout() {
        return R.layout.activity_erweima;
    }

    @Override
    protected void initView() {
        setSupportActionBar(commonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.icon_iv_back);
        commonText.setText(R.string.title_erweima);
        // The code comes from the application-wide preferences under erweima. 400 is the requested
        // side of the square image in pixels, while the bitmap takes the matrix's own width and
        // height.
        erweima = SharePreUtil.getPrefString(TravelApplication.getInstance(), "erweima", "");
        erweimaCode.setText(erweima);
        erweimaBitmap = createQRCode(erweima, 400);
        erweimaImage.setImageBitmap(erweimaBitmap);
    }

    //生成二维码图片，内容为空时返回null
    private Bitmap createQRCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // The buffer is row-major: pixel (x, y) sits at y * width + x. For example, with width
            // 400, pixel (3, 2) is index 803, which is the layout setPixels reads with stride
            // width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    //打开分享面板
    @OnClick(R.id.share_button)
    public void setShareButton() {
        OnekeyShareThemeImpl impl = new OnekeyShareThemeImpl();
        // The callback runs when a platform is picked and fills title, text and image from the
        // fields set in initView.
        impl.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                paramsToShare.setTitle(getString(R.string.title_erweima));
                paramsToShare.setText(erweima);
                paramsToShare.setImageData(erweimaBitmap);
            }
        });
        // An extra entry in the share panel, with the QR image as its icon, that copies the code
        // to the clipboard instead of sharing it.
        CustomerLogo copyLogo = new CustomerLogo();
        copyLogo.logo = erweimaBitmap;
        copyLogo.label = getString(R.string.erweima_copy);
        copyLogo.listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is android.content.ClipboardManager, whose setText takes the plain code
                // string.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(erweima);
                ToastUtil.showShort(ErWeiMaActivity.this, "复制成功");
            }
        };
        impl.addCustomerLogo(copyLogo);
        impl.show(this);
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
}
