/*
 * Stand-in for ShareSDK (cn.sharesdk, MobSDK's own repository), which no registry serves: the
 * name of the SinaWeibo platform, passed to ShareSDK.getPlatform.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
