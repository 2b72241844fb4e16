/*
 * Wires the view-video button of the final step to its doClick handler with a debounced click
 * listener, and undoes that wiring on unbind.
 */
package com.dratelor.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVApConnFourFragment_ViewBinding implements Unbinder {
    private JVApConnFourFragment target;

    private View btnLookVideoView;

    @UiThread
    public JVApConnFourFragment_ViewBinding(JVApConnFourFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks btn_look_video, naming the handler that needed it.
        view = Utils.findRequiredView(source, R.id.btn_look_video, "method 'doClick'");
        btnLookVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind fails fast instead of clearing listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnLookVideoView.setOnClickListener(null);
        btnLookVideoView = null;
    }
}
