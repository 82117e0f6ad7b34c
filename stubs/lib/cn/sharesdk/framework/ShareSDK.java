// Stand-in for ShareSDK's entry point, which is not served here: a share service that shares
// nothing. It lists a fixed set of share targets, each a plain Platform.
package cn.sharesdk.framework;

public class ShareSDK {
    private static final String[] NAMES = {"Wechat", "WechatMoments", "QQ"};

    public static Platform[] getPlatformList() {
        Platform[] platforms = new Platform[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            platforms[i] = new Platform(NAMES[i]);
        }
        return platforms;
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
