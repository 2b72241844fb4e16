/*
 * Lists screen-split choices, one row per name and icon taken from the arrays given to setData,
 * and highlights the row at selectedIndex. getSelectedScreen turns the selected index into a
 * window count. setData must run before the adapter is attached, because getCount reads the name
 * array directly. The icon array must be at least as long as the name array, since both are read
 * at the same position. setSelectedIndex does not notify, so callers refresh the view themselves.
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

public class MutiScreenAdapter extends BaseAdapter
{
	class ViewHolder
	{
		ImageView funcImg;
		TextView funcName;
	}

	private Context mContext = null;

	private LayoutInflater inflater;
	private String[] multiScreenNameArray;
	private int[] multiScreenImgIdArray;

	/**
	 * The default 0 corresponds to 4 windows in getSelectedScreen.
	 */
	private int selectedIndex = 0;

	public MutiScreenAdapter(Context context)
	{
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(String[] multiScreenNameArray,
			int[] multiScreenImgIdArray)
	{
		this.multiScreenNameArray = multiScreenNameArray;
		this.multiScreenImgIdArray = multiScreenImgIdArray;
	}

	public void setSelectedIndex(int selectedIndex)
	{
		this.selectedIndex = selectedIndex;
	}

	/**
	 * Index 0 gives 4, 1 gives 9 and 2 gives 16. Any other index falls through to 1.
	 */
	public int getSelectedScreen()
	{
		int screen = 1;
		switch (selectedIndex)
		{
		case 0:
			screen = 4;
			break;
		case 1:
			screen = 9;
			break;
		case 2:
			screen = 16;
			break;
		}
		return screen;
	}

	@Override
	public int getCount()
	{
		return multiScreenNameArray.length;
	}

	@Override
	public Object getItem(int position)
	{
		return multiScreenNameArray[position];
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
			convertView = inflater.inflate(R.layout.item_multi_screen, null);
			viewHolder = new ViewHolder();
			viewHolder.funcImg = (ImageView) convertView.findViewById(R.id.func_img);
			viewHolder.funcName = (TextView) convertView.findViewById(R.id.func_name);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (null == multiScreenNameArray || multiScreenNameArray.length == 0
				|| position >= multiScreenNameArray.length)
		{
			return convertView;
		}
		// The icon is read at the same position as the name, which is why the arrays must line up.
		viewHolder.funcImg.setImageResource(multiScreenImgIdArray[position]);
		viewHolder.funcName.setText(multiScreenNameArray[position]);
		// Both branches set selection explicitly so a recycled view does not keep the highlight of
		// the row it showed before.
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
