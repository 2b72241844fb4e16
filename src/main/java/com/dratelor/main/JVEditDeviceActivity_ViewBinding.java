/*
 * Connects JVEditDeviceActivity's annotated fields and handlers to the views under a given root.
 * The constructor looks up each required view by id and casts it to the field's type. It also
 * wires the IP-connection checkbox to doCheckedChanged and the save button to doClick through a
 * debouncing click listener. The checkbox and button views are kept so that unbind can detach
 * those listeners and null every bound field; unbind may run only once.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVEditDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private JVEditDeviceActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View ipConnCkView;

  private View saveBtnView;

  @UiThread
  public JVEditDeviceActivity_ViewBinding(JVEditDeviceActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVEditDeviceActivity_ViewBinding(final JVEditDeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source, naming the field in the message.
    target.mGuidEt = Utils.findRequiredViewAsType(source, R.id.et_guid, "field 'mGuidEt'", EditText.class);
    target.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameEt'", EditText.class);
    target.mUserEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUserEt'", EditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPwdEt'", EditText.class);
    // The checkbox backs both a field and a method, so it is found once, cast for the field, and
    // given the change listener.
    View view = Utils.findRequiredView(source, R.id.ck_ip_conn, "field 'mIpConnCk' and method 'doCheckedChanged'");
    target.mIpConnCk = Utils.castView(view, R.id.ck_ip_conn, "field 'mIpConnCk'", CheckBox.class);
    ipConnCkView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.doCheckedChanged(p1);
      }
    });
    target.mIpTr = Utils.findRequiredViewAsType(source, R.id.tr_ip, "field 'mIpTr'", TableRow.class);
    target.mPortTr = Utils.findRequiredViewAsType(source, R.id.tr_port, "field 'mPortTr'", TableRow.class);
    target.mIpEt = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'mIpEt'", EditText.class);
    target.mPortEt = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'mPortEt'", EditText.class);
    target.mDividerShort0 = Utils.findRequiredView(source, R.id.divider_short_0, "field 'mDividerShort0'");
    target.mDividerShort1 = Utils.findRequiredView(source, R.id.divider_short_1, "field 'mDividerShort1'");
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    target.m_ll_channel_manage = Utils.findRequiredViewAsType(source, R.id.ll_channel_manage, "field 'm_ll_channel_manage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'doClick'");
    saveBtnView = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so rapid taps do not start several saves.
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
    // A second call finds target null and throws.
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
    target.m_ll_channel_manage = null;

    ((CompoundButton) ipConnCkView).setOnCheckedChangeListener(null);
    ipConnCkView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
