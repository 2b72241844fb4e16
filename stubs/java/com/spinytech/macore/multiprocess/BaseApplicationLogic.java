/*
 * Stand-in for the ModularizationArchitecture router library (com.spinytech.macore), which no
 * registry serves: the base of a module's application logic. MaApplication creates each logic
 * registered for the current process, hands it the application and calls onCreate.
 */
package com.spinytech.macore.multiprocess;

import com.spinytech.macore.MaApplication;

public class BaseApplicationLogic {
    protected MaApplication mApplication;

    public BaseApplicationLogic() {
    }

    public void setApplication(MaApplication application) {
        mApplication = application;
    }

    public void onCreate() {
    }
}
