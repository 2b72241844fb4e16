/*
 * Binds three views of the device-list fragment by id from a root view and clears them again on
 * unbind; the fragment's fields are written directly, so they must stay reachable from this
 * package.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.person.view.DeviceListRecyclerView;

public class JVMyDeviceFragment_ViewBinding implements Unbinder {
    private JVMyDeviceFragment target;

    @UiThread
    public JVMyDeviceFragment_ViewBinding(JVMyDeviceFragment target, View source) {
        this.target = target;

        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", DeviceListRecyclerView.class);
        target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBarView'", TopBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JVMyDeviceFragment target = this.target;
        // unbind may run only once per binding; the target reference is dropped before the fields
        // are nulled, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrFrame = null;
        target.mRecyclerView = null;
        target.mTopBarView = null;
    }
}
