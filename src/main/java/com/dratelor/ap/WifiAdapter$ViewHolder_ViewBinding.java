/*
 * Finds the name TextView of one WifiAdapter row by id and stores it in the holder. It fails if
 * the id is missing or the view is not a TextView. unbind clears the field and can run only once.
 */
package com.dratelor.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class WifiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WifiAdapter.ViewHolder target;

  @UiThread
  public WifiAdapter$ViewHolder_ViewBinding(WifiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
