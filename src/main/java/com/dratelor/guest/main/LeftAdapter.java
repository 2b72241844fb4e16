package com.dratelor.guest.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;

/**
 * <p>
 * 侧栏菜单列表
 * </p>
 * The function list of the guest left menu (album, settings, help, about): one row per name with
 * the icon of the same index. Taps are handled by the list's item click listener, so a row's
 * position is its index in the arrays given to setData.
 */
public class LeftAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private String[] mFuncArray;
    private int[] mImgIdArray;

    public LeftAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // Empty arrays let getCount and getView work before setData is called.
        mFuncArray = new String[0];
        mImgIdArray = new int[0];
    }

    /**
     * @param funcArray  功能名称
     * @param imgIdArray 功能图标, 与名称一一对应
     */
    public void setData(String[] funcArray, int[] imgIdArray) {
        // Null arrays become empty ones, which gives no rows instead of a failure.
        mFuncArray = funcArray != null ? funcArray : new String[0];
        mImgIdArray = imgIdArray != null ? imgIdArray : new int[0];
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The number of rows comes from the names only. Icons beyond the last name are ignored.
        return mFuncArray.length;
    }

    @Override
    public Object getItem(int position) {
        return mFuncArray[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the index into the arrays, which is also what the item click listener
        // receives.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_guest_left_menu, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_left_func);
            holder.name = (TextView) convertView.findViewById(R.id.tv_left_func);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name.setText(mFuncArray[position]);
        // An icon array shorter than the names leaves the remaining rows without an icon.
        if (position < mImgIdArray.length) {
            holder.icon.setImageResource(mImgIdArray[position]);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            // Clearing the image removes the icon a recycled row still shows. INVISIBLE keeps the
            // icon's space, so the names stay aligned.
            holder.icon.setImageDrawable(null);
            holder.icon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
