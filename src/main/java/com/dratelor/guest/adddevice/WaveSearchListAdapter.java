/*
 * Shows devices found by a search as rows holding a guid and an add button, and adds a tapped
 * device to the saved devices. A tap first checks DeviceUtil's add limit. addDevice then refuses a
 * device whose full number is already saved. Otherwise it gives the device one named channel per
 * reported channel, stamps the bind time, stores it with DeviceUtil, posts a DeviceEvent on
 * EventBus and drops the row.
 */
package com.dratelor.guest.adddevice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaveSearchListAdapter extends RecyclerView.Adapter<WaveSearchListAdapter.ViewHolder> {


    private final String TAG = WaveSearchListAdapter.class.getSimpleName();

    private List<Device> mDeviceList;

    /**
     * ButterKnife fills these fields through WaveSearchListAdapter$ViewHolder_ViewBinding when
     * bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flyt_add)
        FrameLayout add;
        @BindView(R.id.tv_guid)
        TextView guid;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private BaseActivity mActivity;

    public WaveSearchListAdapter(Context context) {
        // The context is cast to BaseActivity, so any other Context throws ClassCastException
        // here; mActivity is used only for the conflict toast.
        mActivity = (BaseActivity) context;

    }

    /**
     * The adapter keeps the caller's list itself, so the row removal in addDevice also changes
     * that list.
     */
    public void setDeviceList(List<Device> devList) {
        mDeviceList = devList;
        notifyDataSetChanged();
    }


    @Override
    public WaveSearchListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wave_search_result, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(WaveSearchListAdapter.ViewHolder holder, final int position) {
        // The click listener captures this position and device at bind time.
        final Device device = mDeviceList.get(position);
        holder.guid.setText(device.getGuid());
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap past the add limit only shows the count toast and leaves the list as it
                // is.
                if (!DeviceUtil.isAddDeviceEnable()) {
                    ToastUtil.show(v.getContext(), R.string.add_dev_most_count);
                } else {
                    addDevice(position, device);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows.
        return mDeviceList == null ? 0 : mDeviceList.size();
    }

    private void addDevice(int position, Device device) {
        // A device whose full number matches a saved one is refused with a long toast and stays in
        // the list.
        Device hasExistDev = DeviceUtil.getDeviceByFullNo(device.getFullNo());
        if (hasExistDev != null) {
            ToastUtil.show(mActivity, R.string.add_dev_conflict, Toast.LENGTH_LONG);
        } else {
            MyList<Channel> mChannelList = new MyList<>();
            //添加多少个通道？
            int channelCount = device.getChannel();
            for (int i = 0; i < channelCount; i++) {
                // Each key from calcKey becomes both the channel number and the name suffix; for
                // example, key 1 on guid "ABC" gives the name "ABC_1".
                int key = mChannelList.calcKey();
                Channel channel = new Channel();
                channel.setChannel(key);//设置通道号，初始key亦为通道号
                String channelName = TextUtils.concat(device.getGuid(), "_", String.valueOf(key)).toString();
                channel.setChannelName(channelName);//设置初始通道名
                mChannelList.add(channel);
            }
            device.setChannelList(mChannelList);//设置通道列表
            device.setBindTime(System.currentTimeMillis());
            DeviceUtil.addDevice(device);
            // The event carries the guid so that subscribers can tell which device was added.
            DeviceEvent event = new DeviceEvent(0);
            event.setDeviceNo(device.getGuid());
            EventBus.getDefault().post(event);
            // The saved row is removed by the position it was bound with, and then the whole list
            // is redrawn.
            mDeviceList.remove(position);
            notifyDataSetChanged();
        }
    }


}
