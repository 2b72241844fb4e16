/*
 * Lists devices in a RecyclerView, filters them by typed text, and turns taps into SearchEvent
 * posts on the default EventBus instead of acting on them here. performFiltering switches
 * mFilterList between the list given to the constructor and a new filtered copy, and every bind,
 * click, popup delete and delete call indexes into whichever list is current. A tap on a card
 * posts tag 2, the edit icon posts tag 3, the long-press delete overlay posts tag 4, and each
 * filtering posts tag 1 with the new result count. When the "DeviceScene" preference is on, a
 * row's snapshot is the newest image in a per-guid scene folder, and that folder's URI is
 * remembered for getCacheKeyByGuid.
 */
package com.dratelor.guest.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.draneto.CloudSee.guest.R;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.Device;
import com.dratelor.bean.SearchEvent;
import com.dratelor.commons.FileUtil;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.GuestApplicationLogic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DeviceSearchResultListAdapter extends RecyclerView.Adapter<DeviceSearchResultListAdapter.ViewHolder> {

    private final String TAG = DeviceSearchResultListAdapter.class.getSimpleName();

    private Context mContext;
    private Resources mResources;
    /**
     * Reloaded from preferences on every getItemCount call and read by setDevImage, so images
     * follow the value from the most recent count query.
     */
    private boolean isOpenSense;
    private PopupWindow mDelShadeWindow;
    /**
     * Card view from the most recent tap, exposed through getCurrentClickView.
     */
    private View mClickView;
    /**
     * Filtered-list position of the last long-pressed card, read later when the popup's delete
     * icon is tapped.
     */
    private int mLongClickPosition;
    private Map<String, String> mDeviceSenceMap;
    private final Object mLock = new Object();
    /**
     * Starts as the same list object as mFilterList. Only performFiltering replaces mFilterList
     * with a separate copy.
     */
    private List<Device> mOriginalList;
    private List<Device> mFilterList;
    private boolean isMatchGuid = true;
    /**
     * Lowercased filter text; empty means no filter. doPlay compares guids against it.
     */
    private String mFilterString = "";

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card)
        View card;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_guid)
        TextView guid;
        @BindView(R.id.iv_snapshot)
        SimpleDraweeView snapshot;
        @BindView(R.id.tv_state)
        TextView state;
        @BindView(R.id.iv_edit)
        ImageView edit;
        @BindView(R.id.iv_alarm)
        ImageView alarm;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public DeviceSearchResultListAdapter(Context context, List<Device> list) {
        mContext = context;
        mResources = GuestApplicationLogic.getInstance().getApplication().getResources();

        mDeviceSenceMap = new HashMap<>();
        mFilterList = list;
        mOriginalList = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_search_result, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes the filtered list, not the original one.
        Device device = mFilterList.get(position);
        // Falls back to the guid when the nickname is null or empty. For example, nickname "" and
        // guid "AB123" show "AB123" twice.
        String name = !TextUtils.isEmpty(device.getNickname())
                ? device.getNickname() : device.getGuid();
        holder.name.setText(name);
        holder.guid.setText(device.getGuid());
        holder.state.setVisibility(View.GONE);//不显示设备在线状态

        holder.snapshot.setEnabled(true);
        setDevImage(holder.snapshot, device.getGuid());
        holder.alarm.setVisibility(View.GONE);

        final Device item = device;
        // The listeners capture the position and device from this bind, so a click reports the
        // values the row had when it was last bound.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickView = v;
                doPlay(position, item.getGuid(), item.getNickname());
            }
        });

        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mLongClickPosition = position;
                // The popup is built once and then reused, and the pressed position is stored
                // before it is shown so that its delete icon targets this row.
                buildDelShadeWindow(v);
                showDelShadeWindow(v);

                return true;
            }
        });

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEdit(position, item.getGuid());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Side effect: refreshes the scene-image flag before RecyclerView goes on to bind rows.
        isOpenSense = MySharedPreference.getBoolean("DeviceScene", false);
        return mFilterList != null ? mFilterList.size() : 0;
    }

    private void setDevImage(SimpleDraweeView sdv, String guid) {
        if (isOpenSense) {//现场图相关
            String cacheMapPath = AppConsts.SCENE_PATH + guid + File.separator;
            // Looks for the newest image in the guid's own scene folder. An empty result means no
            // snapshot is available.
            String lastPathCache = FileUtil.getLastModifiedImagePath(cacheMapPath);
            if (!TextUtils.isEmpty(lastPathCache)) {

                String realImgPath = TextUtils.concat("file://", lastPathCache).toString();

                int height = 128;
                int width = 340;

                // The image is decoded at 340x128 and rotated automatically; tap-to-retry lets the
                // user reload a failed load.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(realImgPath))
                        .setResizeOptions(new ResizeOptions(width, height))
                        .setAutoRotateEnabled(true).build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setTapToRetryEnabled(true)
                        .setOldController(sdv.getController())
                        .build();
                sdv.setController(controller);

                // Stores the folder URI, not the image file URI, so callers get the whole per-guid
                // folder.
                String cacheKey = TextUtils.concat("file://", cacheMapPath).toString();
                mDeviceSenceMap.put(guid, cacheKey);
            } else {
                sdv.setImageURI("");
            }
        } else {

            sdv.setImageURI("");
        }
    }

    // 播放
    private void doPlay(final int position, final String guid, final String nickName) {
        boolean isNotAlert = MySharedPreference.getBoolean("net_alert_tip", false);
        // A match is a case-insensitive substring test against the lowercase filter. For example,
        // filter "ab" and guid "XAB12" give true, so the event carries the guid as its match
        // string; otherwise it carries the nickname.
        final boolean matchGuid = TextUtils.isEmpty(mFilterString)
                || guid.toLowerCase().contains(mFilterString);
        // On mobile data with no Wi-Fi, and unless the user turned the alert off, the play event
        // is posted only after the user accepts the mobile-network dialog. This requires mContext
        // to be a BaseActivity.
        if (!isNotAlert && NetWorkUtil.isMobileNet() && !NetWorkUtil.isWifiAvailable()) {
            ((BaseActivity) mContext).showMobileNetDialog(new BaseActivity.MobileNetDialogCallback() {
                @Override
                public void onPositive() {
                    SearchEvent start = new SearchEvent(2);
                    start.setIndex(position);
                    start.setGuid(guid);
                    if (matchGuid) {
                        start.setMatchStr(guid);
                    } else {
                        start.setMatchStr(nickName);
                    }
                    EventBus.getDefault().post(start);
                }
            });
        } else {
            SearchEvent start = new SearchEvent(2);
            start.setIndex(position);
            start.setGuid(guid);
            if (matchGuid) {
                start.setMatchStr(guid);
            } else {
                start.setMatchStr(nickName);
            }
            EventBus.getDefault().post(start);
        }
    }

    // 编辑
    private void doEdit(int position, String guid) {
        SearchEvent start = new SearchEvent(3);
        start.setIndex(position);
        start.setGuid(guid);
        EventBus.getDefault().post(start);
    }

    // 删除
    private void doDelete(int position, String guid) {
        SearchEvent start = new SearchEvent(4);
        start.setIndex(position);
        start.setGuid(guid);
        EventBus.getDefault().post(start);
    }

    // 删除阴影
    private PopupWindow buildDelShadeWindow(View view) {
        // The window and its listeners are created on the first long press only, so the window
        // keeps the width and height of the card that was pressed first.
        if (null == mDelShadeWindow) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View pwContent = inflater.inflate(R.layout.popupwindow_del_shade_search, null);

            View flytDelShade = pwContent.findViewById(R.id.flyt_del_shade);
            flytDelShade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDelShadeWindow();
                }
            });

            View ivDel = pwContent.findViewById(R.id.iv_del);
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time from the filtered list currently in use.
                    Device device = mFilterList.get(mLongClickPosition);
                    doDelete(mLongClickPosition, device.getGuid());

                    closeDelShadeWindow();
                }
            });

            mDelShadeWindow = new PopupWindow(pwContent, view.getWidth(), view.getHeight());
            mDelShadeWindow.setFocusable(true);
            mDelShadeWindow.setBackgroundDrawable(new BitmapDrawable(mResources));
            mDelShadeWindow.setOutsideTouchable(true);
            mDelShadeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mDelShadeWindow.dismiss();
                }
            });
        }

        return mDelShadeWindow;
    }

    private void showDelShadeWindow(View view) {
        if (null != mDelShadeWindow && !mDelShadeWindow.isShowing()) {
            // The negative y offset of one view height moves the drop-down up so that it covers
            // the card instead of appearing below it. If the window is already showing, this call
            // closes it.
            mDelShadeWindow.showAsDropDown(view, 0, 0 - view.getHeight());
        } else {
            closeDelShadeWindow();
        }
    }

    // 关闭删除阴影窗
    private void closeDelShadeWindow() {
        if (null != mDelShadeWindow && mDelShadeWindow.isShowing()) {
            mDelShadeWindow.dismiss();
        }
    }

    public List<Device> getFilterList() {
        return mFilterList;
    }

    public String getCacheKeyByGuid(String guid) {
        // Returns an empty string for a guid whose scene image was never found during binding.
        return mDeviceSenceMap.containsKey(guid) ? mDeviceSenceMap.get(guid) : "";
    }

    public View getCurrentClickView() {
        return mClickView;
    }

    public void delete(final int position) {
        // With no filter active, mFilterList is the constructor's list object, so the removal also
        // changes that list and mOriginalList. While filtering, only the filtered copy loses the
        // item.
        mFilterList.remove(position);
        notifyDataSetChanged();
    }

    public void performFiltering(CharSequence prefix) {
        // Null or empty input restores the full list and clears the filter.
        if (prefix == null || prefix.length() == 0) {
            isMatchGuid = true;
            mFilterString = "";
            synchronized (mLock) {
                mFilterList = mOriginalList;
            }
        } else {
            // The prefix is lowercased once and then matched anywhere in the lowercased guid or
            // nickname, not only at the start.
            String prefixString = prefix.toString().toLowerCase();
            mFilterString = prefixString;

            final List<Device> values = mOriginalList;
            final int count = values.size();

            final List<Device> newValues = new ArrayList<Device>(count);

            for (int i = 0; i < count; i++) {
                final Device devStatus = values.get(i);
                String devNo = devStatus.getGuid().toLowerCase();
                // A missing nickname is treated as empty and matches nothing.
                String nickName = TextUtils.isEmpty(devStatus.getNickname())
                        ? "" : devStatus.getNickname().toLowerCase();

                // The guid is tested first, and each device is added at most once. For example,
                // "cam" matches a device with guid "X1" and nickname "Camera" through its
                // nickname.
                if (devNo.contains(prefixString)) {
                    isMatchGuid = true;
                    newValues.add(devStatus);
                } else if (nickName.contains(prefixString)) {
                    isMatchGuid = false;
                    newValues.add(devStatus);
                }
            }

            mFilterList = newValues;
        }

        //通知主页面更新搜索结果（若有的话）
        SearchEvent start = new SearchEvent(1);
        // Reports the result count after both the cleared and the filtered case, then refreshes
        // the rows.
        start.setCount(mFilterList.size());
        EventBus.getDefault().post(start);

        notifyDataSetChanged();
    }
}
