/*
 * Binds six JVSearchActivity view fields by id from a source view, and routes the search, right
 * and clear views to the activity's doClick through debouncing click listeners. unbind undoes all
 * of this, nulling the fields and detaching the listeners, and throws if it is called a second
 * time.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.person.view.ClearEditText;

public class JVSearchActivity_ViewBinding implements Unbinder {
  private JVSearchActivity target;

  /**
   * Held only so that unbind can detach the click listener from each of the three clickable views.
   */
  private View view2131493448;

  private View view2131493406;

  private View view2131493775;

  @UiThread
  public JVSearchActivity_ViewBinding(JVSearchActivity target) {
    // Uses the window's decor view as the source, so it is valid only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVSearchActivity_ViewBinding(final JVSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description names the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mSearchBtn' and method 'doClick'");
    target.mSearchBtn = Utils.castView(view, R.id.iv_search, "field 'mSearchBtn'", ImageView.class);
    view2131493448 = view;
    // DebouncingOnClickListener ignores a further click that arrives before its reset runs, so a
    // fast double tap reaches doClick once.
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
    view2131493775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'doClick'");
    view2131493406 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second call fail the check above.
    this.target = null;

    target.mSearchBtn = null;
    target.mKeywordEt = null;
    target.mHistoryLyt = null;
    target.mResultLyt = null;
    target.mHistoryRecyclerView = null;
    target.mResultRecyclerView = null;

    view2131493448.setOnClickListener(null);
    view2131493448 = null;
    view2131493406.setOnClickListener(null);
    view2131493406 = null;
    view2131493775.setOnClickListener(null);
    view2131493775 = null;
  }
}
