/*
 * Binds a list of ThirdAlarmDev items, supplied through setDataList, to reusable row views. Row
 * actions are not handled here; they are passed to the hosting BaseActivity's onNotify with an
 * event code and the row position. The context must therefore be a BaseActivity, and setDataList
 * must run before the list view asks for a count.
 */
package com.dratelor.play.devsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.play.base.BaseActivity;

import java.util.ArrayList;

public class ThirdDevAdapter extends BaseAdapter {

	/**
	 * Kept by reference; setDataList does not call notifyDataSetChanged.
	 */
	private ArrayList<ThirdAlarmDev> thirdDevList;
	private Context mContext;
	private LayoutInflater inflater;

	/**
	 * The listeners in getView cast this context to BaseActivity, so any other Context makes those
	 * taps throw ClassCastException.
	 */
	public ThirdDevAdapter(Context ctx) {
		mContext = ctx;
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public int getCount() {
		// Throws NullPointerException if setDataList was never called or was given null.
		return thirdDevList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return thirdDevList.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setDataList(ArrayList<ThirdAlarmDev> list) {
		this.thirdDevList = list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Any exception is printed and convertView is returned as it stands, which can be null if
		// inflation never happened.
		try {
			ThirdAlarmDev devItem = thirdDevList.get(position);

			ItemViewHolder viewHolder;
			// A recycled row reuses the holder stored in its tag and skips the findViewById
			// lookups.
			if (null == convertView) {
				convertView = inflater.inflate(R.layout.item_devset_third, null);
				viewHolder = new ItemViewHolder();
				viewHolder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.item_layout);
				viewHolder.devNickName = (TextView)convertView.findViewById(R.id.third_dev_nick);
				viewHolder.devTypeImg = (ImageView)convertView.findViewById(R.id.dev_type_icon);
				viewHolder.devYst = (TextView)convertView.findViewById(R.id.third_dev_yst);
				viewHolder.devMove = (TextView)convertView.findViewById(R.id.third_dev_move);
				viewHolder.switch_btn = (Button)convertView.findViewById(R.id.alarm_checkbox);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ItemViewHolder)convertView.getTag();
			}

			// An empty nickname shows the default third alarm device label instead.
			if ("".equalsIgnoreCase(devItem.getDevNickName())) {
				viewHolder.devNickName.setText(R.string.third_alarm_dev);
			} else {
				viewHolder.devNickName.setText(devItem.getDevNickName());
			}
			viewHolder.devYst.setText(devItem.getDevBelongYst());

			// Type 1 rows show a settings icon. Other types show on or off, with a safeguard state
			// of 0 meaning off.
			if (thirdDevList.get(position).getDevType() == 1) {
				viewHolder.switch_btn.setBackgroundResource(R.drawable.ic_dev_set_new);
			} else {
				if (thirdDevList.get(position).getDevSafeguardState() == 0) {
					viewHolder.switch_btn.setBackgroundResource(R.drawable.morefragment_normal_icon);
				} else {
					viewHolder.switch_btn.setBackgroundResource(R.drawable.morefragment_selector_icon);
				}

			}

			// Returning false leaves the long press unconsumed.
			viewHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View arg0) {
					((BaseActivity)mContext).onNotify(4614, position, 0, null);
					return false;
				}
			});

			viewHolder.devMove.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					((BaseActivity)mContext).onNotify(4626, position, 0, null);
				}
			});

			// 类型为3的设备不显示设备迁移
			if (3 == devItem.getDevType()) {
				viewHolder.devMove.setVisibility(View.GONE);
			} else {
				viewHolder.devMove.setVisibility(View.VISIBLE);
			}

			viewHolder.switch_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Type 1 rows send event -1 and all other types send 4609. The position lets
					// the activity find the device.
					if (thirdDevList.get(position).getDevType() == 1) {
						((BaseActivity)mContext).onNotify(-1, position, 0, null);
					} else {
						((BaseActivity)mContext).onNotify(4609, position, 0, null);
					}

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Caches each row's child views so they are looked up only once per inflated row.
	 */
	class ItemViewHolder {
		private RelativeLayout itemLayout;
		private TextView devNickName;
		private ImageView devTypeImg;
		private TextView devYst;
		private TextView devMove;
		private Button switch_btn;
	}

}
