/*
 * Connects the two-step fragment's label, SSID, band and password fields to views in the inflated
 * layout, and routes next-button clicks to its doClick. unbind clears the fields and the listener
 * and may run only once. The button has no field in the fragment, so it is held here only to
 * remove its listener.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVAddWifiDeviceTwoFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceTwoFragment target;

  /**
   * Kept only so unbind can detach the next button's listener.
   */
  private View view2131493031;

  @UiThread
  public JVAddWifiDeviceTwoFragment_ViewBinding(final JVAddWifiDeviceTwoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type.
    target.m5GNotSupport = Utils.findRequiredViewAsType(source, R.id.tv_noSupport, "field 'm5GNotSupport'", TextView.class);
    target.mEditTextSSID = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'mEditTextSSID'", EditText.class);
    target.mSSIDFrequency = Utils.findRequiredViewAsType(source, R.id.tv_ssid_frequency, "field 'mSSIDFrequency'", TextView.class);
    target.mEditTextWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_ssid_pwd, "field 'mEditTextWifiPwd'", EditText.class);
    // Looked up without a field in the fragment; the fragment sees the button only through
    // doClick.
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
    JVAddWifiDeviceTwoFragment target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m5GNotSupport = null;
    target.mEditTextSSID = null;
    target.mSSIDFrequency = null;
    target.mEditTextWifiPwd = null;

    // Detaches the debounced listener so the button no longer reaches the fragment.
    view2131493031.setOnClickListener(null);
    view2131493031 = null;
  }
}
