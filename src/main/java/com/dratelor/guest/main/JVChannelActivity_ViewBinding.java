/*
 * Connects the channel screen's views to JVChannelActivity with ButterKnife. The constructor finds
 * the recycler list and the delete button in the root view and stores them in the activity's
 * fields. Debounced clicks on the button go to the activity's doClick. unbind works once: it
 * clears both fields and the listener, and a second call throws.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVChannelActivity_ViewBinding implements Unbinder {
  private JVChannelActivity target;

  @UiThread
  public JVChannelActivity_ViewBinding(JVChannelActivity target) {
    // With no root given, views are looked up in the activity window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVChannelActivity_ViewBinding(JVChannelActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_del, "field 'mDelete' and method 'doClick'");
    target.mDelete = Utils.castView(view, R.id.btn_del, "field 'mDelete'", Button.class);
    // Kept apart from the activity field so unbind can still remove the listener after that field
    // is nulled.
    mDeleteView = view;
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

    mDeleteView.setOnClickListener(null);
    mDeleteView = null;
  }

  private View mDeleteView;
}
