package com.dratelor.guest.modularization;

import com.spinytech.macore.MaProvider;

/**
 * Router provider "guest" of the guest module: "settings" (device operations asked by the play
 * module), "devices" (the local device list as JSON), "start" (opens the guest module from the
 * login guide) and "test" (the secret menu's router test).
 */
public class GuestProvider extends MaProvider {

    @Override
    protected void registerActions() {
        // The names are the action keys callers send to the "guest" provider; renaming one leaves
        // its callers without a match.
        registerAction("settings", new SettingAction());
        registerAction("devices", new DevicesAction());
        registerAction("start", new StartAction());
        registerAction("test", new TestAction());
    }
}
