package com.dratelor.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.User;
import com.dratelor.bean.UserEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Remembered accounts in JVLoginActivity's drop-down. The account now in the user field is
 * highlighted. Picking another account posts UserEvent tag 0 with its name, picking the current
 * one tag 1 (just close), and the delete icon tag 2 with the account's index.
 */
public class UserAdapter extends BaseAdapter {

	private List<User> mUserList;
	private String mCurrentName;

	public UserAdapter(List<User> userList) {
		// The list is kept, not copied; setUserList does not refresh, so the caller calls
		// notifyDataSetChanged.
		this.mUserList = userList;
	}

	public void setUserList(List<User> userList) {
		this.mUserList = userList;
	}

	/**
	 * The name typed in the user field, compared with each account's name.
	 */
	public void setCurrentName(String currentName) {
		this.mCurrentName = currentName;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
		return mUserList != null ? mUserList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mUserList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_user);
			holder.delete = (ImageView) convertView.findViewById(R.id.iv_del);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final String userName = mUserList.get(position).getUserName();
		// A null account name is never current, and a null current name matches no row.
		final boolean isCurrent = userName != null && userName.equals(mCurrentName);
		holder.name.setText(userName);
		holder.name.setTextColor(parent.getResources().getColor(isCurrent ? R.color.main2 : R.color.text));

		// Listeners are set on every bind: a recycled row would otherwise post the previous row's
		// name.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserEvent event;
				if (isCurrent) {
					event = new UserEvent(1);
				} else {
					event = new UserEvent(0);
					event.setUserName(userName);
				}
				EventBus.getDefault().post(event);
			}
		});
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserEvent event = new UserEvent(2);
				// Both the bind-time position and the name go out with the delete event.
				event.setUserIndex(position);
				event.setUserName(userName);
				EventBus.getDefault().post(event);
			}
		});
		return convertView;
	}

	private static class ViewHolder {
		TextView name;
		ImageView delete;
	}
}
