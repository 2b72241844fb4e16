package com.dratelor.play.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.bean.RemoteVideo;

import java.util.ArrayList;

/**
 * List adapter for recordings on the device; each row shows start time, kind and a download or
 * play button.
 */
public class RemoteVideoAdapter extends BaseAdapter {
    private Context mContext = null;
    private ArrayList<RemoteVideo> videoList = new ArrayList<RemoteVideo>();

    private LayoutInflater inflater;

    /**
     * The context must be a BaseActivity, because row clicks cast it to call onNotify.
     */
    public RemoteVideoAdapter(Context con) {
        mContext = con;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list is held by reference, so later changes to it show after notifyDataSetChanged; null
     * is allowed and counts as empty.
     */
    public void setData(ArrayList<RemoteVideo> _videoList) {
        videoList = _videoList;
    }

    @Override
    public int getCount() {
        // Both null and empty count as no rows.
        return (videoList == null || videoList.size() == 0) ? 0 : videoList
                .size();
    }

    @Override
    public Object getItem(int positon) {
        // Returns a blank RemoteVideo rather than null for an empty list or an out-of-range
        // position, so callers never get null.
        RemoteVideo _rv = new RemoteVideo();
        if (videoList == null || videoList.size() == 0) {
            return _rv;
        }
        if (positon < videoList.size()) {
            _rv = videoList.get(positon);
        }
        return _rv;
    }

    @Override
    public long getItemId(int positon) {
        // The id is the position, so ids change when the data changes.
        return positon;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            // Inflated without a parent, so layout params on the item root are not applied.
            convertView = inflater.inflate(R.layout.item_remotevideo, null);
            viewHolder = new ViewHolder();
            viewHolder.videoDate = (TextView) convertView
                    .findViewById(R.id.videodate_textview);
            viewHolder.videoKind = (TextView) convertView
                    .findViewById(R.id.videokind_textview);
            viewHolder.videoDownload = (ImageView) convertView
                    .findViewById(R.id.videodown_img);
            // The holder rides in the tag, so recycled rows skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Rows outside the list keep whatever text the recycled view last held.
        if (videoList != null && videoList.size() != 0
                && position < videoList.size()) {
            // Debug mode adds the index and end time, e.g. "3-<start>-<end>", to match rows with
            // log output.
            if (PlaySettings.getInstance().isDebugMode()) {
                viewHolder.videoDate.setText(position + "-"
                        + videoList.get(position).remoteStartTime + "-"
                        + videoList.get(position).remoteEndTime);
            } else {
                viewHolder.videoDate
                        .setText(videoList.get(position).remoteStartTime);
            }

            // Logs on every bind, so scrolling writes one line per row shown.
            MyLog.e("RemoteVideoAdapter", "index=" + position + ";filekind="
                    + videoList.get(position).remoteKind);

            // Kind codes are compared case-insensitively; any unknown code, including null, is
            // shown as normal.
            if ("A".equalsIgnoreCase(videoList.get(position).remoteKind)) {
                viewHolder.videoKind.setText(mContext.getResources().getString(
                        R.string.video_alarm));
            } else if ("M".equalsIgnoreCase(videoList.get(position).remoteKind)) {
                viewHolder.videoKind.setText(mContext.getResources().getString(
                        R.string.video_motion));
            } else if ("T".equalsIgnoreCase(videoList.get(position).remoteKind)) {
                viewHolder.videoKind.setText(mContext.getResources().getString(
                        R.string.video_time));
            } else if ("N".equalsIgnoreCase(videoList.get(position).remoteKind)) {
                viewHolder.videoKind.setText(mContext.getResources().getString(
                        R.string.video_normal));
            } else {
                viewHolder.videoKind.setText(mContext.getResources().getString(
                        R.string.video_normal));
            }

            // Downloaded recordings show a play icon, the others a download icon; both use the
            // same click path.
            if (videoList.get(position).hasDownloaded) {
                viewHolder.videoDownload
                        .setImageResource(R.drawable.selector_file_play_video);
            } else {
                viewHolder.videoDownload.setImageResource(R.drawable.selector_down_video);
            }
        }

        // The listener is set again on every bind so a recycled view reports its current position,
        // not the old one.
        viewHolder.videoDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通知宿主页面处理该条录像的下载或播放
                ((BaseActivity) mContext).onNotify(4099, position, 0, null);
            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView videoDate;
        TextView videoKind;
        ImageView videoDownload;
    }

}
