/*
 * Lists the outcome of adding each scanned device, one row per UDevAddDevResult showing its guid
 * and a success or failure button. A result of 0 counts as success: the row's guid is disabled and
 * loses its trailing retry icon, while any other result keeps the guid tappable with the icon
 * shown. Tapping a guid posts a DeviceEvent with tag 6, the position and the guid on the default
 * EventBus; the caller reports a new code back through updateResult. Each success found by
 * setDeviceList, and each updateResult call, sends one analytics event.
 */
package com.dratelor.main;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.UDevAddDevResult;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.modularization.MainApplicationLogic;

import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

public class AddDeviceResultListAdapter extends RecyclerView.Adapter<AddDeviceResultListAdapter.ViewHolder> {

    private List<UDevAddDevResult> mResultList;
    /**
     * Static, so every adapter instance shares it; each new holder overwrites it from the freshly
     * inflated layout, and setRetryIconVisible puts it back on rows that lost it.
     */
    private static Drawable mRetryDrawable;

    public void setDeviceList(List<UDevAddDevResult> devList) {
        mResultList = devList;
        // A list with three successes sends three analytics events; a null or empty list sends
        // none.
        if(mResultList != null && mResultList.size()>0){
            for(UDevAddDevResult item: mResultList){
                if(item.result == 0){
                    toStatistics();
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_device_result, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final UDevAddDevResult devResult = mResultList.get(position);
        holder.guid.setText(devResult.guid);
        int resutFlag = devResult.result;
        // Any non-zero result, not only one failure code, takes the failure branch.
        if (resutFlag == 0) {
            holder.result.setEnabled(false);
            holder.result.setText(R.string.add_dev_lan_success);
            holder.result.setBackgroundResource(R.drawable.ic_dialog_lan_result_success);

            holder.guid.setClickable(false);
            holder.guid.setEnabled(false);
            setRetryIconVisible(holder.guid, false);
        } else {
            holder.result.setEnabled(true);
            holder.result.setText(R.string.add_dev_lan_failed);
            holder.result.setBackgroundResource(R.drawable.ic_dialog_lan_result_failed);

            holder.guid.setClickable(true);
            holder.guid.setEnabled(true);
            setRetryIconVisible(holder.guid, true);
        }
        // The listener is set on every row, but a success row's guid is disabled and not
        // clickable, so in practice only failed rows post tag 6.
        holder.guid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceEvent event = new DeviceEvent();
                event.setEventTag(6);
                event.setDeviceIndex(position);
                event.setDeviceNo(devResult.guid);

                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResultList == null ? 0 : mResultList.size();
    }

    private void setRetryIconVisible(TextView view, boolean visible) {
        // Only the end slot, index 2, changes; the start, top and bottom drawables are passed back
        // as they were, and setCompoundDrawables keeps each drawable's own bounds.
        Drawable drawableEnd = visible ? mRetryDrawable : null;
        view.setCompoundDrawables(view.getCompoundDrawables()[0],
                view.getCompoundDrawables()[1], drawableEnd, view.getCompoundDrawables()[3]);
    }

    public void updateResult(int index, int result){
        // Analytics is sent on every update, whatever the new result is.
        toStatistics();
        // index must be a valid position in the current list, or get throws.
        UDevAddDevResult devResult = mResultList.get(index);
        devResult.result= result;
        notifyDataSetChanged();
    }

    /**
     * 统计
     * */
    private void toStatistics() {
        // Sends one add_device event through MTAManager with a fixed classify property.
        Properties prop = new Properties();
        prop.put("classify", "局域网扫描_添加");
        MTAManager.trackCustomKVEvent(MainApplicationLogic.getInstance().getApplication(), "add_device", prop);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_guid)
        TextView guid;
        @BindView(R.id.btn_result)
        Button result;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Index 2 is the end drawable in start, top, end, bottom order; it is read right after
            // binding, before setRetryIconVisible can clear it.
            mRetryDrawable = guid.getCompoundDrawables()[2];
        }
    }

}
