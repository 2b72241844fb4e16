package com.dratelor.guest.modularization;

import android.content.Context;

import com.spinytech.macore.MaAction;
import com.spinytech.macore.MaActionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Router action "test" of the "guest" provider, asked by the secret menu's "call guest" entry:
 * answers at once with the request's values joined in key order, so data "1" = "Hello" and
 * "2" = " Guest" come back as "Hello Guest", which the caller shows as a toast.
 */
public class TestAction extends MaAction {

    @Override
    public boolean isAsync(Context context, HashMap<String, String> requestData) {
        return false;
    }

    @Override
    public MaActionResult invoke(Context context, HashMap<String, String> requestData) {
        StringBuilder reply = new StringBuilder();
        // A null request gives an empty reply, not an error.
        if (requestData != null) {
            List<String> keys = new ArrayList<String>(requestData.keySet());
            // Keys sort as strings, so the order is fixed but lexical: "10" comes before "2".
            Collections.sort(keys);
            for (String key : keys) {
                String value = requestData.get(key);
                // A null value is skipped; appending it would add the text "null".
                if (value != null) {
                    reply.append(value);
                }
            }
        }
        return new MaActionResult.Builder().code(0).msg("success").data(reply.toString()).build();
    }
}
