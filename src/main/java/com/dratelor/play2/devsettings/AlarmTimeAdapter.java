package com.dratelor.play2.devsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.play.tools.CommonEvent;
import com.dratelor.play2.bean.AlarmTimeBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 布防时间列表：每个星期一行标题（isSee为false，带添加按钮），其后是这一天的各个时间段（点击修改，
 * 带删除按钮）。Row actions are posted as CommonEvent (0 add, 1 delete, 2 edit) with the row
 * position, which JVDevSettingsAlarmTimeActivity handles on the main thread.
 */
public class AlarmTimeAdapter extends BaseAdapter {

	/** 设备使用的星期标识，与显示名称数组按位置对应 */
	private static final String[] WEEK_KEYS = new String[]{"Mon", "Tues", "Wed", "Thur", "Fri", "Sat", "Sun"};

	private LayoutInflater inflater;
	private String[] weekNames;
	private ArrayList<AlarmTimeBean> dataList = new ArrayList<AlarmTimeBean>();

	public AlarmTimeAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		weekNames = context.getResources().getStringArray(R.array.array_play2_alarm_week);
	}

	/**
	 * The adapter reads the caller's list directly, so the caller edits it and then notifies.
	 */
	public void setData(ArrayList<AlarmTimeBean> dataList) {
		// A null list becomes an empty one, so getCount and getView never see null.
		this.dataList = dataList == null ? new ArrayList<AlarmTimeBean>() : dataList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public AlarmTimeBean getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Rows are recycled between title and time-slot kinds, so every bind below sets both
			// layouts' visibility and rebinds the listeners.
			convertView = inflater.inflate(R.layout.item_alarm_time_oct, null);
			holder = new ViewHolder();
			holder.weekLayout = (LinearLayout) convertView.findViewById(R.id.alarm_time_week_layout);
			holder.weekTV = (TextView) convertView.findViewById(R.id.alarm_time_week_textview);
			holder.addImg = (ImageView) convertView.findViewById(R.id.alarm_time_add_img);
			holder.timeLayout = (RelativeLayout) convertView.findViewById(R.id.alarm_time_item_layout);
			holder.timeTV = (TextView) convertView.findViewById(R.id.alarm_time_textview);
			holder.deleteImg = (ImageView) convertView.findViewById(R.id.alarm_time_delete_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final AlarmTimeBean bean = dataList.get(position);
		final AlarmTimeBean.AlarmTimeChildBean child = bean.getAlarmTimeChildBean();
		// The child bean is read only for time-slot rows. A title row may carry none.
		if (!bean.isSee()) {
			// 星期标题行
			holder.weekLayout.setVisibility(View.VISIBLE);
			holder.timeLayout.setVisibility(View.GONE);
			holder.weekTV.setText(getWeekName(bean.getWeekDay(), bean.getSortNo()));
			// The position is captured per bind. A recycled view gets a new listener carrying its
			// new position.
			holder.addImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CommonEvent event = new CommonEvent();
					event.setEventTag(CommonEvent.COMMON_EVENT_ADD);
					event.setWeekday(bean.getWeekDay());
					event.setSortNo(bean.getSortNo());
					event.setPosition(position);
					EventBus.getDefault().post(event);
				}
			});
		} else {
			// 时间段行
			holder.weekLayout.setVisibility(View.GONE);
			holder.timeLayout.setVisibility(View.VISIBLE);
			// A slot of 8:05 to 17:30 is shown as "08:05 - 17:30".
			holder.timeTV.setText(String.format("%02d:%02d - %02d:%02d", child.getBegin_hour(),
					child.getBegin_min(), child.getEnd_hour(), child.getEnd_min()));
			holder.timeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CommonEvent event = new CommonEvent();
					event.setEventTag(CommonEvent.COMMON_EVENT_EDIT);
					event.setPosition(position);
					event.setSortNo(bean.getSortNo());
					event.setWeekday(bean.getWeekDay());
					event.setBeginH(child.getBegin_hour());
					event.setBeginM(child.getBegin_min());
					event.setEndH(child.getEnd_hour());
					event.setEndM(child.getEnd_min());
					EventBus.getDefault().post(event);
				}
			});
			holder.deleteImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CommonEvent event = new CommonEvent();
					event.setEventTag(CommonEvent.COMMON_EVENT_DEL);
					event.setPosition(position);
					event.setSortNo(bean.getSortNo());
					event.setWeekday(bean.getWeekDay());
					EventBus.getDefault().post(event);
				}
			});
		}
		return convertView;
	}

	/**
	 * Shows the localized day name; an unknown key is shown as it is.
	 */
	private String getWeekName(String weekKey, int sortNo) {
		// Keys are matched by exact case, so "Mon" matches and "mon" does not. Index i is used
		// only when the resource array is long enough.
		for (int i = 0; i < WEEK_KEYS.length; i++) {
			if (WEEK_KEYS[i].equals(weekKey) && i < weekNames.length) {
				return weekNames[i];
			}
		}
		// sortNo is used only when there is no key at all. A null key with sortNo out of range
		// returns null.
		if (sortNo >= 0 && sortNo < weekNames.length && weekKey == null) {
			return weekNames[sortNo];
		}
		return weekKey;
	}

	class ViewHolder {
		LinearLayout weekLayout;
		TextView weekTV;
		ImageView addImg;
		RelativeLayout timeLayout;
		TextView timeTV;
		ImageView deleteImg;
	}
}
