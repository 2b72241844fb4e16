/*
 * Fills a DeviceSearchResultListAdapter.ViewHolder with the seven views of one row, found by id in
 * the source view, and unbind clears them again. unbind works once: it nulls target first, so a
 * second call throws.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.customer.R;

public class DeviceSearchResultListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private DeviceSearchResultListAdapter.ViewHolder target;

  @UiThread
  public DeviceSearchResultListAdapter$ViewHolder_ViewBinding(
      DeviceSearchResultListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row, and the typed ones also fail if the view
    // is of another class; the string names the field in that error.
    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
    target.snapshot = Utils.findRequiredViewAsType(source, R.id.iv_snapshot, "field 'snapshot'", SimpleDraweeView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'state'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'edit'", ImageView.class);
    target.alarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'alarm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceSearchResultListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.name = null;
    target.guid = null;
    target.snapshot = null;
    target.state = null;
    target.edit = null;
    target.alarm = null;
  }
}
