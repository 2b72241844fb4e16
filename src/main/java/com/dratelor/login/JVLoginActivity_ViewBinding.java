/*
 * Wires a login screen's views into its JVLoginActivity target. The constructor looks up each
 * required view in the source hierarchy and casts it into the target's fields. It attaches
 * debounced click listeners to six views, and every listener forwards to the target's single
 * doClick method, which tells the controls apart by the view it receives. The clickable views are
 * kept here so unbind can detach their listeners later; unbind may run only once, after the target
 * is done with its views.
 */
package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.ClearEditText;

public class JVLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private JVLoginActivity target;

  private View mIvDropdownView;

  private View mBtnLoginView;

  private View mTvFindPwdView;

  private View mTvRegisterView;

  private View mBtnDoorView;

  private View mLlLocalLoginView;

  @UiThread
  public JVLoginActivity_ViewBinding(JVLoginActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVLoginActivity_ViewBinding(final JVLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent or the view is not of the requested
    // type, rather than leaving the field null.
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", ClearEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // The dropdown is both a field and a click source, so it is looked up once and then cast, not
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_dropdown, "field 'mDropDown' and method 'doClick'");
    target.mDropDown = Utils.castView(view, R.id.iv_dropdown, "field 'mDropDown'", ImageView.class);
    mIvDropdownView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been let through,
    // so a fast double tap does not run doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.ll_center = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'll_center'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'doClick'");
    mBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'doClick'");
    mTvFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'doClick'");
    mTvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_door, "method 'doClick'");
    mBtnDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_local_login, "method 'doClick'");
    mLlLocalLoginView = view;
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
    JVLoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields keeps it from holding views after unbind.
    target.mEtUser = null;
    target.mEtPwd = null;
    target.mDropDown = null;
    target.mWarn = null;
    target.rl_root = null;
    target.ll_center = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // the target activity.
    mIvDropdownView.setOnClickListener(null);
    mIvDropdownView = null;
    mBtnLoginView.setOnClickListener(null);
    mBtnLoginView = null;
    mTvFindPwdView.setOnClickListener(null);
    mTvFindPwdView = null;
    mTvRegisterView.setOnClickListener(null);
    mTvRegisterView = null;
    mBtnDoorView.setOnClickListener(null);
    mBtnDoorView = null;
    mLlLocalLoginView.setOnClickListener(null);
    mLlLocalLoginView = null;
  }
}
