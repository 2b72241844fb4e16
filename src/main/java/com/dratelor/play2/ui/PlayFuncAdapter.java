/*
 * Feeds play-function cells from two parallel arrays given to setData: names and image resource
 * ids at matching positions. getCount and getItem read the name array directly, so setData must be
 * called before the adapter is attached to a view. getView binds name and image per position, then
 * forces the icon at position 1 to the recording or idle record drawable according to recordOpen.
 * Flags set through the setters take effect on the next getView call, such as after
 * notifyDataSetChanged.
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

public class PlayFuncAdapter extends BaseAdapter {
    private String[] playFuncNameArray;
    private int[] playFuncImgIdArray;
    private Context mContext = null;
    private LayoutInflater inflater;

    private int selectedIndex = 0;

    public PlayFuncAdapter(Context con) {
        mContext = con;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The image array must be at least as long as the name array, since getView indexes it by
     * positions bounded only by the name array length.
     */
    public void setData(String[] _play_func_arr, int[] _play_img_id_arr) {
        playFuncNameArray = _play_func_arr;
        playFuncImgIdArray = _play_img_id_arr;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    private boolean soundOpen = false;
    private boolean recordOpen = false;

    public void setSoundOpen(boolean isOpen) {
        this.soundOpen = isOpen;
    }

    public void setRecordOpen(boolean isOpen) {
        this.recordOpen = isOpen;
    }

    @Override
    public int getCount() {
        return playFuncNameArray.length;
    }

    @Override
    public Object getItem(int positon) {
        return playFuncNameArray[positon];
    }

    @Override
    public long getItemId(int positon) {
        return positon;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Inflates a cell and caches its child views in a ViewHolder tag only when there is no
        // recycled view; recycled views reuse the cached holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_playfunction, null);
            viewHolder = new ViewHolder();
            viewHolder.funcImg = (ImageView) convertView
                    .findViewById(R.id.func_img);
            viewHolder.funcName = (TextView) convertView
                    .findViewById(R.id.func_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Skips binding for a null or empty name array or an out-of-range position, leaving a
        // recycled cell's old content.
        if (playFuncNameArray != null && playFuncNameArray.length != 0
                && position < playFuncNameArray.length) {
            viewHolder.funcImg.setImageResource(playFuncImgIdArray[position]);
            viewHolder.funcName.setText(playFuncNameArray[position]);
        }

        // Position 1 is the record slot, and this runs after the binding above, so recordOpen
        // overrides whatever image the array holds there.
        if (position == 1) {
            if (recordOpen) {
                viewHolder.funcImg.setImageResource(R.drawable.ic_recording);
            } else {
                viewHolder.funcImg
                        .setImageResource(R.drawable.ic_button_record);
            }
        }

        return convertView;
    }

    class ViewHolder {
        ImageView funcImg;
        TextView funcName;
    }

}
