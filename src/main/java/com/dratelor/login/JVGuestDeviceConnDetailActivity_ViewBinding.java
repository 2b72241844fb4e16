/*
 * Binds the views of a guest device connection screen to fields of its activity and routes their
 * clicks back to the activity. The constructor looks up each required view by resource id under a
 * root view, stores it in the activity's fields, and attaches a debouncing click listener to the
 * two dropdown icons and the connect button. All three listeners call the same `target.doClick`,
 * so the activity must tell the views apart itself. `unbind` reverses this: it clears the
 * activity's fields and removes the three listeners, and may run only once.
 */
package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVGuestDeviceConnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which makes a second `unbind` call fail.
   */
  private JVGuestDeviceConnDetailActivity target;

  /**
   * Holds the clickable views so `unbind` can detach their listeners even though the activity
   * fields are cleared.
   */
  private View ivDropdownView;

  private View cloudProtocolDropdownView;

  private View btnConnView;

  @UiThread
  public JVGuestDeviceConnDetailActivity_ViewBinding(
      JVGuestDeviceConnDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVGuestDeviceConnDetailActivity_ViewBinding(final JVGuestDeviceConnDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description text appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_dropdown, "field 'mDropDown' and method 'doClick'");
    target.mDropDown = Utils.castView(view, R.id.iv_dropdown, "field 'mDropDown'", ImageView.class);
    ivDropdownView = view;
    // A debouncing listener drops rapid repeat taps rather than forwarding each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
    target.mEtPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'mEtPort'", EditText.class);
    target.mEtUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'mEtUser'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    target.cpLayout = Utils.findRequiredViewAsType(source, R.id.cloud_protocol_layout, "field 'cpLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cloud_protocol_dropdown, "field 'cpDropDown' and method 'doClick'");
    target.cpDropDown = Utils.castView(view, R.id.cloud_protocol_dropdown, "field 'cpDropDown'", ImageView.class);
    cloudProtocolDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mEtCloudProtocol = Utils.findRequiredViewAsType(source, R.id.cloud_protocol, "field 'mEtCloudProtocol'", EditText.class);
    target.mNumberRlyt = Utils.findRequiredViewAsType(source, R.id.rlyt_number, "field 'mNumberRlyt'", RelativeLayout.class);
    // Bound only for clicks; the activity gets no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_conn, "method 'doClick'");
    btnConnView = view;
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
    JVGuestDeviceConnDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDown = null;
    target.mEtNumber = null;
    target.mEtPort = null;
    target.mEtUser = null;
    target.mEtPwd = null;
    target.mWarn = null;
    target.cpLayout = null;
    target.cpDropDown = null;
    target.mEtCloudProtocol = null;
    target.mNumberRlyt = null;

    // Detaching listeners stops these views from keeping references back to the activity.
    ivDropdownView.setOnClickListener(null);
    ivDropdownView = null;
    cloudProtocolDropdownView.setOnClickListener(null);
    cloudProtocolDropdownView = null;
    btnConnView.setOnClickListener(null);
    btnConnView = null;
  }
}
