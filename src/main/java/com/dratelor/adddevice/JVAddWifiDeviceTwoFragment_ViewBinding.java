/*
 * Connects the fragment's four @BindView fields and its Next button to the views of an inflated
 * layout, and undoes those links in unbind. Clicks on btn_next are forwarded to target.doClick.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVAddWifiDeviceTwoFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceTwoFragment target;

  private View btnNextView;

  @UiThread
  public JVAddWifiDeviceTwoFragment_ViewBinding(final JVAddWifiDeviceTwoFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.m5GNotSupport = Utils.findRequiredViewAsType(source, R.id.tv_noSupport, "field 'm5GNotSupport'", TextView.class);
    target.mEditTextSSID = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'mEditTextSSID'", EditText.class);
    target.mSSIDFrequency = Utils.findRequiredViewAsType(source, R.id.tv_ssid_frequency, "field 'mSSIDFrequency'", TextView.class);
    target.mEditTextWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_ssid_pwd, "field 'mEditTextWifiPwd'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_next, "method 'doClick'");
    // Keeps the button so that unbind can remove its listener later.
    btnNextView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap posts one
    // event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JVAddWifiDeviceTwoFragment target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m5GNotSupport = null;
    target.mEditTextSSID = null;
    target.mSSIDFrequency = null;
    target.mEditTextWifiPwd = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
