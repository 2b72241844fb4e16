/*
 * Connects the six view fields of a NoticeFabulousAdapter.TitleViewHolder to child views of one
 * row and later releases them. The constructor looks up each child by id and checks its class.
 * After that, unbind clears the fields and may be called only once per binding object.
 */
package com.dratelor.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.CircleImageView;

public class NoticeFabulousAdapter$TitleViewHolder_ViewBinding implements Unbinder {
    private NoticeFabulousAdapter.TitleViewHolder target;

    @UiThread
    public NoticeFabulousAdapter$TitleViewHolder_ViewBinding(NoticeFabulousAdapter.TitleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row or the view has
        // a different class. So the row layout must hold all six ids.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.details_comment_content, "field 'tv_content'", TextView.class);
        target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'tv_createTime'", TextView.class);
        target.tv_likeUserName = Utils.findRequiredViewAsType(source, R.id.details_userName, "field 'tv_likeUserName'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.details_userName_photo, "field 'circleImageView'", CircleImageView.class);
        target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'iv_new'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeFabulousAdapter.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind call fail the check above
        // instead of repeating silently.
        this.target = null;

        target.tv_content = null;
        target.tv_createTime = null;
        target.tv_likeUserName = null;
        target.tv_title = null;
        target.circleImageView = null;
        target.iv_new = null;
    }
}
