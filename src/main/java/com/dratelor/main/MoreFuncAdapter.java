package com.dratelor.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

/**
 * Grid of the long-press "more functions" dialog (MoreFunctionDialog) of the device list: shield
 * alarm, alarm record, remote playback, version, share, settings, one cell per name.
 * <p>
 * The first cell follows the mode of the motion-detection switch, which the device list drives
 * through DeviceEvent 12 while the dialog is open:
 * {@link #MODE_NORMAL} not connected yet (a tap connects), {@link #MODE_CONNECTING} waiting for
 * the device, {@link #MODE_ALARM_ON} motion detection on (a tap turns it off),
 * {@link #MODE_ALARM_OFF} off (a tap turns it on), {@link #MODE_DISABLED} not available.
 * The second cell carries a dot while the device has unread alarm messages.
 */
public class MoreFuncAdapter extends BaseAdapter {

	/**
	 * setMode only stores the mode. The grid shows it after the caller notifies the adapter.
	 */
	public static final int MODE_NORMAL = 0;
	public static final int MODE_CONNECTING = 1;
	public static final int MODE_ALARM_ON = 2;
	public static final int MODE_ALARM_OFF = 3;
	public static final int MODE_DISABLED = 4;

	/**
	 * Fixed cell positions. The names and icons passed to setData must list the alarm switch first
	 * and the alarm record second.
	 */
	private static final int POSITION_ALARM_SWITCH = 0;
	private static final int POSITION_ALARM_RECORD = 1;

	private Context mContext;
	private String[] mNames;
	private int[] mImgIds;
	private boolean hasNewMsg;
	private int mMode = MODE_NORMAL;

	public MoreFuncAdapter(Context context) {
		this.mContext = context;
	}

	/**
	 * @param names  cell names, in cell order
	 * @param imgIds cell icons, in the same order
	 */
	public void setData(String[] names, int[] imgIds) {
		// Both arrays are held as passed, and nothing is redrawn until the caller notifies.
		this.mNames = names;
		this.mImgIds = imgIds;
	}

	public void setHasNewMsg(boolean hasNewMsg) {
		this.hasNewMsg = hasNewMsg;
	}

	public int getMode() {
		return mMode;
	}

	public void setMode(int mode) {
		this.mMode = mode;
	}

	@Override
	public int getCount() {
		// Null names give an empty grid. The count follows the names, not the icons.
		return mNames != null ? mNames.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return mNames[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_more_func, parent, false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
			holder.badge = convertView.findViewById(R.id.iv_badge);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Cells beyond the icon array get no icon. The icon is cleared so that a reused cell does
		// not keep the previous cell's icon.
		if (mImgIds != null && position < mImgIds.length) {
			holder.icon.setImageResource(mImgIds[position]);
		} else {
			holder.icon.setImageDrawable(null);
		}
		holder.name.setText(mNames[position]);
		// Reset on every bind: a reused cell may still carry the spinner, badge or dimming of the
		// switch or record cell.
		holder.icon.setVisibility(View.VISIBLE);
		holder.progress.setVisibility(View.GONE);
		holder.badge.setVisibility(View.GONE);
		convertView.setAlpha(1f);

		// MODE_NORMAL keeps the cell's own name and icon from setData.
		if (position == POSITION_ALARM_SWITCH) {
			switch (mMode) {
				case MODE_CONNECTING:
					holder.icon.setVisibility(View.INVISIBLE);
					holder.progress.setVisibility(View.VISIBLE);
					holder.name.setText(R.string.waiting);
					break;
				case MODE_ALARM_ON:
					holder.icon.setImageResource(R.drawable.ic_sound_on_hor);
					holder.name.setText(R.string.more_func_alarm_on);
					break;
				case MODE_ALARM_OFF:
					holder.icon.setImageResource(R.drawable.ic_sound_off_hor);
					holder.name.setText(R.string.more_func_alarm_off);
					break;
				case MODE_DISABLED:
					// Only dims the cell to 40% opacity. The icon and name stay as given in
					// setData.
					convertView.setAlpha(0.4f);
					break;
				default:
					break;
			}
		} else if (position == POSITION_ALARM_RECORD && hasNewMsg) {
			holder.badge.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private static class ViewHolder {
		ImageView icon;
		ProgressBar progress;
		View badge;
		TextView name;
	}
}
