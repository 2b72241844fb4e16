/*
 * Attaches a JVAddWifiDeviceOneFragment to its layout by storing the tv_tip_1 label in mTips1 and
 * sending debounced btn_next clicks to the fragment's doClick. unbind clears the label, removes
 * the listener and throws if it is called a second time.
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

public class JVAddWifiDeviceOneFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceOneFragment target;

  private View btnNextView;

  @UiThread
  public JVAddWifiDeviceOneFragment_ViewBinding(final JVAddWifiDeviceOneFragment target,
      View source) {
    this.target = target;

    target.mTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTips1'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'doClick'");
    btnNextView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTips1 = null;

    // btnNextView is held only here, so the listener must be removed through it, or the button
    // would keep a reference to the old fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
