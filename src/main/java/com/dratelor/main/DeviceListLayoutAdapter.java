package com.dratelor.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.DeviceListLayout;
import com.dratelor.bean.ListSettingEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Layout choices (large cards, small rows) in the list setting popup of JVNewMyDeviceFragment.
 * The saved layout is set with setDefaultSelected when the popup opens; a tap selects another one
 * and posts ListSettingEvent LAYOUT_CHANGE with its id, or LAYOUT_NO_CHANGE when the saved one is
 * selected again. The popup's finish button saves getSelected().
 */
public class DeviceListLayoutAdapter extends BaseAdapter {

	private List<DeviceListLayout> mLayoutList;
	/**
	 * The saved layout id, kept to tell a real change from a return to the saved one. mSelected is
	 * the current pick and equals this until a tap.
	 */
	private int mDefaultSelected;
	private int mSelected;

	public DeviceListLayoutAdapter(List<DeviceListLayout> layoutList) {
		this.mLayoutList = layoutList;
	}

	/**
	 * @param layoutId the saved layout (DeviceUtil.getLayoutStyle()), which becomes the selection
	 */
	public void setDefaultSelected(int layoutId) {
		this.mDefaultSelected = layoutId;
		this.mSelected = layoutId;
		notifyDataSetChanged();
	}

	/**
	 * @return the id of the selected layout
	 */
	public int getSelected() {
		return mSelected;
	}

	@Override
	public int getCount() {
		// A null list shows no rows, so getItem and getView are never reached with it.
		return mLayoutList != null ? mLayoutList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mLayoutList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list_layout, parent,
					false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final DeviceListLayout layout = mLayoutList.get(position);
		// Matched by layout id, not by position, so the list order may change freely. An id that
		// matches no entry highlights nothing.
		boolean isSelected = layout.getLayoutId() == mSelected;
		holder.icon.setImageResource(layout.getIconResId());
		holder.name.setText(layout.getName());
		// The icon selectors and the text colour follow the selected state.
		convertView.setSelected(isSelected);
		holder.icon.setSelected(isSelected);
		holder.name.setTextColor(parent.getResources().getColor(isSelected ? R.color.main2 : R.color.text));

		// Set again on every bind, so a recycled row reports the layout it now shows, not the one
		// it was inflated for.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelected = layout.getLayoutId();
				ListSettingEvent event;
				// Going back to the saved layout posts NO_CHANGE, which carries no layout id.
				if (mSelected != mDefaultSelected) {
					event = new ListSettingEvent(ListSettingEvent.SETTING_EVENT_LAYOUT_CHANGE);
					event.setLayoutId(mSelected);
				} else {
					event = new ListSettingEvent(ListSettingEvent.SETTING_EVENT_LAYOUT_NO_CHANGE);
				}
				notifyDataSetChanged();
				// mSelected is already updated, so a subscriber calling getSelected() sees the new
				// pick.
				EventBus.getDefault().post(event);
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		ImageView icon;
		TextView name;
	}
}
