/*
 * Connects JVHelperActivity to its layout: it stores the divider and feedback row in the
 * activity's fields and routes taps on the back button and the four help rows to doClick. Each
 * clicked view is also kept in its own field so unbind can detach its listener after nulling the
 * activity's fields.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

/**
 *  帮助与反馈主页
 */
public class JVHelperActivity_ViewBinding implements Unbinder {
  private JVHelperActivity target;

  /**
   * One field per clickable view, each holding the view that got a listener so unbind can remove
   * it; rlyt_feedback is both a bound field and a click target.
   */
  private View view2131493869;
  private View view2131493504;
  private View view2131493867;
  private View view2131493868;
  private View view2131493877;

  @UiThread
  public JVHelperActivity_ViewBinding(JVHelperActivity target) {
    // Without an explicit root, lookups run under the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVHelperActivity_ViewBinding(final JVHelperActivity target, View source) {
    this.target = target;

    View view;
    target.mDividerFeedback = Utils.findRequiredView(source, R.id.divider_feedback, "field 'mDividerFeedback'");
    view = Utils.findRequiredView(source, R.id.rlyt_feedback, "field 'mFeedbackRlyt' and method 'doClick'");
    target.mFeedbackRlyt = view;
    view2131493869 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step, posted to
    // the view, has run, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'doClick'");
    view2131493504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_customer_service, "method 'doClick'");
    view2131493867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_faq, "method 'doClick'");
    view2131493868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_wechat, "method 'doClick'");
    view2131493877 = view;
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
    JVHelperActivity target = this.target;
    // A second unbind throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDividerFeedback = null;
    target.mFeedbackRlyt = null;

    view2131493869.setOnClickListener(null);
    view2131493869 = null;
    view2131493504.setOnClickListener(null);
    view2131493504 = null;
    view2131493867.setOnClickListener(null);
    view2131493867 = null;
    view2131493868.setOnClickListener(null);
    view2131493868 = null;
    view2131493877.setOnClickListener(null);
    view2131493877 = null;
  }
}
