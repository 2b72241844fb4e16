/*
 * Stand-in for the ModularizationArchitecture router library (com.spinytech.macore), which no
 * registry serves: the answer of LocalRouter.route. A synchronous action's answer is there at
 * once; for an asynchronous one every getter waits until the action has finished, and rethrows
 * what the action threw.
 */
package com.spinytech.macore.router;

import com.spinytech.macore.MaActionResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class RouterResponse {
    private final Future<MaActionResult> mFuture;
    private volatile MaActionResult mResult;

    RouterResponse(MaActionResult result) {
        mFuture = null;
        mResult = result != null ? result : noResult();
    }

    RouterResponse(Future<MaActionResult> future) {
        mFuture = future;
    }

    public int getCode() throws Exception {
        return result().getCode();
    }

    public String getMessage() throws Exception {
        return result().getMsg();
    }

    public String getData() throws Exception {
        return result().getData();
    }

    public Object getObject() throws Exception {
        return result().getObject();
    }

    private MaActionResult result() throws Exception {
        MaActionResult result = mResult;
        if (result == null) {
            try {
                result = mFuture.get();
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Exception) {
                    throw (Exception) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw e;
            }
            if (result == null) {
                result = noResult();
            }
            mResult = result;
        }
        return result;
    }

    private static MaActionResult noResult() {
        return new MaActionResult.Builder().code(LocalRouter.CODE_ERROR)
                .msg("The action returned no result").build();
    }
}
