/*
 * Stand-in for the ModularizationArchitecture router library (com.spinytech.macore), which no
 * registry serves: the cross-process router's registry of the connect service of each process.
 * Every route of this app is served inside its own process by LocalRouter.
 */
package com.spinytech.macore.router;

import java.util.HashMap;

public class WideRouter {
    private static final HashMap<String, Class<? extends LocalRouterConnectService>> sConnectServices =
            new HashMap<String, Class<? extends LocalRouterConnectService>>();

    public static void registerLocalRouter(String processName,
                                           Class<? extends LocalRouterConnectService> serviceClass) {
        synchronized (sConnectServices) {
            sConnectServices.put(processName, serviceClass);
        }
    }
}
