/*
 * Butter Knife binding for the guest-move page: the constructor fills the three form fields from
 * the layout and routes taps on the move button to doClick, and unbind undoes both.
 */
package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVGuestDataMoveActivity_ViewBinding implements Unbinder {
  private JVGuestDataMoveActivity target;

  /**
   * Kept so unbind can detach the click listener from the move button.
   */
  private View view2131493042;

  @UiThread
  public JVGuestDataMoveActivity_ViewBinding(JVGuestDataMoveActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVGuestDataMoveActivity_ViewBinding(final JVGuestDataMoveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUserName'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    target.mWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_move, "method 'doClick'");
    view2131493042 = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has handled.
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
    JVGuestDataMoveActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mPassword = null;
    target.mWarn = null;

    view2131493042.setOnClickListener(null);
    view2131493042 = null;
  }
}
