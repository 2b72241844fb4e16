/*
 * Shows a device search screen that filters the device list by keyword, keeps a most-recent-first
 * search history, and acts on result rows. Keyword entry, the search button and EventBus
 * SearchEvent/MsgEvent messages all lead into beforeSearch and the result adapter's filtering. A
 * tag 1 SearchEvent carries the result count and switches between the history and result panels.
 * Row actions open playback, a channel picker popup, the edit screen or a delete dialog, and
 * record the row in mJumpPlayGuid/mJumpItemPosition so onResume can refresh its thumbnail and
 * rerun the search on return. The history is loaded in initSettings and written back in
 * saveSettings under the same preference key.
 */
package com.dratelor.main;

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
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.bean.SearchEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.person.view.ClearEditText;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.view.RecyclerViewDivider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备搜索结果列表
 *
 */
public class JVSearchActivity extends BaseActivity {

    private final String TAG = "JVSearchActivity";

    @BindView(R.id.iv_search)
    ImageView mSearchBtn;
    @BindView(R.id.et_keywords)
    ClearEditText mKeywordEt;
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
    private ChannelListSelectAdapter mChannelListSelectAdapter;

    /**
     * Tags passed to showDeleteDialog to choose between clearing the whole history and deleting
     * one device.
     */
    private static final int DELETE_HISTORY = 0;
    private static final int DELETE_DEVICE = 1;

    private List<Device> mDeviceList;
    private List<String> mHistoryList;

    private PopupWindow mChannelsPopupWindow;
    private CustomDialog mDeleteDialog;

    private JacJni mJni;

    /**
     * Guid and filtered-list index of the last row opened through a tag 2 SearchEvent; the popup's
     * all-connect button reads them later, so they must be set before the popup is shown.
     */
    private String mClickDeviceGuid;
    private int mClickDeviceIndex;

    /**
     * Guards beforeSearch against reentry; it is set there and cleared only when a tag 1
     * SearchEvent reports the result count.
     */
    private boolean isSearching;

    /**
     * Row left for playback or editing, consumed once in onResume; an empty guid or a position of
     * -1 means there is nothing to refresh.
     */
    private String mJumpPlayGuid;
    private int mJumpItemPosition = -1;

