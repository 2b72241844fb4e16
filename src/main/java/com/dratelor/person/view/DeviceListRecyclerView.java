package com.dratelor.person.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView of the device lists: the type the device list layouts name. The screens give it a
 * LinearLayoutManager and a DeviceListAdapter; it scrolls nested in the device page's app bar and
 * pull-to-refresh frame like any RecyclerView.
 */
public class DeviceListRecyclerView extends RecyclerView {

	/**
	 * No behaviour is added. The two-argument constructor is the one layout inflation calls.
	 */
	public DeviceListRecyclerView(Context context) {
		super(context);
	}

	public DeviceListRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DeviceListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
