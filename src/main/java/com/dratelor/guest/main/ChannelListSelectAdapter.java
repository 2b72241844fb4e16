/*
 * Feeds a ListView of one device's channels to pick one to play. setDataList must run first,
 * supplying the device id, its index and the channel list. getView reuses tagged holders, shows
 * each channel's name and an optional scene snapshot, and routes taps to startPlay. startPlay
 * posts an EventBus event whose type depends on whether the list came from the device list or from
 * search, then asks PlayBridgeUtil to open playback for the device index and the tapped row
 * position.
 */
package com.dratelor.guest.main;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.bean.SearchEvent;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.PlayBridgeUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ChannelListSelectAdapter extends BaseAdapter {

    /**
     * Values for the where argument; any value other than DEPEND_DEVICE_LIST takes the search
     * branch in startPlay.
     */
    public static final int DEPEND_DEVICE_LIST = 0;
    public static final int DEPEND_SEARCH_LIST = 1;
    private String mGuid;
    private int mDeviceIndex;
    private MyList<Channel> mDataList;
    private int mDependOn;
    /**
     * Refreshed from the DeviceScene preference on every getCount call and read by setDevImage, so
     * rows use the setting as of the last count.
     */
    private boolean isOpenSense;
    private Context context;

    public ChannelListSelectAdapter(Context context, int where) {
        this.mDependOn = where;
        this.context = context;
    }

    public void setDataList(String guid, int deviceIndex, MyList<Channel> list) {
        mGuid = guid;
        mDeviceIndex = deviceIndex;
        mDataList = list;
    }

    @Override
    public int getCount() {

        isOpenSense = MySharedPreference.getBoolean("DeviceScene", false);

        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Channel getItem(int position) {

        // Maps a position to the list key at that index and returns the Channel under that key;
        // needs a non-null list and a position below getCount.
        int key;
        Channel cTemp;

        key = mDataList.keyAt(position);
        cTemp = mDataList.get(key);

        return cTemp;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder as tag; a new row is inflated and tagged so
        // later recycling finds it.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channels_select, parent, false);//通道列表Item布局
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        //填充数据
        final Channel d = getItem(position);
        viewHolder.name.setText(d.getChannelName());
        setDevImage(viewHolder.icon, d.getChannel());
        //点击
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay(position);
            }
        });
        return convertView;
    }

    public void startPlay(int dataIndex) {

        if (mDependOn == DEPEND_DEVICE_LIST) {

            DeviceEvent event = new DeviceEvent();
            event.setEventTag(8);
            event.setDeviceNo(mGuid);
            event.setDeviceIndex(mDeviceIndex);
            EventBus.getDefault().post(event);

        } else {

            SearchEvent event = new SearchEvent(5);
            event.setGuid(mGuid);
            event.setIndex(mDeviceIndex);
            EventBus.getDefault().post(event);
        }

        // From the device list the stored index is used directly; from search it is looked up
        // again by device id. dataIndex passed on is the row position, not the channel number.
        int device_index = mDependOn == DEPEND_DEVICE_LIST ? mDeviceIndex
                : DeviceUtil.getIndexByDevFullNo(mGuid);

        //桥
        PlayBridgeUtil.jumpPlay(context, device_index, dataIndex, false);
    }

    private void setDevImage(SimpleDraweeView devImg, int channelNo) {

        if (isOpenSense) {

            String path = AppConsts.SCENE_PATH + mGuid + File.separator;
            String path2 = TextUtils.concat(path, String.valueOf(channelNo), ".jpg").toString();
            File file = new File(path2);
            if (file.exists()) {

                String uri_s = TextUtils.concat("file://", path2).toString();

                Uri uri = Uri.parse(uri_s);
                // The snapshot is decoded at 85 by 32 pixels instead of full size, and passing the
                // view's old controller lets Fresco reuse it.
                int width = 85;//预览图片缓存裁剪的宽高
                int height = 32;

                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(width, height)) //真正的裁剪
                        .setAutoRotateEnabled(true).build();//根据图片自动旋转角度

                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest) // 添加请求的参数
                        .setTapToRetryEnabled(true)// 设置允许点击重试
                        .setOldController(devImg.getController()).build(); // 设置旧的Controller

                devImg.setController(controller);
            } else {

                devImg.setImageURI("");
            }

        } else {

            devImg.setImageURI("");
        }
    }

    /**
     * Holder kept as the row view's tag; ButterKnife fills its fields from the
     * item_channels_select layout.
     */
    static class ViewHolder {
        @BindView(R.id.flyt_content)
        View content;
        @BindView(R.id.icon)
        SimpleDraweeView icon;
        @BindView(R.id.text)
        TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
