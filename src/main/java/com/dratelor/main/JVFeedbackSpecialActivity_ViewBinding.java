/*
 * Wires JVFeedbackSpecialActivity's view fields to the views with matching ids and clears them
 * again: the constructors assign each field, and unbind nulls them and marks the binding spent.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.ClearEditText;

/**
 * 特批模板反馈页面
 */
public class JVFeedbackSpecialActivity_ViewBinding implements Unbinder {
  private JVFeedbackSpecialActivity target;

  @UiThread
  public JVFeedbackSpecialActivity_ViewBinding(JVFeedbackSpecialActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVFeedbackSpecialActivity_ViewBinding(JVFeedbackSpecialActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtFbName = Utils.findRequiredViewAsType(source, R.id.et_fb_name, "field 'mEtFbName'", ClearEditText.class);
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mEtCompany'", ClearEditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.about_spit_count, "field 'mCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVFeedbackSpecialActivity target = this.target;
    // A second unbind throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtFbName = null;
    target.mEtCompany = null;
    target.mEtName = null;
    target.mEtReason = null;
    target.mWarn = null;
    target.mCount = null;
  }
}
