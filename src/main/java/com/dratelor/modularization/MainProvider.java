package com.dratelor.modularization;

import com.spinytech.macore.MaProvider;

/**
 * Router provider "app" of the main module: "settings" (account and device operations for the
 * play and guest modules), "devices" (the device list as DeviceBridge JSON) and "test" (the guest
 * module's router test screen).
 */
public class MainProvider extends MaProvider {

    /**
     * Each name is an action key under this provider; a caller must send exactly the same string
     * to reach that action.
     */
    @Override
    protected void registerActions() {
        registerAction("settings", new SettingAction());
        registerAction("devices", new DevicesAction());
        registerAction("test", new TestAction());
    }
}
