/*
 * Binds the header view holder's slider banner and loading GIF view to views found by id in an
 * inflated row, and clears them again. Each lookup fails at once if the view is absent or of
 * another type. The holder is kept so that unbind can null both fields.
 */
package com.dratelor.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.view.GifView;
import com.youth.banner.Banner;

public class JVQFragmentAdapter$ViewHolderWidthHeader_ViewBinding implements Unbinder {
  private JVQFragmentAdapter.ViewHolderWidthHeader target;

  @UiThread
  public JVQFragmentAdapter$ViewHolderWidthHeader_ViewBinding(JVQFragmentAdapter.ViewHolderWidthHeader target,
      View source) {
    this.target = target;

    target.sliderBanner = Utils.findRequiredViewAsType(source, R.id.slider_banner, "field 'sliderBanner'", Banner.class);
    target.adLoading = Utils.findRequiredViewAsType(source, R.id.gv_ad, "field 'adLoading'", GifView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVQFragmentAdapter.ViewHolderWidthHeader target = this.target;
    // Clearing the target first means a second unbind fails here instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderBanner = null;
    target.adLoading = null;
  }
}
