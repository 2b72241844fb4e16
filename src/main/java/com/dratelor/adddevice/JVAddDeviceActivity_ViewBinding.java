/*
 * Binds JVAddDeviceActivity's annotated fields and click handler to its views. The constructor
 * fills the four fields with required views. It also gives the six clickable views a debouncing
 * listener that calls target.doClick, and keeps each view so unbind can remove its listener.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.ClearEditText;

public class JVAddDeviceActivity_ViewBinding implements Unbinder {
  private JVAddDeviceActivity target;

  /**
   * Kept only so unbind can clear the listener on each view.
   */
  private View qrCodeView;

  private View addDeviceView;

  private View modeWaveView;

  private View modeOtherView;

  private View modeOtherZhinengView;

  private View modeOtherApView;

  /**
   * Binds against the window's decor view, so the content view must already be set.
   */
  @UiThread
  public JVAddDeviceActivity_ViewBinding(JVAddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVAddDeviceActivity_ViewBinding(final JVAddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequired… fails at bind time when a view is missing from the layout, instead of leaving
    // a null field.
    target.mInput = Utils.findRequiredViewAsType(source, R.id.et_add_device, "field 'mInput'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'mQRCode' and method 'doClick'");
    target.mQRCode = Utils.castView(view, R.id.iv_qr, "field 'mQRCode'", ImageView.class);
    qrCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so each view
    // triggers doClick once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mAddDevice' and method 'doClick'");
    target.mAddDevice = Utils.castView(view, R.id.btn_add, "field 'mAddDevice'", Button.class);
    addDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // addByWave is only bound as a field; the clickable view inside it is mode_wave.
    target.addByWave = Utils.findRequiredViewAsType(source, R.id.add_by_wave, "field 'addByWave'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mode_wave, "method 'doClick'");
    modeWaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_other, "method 'doClick'");
    modeOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_other_zhineng, "method 'doClick'");
    modeOtherZhinengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_other_ap, "method 'doClick'");
    modeOtherApView = view;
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
    JVAddDeviceActivity target = this.target;
    // A second unbind throws; the first call nulls target, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mQRCode = null;
    target.mAddDevice = null;
    target.addByWave = null;

    // Clearing each listener keeps the views from calling doClick on an activity whose fields are
    // now null.
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
    modeWaveView.setOnClickListener(null);
    modeWaveView = null;
    modeOtherView.setOnClickListener(null);
    modeOtherView = null;
    modeOtherZhinengView.setOnClickListener(null);
    modeOtherZhinengView = null;
    modeOtherApView.setOnClickListener(null);
    modeOtherApView = null;
  }
}
