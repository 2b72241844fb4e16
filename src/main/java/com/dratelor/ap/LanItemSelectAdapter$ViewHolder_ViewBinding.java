/*
 * Finds each view of one LanItemSelectAdapter row by id and stores it in the matching ViewHolder
 * field; unbind later clears those fields. findRequiredViewAsType fails when an id is absent or
 * the view has a different type, so the row view passed in must contain all six ids with the types
 * shown.
 */
package com.dratelor.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;

public class LanItemSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanItemSelectAdapter.ViewHolder target;

  @UiThread
  public LanItemSelectAdapter$ViewHolder_ViewBinding(LanItemSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message when a lookup fails.
    target.mModeName = Utils.findRequiredViewAsType(source, R.id.tv_mode_name, "field 'mModeName'", TextView.class);
    target.mModeNameExplain = Utils.findRequiredViewAsType(source, R.id.tv_mode_explain, "field 'mModeNameExplain'", TextView.class);
    target.mRlytMode = Utils.findRequiredViewAsType(source, R.id.rlyt_mode, "field 'mRlytMode'", ViewGroup.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mRightArrow'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.llyt_container, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanItemSelectAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mModeName = null;
    target.mModeNameExplain = null;
    target.mRlytMode = null;
    target.mName = null;
    target.mRightArrow = null;
    target.mContainer = null;
  }
}
