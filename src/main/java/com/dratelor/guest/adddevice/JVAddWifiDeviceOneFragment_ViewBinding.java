/*
 * Links JVAddWifiDeviceOneFragment's mTips1 to tv_tip_1 and sends debounced clicks on btn_next to
 * its doClick. unbind clears the field and the listener and throws if it is called a second time.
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

public class JVAddWifiDeviceOneFragment_ViewBinding implements Unbinder {
    private JVAddWifiDeviceOneFragment target;

    /**
     * Holds btn_next so that its listener can be removed in unbind.
     */
    private View view2131493031;

    @UiThread
    public JVAddWifiDeviceOneFragment_ViewBinding(final JVAddWifiDeviceOneFragment target, View source) {
        this.target = target;

        View view;
        target.mTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTips1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'doClick'");
        view2131493031 = view;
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
        JVAddWifiDeviceOneFragment target = this.target;
        // The target is cleared first, so a repeated unbind fails here instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTips1 = null;

        view2131493031.setOnClickListener(null);
        view2131493031 = null;
    }
}
