/*
 * Connects the edit-device form's views to JVEditDeviceActivity. Each field is found in the root
 * view and cast to its expected type. The IP checkbox passes every checked-state change to
 * doCheckedChanged, and the save button sends debounced clicks to doClick. unbind works once: it
 * nulls all twelve view fields and removes both listeners, and a second call throws.
 */
package com.dratelor.guest.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;

public class JVEditDeviceActivity_ViewBinding implements Unbinder {
  private JVEditDeviceActivity target;

  @UiThread
  public JVEditDeviceActivity_ViewBinding(JVEditDeviceActivity target) {
    // With no root given, views are looked up in the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVEditDeviceActivity_ViewBinding(JVEditDeviceActivity target, View source) {
    this.target = target;

    target.mGuidEt = Utils.findRequiredViewAsType(source, R.id.et_guid, "field 'mGuidEt'", EditText.class);
    target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameEt'", EditText.class);
    target.mUserEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUserEt'", EditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPwdEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ck_ip_conn, "field 'mIpConnCk' and method 'doCheckedChanged'");
    target.mIpConnCk = Utils.castView(view, R.id.ck_ip_conn, "field 'mIpConnCk'", CheckBox.class);
    // The raw view is kept so unbind can clear its listener after the activity's field is nulled.
    mIpConnCkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on; the button argument is dropped.
        target.doCheckedChanged(p1);
      }
    });
    target.mIpTr = Utils.findRequiredViewAsType(source, R.id.tr_ip, "field 'mIpTr'", TableRow.class);
    target.mPortTr = Utils.findRequiredViewAsType(source, R.id.tr_port, "field 'mPortTr'", TableRow.class);
    target.mIpEt = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'mIpEt'", EditText.class);
    target.mPortEt = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'mPortEt'", EditText.class);
    // The dividers are declared as plain View, so they need no cast to another type.
    target.mDividerShort0 = Utils.findRequiredView(source, R.id.divider_short_0, "field 'mDividerShort0'");
    target.mDividerShort1 = Utils.findRequiredView(source, R.id.divider_short_1, "field 'mDividerShort1'");
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'doClick'");
    // Kept only so unbind can remove the save listener; the activity has no field for this button.
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JVEditDeviceActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuidEt = null;
    target.mNickNameEt = null;
    target.mUserEt = null;
    target.mPwdEt = null;
    target.mIpConnCk = null;
    target.mIpTr = null;
    target.mPortTr = null;
    target.mIpEt = null;
    target.mPortEt = null;
    target.mDividerShort0 = null;
    target.mDividerShort1 = null;
    target.mWarn = null;

    ((CompoundButton) mIpConnCkView).setOnCheckedChangeListener(null);
    mIpConnCkView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
  }

  private View mIpConnCkView;

  private View mSaveView;
}
