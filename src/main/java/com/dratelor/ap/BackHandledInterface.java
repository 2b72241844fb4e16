package com.dratelor.ap;

/**
 * Implemented by an activity whose step fragments handle the back key themselves: each
 * BackHandledFragment reports itself here when it is shown, and the activity asks that fragment
 * first on back.
 */
public interface BackHandledInterface {

    /**
     * Each step calls this from onStart; the last call wins.
     */
    void setSelectedFragment(BackHandledFragment selectedFragment);
}
