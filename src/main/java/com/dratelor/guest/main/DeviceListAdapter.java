package com.dratelor.guest.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.draneto.CloudSee.guest.R;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.guest.adddevice.JVAddDeviceActivity;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.guest.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 设备列表适配器
 * </p>
 * The device list of the guest JVMyDeviceFragment. Row 0 is a header (the search entry, which opens
 * the guest JVSearchActivity), so a device's adapter position is its list index plus
 * getHeaderCount(). Below it comes one row per device, as large cards with the scene snapshot or as
 * small rows (DeviceUtil.getLayoutStyle()), or one tip row that opens the add device screen while
 * the list is empty.
 * <p>
 * The list is shown in the stored order (DeviceUtil.setOrder), the same order in which the "devices"
 * action hands it to the play module, so a device index means the same device on both sides. The
 * adapter only reports what the user does, as DeviceEvents with the device's list index and guid:
 * tag 4 tap (play), tag 3 edit, tag 1 delete; the fragment acts on them.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header row comes before every device row, so a device at list index i sits at adapter
     * position i + 1.
     */
    private static final int HEADER_COUNT = 1;

    private static final int TYPE_HEADER = 10;
    private static final int TYPE_TIP = 11;
    // Device rows use DeviceUtil.TYPE_ITEM_LARGE and DeviceUtil.TYPE_ITEM_SMALL.

    private Context mContext;
    private Resources mResources;
    /** 访客列表: 没有云端在线状态, 不显示 */
    private boolean isGuest;

    private List<Device> mDeviceList;
    private boolean isOpenScene;
    private Map<String, String> mDeviceSceneMap;
    private View mClickView;

    /**
     * @param context the hosting activity (a guest BaseActivity, for the mobile data prompt)
     * @param isGuest true for the account-less list, which shows no online state
     */
    public DeviceListAdapter(Context context, boolean isGuest) {
        this.mContext = context;
        this.mResources = context.getResources();
        this.isGuest = isGuest;
        this.mDeviceSceneMap = new HashMap<String, String>();
    }

    /**
     * The list shown; the adapter keeps this instance and sorts it in place in the stored order,
     * so the caller's list and the rows stay in the same order. When the sort moved a device, all
     * rows are redrawn, whatever the caller notifies next.
     */
    public void setDeviceList(List<Device> deviceList) {
        // The caller's instance is kept and sorted in place, not copied, so later changes the
        // caller makes to it show in the rows.
        this.mDeviceList = deviceList;
        // With no devices or one device the order cannot change, so the copy and the sort are
        // skipped.
        if (deviceList != null && deviceList.size() > 1) {
            // The copy keeps the order from before the sort, and the loop compares it by
            // reference. One moved device is enough to redraw every row, so the loop stops at the
            // first difference.
            List<Device> before = new ArrayList<Device>(deviceList);
            DeviceUtil.setOrder(deviceList);
            for (int i = 0, size = deviceList.size(); i < size; i++) {
                if (before.get(i) != deviceList.get(i)) {
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public int getHeaderCount() {
        return HEADER_COUNT;
    }

    /**
     * The row view last tapped (anchor of the channel popup), or null.
     */
    public View getCurrentClickView() {
        return mClickView;
    }

    /**
     * The Fresco cache key of the device's snapshot ("file://" + its scene folder), or "" when no
     * snapshot was shown for it. Evicting it makes the list load the newest snapshot.
     */
    public String getCacheKeyByGuid(String guid) {
        String key = mDeviceSceneMap.get(guid);
        // Returns "" rather than null for a device whose snapshot was never shown.
        return key != null ? key : "";
    }

    private int getDeviceCount() {
        return mDeviceList != null ? mDeviceList.size() : 0;
    }

    /**
     * The tip row replaces the devices once a loaded list is empty; before the first load there
     * is none.
     */
    private boolean hasTipRow() {
        // A null list means nothing has been loaded yet. It shows only the header, with no tip
        // row.
        return mDeviceList != null && mDeviceList.size() == 0;
    }

    @Override
    public int getItemCount() {
        // The scene setting is read here, before the rows are bound, so a change made in the
        // settings shows at the next refresh.
        isOpenScene = MySharedPreference.getBoolean("DeviceScene", false);
        // For example, 3 devices give 4 rows, an empty list gives 2 (header and tip), and a null
        // list gives 1.
        return HEADER_COUNT + (hasTipRow() ? 1 : getDeviceCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < HEADER_COUNT) {
            return TYPE_HEADER;
        }
        if (hasTipRow()) {
            return TYPE_TIP;
        }
        // Any stored style other than the large one gives small rows.
        return DeviceUtil.getLayoutStyle() == DeviceUtil.TYPE_ITEM_LARGE ? DeviceUtil.TYPE_ITEM_LARGE
                : DeviceUtil.TYPE_ITEM_SMALL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(inflater.inflate(R.layout.item_device_list_header, parent, false));
            case TYPE_TIP:
                return new TipHolder(inflater.inflate(R.layout.item_device_list_tip, parent, false));
            case DeviceUtil.TYPE_ITEM_LARGE:
                return new DeviceHolder(inflater.inflate(R.layout.item_device_list_large, parent, false));
            // Small rows and any unknown view type inflate the small layout.
            default:
                return new DeviceHolder(inflater.inflate(R.layout.item_device_list_small, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            bindHeader((HeaderHolder) holder);
        } else if (holder instanceof TipHolder) {
            bindTip((TipHolder) holder);
        } else {
            // Position 3 binds device 2, because the header takes position 0.
            bindDevice((DeviceHolder) holder, position - HEADER_COUNT);
        }
    }

    private void bindHeader(HeaderHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), JVSearchActivity.class);
                // SINGLE_TOP stops repeated taps from stacking a second search screen on top of
                // one already shown.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                v.getContext().startActivity(intent);
            }
        });
    }

    private void bindTip(TipHolder holder) {
        holder.icon.setImageResource(R.drawable.selector_add_icon);
        holder.tip.setText(R.string.device_list_empty);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), JVAddDeviceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                v.getContext().startActivity(intent);
            }
        });
    }

    private void bindDevice(final DeviceHolder holder, int index) {
        // The guid comes from the device bound here. The listeners work out the index again at tap
        // time, because rows can move without being bound again.
        final Device item = mDeviceList.get(index);

        String nickname = item.getNickname();
        // A device with no nickname is shown under its guid.
        holder.name.setText(!TextUtils.isEmpty(nickname) ? nickname : item.getGuid());
        holder.guid.setText(item.getGuid());

        if (isGuest) {
            holder.state.setVisibility(View.GONE);
        } else {
            holder.state.setVisibility(View.VISIBLE);
            if (item.isOnline()) {
                holder.state.setText("(" + mResources.getString(R.string.online) + ")");
                holder.state.setTextColor(mResources.getColor(R.color.main2));
            } else {
                holder.state.setText("(" + mResources.getString(R.string.offline) + ")");
                holder.state.setTextColor(mResources.getColor(R.color.tab_text));
            }
        }

        // Only the large layout has a snapshot view, so small rows leave this null.
        if (holder.snapshot != null) {
            setDevImage(holder.snapshot, item.getGuid());
        }

        // 访客模块没有报警消息
        holder.alarm.setVisibility(View.GONE);

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a row that is being removed is ignored.
                int deviceIndex = getDeviceIndex(holder);
                if (deviceIndex < 0) {
                    return;
                }
                // The view is stored before play is posted, so the fragment can anchor its channel
                // popup to it.
                mClickView = v;
                doPlay(deviceIndex, item.getGuid());
            }
        });

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int deviceIndex = getDeviceIndex(holder);
                if (deviceIndex >= 0) {
                    EventBus.getDefault().post(newDeviceEvent(DeviceEvent.DEVICE_EVENT_EDIT, deviceIndex, item.getGuid()));
                }
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int deviceIndex = getDeviceIndex(holder);
                if (deviceIndex >= 0) {
                    EventBus.getDefault().post(newDeviceEvent(DeviceEvent.DEVICE_EVENT_DEL, deviceIndex, item.getGuid()));
                }
            }
        });
    }

    /**
     * The list index of the holder's device at the time of the tap, or -1 while the row is being
     * removed.
     */
    private int getDeviceIndex(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION covers a row that is removed or waiting for layout. A position inside the
        // header is never a device.
        if (position == RecyclerView.NO_POSITION || position < HEADER_COUNT) {
            return -1;
        }
        int index = position - HEADER_COUNT;
        // This guards against a list that shrank before the rows were laid out again.
        return index < getDeviceCount() ? index : -1;
    }

    private DeviceEvent newDeviceEvent(int tag, int deviceIndex, String guid) {
        DeviceEvent event = new DeviceEvent(tag);
        event.setDeviceIndex(deviceIndex);
        event.setDeviceNo(guid);
        return event;
    }

    /**
     * Play starts at once unless the phone is on mobile data without Wi-Fi and the user has not
     * turned the data warning off; then it waits for the user's consent.
     */
    private void doPlay(final int deviceIndex, final String guid) {
        boolean isNotAlert = MySharedPreference.getBoolean("net_alert_tip", false);
        // Play is posted at once if any of these holds: the warning is turned off, the phone is
        // not on mobile data, Wi-Fi is available, or there is no BaseActivity to show the dialog.
        if (isNotAlert || !NetWorkUtil.isMobileNet() || NetWorkUtil.isWifiAvailable()
                || !(mContext instanceof BaseActivity)) {
            EventBus.getDefault().post(newDeviceEvent(DeviceEvent.DEVICE_EVENT_PLAY, deviceIndex, guid));
        } else {
            ((BaseActivity) mContext).showMobileNetDialog(new BaseActivity.MobileNetDialogCallback() {
                @Override
                public void onPositive() {
                    // Only the positive answer posts play. Declining posts nothing.
                    EventBus.getDefault().post(newDeviceEvent(DeviceEvent.DEVICE_EVENT_PLAY, deviceIndex, guid));
                }
            });
        }
    }

    /**
     * With scene snapshots on, the newest image in the device's scene folder becomes the card
     * picture, and the folder URL is kept as the cache key.
     */
    private void setDevImage(SimpleDraweeView simpleView, String guid) {
        if (isOpenScene) {
            // Each device's snapshots are kept in its own folder under SCENE_PATH, named by its
            // guid.
            String deviceSceneDir = AppConsts.SCENE_PATH + guid + File.separator;
            String filePath = FileUtil.getLastModifiedImagePath(deviceSceneDir);
            if (!TextUtils.isEmpty(filePath)) {
                String url = TextUtils.concat("file://", filePath).toString();
                // The resize options decode the image near 640x360 rather than at full size, and
                // auto-rotate applies the image's stored orientation.
                ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(new ResizeOptions(640, 360))
                        .setAutoRotateEnabled(true).build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(simpleView.getController()).build();
                simpleView.setController(controller);
                // The entry stays in the map after scenes are turned off, so the cache key is
                // still returned.
                mDeviceSceneMap.put(guid, TextUtils.concat("file://", deviceSceneDir).toString());
                return;
            }
        }
        // An empty URI clears the image a recycled row still shows.
        simpleView.setImageURI("");
    }

    /**
     * The header holds no views of its own. Its click is set in bindHeader.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    static class TipHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tip;

        TipHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tip = (TextView) itemView.findViewById(R.id.tv_tip);
        }
    }

    /**
     * One holder class serves both layouts. Views missing from a layout stay null.
     */
    static class DeviceHolder extends RecyclerView.ViewHolder {
        View card;
        /** 仅大图模式 */
        SimpleDraweeView snapshot;
        TextView name;
        TextView guid;
        TextView state;
        ImageView alarm;
        ImageView edit;
        ImageView delete;

        DeviceHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            snapshot = (SimpleDraweeView) itemView.findViewById(R.id.iv_snapshot);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            guid = (TextView) itemView.findViewById(R.id.tv_guid);
            state = (TextView) itemView.findViewById(R.id.tv_state);
            alarm = (ImageView) itemView.findViewById(R.id.iv_alarm);
            edit = (ImageView) itemView.findViewById(R.id.iv_edit);
            delete = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }
}
