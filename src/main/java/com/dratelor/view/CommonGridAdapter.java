/*
 * Supplies GridView cells from a list of CommonGridItem values, each cell showing one text and one
 * image resource. setData swaps in the list that getCount, getItem and getView read. getView
 * reuses recycled cells through a GridHolder kept in the view tag, so child lookups happen only
 * when a cell is first inflated.
 */
package com.dratelor.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

import java.util.ArrayList;
import java.util.List;

public class CommonGridAdapter extends BaseAdapter {

	Context mContext;
	/**
	 * Starts empty, so getCount is 0 until setData is called; setData keeps the caller's list
	 * reference rather than a copy.
	 */
	List<CommonGridItem> itemList = new ArrayList<CommonGridItem>();

	public static class CommonGridItem {
		public int gridImgId;
		public String gridContent = "";
		public String gridTag = "";

		public CommonGridItem(int id, String content, String tag) {
			gridImgId = id;
			gridContent = content;
			gridTag = tag;
		}
	}
	
	public CommonGridAdapter(Context context) {
		super();
		this.mContext = context;
	}

	public void setData(List<CommonGridItem> iList) {
		this.itemList = iList;
	}
	
	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions outside 0..size-1 give null instead of throwing.
		if (position < 0 || position >= itemList.size()) {
			return null;
		}
		else {
			return this.itemList.get(position);
		}
	}
	
	@Override
	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		GridHolder gridHolder;
		if (convertView == null) {
			
			convertView = inflater
					.inflate(R.layout.common_grid_item, null);
			gridHolder = new GridHolder();
			gridHolder.gridContent = (TextView)convertView.findViewById(R.id.grid_content);
			gridHolder.gridImg = (ImageView)convertView.findViewById(R.id.grid_img);
			
			// The holder stored in the tag is what the else branch reads back when the grid hands
			// the same view in again.
			convertView.setTag(gridHolder);
		} else {
			gridHolder = (GridHolder) convertView.getTag();
		}
		
		if (position >= 0 || position < itemList.size()) {
			CommonGridItem gItem = itemList.get(position);
			
			gridHolder.gridContent.setText(gItem.gridContent);
			// gridImgId is used as a drawable resource id.
			gridHolder.gridImg.setImageResource(gItem.gridImgId);
		}

		return convertView;
	}

	
	class GridHolder {
		TextView gridContent;
		ImageView gridImg;
	}
}
