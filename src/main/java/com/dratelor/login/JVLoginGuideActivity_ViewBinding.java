/*
 * Wires the login guide screen's views into JVLoginGuideActivity. Four display views go into
 * fields, and the guest, login and register buttons get debounced click listeners that forward to
 * doClick; the guest button also forwards long presses to doLongClick. The three button views are
 * kept here so unbind can detach their listeners, and unbind may run only once.
 */
package com.dratelor.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class JVLoginGuideActivity_ViewBinding implements Unbinder {
  private JVLoginGuideActivity target;

  private View mBtnGuestView;

  private View mBtnLoginView;

  private View mBtnRegisterView;

  @UiThread
  public JVLoginGuideActivity_ViewBinding(JVLoginGuideActivity target) {
    // Looks views up under the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JVLoginGuideActivity_ViewBinding(final JVLoginGuideActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, fails the binding at once instead of leaving a
    // null field.
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
    target.mLogoZh = Utils.findRequiredViewAsType(source, R.id.iv_logo_zh, "field 'mLogoZh'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    // The guest button is a field as well as a click and long-click source, so this one lookup
    // serves all three.
    view = Utils.findRequiredView(source, R.id.btn_guest, "field 'mGuestBtn', method 'doClick', and method 'doLongClick'");
    target.mGuestBtn = Utils.castView(view, R.id.btn_guest, "field 'mGuestBtn'", Button.class);
    mBtnGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The target's return value decides whether the long press is consumed; doLongClick
        // returns true in every case.
        return target.doLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'doClick'");
    mBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'doClick'");
    mBtnRegisterView = view;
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
    JVLoginGuideActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mLogo = null;
    target.mLogoZh = null;
    target.mVideoView = null;
    target.mGuestBtn = null;

    mBtnGuestView.setOnClickListener(null);
    // The guest button also has a long-click listener to remove, unlike the other two buttons.
    mBtnGuestView.setOnLongClickListener(null);
    mBtnGuestView = null;
    mBtnLoginView.setOnClickListener(null);
    mBtnLoginView = null;
    mBtnRegisterView.setOnClickListener(null);
    mBtnRegisterView = null;
  }
}
