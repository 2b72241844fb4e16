/*
 * Stand-in for ShareSDK (cn.sharesdk, MobSDK's own repository), which no registry serves: the
 * name of the QQ platform, passed to ShareSDK.getPlatform.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
