/*
 * Binds the account fragment's view fields to views in the inflated layout and clears them again.
 * The constructor fills the fields by resource id, and unbind sets them back to null. Unbind may
 * be called only once per binding.
 */
package com.dratelor.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.CircleImageView;
import com.dratelor.base.view.MarqueeTextView;

public class JVAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind to mark the binding as cleared.
   */
  private JVAccountFragment target;

  @UiThread
  public JVAccountFragment_ViewBinding(JVAccountFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to be of the given type; otherwise
    // ButterKnife throws, and the quoted field name appears in the error message.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top_head, "field 'rlTop'", RelativeLayout.class);
    target.userCenterHeadImg = Utils.findRequiredViewAsType(source, R.id.user_center_head_img, "field 'userCenterHeadImg'", CircleImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.usercenter_nickname_show, "field 'mNickName'", MarqueeTextView.class);
    target.accountSoftwareSettings = Utils.findRequiredViewAsType(source, R.id.account_software_settings, "field 'accountSoftwareSettings'", LinearLayout.class);
    target.accountNeophytyOperation = Utils.findRequiredViewAsType(source, R.id.account_neophyty_operation, "field 'accountNeophytyOperation'", LinearLayout.class);
    target.iv_line_one = Utils.findRequiredViewAsType(source, R.id.iv_line_one, "field 'iv_line_one'", ImageView.class);
    target.accountFriendRecommendation = Utils.findRequiredViewAsType(source, R.id.account_friend_recommendation, "field 'accountFriendRecommendation'", LinearLayout.class);
    target.iv_line_two = Utils.findRequiredViewAsType(source, R.id.iv_line_two, "field 'iv_line_two'", ImageView.class);
    target.accountAboutUs = Utils.findRequiredViewAsType(source, R.id.account_about_us, "field 'accountAboutUs'", LinearLayout.class);
    target.do_Logout = Utils.findRequiredViewAsType(source, R.id.do_logout, "field 'do_Logout'", LinearLayout.class);
    target.tv_login_status = Utils.findRequiredViewAsType(source, R.id.tv_login_status, "field 'tv_login_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVAccountFragment target = this.target;
    // A second unbind call fails here, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding no longer holds the
    // fragment even though the fields are released afterwards.
    this.target = null;

    // Nulling the view fields releases the fragment's references to the old view hierarchy.
    target.rlTop = null;
    target.userCenterHeadImg = null;
    target.mNickName = null;
    target.accountSoftwareSettings = null;
    target.accountNeophytyOperation = null;
    target.iv_line_one = null;
    target.accountFriendRecommendation = null;
    target.iv_line_two = null;
    target.accountAboutUs = null;
    target.do_Logout = null;
    target.tv_login_status = null;
  }
}
