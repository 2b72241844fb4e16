/*
 * Shows devices found by a search in a RecyclerView, one row per device with its GUID and an add
 * button. A tap checks DeviceUtil.isAddDeviceEnable and either shows a limit toast or calls JacJni
 * addDevice with the device's credentials. On success it posts a DeviceEvent(0) with the GUID,
 * then removes the device from the list it holds and redraws. The context passed in must be a
 * BaseActivity, because the constructor casts to it and its dialogs are used in the callbacks.
 */
package com.dratelor.adddevice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaveSearchListAdapter extends RecyclerView.Adapter<WaveSearchListAdapter.ViewHolder> {

    private BaseActivity mActivity;
    private List<Device> mDeviceList;
    private final String TAG = "WaveSearchListAdapter";

    public WaveSearchListAdapter(Context context) {
        mActivity = (BaseActivity) context;
    }

    /**
     * Keeps the caller's list by reference, so removals in onSuccess also change the caller's
     * list.
     */
    public void setDeviceList(List<Device> devList){
        mDeviceList = devList;
        notifyDataSetChanged();
    }

    @Override
    public WaveSearchListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_wave_search_result, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Device device = mDeviceList.get(position);
        holder.guid.setText(device.getGuid());
        // A recycled holder gets a new listener on each bind, which replaces the one for its
        // previous device.
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean canAdd = DeviceUtil.isAddDeviceEnable();
                if (!canAdd) {
                    ToastUtil.show(v.getContext(), R.string.add_dev_most_count);
                } else {
                    addDevice(position,device);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is shown until setDeviceList is called.
        return mDeviceList == null ? 0 : mDeviceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_guid)
        TextView guid;
        @BindView(R.id.flyt_add)
        FrameLayout add;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * 把刚通过搜索到的设备添加进自己的设备列表
     */
    private void addDevice(final int pos, final Device device) {
        JacJni.getInstance().addDevice(
                device.getGuid(),
                device.getUser(),
                device.getPwd(),
                device.getChannel(),
                device.getNickname(),
                new ResponseExtendListener() {
                    @Override
                    public void onStart() {
                        // Shows the dialog that both onSuccess and onError dismiss.
                        mActivity.createDialog(R.string.dialog_add,false);
                    }

                    @Override
                    public String processOriginData(String originResult, boolean fromCache) {
                        // Records the device through DeviceUtil.addDevice under this adapter's tag
                        // and passes the raw response on unchanged.
                        DeviceUtil.addDevice(TAG,device);
                        return originResult;
                    }
                    @Override
                    public void onSuccess(String result, boolean fromCache) {
                        mActivity.dismissDialog();
                        ToastUtil.show(mActivity, R.string.add_dev_success);
                        // 刷新设备列表
                        DeviceEvent event3 = new DeviceEvent(0);
                        // The event carries the added device's GUID, so listeners can refresh the
                        // device list.
                        event3.setDeviceNo(device.getGuid());
                        EventBus.getDefault().post(event3);
                        // Removes the added device from the current list, then redraws the whole list.
                        mDeviceList.remove(device);
                        // Redraws every row, so each click listener is rebound with its device's
                        // new position.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On failure the dialog closes and the server message is shown; the device
                        // stays in the list.
                        mActivity.dismissDialog();
                        ToastUtil.show(mActivity, errorMsg);
                    }
                });
    }


}
