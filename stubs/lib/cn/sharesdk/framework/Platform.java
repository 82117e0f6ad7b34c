// Stand-in for ShareSDK's Platform, which is not served here: a share target of a share service
// that shares nothing. share() sends nothing and reports the failure to the listener, if one is set.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        if (mListener != null) {
            mListener.onError(this, ACTION_SHARE, new Throwable("no share service here: " + mName));
        }
    }

    public static class ShareParams {
        private String mTitle;
        private String mText;
        private String mImagePath;
        private Bitmap mImageData;
        private String mUrl;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setText(String text) {
            mText = text;
        }

        public void setImagePath(String imagePath) {
            mImagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            mImageData = imageData;
        }

        public void setUrl(String url) {
            mUrl = url;
        }
    }
}
