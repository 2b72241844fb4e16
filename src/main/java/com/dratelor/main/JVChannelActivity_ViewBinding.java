/*
 * Connects JVChannelActivity's bound fields and click method to its views. The constructor finds
 * the recycler view and delete button under the given root and sends the button's clicks to
 * doClick through a debouncing listener. unbind reverses this, clearing both fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVChannelActivity_ViewBinding implements Unbinder {
  private JVChannelActivity target;

  private View view2131493031;

  @UiThread
  public JVChannelActivity_ViewBinding(JVChannelActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVChannelActivity_ViewBinding(final JVChannelActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'mDelete' and method 'doClick'");
    target.mDelete = Utils.castView(view, R.id.btn_del, "field 'mDelete'", Button.class);
    // Kept so unbind can detach the click listener.
    view2131493031 = view;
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
    JVChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDelete = null;

    view2131493031.setOnClickListener(null);
    view2131493031 = null;
  }
}
