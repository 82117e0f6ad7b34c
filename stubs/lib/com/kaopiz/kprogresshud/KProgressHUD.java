// Stand-in for the KProgressHUD library, which is not served here: a plain android.app.Dialog
// holding a ProgressBar and a label, really shown by show() and closed by dismiss().
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /**
     * Only the spinning style exists in this stub, unlike KProgressHUD, whose Style also offers
     * the determinate pie, annular and bar styles.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private Dialog mDialog;
    private ProgressBar mProgressBar;
    private TextView mLabel;

    private KProgressHUD(Context context) {
        mDialog = new Dialog(context);
        mDialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mProgressBar = new ProgressBar(context);
        mLabel = new TextView(context);
        mLabel.setVisibility(View.GONE);
        layout.addView(mProgressBar);
        layout.addView(mLabel);
        mDialog.setContentView(layout);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        mProgressBar.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        mProgressBar.setMax(maxProgress);
        return this;
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public KProgressHUD setLabel(String label) {
        mLabel.setText(label);
        mLabel.setVisibility(label != null ? View.VISIBLE : View.GONE);
        return this;
    }

    public KProgressHUD show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
