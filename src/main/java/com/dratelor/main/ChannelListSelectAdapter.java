/*
 * Shows one device's channels as list rows with a scene snapshot and a name, and starts playback
 * when a row is tapped. setDataList must supply the guid, device index and channel map before the
 * list asks for rows. A tap first posts an EventBus event, then picks a play screen. The choice
 * depends on how the adapter was created (device list or search results), the guid test, the
 * version string and the hybrid-list flag.
 */
package com.dratelor.main;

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
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Channel;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.bean.SearchEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ChannelListSelectAdapter extends BaseAdapter {
	/**
	 * Rows are read by position through keyAt, so the map's key order is the row order.
	 */
	private MyList<Channel> mDataList;

	public final static int DEPEND_DEVICE_LIST = 0;
	public final static int DEPEND_SEARCH_LIST = 1;
	private boolean isOpenSense;
	/**
	 * mDependOn holds DEPEND_DEVICE_LIST or DEPEND_SEARCH_LIST as passed to the constructor; any
	 * other value takes the search branches in startPlay.
	 */
	private int mDependOn, mDeviceIndex;
	private Context context;
	private String mGuid;
	private String mVersion;

	public ChannelListSelectAdapter(Context context, int type) {
		mDependOn = type;
		this.context = context;
	}

	public void setVersion(String version) {
		mVersion = version;
	}

	public void setDataList(String guid, int index, MyList<Channel> dataList) {
		mGuid = guid;
		mDeviceIndex = index;
		mDataList = dataList;
	}

	@Override
	public int getCount() {
		// Rereads the "DeviceScene" preference here so setDevImage, called later from getView,
		// uses the current setting.
		isOpenSense = MySharedPreference.getBoolean("DeviceScene", false);
		return mDataList != null ? mDataList.size() : 0;
	}

	@Override
	public Channel getItem(int position) {
		// Turns the row position into the map key first; position 0 fetches the channel stored
		// under the smallest key, not under key 0.
		int key=mDataList.keyAt(position);
		Channel channel = mDataList.get(key);
		return channel;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Reuses a recycled row's holder from its tag; only a fresh inflate creates and binds a
		// new ViewHolder.
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channels_select, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}

		final Channel channel = getItem(position);
		viewHolder.name.setText(channel.getChannelName());
		setDevImage(viewHolder.icon, channel.getChannel());
		// A new listener is set on every bind so a recycled row starts the channel at its current
		// position, not its old one.
		viewHolder.content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startPlay(position);
			}
		});

		return convertView;
	}

	public void startPlay(int position) {
		// 发送EventBus事件
		if (mDependOn == DEPEND_DEVICE_LIST) {
			DeviceEvent de = new DeviceEvent();
			de.setEventTag(8);
			de.setDeviceNo(mGuid);
			de.setDeviceIndex(mDeviceIndex);
			de.setVersion(mVersion);
			EventBus.getDefault().post(de);
		} else {
			SearchEvent searchEvent = new SearchEvent(5);
			searchEvent.setGuid(mGuid);
			searchEvent.setIndex(mDeviceIndex);
			EventBus.getDefault().post(searchEvent);
		}

		int deviceIndex;

		if (mDependOn == DEPEND_DEVICE_LIST) {
			deviceIndex = mDeviceIndex;
		} else {
			// Search results carry no trusted device index, so it is looked up from the full
			// device number.
			deviceIndex = DeviceUtil.getIndexByDevFullNo(mGuid);
		}

		// Devices matched by RegularUtil.isOctDev always use jumpPlay2, whatever the source or
		// version.
		if (RegularUtil.isOctDev(mGuid)) {// oct设备
			PlayBridgeUtil.jumpPlay2(context, deviceIndex, mGuid, position, false);
		} else {
			/*如果由设备列表进入, 则根据V1的标识进入相应的播放界面*/
			if (mDependOn == DEPEND_DEVICE_LIST) {
				/* 老版本进入播放界面 */
				if (!TextUtils.isEmpty(mVersion) && TextUtils.equals(mVersion, "V1")) {
					PlayBridgeUtil.jumpPlayV1(context, deviceIndex, mGuid, position, false);
				} else {
					PlayBridgeUtil.jumpPlay(context, deviceIndex, mGuid, position, false);
				}
			/*如果是由搜索结果进入*/
			} else {
				// 混合模式,优先进入v1
				if (DeviceUtil.isHybridDeviceList()) {
					PlayBridgeUtil.jumpPlayV1(context, deviceIndex, mGuid, position, false);
				} else {
					PlayBridgeUtil.jumpPlay(context, deviceIndex, mGuid, position, false);
				}
			}
		}
	}

	/** 设置通道的快照 */
	private void setDevImage(SimpleDraweeView imageView, int aChannel) {
		// Without the scene setting, or without a snapshot file, the view is given an empty URI so
		// a recycled row does not keep another channel's image.
		if (isOpenSense == true) {
			String fileDir = AppConsts.SCENE_PATH + mGuid + File.separator;
			// For guid "A1" and channel 3 the file is SCENE_PATH + "A1" + separator + "3.jpg".
			String uriStr = TextUtils.concat(fileDir, String.valueOf(aChannel), ".jpg").toString();
			File file = new File(uriStr);

			if (file.exists()) {
				String fileUriStr = TextUtils.concat("file://", uriStr).toString();
				int sceneImageWidth = 85;
				int sceneImageHeight = 32;
				ImageRequest imageRequest = ImageRequestBuilder
						.newBuilderWithSource(Uri.parse(fileUriStr))
						.setResizeOptions(new ResizeOptions(sceneImageWidth, sceneImageHeight))
						.setAutoRotateEnabled(true)
						.build();
				DraweeController controller = Fresco.newDraweeControllerBuilder()
						.setImageRequest(imageRequest)
						.setTapToRetryEnabled(true)
						.setOldController(imageView.getController())
						.build();
				imageView.setController(controller);
			} else {
				imageView.setImageURI("");
			}
		} else {
			imageView.setImageURI("");
		}
	}

	static class ViewHolder {
		@BindView(R.id.flyt_content) View content;
		@BindView(R.id.icon) SimpleDraweeView icon;
		@BindView(R.id.text) TextView name;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
