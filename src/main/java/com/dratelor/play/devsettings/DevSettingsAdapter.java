/*
 * Feeds DevConfig rows to a ListView, keeping its own copy of the options with hidden rows
 * removed. Callers pass the full option list to the constructor or notifyDataSetChanged(list);
 * each call rebuilds the copy, so a hide flag change shows up only after that call. getView reuses
 * inflated rows through a ViewHolder and sets divider, icons, colours and the right-side widget
 * from the item's fields. Positions seen by the ListView index the filtered copy, so callers read
 * items back with getDevList or getItem rather than their own list.
 */
package com.dratelor.play.devsettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.play.view.WechatTipsDialog;

import java.util.ArrayList;

public class DevSettingsAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<DevConfig> devList;

	ViewHolder viewHolder;
	private boolean hideDividerLine = false;

	/**
	 * Leaves devList unset, so notifyDataSetChanged(list) must run before the list is drawn.
	 */
	public DevSettingsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public DevSettingsAdapter(Context context, ArrayList<DevConfig> options) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		devList = new ArrayList<DevConfig>();
		// Copying keeps the caller's list intact while hidden entries are removed here.
		devList.addAll(options);
		for (int i = 0; i < devList.size(); ++i) {
			if (devList.get(i).isHide()) {
				// Removing shifts later items left, so i is stepped back to test the item that
				// moved into slot i; for hidden flags [false, true, true] both hidden ones are
				// removed.
				devList.remove(i);
				--i;
			}
		}
	}

	/**
	 * Rebuilds the filtered copy from the full list and then asks the ListView to redraw.
	 */
	public void notifyDataSetChanged(ArrayList<DevConfig> options) {
		devList = new ArrayList<DevConfig>();
		devList.addAll(options);
		for (int i = 0; i < devList.size(); ++i) {
			if (devList.get(i).isHide()) {
				devList.remove(i);
				--i;
			}
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Returns the filtered copy; its indices match ListView positions.
	 */
	public ArrayList<DevConfig> getDevList() {
		return devList;
	}

	/**
	 * Passing true hides the divider on every row.
	 */
	public void showBottomLine(boolean show) {
		hideDividerLine = show;
	}

	@Override
	public int getCount() {
		return devList.size();
	}

	@Override
	public DevConfig getItem(int position) {
		return devList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when the ListView has none to recycle; otherwise the holder
		// stored in its tag is reused.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.item_devsettings_base, null);

			viewHolder.leftImg = (ImageView) convertView
					.findViewById(R.id.devset_img);
			viewHolder.leftTitle = (TextView) convertView
					.findViewById(R.id.devsetname_textview);
			viewHolder.textRightImg = (ImageView) convertView
					.findViewById(R.id.text_right_img);
			viewHolder.rightValue = (TextView) convertView
					.findViewById(R.id.devsetvalue_textview);
			viewHolder.rightBox = (CheckBox) convertView
					.findViewById(R.id.devset_checkbox);
			viewHolder.rightImg = (ImageView) convertView
					.findViewById(R.id.devsetright_img);
			viewHolder.rightText = (TextView) convertView
					.findViewById(R.id.devsetright_text);
			viewHolder.bottomDivider = (ImageView) convertView
					.findViewById(R.id.devset_divider_bottom);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The last row never shows a divider; e.g. with 3 rows only positions 0 and 1 show it.
		if (position != devList.size() - 1 && !hideDividerLine) {
			viewHolder.bottomDivider.setVisibility(View.VISIBLE);
		} else {
			viewHolder.bottomDivider.setVisibility(View.GONE);
		}

		if (devList.get(position).getLeftImgResID() <= 0) {
			viewHolder.leftImg.setVisibility(View.GONE);
		} else {
			viewHolder.leftImg.setVisibility(View.VISIBLE);
			viewHolder.leftImg.setImageResource(devList.get(position).getLeftImgResID());
		}

		viewHolder.leftTitle.setText(devList.get(position).getTitlePara());
		
		viewHolder.rightValue.setText(devList.get(position).getRightValue());

		// Disabled rows only change colour and fade the right widgets to half opacity.
		if (devList.get(position).isEnable()) {
			viewHolder.leftTitle
					.setTextColor(context.getResources().getColor(R.color.text));
			viewHolder.rightText
					.setTextColor(context.getResources().getColor(R.color.tab_text));
			viewHolder.rightValue
					.setTextColor(context.getResources().getColor(R.color.tab_text));
			viewHolder.rightImg.setAlpha(1.0f);
			viewHolder.rightBox.setAlpha(1.0f);
		} else {
			viewHolder.leftTitle
					.setTextColor(context.getResources().getColor(R.color.hint));
			viewHolder.rightText
					.setTextColor(context.getResources().getColor(R.color.dash));
			viewHolder.rightValue
					.setTextColor(context.getResources().getColor(R.color.dash));
			viewHolder.rightImg.setAlpha(0.5f);
			viewHolder.rightBox.setAlpha(0.5f);
		}

		if (devList.get(position).isTextRightImage()) {// 在文本框右侧放入图片，点击弹出小提示
			viewHolder.textRightImg.setImageResource(R.drawable.how_to_bind_wech);
			viewHolder.textRightImg.setVisibility(View.VISIBLE);

			// A new listener is set on each bind, replacing the one left on a recycled row.
			viewHolder.textRightImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					WechatTipsDialog wechatTipsDialog = new WechatTipsDialog(context);
					wechatTipsDialog.show();
				}
			});

		}else {
			viewHolder.textRightImg.setVisibility(View.GONE);
		}

		switch (devList.get(position).getItemType()) {
		case DevConfig.ITEM_TYPE_TEXT:
			viewHolder.rightBox.setVisibility(View.GONE);
			viewHolder.rightImg.setVisibility(View.GONE);
			viewHolder.rightText.setVisibility(View.VISIBLE);
			viewHolder.rightText.setText(devList.get(position).getRightPara());
			break;
		case DevConfig.ITEM_TYPE_SWITCH:
			viewHolder.rightBox.setVisibility(View.VISIBLE);
			viewHolder.rightImg.setVisibility(View.GONE);
			viewHolder.rightText.setVisibility(View.GONE);
			// With no custom drawable the checkbox keeps whatever background the reused view
			// already had.
			if (devList.get(position).getRightCheck() != null) {
				viewHolder.rightBox.setBackgroundDrawable(devList.get(position).getRightCheck());
			}
			viewHolder.rightBox.setChecked(devList.get(position).isSwitchOn());
			break;
		case DevConfig.ITEM_TYPE_MORE:
			viewHolder.rightBox.setVisibility(View.GONE);
			viewHolder.rightImg.setVisibility(View.VISIBLE);
			viewHolder.rightText.setVisibility(View.GONE);
			viewHolder.rightImg.setImageResource(devList.get(position).getRightImg());
			break;
		// Unknown types leave the right-side views as the recycled row set them.
		default:
			break;
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView leftImg;
		TextView leftTitle;//设置项标题
		TextView rightValue;//设置项值
		CheckBox rightBox;
		TextView rightText;
		ImageView rightImg;
		ImageView bottomDivider;
		ImageView textRightImg;//在文本框的右侧图片
	}
}
