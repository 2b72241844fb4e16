package com.dratelor.secret;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.Device;

import java.util.List;

/**
 * Shows each device by its guid with a checkbox. The checked state is stored on the Device
 * objects, which are shared with the caller's list.
 */
public class AgentDeviceListAdapter extends RecyclerView.Adapter<AgentDeviceListAdapter.ViewHolder> {

    private List<Device> mList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_agent_device_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Device item = this.mList.get(position);
        if(position == 0){
            holder.divider_top.setVisibility(View.VISIBLE);
        }else {
            holder.divider_top.setVisibility(View.GONE);
        }
        // With one item, position 0 is both first and last, so it gets the top divider and the
        // long bottom divider.
        if(position == getLastPosition()) {
            holder.divider_bottom_long.setVisibility(View.VISIBLE);
            holder.divider_bottom_short.setVisibility(View.GONE);
        }else {
            holder.divider_bottom_long.setVisibility(View.GONE);
            holder.divider_bottom_short.setVisibility(View.VISIBLE);
        }
        holder.name.setText(item.getGuid());

        // A new listener replaces the one left by the holder's previous item, so the checkbox only
        // writes to the device now bound.
        holder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
        // The listener is attached before setChecked, so this call also writes item.isChecked()
        // back to the same item. The write is harmless, and a recycled holder never updates the
        // item it previously showed.
        holder.selected.setChecked(item.isChecked());
    }

    @Override
    public int getItemCount() {
        return this.mList != null ? this.mList.size() : 0;
    }

    public void setDeviceList(List<Device> list) {
        this.mList = list;
        // Every newly set list starts fully unchecked, and the view is refreshed. The Device
        // objects themselves are modified, not copied.
        doCheckAll(false);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        // 顶部分割线
        @BindView(R.id.divider_top)
        View divider_top;
        // 底部短分割线
        @BindView(R.id.divider_bottom_short)
        View divider_bottom_short;
        // 底部长分割线
        @BindView(R.id.divider_bottom_long)
        View divider_bottom_long;

        @BindView(R.id.ck_selected)
        CheckBox selected;

        @BindView(R.id.tv_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private int getLastPosition(){
        // Returns -1 for an empty list, so no position matches. A null list yields 0, but
        // getItemCount is then 0, so nothing is bound.
        return this.mList == null ? 0 : this.mList.size() - 1;
    }

    public void doCheckAll(boolean isChecked) {
        // Returns at once for a null list, because getItemCount is then 0.
        int len = getItemCount();
        if(isChecked) {
            for (int i = 0; i < len; i++) {
                this.mList.get(i).setChecked(true);
            }
        }else {
            for (int i = 0; i < len; i++) {
                this.mList.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
