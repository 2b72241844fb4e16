package com.dratelor.ap;

import android.content.Context;

import com.dratelor.base.BaseFragment;

/**
 * Base of the AP connection steps. While a step is shown it is the host's selected fragment
 * (BackHandledInterface), so the host hands the back key to its onBackPressed first. Callbacks of
 * the play library reach onNotify, and messages sent through mHandler reach onHandler on the main
 * thread (both from BaseFragment).
 */
public abstract class BackHandledFragment extends BaseFragment {

    protected BackHandledInterface mBackHandledInterface;

    /**
     * Called by the host when back is pressed while this step is shown; the host may call it off
     * the main thread. Returns true when the step consumed the back key.
     */
    protected abstract boolean onBackPressed();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves this null, and the step never
        // registers for the back key.
        if (context instanceof BackHandledInterface) {
            mBackHandledInterface = (BackHandledInterface) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each step replaces the previous one, so the step that starts is the one shown; popping
        // back also restarts the step below.
        if (mBackHandledInterface != null) {
            mBackHandledInterface.setSelectedFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the step keeps no reference to its old host; onAttach sets it
        // again.
        mBackHandledInterface = null;
    }
}
