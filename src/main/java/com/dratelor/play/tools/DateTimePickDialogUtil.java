package com.dratelor.play.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.draneto.CloudSee.play.R;

import java.util.Calendar;

/**
 * 日期时间选择对话框：选择后把结果写回传入的文本控件。
 * In time mode (0) the text is "HH:mm"; in date-time mode (1) it is "yyyy-MM-dd HH:mm".
 */
public class DateTimePickDialogUtil {

	/**
	 * Written into the text as "HH:mm". Any mode other than MODE_DATE_TIME behaves as this one.
	 */
	public static final int MODE_TIME = 0;
	/**
	 * Written into the text as "yyyy-MM-dd HH:mm".
	 */
	public static final int MODE_DATE_TIME = 1;

	private final Activity activity;
	private final int mode;
	/**
	 * month runs 1 to 12 as it is written, while DatePicker and Calendar count from 0. The fields
	 * keep the last confirmed value, so a second dialog from the same object opens on that value.
	 */
	private int year, month, day, hour, minute;

	/**
	 * @param initDate 初始日期 yyyy-MM-dd，为空时取今天
	 * @param initTime 初始时间 HH:mm，为空或格式不对时取00:00
	 * @param mode MODE_TIME 或 MODE_DATE_TIME
	 */
	public DateTimePickDialogUtil(Activity activity, String initDate, String initTime, int mode) {
		this.activity = activity;
		this.mode = mode;
		Calendar now = Calendar.getInstance();
		year = now.get(Calendar.YEAR);
		// Calendar months start at 0; the +1 keeps month in the written 1 to 12 form.
		month = now.get(Calendar.MONTH) + 1;
		day = now.get(Calendar.DAY_OF_MONTH);
		if (!TextUtils.isEmpty(initDate)) {
			String[] parts = initDate.trim().split("-");
			// A date not in three parts keeps today. A part that fails to parse keeps the parts
			// read before it, e.g. "2024-xx-05" gives year 2024 with today's month and day.
			if (parts.length == 3) {
				try {
					year = Integer.parseInt(parts[0]);
					month = Integer.parseInt(parts[1]);
					day = Integer.parseInt(parts[2]);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
		hour = 0;
		minute = 0;
		if (!TextUtils.isEmpty(initTime)) {
			String[] parts = initTime.trim().split(":");
			// Extra parts are ignored, so "08:30:15" opens at 08:30.
			if (parts.length >= 2) {
				try {
					// Out-of-range values are clamped, e.g. "25:70" opens at 23:59. A part that
					// does not parse resets both values to 00:00.
					hour = Math.max(0, Math.min(23, Integer.parseInt(parts[0])));
					minute = Math.max(0, Math.min(59, Integer.parseInt(parts[1])));
				} catch (NumberFormatException e) {
					hour = 0;
					minute = 0;
				}
			}
		}
	}

	/**
	 * 弹出选择框，确定后把所选值写入inputText
	 */
	@SuppressWarnings("deprecation")
	public AlertDialog dateTimePicKDialog(final TextView inputText) {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);

		final DatePicker datePicker;
		if (mode == MODE_DATE_TIME) {
			datePicker = new DatePicker(activity);
			// The picker takes a 0-based month.
			datePicker.init(year, month - 1, day, null);
			layout.addView(datePicker);
		} else {
			datePicker = null;
		}

		final TimePicker timePicker = new TimePicker(activity);
		timePicker.setIs24HourView(true);
		// setHour/setMinute exist from API 23. Older versions need the deprecated calls, which is
		// why the warning is suppressed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			timePicker.setHour(hour);
			timePicker.setMinute(minute);
		} else {
			timePicker.setCurrentHour(hour);
			timePicker.setCurrentMinute(minute);
		}
		layout.addView(timePicker);

		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setView(layout)
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							hour = timePicker.getHour();
							minute = timePicker.getMinute();
						} else {
							hour = timePicker.getCurrentHour();
							minute = timePicker.getCurrentMinute();
						}
						// Zero-padded, e.g. 7 and 5 give "07:05".
						String time = String.format("%02d:%02d", hour, minute);
						if (datePicker != null) {
							year = datePicker.getYear();
							// Back to the 1-based month used in the text.
							month = datePicker.getMonth() + 1;
							day = datePicker.getDayOfMonth();
							inputText.setText(String.format("%04d-%02d-%02d %s", year, month, day, time));
						} else {
							inputText.setText(time);
						}
						dialog.dismiss();
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create();
		// The dialog is already showing when it is returned.
		dialog.show();
		return dialog;
	}
}
