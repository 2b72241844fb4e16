/*
 * ButterKnife binding for the QR scan screen. The constructor looks up the top bar, scanner view
 * and both image buttons by id into the activity's fields. It also wires the flash and file
 * buttons through debouncing listeners to the activity's doClick. unbind clears those fields and
 * listeners and can run only once.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.view.TopBarLayout;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class JVAddScanDeviceActivity_ViewBinding implements Unbinder {
  private JVAddScanDeviceActivity target;

  /**
   * Kept so unbind can remove the flash button's click listener.
   */
  private View view2131493301;

  private View view2131493276;

  @UiThread
  public JVAddScanDeviceActivity_ViewBinding(JVAddScanDeviceActivity target) {
    // Uses the window's decor view as the search root, so it only works after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVAddScanDeviceActivity_ViewBinding(final JVAddScanDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the quoted string names the field in
    // that error.
    target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBarView'", TopBarLayout.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScannerView'", ZBarScannerView.class);
    view = Utils.findRequiredView(source, R.id.flash, "field 'mFlashBtn' and method 'doClick'");
    target.mFlashBtn = Utils.castView(view, R.id.flash, "field 'mFlashBtn'", ImageView.class);
    view2131493301 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fileqr, "field 'mFileQr' and method 'doClick'");
    target.mFileQr = Utils.castView(view, R.id.fileqr, "field 'mFileQr'", ImageView.class);
    view2131493276 = view;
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
    JVAddScanDeviceActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBarView = null;
    target.mScannerView = null;
    target.mFlashBtn = null;
    target.mFileQr = null;

    view2131493301.setOnClickListener(null);
    view2131493301 = null;
    view2131493276.setOnClickListener(null);
    view2131493276 = null;
  }
}
