/*
 * Connects the first step's layout to its handlers. It forwards the "do not prompt" checkbox state
 * to doCheckedChange and sends debounced taps on the Wi-Fi settings button to doClick. unbind
 * removes both listeners.
 */
package com.dratelor.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVApConnOneFragment_ViewBinding implements Unbinder {
    private JVApConnOneFragment target;

    private View ckNotPromptView;
    private View btnJumpWifiView;

    @UiThread
    public JVApConnOneFragment_ViewBinding(JVApConnOneFragment target, View source) {
        this.target = target;

        View view;

        // Missing views throw at bind time, naming the handler that needed them.
        view = Utils.findRequiredView(source, R.id.ck_not_prompt, "method 'doCheckedChange'");
        ckNotPromptView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.doCheckedChange(p1);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_jump_wifi, "method 'doClick'");
        btnJumpWifiView = view;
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

        ((CompoundButton) ckNotPromptView).setOnCheckedChangeListener(null);
        ckNotPromptView = null;

        btnJumpWifiView.setOnClickListener(null);
        btnJumpWifiView = null;
    }
}
