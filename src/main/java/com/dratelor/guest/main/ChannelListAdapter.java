/*
 * Drives one device's channel list in a RecyclerView: plain channel rows, plus an add-channel
 * footer row shown only when the device is not single-channel and delete mode is off. getItemCount
 * and getItemViewType decide on that same condition, so the footer always lands at the last
 * position. Footer taps and per-row function taps go out over EventBus as ChannelEvent objects.
 * Delete mode also shows a checkbox per row that writes into each Channel's checked flag, and
 * state changes redraw the whole list.
 */
package com.dratelor.guest.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.bean.Channel;
import com.dratelor.bean.ChannelEvent;
import com.dratelor.guest.commons.DeviceUtil;

import org.greenrobot.eventbus.EventBus;

public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 1;//普通Item View
    private static final int TYPE_FOOT = 2;//底部FootView

    /**
     * Hides the footer and reveals each row's function area and checkbox; it is read while
     * counting, typing and binding, and setDeleteMode redraws after changing it.
     */
    private boolean isDeleteMode; //普通设备删除标志

    private MyList<Channel> mDataList;
    /**
     * Device id passed to DeviceUtil.isOnlyOneChannel on every count and type lookup to decide
     * whether the footer row exists.
     */
    private String mGuid;

    public ChannelListAdapter(String gid) {
        mGuid = gid;
    }

    /**
     * doCheckAll runs right away, so every channel in the new list starts unchecked and the list
     * is redrawn; it reads the list's size, so the list passed here must not be null.
     */
    public void setDataList(MyList<Channel> list) {
        mDataList = list;
        doCheckAll(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM:
                //最普通的ViewHolder
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
                viewHolder = new ViewHolder(v);
                break;
            case TYPE_FOOT:
                View foot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_footer, parent, false);
                viewHolder = new ViewHolderWidthFooter(foot);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ITEM:
                final ViewHolder viewHolder = (ViewHolder) holder;
                doItem(viewHolder, position);
                break;
            case TYPE_FOOT:
                ViewHolderWidthFooter footerHolder = (ViewHolderWidthFooter) holder;
                // The footer click sends event tag 0 with no channel data attached.
                footerHolder.add.setOnClickListener(new View.OnClickListener() { //添加通道
                    @Override
                    public void onClick(View v) {
                        ChannelEvent event = new ChannelEvent();
                        event.setEventTag(0);
                        EventBus.getDefault().post(event);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // Example: three channels, several channels allowed and delete mode off give 3 + 1 = 4
        // rows with the footer at position 3; with delete mode on the count is 3. An empty list
        // gives a single footer row, and a null list gives 0 rows.
        if (DeviceUtil.isOnlyOneChannel(mGuid) || isDeleteMode) {
            //一个通道、删除状态，footView不显示

            if (mDataList != null) {
                count = mDataList.size();
            }

        } else {

            if (mDataList != null) {
                //多个通道,且没有处于删除状态，添加添加通道footView
                count = (mDataList.size() == 0) ? 1 : mDataList.size() + 1;
            }
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {

        // The footer test depends on the current count, so it stays correct only while this method
        // and getItemCount use the same condition; in the four-row example only position 3 is
        // TYPE_FOOT.
        int count = getItemCount();

        if (DeviceUtil.isOnlyOneChannel(mGuid) || isDeleteMode) {
            //一个通道、删除状态，footView不显示

            return TYPE_ITEM;

        } else {

            //多个通道，非删除状态，addView显示
            int foot_position = count - 1;
            boolean isFooter = position == foot_position;

            if (isFooter) {

                return TYPE_FOOT;
            } else {
                return TYPE_ITEM;
            }
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.divider_top)
        View divider_top;
        @BindView(R.id.divider_bottom_short)
        View divider_bottom_short;
        @BindView(R.id.divider_bottom_long)
        View divider_bottom_long;
        @BindView(R.id.llyt_func)
        LinearLayout function;
        @BindView(R.id.ck_selected)
        CheckBox selected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderWidthFooter extends RecyclerView.ViewHolder {
        @BindView(R.id.footer)
        LinearLayout add;

        public ViewHolderWidthFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fetches the Channel by taking the list key at this index and then looking up that key, so
     * row order follows the list's key order, not channel numbers.
     */
    private void doItem(final ViewHolder viewHolder, final int position) {


        int key;

        key = mDataList.keyAt(position);
        final Channel cDev = mDataList.get(key);
        // Only the first row shows the top divider and only the last channel row shows the long
        // bottom divider. When the footer is present, it follows that row.
        if (position == 0) {
            viewHolder.divider_top.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider_top.setVisibility(View.GONE);
        }
        int lastPos = getLastPosition();
        if (position == lastPos) {
            viewHolder.divider_bottom_long.setVisibility(View.VISIBLE);
            viewHolder.divider_bottom_short.setVisibility(View.GONE);
        } else {
            viewHolder.divider_bottom_long.setVisibility(View.GONE);
            viewHolder.divider_bottom_short.setVisibility(View.VISIBLE);
        }
        viewHolder.name.setText(cDev.getChannelName());

        if (isDeleteMode) {
            viewHolder.function.setVisibility(View.VISIBLE);
            viewHolder.selected.setVisibility(View.VISIBLE);
            viewHolder.function.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelEvent event = new ChannelEvent();
                    event.setEventTag(1);
                    event.setChNo(cDev.getChannel());
                    event.setChName(cDev.getChannelName());
                    EventBus.getDefault().post(event);
                }
            });
            // The new listener is installed before setChecked, so restoring the box on a recycled
            // row fires this channel's listener. Otherwise the listener left from the row's
            // previous channel would overwrite that channel's flag.
            viewHolder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    cDev.setChecked(isChecked);
                }
            });
            viewHolder.selected.setChecked(cDev.isChecked());
        } else {
            viewHolder.function.setVisibility(View.GONE);
            viewHolder.selected.setVisibility(View.GONE);
        }
    }

    /**
     * Index of the last channel row, ignoring the footer; an empty list gives -1, so no row
     * matches.
     */
    private int getLastPosition() {
        return mDataList == null ? 0 : (mDataList.size() - 1);
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
        notifyDataSetChanged();
    }

    /**
     * Sets every channel's checked flag to the given value, walking the list in the same key order
     * as doItem. It then redraws so visible checkboxes show the change.
     */
    public void doCheckAll(boolean selected) {
        int key;
        int size = mDataList.size();
        if (selected) {
            for (int i = 0; i < size; i++) {
                Channel cTemp;

                key = mDataList.keyAt(i);
                cTemp = mDataList.get(key);
                cTemp.setChecked(true);
            }
        } else {
            for (int i = 0; i < size; i++) {
                Channel cTemp;
                key = mDataList.keyAt(i);
                cTemp = mDataList.get(key);
                cTemp.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
