package com.dratelor.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.DeviceListOrder;
import com.dratelor.bean.ListSettingEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Order choices (by name, by date added, by use) in the list setting popup of
 * JVNewMyDeviceFragment. The saved order is set with setDefaultSelected when the popup opens; a
 * tap selects another one and posts ListSettingEvent ORDER_CHANGE with its id, or ORDER_NO_CHANGE
 * when the saved one is selected again. The popup's finish button saves getSelected().
 */
public class DeviceListOrderAdapter extends BaseAdapter {

	private List<DeviceListOrder> mOrderList;
	/**
	 * The saved order id, kept to tell a real change from a return to the saved one. mSelected is
	 * the current pick and equals this until a tap.
	 */
	private int mDefaultSelected;
	private int mSelected;

	public DeviceListOrderAdapter(List<DeviceListOrder> orderList) {
		this.mOrderList = orderList;
	}

	/**
	 * @param orderId the saved order (DeviceUtil.getOrder()), which becomes the selection
	 */
	public void setDefaultSelected(int orderId) {
		this.mDefaultSelected = orderId;
		this.mSelected = orderId;
		notifyDataSetChanged();
	}

	/**
	 * @return the id of the selected order
	 */
	public int getSelected() {
		return mSelected;
	}

	@Override
	public int getCount() {
		// A null list shows no rows, so getItem and getView are never reached with it.
		return mOrderList != null ? mOrderList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mOrderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list_order, parent,
					false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final DeviceListOrder order = mOrderList.get(position);
		// Matched by order id, not by position, so the entries may be listed in any order. An id
		// that matches no entry highlights nothing.
		boolean isSelected = order.getOrderId() == mSelected;
		holder.icon.setImageResource(order.getIconResId());
		holder.name.setText(order.getName());
		// The icon selectors and the text colour follow the selected state.
		convertView.setSelected(isSelected);
		holder.icon.setSelected(isSelected);
		holder.name.setTextColor(parent.getResources().getColor(isSelected ? R.color.main2 : R.color.text));

		// Replaced on every bind, so a recycled row posts the order it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mSelected = order.getOrderId();
				ListSettingEvent event;
				// Picking the saved order again posts ORDER_NO_CHANGE, which carries no order id.
				if (mSelected != mDefaultSelected) {
					event = new ListSettingEvent(ListSettingEvent.SETTING_EVENT_ORDER_CHANGE);
					event.setOrderId(mSelected);
				} else {
					event = new ListSettingEvent(ListSettingEvent.SETTING_EVENT_ORDER_NO_CHANGE);
				}
				notifyDataSetChanged();
				// mSelected is set first, so a subscriber calling getSelected() gets the new
				// order.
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
