/*
 * Backs a RecyclerView of devices found by a search, showing one row per device plus a trailing
 * footer with an add-all button. Each row's add button and the footer's batch task both go through
 * addDevice. For a visitor account addDevice builds a channel list and saves the device locally;
 * otherwise it sends the device through JacJni and saves it in a response callback. Successful
 * adds bump addCount and post a DeviceEvent on EventBus. The device list is read both when binding
 * rows and by the batch task, and isClick keeps a second batch from starting until the first
 * finishes.
 */
package com.dratelor.adddevice;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WaveSearchListZhilianAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final String TAG = "WaveSearchListAdapter";
	private BaseActivity mActivity;
	/**
	 * Counts successful adds. It is reset at the start of each batch and bumped from both add
	 * paths, which can run on the batch task's background thread as well as the main thread.
	 */
	private volatile int addCount = 0;// 添加个数
	/**
	 * Set while an add-all batch is in progress so repeated footer taps are ignored; cleared in
	 * onPostExecute.
	 */
	private boolean isClick = false;
	private boolean footerVisible = false;
	private List<Device> mDeviceList;

	private static final int TYPE_CONTENT = 0;
	private static final int TYPE_FOOTER = 1;

	public WaveSearchListZhilianAdapter(Context context) {
		mActivity = (BaseActivity) context;
	}

	public void setDeviceList(List<Device> devList) {
		mDeviceList = devList;
		notifyDataSetChanged();
	}

	/**
	 * Does not notify the adapter, so the new visibility shows only when the footer is next bound.
	 */
	public void setFooterVisible(boolean flag) {
		footerVisible = flag;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {

		RecyclerView.ViewHolder itemHolder = null;
		View listContent = null;
		switch (viewType) {
		case TYPE_CONTENT:

			listContent = LayoutInflater
					.from(viewGroup.getContext())
					.inflate(R.layout.item_wave_search_result_new, viewGroup,
							false);
			itemHolder = new ViewHolder(listContent);
			break;

		case TYPE_FOOTER:
			listContent = LayoutInflater
					.from(viewGroup.getContext())
					.inflate(R.layout.item_add_all_device, viewGroup,
							false);
			itemHolder = new ViewHolderWidthFooter(listContent);
			break;
		}
		return itemHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
			final int position) {
		// The last position is always the footer, so the type is recomputed from the position
		// rather than stored.
		int viewType = getItemViewType(position);
		switch (viewType) {
		case TYPE_CONTENT:
			doContent(viewHolder, position);
			break;

		case TYPE_FOOTER:
			doFooter(viewHolder, position);
			break;
		}
	}

	/**
	 * 获取viewType, 区分 list item类型
	 */
	@Override
	public int getItemViewType(int position) {
		// With three devices the count is 4: positions 0 to 2 are content and position 3 is the
		// footer. The value -1 comes back only when the list is empty, when no positions are
		// bound.
		int nItemCount = getItemCount();
		return nItemCount == 0 ? -1 : position == nItemCount - 1
				? TYPE_FOOTER
				: TYPE_CONTENT;
	}

	private void doContent(final RecyclerView.ViewHolder viewHolder,
			final int position) {
		// Indexing the list directly works because the footer position, the only one past the
		// list's end, never reaches doContent.
		final Device device = mDeviceList.get(position);
		((ViewHolder) viewHolder).guid.setText(device.getGuid());
		
		// The new-device badge shows only for GUIDs not yet saved locally.
		if (!DeviceUtil.isExist(device.getGuid())) {
			((ViewHolder) viewHolder).iv_new_device.setVisibility(View.VISIBLE);
		} else {
			((ViewHolder) viewHolder).iv_new_device.setVisibility(View.GONE);
		}

		((ViewHolder) viewHolder).add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The device-count limit is checked before existence, so a full list shows the
				// limit toast even for a device already saved.
				if (!DeviceUtil.isAddDeviceEnable()) {
					ToastUtil.show(v.getContext(), R.string.add_dev_most_count);
				} else if (!DeviceUtil.isExist(device.getGuid())) {
					// Passing true makes addDevice show a progress dialog, toast the outcome and
					// refresh the list.
					addDevice(position, device, true);
				} else {
					ToastUtil.show(v.getContext(),
							R.string.str_device_exsit);
				}
			}
		});
	}

	private void doFooter(RecyclerView.ViewHolder viewHolder,
			final int position) {
		((ViewHolderWidthFooter) viewHolder).btn_addAll
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The limit is checked here on the main thread before the task starts; the
						// task checks it again for each device.
						if (!DeviceUtil.isAddDeviceEnable()) {
							ToastUtil.show(v.getContext(),
									R.string.add_dev_most_count);
						} else if (!isClick) {
							isClick = true;
							AddAllDeviceTask task = new AddAllDeviceTask();
							task.execute();
						}
					}
				});
		if (footerVisible) {
			((ViewHolderWidthFooter) viewHolder).btn_addAll
					.setVisibility(View.VISIBLE);
		} else {
			((ViewHolderWidthFooter) viewHolder).btn_addAll
					.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// A null or empty list gives zero items, so no footer appears without devices; otherwise
		// one extra slot holds the footer.
		return mDeviceList == null || mDeviceList.size() == 0 ? 0
				: mDeviceList.size() + 1;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout item_wave_search_result_bg;
		TextView guid;
		FrameLayout add;
		ImageView iv_new_device;

		public ViewHolder(View view) {
			super(view);
			item_wave_search_result_bg = (RelativeLayout) view
					.findViewById(R.id.rl_item_wave_search_result);
			guid = (TextView) view.findViewById(R.id.tv_guid);
			add = (FrameLayout) view.findViewById(R.id.flyt_add);
			iv_new_device = (ImageView) view.findViewById(R.id.iv_new_device);
		}
	}

	static class ViewHolderWidthFooter extends RecyclerView.ViewHolder {
		Button btn_addAll;

		public ViewHolderWidthFooter(View view) {
			super(view);
			btn_addAll = (Button) view.findViewById(R.id.btn_addAll);
		}
	}

	/**
	 * Chooses one of two routes by the stored visitor flag. isShow gates all UI work (dialog,
	 * toasts, list refresh); the batch task passes false because it calls this from
	 * doInBackground, off the main thread.
	 */
	private void addDevice(final int position, final Device device,
			final boolean isShow) {

		if (MySharedPreference.getBoolean("is_visitor", false)) {
			// 游客添加直接选择通道
			if (isShow) {
				mActivity.createDialog(R.string.dialog_add, false);
			}
			// Visitors skip any server step and get a locally built channel list: a device
			// reporting 2 channels gets names guid_1 and guid_2, indexes 0 and 1, and channel
			// numbers 1 and 2.
			MyList<Channel> channelList = new MyList<Channel>();
			for (int i = 0; i < device.getChannel(); i++) {
				Channel channelObj = new Channel();
				channelObj.setChannelName(device.getGuid() + "_" + (i + 1));
				channelObj.setIndex(i);
				channelObj.setChannel(i + 1);
				channelList.add(channelObj);
			}
			device.setChannelList(channelList);

			// The result comes back as a return value, so success and failure are handled right
			// here rather than in callbacks.
			boolean isAddSuccess = DeviceUtil.addDevice_visitor(TAG, device);
			if (isAddSuccess) {
				if (isShow) {
					mActivity.dismissDialog();
					ToastUtil.show(mActivity, R.string.add_dev_success);
				}
				addCount++;

				// Other parts of the app learn of the new device through this event, which carries
				// its GUID.
				DeviceEvent event = new DeviceEvent(0);
				event.setDeviceNo(device.getGuid());
				EventBus.getDefault().post(event);

				if (isShow) {
					notifyDataSetChanged();
				}
			} else {
				if (isShow) {
					mActivity.dismissDialog();
					ToastUtil.show(mActivity, R.string.add_dev_error);
				}
			}
		} else {
			// Signed-in accounts send the GUID, credentials, channel count and nickname through
			// JacJni, and the outcome arrives through the listener callbacks below.
			JacJni.getInstance().addDevice(device.getGuid(), device.getUser(),
					device.getPwd(), device.getChannel(),
					device.getNickname(),
					new ResponseExtendListener() {

						@Override
						public void onStart() {
							if (isShow) {
								mActivity.createDialog(R.string.dialog_add,
										false);
							}
						}

						@Override
						public String processOriginData(String data,
								boolean flag) {
							// The device is saved locally here, and the raw response data is
							// passed back unchanged.
							DeviceUtil.addDevice(TAG, device);
							return data;
						}

						@Override
						public void onSuccess(String result, boolean isOldPwd) {
							if (isShow) {
								mActivity.dismissDialog();
								ToastUtil.show(mActivity,
										R.string.add_dev_success);
							}
							addCount++;

							DeviceEvent event = new DeviceEvent(0);
							event.setDeviceNo(device.getGuid());
							EventBus.getDefault().post(event);

							if (isShow) {
								notifyDataSetChanged();
							}
						}

						@Override
						public void onError(int errorCode, String errorMsg) {
							// Failures leave addCount unchanged, and with isShow false they make
							// no sound or display at all.
							if (isShow) {
								mActivity.dismissDialog();
								ToastUtil.show(mActivity, errorMsg);
							}
						}
					});
		}
	}

	/*
	 * 一键添加
	 */
	private class AddAllDeviceTask extends AsyncTask<String, Integer, Integer> {

		@Override
		protected Integer doInBackground(String... params) {
			Integer result = 0;
			// Reset so the count reflects only this batch.
			addCount = 0;
			// Each device not yet saved is added while the limit still allows. The limit is
			// rechecked per device because each add in the loop can reach it.
			for (int i = 0; i <= mDeviceList.size() - 1; i++) {
				if (!DeviceUtil.isExist(mDeviceList.get(i).getGuid())
						&& DeviceUtil.isAddDeviceEnable()) {
					addDevice(i, mDeviceList.get(i), false);
				}
			}
			return result;
		}
		
		@Override
		protected void onPreExecute() {
			// Runs on the main thread before the loop; this single dialog stands in for the
			// per-device dialogs that isShow false suppresses.
			mActivity.createDialog(R.string.dialog_add, false);
		}

		@Override
		protected void onPostExecute(Integer result) {
			mActivity.dismissDialog();
			// Clearing isClick re-enables the add-all button, and the refresh updates every row's
			// new-device badge.
			isClick = false;
			notifyDataSetChanged();
		}
	}
	
}
