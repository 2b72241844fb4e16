/*
 * Lists ThirdAlarmDev entries in rows: setDataList supplies the list, and getView fills each row
 * through a view holder kept as the view's tag. Row clicks, long presses and clicks on the group
 * text are forwarded to the hosting BaseActivity's onNotify as 4609, 4614 and 4626, each with the
 * row position. The Context given to the constructor is therefore cast to BaseActivity on every
 * such event.
 */
package com.dratelor.play2.devsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.play.devsettings.ThirdAlarmDev;
import com.dratelor.play2.base.BaseActivity;

import java.util.ArrayList;

public class ThirdDevAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private ArrayList<ThirdAlarmDev> thirdDevList;

	/**
	 * The context is kept for the casts in getView's listeners, so it must be a BaseActivity.
	 */
	public ThirdDevAdapter(Context c) {
		mContext = c;
		inflater = LayoutInflater.from(c);
	}

	@Override
	public int getCount() {
		// The list has no null check, so setDataList must be called before the adapter is used.
		return thirdDevList.size();
	}

	@Override
	public Object getItem(int position) {
		return thirdDevList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	public void setDataList(ArrayList<ThirdAlarmDev> thirdDevList) {
		// Keeps the caller's list reference and does not call notifyDataSetChanged; the caller
		// must do that after changing the list.
		this.thirdDevList = thirdDevList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		try {
			ItemViewHolder itemViewHolder = null;
			final ThirdAlarmDev itemDev = thirdDevList.get(position);
			// Inflates only when no recycled view is given; storing the holder as the tag lets
			// recycled rows skip the findViewById lookups.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_devset_third, null);

				itemViewHolder = new ItemViewHolder();
				itemViewHolder.itemLayout = (RelativeLayout) convertView
						.findViewById(R.id.item_layout);
				itemViewHolder.devNickName = (TextView) convertView
						.findViewById(R.id.third_dev_nick);
				itemViewHolder.devTypeImg = (ImageView) convertView
						.findViewById(R.id.dev_type_icon);
				itemViewHolder.devYst = (TextView) convertView
						.findViewById(R.id.third_dev_yst);
				itemViewHolder.devMove = (TextView) convertView
						.findViewById(R.id.third_dev_move);
				itemViewHolder.safeCheckBox = (CheckBox) convertView
						.findViewById(R.id.alarm_checkbox);
				convertView.setTag(itemViewHolder);
			} else {
				itemViewHolder = (ItemViewHolder) convertView.getTag();

			}

			// An empty nickname shows the third_alarm_dev string instead.
			if ("".equalsIgnoreCase(itemDev.getDevNickName())) {
				itemViewHolder.devNickName.setText(R.string.third_alarm_dev);
			} else {
				itemViewHolder.devNickName.setText(itemDev.getDevNickName());
			}
			itemViewHolder.devYst.setText(itemDev.getDevBelongYst());

			// A safeguard state of 0 unchecks the box; any other value checks it.
			if (thirdDevList.get(position).getDevSafeguardState() == 0) {
				itemViewHolder.safeCheckBox.setChecked(false);
			} else {
				itemViewHolder.safeCheckBox.setChecked(true);
			}

			// Listeners are set again on each bind, so a recycled row reports its current position
			// and not the one it was first built for.
			itemViewHolder.itemLayout
					.setOnLongClickListener(new View.OnLongClickListener() {

						@Override
						public boolean onLongClick(View arg0) {
							// 第三方设备子项长按事件响应
							((BaseActivity) mContext).onNotify(
									4614,
									position, 0, null);
							// Returning true consumes the long press, so the click listener
							// does not also fire.
							return true;
						}
					});
			itemViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 第三方设置子项点击事件响应
					((BaseActivity) mContext).onNotify(
							4609, position, 0, null);

				}
			});
			itemViewHolder.devMove.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 分组点击事件响应
					((BaseActivity) mContext).onNotify(
							4626, position, 0,
							null);

				}
			});

			// 类型3的设备不显示分组
			if (3 == itemDev.getDevType()) {
				itemViewHolder.devMove.setVisibility(View.GONE);
			} else {
				itemViewHolder.devMove.setVisibility(View.VISIBLE);
			}
			// The checkbox only shows the state and cannot be toggled by the user.
			itemViewHolder.safeCheckBox.setClickable(false);// 设置checkbox不可点

		} catch (Exception e) {
			// Any exception while binding is printed, and convertView is returned as it stands.
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Holds one row's views, so each row looks them up only once, when it is inflated.
	 */
	class ItemViewHolder {
		private RelativeLayout itemLayout;
		private ImageView devTypeImg;
		private TextView devNickName; // 设备昵称
		private TextView devYst;
		private TextView devMove; // 设备分组
		private CheckBox safeCheckBox; // 设备布防状态

	}
}
