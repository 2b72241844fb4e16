/*
 * Fills the five view fields of a MeReplyActivityAdapter.TitleViewHolder from its item view, and
 * later clears them. The constructor stores the holder and looks up each view by resource ID with
 * Utils.findRequiredViewAsType, which throws if a view is missing or of the wrong class. unbind
 * nulls the same five fields.
 */
package com.dratelor.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.CircleImageView;

public class MeReplyActivityAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MeReplyActivityAdapter.TitleViewHolder target;

  @UiThread
  public MeReplyActivityAdapter$TitleViewHolder_ViewBinding(MeReplyActivityAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.recycler_answer_number = Utils.findRequiredViewAsType(source, R.id.recycler_answer_number, "field 'recycler_answer_number'", TextView.class);
    target.recycler_answer_title = Utils.findRequiredViewAsType(source, R.id.recycler_answer_title, "field 'recycler_answer_title'", TextView.class);
    // Field names and resource IDs differ here (tv_user is bound to tv_user_name_), so a rename on
    // either side must keep this mapping in step with the @BindView annotations.
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user_name_, "field 'tv_user'", TextView.class);
    target.tv_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_data_time, "field 'tv_dateTime'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.ci_user_photo_, "field 'circleImageView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeReplyActivityAdapter.TitleViewHolder target = this.target;
    // The field is read into a local and nulled first, so a second unbind call throws here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_answer_number = null;
    target.recycler_answer_title = null;
    target.tv_user = null;
    target.tv_dateTime = null;
    target.circleImageView = null;
  }
}
