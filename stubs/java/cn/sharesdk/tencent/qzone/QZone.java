/*
 * Stand-in for ShareSDK (cn.sharesdk, MobSDK's own repository), which no registry serves: the
 * name of the QZone platform, passed to ShareSDK.getPlatform.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
