/*
 * Stand-in for ShareSDK (cn.sharesdk, MobSDK's own repository), which no registry serves: the
 * listener told how a platform action (a share) ended.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
