/*
 * Wires JVDevAlarmListActivity to its layout: it fills the pull-to-refresh frame, error views,
 * delete button and sticky list fields, loads two error strings, and routes delete button clicks
 * to the activity's doClick. unbind clears those view fields and the button's listener, and it can
 * run only once.
 */
package com.dratelor.alarm;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class JVDevAlarmListActivity_ViewBinding implements Unbinder {
  private JVDevAlarmListActivity target;

  private View deleteView;

  @UiThread
  public JVDevAlarmListActivity_ViewBinding(JVDevAlarmListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVDevAlarmListActivity_ViewBinding(final JVDevAlarmListActivity target, View source) {
    this.target = target;

    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error, "field 'mErrorLayout'", LinearLayout.class);
    target.mErrorContent = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mErrorContent'", TextView.class);
    // Butter Knife's required lookup throws if the id is missing, naming the field and method in
    // the message.
    View view = Utils.findRequiredView(source, R.id.btn_del, "field 'mDelete' and method 'doClick'");
    target.mDelete = Utils.castView(view, R.id.btn_del, "field 'mDelete'", Button.class);
    // Kept so unbind can detach the click listener from the button.
    deleteView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", StickyListHeadersListView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mNoDataStr = res.getString(R.string.load_failed_nodata);
    target.mErrorStr = res.getString(R.string.load_failed_error);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVDevAlarmListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.mErrorLayout = null;
    target.mErrorContent = null;
    target.mDelete = null;
    target.mListView = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
