package com.dratelor.guest.modularization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dratelor.guest.main.JVMainActivity;
import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.HashMap;

/**
 * Opens the guest module's main screen (guest.main.JVMainActivity). The login guide calls it, then
 * marks the guest login and finishes itself (the welcome screen too, in guest mode); the request
 * carries no data.
 */
public class StartAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> requestData) {
        // Only starts a screen, so it runs at once on the caller's thread, before the caller
        // finishes.
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> requestData) {
        Intent intent = new Intent(context, JVMainActivity.class);
        // SINGLE_TOP reuses the main screen when it is already on top instead of stacking a second
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Started from the application context there is no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The caller gets only code 0 and "success"; what happens on the opened screen is not
        // reported back.
        return new MaActionResult.Builder().code(0).msg("success").data("").build();
    }
}
