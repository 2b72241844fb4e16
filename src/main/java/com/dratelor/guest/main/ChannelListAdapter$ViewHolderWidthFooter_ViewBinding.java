/*
 * Looks up the footer row's add-channel layout by the footer id and stores it in the holder's add
 * field when constructed. Unbind clears it again and may run only once per binding.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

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
    // A second unbind finds the target already nulled and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
  }
}
