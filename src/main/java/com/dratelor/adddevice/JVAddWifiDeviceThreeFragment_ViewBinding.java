/*
 * Attaches a JVAddWifiDeviceThreeFragment to its layout. The ripple background, send-wave image,
 * next button, two tips and send-wave label are found by id and stored into the fragment. Both
 * iv_wave_send and btn_next forward debounced clicks to the same doClick, which tells them apart
 * by view id. unbind clears all six fields, detaches both listeners and may run only once.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.RippleBackground;

public class JVAddWifiDeviceThreeFragment_ViewBinding implements Unbinder {
  private JVAddWifiDeviceThreeFragment target;

  private View ivWaveSendView;

  private View btnNextView;

  @UiThread
  public JVAddWifiDeviceThreeFragment_ViewBinding(final JVAddWifiDeviceThreeFragment target,
      View source) {
    this.target = target;

    target.mRippleBackground = Utils.findRequiredViewAsType(source, R.id.bg_wave, "field 'mRippleBackground'", RippleBackground.class);
    View view;
    // The send-wave image is both a field and a click source. It is looked up once as a plain
    // View, cast to ImageView for mWaveSend, and kept in ivWaveSendView for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_wave_send, "field 'mWaveSend' and method 'doClick'");
    target.mWaveSend = Utils.castView(view, R.id.iv_wave_send, "field 'mWaveSend'", ImageView.class);
    ivWaveSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextBtn' and method 'doClick'");
    // castView throws with the field name if btn_next is not a Button.
    target.mNextBtn = Utils.castView(view, R.id.btn_next, "field 'mNextBtn'", Button.class);
    btnNextView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRippleBackground = null;
    target.mWaveSend = null;
    target.mNextBtn = null;
    target.mTip1 = null;
    target.mTip2 = null;
    target.mWaveSendTxt = null;

    // Both listeners are removed so neither view still calls into the detached fragment.
    ivWaveSendView.setOnClickListener(null);
    ivWaveSendView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
