/*
 * Process application logic whose onCreate only runs the base class setup and adds nothing.
 */
package com.dratelor.modularization;

import com.spinytech.macore.multiprocess.BaseApplicationLogic;

public class WebApplicationLogic extends BaseApplicationLogic {

    @Override
    public void onCreate() {
        super.onCreate();

    }

    public void initYouzanSDK() {
    }
}
