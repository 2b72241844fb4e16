/*
 * Backs a list of multi-screen layout choices, each row an icon and a label taken from the arrays
 * given to setData, with the row at selectedIndex marked selected. getSelectedScreen turns the
 * selected row into a screen count: 0 gives 4, 1 gives 9, 2 gives 16 and anything else 1. setData
 * must be called before the adapter is used, because the arrays start null and getCount reads the
 * name array's length directly.
 */
package com.dratelor.play.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;

/**
 * 自定义菜单列表适配器
 */

public class MutiScreenAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext = null;
    private String[] multiScreenNameArray;
    private int[] multiScreenImgIdArray;
    /**
     * Starts at 0, so the first row is selected and getSelectedScreen returns 4 before any
     * selection is made.
     */
    private int selectedIndex = 0;

    public MutiScreenAdapter(Context context) {
        super();
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The image array is indexed with the same positions as the names, so it must be at least as
     * long; this method does not call notifyDataSetChanged, so callers refresh the list
     * themselves.
     */
    public void setData(String[] multiScreenName, int[] multiScreenImg) {
        this.multiScreenNameArray = multiScreenName;
        this.multiScreenImgIdArray = multiScreenImg;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public int getSelectedScreen() {
        // Default for any index outside 0 to 2, for example -1 or 5, which both give 1.
        int screen = 1;
        switch (selectedIndex) {
            case 0:
                screen = 4;
                break;
            case 1:
                screen = 9;
                break;
            case 2:
                screen = 16;
                break;
            default:
                break;
        }

        return screen;
    }

    @Override
    public int getCount() {
        return multiScreenNameArray.length;
    }

    @Override
    public Object getItem(int position) {
        return multiScreenNameArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A view is inflated only when none is offered for reuse, and its child views are cached
        // in a ViewHolder tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_multi_screen, null);
            holder = new ViewHolder();
            holder.funcImg = (ImageView) convertView
                    .findViewById(R.id.func_img);
            holder.funcName = (TextView) convertView
                    .findViewById(R.id.func_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Bounds are checked against the name array only.
        if (multiScreenNameArray != null && multiScreenNameArray.length != 0
                && position < multiScreenNameArray.length) {
            holder.funcImg.setImageResource(multiScreenImgIdArray[position]);
            holder.funcName.setText(multiScreenNameArray[position]);

            // Both selected flags are written on every bind so a reused view drops the state of
            // the row it showed before.
            if (position == selectedIndex) {
                holder.funcImg.setSelected(true);
                holder.funcName.setSelected(true);
            } else {
                holder.funcImg.setSelected(false);
                holder.funcName.setSelected(false);
            }
        }
        return convertView;
    }

    class ViewHolder {
        ImageView funcImg;
        TextView funcName;
    }
}
