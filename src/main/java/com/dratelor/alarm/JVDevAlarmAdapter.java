/*
 * Supplies a sticky-header list of alarm messages from the in-memory list mAlarmList. Each row
 * shows a locally stored picture found from the item's device and picture name, plus a title built
 * from the alarm type and channel, the time and an unread marker. Headers group rows by each
 * item's header ID and show a date and a weekday label. Delete mode swaps each row's arrow for a
 * checkbox bound to the item's checked flag, and doCheckAll and resetAlarmListAfterDel act on
 * those flags. A row tap posts an AlarmInfoEvent on the default EventBus, and a long tap opens a
 * detail dialog only when the "LITTLE" preference is true.
 */
package com.dratelor.alarm;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.AlarmInfoEvent;
import com.dratelor.bean.AlarmMsgBean;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class JVDevAlarmAdapter extends BaseAdapter implements
		StickyListHeadersAdapter {

	private Resources mResources;

	private String mNickName;

	private JVDevAlarmListActivity mActivity;

	/**
	 * Weekday labels from R.array.array_week, indexed directly by an item's week value in
	 * getHeaderView.
	 */
	private String[] mWeekArray;

	/**
	 * When true, getView disables row clicks and shows the delete checkbox instead of the arrow.
	 */
	private boolean isDeleteMode;
	
	/**
	 * Starts true and is changed only by doCheckAll; it is only reported back and never read when
	 * drawing rows.
	 */
	private boolean isCheckAll = true;
	
	/**
	 * Read by add: while false, each added item is forced unchecked; while true, an added item
	 * keeps its own flag.
	 */
	private boolean isChecked;
	
	private boolean isSingleChannel;
	
	/**
	 * Cap that add enforces: once the list holds 100 items, each new one pushes the last item out.
	 */
	private int maxLen = 100;
	
	/**
	 * setAlarmList stores the caller's list object itself, so the adapter's later clear and add
	 * calls also change that list, and getAlarmList hands the same object back.
	 */
	private List<AlarmMsgBean> mAlarmList;
	
	/**
	 * The context is cast to JVDevAlarmListActivity, so any other context type throws
	 * ClassCastException here.
	 */
	public JVDevAlarmAdapter(Context context, String nickName, boolean isSingleChannel) {
		mActivity = (JVDevAlarmListActivity)context;
		mResources = mActivity.getResources();
		mWeekArray = mResources.getStringArray(R.array.array_week);
		mNickName = nickName;
		this.isSingleChannel = isSingleChannel;
		mAlarmList = new ArrayList<AlarmMsgBean>();
	}

	@Override
	public int getCount() {
		return mAlarmList.size();
	}

	@Override
	public AlarmMsgBean getItem(int position) {
		return mAlarmList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id shifts by one each time add inserts at the front.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		// A recycled row already carries its ViewHolder as its tag; only a fresh row is inflated
		// and looked up.
		if (convertView == null) {
			final LayoutInflater mInflater = LayoutInflater.from(parent
					.getContext());
			convertView = mInflater.inflate(R.layout.item_alarm, null);

			viewHolder = new ViewHolder();

			viewHolder.mContent = (RelativeLayout) convertView
					.findViewById(R.id.content);
			viewHolder.mAlarmImage = (SimpleDraweeView) convertView
					.findViewById(R.id.iv_alarm_img);
			viewHolder.mTitle = (TextView) convertView
					.findViewById(R.id.tv_title);
			viewHolder.mTime = (TextView) convertView
					.findViewById(R.id.tv_time);
			viewHolder.mArrow = (ImageView) convertView
					.findViewById(R.id.iv_arrow);
			viewHolder.mUnReadIcon = (ImageView) convertView.findViewById(R.id.iv_unread);
			viewHolder.mVideo = (TextView) convertView.findViewById(R.id.iv_video);
			viewHolder.mDelSwitch = (CheckBox) convertView
					.findViewById(R.id.ck_del_switch);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final AlarmMsgBean itemData = getItem(position);
		// Null when the item has no picture name or the name has fewer than two "/" separated
		// parts.
		File imageFile = findAlarmImageFile(itemData.getDevGuid(), itemData.getPicName());
		String imageSavePath = "";
		
		if (null != imageFile && imageFile.exists()) {
			String url = TextUtils.concat("file://", imageFile.getPath())
					.toString();
			viewHolder.mAlarmImage.setImageURI(url);
			viewHolder.mVideo.setBackgroundResource(R.drawable.bg_alarm_video_dark);
		} else {
			// Clears the picture so a recycled row does not keep the image of the item it showed
			// before.
			viewHolder.mAlarmImage.setImageURI("");
			viewHolder.mVideo.setBackgroundResource(R.drawable.bg_alarm_video);
		}
		
		// The path is passed on even when the file does not exist; it is null-checked only so the
		// empty default stays when no file could be built.
		if (null != imageFile)
		{
			imageSavePath = imageFile.getPath();
		}
		
		if (!TextUtils.isEmpty(itemData.getVideoName())) {
			viewHolder.mVideo.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mVideo.setVisibility(View.GONE);
		}

		viewHolder.mTitle.setText(appendAlarmTitle(itemData.getType(), itemData.getMsg(), isSingleChannel, itemData.getChannel()));
		viewHolder.mTime.setText(itemData.getTime());
		// Per updateMsgState's doc, a read state of 0 means unread.
		if (0 == itemData.isRead()) {
			viewHolder.mUnReadIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mUnReadIcon.setVisibility(View.GONE);
		}

		if (isDeleteMode) {
			viewHolder.mContent.setClickable(false);
			viewHolder.mContent.setEnabled(false);
			viewHolder.mArrow.setVisibility(View.GONE);
			viewHolder.mDelSwitch.setVisibility(View.VISIBLE);
			// The listener is replaced before setChecked so that a recycled row's old listener,
			// bound to another item, is not fired by this setChecked call.
			viewHolder.mDelSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					itemData.setChecked(isChecked);
				}
			});
			viewHolder.mDelSwitch.setChecked(itemData.isChecked());
		} else {
			viewHolder.mContent.setClickable(true);
			viewHolder.mContent.setEnabled(true);
			viewHolder.mDelSwitch.setVisibility(View.GONE);
			viewHolder.mArrow.setVisibility(View.VISIBLE);
		}

		// Copies the path into a final local so the click listener can capture it.
		final String imgSavePath = imageSavePath;
		viewHolder.mContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlarmInfoEvent aie = new AlarmInfoEvent();
				aie.setImgSavePath(imgSavePath);
				aie.setAlarmMsgBean(itemData);
				EventBus.getDefault().post(aie);
			}
		});

		viewHolder.mContent.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(MySharedPreference.getBoolean("LITTLE")){
					doAlarmInfoDetail(itemData);
				}
				// Returning true consumes the long press even when the preference is off, so no
				// click follows it.
				return true;
			}
		});

		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Adjacent rows with equal header IDs share one header view.
		return getItem(position).getHeaderID();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		final HeaderViewHolder holder;
		if (convertView == null) {
			final LayoutInflater mInflater = LayoutInflater.from(parent
					.getContext());
			convertView = mInflater.inflate(R.layout.item_alarm_header, parent,
					false);

			holder = new HeaderViewHolder();
			holder.mDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.mWeek = (TextView) convertView.findViewById(R.id.tv_week);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}

		final AlarmMsgBean itemData = getItem(position);
		holder.mDate.setText(itemData.getDate());

		String tempWeek = "";
		// Week -1 means today and -2 means yesterday; any other value is used as an index into
		// mWeekArray and must be in range. All three labels go through the same R.string.week
		// format.
		if (itemData.getWeek() == -1) {
			tempWeek = mResources.getString(R.string.today);
			tempWeek = mResources.getString(R.string.week, tempWeek);
		} else if (itemData.getWeek() == -2) {
			tempWeek = mResources.getString(R.string.yesterday);
			tempWeek = mResources.getString(R.string.week, tempWeek);
		} else {
			tempWeek = mWeekArray[itemData.getWeek()];
			tempWeek = mResources.getString(R.string.week, tempWeek);
		}
		holder.mWeek.setText(tempWeek);

		return convertView;
	}

	public boolean isDeleteMode() {
		return isDeleteMode;
	}

	public void setDeleteMode(boolean isDeleteMode) {
		this.isDeleteMode = isDeleteMode;
		notifyDataSetChanged();
	}

	public boolean isCheckAll() {
		return isCheckAll;
	}
	
	/**
	 * Sets both isCheckAll and isChecked, so items added later keep the flag they arrive with when
	 * checking all, or are forced unchecked when unchecking all; then every current item is marked
	 * and the rows are redrawn.
	 */
	public void doCheckAll(boolean isCheck) {
		this.isCheckAll = isCheck;
		setChecked(isCheck);

		int len = mAlarmList.size();
		for (int i=0; i<len; i++) {
			AlarmMsgBean amb = mAlarmList.get(i);
			if (isCheck) {
				amb.setChecked(true);
			} else {
				amb.setChecked(false);
			}
		}
		
		notifyDataSetChanged();
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
	/**
	 * Example: with 100 items, inserting at index 0 gives 101, and remove(100) drops the item that
	 * was last. A list already longer than 100, set through setAlarmList, is not trimmed.
	 */
	public void add(AlarmMsgBean newData) {
		if (!isChecked()) {
			newData.setChecked(isChecked());
		}
		
		int oldLen = mAlarmList.size();
		mAlarmList.add(0, newData);
		if (oldLen == maxLen) {
			mAlarmList.remove(maxLen);
		}
		notifyDataSetChanged();
	}
	
	public List<AlarmMsgBean> getAlarmList() {
		return mAlarmList;
	}
	
	public void setAlarmList(List<AlarmMsgBean> alarmList) {
		mAlarmList = alarmList;
		notifyDataSetChanged();
	}

    /**
     * @param alarmGuid
     * @param state --> 报警消息读取状态，0为未读
     */
    public void updateMsgState(String alarmGuid, int state) {
		// Only the first item with a matching guid is updated, and the view refreshes only when a
		// match is found.
		int len = mAlarmList.size();
		for (int i=0; i<len; i++) {
			AlarmMsgBean amb = mAlarmList.get(i);
            if (TextUtils.equals(amb.getGuid(), alarmGuid)) {
				amb.setRead(state);
				notifyDataSetChanged();
				break;
            }
		}
    }
    
    /**
     * With delAll false, only unchecked items are kept, in their original order.
     */
    public void resetAlarmListAfterDel(boolean delAll) {
    	if (delAll) {
    		mAlarmList.clear();
    	} else {
    		List<AlarmMsgBean> newList = new ArrayList<>();
    		
    		int len = mAlarmList.size();
    		for (int i=0; i<len; i++) {
    			AlarmMsgBean amb = mAlarmList.get(i);
    			if (!amb.isChecked()) {
    				newList.add(amb);
    			}
    		}
    		// Refilling the same list object, rather than assigning newList, keeps a list held by
    		// the caller in step.
    		mAlarmList.clear();
    		mAlarmList.addAll(newList);
    	}
    	notifyDataSetChanged();
    }
	
	/**
	 * Example: a type 11 alarm on channel 2 of a multi-channel device with msg "door" becomes
	 * nickname + "-" + the channel text for 2 + "-door", which is then formatted with the type-11
	 * label through R.string.alarm_title.
	 */
	private String appendAlarmTitle(int type, String msg, boolean isSingleChannel, int channel) {
		String alarmType = "";
		// type--> 7:移动侦测, 11:第三方接口, 4:外部报警, 9:智能报警, 10:视频丢失, 18:人形检测
		if (type == 7) {
			alarmType = mResources.getString(R.string.alarm_type_move) + mResources.getString(R.string.alarm_suffix);
		} else if (type == 11) {
			alarmType = mResources.getString(R.string.alarm_type_third);
		} else if (type == 4) {
			alarmType = mResources.getString(R.string.alarm_type_external);
		} else if (type == 9) {
			alarmType = mResources.getString(R.string.alarm_type_intelligent);
		} else if (type == 10) {
			alarmType = mResources.getString(R.string.alarm_type_lost_video);
		} else if (type == 18) {
			alarmType = mResources.getString(R.string.alarm_type_person_detect);
		} else {
			alarmType = mResources.getString(R.string.alarm_type_unknown);
		}

		String oTitle = mNickName;
		if (!isSingleChannel) {
			oTitle += ("-" + mResources.getString(R.string.alarm_channel, channel));
		}
		if (type == 11) {
			oTitle += ("-" + msg);
		}
		
		oTitle = mResources.getString(R.string.alarm_title, oTitle, alarmType);
		
		return oTitle;
	}
	
	/**
	 * Uses only the last two segments of the picture name: "a/b/c.jpg" gives the file c.jpg in
	 * ALARM_IMG_PATH + devGuid + "_b" + separator. Existence is not checked here.
	 */
	private File findAlarmImageFile(String devGuid, String imageName) {
		File result = null;
		String dir = "";
		
		if (TextUtils.isEmpty(imageName)) {
			return null;
		}
		
		try {
			String[] sArr = imageName.split("/");
			int len = sArr.length;
			// A name with no "/" gives a one-element array, so len-2 is -1 and throws
			// ArrayIndexOutOfBoundsException, which this catch handles by returning null.
			String picDir = sArr[len-2];
			String picName = sArr[len-1];
			dir = AppConsts.ALARM_IMG_PATH + devGuid + "_" + picDir + File.separator;
			result = new File(dir, picName);
		} catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Builds a numbered text block of the message id, device, channel, picture and video presence
	 * with their paths, and alarm type, then shows it in a dialog.
	 */
	private void doAlarmInfoDetail(AlarmMsgBean item) {
		final StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("[0]:消息ID:" + item.getGuid() + "\n");
		sBuffer.append("[1]:设备号:" + item.getDevGuid() + "\n");
		sBuffer.append("[2]:通道号:" + item.getChannel() + "\n");
		sBuffer.append("[3]:图片:" + (TextUtils.isEmpty(item.getPicName()) ? "不存在" : "存在") + "\n");
		if (!TextUtils.isEmpty(item.getPicName())) {
			sBuffer.append("图片地址:\n" + item.getPicName() + "\n");
		}
		sBuffer.append("[4]:视频:" + (TextUtils.isEmpty(item.getVideoName()) ? "不存在" : "存在") + "\n");
		if (!TextUtils.isEmpty(item.getVideoName())) {
			sBuffer.append("视频地址:\n" + item.getVideoName() + "\n");
		}
		sBuffer.append("[5]:报警类型:" + item.getType() + "\n");
		
		showDialogWithMsg(sBuffer.toString());
	}

	/**
	 * The dialog ignores back presses and outside touches, so only its cancel button closes it.
	 */
	private void showDialogWithMsg(String msg) {
		View msgView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_secret_info, null);
		TextView message = (TextView) msgView.findViewById(R.id.tv_message);
		message.setText(msg);
		CustomDialog dialog = new CustomDialog.Builder(mActivity)
				.setContentView(msgView)
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	/**
	 * Caches a row's child views on the row's tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView mUnReadIcon;
		RelativeLayout mContent;
		SimpleDraweeView mAlarmImage;
		TextView mTitle;
		TextView mAlarmType;
		TextView mTime;
		ImageView mArrow;
		TextView mVideo;
		CheckBox mDelSwitch;
	}

	class HeaderViewHolder {
		TextView mDate;
		TextView mWeek;
	}
}
