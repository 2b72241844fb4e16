/*
 * Binds a ChannelListSelectAdapter.ViewHolder's three fields to the views with ids flyt_content,
 * icon and text inside a row, and clears them again on unbind; findRequiredView fails with the
 * quoted field name if a view is missing from the layout.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.customer.R;

public class ChannelListSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelListSelectAdapter.ViewHolder target;

  @UiThread
  public ChannelListSelectAdapter$ViewHolder_ViewBinding(ChannelListSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredView(source, R.id.flyt_content, "field 'content'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelListSelectAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // keeps the holder reachable.
    this.target = null;

    target.content = null;
    target.icon = null;
    target.name = null;
  }
}
