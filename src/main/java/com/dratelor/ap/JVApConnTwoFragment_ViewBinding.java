package com.dratelor.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVApConnTwoFragment_ViewBinding implements Unbinder {
  private JVApConnTwoFragment target;

  @UiThread
  public JVApConnTwoFragment_ViewBinding(JVApConnTwoFragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong type throws while binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinkInfo = Utils.findRequiredViewAsType(source, R.id.tv_link_info, "field 'mLinkInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVApConnTwoFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be released.
    target.mRecyclerView = null;
    target.mLinkInfo = null;
  }
}
