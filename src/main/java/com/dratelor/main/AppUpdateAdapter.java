package com.dratelor.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

/**
 * One text row per line of a dialog's list: the release notes of the update dialog
 * (BaseAppUpdateActivity), the guest notice (JVLoginGuideActivity) and the AP connection
 * explanation (JVGuestActivity).
 */
public class AppUpdateAdapter extends RecyclerView.Adapter<AppUpdateAdapter.ViewHolder> {

	private String[] mContents;

	public AppUpdateAdapter(String[] contents) {
		// A null array gives an empty list rather than an error.
		this.mContents = contents;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_update, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Each line is trimmed, so " 1. Fix\r" shows as "1. Fix"; a line of spaces shows as an
		// empty row.
		holder.content.setText(mContents[position].trim());
	}

	@Override
	public int getItemCount() {
		return mContents != null ? mContents.length : 0;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		TextView content;

		ViewHolder(View itemView) {
			super(itemView);
			content = (TextView) itemView.findViewById(R.id.tv_content);
		}
	}
}
