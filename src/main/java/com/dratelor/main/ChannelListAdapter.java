/*
 * Shows a device's channels from a MyList, with an optional trailing add footer row. The footer
 * shows only while DeviceUtil.isOnlyOneChannel(mGuid) is false and delete mode is off;
 * getItemCount and getItemViewType must apply the same rule. In delete mode each row shows a
 * function area and a checkbox whose state is written into its Channel, and doCheckAll sets every
 * channel's flag at once. Clicks become ChannelEvent posts on the default EventBus: tag 0 from the
 * footer, tag 1 with the channel number and name from a row's function area.
 */
package com.dratelor.main;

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

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.bean.Channel;
import com.dratelor.bean.ChannelEvent;
import com.dratelor.commons.DeviceUtil;

import org.greenrobot.eventbus.EventBus;

public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOT = 2;

    private MyList<Channel> mDataList;
    /**
     * Set through setDeleteMode; when true the footer is dropped and rows show their edit
     * controls.
     */
    private boolean isDeleteMode;

    private String mGuid;

    public ChannelListAdapter(String guid){
        mGuid = guid;
    }

    public void setDataList(MyList<Channel> dataList){
        mDataList = dataList;

        // Clears every checked flag, which also rebinds the rows; doCheckAll reads the list's
        // size, so dataList must not be null.
        doCheckAll(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null for an unknown type, which is fine only because getItemViewType
        // returns just the two types handled.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
                viewHolder = new ViewHolder(view);
                break;
            case TYPE_FOOT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_footer, parent, false);
                viewHolder = new ViewHolderWidthFooter(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                ViewHolder viewHolder = (ViewHolder)holder;
                doItem(viewHolder, position);
                break;
            case TYPE_FOOT:
                ViewHolderWidthFooter footerHolder = (ViewHolderWidthFooter)holder;
                footerHolder.add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        // With the footer shown, 3 channels give 4 rows and an empty list still gives 1, the
        // footer alone; without it, 3 channels give 3. A null list gives 0 either way.
        if ((!DeviceUtil.isOnlyOneChannel(mGuid)) && !isDeleteMode) {
            if (mDataList != null) {
                count = (mDataList.size() == 0 ? 1 : (mDataList.size() + 1));
            }
        }else{
            if (mDataList != null) {
                count = mDataList.size();
            }
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only under the footer rule: with 3 channels and the
        // footer shown, positions 0 to 2 are items and 3 is the footer.
        int count = getItemCount() - 1;
        return ((DeviceUtil.isOnlyOneChannel(mGuid)) || isDeleteMode || position != count) ? TYPE_ITEM : TYPE_FOOT;
    }


    private void doItem(ViewHolder viewHolder, int position){
        // The position goes to keyAt and the returned key to get, so rows follow the list's index
        // order.
        final int key = mDataList.keyAt(position);
        final Channel item = mDataList.get(key);

        // Only the first row shows the top divider.
        if(position == 0){
            viewHolder.divider_top.setVisibility(View.VISIBLE);
        }else {
            viewHolder.divider_top.setVisibility(View.GONE);
        }

        // The last channel row gets the long bottom divider, the others the short one;
        // getLastPosition counts channels only, so the footer does not shift it, and with 3
        // channels position 2 is last.
        if(position == getLastPosition()){
            viewHolder.divider_bottom_long.setVisibility(View.VISIBLE);
            viewHolder.divider_bottom_short.setVisibility(View.GONE);
        }else{
            viewHolder.divider_bottom_long.setVisibility(View.GONE);
            viewHolder.divider_bottom_short.setVisibility(View.VISIBLE);
        }

        viewHolder.name.setText(item.getChannelName());

        if(isDeleteMode){
            viewHolder.function.setVisibility(View.VISIBLE);
            viewHolder.selected.setVisibility(View.VISIBLE);

            viewHolder.function.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChannelEvent event = new ChannelEvent();
                    event.setEventTag(1);
                    event.setChNo(item.getChannel());
                    event.setChName(item.getChannelName());
                    EventBus.getDefault().post(event);
                }
            });
            // The listener is replaced before setChecked, so a recycled checkbox's old listener
            // cannot write this row's state into another channel; the call then just echoes the
            // item's own flag.
            viewHolder.selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    item.setChecked(b);
                }
            });
            viewHolder.selected.setChecked(item.isChecked());
        }else{
            viewHolder.function.setVisibility(View.GONE);
            viewHolder.selected.setVisibility(View.GONE);
        }
    }

    private int getLastPosition() {
        // An empty list gives -1, which no position matches.
        return mDataList == null ? 0 : mDataList.size() - 1;
    }

    public boolean isDeleteMode(){
        return isDeleteMode;
    }

    public void setDeleteMode(boolean isDeleteMode){
        this.isDeleteMode = isDeleteMode;
        // The mode changes both the row count and the view types, so the whole list is rebound.
        notifyDataSetChanged();
    }

    public void doCheckAll(boolean isChecked){

        int count = mDataList.size();
        // Both loops visit every entry by index and set the same flag value; the rows are rebound
        // afterwards.
        if(isChecked){
            for (int i = 0; i < count; i++) {
                int key =  mDataList.keyAt(i);
                mDataList.get(key).setChecked(true);
            }
        }else{
            for (int i = 0; i < count; i++) {
                int key =  mDataList.keyAt(i);
                mDataList.get(key).setChecked(false);
            }
        }

        notifyDataSetChanged();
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

    /**
     * Holder for the footer row; its add layout carries the click that posts tag 0.
     */
    static class ViewHolderWidthFooter extends RecyclerView.ViewHolder {

        @BindView(R.id.footer)
        LinearLayout add;

        public ViewHolderWidthFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
