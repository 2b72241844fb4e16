/*
 * Connects the activity's annotated view fields to its layout. The constructor looks up each
 * required view by ID in the given root, by default the window's decor view, and assigns it to the
 * matching field. unbind clears every field and the target, and a second call fails.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVAddLineDeviceAcitivity_ViewBinding implements Unbinder {
    private JVAddLineDeviceAcitivity target;

    @UiThread
    public JVAddLineDeviceAcitivity_ViewBinding(JVAddLineDeviceAcitivity target) {
        // With no root given, views are searched from the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JVAddLineDeviceAcitivity_ViewBinding(JVAddLineDeviceAcitivity target, View source) {
        this.target = target;

        target.numEdit = Utils.findRequiredViewAsType(source, R.id.yst_num_edit, "field 'numEdit'", EditText.class);
        target.nicknameEdit = Utils.findRequiredViewAsType(source, R.id.yst_nickname_edit, "field 'nicknameEdit'", EditText.class);
        target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.yst_username_edit, "field 'usernameEdit'", EditText.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.yst_password_edit, "field 'pwdEdit'", EditText.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_device_btn, "field 'addBtn'", Button.class);
        target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JVAddLineDeviceAcitivity target = this.target;
        // A null target means unbind already ran; it is reported instead of silently nulling the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.numEdit = null;
        target.nicknameEdit = null;
        target.usernameEdit = null;
        target.pwdEdit = null;
        target.addBtn = null;
        target.mWarn = null;

    }
}
