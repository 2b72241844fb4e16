/*
 * Fills the device-id text view and result button of an AddDeviceResultListAdapter.ViewHolder from
 * the inflated row, throwing if either view is missing or has the wrong type. unbind nulls both
 * fields again.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class AddDeviceResultListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddDeviceResultListAdapter.ViewHolder target;

  @UiThread
  public AddDeviceResultListAdapter$ViewHolder_ViewBinding(AddDeviceResultListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.btn_result, "field 'result'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceResultListAdapter.ViewHolder target = this.target;
    // Throwing on a cleared target means unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guid = null;
    target.result = null;
  }
}
