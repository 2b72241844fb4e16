/*
 * Binds the two views of a WaveSearchListAdapter row holder. The constructor looks up tv_guid as a
 * TextView and flyt_add as a FrameLayout inside the row view and stores them in the holder, and
 * unbind sets both fields back to null.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class WaveSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaveSearchListAdapter.ViewHolder target;

  @UiThread
  public WaveSearchListAdapter$ViewHolder_ViewBinding(WaveSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.flyt_add, "field 'add'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaveSearchListAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guid = null;
    target.add = null;
  }
}
