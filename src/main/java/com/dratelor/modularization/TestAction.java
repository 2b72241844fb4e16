package com.dratelor.modularization;

import android.content.Context;

import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Router action "test" of the "app" provider, called by the guest module's test screen: answers
 * at once with the request's values joined in key order, so data "1" = "Hello" and "2" =
 * " Customer" come back as "Hello Customer".
 */
public class TestAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> requestData) {
        // Synchronous: the result below is returned straight from invoke.
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> requestData) {
        StringBuilder reply = new StringBuilder();
        if (requestData != null) {
            List<String> keys = new ArrayList<String>(requestData.keySet());
            // HashMap order is unspecified, so the keys are sorted to give a stable reply. Sorting
            // is by string, so key "10" comes before "2".
            Collections.sort(keys);
            for (String key : keys) {
                String value = requestData.get(key);
                // Null values are skipped. A null or empty request still gets code 0 with an empty
                // reply.
                if (value != null) {
                    reply.append(value);
                }
            }
        }
        return new MaActionResult.Builder().code(0).msg("success").data(reply.toString()).build();
    }
}
