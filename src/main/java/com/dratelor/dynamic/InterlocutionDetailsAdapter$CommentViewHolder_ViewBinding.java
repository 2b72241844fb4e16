/*
 * Attaches a CommentViewHolder's view fields to the child views of its item layout, and detaches
 * them later. The constructor looks up each id under source and stores the result in the matching
 * holder field. The lookup fails with a message naming the field when a view is missing or has
 * another type. After binding, unbind may run only once: it drops the stored holder and throws on
 * any later call.
 */
package com.dratelor.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.CircleImageView;

public class InterlocutionDetailsAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind runs, and that null is how a repeated unbind
   * is detected.
   */
  private InterlocutionDetailsAdapter.CommentViewHolder target;

  @UiThread
  public InterlocutionDetailsAdapter$CommentViewHolder_ViewBinding(InterlocutionDetailsAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // All lookups search under source, so it must be the holder's inflated item view; the quoted
    // string appears only in the failure message.
    target.details_userName_photo = Utils.findRequiredViewAsType(source, R.id.details_userName_photo, "field 'details_userName_photo'", CircleImageView.class);
    target.details_userName = Utils.findRequiredViewAsType(source, R.id.details_userName, "field 'details_userName'", TextView.class);
    target.details_time = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'details_time'", TextView.class);
    target.ll_fabulous = Utils.findRequiredViewAsType(source, R.id.ll_fabulous_, "field 'll_fabulous'", LinearLayout.class);
    target.details_Fabulous_Number = Utils.findRequiredViewAsType(source, R.id.details_Fabulous_Number, "field 'details_Fabulous_Number'", TextView.class);
    target.details_Fabulous = Utils.findRequiredViewAsType(source, R.id.details_Fabulous, "field 'details_Fabulous'", ImageView.class);
    target.details_comment_content = Utils.findRequiredViewAsType(source, R.id.details_comment_content, "field 'details_comment_content'", TextView.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer_layout, "field 'll_answer'", LinearLayout.class);
    target.ll_answer_item_1 = Utils.findRequiredViewAsType(source, R.id.ll_answer_1, "field 'll_answer_item_1'", LinearLayout.class);
    target.ll_answer_item_2 = Utils.findRequiredViewAsType(source, R.id.ll_answer_2, "field 'll_answer_item_2'", LinearLayout.class);
    target.tv_answerUser1 = Utils.findRequiredViewAsType(source, R.id.tv_answer_1, "field 'tv_answerUser1'", TextView.class);
    // Field names and ids differ here (tv_content1 takes tv_answer_2, tv_content2 takes
    // tv_answer_22), so a layout change must follow the ids.
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_answer_2, "field 'tv_content1'", TextView.class);
    target.tv_answerUser2 = Utils.findRequiredViewAsType(source, R.id.tv_answer_21, "field 'tv_answerUser2'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_answer_22, "field 'tv_content2'", TextView.class);
    target.tv_answerCnt = Utils.findRequiredViewAsType(source, R.id.tv_answer_count, "field 'tv_answerCnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterlocutionDetailsAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that a second unbind call hits the exception above
    // rather than nulling the fields again.
    this.target = null;

    // Nulling every reference lets the views be released even while the holder object itself stays
    // alive.
    target.details_userName_photo = null;
    target.details_userName = null;
    target.details_time = null;
    target.ll_fabulous = null;
    target.details_Fabulous_Number = null;
    target.details_Fabulous = null;
    target.details_comment_content = null;
    target.ll_answer = null;
    target.ll_answer_item_1 = null;
    target.ll_answer_item_2 = null;
    target.tv_answerUser1 = null;
    target.tv_content1 = null;
    target.tv_answerUser2 = null;
    target.tv_content2 = null;
    target.tv_answerCnt = null;
  }
}
