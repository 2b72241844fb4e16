/*
 * Wires a LanConnAdapter.ViewHolder to the views of its row and later clears them. The constructor
 * looks up the user-name text view and the delete image view in the source view and writes them
 * into the holder's fields. unbind nulls both fields, so the holder no longer keeps the views.
 */
package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class LanConnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanConnAdapter.ViewHolder target;

  @UiThread
  public LanConnAdapter$ViewHolder_ViewBinding(LanConnAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'name'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanConnAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.delete = null;
  }
}
