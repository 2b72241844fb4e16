/*
 * Connects JVWelcomeActivity's three annotated view fields to the views with matching ids,
 * searching the window's decor view when no source view is given. findRequiredViewAsType fails if
 * a view is missing or has the wrong type. unbind clears those fields and sets target to null, so
 * a second call throws IllegalStateException.
 */
package com.dratelor.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVWelcomeActivity_ViewBinding implements Unbinder {
  private JVWelcomeActivity target;

  @UiThread
  public JVWelcomeActivity_ViewBinding(JVWelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVWelcomeActivity_ViewBinding(JVWelcomeActivity target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", ViewGroup.class);
    target.mSplashView = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mSplashView'", ImageView.class);
    target.iv_bottom=Utils.findRequiredViewAsType(source,R.id.iv_bottom,"field 'iv_bottom'",ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVWelcomeActivity target = this.target;
    // target doubles as the bound flag, where null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.mSplashView = null;
    target.iv_bottom=null;
  }
}
