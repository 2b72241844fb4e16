/*
 * Builds and shows a dialog with a grid of share targets. Each drawable in images is paired with
 * the string at the same index of array_share through a SimpleAdapter. Callers attach an
 * item-click listener after construction and call dismiss when done.
 */
package com.dratelor.share;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.draneto.CloudSee.share.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareDialog {
	private AlertDialog mDialog;
	private GridView mGridView;
	private SimpleAdapter mAdapter;

	/**
	 * The order here sets the grid positions 0 to 4 that ShareUtils maps to platforms, and
	 * array_share needs at least this many entries.
	 */
	private int[] images = { R.drawable.selector_wechat_icon,
			R.drawable.selector_wechatmoments_icon,
			R.drawable.selector_qzone_icon, R.drawable.selector_qq_icon,
			R.drawable.selector_sina_icon,
			 };

	public ShareDialog(Context context) {
		mDialog = new AlertDialog.Builder(context, R.style.customDialog)
				.create();
		// The dialog is shown before its window content is set, so the custom layout replaces the
		// one AlertDialog installs when it is first shown.
		mDialog.show();

		Window window = mDialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setContentView(R.layout.share_dialog);

		mGridView = (GridView) window.findViewById(R.id.share_gridView);

		String[] names = context.getResources().getStringArray(
				R.array.array_share);

		// 生成动态数组，加入数据
		List<HashMap<String, Object>> shareList = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < images.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("icon", images[i]);
			map.put("txt", names[i]);
			shareList.add(map);
		}
		// The keys "icon" and "txt" fill R.id.icon and R.id.txt in each share_item cell.
		mAdapter = new SimpleAdapter(context, shareList, R.layout.share_item,
				new String[] { "icon", "txt" }, new int[] { R.id.icon,
						R.id.txt });

		mGridView.setAdapter(mAdapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		mGridView.setOnItemClickListener(itemClickListener);
	}

	public void dismiss() {
		mDialog.dismiss();
	}
}
