/*
 * Links JVAddWifiDeviceFourFragment's annotated fields to the views of its inflated layout and
 * sends clicks on btn_next to the fragment's doClick. Utils.findRequiredView and
 * findRequiredViewAsType look each view up by id and fail if it is missing or of another type.
 * unbind nulls every field and removes the click listener, and it may run only once per binding.
 */
package com.dratelor.guest.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draneto.CloudSee.guest.R;
import com.dratelor.person.view.SearchDevicesView;

public class JVAddWifiDeviceFourFragment_ViewBinding implements Unbinder {
    private JVAddWifiDeviceFourFragment target;

    /**
     * Kept so that unbind can remove the listener from btn_next.
     */
    private View view2131493031;

    @UiThread
    public JVAddWifiDeviceFourFragment_ViewBinding(final JVAddWifiDeviceFourFragment target, View source) {
        this.target = target;

        View view;
        target.mSearchPage = Utils.findRequiredView(source, R.id.in_search, "field 'mSearchPage'");
        target.mSearchResultPage = Utils.findRequiredView(source, R.id.in_result, "field 'mSearchResultPage'");
        target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'mTip1'", TextView.class);
        target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'mTip2'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
        target.mSearchAnimation = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchAnimation'", SearchDevicesView.class);
        target.mResultTip1 = Utils.findRequiredViewAsType(source, R.id.tv_result_tip_1, "field 'mResultTip1'", TextView.class);
        target.mResultTip2 = Utils.findRequiredView(source, R.id.tv_result_tip_2, "field 'mResultTip2'");
        target.mResultTime = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'mResultTime'", TextView.class);
        target.mResultRV = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mResultRV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'doClick'");
        view2131493031 = view;
        // DebouncingOnClickListener ignores clicks that come in before an earlier one has been
        // handled, so a fast double tap calls doClick once.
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
        JVAddWifiDeviceFourFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchPage = null;
        target.mSearchResultPage = null;
        target.mTip1 = null;
        target.mTip2 = null;
        target.mTime = null;
        target.mSearchAnimation = null;
        target.mResultTip1 = null;
        target.mResultTip2 = null;
        target.mResultTime = null;
        target.mResultRV = null;

        // Removing the listener means btn_next no longer holds a reference to the fragment.
        view2131493031.setOnClickListener(null);
        view2131493031 = null;
    }
}
