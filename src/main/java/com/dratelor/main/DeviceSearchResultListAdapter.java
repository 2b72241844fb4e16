/*
 * Shows Device rows in a RecyclerView, narrows them by a search string, and reports user actions
 * as SearchEvent posts on the default EventBus instead of acting on them. One list serves as both
 * original and shown list until performFiltering swaps in a filtered copy or restores the
 * original, then posts the new count and redraws. Binding fills each row and wires click,
 * long-press, edit and alarm handlers that capture the row's position at bind time. A long press
 * opens one shared popup over the card whose delete button posts a request for the remembered
 * position.
 */
package com.dratelor.main;

import android.content.Context;
import android.content.Intent;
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
import com.draneto.CloudSee.customer.R;
import com.dratelor.alarm.JVDevAlarmListActivity;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Device;
import com.dratelor.bean.SearchEvent;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 
 * 设备搜索结果列表适配器(含设备场景)
 * 
 * 
 */
public class DeviceSearchResultListAdapter extends
        RecyclerView.Adapter<DeviceSearchResultListAdapter.ViewHolder> {
    private final String TAG = "DeviceSearchResultListAdapter";
    private Context mContext;
    /**
     * Rows currently shown; the same object as mOriginalList until a non-empty filter replaces it
     * with a new list.
     */
    private List<Device> mFilterList;// 筛选后的列表
    /**
     * The constructor's list, kept by reference, so rows removed through delete while no filter is
     * active leave this list and the caller's list too.
     */
    private List<Device> mOriginalList;// 原始列表
    /**
     * Assigned only in getItemCount from the DeviceScene preference; setDevImage uses whatever
     * that last read left.
     */
    private boolean isOpenSense;// 是否开启设备场景
    private Map<String, String> mDeviceSenceMap;

    /**
     * Row index of the last long-pressed card; the popup's delete button reads it when tapped, not
     * when the popup opens.
     */
    private int mLongClickPosition;
    /**
     * Created once by buildDelShadeWindow and reused for every later long press.
     */
    private PopupWindow mDelShadeWindow;
    private Resources mResources;

    private final Object mLock = new Object();
    /**
     * Card view of the most recent card click, null until the first one.
     */
    private View mClickView;

    private boolean isMatchGuid = true;
    /**
     * Lower-cased text of the current filter, empty when there is none; doPlay compares guids
     * against it.
     */
    private String mFilterString = "";

    /**
     * DeviceSearchResultListAdapter 构造函数
     * 
     * @param context
     * @param devices
     */
    public DeviceSearchResultListAdapter(Context context, List<Device> devices) {
        this.mContext = context;
        this.mResources = MainApplicationLogic.getInstance().getApplication()
                .getResources();
        this.mDeviceSenceMap = new HashMap<String, String>();
        // Both fields point at the same list, so the first display shows every device.
        this.mFilterList = devices;
        this.mOriginalList = devices;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_device_search_result, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Position indexes the filtered list, so it is the row's place in what is shown, not in
        // the original list.
        final Device item = mFilterList.get(position);
        
        String name;
        // A device with an empty nickname shows its guid in both text fields.
        if (!TextUtils.isEmpty(item.getNickname())) {
            name = item.getNickname();
        } else {
            name = item.guid;
        }
        holder.name.setText(name);
        holder.guid.setText(item.guid);
        
        // Online rows get the online label in parentheses, the main2 colour and an enabled
        // snapshot; offline rows get the offline label, the tab_text colour and a disabled one.
        if (item.isOnline()) {
            String online = mResources.getString(R.string.online);
            holder.state.setText("(" + online + ")");
            holder.state.setTextColor(mResources.getColor(R.color.main2));
            holder.snapshot.setEnabled(true);
        } else {
            String online = mResources.getString(R.string.offline);
            holder.state.setText("(" + online + ")");
            holder.state.setTextColor(mResources.getColor(R.color.tab_text));
            holder.snapshot.setEnabled(false);
        }
        
        setDevImage(holder.snapshot, item.getGuid());

        // 设置消息状态icon
        if (item.isHasNewMsg()) {
            holder.alarm.setImageResource(R.drawable.selector_function_alarm_new_icon);
        } else {
            holder.alarm.setImageResource(R.drawable.selector_function_alarm_icon);
        }
        
        // 卡片点击
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before doPlay so getCurrentClickView returns the card this event came
                // from.
                mClickView = v;
                doPlay(position, item.getGuid(), item.getNickname());
            }
        });

        // 卡片长按
        holder.card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Stored so the popup's delete button, built only once, knows which row it acts
                // on.
                mLongClickPosition = position;
                buildDelShadeWindow(v);
                showDelShadeWindow(v);
                return true;
            }
        });

        // 编辑图标点击
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doEdit(position, item.getGuid());
            }
        });

        // 消息图标点击
        holder.alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the new-message state in the icon and on the Device itself, so a later
                // rebind keeps the plain icon.
                ImageView view = (ImageView) v;
                view.setImageResource(R.drawable.selector_function_alarm_icon);
                item.setHasNewMsg(false);
                Intent intent = new Intent(v.getContext(),
                        JVDevAlarmListActivity.class);
                // SINGLE_TOP reuses the alarm list activity instead of stacking a second copy when
                // one is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("guid", item.getGuid());
                intent.putExtra("nickname", item.getNickname());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Refreshing isOpenSense here lets a change to the DeviceScene preference take effect when
        // the list is next counted and rebound.
        isOpenSense = MySharedPreference
                .getBoolean("DeviceScene", false);
        return mFilterList != null ? mFilterList.size() : 0;
    }

    /**
     * 获取卡片图像
     * 
     * @param simpleView
     * @param guid
     */
    private void setDevImage(SimpleDraweeView simpleView, String guid) {
        // A scene image is loaded only when isOpenSense is set and FileUtil returns a non-empty
        // path for the folder SCENE_PATH + guid + separator.
        if (isOpenSense) {
            String deviceSceneDir = AppConsts.SCENE_PATH + guid
                    + File.separator;
            String filePath = FileUtil
                    .getLastModifiedImagePath(deviceSceneDir);
            if (!TextUtils.isEmpty(filePath)) {
                String url = TextUtils.concat("file://", filePath)
                        .toString();
                // Decodes the file down to about 340 by 128 pixels and lets Fresco rotate it from
                // its metadata; passing the old controller lets Fresco reuse it for the recycled
                // view.
                ResizeOptions resizeOptions = new ResizeOptions(340, 128);
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(resizeOptions)
                        .setAutoRotateEnabled(true).build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request).setTapToRetryEnabled(true)
                        .setOldController(simpleView.getController()).build();
                simpleView.setController(controller);
                String cacheUrl = TextUtils.concat("file://",
                        deviceSceneDir).toString();
                mDeviceSenceMap.put(guid, cacheUrl);
            } else {
                simpleView.setImageURI("");
            }
        } else {
            simpleView.setImageURI("");
        }
    }

    private void doPlay(final int position, final String guid, final String nickName) {
        // mFilterString is already lower-cased, so this is a case-insensitive substring test, true
        // when no filter is set. Example: filter "Cam" becomes "cam" and guid "CAM9" lowers to
        // "cam9", so the guid is sent as match string; a row found only by nickname "Camera" sends
        // the nickname.
        final boolean matchGuid = TextUtils.isEmpty(mFilterString)
                || guid.toLowerCase().contains(mFilterString);
        // Posts at once if the net_alert_tip preference is set, the device is not on mobile data,
        // or Wi-Fi is available; otherwise a dialog asks first.
        if (MySharedPreference.getBoolean("net_alert_tip", false)
                || !NetWorkUtil.isMobileNet() || NetWorkUtil.isWifiAvailable()) {
            SearchEvent event = new SearchEvent(2);
            event.setIndex(position);
            event.setGuid(guid);

            // 查找方式
            if (matchGuid) {
                event.setMatchStr(guid);
            } else {
                event.setMatchStr(nickName);
            }

            EventBus.getDefault().post(event);
        } else {
            ((BaseActivity) mContext)
                    .showMobileNetDialog(new BaseActivity.MobileNetDialogCallback() {
                        @Override
                        public void onPositive() {
                            SearchEvent event = new SearchEvent(2);
                            event.setIndex(position);
                            event.setGuid(guid);

                            // 查找方式
                            if (matchGuid) {
                                event.setMatchStr(guid);
                            } else {
                                event.setMatchStr(nickName);
                            }

                            EventBus.getDefault().post(event);
                        }
                    });
        }
    }

    private void doEdit(final int position, String guid) {
        // Edit and delete send only the index and guid, with no match string; the index is a
        // position in the filtered list.
        SearchEvent event = new SearchEvent(3);
        event.setIndex(position);
        event.setGuid(guid);
        EventBus.getDefault().post(event);
    }

    private void doDelete(final int position, String guid) {
        SearchEvent event = new SearchEvent(4);
        event.setIndex(position);
        event.setGuid(guid);
        EventBus.getDefault().post(event);
    }

    /**
     * 初始化悬浮删除遮阴
     * 
     * @param itemView
     */
    private PopupWindow buildDelShadeWindow(View itemView) {

        // The window's size comes from the first long-pressed card; later cards reuse that width
        // and height.
        if (mDelShadeWindow == null) {

            View contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.popupwindow_del_shade_search, null);

            View flytDelShadeWindow = contentView
                    .findViewById(R.id.flyt_del_shade);
            // Tapping the shade itself closes it without deleting.
            flytDelShadeWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDelShadeWindow();
                }
            });

            View ivBtnDel = contentView.findViewById(R.id.iv_del);
            ivBtnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the delete request for the row saved at long press; this does not
                    // remove it from the list, delete(int) does.
                    Device item = mFilterList.get(mLongClickPosition);
                    doDelete(mLongClickPosition, item.getGuid());
                    closeDelShadeWindow();
                }
            });

            mDelShadeWindow = new PopupWindow(contentView,
                    itemView.getWidth(), itemView.getHeight());
            // Focusable with a background and outside touch enabled, so the popup takes input and
            // a touch outside it closes it.
            mDelShadeWindow.setFocusable(true);
            mDelShadeWindow.setBackgroundDrawable(new BitmapDrawable(
                    mResources));
            mDelShadeWindow.setOutsideTouchable(true);
            mDelShadeWindow
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            mDelShadeWindow.dismiss();
                        }
                    });
        }

        return mDelShadeWindow;
    }

    /** 显示悬浮删除
     * @param v 遮阴覆盖的卡片
     */
    private void showDelShadeWindow(View v) {
        if (mDelShadeWindow != null && !mDelShadeWindow.isShowing()) {
            // showAsDropDown places the window under the card; a y offset of minus one card height
            // moves it up to cover the card.
            mDelShadeWindow.showAsDropDown(v, 0, 0 - v.getHeight());

        } else {
            // A long press while the popup is already showing closes it instead.
            this.closeDelShadeWindow();
        }
    }

    private void closeDelShadeWindow() {
        if (mDelShadeWindow != null && mDelShadeWindow.isShowing()) {
            mDelShadeWindow.dismiss();
        }
    }
    
	public List<Device> getFilterList(){
		return this.mFilterList;
	}
	
	/**
	 * Sets the flag on the first device whose guid equals the argument and returns its index in
	 * the filtered list, or -1 if none matches or the list is null; it does not notify the
	 * adapter.
	 */
	public int updateMsgIcon(String guid, boolean hasNewMsg){
		if (mFilterList != null) {
			int size = mFilterList.size();
			for (int i = 0; i < size; i++) {
				Device item = mFilterList.get(i);
				if (TextUtils.equals(guid, item.getGuid())) {
					item.setHasNewMsg(hasNewMsg);
					return i;
				}
			}
		}
		return -1;
	}
	
	public String getCacheKeyByGuid(String guid){
		// Returns the key setDevImage stored for this guid, or an empty string if none has been
		// stored.
		String key = "";
		if (mDeviceSenceMap.containsKey(guid)) {
			key = mDeviceSenceMap.get(guid);
		}
		return key;
	}
	
	public View getCurrentClickView(){
		return mClickView;
	}
	
	public void delete(int position) {   
		// The index is in the shown list; with no filter that is the original list, so the device
		// leaves it for good, while under a filter only the copy loses it and it returns once the
		// filter changes or clears.
		mFilterList.remove(position);
		this.notifyDataSetChanged(); 
	}

	public void performFiltering(CharSequence filter) {
		// Null or empty text restores the original list object and resets the filter text, so
		// doPlay again treats every guid as a match.
		if (filter == null || filter.length() == 0) {
			isMatchGuid = true;
			mFilterString = "";
			synchronized (mLock) {
				mFilterList = mOriginalList;
			}
		} else {
			// Matching is case-insensitive substring on guid first, then nickname; a null guid
			// throws here, a missing nickname is treated as empty and matches nothing.
			String filterString = filter.toString().toLowerCase();
			mFilterString = filterString;
			
			// A new list each time, so the original stays untouched and matches keep their
			// original relative order.
			List<Device> filteredList = new ArrayList<Device>();
			int count = mOriginalList.size();
			
			for (int i=0; i<count; i++) {
				Device item = mOriginalList.get(i);
				String itemGuid = item.getGuid().toLowerCase();
				String itemNickname = TextUtils.isEmpty(item.getNickname())
						? "" : item.getNickname().toLowerCase();
				// The guid is tested first, so a device matching by both guid and nickname is
				// added only once.
				if (itemGuid.contains(filterString)) {
					isMatchGuid = true;
					filteredList.add(item);
				} else if (itemNickname.contains(filterString)) {
					isMatchGuid = false;
                    filteredList.add(item);
                }
			}
			mFilterList = filteredList;
		}
		
		// Both branches post the new row count and redraw every row; e.g. filter "cam" over guids
		// CAM9 and A1 (nickname Camera) keeps both and posts 2.
		SearchEvent event = new SearchEvent(1);
        event.setCount(mFilterList.size());
        EventBus.getDefault().post(event);
        
        notifyDataSetChanged();
	}
	
    /**
     * Row views assigned by ButterKnife.bind through the generated binding class, whose
     * assignments must match these field names and types.
     */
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
}
