/*
 * Binds eleven views from the given root view into fields of JVNewMyDeviceFragment, and clears
 * them again on unbind. The constructor must run on the UI thread. Each lookup is required, so the
 * layout must contain every id listed here. unbind may be called only once per binding.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.stx.xhb.xbanner.XBanner;

public class JVNewMyDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  private JVNewMyDeviceFragment target;

  @UiThread
  public JVNewMyDeviceFragment_ViewBinding(JVNewMyDeviceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBarView'", TopBarLayout.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mXBanner = Utils.findRequiredViewAsType(source, R.id.x_banner, "field 'mXBanner'", XBanner.class);
    target.iv_default_banner = Utils.findRequiredViewAsType(source, R.id.iv_default_banner, "field 'iv_default_banner'", ImageView.class);
    target.mAdGifView = Utils.findRequiredViewAsType(source, R.id.gv_ad, "field 'mAdGifView'", GifView.class);
    // These two fields are bound as plain View, so no type check or cast is done.
    target.mBannerFlyt = Utils.findRequiredView(source, R.id.flyt_banner, "field 'mBannerFlyt'");
    target.mTablayoutDevide = Utils.findRequiredView(source, R.id.tablayout_divide, "field 'mTablayoutDevide'");
  }

  @CallSuper
  @Override
  public void unbind() {
    JVNewMyDeviceFragment target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer refers to
    // the fragment.
    this.target = null;

    target.mTopBarView = null;
    target.mPtrFrame = null;
    target.mAppBarLayout = null;
    target.mTabLayout = null;
    target.contentLayout = null;
    target.mViewPager = null;
    target.mXBanner = null;
    target.iv_default_banner = null;
    target.mAdGifView = null;
    target.mBannerFlyt = null;
    target.mTablayoutDevide = null;
  }
}
