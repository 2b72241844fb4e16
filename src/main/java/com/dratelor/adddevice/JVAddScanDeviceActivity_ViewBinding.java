/*
 * Connects JVAddScanDeviceActivity's fields and clicks to its layout. The constructor looks up
 * each required view by id, casts it to the field's type, and sends clicks on flash, fileqr and
 * button_jump to target.doClick. The three clickable views are kept in fields so that unbind can
 * remove their listeners, after it has cleared the target's view fields.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.view.TopBarLayout;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class JVAddScanDeviceActivity_ViewBinding implements Unbinder {
  private JVAddScanDeviceActivity target;

  private View view2131493321;

  private View view2131493295;

  private View view2131493063;

  @UiThread
  public JVAddScanDeviceActivity_ViewBinding(JVAddScanDeviceActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVAddScanDeviceActivity_ViewBinding(final JVAddScanDeviceActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout or of the wrong type causes a failure here, and the message
    // names the field.
    target.mTopBarView = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBarView'", TopBarLayout.class);
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScannerView'", ZBarScannerView.class);
    view = Utils.findRequiredView(source, R.id.flash, "field 'mFlashBtn' and method 'doClick'");
    target.mFlashBtn = Utils.castView(view, R.id.flash, "field 'mFlashBtn'", ImageView.class);
    view2131493321 = view;
    // The debouncing listener ignores a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fileqr, "field 'mFileQr' and method 'doClick'");
    target.mFileQr = Utils.castView(view, R.id.fileqr, "field 'mFileQr'", ImageView.class);
    view2131493295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_jump, "field 'mButton_jump' and method 'doClick'");
    target.mButton_jump = Utils.castView(view, R.id.button_jump, "field 'mButton_jump'", Button.class);
    view2131493063 = view;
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
    // A second unbind call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBarView = null;
    target.mScannerView = null;
    target.mFlashBtn = null;
    target.mFileQr = null;
    target.mButton_jump = null;

    // Removing the listeners drops their references to the activity.
    view2131493321.setOnClickListener(null);
    view2131493321 = null;
    view2131493295.setOnClickListener(null);
    view2131493295 = null;
    view2131493063.setOnClickListener(null);
    view2131493063 = null;
  }
}
