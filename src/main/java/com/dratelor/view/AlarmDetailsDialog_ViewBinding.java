/*
 * Connects the detail dialog's fields and click handlers to the views in its layout, and undoes
 * that in unbind(). Each view is looked up by id under a root view, cast to the field's type and
 * stored on the dialog. The look button gets one listener that calls doOnclick and then doOnClick,
 * and the cancel button calls only doOnclick. unbind() nulls the view fields and detaches both
 * listeners, and a second call throws.
 */
package com.dratelor.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.customer.R;

public class AlarmDetailsDialog_ViewBinding implements Unbinder {
    private AlarmDetailsDialog target;

    /**
     * Held only so unbind can remove the listeners: view2131493025 is the cancel button and
     * view2131493038 the look button.
     */
    private View view2131493025;
    private View view2131493038;

    @UiThread
    public AlarmDetailsDialog_ViewBinding(AlarmDetailsDialog target) {
        // Uses the dialog window's decor view as the search root, so setContentView must already
        // have run, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmDetailsDialog_ViewBinding(final AlarmDetailsDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type; the quoted text names the
        // field in that error.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_alarm_img, "field 'mImage'", SimpleDraweeView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'mTime'", TextView.class);
        target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.mProgressLook = Utils.findRequiredView(source, R.id.progress_look, "field 'mProgressLook'");
        view = Utils.findRequiredView(source, R.id.btn_look, "field 'mLookBtn', method 'doOnclick', and method 'doOnClick'");
        target.mLookBtn = Utils.castView(view, R.id.btn_look, "field 'mLookBtn'", Button.class);
        view2131493038 = view;
        // The debouncing listener ignores a rapid second click. The order inside means doOnclick
        // runs before doOnClick opens playback and dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doOnclick(p0);
                target.doOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'doOnclick'");
        view2131493025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doOnclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmDetailsDialog target = this.target;
        // Binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mTime = null;
        target.mProgress = null;
        target.mProgressLook = null;
        target.mLookBtn = null;

        view2131493038.setOnClickListener(null);
        view2131493038 = null;
        view2131493025.setOnClickListener(null);
        view2131493025 = null;
    }
}
