/*
 * Fills the select-list row holder with its clickable content area, its Fresco image view and its
 * name text when constructed. On unbind it drops the target, then nulls those three fields, and
 * refuses a second unbind.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.guest.R;

public class ChannelListSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelListSelectAdapter.ViewHolder target;

  @UiThread
  public ChannelListSelectAdapter$ViewHolder_ViewBinding(ChannelListSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately when the id is missing from the row layout or, for the typed
    // ones, when the view is of a different class.
    target.content = Utils.findRequiredView(source, R.id.flyt_content, "field 'content'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelListSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.icon = null;
    target.name = null;
  }
}
