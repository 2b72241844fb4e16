/*
 * Lists stream options from a name array given to setData, with a parallel image-id array stored
 * alongside it. getView shows the image view and colors the row's text main1 when its position
 * equals selectedIndex and white otherwise. selectedIndex defaults to 0, so the first row is
 * highlighted until setSelectedIndex is called, and the change shows on the next getView call.
 * getCount, getItem and getView read streamArray without a null check, so setData must come first.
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

public class StreamAdapter extends BaseAdapter {

    private String[] streamArray;
    private int[] streamImgIdArray;

    private Context mContext;
    private LayoutInflater inflater;

    private int selectedIndex;

    public StreamAdapter(Context con) {
        mContext = con;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(String[] _stream_array, int[] _stream_imgid_array) {
        streamArray = _stream_array;
        streamImgIdArray = _stream_imgid_array;
    }

    @Override
    public int getCount() {
        return streamArray.length;
    }

    @Override
    public Object getItem(int positon) {
        return streamArray[positon];
    }

    @Override
    public long getItemId(int positon) {
        return positon;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_stream, null);
            viewHolder = new ViewHolder();
            viewHolder.streamImg = (ImageView) convertView
                    .findViewById(R.id.stream_img);
            viewHolder.streamTV = (TextView) convertView
                    .findViewById(R.id.stream_textview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Visibility is reset on every bind because recycled views may carry an earlier state.
        viewHolder.streamImg.setVisibility(View.VISIBLE);
        // Exactly one row matches selectedIndex; e.g. with index 2, row 2 is main1 and rows 0, 1
        // and 3 are white.
        if (selectedIndex == position) {
            viewHolder.streamTV.setTextColor(mContext.getResources().getColor(
                    R.color.main1));
        } else {
            viewHolder.streamTV.setTextColor(mContext.getResources().getColor(
                    R.color.white));
        }
        viewHolder.streamTV.setText(streamArray[position]);

        return convertView;
    }

    class ViewHolder {
        ImageView streamImg;
        TextView streamTV;
    }

}
