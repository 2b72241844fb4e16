/*
 * Connects JVSearchActivity's annotated fields and its doClick handler to the views of its layout.
 * The constructor looks each view up by id under the source view, throwing if one is missing, and
 * gives the search button, right button and clear icon debouncing listeners that forward to
 * doClick. unbind reverses this by nulling the fields and detaching the listeners, and may be
 * called only once.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.ClearEditText;

public class JVSearchActivity_ViewBinding implements Unbinder {
  private JVSearchActivity target;

  private View searchBtnView;
  private View rightBtnView;
  private View clearIconView;

  @UiThread
  public JVSearchActivity_ViewBinding(JVSearchActivity target) {
    // Without an explicit source, the activity's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVSearchActivity_ViewBinding(final JVSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mSearchBtn' and method 'doClick'");
    target.mSearchBtn = Utils.castView(view, R.id.iv_search, "field 'mSearchBtn'", ImageView.class);
    searchBtnView = view;
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks, so one tap reaches
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'mKeywordEt'", ClearEditText.class);
    target.mHistoryLyt = Utils.findRequiredView(source, R.id.lyt_history, "field 'mHistoryLyt'");
    target.mResultLyt = Utils.findRequiredView(source, R.id.lyt_result, "field 'mResultLyt'");
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_result, "field 'mResultRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'doClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'doClick'");
    clearIconView = view;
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
    JVSearchActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBtn = null;
    target.mKeywordEt = null;
    target.mHistoryLyt = null;
    target.mResultLyt = null;
    target.mHistoryRecyclerView = null;
    target.mResultRecyclerView = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    clearIconView.setOnClickListener(null);
    clearIconView = null;
  }
}
