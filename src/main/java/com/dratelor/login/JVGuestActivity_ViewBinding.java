package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

/**
 * Sets JVGuestActivity.mRecyclerView on bind and clears it on unbind; the view must exist in the
 * layout or binding throws.
 */
public class JVGuestActivity_ViewBinding implements Unbinder {
  private JVGuestActivity target;

  @UiThread
  public JVGuestActivity_ViewBinding(JVGuestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVGuestActivity_ViewBinding(JVGuestActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVGuestActivity target = this.target;
    // A second unbind throws, so unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
