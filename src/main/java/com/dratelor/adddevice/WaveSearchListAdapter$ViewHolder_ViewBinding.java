/*
 * Links the guid text and the add frame of one search-result row to its ViewHolder fields. Unbind
 * sets both fields to null, and a second unbind throws IllegalStateException.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class WaveSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaveSearchListAdapter.ViewHolder target;

  @UiThread
  public WaveSearchListAdapter$ViewHolder_ViewBinding(WaveSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_guid is missing or is not a TextView, and the error message names the field.
    target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.flyt_add, "field 'add'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaveSearchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guid = null;
    target.add = null;
  }
}
