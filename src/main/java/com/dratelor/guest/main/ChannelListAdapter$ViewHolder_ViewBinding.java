/*
 * Wires a channel row's views into its holder. The constructor finds the name text, the three
 * divider views, the function layout and the selection checkbox in the row view and stores them.
 * Unbind drops the target reference first and then nulls every stored view.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class ChannelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelListAdapter.ViewHolder target;

  @UiThread
  public ChannelListAdapter$ViewHolder_ViewBinding(ChannelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if its id is absent from the row layout or the view has the wrong
    // type, so renaming one of these ids in the layout breaks row creation.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.divider_top = Utils.findRequiredView(source, R.id.divider_top, "field 'divider_top'");
    target.divider_bottom_short = Utils.findRequiredView(source, R.id.divider_bottom_short, "field 'divider_bottom_short'");
    target.divider_bottom_long = Utils.findRequiredView(source, R.id.divider_bottom_long, "field 'divider_bottom_long'");
    target.function = Utils.findRequiredViewAsType(source, R.id.llyt_func, "field 'function'", LinearLayout.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.ck_selected, "field 'selected'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call hit the already-cleared
    // check.
    this.target = null;

    target.name = null;
    target.divider_top = null;
    target.divider_bottom_short = null;
    target.divider_bottom_long = null;
    target.function = null;
    target.selected = null;
  }
}
