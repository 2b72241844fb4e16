/*
 * Shows one device's channels and lets the user add, rename and delete them, then writes the
 * device list back on save. initSettings reads the "guid" extra and looks up the device and its
 * channel list before initUi builds the screen. Adding and renaming arrive as ChannelEvent posts,
 * which are handled on the main thread, while deletion uses a delete mode switched from the top
 * bar. saveSettings stores the new channel count on the device and then calls
 * DeviceUtil.updateDeviceListJson.
 */
package com.dratelor.guest.main;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.bean.Channel;
import com.dratelor.bean.ChannelEvent;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.RegularUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVChannelActivity extends BaseActivity {

	private final String TAG = JVChannelActivity.class.getSimpleName();

	@BindView(R.id.rcv_channel)
	RecyclerView mRecyclerView;
	@BindView(R.id.btn_del)
	Button mDelete;

	private Resources mResources;
	private TopBarLayout mTopBarView;
	private ChannelListAdapter mAdapter;
	private EditText mChannelNicknameEt;
	private CustomDialog mEditDialog;

	private Device mDevice;
	private String mGuid;
	private boolean isCheckAll;
	private MyList<Channel> mChannelList;
	private CustomDialog mDeleteDialog;

	@Override
	protected void initSettings() {
		// Registration is undone in freeMe. Events are delivered only between these two calls.
		EventBus.getDefault().register(this);

		mResources = getResources();
		mGuid = getIntent().getStringExtra("guid");
		// mDevice may be null here; initUi then falls back to the guid for the title.
		mDevice = DeviceUtil.getDeviceByFullNo(mGuid);
		if (null != mDevice) {
			mChannelList = mDevice.getChannelList();
		}
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_channel);
		ButterKnife.bind(this);

		mTopBarView = getTopBarView();
		String title;
		if (null == mDevice) {
			title = mGuid;
		} else if (TextUtils.isEmpty(mDevice.getNickname())) {
			title = mDevice.getGuid();
		} else {
			title = mDevice.getNickname();
		}
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, title, this);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		mAdapter = new ChannelListAdapter(mGuid);
		mRecyclerView.setAdapter(mAdapter);

		// The top-bar edit button, which opens delete mode, appears only when the device has at
		// least one channel.
		if (null != mChannelList && mChannelList.size() != 0) {
			mTopBarView.setRightButtonRes(R.drawable.selector_edit_icon);

			mAdapter.setDataList(mChannelList);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBackPressed() {
		doBack();
	}

	@Override
	protected void saveSettings() {
		if (null != mChannelList) {
			// mChannelList is set only from mDevice, so mDevice is non-null whenever this branch
			// runs.
			int channelCount = mDevice.getChannel();
			int newCount = mChannelList.size();
			if (channelCount != newCount) {
				mDevice.setChannel(newCount);
			}
		}

		// The device list is written even when no device was found for the guid.
		DeviceUtil.updateDeviceListJson();
	}

	@Override
	protected void freeMe() {
		if (mAdapter != null) mAdapter = null;

		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.left_btn) {
			doBack();
		} else if (id == R.id.right_btn) {
			// The right button has two roles: it enters delete mode, and once in delete mode it
			// toggles select-all.
			if (mAdapter.isDeleteMode()) {
				toggleCheckAll();
			} else {
				switchDeleteMode();
			}
		}
	}

	@OnClick(R.id.btn_del)
	public void doClick(View v) {
		int id = v.getId();

		if (id == R.id.btn_del) {
			doDelete();
		}
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	// 增加通道
	private void addChannels() {
		int channelLength = mChannelList.size();
		// Channels are capped at 64 in total and at most 4 are added per event. For example, 62
		// existing channels add 2, 50 add 4, and 64 add none and show a toast instead.
		int addChannelCount = 64 - channelLength;
		if (addChannelCount > 4) {
			addChannelCount = 4;
		}
		if (addChannelCount > 0) {
			for (int i = 0; i < addChannelCount; i++) {
				// Each new channel takes its number from the list's own key calculation, called
				// again on each pass after the previous add.
				int key = mChannelList.calcKey();

				Channel channel = new Channel();
				channel.setChannel(key);

				// The default name is guid, underscore, channel number. For example, guid "A1" and
				// key 5 give "A1_5".
				String channelName = TextUtils.concat(mGuid, "_", String.valueOf(key)).toString();
				channel.setChannelName(channelName);

				mChannelList.add(channel);
			}
			mAdapter.notifyDataSetChanged();
		} else {
			ToastUtil.show(this, R.string.channel_error_has_full);
		}
	}

	// 编辑通道
	private void modifyChannelName(int chNo, String chName) {
		// chNo is a channel key, not a list position. indexOfKey below converts it to the adapter
		// position to refresh.
		Channel channel = mChannelList.get(chNo);
		channel.setChannelName(chName);

		mAdapter.notifyItemChanged(mChannelList.indexOfKey(chNo));
	}

	// 删除之前判断
	private void doDelete() {
		if (null == mChannelList || mChannelList.size() < 1) {
			ToastUtil.show(this, R.string.channel_del_no_data);
			return;
		}

		List<Integer> list = new ArrayList<>(); // 保存被选中的对象
		int length = mChannelList.size();
		// Walks the list by position and collects the keys of checked channels, because deletion
		// and lookup work by key.
		for (int i = 0; i < length; i++) {
			int key = mChannelList.keyAt(i);
			Channel channel = mChannelList.get(key);
			if (channel.isChecked()) {
				list.add(key);
			}
		}
		int checkedLen = list.size();
		if (checkedLen == 0) {
			ToastUtil.show(this, R.string.channel_del_no_data_selected);
		} else {
			int[] chNos = new int[checkedLen];
			for (int i = 0; i < checkedLen; i++) {
				chNos[i] = list.get(i);
			}
			// If every channel is checked, the dialog offers to delete the whole device instead of
			// the channels.
			showDeleteDialog(length == checkedLen, chNos);
		}
	}

	// 删除频道
	private void deleteChannels(int[] chNos) {
		for (int chNo : chNos) {
			// Removes each checked channel by its key, then refreshes the whole list once.
			mChannelList.remove(chNo);
		}
		mAdapter.notifyDataSetChanged();
	}

	// 删除
	private void deleteDevice() {
		ToastUtil.show(this, R.string.common_delete_success);
		// This only shows a toast and returns result code 1 to the launching activity before
		// finishing.
		setResult(1);
		finish();
	}

	// ----------------------------------------
	// 界面交互操作
	// ----------------------------------------

	private void switchEditMode() {
		mAdapter.setDeleteMode(false);

		mTopBarView.setLeftButtonRes(R.drawable.selector_back_icon);
		mTopBarView.setRightButtonRes(R.drawable.selector_edit_icon);

		mDelete.setVisibility(View.GONE);
	}

	private void switchDeleteMode() {
		mAdapter.setDeleteMode(true);

		mDelete.setVisibility(View.VISIBLE);

		mTopBarView.setLeftTextRes(R.string.cancel);
		mTopBarView.setRightTextRes(R.string.check_all);

		// Every entry into delete mode starts with all channels unchecked.
		mAdapter.doCheckAll(false);
	}

	// 全选
	private void toggleCheckAll() {
		// isCheckAll records the state of the last toggle and chooses both the label and whether
		// the next tap checks or unchecks everything.
		if (isCheckAll) {
			mTopBarView.setRightTextRes(R.string.check_all);
			mAdapter.doCheckAll(false);
		} else {
			mTopBarView.setRightTextRes(R.string.check_none);
			mAdapter.doCheckAll(true);
		}
		isCheckAll = !isCheckAll;
	}

	// 返回
	private void doBack() {
		// Back leaves delete mode first; only a second back, in normal mode, closes the screen.
		if (mAdapter.isDeleteMode()) {
			switchEditMode();
		} else {
			finish();
		}
	}

	// ----------------------------------------
	// EventBus 通知
	// ----------------------------------------

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(ChannelEvent event) {
		// Tag 0 adds channels and tag 1 opens the rename dialog for the event's channel. Any other
		// tag is ignored.
		switch (event.getEventTag()) {
			// 添加通道
			case 0:
				addChannels();
				break;
			// 修改通道昵称
			case 1:
				showEditDialog(event.getChNo(), event.getChName());
				break;
		}
	}

	// 删除通道
	private void showDeleteDialog(final boolean isDelDevice, final int[] chNos) {
		if (mDeleteDialog != null) {
			mDeleteDialog = null;
		}
		mDeleteDialog = new CustomDialog.Builder(this).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				// isDelDevice was fixed when the dialog was built, from whether all channels were
				// checked.
				if (isDelDevice) {
					deleteDevice();
				} else {
					deleteChannels(chNos);
				}
			}
		}).create();
		mDeleteDialog.setCanceledOnTouchOutside(true);
		mDeleteDialog.setCancelable(true);

		String tips;
		if (isDelDevice) {
			// The message changes with the choice: the whole device when every channel is checked,
			// otherwise only the selected channels.
			tips = getResources().getString(R.string.delete_dev_channel_x);
		} else {
			tips = getResources().getString(R.string.delete_dev_channel);
		}
		mDeleteDialog.setCustomMessage(tips);
		mDeleteDialog.show();
	}

	private void showEditDialog(final int chNo, final String chName) {
		if (mEditDialog != null) {
			mEditDialog = null;
		}

		View view = LayoutInflater.from(JVChannelActivity.this).inflate(R.layout.dialog_modify_channel, null);
		mChannelNicknameEt = (EditText) view.findViewById(R.id.et_channel_nickname);
		final TextView warn = (TextView) view.findViewById(R.id.tv_warn);
		mEditDialog = new CustomDialog.Builder(JVChannelActivity.this).setTitle(R.string.modify_channel).setContentView(view).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Input is trimmed, then checked for emptiness and then for the nickname format.
				// Each failure shows its own warning and returns before dismiss.
				String nickName = mChannelNicknameEt.getText().toString().trim();
				if (TextUtils.isEmpty(nickName)) {
					warn.setText(R.string.channel_error_nickname_empty);
					warn.setVisibility(View.VISIBLE);
					return;
				}
				if (!RegularUtil.checkDevNickName(nickName)) {
					warn.setText(R.string.device_nickname_format_error);
					warn.setVisibility(View.VISIBLE);
					return;
				}

				// The dialog is dismissed only after both checks pass; the rename then applies to
				// the channel key taken from the event.
				dialog.dismiss();
				modifyChannelName(chNo, nickName);
			}
		}).create();
		mEditDialog.setCanceledOnTouchOutside(false);
		mEditDialog.setCancelable(true);

		// The field starts with the channel's current name, taken from the event.
		mChannelNicknameEt.setText(chName);
		mEditDialog.show();
	}
}
