/*
 * Binds five views from the given root into fields of JVNewsFragment on the UI thread. unbind
 * nulls them, and it fails on a second call.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.view.PageProgressView;
import com.dratelor.base.view.TopBarLayout;

public class JVNewsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which marks this binding as spent.
   */
  private JVNewsFragment target;

  @UiThread
  public JVNewsFragment_ViewBinding(JVNewsFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or of the wrong class; the quoted text names the
    // field in that error.
    target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBarView'", TopBarLayout.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", PageProgressView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error, "field 'mErrorLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    JVNewsFragment target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBarView = null;
    target.mProgressbar = null;
    target.mPtrFrame = null;
    target.mWebView = null;
    target.mErrorLayout = null;
  }
}
