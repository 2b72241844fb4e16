package com.dratelor.secret;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

/**
 * Binds the agent screen: the device list (the annotation names it by a numeric id, here it is
 * R.id.rv_agent_device of activity_agent) and the delete button, whose clicks go to doClick.
 */
public class JVAgentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then throws instead of clearing twice.
   */
  private JVAgentActivity target;

  private View btnDelView;

  @UiThread
  public JVAgentActivity_ViewBinding(JVAgentActivity target) {
    // Binds against the window's decor view, so initUi binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVAgentActivity_ViewBinding(final JVAgentActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_agent_device, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'doClick'");
    // Kept so unbind can take the click listener off the button again.
    btnDelView = view;
    // DebouncingOnClickListener passes on one click and drops further clicks that arrive before it
    // is reset, so quick double taps reach doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JVAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views so any later unbind fails at the check above.
    this.target = null;

    target.mRecyclerView = null;

    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
