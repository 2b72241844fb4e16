package com.dratelor.play.modularization;

import com.spinytech.macore.MaProvider;

/**
 * The "play" provider: the router actions through which the other modules open this module's
 * screens and pass it their settings.
 */
public class PlayProvider extends MaProvider {

    @Override
    protected void registerActions() {
        // Other modules reach these actions by these exact names, so renaming one cuts off callers
        // that still use the old string.
        registerAction("settings", new PlaySettingsAction());
        registerAction("startPlay", new StartPlayAction());
        registerAction("startRemotePlay", new StartRemotePlayAction());
        registerAction("startDevSetting", new StartDevSettingAction());
        registerAction("startDevSettingVersion", new StartDevSettingVersionAction());
        registerAction("connect", new ConnectDeviceAction());
    }
}
