/*
 * Connects the three-step fragment's fields to views in the inflated layout and routes clicks on
 * the wave icon and the next button to its doClick. The constructor fills the fields. unbind
 * clears them and the two click listeners, and it may run only once.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.person.view.RippleBackground;

public class JVAddWifiDeviceThreeFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceThreeFragment target;

  /**
   * Held so unbind can detach the wave icon's listener; paired with the next button view below.
   */
  private View view2131493459;

  private View view2131493031;

  @UiThread
  public JVAddWifiDeviceThreeFragment_ViewBinding(final JVAddWifiDeviceThreeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so layout
    // changes surface when the view is created.
    target.mRippleBackground = Utils.findRequiredViewAsType(source, R.id.bg_wave, "field 'mRippleBackground'", RippleBackground.class);
    view = Utils.findRequiredView(source, R.id.iv_wave_send, "field 'mWaveSend' and method 'doClick'");
    target.mWaveSend = Utils.castView(view, R.id.iv_wave_send, "field 'mWaveSend'", ImageView.class);
    view2131493459 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, which limits
    // double taps on the send icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextBtn' and method 'doClick'");
    target.mNextBtn = Utils.castView(view, R.id.btn_next, "field 'mNextBtn'", Button.class);
    view2131493031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTip1'", TextView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'mTip2'", TextView.class);
    target.mWaveSendTxt = Utils.findRequiredViewAsType(source, R.id.tv_wave_send, "field 'mWaveSendTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVAddWifiDeviceThreeFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRippleBackground = null;
    target.mWaveSend = null;
    target.mNextBtn = null;
    target.mTip1 = null;
    target.mTip2 = null;
    target.mWaveSendTxt = null;

    // Removes the listeners so the views no longer call back into the fragment.
    view2131493459.setOnClickListener(null);
    view2131493459 = null;
    view2131493031.setOnClickListener(null);
    view2131493031 = null;
  }
}
