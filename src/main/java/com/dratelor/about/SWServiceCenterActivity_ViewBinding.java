/*
 * A ButterKnife view binder. Each constructor looks up every required view by id under a root view
 * and stores it in the activity's package-private fields. unbind then clears those fields exactly
 * once.
 */
package com.dratelor.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class SWServiceCenterActivity_ViewBinding implements Unbinder {
  private SWServiceCenterActivity target;

  @UiThread
  public SWServiceCenterActivity_ViewBinding(SWServiceCenterActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SWServiceCenterActivity_ViewBinding(SWServiceCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.tv_about_mail = Utils.findRequiredViewAsType(source, R.id.about_mail, "field 'tv_about_mail'", TextView.class);
    target.tv_about_qq = Utils.findRequiredViewAsType(source, R.id.about_qq, "field 'tv_about_qq'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SWServiceCenterActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_about_mail = null;
    target.tv_about_qq = null;
    target.ll_phone = null;
    target.tv_phone = null;
  }
}
