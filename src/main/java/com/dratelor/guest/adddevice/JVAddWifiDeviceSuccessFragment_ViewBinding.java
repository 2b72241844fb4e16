/*
 * Links JVAddWifiDeviceSuccessFragment's mGuid to tv_guid and sends debounced clicks on btn_result
 * to its doClick. unbind clears the field and the listener and throws if it is called a second
 * time.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVAddWifiDeviceSuccessFragment_ViewBinding implements Unbinder {
    private JVAddWifiDeviceSuccessFragment target;

    /**
     * Holds btn_result so that its listener can be removed in unbind.
     */
    private View view2131493040;

    @UiThread
    public JVAddWifiDeviceSuccessFragment_ViewBinding(final JVAddWifiDeviceSuccessFragment target, View source) {
        this.target = target;

        View view;
        target.mGuid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'mGuid'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_result, "method 'doClick'");
        view2131493040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JVAddWifiDeviceSuccessFragment target = this.target;
        // The target is cleared first, so a repeated unbind fails here instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuid = null;

        view2131493040.setOnClickListener(null);
        view2131493040 = null;
    }
}
