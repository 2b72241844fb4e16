/*
 * Runs the device search screen. A keyword field filters the device list from DeviceUtil through
 * the result adapter. Past keywords are kept newest first and stored in shared preferences as a
 * JSON array. The adapters report back through SearchEvent messages on the EventBus, and
 * handleEventBus routes each tag to one of these: a search, showing results, a playback jump, the
 * edit screen, a delete dialog, or recording a jump. A device with one channel jumps straight to
 * playback, while a device with more channels opens a popup to pick channels or connect all. On
 * return, onResume evicts the played device's cached image and refreshes the row that was touched.
 */
package com.dratelor.guest.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.bean.Channel;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.bean.SearchEvent;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.guest.modularization.PlayBridgeUtil;
import com.dratelor.main.DeviceSearchHistoryListAdapter;
import com.dratelor.view.RecyclerViewDivider;
import com.dratelor.person.view.ClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with the EventBus in initSettings and unregisters in freeMe. initSettings must run
 * before initUi, because initUi hands mHistoryList and mDeviceList to the adapters and would
 * otherwise pass null.
 */
public class JVSearchActivity extends BaseActivity {

    private final String TAG = JVSearchActivity.class.getSimpleName();

    @BindView(R.id.et_keywords)
    ClearEditText mKeywordEt;

    @BindView(R.id.iv_search)
    ImageView mSearchBtn;

    @BindView(R.id.lyt_history)
    View mHistoryLyt;

    @BindView(R.id.lyt_result)
    View mResultLyt;

    @BindView(R.id.recyclerview_history)
    RecyclerView mHistoryRecyclerView;

    @BindView(R.id.recyclerview_result)
    RecyclerView mResultRecyclerView;

    private DeviceSearchHistoryListAdapter mHistoryAdapter;
    private DeviceSearchResultListAdapter mResultAdapter;

    /**
     * Search keywords with the newest at index 0. saveSearchHistory keeps a keyword at most once
     * by moving it to the front. The list is read and written under the "search_history"
     * preference key.
     */
    private List<String> mHistoryList;
    private List<Device> mDeviceList;

    private CustomDialog mDeleteDialog;

    private static final int DELETE_HISTORY = 0;
    private static final int DELETE_DEVICE = 1;

    /**
     * Guid of the device opened for playback, whose image cache onResume evicts. Null or empty
     * means nothing is pending.
     */
    private String mJumpPlayGuid;
    /**
     * Result row that onResume redraws after returning from another screen. The value -1 means no
     * row.
     */
    private int mJumpItemPosition = -1;

    /**
     * Index and guid of the last device clicked in the result list. The popup's connect-all button
     * reads them later, so they must be set before the popup is shown.
     */
    private int mClickDeviceIndex;
    private String mClickDeviceGuid;

    private ChannelListSelectAdapter mChannelListSelectAdapter;
    private PopupWindow mChannelsPopupWindow;
    /**
     * Guard set in beforeSearch and cleared only by the result-count event (tag 1), so a repeated
     * search request is ignored until a count arrives.
     */
    private boolean isSearching;

