package com.dratelor.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.view.PageProgressView;

/**
 * Binds the screen's views by id; a missing id or a view of another type fails the bind.
 */
public class JVWebViewNativeActivity_ViewBinding implements Unbinder {
  private JVWebViewNativeActivity target;

  @UiThread
  public JVWebViewNativeActivity_ViewBinding(JVWebViewNativeActivity target) {
    // The views are found under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVWebViewNativeActivity_ViewBinding(JVWebViewNativeActivity target, View source) {
    this.target = target;

    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", PageProgressView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error, "field 'mErrorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVWebViewNativeActivity target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views of a closed window.
    target.mProgressbar = null;
    target.mWebView = null;
    target.mErrorLayout = null;
  }
}
