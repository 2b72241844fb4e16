/*
 * Backs a sticky-header list of one device's alarm messages, grouping rows under date headers by
 * each message's header id. Each row shows a thumbnail looked up on local storage, a type label, a
 * source line built from the nickname, channel and message, the time and an unread marker. Tapping
 * a row posts an AlarmInfoEvent on the default EventBus with the message and its image path.
 * Delete mode disables row taps, the checked flags decide which messages resetAlarmListAfterDel
 * keeps, and add inserts newest-first while capping the list at maxLen.
 */
package com.dratelor.play2.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.play2.R;
import com.dratelor.alarm.AlarmInfoEvent;
import com.dratelor.alarm.AlarmMsgBean;
import com.dratelor.play2.tools.PlayConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class JVDevAlarmPlayAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context mActivity;
    private Resources mResources;

    private String[] mWeekArray;
    private String mNickName;
    /**
     * add puts the newest message at index 0. setAlarmList stores the caller's list object itself,
     * so later edits here act on that same list.
     */
    private List<AlarmMsgBean> mAlarmList;
    /**
     * When true, the channel number is left out of the title and source text.
     */
    private boolean isSingleChannel;


    public JVDevAlarmPlayAdapter(Context activity, String nick, boolean isSingle) {
        mActivity = activity;
        mResources = mActivity.getResources();
        mWeekArray = mResources.getStringArray(R.array.array_week);
        mNickName = nick;
        isSingleChannel = isSingle;

        mAlarmList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mAlarmList.size();
    }

    @Override
    public AlarmMsgBean getItem(int position) {
        return mAlarmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            convertView = inflater.inflate(R.layout.item_alarm_playcom, null);
            holder = new ViewHolder();
            holder.mContent = (RelativeLayout) convertView.findViewById(R.id.content);
            holder.mAlarmImage = (SimpleDraweeView) convertView.findViewById(R.id.iv_alarm_img);
            holder.mTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.mFrom = (TextView) convertView.findViewById(R.id.tv_from);
            holder.mTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.mUnReadIcon = (ImageView) convertView.findViewById(R.id.iv_unread);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }
        final AlarmMsgBean itemData = getItem(position);


        // The file is derived only from the device id and the last two segments of the picture
        // name. See findAlarmImageFile.
        final File imageFile = findAlarmImageFile(itemData.getDevGuid(), itemData.getPicName());
        if (imageFile != null && imageFile.exists()) {
            // SimpleDraweeView loads by URI, so the local path gets the file scheme in front of
            // it.
            String url = TextUtils.concat("file://", imageFile.getPath()).toString();
            holder.mAlarmImage.setImageURI(url);
        } else {
            holder.mAlarmImage.setImageURI("");
        }

        // Holds the built path even when no file exists there yet. It stays empty only when no
        // path could be built.
        String imageSavePath = "";
        if (imageFile != null) {
            imageSavePath = imageFile.getPath();
        }

        holder.mTitle.setText(appendAlarmTitle(itemData.getType(), itemData.getMsg(), isSingleChannel, itemData.getChannel()));
        holder.mFrom.setText(appendAlarmText(itemData.getType(), itemData.getMsg(), isSingleChannel, itemData.getChannel()));
        holder.mTime.setText(itemData.getTime());

        // 0 means unread. Any other value hides the marker, and INVISIBLE keeps its layout space
        // so the row does not shift.
        if (itemData.isRead() == 0) {
            holder.mUnReadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mUnReadIcon.setVisibility(View.INVISIBLE);
        }

        // In delete mode the content area is disabled, so taps do not open the alarm while the
        // user is checking items. The listener is still attached below.
        if (isDeleteMode) {
            holder.mContent.setClickable(false);
            holder.mContent.setEnabled(false);
        } else {
            holder.mContent.setClickable(true);
            holder.mContent.setEnabled(true);
        }

        // Copied into a final local so the anonymous listener can capture it.
        final String s = imageSavePath;
        holder.mContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlarmInfoEvent event = new AlarmInfoEvent();
                event.setImgSavePath(s);
                event.setAlarmMsgBean(itemData);
                EventBus.getDefault().post(event);
            }
        });

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky-headers library groups adjacent rows that share an id under one header, so
        // rows with the same header id must sit next to each other in the list.
        return getItem(position).getHeaderID();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_alarm_header_play, parent, false);
            holder = new HeaderViewHolder();
            holder.mDate = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        AlarmMsgBean itemData = getItem(position);
        // Every '.' in the stored date is shown as '-'.
        holder.mDate.setText(itemData.getDate().replace(".", "-"));
        return convertView;
    }

    private boolean isDeleteMode;

    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    public void setDeleteMode(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
        // Refreshes the view so visible rows pick up the new clickable and enabled state.
        notifyDataSetChanged();
    }

    /**
     * Set only by doCheckAll, which also writes isChecked and every item's flag.
     */
    private boolean isCheckAll = true;
    private boolean isChecked;

    public boolean isCheckAll() {
        return isCheckAll;
    }

    /**
     * Sets the adapter flags and every current item's checked state to isAll, then redraws.
     */
    public void doCheckAll(boolean isAll) {
        isCheckAll = isAll;
        setChecked(isAll);
        int length = mAlarmList.size();
        for (int i = 0; i < length; i++) {
            AlarmMsgBean m = mAlarmList.get(i);
            if (isAll) {
                m.setChecked(true);
            } else {
                m.setChecked(false);
            }
        }
        this.notifyDataSetChanged();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    private int maxLen = 100;

    /**
     * When isChecked is false, the new item is forced unchecked. When it is true, the item keeps
     * its own flag. For example, with 100 items the insert at index 0 makes 101, and removing
     * index 100 drops the oldest one.
     */
    public void add(AlarmMsgBean item) {
        if (!isChecked()) {
            item.setChecked(isChecked());
        }
        int oldLen = mAlarmList.size();
        mAlarmList.add(0, item);
        if (oldLen == maxLen) {
            mAlarmList.remove(maxLen);
        }

        this.notifyDataSetChanged();
    }

    public List<AlarmMsgBean> getAlarmList() {
        return mAlarmList;
    }

    public void setAlarmList(List<AlarmMsgBean> list) {
        mAlarmList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Only the first message whose guid matches is updated. When nothing matches, the view is not
     * refreshed.
     */
    public void updateMsgState(String guid, int type) {
        int length = mAlarmList.size();
        for (int i = 0; i < length; i++) {
            AlarmMsgBean item = mAlarmList.get(i);
            if (TextUtils.equals(item.getGuid(), guid)) {
                item.setRead(type);
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Keeps only unchecked messages. It clears and refills the same list object, so a reference
     * taken from getAlarmList still sees the result.
     */
    public void resetAlarmListAfterDel(boolean isDelAll) {
        if (isDelAll) {
            mAlarmList.clear();
        } else {

            List<AlarmMsgBean> newData = new ArrayList<>();
            AlarmMsgBean item;
            int length = mAlarmList.size();
            for (int i = 0; i < length; i++) {
                item = mAlarmList.get(i);
                if (!item.isChecked()) {
                    newData.add(item);
                }
            }
            mAlarmList.clear();
            mAlarmList.addAll(newData);
        }
        this.notifyDataSetChanged();
    }

    class HeaderViewHolder {
        TextView mDate;
    }

    class ViewHolder {
        TextView mTitle;
        TextView mFrom;
        TextView mTime;
        TextView mAlarmType;
        RelativeLayout mContent;
        ImageView mUnReadIcon;
        SimpleDraweeView mAlarmImage;
    }

    /**
     * Maps type codes 7, 11, 4, 9, 10 and 18 to their label resources, and any other code to the
     * unknown label. Code 7 also gets the suffix string appended. The method returns that label.
     */
    private String appendAlarmTitle(int type, String msg, boolean isSingle, int channel) {
        String mAlarmTitle;
        String mAlarmTypeString;
        if (type == 7) {
            mAlarmTypeString = mResources.getString(R.string.alarm_type_move) + mResources.getString(R.string.alarm_suffix);
        } else if (type == 11) {
            mAlarmTypeString = mResources.getString(R.string.alarm_type_third);
        } else if (type == 4) {
            mAlarmTypeString = mResources.getString(R.string.alarm_type_external);
        } else if (type == 9) {
            mAlarmTypeString = mResources.getString(R.string.alarm_type_intelligent);
        } else if (type == 10) {
            mAlarmTypeString = mResources.getString(R.string.alarm_type_lost_video);
        } else if (type == 18) {
            mAlarmTypeString = mResources.getString(R.string.alarm_type_person_detect);
        } else {
            mAlarmTypeString = mResources.getString(R.string.alarm_type_unknown);
        }

        mAlarmTitle = mNickName;
        if (!isSingle) {
            mAlarmTitle += "-"
                    + mResources.getString(R.string.alarm_channel, channel);
        }
        if (type == 11) {
            mAlarmTitle += "-" + msg;
        }

        String mShowTitle = mResources.getString(R.string.alarm_title, mAlarmTypeString, mAlarmTitle);
        return mAlarmTypeString;
    }

    /**
     * For example, nickname "Cam" on a multi-channel device, channel 2, type 11 and message "door"
     * gives "Cam-" plus the channel string for 2, then "-door", all wrapped by the alarm_text_from
     * format.
     */
    private String appendAlarmText(int type, String msg, boolean isSingle, int channel) {
        String appendString = mNickName;
        if (!isSingle) {
            appendString += "-"
                    + mResources.getString(R.string.alarm_channel, channel);
        }
        if (type == 11) {
            appendString += "-" + msg;
        }

        String mShowText = mResources.getString(R.string.alarm_text_from, appendString);
        return mShowText;
    }

    /**
     * Builds the local alarm image file from the device id and the last two
     * segments (date folder and file name) of the picture path.
     *
     * @return alarm image file, or null if the path is empty
     */
    private File findAlarmImageFile(String cameraDevId, String millis) {
        File file = null;
        if (TextUtils.isEmpty(millis))
            return file;

        try {
            // For example, "a/dir/n.jpg" gives the name "n.jpg" and the folder "dir", so the file
            // is ALARM_IMG_PATH + cameraDevId + "_dir/" + "n.jpg".
            String[] strings = millis.split("/");
            int len = strings.length;

            // A path with a single segment throws ArrayIndexOutOfBoundsException, which is
            // caught below so that no file is returned.
            String nameString = strings[len - 1];
            String dateString = strings[len - 2];

            String filePath = PlayConsts.ALARM_IMG_PATH + cameraDevId + "_" + dateString + File.separator;
            file = new File(filePath, nameString);
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return file;
    }
}