    private TextView.OnEditorActionListener onEditorActionListener
            = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            // Only the search IME action is consumed. Any other action returns false so the editor
            // keeps its default handling. Calling performClick sends the keyboard key through
            // doClick, so the key and the button share one search path.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mKeywordEt.clearFocus();
                mSearchBtn.performClick();
                handled = true;
            }
            return handled;
        }
    };

    @Override
    protected void initSettings() {
        EventBus.getDefault().register(this);
        String historyJson = MySharedPreference.getString("search_history");
        // Falls back to an empty list when parsing yields null, because later code calls size()
        // and add() on this list without checks.
        mHistoryList = JSON.parseArray(historyJson, String.class);
        if (mHistoryList == null) {
            mHistoryList = new ArrayList<>();
        }
        mDeviceList = DeviceUtil.getDeviceList();
        // 选择局部通道的popup
        buildChannelsPopupWindow();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_search);
        // Binding must follow setContentView, since the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        int divider = getResources().getDimensionPixelSize(R.dimen.divide_line_height);
        // 设置历史纪录列表
        mHistoryRecyclerView.setHasFixedSize(false);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerView.addItemDecoration(new RecyclerViewDivider(this, 0, divider, getResources().getColor(R.color.divider_line)));
        mHistoryAdapter = new DeviceSearchHistoryListAdapter(mHistoryList);
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);
        // 设置显示最终结果的列表
        mResultRecyclerView.setHasFixedSize(false);
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mResultRecyclerView.addItemDecoration(new RecyclerViewDivider(this, 0, divider, getResources().getColor(R.color.divider_line)));
        mResultAdapter = new DeviceSearchResultListAdapter(this, mDeviceList);
        mResultRecyclerView.setAdapter(mResultAdapter);
        mResultRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // 开始滚动的时候隐藏软键盘
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        hiddenKeyboard();
                        break;
                }
            }
        });
        // 开始搜索
        mKeywordEt.setOnEditorActionListener(onEditorActionListener);
        // When the clear icon is hidden, the results are hidden. The history panel is revealed
        // only if it has at least one entry, so an empty panel is never shown.
        mKeywordEt.setListener(new ClearEditText.NextWorkListener() {
            @Override
            public void showClearIcon(boolean isShow) {
                if (!isShow) {
                    mResultLyt.setVisibility(View.GONE);
                    if (mHistoryList.size() > 0) {
                        mHistoryLyt.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void doFocusChange(boolean hasFocus) {
                // Gaining focus swaps results for history only when history exists, and losing
                // focus always hides history.
                if (hasFocus) {
                    if (mHistoryList.size() > 0) {
                        mResultLyt.setVisibility(View.GONE);
                        mHistoryLyt.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHistoryLyt.setVisibility(View.GONE);
                }
            }

            @Override
            public void doTextChanged(String text) {
                // Live filtering bypasses beforeSearch, so typing neither records history nor sets
                // isSearching. Empty text skips filtering and leaves the previous filter in the
                // adapter.
                if (!TextUtils.isEmpty(text)) {
                    mResultAdapter.performFiltering(mKeywordEt.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter's cache key is parsed as a Uri and evicted from Fresco's caches. The row
        // then loads its image again instead of reusing the copy cached before playback.
        if (!TextUtils.isEmpty(mJumpPlayGuid)) {
            String cacheKey = mResultAdapter.getCacheKeyByGuid(mJumpPlayGuid);
            if (!TextUtils.isEmpty(cacheKey)) {
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                Uri uri = Uri.parse(cacheKey);
                imagePipeline.evictFromCache(uri);
            }
            // Cleared so the eviction happens once per jump.
            mJumpPlayGuid = "";
        }
        // Redraws only the single row recorded by a playback, edit or tag-5 event, not the whole
        // list.
        if (mJumpItemPosition != -1) {
            mResultAdapter.notifyItemChanged(mJumpItemPosition);
            mJumpItemPosition = -1;
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    protected void saveSettings() {
        // Writes the same JSON array format that initSettings parses, so a cleared history is
        // saved as an empty array.
        MySharedPreference.putString("search_history",
                JSON.toJSONString(mHistoryList));
    }

    @Override
    protected void freeMe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    /**
     * Dispatches the three bound views. The clear button passes a null guid and index -1 because
     * clearing history involves no row.
     */
    @OnClick({R.id.iv_search, R.id.right_btn, R.id.iv_clear})
    public void doClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search) {
            beforeSearch();
        } else if (id == R.id.right_btn) {
            doFinish();
        } else if (id == R.id.iv_clear) {
            // 清空历史
            showDeleteDialog(DELETE_HISTORY, null, -1);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the back key through doFinish so the DeviceEvent is posted on this exit path too.
        doFinish();
    }

    private void doFinish() {
        DeviceEvent deviceEvent = new DeviceEvent(5);
        // Posted before finish(), for both the back key and the right button.
        EventBus.getDefault().post(deviceEvent);
        finish();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Moves an existing keyword to the front, or inserts a new one there. Example: with [a, b, c],
     * saving "c" gives [c, a, b] and saving "d" gives [d, a, b, c]. There is no size limit, and
     * the history adapter is refreshed only when the tag-1 event arrives.
     */
    private void saveSearchHistory(String keyword) {
        if (mHistoryList.contains(keyword)) {
            mHistoryList.remove(keyword);
            mHistoryList.add(0, keyword);
        } else {
            mHistoryList.add(0, keyword);
        }
    }

    /**
     * 点击搜索按钮之前需要检查搜索条件
     */
    private void beforeSearch() {
        if (!isSearching) {
            isSearching = true;
            // Trimmed, so a keyword of only spaces counts as empty and shows the toast instead of
            // searching.
            String keyword = mKeywordEt.getText().toString().trim();
            if (keyword.length() < 1) {
                ToastUtil.show(this, R.string.dev_search_no_keyword);
            } else {
                saveSearchHistory(keyword);
                doSearch(keyword);
            }
        }
    }

    private void doSearch(String keyword) {
        hiddenKeyboard();
        // The tag-1 branch of handleEventBus is what clears isSearching and shows the result
        // layout.
        mResultAdapter.performFiltering(keyword);
    }

    /* 收起键盘 */
    private void hiddenKeyboard() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(mKeywordEt.getWindowToken(), 0);
    }

    /**
     * 从本地删除设备
     *
     * @param guid  设备龙号
     * @param index 要删除的设备在列表中的位置
     */
    private void deleteDevice(String guid, int index) {
        // The device is removed from DeviceUtil and the row removal is announced first. The
        // adapter's own entry is dropped last, after the cache directory is deleted.
        DeviceUtil.removeDevice(guid);
        mResultAdapter.notifyItemRemoved(index);

        // 删除缓存文件
        String deletePath = TextUtils.concat(AppConsts.SCENE_PATH, guid, File.separator).toString();
        File pathFile = new File(deletePath);
        if (pathFile.exists() && pathFile.isDirectory()) {
            FileUtil.deleteFile(pathFile);
        }
        mResultAdapter.delete(index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(SearchEvent searchEvent) {
        switch (searchEvent.getEventTag()) {
            case 0:
                // 点击了搜索历史.需要展示结果
                String historyText = searchEvent.getKeyword();
                mKeywordEt.setText(historyText);
                mKeywordEt.setSelection(historyText.length());
                // The history text goes through the same isSearching guard and history update as a
                // typed search.
                beforeSearch();
                break;
            case 1:
                // 搜索结果数量
                isSearching = false;
                // Refreshed here so that a keyword saved in beforeSearch shows up once the search
                // has reported back.
                mHistoryAdapter.refresh(mHistoryList);
                int count = searchEvent.getCount();
                if (count > 0) {
                    mHistoryLyt.setVisibility(View.GONE);
                    mResultLyt.setVisibility(View.VISIBLE);
                } else {
                    // With no matches, the layouts keep their current visibility and only a toast
                    // is shown.
                    ToastUtil.show(this, R.string.dev_search_no_result);
                }
                break;
            case 2:
                // 点击了设备
                saveSearchHistory(searchEvent.getMatchStr());
                mClickDeviceIndex = searchEvent.getIndex();
                mClickDeviceGuid = searchEvent.getGuid();
                // The event index refers to the adapter's filtered list, not to mDeviceList.
                Device device = mResultAdapter.getFilterList().get(mClickDeviceIndex);
                MyList<Channel> channelList = device.getChannelList();
                // A device with a null or empty channel list ignores the click.
                if (channelList != null && channelList.size() != 0) {
                    if (channelList.size() == 1) {
                        // 1通道设备直接跳转
                        mJumpPlayGuid = mClickDeviceGuid;
                        mJumpItemPosition = mClickDeviceIndex;
                        // Channel 0 with false as the last argument. The popup's connect-all
                        // button passes true instead.
                        PlayBridgeUtil.jumpPlay(this, DeviceUtil.getIndexByDevFullNo(mJumpPlayGuid), 0, false);
                    } else {
                        // 选择局部连接
                        showChannelsSelectPopupWindow(mClickDeviceGuid, mClickDeviceIndex);
                    }
                }
                break;
            case 3:
                // 点击了编辑
                mJumpItemPosition = searchEvent.getIndex();
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(this, JVEditDeviceActivity.class);
                intent.putExtra("guid", searchEvent.getGuid());
                startActivity(intent);
                break;
            case 4:
                // 点击了删除
                showDeleteDialog(DELETE_DEVICE, searchEvent.getGuid(), searchEvent.getIndex());
                break;
            case 5:
                // 记录跳转的设备,返回时刷新
                closeChannelsSelectPopupWindow();
                mJumpItemPosition = searchEvent.getIndex();
                mJumpPlayGuid = searchEvent.getGuid();
                break;
        }
    }

    /**
     * A new dialog is built on every call, so the guid and index captured by the listeners always
     * belong to this request. They are used only for DELETE_DEVICE.
     */
    private void showDeleteDialog(final int actionTag, final String guid, final int index) {
        if (mDeleteDialog != null) {
            mDeleteDialog = null;
        }
        mDeleteDialog = new CustomDialog.Builder(this)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (actionTag == DELETE_HISTORY) {
                            // Clearing history hides its panel and empties both the list and the
                            // adapter. The empty list reaches preferences in saveSettings.
                            mHistoryLyt.setVisibility(View.GONE);
                            mHistoryList.clear();
                            mHistoryAdapter.clear();
                        } else if (actionTag == DELETE_DEVICE) {
                            deleteDevice(guid, index);
                        }
                    }
                }).create();
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);
        if (!mDeleteDialog.isShowing()) {
            String tips;
            if (actionTag == DELETE_HISTORY) {
                tips = getResources().getString(R.string.delete_search_history);
            } else {
                tips = getResources().getString(R.string.delete_dev_x);
            }
            mDeleteDialog.setCustomMessage(tips);
            mDeleteDialog.show();
        }
    }

    private PopupWindow buildChannelsPopupWindow() {
        // Rebuilds the window and replaces mChannelListSelectAdapter whenever no popup is
        // currently showing, and keeps the visible one otherwise.
        if (mChannelsPopupWindow == null || !mChannelsPopupWindow.isShowing()) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_channel, null);
            int popWindowWidth = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_width);
            int popWindowHeight = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
            mChannelsPopupWindow = new PopupWindow(contentView, popWindowWidth, popWindowHeight);
            contentView.findViewById(R.id.iv_all_connect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeChannelsSelectPopupWindow();
                    // Uses the index and guid recorded by the last tag-2 device click.
                    mJumpItemPosition = mClickDeviceIndex;
                    mJumpPlayGuid = mClickDeviceGuid;
                    PlayBridgeUtil.jumpPlay(JVSearchActivity.this, DeviceUtil.getIndexByDevFullNo(mClickDeviceGuid), 0, true);
                }
            });
            GridView gvChannels = (GridView) contentView.findViewById(R.id.gv_channels);
            mChannelListSelectAdapter = new ChannelListSelectAdapter(this, 1);
            gvChannels.setAdapter(mChannelListSelectAdapter);
            mChannelsPopupWindow.setFocusable(true);
            // A background drawable is set so that outside touches can dismiss the popup together
            // with setOutsideTouchable.
            mChannelsPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            mChannelsPopupWindow.setOutsideTouchable(true);
            mChannelsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mChannelsPopupWindow.dismiss();
                }
            });
        }
        return mChannelsPopupWindow;
    }

    private void showChannelsSelectPopupWindow(String parentGuid, int position) {
        // Acts as a toggle: a second request while the popup is showing just closes it.
        if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
            closeChannelsSelectPopupWindow();
        } else {
            // The position must be valid in the adapter's filtered list, the same list indexed in
            // the tag-2 branch.
            mChannelListSelectAdapter.setDataList(parentGuid, position, mResultAdapter.getFilterList().get(position).getChannelList());
            mChannelListSelectAdapter.notifyDataSetChanged();
            View parentView = mResultAdapter.getCurrentClickView();
            int dx = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_x);
            int dy = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
            // Example: a popup height of 200 px gives parentHalf 100. A row whose top is at 60
            // makes the list scroll by -100, bringing earlier content down so the row moves away
            // from the top edge.
            int parentHalf = dy / 2;
            // 列表滚动的时候可能导致父控件在popupwindow无法及时弹出所在的位置上方，此时需要将父控件拉到显示区域内
            if (parentView.getTop() < parentHalf) {
                mResultRecyclerView.scrollBy(0, 0 - parentHalf);
            }
            // The y offset centres the popup on the row. With a row height of 80 and dy of 200,
            // the offset is -140, so the popup top sits 60 px above the row top and its middle
            // lines up with the row's middle.
            mChannelsPopupWindow.showAsDropDown(parentView, dx, 0 - (parentView.getHeight() + dy) / 2);
        }
    }

    private void closeChannelsSelectPopupWindow() {
        if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
            mChannelsPopupWindow.dismiss();
        }
    }

}
