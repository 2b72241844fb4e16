/*
 * Stand-in for ShareSDK (cn.sharesdk, MobSDK's own repository), which no registry serves: the
 * platforms by name (Wechat, WechatMoments, QQ, QZone, SinaWeibo), one instance each. A platform
 * got with a Context can tell whether its app is installed.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final HashMap<String, Platform> sPlatforms = new HashMap<String, Platform>();

    public static Platform getPlatform(String name) {
        synchronized (sPlatforms) {
            Platform platform = sPlatforms.get(name);
            if (platform == null) {
                platform = new Platform(name, clientPackage(name));
                sPlatforms.put(name, platform);
            }
            return platform;
        }
    }

    public static Platform getPlatform(Context context, String name) {
        Platform platform = getPlatform(name);
        platform.setContext(context);
        return platform;
    }

    /** The package of the app each platform shares through. */
    private static String clientPackage(String name) {
        if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
            return "com.tencent.mm";
        }
        if (QQ.NAME.equals(name) || QZone.NAME.equals(name)) {
            return "com.tencent.mobileqq";
        }
        if (SinaWeibo.NAME.equals(name)) {
            return "com.sina.weibo";
        }
        return null;
    }
}
