package com.dratelor.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.draneto.CloudSee.customer.R;
import com.dratelor.adddevice.JVAddDeviceActivity;
import com.dratelor.alarm.JVDevAlarmListActivity;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.CommonSharedPreferenceKey;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.AutoTestEvent;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备列表适配器
 * <p>
 * The device list of JVDeviceFragmentV0/V1/V2. Row 0 is a header (the search entry, which opens
 * JVSearchActivity), so a device's adapter position is its list index plus getHeaderCount().
 * Below it comes one row per device, as large cards with the scene snapshot or as small rows
 * (DeviceUtil.getLayoutStyle()), or one tip row when there is nothing to show: the list could not
 * be loaded (setDeviceListError) or holds no device.
 * <p>
 * The adapter only reports what the user does; the fragment acts on it. Every DeviceEvent carries
 * the device's list index, its guid and the version set with setVersion (none for V0, "V1"/"V2"
 * for the hybrid pages, which ignore events of the other page): tag 4 tap, tag 9 long press (with
 * password, nickname, unread flag and the row's vertical centre on screen), tag 3 edit, tag 1
 * delete. The alarm icon marks the messages read (MsgEvent 2) and opens the device's alarm list.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Device index 2 sits at adapter position 3; getDeviceIndex subtracts this back.
	 */
	private static final int HEADER_COUNT = 1;

	/**
	 * These must differ from DeviceUtil's row types, or the switch in onCreateViewHolder has
	 * duplicate cases and does not compile.
	 */
	private static final int TYPE_HEADER = 10;
	private static final int TYPE_TIP = 11;
	// Device rows use DeviceUtil.TYPE_ITEM_LARGE and DeviceUtil.TYPE_ITEM_SMALL.

	private Context mContext;
	private Resources mResources;
	/** Guest module list: no account, so no alarm messages. */
	private boolean isGuest;
	/**
	 * Null for V0; posted as is on every event.
	 */
	private String mVersion;

	private List<Device> mDeviceList;
	private boolean isListError;
	private boolean isOpenScene;
	private Map<String, String> mDeviceSceneMap;
	private View mClickView;

	/**
	 * @param context the hosting activity (a BaseActivity, for the mobile data prompt)
	 * @param isGuest true for the account-less guest list, which has no alarm messages
	 */
	public DeviceListAdapter(Context context, boolean isGuest) {
		this.mContext = context;
		this.mResources = context.getResources();
		this.isGuest = isGuest;
		// Created once and kept across list changes, so keys outlive the list that set them.
		this.mDeviceSceneMap = new HashMap<String, String>();
	}

	/**
	 * The list shown; the adapter keeps this instance, so the caller's list and the rows stay in
	 * the same order. A list with devices also ends the error state.
	 */
	public void setDeviceList(List<Device> deviceList) {
		// Does not notify; the caller refreshes. A null or empty list leaves the error state as it
		// was, so an error row survives an empty reload.
		this.mDeviceList = deviceList;
		if (deviceList != null && deviceList.size() > 0) {
			isListError = false;
		}
	}

	/**
	 * Shows the load error row until a list with devices is set.
	 */
	public void setDeviceListError() {
		isListError = true;
		// Notifies itself, unlike setDeviceList.
		notifyDataSetChanged();
	}

	/**
	 * @param version put on every DeviceEvent this adapter posts ("V1", "V2"; none for V0)
	 */
	public void setVersion(String version) {
		this.mVersion = version;
	}

	public int getHeaderCount() {
		return HEADER_COUNT;
	}

	/**
	 * The row view last tapped or long-pressed (anchor of the channel popup), or null.
	 */
	public View getCurrentClickView() {
		return mClickView;
	}

	/**
	 * The Fresco cache key of the device's snapshot ("file://" + its scene folder), or "" when no
	 * snapshot was shown for it. Evicting it makes the list load the newest snapshot.
	 */
	public String getCacheKeyByGuid(String guid) {
		String key = mDeviceSceneMap.get(guid);
		return key != null ? key : "";
	}

	/**
	 * Sets the device's unread alarm flag.
	 *
	 * @return the device's list index, or -1 when it is not in the list
	 */
	public int updateMsgIcon(String guid, boolean hasNewMsg) {
		if (mDeviceList != null) {
			for (int i = 0, size = mDeviceList.size(); i < size; i++) {
				Device item = mDeviceList.get(i);
				if (TextUtils.equals(guid, item.getGuid())) {
					item.setHasNewMsg(hasNewMsg);
					return i;
				}
			}
		}
		return -1;
	}

	private int getDeviceCount() {
		return mDeviceList != null ? mDeviceList.size() : 0;
	}

	/**
	 * A tip row replaces the devices when the list failed to load or is loaded and empty; while
	 * the first load runs there is neither.
	 */
	private boolean hasTipRow() {
		// A null list with no error gives the header alone; an empty list gives header and tip; an
		// error gives a tip even before any list.
		return getDeviceCount() == 0 && (isListError || mDeviceList != null);
	}

	@Override
	public int getItemCount() {
		// The scene setting is read here, before the rows are bound, so a change made in the
		// settings shows at the next refresh.
		isOpenScene = MySharedPreference.getBoolean("DeviceScene", false);
		// Three devices give 4 rows; an empty list gives 2.
		return HEADER_COUNT + (hasTipRow() ? 1 : getDeviceCount());
	}

	@Override
	public int getItemViewType(int position) {
		if (position < HEADER_COUNT) {
			return TYPE_HEADER;
		}
		if (hasTipRow()) {
			return TYPE_TIP;
		}
		// Read per row at bind time, so a style change reaches rows bound afterwards; the new type
		// makes RecyclerView create matching holders.
		return DeviceUtil.getLayoutStyle() == DeviceUtil.TYPE_ITEM_LARGE ? DeviceUtil.TYPE_ITEM_LARGE
				: DeviceUtil.TYPE_ITEM_SMALL;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case TYPE_HEADER:
				return new HeaderHolder(inflater.inflate(R.layout.item_device_list_header, parent, false));
			case TYPE_TIP:
				return new TipHolder(inflater.inflate(R.layout.item_device_list_tip, parent, false));
			case DeviceUtil.TYPE_ITEM_LARGE:
				return new DeviceHolder(inflater.inflate(R.layout.item_device_list_large, parent, false));
			default:
				return new DeviceHolder(inflater.inflate(R.layout.item_device_list_small, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof HeaderHolder) {
			bindHeader((HeaderHolder) holder);
		} else if (holder instanceof TipHolder) {
			bindTip((TipHolder) holder);
		} else {
			bindDevice((DeviceHolder) holder, position - HEADER_COUNT);
		}
	}

	private void bindHeader(HeaderHolder holder) {
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), JVSearchActivity.class);
				// SINGLE_TOP keeps a second tap from stacking another search screen on top of the
				// first.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				v.getContext().startActivity(intent);
			}
		});
	}

	private void bindTip(TipHolder holder) {
		if (isListError) {
			holder.icon.setImageResource(android.R.drawable.ic_dialog_alert);
			holder.tip.setText(R.string.device_list_load_error);
			// A recycled holder may still carry the empty state's listener. setOnClickListener
			// makes a view clickable even with null, so setClickable(false) must follow it.
			holder.itemView.setOnClickListener(null);
			holder.itemView.setClickable(false);
		} else {
			holder.icon.setImageResource(R.drawable.selector_add_icon);
			holder.tip.setText(R.string.device_list_empty);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(v.getContext(), JVAddDeviceActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					v.getContext().startActivity(intent);
				}
			});
		}
	}

	private void bindDevice(final DeviceHolder holder, int index) {
		final Device item = mDeviceList.get(index);

		String nickname = item.getNickname();
		// An empty or null nickname shows the guid instead.
		holder.name.setText(!TextUtils.isEmpty(nickname) ? nickname : item.getGuid());
		holder.guid.setText(item.getGuid());

		if (item.isOnline()) {
			holder.state.setText("(" + mResources.getString(R.string.online) + ")");
			holder.state.setTextColor(mResources.getColor(R.color.main2));
		} else {
			holder.state.setText("(" + mResources.getString(R.string.offline) + ")");
			holder.state.setTextColor(mResources.getColor(R.color.tab_text));
		}

		if (holder.snapshot != null) {
			// Disabled while the device is offline.
			holder.snapshot.setEnabled(item.isOnline());
			setDevImage(holder.snapshot, item.getGuid());
		}

		// Hidden outright for the guest list; a visitor account still sees the icon and gets a
		// hint on tap.
		if (isGuest) {
			holder.alarm.setVisibility(View.GONE);
		} else {
			holder.alarm.setVisibility(View.VISIBLE);
			// Set on every bind, since the holder may have shown another device's unread state.
			holder.alarm.setImageResource(item.isHasNewMsg() ? R.drawable.selector_function_alarm_new_icon
					: R.drawable.selector_function_alarm_icon);
			holder.alarm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openAlarmList((ImageView) v, item);
				}
			});
		}

		holder.card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The index is read at tap time, not captured at bind, because rows above may have
				// moved without this row being rebound.
				int deviceIndex = getDeviceIndex(holder);
				if (deviceIndex < 0) {
					return;
				}
				// Kept only when an event goes out, so a tap on a row being removed leaves the
				// previous anchor.
				mClickView = v;
				doPlay(deviceIndex, item.getGuid());
			}
		});

		holder.card.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				int deviceIndex = getDeviceIndex(holder);
				if (deviceIndex < 0) {
					return false;
				}
				mClickView = v;
				int[] location = new int[2];
				v.getLocationOnScreen(location);

				DeviceEvent event = newDeviceEvent(DeviceEvent.DEVICE_EVENT_OPEN_MORE_FUNC, deviceIndex, item.getGuid());
				event.setDevicePwd(item.getPwd());
				event.setDeviceNickName(item.getNickname());
				event.setFlag(item.isHasNewMsg());
				// A row whose top is at y = 400 with height 200 gives 500.
				event.setLocationY(location[1] + v.getHeight() / 2);
				EventBus.getDefault().post(event);
				// Returning true consumes the long press, so no tap event follows it.
				return true;
			}
		});

		holder.edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int deviceIndex = getDeviceIndex(holder);
				if (deviceIndex >= 0) {
					EventBus.getDefault().post(newDeviceEvent(DeviceEvent.DEVICE_EVENT_EDIT, deviceIndex, item.getGuid()));
				}
			}
		});

		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int deviceIndex = getDeviceIndex(holder);
				if (deviceIndex >= 0) {
					EventBus.getDefault().post(newDeviceEvent(DeviceEvent.DEVICE_EVENT_DEL, deviceIndex, item.getGuid()));
				}
			}
		});
	}

	/**
	 * The list index of the holder's device at the time of the tap, or -1 while the row is being
	 * removed.
	 */
	private int getDeviceIndex(RecyclerView.ViewHolder holder) {
		int position = holder.getAdapterPosition();
		// NO_POSITION also comes after notifyDataSetChanged until the next layout.
		if (position == RecyclerView.NO_POSITION || position < HEADER_COUNT) {
			return -1;
		}
		int index = position - HEADER_COUNT;
		// A position past the devices, such as a stale one after removals, gives -1.
		return index < getDeviceCount() ? index : -1;
	}

	private DeviceEvent newDeviceEvent(int tag, int deviceIndex, String guid) {
		DeviceEvent event = new DeviceEvent(tag);
		event.setDeviceIndex(deviceIndex);
		event.setDeviceNo(guid);
		event.setVersion(mVersion);
		return event;
	}

	/**
	 * Play starts at once unless the phone is on mobile data without Wi-Fi and the user has not
	 * turned the data warning off; then it waits for the user's consent.
	 */
	private void doPlay(final int deviceIndex, final String guid) {
		// The test event goes out in addition; the play below still follows or waits for consent.
		if (MySharedPreference.getBoolean(CommonSharedPreferenceKey.AUTOTEST_CONNECT)) {
			// The connection test keeps the tap's event to repeat it for each of its rounds.
			AutoTestEvent test = new AutoTestEvent(AutoTestEvent.AUTOTEST_GET_CONNECT);
			test.setExtra(0);
			test.setObject(newDeviceEvent(DeviceEvent.DEVICE_EVENT_PLAY, deviceIndex, guid));
			EventBus.getDefault().post(test);
		}
		// A context other than a BaseActivity has no prompt to show, so play starts at once there.
		if (MySharedPreference.getBoolean("net_alert_tip", false) || !NetWorkUtil.isMobileNet()
				|| NetWorkUtil.isWifiAvailable() || !(mContext instanceof BaseActivity)) {
			EventBus.getDefault().post(newDeviceEvent(DeviceEvent.DEVICE_EVENT_PLAY, deviceIndex, guid));
		} else {
			((BaseActivity) mContext).showMobileNetDialog(new BaseActivity.MobileNetDialogCallback() {
				@Override
				public void onPositive() {
					// Only consent posts the event; no other answer is handled here.
					EventBus.getDefault().post(newDeviceEvent(DeviceEvent.DEVICE_EVENT_PLAY, deviceIndex, guid));
				}
			});
		}
	}

	/**
	 * Alarm messages need an account, so a visitor only gets a hint.
	 */
	private void openAlarmList(ImageView alarmView, Device item) {
		Context context = alarmView.getContext();
		// For a visitor the unread flag and icon stay as they are.
		if (MySharedPreference.getBoolean("is_visitor")) {
			ToastUtil.show(context, R.string.guest_user_toast);
			return;
		}
		// Cleared in the row and in the item at once, so the icon stays cleared when the row is
		// rebound.
		alarmView.setImageResource(R.drawable.selector_function_alarm_icon);
		item.setHasNewMsg(false);

		MsgEvent msgEvent = new MsgEvent(MsgEvent.MSG_EVENT_HIDDEN_ALARM_ICON);
		msgEvent.setGuid(item.getGuid());
		EventBus.getDefault().post(msgEvent);

		Intent intent = new Intent(context, JVDevAlarmListActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("guid", item.getGuid());
		intent.putExtra("nickname", item.getNickname());
		context.startActivity(intent);
	}

	/**
	 * With scene snapshots on, the newest image in the device's scene folder becomes the card
	 * picture, and the folder URL is kept as the cache key.
	 */
	private void setDevImage(SimpleDraweeView simpleView, String guid) {
		if (isOpenScene) {
			// A guid "A1" gives SCENE_PATH + "A1/".
			String deviceSceneDir = AppConsts.SCENE_PATH + guid + File.separator;
			String filePath = FileUtil.getLastModifiedImagePath(deviceSceneDir);
			if (!TextUtils.isEmpty(filePath)) {
				String url = TextUtils.concat("file://", filePath).toString();
				// Fresco decodes downscaled toward 640×360 instead of at the snapshot's full size.
				ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
						.setResizeOptions(new ResizeOptions(640, 360))
						.setAutoRotateEnabled(true).build();
				DraweeController controller = Fresco.newDraweeControllerBuilder()
						.setImageRequest(request)
						.setOldController(simpleView.getController()).build();
				simpleView.setController(controller);
				// Put only when an image was set; a device without one keeps any earlier key.
				mDeviceSceneMap.put(guid, TextUtils.concat("file://", deviceSceneDir).toString());
				return;
			}
		}
		// An empty URI clears the image a recycled row still shows.
		simpleView.setImageURI("");
	}

	static class HeaderHolder extends RecyclerView.ViewHolder {
		HeaderHolder(View itemView) {
			super(itemView);
		}
	}

	static class TipHolder extends RecyclerView.ViewHolder {
		ImageView icon;
		TextView tip;

		TipHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.iv_icon);
			tip = (TextView) itemView.findViewById(R.id.tv_tip);
		}
	}

	static class DeviceHolder extends RecyclerView.ViewHolder {
		View card;
		/** Large cards only. */
		SimpleDraweeView snapshot;
		TextView name;
		TextView guid;
		TextView state;
		ImageView alarm;
		ImageView edit;
		ImageView delete;

		DeviceHolder(View itemView) {
			super(itemView);
			card = itemView.findViewById(R.id.card);
			snapshot = (SimpleDraweeView) itemView.findViewById(R.id.iv_snapshot);
			name = (TextView) itemView.findViewById(R.id.tv_name);
			guid = (TextView) itemView.findViewById(R.id.tv_guid);
			state = (TextView) itemView.findViewById(R.id.tv_state);
			alarm = (ImageView) itemView.findViewById(R.id.iv_alarm);
			edit = (ImageView) itemView.findViewById(R.id.iv_edit);
			delete = (ImageView) itemView.findViewById(R.id.iv_del);
		}
	}
}
