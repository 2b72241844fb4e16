package com.dratelor.main;

import android.content.res.Resources;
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
 * Adapter for the LAN search result list; it also drives the "selected of total" label and the
 * "check all" box found in the view passed to the constructor. The main module's counterpart of
 * guest.main.LanSearchListAdapter, over the account's bean.Device.
 */
public class LanSearchListAdapter extends RecyclerView.Adapter<LanSearchListAdapter.ViewHolder> {

    /**
     * Held by reference: the checked flags are written straight onto the caller's Device objects,
     * so the caller reads the selection from its own list.
     */
    private List<Device> mDeviceList;
    private TextView mSelected;
    private CheckBox mCheckAll;
    private Resources mResources;
    // set while the "check all" box is updated from an item change, so it does not re-apply to all items
    private boolean isItemClick;

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_guid)
        TextView guid;
        @BindView(R.id.ck_selected)
        CheckBox selected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The view must hold tv_selected and ck_all. Without ck_all the constructor throws.
     */
    public LanSearchListAdapter(View view) {
        this.mResources = view.getResources();
        mSelected = view.findViewById(R.id.tv_selected);
        mCheckAll = view.findViewById(R.id.ck_all);
        // This listener fires for user taps and for setChecked calls from code alike. isItemClick
        // tells the two apart.
        mCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skipped while updateSelectedCount syncs this box, so an unchecked item does not
                // clear every other item.
                if (!isItemClick) {
                    doCheckAll(isChecked);
                }

            }
        });
    }

    public void setDeviceList(List<Device> devList) {
        // The list is not copied, and nothing is redrawn here. The caller notifies the adapter
        // after setting it.
        mDeviceList = devList;
        // Starts the count at 0 selected regardless of the devices' checked flags; throws if
        // devList is null.
        mSelected.setText(mResources.getString(R.string.broad_device_selected, 0) + String.format(mResources.getString(R.string.broad_device_total), mDeviceList.size()));
    }

    // Create new views (invoked by the layout manager)
    @Override
    public LanSearchListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // create a new view
        View transView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lan_search, parent, false);
        ViewHolder vh = new ViewHolder(transView);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final Device device = mDeviceList.get(position);
        holder.guid.setText(device.getGuid());
        // The listener is set before setChecked so a recycled holder's old listener cannot write
        // this state onto the previous device; the new listener does fire for this device, which
        // only recounts.
        holder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes to the device captured for this bind, not to whatever the row shows
                // later.
                device.setChecked(isChecked);
                updateSelectedCount();
            }
        });
        // Restores the device's own state, since holders are reused across positions.
        holder.selected.setChecked(device.isChecked());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Null before setDeviceList is called, so the list shows empty instead of failing.
        return mDeviceList == null ? 0 : mDeviceList.size();
    }

    /**
     * Recounts every device and sets the "check all" box: checked only when no device is
     * unchecked, which also holds for an empty list.
     */
    private void updateSelectedCount() {
        // Guards the setChecked calls below from triggering doCheckAll through the box's listener.
        isItemClick = true;
        int selectSize = 0;
        boolean isSelecteNotAll = false;
        // With 5 devices of which 2 are checked, selectSize is 2 and isSelecteNotAll is true. The
        // label reads 2 selected of 5 total, and the box goes unchecked.
        for (int i = 0, size = getItemCount(); i < size; i += 1) {
            Device device = mDeviceList.get(i);
            if (device.isChecked()) {
                selectSize++;
            } else {
                isSelecteNotAll = true;
            }
        }

        mSelected.setText(mResources.getString(R.string.broad_device_selected, selectSize) + String.format(mResources.getString(R.string.broad_device_total), mDeviceList.size()));

        // setChecked only notifies when the state really changes, so an unchanged box triggers
        // nothing even apart from isItemClick.
        if (isSelecteNotAll) {
            mCheckAll.setChecked(false);
        } else {
            mCheckAll.setChecked(true);
        }
        // Must be cleared afterwards, or user taps on "check all" would be ignored.
        isItemClick = false;
    }

    /**
     * Sets every device to the box's state. The rows then recount through their own listeners as
     * they are rebound.
     */
    private void doCheckAll(boolean isAll) {
        for (int i = 0, size = getItemCount(); i < size; i += 1) {
            if (isAll) {
                mDeviceList.get(i).setChecked(true);
            } else {
                mDeviceList.get(i).setChecked(false);
            }
        }
        // Rebinding each row calls setChecked, whose item listener recounts the label.
        notifyDataSetChanged();
    }
}
