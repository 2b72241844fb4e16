/*
 * Attaches a JVAddWifiDeviceSuccessFragment to its layout: tv_guid becomes mGuid, and debounced
 * clicks on btn_result go to the fragment's doClick. unbind nulls mGuid, detaches the listener and
 * rejects a repeat call.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVAddWifiDeviceSuccessFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceSuccessFragment target;

  private View btnResultView;

  @UiThread
  public JVAddWifiDeviceSuccessFragment_ViewBinding(final JVAddWifiDeviceSuccessFragment target,
      View source) {
    this.target = target;

    // Throws with a message naming mGuid if tv_guid is missing or is not a TextView.
    target.mGuid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'mGuid'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_result, "method 'doClick'");
    btnResultView = view;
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
    // Copying target to a local before nulling the field lets the rest of unbind clear the
    // fragment's views, while any later call sees null and throws.
    JVAddWifiDeviceSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuid = null;

    btnResultView.setOnClickListener(null);
    btnResultView = null;
  }
}
