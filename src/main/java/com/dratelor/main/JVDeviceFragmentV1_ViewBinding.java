package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.DeviceListRecyclerView;

public class JVDeviceFragmentV1_ViewBinding implements Unbinder {
  private JVDeviceFragmentV1 target;

  @UiThread
  public JVDeviceFragmentV1_ViewBinding(JVDeviceFragmentV1 target, View source) {
    this.target = target;

    // V1's layout names its list rv_list, not rv_device_list as in V0 and V2. A wrong or
    // wrong-typed view throws at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", DeviceListRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JVDeviceFragmentV1 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment stops holding the list view once its view is torn down.
    target.mRecyclerView = null;
  }
}
