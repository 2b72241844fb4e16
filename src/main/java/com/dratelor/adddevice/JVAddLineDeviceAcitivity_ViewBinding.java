/*
 * ButterKnife view binding for the add-device screen: the constructor finds each annotated view by
 * id under a source view and assigns it to the matching activity field, and unbind sets those
 * fields back to null.
 */
package com.dratelor.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVAddLineDeviceAcitivity_ViewBinding implements Unbinder {
  private JVAddLineDeviceAcitivity target;

  @UiThread
  public JVAddLineDeviceAcitivity_ViewBinding(JVAddLineDeviceAcitivity target) {
    // With no source given, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVAddLineDeviceAcitivity_ViewBinding(JVAddLineDeviceAcitivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.yst_num_edit, "field 'numEdit'", EditText.class);
    // line_version is declared as a plain View, so no type cast is checked.
    target.line_version = Utils.findRequiredView(source, R.id.line_version, "field 'line_version'");
    target.tr_version = Utils.findRequiredViewAsType(source, R.id.tr_version, "field 'tr_version'", TableRow.class);
    target.versionEdit = Utils.findRequiredViewAsType(source, R.id.yst_version_edit, "field 'versionEdit'", EditText.class);
    target.nicknameEdit = Utils.findRequiredViewAsType(source, R.id.yst_nickname_edit, "field 'nicknameEdit'", EditText.class);
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.yst_username_edit, "field 'usernameEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.yst_password_edit, "field 'pwdEdit'", EditText.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_device_btn, "field 'addBtn'", Button.class);
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVAddLineDeviceAcitivity target = this.target;
    // Clears target before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numEdit = null;
    target.line_version = null;
    target.tr_version = null;
    target.versionEdit = null;
    target.nicknameEdit = null;
    target.usernameEdit = null;
    target.pwdEdit = null;
    target.addBtn = null;
    target.mWarn = null;
  }
}
