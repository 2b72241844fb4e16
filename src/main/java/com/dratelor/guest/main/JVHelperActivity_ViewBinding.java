/*
 * Binds the help screen's four clickable views to JVHelperActivity.doClick: the back button,
 * customer service, FAQ and WeChat. Each uses a debounced click listener that passes the tapped
 * view, so doClick can switch on its id. No activity fields are set. unbind only drops the target
 * and the four listeners, and it throws if called twice.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVHelperActivity_ViewBinding implements Unbinder {
  private JVHelperActivity target;

  @UiThread
  public JVHelperActivity_ViewBinding(JVHelperActivity target) {
    // With no root given, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVHelperActivity_ViewBinding(JVHelperActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'doClick'");
    // Each view is kept in its own field so unbind can detach its listener; the activity holds no
    // reference to them.
    mLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_customer_service, "method 'doClick'");
    mCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_faq, "method 'doClick'");
    mFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_wechat, "method 'doClick'");
    mWechatView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // There are no activity fields to clear here, so unbind only resets the target and removes
    // each listener.
    target = null;

    mLeftBtnView.setOnClickListener(null);
    mLeftBtnView = null;
    mCustomerServiceView.setOnClickListener(null);
    mCustomerServiceView = null;
    mFaqView.setOnClickListener(null);
    mFaqView = null;
    mWechatView.setOnClickListener(null);
    mWechatView = null;
  }

  private View mLeftBtnView;

  private View mCustomerServiceView;

  private View mFaqView;

  private View mWechatView;
}
