/*
 * Shows a grid of one device's channels, each cell with a cached scene snapshot and a marquee
 * channel name. The snapshot URI of each loaded image is remembered per device guid so callers can
 * fetch it later through getCacheKeyByGuid. setData must be called before the grid draws, and the
 * scene preference is reread on each getCount.
 */
package com.dratelor.main;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.MarqueeTextView;
import com.dratelor.bean.Channel;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChannelSelectAdapter extends BaseAdapter {
	/**
	 * Held in a static field, so every instance shares the most recently constructed activity.
	 */
	public static BaseActivity mContext;
	private ArrayList<Channel> channelList = new ArrayList<Channel>();
	public LayoutInflater inflater;
	private String guid;
	/**
	 * Maps a device guid to the file URI of the last snapshot loaded for it; one entry per guid.
	 */
	private Map<String,String> mDeviceSenceMap;
	private boolean isOpenSense;
	
	public ChannelSelectAdapter(BaseActivity con) {
		ChannelSelectAdapter.mContext = con;
		this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mDeviceSenceMap = new HashMap<>();
	}

	public void setData(ArrayList<Channel> channelList, String guid) {
		this.channelList = channelList;
		this.guid = guid;
	}

	@Override
	public int getCount() {
		// Refreshes the scene setting that setDevImage checks for the rows drawn after this call.
		isOpenSense = MySharedPreference.getBoolean("DeviceScene", false);
		return channelList != null ? channelList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.channelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FileHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_channel_select, null);
			holder = new FileHolder();
			holder.simpleDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.iv_snapshot);
			holder.channelName = (MarqueeTextView) convertView.findViewById(R.id.channel_name);
			convertView.setTag(holder);
			// Cells are sized from the activity's screen width; a 1080-pixel width gives 355 by
			// 335.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(mContext.mScreenWidth / 3 - 5, mContext.mScreenWidth / 3 - 25);
			convertView.setLayoutParams(params);
		} else {
			holder = (FileHolder) convertView.getTag();
		}
		holder.channelName.setText("" + channelList.get(position).chnName);
		// The row position, not the channel's own number, is passed as the channel to look up.
		setDevImage(holder.simpleDraweeView, guid, position);
		return convertView;
	}

	/** 设置场景缓存图片 */
	private void setDevImage( SimpleDraweeView imageView, String devGuid,int aChannel) {
		if (isOpenSense == true) {
			//拼接PATH
			String ssFilePath = AppConsts.SCENE_PATH + devGuid + File.separator;
			//获取特定的场景图片的绝对路径
			String ssNameUrl = FileUtil.getSpecialImagePath(ssFilePath, aChannel);
			if (!TextUtils.isEmpty(ssNameUrl)) {
				String fileUriStr = TextUtils.concat("file://", ssNameUrl).toString();
				int sceneImageWidth = 340;
				int sceneImageHeight = 128;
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
				//保存缓存的key值,根据devGuid
				//key值不为空的情况下,放在内存中
				mDeviceSenceMap.put(devGuid, fileUriStr);
			} else {
				imageView.setImageURI("");
			}
		} else {
			imageView.setImageURI("");
		}
	}

	class FileHolder {
		SimpleDraweeView simpleDraweeView;
		MarqueeTextView channelName;
	}

	/**
	 * 根据GUID获取缓存的key
	 * @return key值
	 */
	public String getCacheKeyByGuid(String devGuid){
		if(mDeviceSenceMap.containsKey(devGuid)){
			return mDeviceSenceMap.get(devGuid);
		}else{
			return "";
		}
	}
}
