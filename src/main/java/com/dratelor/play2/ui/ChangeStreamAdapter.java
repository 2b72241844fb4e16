/*
 * Backs a list or grid with one row per entry of the stream string-array resource and highlights
 * the row at selectedIndex. The constructor reads the array once. Callers move the highlight
 * through setSelectedIndex and must refresh the view themselves, because the setter does not
 * notify. Each row keeps its icon and label in a ViewHolder stored in the view's tag, so recycled
 * views skip the findViewById lookups.
 */
package com.dratelor.play2.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;

public class ChangeStreamAdapter extends BaseAdapter
{
	class ViewHolder
	{
		ImageView funcImg;
		TextView funcName;
	}

	private Context mContext = null;

	private LayoutInflater inflater;
	private String[] streamArray;

	/**
	 * Starts on the second entry. An index outside the array highlights no row.
	 */
	private int selectedIndex = 1;

	public ChangeStreamAdapter(Context context)
	{
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		streamArray = context.getResources().getStringArray(R.array.array_stream);
	}

	public void setSelectedIndex(int selectedIndex)
	{
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	@Override
	public int getCount()
	{
		return streamArray.length;
	}

	@Override
	public Object getItem(int position)
	{
		return streamArray[position];
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_change_stream, null);
			viewHolder = new ViewHolder();
			viewHolder.funcImg = (ImageView) convertView
					.findViewById(R.id.func_img);
			viewHolder.funcName = (TextView) convertView
					.findViewById(R.id.func_name);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// When this guard trips, the view is returned without new text or selection state.
		if (null == streamArray || streamArray.length == 0 || position >= streamArray.length)
		{
			return convertView;
		}

		viewHolder.funcName.setText(streamArray[position]);
		// Both branches set selection explicitly because a recycled view may still carry the
		// selected state of the row it showed before.
		if (position == selectedIndex)
		{
			viewHolder.funcImg.setSelected(true);
			viewHolder.funcName.setSelected(true);
		}
		else
		{
			viewHolder.funcImg.setSelected(false);
			viewHolder.funcName.setSelected(false);
		}
		return convertView;
	}
}
