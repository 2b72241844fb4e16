/*
 * Backs a list of stream choices whose labels come from the array_stream string resource, drawing
 * each row as an icon and a name and marking the row at selectedIndex as selected. Callers set the
 * highlight with setSelectedIndex and may call setHide before the list draws. After setHide, the
 * third row is hidden and the highlight is remapped so that any selection above the first row also
 * lights the second row.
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

public class ChangeStreamAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext = null;
    private String[] streamArray;
    /**
     * -1 leaves every row unselected until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    /**
     * Set only through setHide; nothing in this class turns it back to false.
     */
    private boolean isNVR_DVR =false;

    public void setHide(){
        //隐藏超清
        isNVR_DVR = true;

    }

    public ChangeStreamAdapter(Context context) {
        super();
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        streamArray = context.getResources().getStringArray(
                R.array.array_stream);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return streamArray.length;
    }

    @Override
    public Object getItem(int position) {
        return streamArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A view is inflated only when none is offered for reuse, and its child views are cached
        // in a ViewHolder tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_change_stream, null);
            holder = new ViewHolder();
            holder.funcImg = (ImageView) convertView
                    .findViewById(R.id.func_img);
            holder.funcName = (TextView) convertView
                    .findViewById(R.id.func_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (streamArray != null && streamArray.length != 0
                && position < streamArray.length) {
            holder.funcName.setText(streamArray[position]);

            // Both selected flags are written on every bind, because a reused view may still carry
            // the selected state of a different row.
            if (position == selectedIndex) {
                holder.funcImg.setSelected(true);
                holder.funcName.setSelected(true);
            } else {
                holder.funcImg.setSelected(false);
                holder.funcName.setSelected(false);
            }

        }

        if(isNVR_DVR){

            // Only the row's view is hidden; getCount still includes the third item.
            if(position == 2){
                convertView.setVisibility(View.GONE);
            }

            // With the third row hidden, any selectedIndex above 0 also lights row 1, and 0 lights
            // row 0. Example: selectedIndex 2 leaves row 1 unselected in the normal check above,
            // then this branch selects it, while row 2 is selected but gone.
            if(1 == position && selectedIndex > 0) {
                holder.funcImg.setSelected(true);
                holder.funcName.setSelected(true);
            }else if(position == 0 && selectedIndex == 0) {
                holder.funcImg.setSelected(true);
                holder.funcName.setSelected(true);
            }

        }


        return convertView;
    }

    class ViewHolder {
        ImageView funcImg;
        TextView funcName;
    }
}
