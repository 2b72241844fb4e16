/*
 * Feeds a sticky-header list of alarm messages, newest first, grouped under date headers by each
 * message's header ID. Each row shows the saved alarm picture located from the device GUID and
 * picture name, a type title, a source line built from the nickname and channel, the time and an
 * unread marker. Tapping a row posts an AlarmInfoEvent on the default EventBus. doCheckAll and the
 * per-item checked flags feed resetAlarmListAfterDel, which keeps only unchecked items or clears
 * the list, and each method that changes data calls notifyDataSetChanged.
 */
package com.dratelor.play.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.play.R;
import com.dratelor.alarm.AlarmInfoEvent;
import com.dratelor.alarm.AlarmMsgBean;
import com.dratelor.play.tools.PlayConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class JVDevAlarmPlayAdapter extends BaseAdapter implements
		StickyListHeadersAdapter {

	private Context mActivity;

	private List<AlarmMsgBean> mAlarmList;

	private Resources mResources;

	private String[] mWeekArray;

	/**
	 * isDeleteMode disables row taps; isChecked is the default checked state that add applies to
	 * new items when it is false.
	 */
	private boolean isDeleteMode, isChecked;

	private String mNickName;

	/**
	 * isSingleChannel is fixed by the constructor and decides whether the channel label is added
	 * to the source text.
	 */
	private boolean isSingleChannel, isCheckAll = true;

	private int maxLen = 100; // 历史消息设置仅支持100条

	public JVDevAlarmPlayAdapter(Context mContext, String mNickName,
			boolean isSingleChannel) {
		mActivity = mContext;
		mResources = mActivity.getResources();
		mWeekArray = mResources.getStringArray(R.array.array_week);
		this.mNickName = mNickName;
		this.isSingleChannel = isSingleChannel;
		// The list starts empty; setAlarmList swaps in the caller's own list object, which add and
		// the delete methods then change in place.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		// A view is inflated only when none is offered for reuse, with its child views cached in a
		// ViewHolder tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_alarm_playcom, null);
			mHolder = new ViewHolder();
			mHolder.mContent = (RelativeLayout) convertView
					.findViewById(R.id.content);
			mHolder.mAlarmImage = (SimpleDraweeView) convertView
					.findViewById(R.id.iv_alarm_img);
			mHolder.mTitle = (TextView) convertView.findViewById(R.id.tv_title);
			mHolder.mFrom = (TextView) convertView.findViewById(R.id.tv_from);
			mHolder.mTime = (TextView) convertView.findViewById(R.id.tv_time);
			mHolder.mUnReadIcon = (ImageView) convertView.findViewById(R.id.iv_unread);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		final AlarmMsgBean itemData = getItem(position);

		//设置报警图片
		File imageFile = findAlarmImageFile(itemData.getDevGuid(), itemData.getPicName());
		// When no file is found, an empty URI is set rather than leaving the reused row's previous
		// image in place.
		if (imageFile != null && imageFile.exists()) {
	 		String uStr = TextUtils.concat("file://", imageFile.getPath()).toString();
			mHolder.mAlarmImage.setImageURI(uStr);
		} else {
			mHolder.mAlarmImage.setImageURI("");
		}

		// Captured as a final local because the click listener below reads it after getView
		// returns.
		final String imagePath = imageFile != null ? imageFile.getPath() : "";

		//报警标题
		mHolder.mTitle.setText(appendAlarmTitle(itemData.getType(), itemData.getMsg(), isSingleChannel, itemData.getChannel()));

		//报警内容
		mHolder.mFrom.setText(appendAlarmText(itemData.getType(), itemData.getMsg(), isSingleChannel, itemData.getChannel()));

		//报警时间
		mHolder.mTime.setText(itemData.getTime());

		//已读未读
		if (itemData.isRead() == 0) {
			mHolder.mUnReadIcon.setVisibility(View.VISIBLE);
		} else {
			mHolder.mUnReadIcon.setVisibility(View.INVISIBLE);
		}

		//编辑模式
		if (isDeleteMode) {
			// In delete mode the content area is disabled, so taps on it do not post the details
			// event even though the listener is still attached.
			mHolder.mContent.setClickable(false);
			mHolder.mContent.setEnabled(false);
		} else {
			mHolder.mContent.setClickable(true);
			mHolder.mContent.setEnabled(true);
		}
		// A fresh listener is attached on every bind so a reused row posts the item it shows now,
		// not the one it showed before.
		mHolder.mContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//发送报警详情事件
				AlarmInfoEvent alarmInfoEvent = new AlarmInfoEvent();
				alarmInfoEvent.setImgSavePath(imagePath);
				alarmInfoEvent.setAlarmMsgBean(itemData);
				EventBus.getDefault().post(alarmInfoEvent);
			}
		});

		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// StickyListHeaders puts consecutive rows with equal IDs under one header, so items with
		// the same ID need to be adjacent in the list.
		return getItem(position).getHeaderID();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder mHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_alarm_header_play, parent, false);
			mHolder = new HeaderViewHolder();
			mHolder.mDate = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(mHolder);
		} else {
			mHolder = (HeaderViewHolder) convertView.getTag();
		}

		final AlarmMsgBean item = getItem(position);

		// Dots in the stored date become dashes, so a value shaped like yyyy.MM.dd is shown as
		// yyyy-MM-dd.
		mHolder.mDate.setText(item.getDate().replace(".", "-"));

		return convertView;
	}

	class HeaderViewHolder {
		TextView mDate;
	}

	class ViewHolder {
		RelativeLayout mContent;
		SimpleDraweeView mAlarmImage;
		TextView mTitle, mFrom;
		TextView mTime;
		ImageView mUnReadIcon;
		TextView mAlarmType;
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
	 * Sets both the check-all flag and the default checked state used by add, then gives every
	 * current item the same checked value.
	 */
	public void doCheckAll(boolean isCheckAll) {
		this.isCheckAll = isCheckAll;
		this.setChecked(isCheckAll);
		if (isCheckAll) {
			for (int i = 0, len = mAlarmList.size(); i < len; i++) {
				AlarmMsgBean item = mAlarmList.get(i);
				item.setChecked(true);
			}
		} else {
			for (int i = 0, len = mAlarmList.size(); i < len; i++) {
				AlarmMsgBean item = mAlarmList.get(i);
				item.setChecked(false);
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

	public void add(AlarmMsgBean newData) {
		// When the default state is false the new item is forced unchecked; when true, the item
		// keeps whatever flag it arrived with.
		if (!isChecked()) {
			newData.setChecked(isChecked());
		}

		int oldLen = mAlarmList.size();
		// New items go to index 0. If the list held exactly maxLen items, the oldest is pushed to
		// index maxLen and removed, so 100 items become 101 and then 100 again. A list that
		// already held more than maxLen is not trimmed.
		mAlarmList.add(0, newData);

		if (oldLen == maxLen) {
			mAlarmList.remove(maxLen);
		}
		notifyDataSetChanged();
	}

	public List<AlarmMsgBean> getAlarmList() {
		return mAlarmList;
	}

	public void setAlarmList(List<AlarmMsgBean> mAlarmList) {
		this.mAlarmList = mAlarmList;
		notifyDataSetChanged();
	}

	public void updateMsgState(String aguid, int isRead) {
		// Only the first item with a matching GUID is updated before the loop stops; if none
		// matches, nothing is redrawn.
		for (int i = 0, len = mAlarmList.size(); i < len; i++) {
			AlarmMsgBean item = mAlarmList.get(i);
			if (TextUtils.equals(item.getGuid(), aguid)) {
				item.setRead(isRead);
				notifyDataSetChanged();
				break;
			}
		}
	}

	//更新删除后的数据源
	public void resetAlarmListAfterDel(boolean isDeleteAll) {
		// For a partial delete, the unchecked items are copied out and written back into the same
		// list object, so a reference obtained from getAlarmList stays current.
		if (isDeleteAll) {
			mAlarmList.clear();
		} else {
			List<AlarmMsgBean> newAlarmList = new ArrayList<AlarmMsgBean>();
			for (int i = 0, len = mAlarmList.size(); i < len; i++) {
				AlarmMsgBean item = mAlarmList.get(i);
				if (item.isChecked() == false) {
					newAlarmList.add(item);
				}
			}
			mAlarmList.clear();
			mAlarmList.addAll(newAlarmList);
		}
		notifyDataSetChanged();
	}

	/*
	 * 显示报警类型名字
     */
	private String appendAlarmTitle(int nAlarmType, String strName, boolean isSingleChannel, int channelId) {
		String strAlarmType = "";
		// Any type code not listed below falls through to the unknown-alarm string.
		if (nAlarmType == 7) { //移动侦测
			strAlarmType = mResources.getString(R.string.alarm_type_move) + mResources.getString(R.string.alarm_suffix);
		} else if (nAlarmType == 11) { //第三方报警
			strAlarmType = mResources.getString(R.string.alarm_type_third);
		} else if (nAlarmType == 4) { // 外部报警
			strAlarmType = mResources.getString(R.string.alarm_type_external);
		} else if (nAlarmType == 9) { // 智能报警
			strAlarmType = mResources.getString(R.string.alarm_type_intelligent);
		} else if (nAlarmType == 10) { // 视频丢失报警
			strAlarmType = mResources.getString(R.string.alarm_type_lost_video);
		} else if (nAlarmType == 18) { // 人形检测
			strAlarmType = mResources.getString(R.string.alarm_type_person_detect);
		} else { //未知报警
			strAlarmType = mResources.getString(R.string.alarm_type_unknown);
		}

		String alarmAdd = mNickName;
		if (!isSingleChannel) {//多路
			alarmAdd += "-" + mResources.getString(R.string.alarm_channel, channelId);
		}
		if (nAlarmType == 11) {
			alarmAdd += "-" + strName;
		}

		String strAlarmTitle = mResources.getString(R.string.alarm_title,  strAlarmType, alarmAdd);
		return strAlarmType;
	}

	/*
	 * 显示报警来源
	 */
	private String appendAlarmText(int nAlarmType, String strName, boolean isSingleChannel, int channelId) {
		// Builds the nickname, then "-" and the channel label for multi-channel devices, then "-"
		// and the message text for type 11, and wraps the result in alarm_text_from. Example:
		// nickname N, channel 2, multi-channel, type 7 gives N + "-" + alarm_channel formatted
		// with 2.
		String alarmAdd = mNickName;
		if (!isSingleChannel) {//多路
			alarmAdd += "-" + mResources.getString(R.string.alarm_channel, channelId);
		}
		if (nAlarmType == 11) {
			alarmAdd += "-" + strName;
		}
		String strFromText = mResources.getString(R.string.alarm_text_from, alarmAdd);
		return strFromText;
	}

    /*
     * 显示报警消息图片，路径最后两段为日期目录和图片名
     */
	private File findAlarmImageFile(String cloudNo, String filePath) {
		File imageFile = null;
        if (TextUtils.isEmpty(filePath)) {
            return imageFile;
        }

            try {
                // Only the last two path segments are used: for "x/day/pic.jpg", the file is
                // ALARM_IMG_PATH + cloudNo + "_day/pic.jpg". A path without a slash makes index
                // len-2 equal -1, and that exception is caught, so null is returned.
                String[] infoArr = filePath.split("/");
                int len = infoArr.length;
                String picName = infoArr[len - 1];
                String dayTime = infoArr[len - 2];

                //SDK 缓存图片目录：云视通号_日期
                String dirPath = PlayConsts.ALARM_IMG_PATH + cloudNo + "_" + dayTime + File.separator;

                imageFile = new File(dirPath, picName);
            } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
            }

		return imageFile;
    }

}
