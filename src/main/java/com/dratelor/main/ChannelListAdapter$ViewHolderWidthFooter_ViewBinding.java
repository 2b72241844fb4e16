/*
 * Binds a ChannelListAdapter.ViewHolderWidthFooter: the constructor finds the footer LinearLayout
 * in the source view and stores it in the holder's add field, and unbind drops that reference so
 * the holder stops keeping the view.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class ChannelListAdapter$ViewHolderWidthFooter_ViewBinding implements Unbinder {
  private ChannelListAdapter.ViewHolderWidthFooter target;

  @UiThread
  public ChannelListAdapter$ViewHolderWidthFooter_ViewBinding(
      ChannelListAdapter.ViewHolderWidthFooter target, View source) {
    this.target = target;

    target.add = Utils.findRequiredViewAsType(source, R.id.footer, "field 'add'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelListAdapter.ViewHolderWidthFooter target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
  }
}
