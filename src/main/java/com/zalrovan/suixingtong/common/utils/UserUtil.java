/*
 * Builds request signatures from the saved account, the app version and a fixed key. Each value is
 * read fresh on every call, so a sign reflects whatever is stored at that moment.
 */
package com.zalrovan.suixingtong.common.utils;

import android.content.pm.PackageManager;

import com.zalrovan.suixingtong.common.support.TravelApplication;

/**
 * 已保存账号的用户名、密码（MD5），应用版本，以及请求用的签名。
 * 签名 = MD5(用户名 + 密码 + 版本 [+ 价格] + key)。
 */
public class UserUtil {

    private static final String USER_KEY = "YOUR_SIGN_KEY";

    public static String getUserName() {
        // Missing entries read as an empty string, so a sign is still produced before login.
        return SharePreUtil.getPrefString(TravelApplication.getInstance(), "phonenumber", "");
    }

    public static String getUserPassword() {
        return SharePreUtil.getPrefString(TravelApplication.getInstance(), "password", "");
    }

    public static String getUserVersion() {
        TravelApplication app = TravelApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string, which then simply drops out of the signed text.
            return "";
        }
    }

    public static String getUserKey() {
        return USER_KEY;
    }

    public static String getBaseSign() {
        // Pieces are concatenated without separators, for example name "a", password "b", version
        // "1.0" give MD5 of "ab1.0" followed by the key.
        return MD5Util.encrypt(getUserName() + getUserPassword() + getUserVersion() + USER_KEY);
    }

    //价格签名，价格由调用方先存入 "price"
    public static String getPriceSign() {
        String price = SharePreUtil.getPrefString(TravelApplication.getInstance(), "price", "");
        return MD5Util.encrypt(getUserName() + getUserPassword() + getUserVersion() + price + USER_KEY);
    }

    //验证码签名，此时还没有密码
    public static String getSMSSign() {
        // Leaves out the password slot, so the hashed text is name + version + key.
        return MD5Util.encrypt(getUserName() + getUserVersion() + USER_KEY);
    }
}
