package com.dratelor.play2.modularization;

import com.spinytech.macore.MaProvider;

/**
 * Router provider "play2": the Oct play module's actions, called by the host as play2/&lt;action&gt;.
 */
public class PlayProvider extends MaProvider {

    /**
     * The action names are the part after "play2/" in a router call. Callers address them by these
     * exact strings, so renaming one breaks them.
     */
    @Override
    protected void registerActions() {
        // 播放模块配置（宿主模块名、抓图/录像路径等）
        registerAction("settings", new PlaySettingsAction());
        // 实时视频
        registerAction("startPlay", new StartPlayAction());
        // 远程回放
        registerAction("startRemotePlay", new StartRemotePlayAction());
        // 设备设置
        registerAction("startDevSetting", new StartDevSettingAction());
        // 设备版本信息
        registerAction("startDevSettingVersion", new StartDevSettingVersionAction());
        // 连接设备
        registerAction("connect", new ConnectDeviceAction());
    }
}
