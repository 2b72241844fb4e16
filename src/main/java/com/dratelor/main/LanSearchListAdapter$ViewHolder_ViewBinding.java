package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

/**
 * Copies the two views into the holder; a missing id or wrong view type throws at bind time.
 */
public class LanSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private LanSearchListAdapter.ViewHolder target;

  @UiThread
  public LanSearchListAdapter$ViewHolder_ViewBinding(LanSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.guid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'guid'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.ck_selected, "field 'selected'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanSearchListAdapter.ViewHolder target = this.target;
    // A second unbind is rejected so double release is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are null from here on, so binding data to the holder after unbind
    // throws.
    target.guid = null;
    target.selected = null;
  }
}
