/*
 * Ties the camera to the preview surface: the camera opens when the surface exists, streams each
 * preview frame into decodeFrame, and is released when the surface is destroyed. The first frame
 * holding a readable QR code ends the activity with its text; any other frame is dropped.
 */
package com.zalrovan.suixingtong.common.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalrovan.suixingtong.R;

/**
 * 二维码扫描：解码相机的预览帧，结果以 resultCode 161 和 "qr_scan_result" 返回
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    //与TransferActivity的RESULT_OK相同
    private static final int RESULT_SCAN = 161;

    private Camera camera;
    /**
     * Taken once before the preview starts; frames keep this size because nothing changes it
     * later.
     */
    private int previewWidth;
    private int previewHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // 没有可用的相机时界面保持打开
            Log.i("capture", "" + e.getMessage());
            // Also frees a camera that opened but failed later in setup; with no camera it does
            // nothing.
            closeCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void closeCamera() {
        if (camera != null) {
            // Detaching the callback first keeps frames from arriving after release, and nulling
            // the field makes a second call a no-op.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        decodeFrame(data, previewWidth, previewHeight);
    }

    /**
     * 解码一帧 YUV 预览图像，找到二维码则返回结果并关闭界面，否则等待下一帧
     */
    public void decodeFrame(byte[] yuv, int width, int height) {
        // Frames can still arrive after finish() until the surface is destroyed, so this stops a
        // second result from being set.
        if (isFinishing()) {
            return;
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
            // A code that is located but fails its checksum or format check also throws
            // ReaderException and is skipped like an empty frame.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            Intent intent = new Intent();
            intent.putExtra("qr_scan_result", result.getText());
            setResult(RESULT_SCAN, intent);
            finish();
        } catch (ReaderException e) {
            // 本帧没有二维码
        }
    }
}
