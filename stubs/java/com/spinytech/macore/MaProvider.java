/*
 * Stand-in for the ModularizationArchitecture router library (com.spinytech.macore), which no
 * registry serves: a provider groups named actions; the router finds an action by its name.
 */
package com.spinytech.macore;

import java.util.HashMap;

public abstract class MaProvider {
    private final HashMap<String, MaAction> mActions = new HashMap<String, MaAction>();

    public MaProvider() {
        registerActions();
    }

    protected abstract void registerActions();

    protected void registerAction(String actionName, MaAction action) {
        synchronized (mActions) {
            mActions.put(actionName, action);
        }
    }

    /**
     * The action registered under this name, or null.
     */
    public MaAction findAction(String actionName) {
        synchronized (mActions) {
            return mActions.get(actionName);
        }
    }
}
