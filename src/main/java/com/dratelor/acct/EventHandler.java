package com.dratelor.acct;

/**
 * Callback the native account SDK holds from JAC_InitSDK until JAC_ReleaseSDK.
 */
public interface EventHandler {
    /**
     * Called whenever the SDK's account session data changes, so the caller can keep it and hand
     * it back to JAC_InitSDK on the next start.
     */
    void WriteCache(String data);
}
