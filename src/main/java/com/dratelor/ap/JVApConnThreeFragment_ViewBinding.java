/*
 * Binds the third step's form to its fragment. It assigns the guid, Wi-Fi name, dropdown, Wi-Fi
 * password, new id, new password and warning views directly into the fragment's fields. The Wi-Fi
 * name field, the dropdown icon and the switch-network button all route debounced taps to one
 * doClick handler, which tells them apart by view id. unbind nulls every field and listener so the
 * fragment holds no views after its layout is gone.
 */
package com.dratelor.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.EyeEditText;

public class JVApConnThreeFragment_ViewBinding implements Unbinder {
    private JVApConnThreeFragment target;

    private View etWifiView;
    private View ivDropdownView;
    private View btnSwitchNetView;

    @UiThread
    public JVApConnThreeFragment_ViewBinding(JVApConnThreeFragment target, View source) {
        this.target = target;

        View view;

        // Looks up and type-checks the view in one call, throwing if it is missing or of another
        // type.
        target.mGuidEtxt = Utils.findRequiredViewAsType(source, R.id.et_guid, "field 'mGuidEtxt'", EditText.class);

        // The Wi-Fi name field is both stored as a field and made clickable, so this lookup names
        // both uses in its error text.
        view = Utils.findRequiredView(source, R.id.et_wifi, "field 'mWifiEtxt' and method 'doClick'");
        // Cast after lookup so the same view can be kept for the listener below.
        target.mWifiEtxt = Utils.castView(view, R.id.et_wifi, "field 'mWifiEtxt'", EditText.class);
        etWifiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_dropdown, "field 'mDropDown' and method 'doClick'");
        target.mDropDown = Utils.castView(view, R.id.iv_dropdown, "field 'mDropDown'", ImageView.class);
        ivDropdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });

        // Both password fields are EyeEditText, so the layout must use that type here or the cast
        // check throws.
        target.mWifiPwdEtxt = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'mWifiPwdEtxt'", EyeEditText.class);
        target.mNewIdEtxt = Utils.findRequiredViewAsType(source, R.id.et_new_id, "field 'mNewIdEtxt'", EditText.class);
        target.mNewPwdEtxt = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mNewPwdEtxt'", EyeEditText.class);
        target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);

        // Only the click is bound for this button; the fragment gets no field for it.
        view = Utils.findRequiredView(source, R.id.btn_switch_net, "method 'doClick'");
        btnSwitchNetView = view;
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
        // The target is copied to a local before the field is cleared, so the fragment's view
        // fields can still be reset below.
        JVApConnThreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field means later use of these views in the fragment sees null, not stale
        // views.
        target.mGuidEtxt = null;
        target.mWifiEtxt = null;
        target.mDropDown = null;
        target.mWifiPwdEtxt = null;
        target.mNewIdEtxt = null;
        target.mNewPwdEtxt = null;
        target.mWarn = null;

        // Listeners are removed so the detached views no longer hold the fragment through the
        // click callbacks.
        etWifiView.setOnClickListener(null);
        etWifiView = null;

        ivDropdownView.setOnClickListener(null);
        ivDropdownView = null;

        btnSwitchNetView.setOnClickListener(null);
        btnSwitchNetView = null;
    }
}
