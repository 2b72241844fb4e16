/*
 * A list adapter over folder-info maps, each read by the keys "name", "count" and "size". A null
 * or empty list yields one placeholder row inflated from the no-file layout. Any other list yields
 * one row per map, with the name followed by a formatted count/size text. getCount sets the
 * isEmpty flag, and getView reads it to pick the layout.
 */
package com.dratelor.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<HashMap<String, Object>> infos;

    /**
     * getCount writes this flag and the ListView calls getCount before drawing rows, so getView
     * sees the current state.
     */
    private boolean isEmpty;

    public JVAlbumListAdapter(Context context, ArrayList<HashMap<String, Object>> infos) {
        this.context = context;
        this.infos = infos;
        inflater = LayoutInflater.from(context);
    }

    /**
     * This replaces the list reference and only ever sets isEmpty to true. The next getCount call
     * clears it again when the new list has rows.
     */
    public void notifyDataSetChanged(ArrayList<HashMap<String, Object>> Infos) {
        if(Infos== null || Infos.size() == 0){
            isEmpty = true;
        }
        this.infos = Infos;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count;
        if (infos == null || infos.size() == 0) {
            // A count of 1 makes room for the placeholder row, even though there is no data item
            // behind it.
            count = 1;
            isEmpty = true;
        } else {
            count = infos.size();
            isEmpty = false;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // For the placeholder row of an empty list this returns null, and so does any position
        // past the end.
        if (infos == null || infos.size() <= position) {
            return null;
        }
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only if it matches the current state: the placeholder has no
        // ViewHolder tag, while a row view does.
        if (isEmpty) {
            if (convertView == null || convertView.getTag() instanceof ViewHolder) {
                convertView = inflater.inflate(R.layout.item_album_nofile, null);
            }
            return convertView;
        } else if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_album_menu_2, null);
            holder.mName = (TextView) convertView
                    .findViewById(R.id.album_menu_file_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The name is concatenated directly with the resource string, which is formatted with
        // count then size as its two arguments. For example, name "A" with count 3 and size "2MB"
        // puts "A" before the formatted piece.
        holder.mName.setText(infos.get(position).get("name") + String
                .format(context.getString(R.string.album_main_adapter_piece), infos.get(position).get("count"), infos.get(position).get("size")));
        return convertView;
    }

    private class ViewHolder {
        TextView mName;
    }
}
