/*
 * Stand-in for the ModularizationArchitecture router library (com.spinytech.macore), which no
 * registry serves: one action of a provider. The router runs invoke on the caller's thread when
 * isAsync is false and on a worker thread when it is true.
 */
package com.spinytech.macore;

import android.content.Context;

import java.util.HashMap;

public abstract class MaAction {

    public abstract boolean isAsync(Context context, HashMap<String, String> requestData);

    public abstract MaActionResult invoke(Context context, HashMap<String, String> requestData);
}