    @SuppressWarnings("unchecked")
    @Override
    protected void initSettings() {
        EventBus.getDefault().register(this);
        mJni = JacJni.getInstance();

        // Reads the JSON array written by saveSettings; a null parse result, as when nothing is
        // stored yet, becomes an empty list so later size, add and contains calls never see null.
        String historyFromSP = MySharedPreference.getString("search_history");
        mHistoryList = JSON.parseArray(historyFromSP, String.class);
        if (mHistoryList == null) {
            mHistoryList = new ArrayList<>();
        }

        mDeviceList = DeviceUtil.getDeviceList();
        // Builds the channel popup and its adapter up front, since showChannelsSelectPopupWindow
        // uses mChannelListSelectAdapter without a null check.
        buildChannelsPopupWindow();
        toStatistics();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.divide_line_height);
        mHistoryRecyclerView.setHasFixedSize(false);
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerView.addItemDecoration(
                new RecyclerViewDivider(JVSearchActivity.this
                        , 0
                        , dividerHeight
                        , getResources().getColor(R.color.divider_line)));
        mHistoryAdapter = new DeviceSearchHistoryListAdapter(mHistoryList);
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);

        mResultRecyclerView.setHasFixedSize(false);
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mResultRecyclerView.addItemDecoration(
                new RecyclerViewDivider(JVSearchActivity.this
                        , 0
                        , dividerHeight
                        , getResources().getColor(R.color.divider_line)));
        mResultAdapter = new DeviceSearchResultListAdapter(this, mDeviceList);
        mResultRecyclerView.setAdapter(mResultAdapter);
        mResultRecyclerView.setOnScrollListener(scrollListener);

        mKeywordEt.setOnEditorActionListener(onEditorActionListener);
        // Keeps the two panels in step with the edit text: the history panel is shown only while
        // the history is non-empty, and the result panel is hidden whenever the history panel is
        // brought up.
        mKeywordEt.setListener(new ClearEditText.NextWorkListener() {
            @Override
            public void showClearIcon(boolean bShow) {
                if (!bShow) {
                    mResultLyt.setVisibility(View.GONE);
                    if (mHistoryList.size() > 0) {
                        mHistoryLyt.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void doFocusChange(boolean hasFocus) {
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
            public void doTextChanged(String str) {
                // Live filtering as the user types; unlike beforeSearch it skips the isSearching
                // guard and records no history, and empty text leaves the last filter in place.
                if (!TextUtils.isEmpty(str)) {
                    mResultAdapter.performFiltering(mKeywordEt.getText().toString());
                }
            }
        });
    }

    /**
     * Hides the keyboard as soon as the user starts dragging the result list, so the keyboard does
     * not cover the list while it scrolls.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    hiddenKeyboard();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Evicts the played device's thumbnail from the Fresco cache so the row fetches its image
        // again instead of reusing the cached one.
        if (!TextUtils.isEmpty(mJumpPlayGuid)) {
            String cacheKey = mResultAdapter.getCacheKeyByGuid(mJumpPlayGuid);
            if (!TextUtils.isEmpty(cacheKey)) {
                Fresco.getImagePipeline().evictFromCache(Uri.parse(cacheKey));
            }
            mJumpPlayGuid = "";
        }

        // Reruns the current keyword search to rebuild the rows after returning from playback,
        // editing or a message; the position is reset so this happens once per return.
        if (mJumpItemPosition != -1) {
            beforeSearch();
            mJumpItemPosition = -1;
        }
    }

    @Override
    protected void saveSettings() {
        // Serialises the whole history list under the key read in initSettings.
        MySharedPreference.putString("search_history", JSON.toJSONString(mHistoryList));
    }

    @Override
    protected void freeMe() {
        // Unregisters from EventBus so events posted after the activity ends no longer reach it.
        EventBus.getDefault().unregister(this);
        mKeywordEt.setListener(null);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Back and the right title button both leave through doFinish, so the DeviceEvent is
        // posted in either case.
        doFinish();
    }

    @OnClick({R.id.iv_search, R.id.right_btn, R.id.iv_clear})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                beforeSearch();
                break;
            case R.id.right_btn:
                doFinish();
                break;
            case R.id.iv_clear:
                showDeleteDialog(DELETE_HISTORY, null, -1);
                break;
            default:
                break;
        }
    }

    private void toStatistics() {
        Properties prop = new Properties();
        prop.put("classify", "搜索功能");
        MTAManager.trackCustomKVEvent(MainApplicationLogic.getInstance().getApplication(), "function", prop);
    }

    private void doFinish() {
        // Notifies EventBus subscribers with a DeviceEvent of tag 5 before the activity finishes.
        DeviceEvent event = new DeviceEvent(5);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Moves the keyword to the front without duplicates: with ["a", "b"], saving "b" gives ["b",
     * "a"] and saving "c" then gives ["c", "b", "a"]. The list has no size limit.
     */
    private void saveSearchHistory(String str) {
        if (mHistoryList.contains(str)) {
            mHistoryList.remove(str);
            mHistoryList.add(0, str);
        } else {
            mHistoryList.add(0, str);
        }
    }

    private void beforeSearch() {
        // While a search is pending, further calls are ignored. The keyword is trimmed, so "  "
        // counts as empty and only shows a toast instead of searching.
        if (!isSearching) {
            isSearching = true;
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
        // The keyboard is hidden first so it does not cover the filtered results.
        hiddenKeyboard();
        mResultAdapter.performFiltering(keyword);
    }

    private void hiddenKeyboard() {
        // Uses the edit text's window token, so it hides whichever keyboard is attached to this
        // window.
        InputMethodManager manager = ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(mKeywordEt.getWindowToken(), 0);
    }

    /**
     * Deletes through JacJni asynchronously; the progress dialog opened in onStart is dismissed on
     * both success and error.
     */
    private void deleteDevice(final String guid, final int index) {
        mJni.delDevice(guid, new ResponseExtendListener() {
            @Override
            public void onStart() {
                createDialog(R.string.dialog_deleting, false);
            }

            @Override
            public String processOriginData(String pvalue, boolean isCache) {
                return pvalue;
            }

            @Override
            public void onSuccess(String pvalue, boolean isCache) {
                dismissDialog();
                ToastUtil.show(JVSearchActivity.this, R.string.common_delete_success);
                // On success the device is dropped from DeviceUtil's shared list, the row removal
                // is animated, the device's scene cache folder under AppConsts.SCENE_PATH is
                // removed, and last the row is deleted from the adapter.
                DeviceUtil.removeDevice(guid);
                mResultAdapter.notifyItemRemoved(index);

                // 删除了的设备，将场景相关的缓存清除
                File file = new File(TextUtils.concat(AppConsts.SCENE_PATH, guid, File.separator).toString());
                if (file.exists() && file.isDirectory()) {
                    FileUtil.deleteFile(file);
                }

                mResultAdapter.delete(index);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissDialog();
                // The error message from the response is shown as it is.
                ToastUtil.show(JVSearchActivity.this, errorMsg);
            }
        });
    }

    @SuppressWarnings("deprecation")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(SearchEvent event) {
        // SearchEvent tags: 0 fills in a keyword and searches, 1 reports the result count, 2 opens
        // a row, 3 edits a row, 4 asks to delete a row, 5 closes the channel popup and records the
        // row.
        switch (event.getEventTag()) {
            case 0:
                String keyword = event.getKeyword();
                mKeywordEt.setText(keyword);
                // Puts the cursor after the inserted text before searching.
                mKeywordEt.setSelection(keyword.length());
                beforeSearch();
                break;

            case 1:
                isSearching = false;
                // The history adapter is refreshed here because beforeSearch may have moved the
                // keyword to the front. Zero results keep the current panels and only show a
                // toast.
                mHistoryAdapter.refresh(mHistoryList);

                int resultCount = event.getCount();
                if (resultCount > 0) {
                    mHistoryLyt.setVisibility(View.GONE);
                    mResultLyt.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(this, R.string.dev_search_no_result);
                }
                break;

            case 2:
                String keyword1 = event.getMatchStr();
                saveSearchHistory(keyword1);

                mClickDeviceIndex = event.getIndex();
                mClickDeviceGuid = event.getGuid();
                // The index refers to the adapter's filtered list, not mDeviceList. A device with
                // one channel opens playback directly, one with several opens the channel popup,
                // and a null or empty channel list does nothing.
                Device device = mResultAdapter.getFilterList().get(mClickDeviceIndex);
                MyList<Channel> channelList = device.getChannelList();
                if (channelList != null && channelList.size() != 0) {
                    if (channelList.size() == 1) {
                        mJumpPlayGuid = mClickDeviceGuid;
                        mJumpItemPosition = mClickDeviceIndex;
                        // Three playback entries are tried in order: guids matched by
                        // RegularUtil.isOctDev, then any guid when DeviceUtil.isHybridDeviceList
                        // is true, otherwise the default; each gets the device's position in
                        // DeviceUtil's list, the guid and channel 0.
                        if (RegularUtil.isOctDev(mJumpPlayGuid)) {
                            PlayBridgeUtil.jumpPlay2(this, DeviceUtil.getIndexByDevFullNo(mJumpPlayGuid), mClickDeviceGuid, 0, false);
                        } else if (DeviceUtil.isHybridDeviceList()) {
                            PlayBridgeUtil.jumpPlayV1(this, DeviceUtil.getIndexByDevFullNo(mJumpPlayGuid), mClickDeviceGuid, 0, false);
                        } else {
                            PlayBridgeUtil.jumpPlay(this, DeviceUtil.getIndexByDevFullNo(mJumpPlayGuid), mClickDeviceGuid, 0, false);
                        }
                    } else {
                        showChannelsSelectPopupWindow(mClickDeviceGuid, mClickDeviceIndex);
                    }
                }
                break;

            case 3:
                mJumpItemPosition = event.getIndex();
                Intent intent = new Intent();
                // SINGLE_TOP reuses an edit screen already on top; the recorded position makes
                // onResume rerun the search so the results are rebuilt on return.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.setClass(this, JVEditDeviceActivity.class);
                intent.putExtra("guid", event.getGuid());
                startActivity(intent);
                break;

            case 4:
                // Deleting a device always goes through the confirmation dialog first.
                showDeleteDialog(DELETE_DEVICE, event.getGuid(), event.getIndex());
                break;

            case 5:
                closeChannelsSelectPopupWindow();
                mJumpItemPosition = event.getIndex();
                mJumpPlayGuid = event.getGuid();
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(MsgEvent event) {
        // Tags 0 and 1 set the row's message icon and redraw only that row; updateMsgIcon returns
        // -1 when the guid is not in the results, and then nothing is redrawn. Tag 2 clears the
        // icon and records the row so onResume evicts its thumbnail, and reruns the search unless
        // the position came back as -1.
        switch (event.getEventTag()) {
            case 0:
            case 1:
                int ret = mResultAdapter.updateMsgIcon(event.getGuid(), true);
                if (ret != -1) {
                    mResultAdapter.notifyItemChanged(ret);
                }
                break;
            case 2:
                String guid = event.getGuid();
                mJumpItemPosition = mResultAdapter.updateMsgIcon(guid, false);
                mJumpPlayGuid = guid;
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call; the positive button either clears the history and hides
     * its panel (DELETE_HISTORY) or starts deleteDevice with the given guid and index
     * (DELETE_DEVICE). Cancel, back and touches outside just close it.
     */
    private void showDeleteDialog(final int tag, final String guid, final int index) {
        if (mDeleteDialog != null) {
            mDeleteDialog = null;
        }
        mDeleteDialog = new CustomDialog.Builder(JVSearchActivity.this)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.delete,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (tag == DELETE_HISTORY) {
                                    mHistoryLyt.setVisibility(View.GONE);
                                    mHistoryList.clear();
                                    mHistoryAdapter.clear();
                                } else if (tag == DELETE_DEVICE) {
                                    deleteDevice(guid, index);
                                }
                            }
                        })
                .create();
        mDeleteDialog.setCanceledOnTouchOutside(true);
        mDeleteDialog.setCancelable(true);
        if (!mDeleteDialog.isShowing()) {
            String tips;
            // Any tag other than DELETE_HISTORY gets the device-deletion text.
            if (tag == DELETE_HISTORY) {
                tips = getResources().getString(R.string.delete_search_history);
            } else {
                tips = getResources().getString(R.string.delete_dev_x);
            }
            mDeleteDialog
                    .setCustomMessage(tips);
            mDeleteDialog.show();
        }
    }

    /**
     * Rebuilds the popup only when none exists or the current one is not showing, so a visible
     * popup is never replaced. The all-connect button plays the last clicked device the same way a
     * single-channel row does, but with the final flag true.
     */
    private PopupWindow buildChannelsPopupWindow() {
        if (mChannelsPopupWindow == null || !mChannelsPopupWindow.isShowing()) {
            View inflateView = LayoutInflater.from(this).inflate(R.layout.popupwindow_channel, null);

            int popupWindowWidth = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_width);
            int popupWindowHeight = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);

            mChannelsPopupWindow = new PopupWindow(inflateView, popupWindowWidth, popupWindowHeight);

            inflateView.findViewById(R.id.iv_all_connect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeChannelsSelectPopupWindow();
                    mJumpItemPosition = mClickDeviceIndex;
                    mJumpPlayGuid = mClickDeviceGuid;
                    if (RegularUtil.isOctDev(mClickDeviceGuid)) {
                        PlayBridgeUtil.jumpPlay2(JVSearchActivity.this, DeviceUtil.getIndexByDevFullNo(mClickDeviceGuid), mClickDeviceGuid, 0, true);
                    } else if (DeviceUtil.isHybridDeviceList()) {
                        PlayBridgeUtil.jumpPlayV1(JVSearchActivity.this, DeviceUtil.getIndexByDevFullNo(mClickDeviceGuid), mClickDeviceGuid, 0, true);
                    } else {
                        PlayBridgeUtil.jumpPlay(JVSearchActivity.this, DeviceUtil.getIndexByDevFullNo(mClickDeviceGuid), mClickDeviceGuid, 0, true);
                    }
                }
            });
            GridView gvChannels = (GridView) inflateView.findViewById(R.id.gv_channels);
            // Channel grid adapter; its data is set per device in showChannelsSelectPopupWindow.
            mChannelListSelectAdapter = new ChannelListSelectAdapter(this, 1);
            gvChannels.setAdapter(mChannelListSelectAdapter);

            // Focus, a background and outside touchability together let a touch outside the popup
            // or the back key close it.
            mChannelsPopupWindow.setFocusable(true);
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

    /**
     * Works as a toggle: a visible popup is closed, otherwise it is filled with the device's
     * channels and anchored to the clicked row.
     */
    private void showChannelsSelectPopupWindow(String guid, int index) {
        if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
            closeChannelsSelectPopupWindow();
        } else {
            MyList<Channel> channelList = mResultAdapter.getFilterList().get(index).getChannelList();
            mChannelListSelectAdapter.setDataList(guid, index, channelList);
            mChannelListSelectAdapter.notifyDataSetChanged();

            View currentView = mResultAdapter.getCurrentClickView();
            int popupWindowX = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_x);
            int popupWindowHeight = getResources().getDimensionPixelSize(R.dimen.popupwindow_channels_height);
            // Centres the popup on the row: with a 200 px popup and a 100 px row the y offset is
            // -(100 + 200) / 2 = -150, so the popup runs from 50 px above the row's top to 50 px
            // below its bottom. When the row's top is under 100 px, the list first scrolls back by
            // 100 px to make room above it.
            int top = popupWindowHeight / 2;
            if (currentView.getTop() < top) {
                mResultRecyclerView.scrollBy(0, 0 - top);
            }
            mChannelsPopupWindow.showAsDropDown(currentView, popupWindowX, 0 - (currentView.getHeight() + popupWindowHeight) / 2);
        }
    }

    private void closeChannelsSelectPopupWindow() {
        if (mChannelsPopupWindow != null && mChannelsPopupWindow.isShowing()) {
            mChannelsPopupWindow.dismiss();
        }
    }

    /**
     * On the keyboard's search key, clearing focus hides the history panel through doFocusChange,
     * and clicking the search button goes through doClick into beforeSearch. Returning true only
     * for this action leaves all other actions to default handling.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean isActioned = false;
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    isActioned = true;

                    mKeywordEt.clearFocus();
                    mSearchBtn.performClick();
                    break;
                default:
                    break;
            }

            return isActioned;
        }

    };

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
}
