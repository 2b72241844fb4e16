/*
 * Shows the channels of one device in a grid and starts playback of the tapped channel, either
 * live or remote playback depending on the intent. initSettings reads the device serial, mode
 * flags and device index from the intent, and initUi depends on those fields. initUi looks up the
 * device by that serial through initChannelData, numbers its channels and fills the adapter, and
 * it closes the screen when no device or no channel is found. Tapping a channel hands off to
 * PlayBridgeUtil and finishes, while the top bar's right button opens all channels from channel 0
 * when isJumpPlay is set. The device guid recorded during setup drives a one-time thumbnail cache
 * eviction in onResume.
 */
package com.dratelor.main;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.view.MyGridView;

import java.util.ArrayList;

/**
 * 选择通道页
 */
public class JVChannelSelectActivity extends BaseActivity {

    private ChannelSelectAdapter mChannelAdapter;

    /**
     * Passed unchanged to every PlayBridgeUtil live-play call, and defaults to 0 when the intent
     * carries no value.
     */
    private int deviceIndex;

    /**
     * topbar布局
     **/
    private TopBarLayout mTopBarView;
    /**
     * 序列号
     **/
    private String guid;
    /**
     * 通道网格
     **/
    private MyGridView channel_gridView;
    /**
     * 回放
     **/
    private boolean isRemotePlay = false;

    /**
     * 分页模式
     **/
    private int screen = 1;

    /**
     * 通道数
     **/
    private int channelCount;

    /**
     * 通道列表
     **/
    private ArrayList<Channel> channelList;

    private Device mDevice;

    /**
     * 返回时需要清除缩略图缓存的设备guid
     **/
    private String mJumpPlayGuid;

    private String mVersion = "";

    private boolean isJumpPlay = false;


    @Override
    protected void initSettings() {
        guid = getIntent().getStringExtra("guid");
        // The intent's isNeedConnect flag selects remote (playback) mode instead of live play, and
        // it is false when absent.
        isRemotePlay = getIntent().getBooleanExtra("isNeedConnect", false);
        mVersion = getIntent().getStringExtra("version");
        isJumpPlay = getIntent().getBooleanExtra("isJumpPlay", false);
        deviceIndex = getIntent().getIntExtra("deviceIndex", 0);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_channel_select);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
        mTopBarView.setTopBar(R.drawable.selector_back_icon, R.string.link_all, R.string.video_play, this);
        channel_gridView = (MyGridView) findViewById(R.id.channel_gridView);

        mChannelAdapter = new ChannelSelectAdapter(JVChannelSelectActivity.this);

        // initChannelData also sets mDevice and channelList, which the steps below dereference, so
        // those steps run only on success.
        boolean isSuccess = initChannelData();

        if (!isSuccess) {
            finish();
        } else {
            mChannelAdapter.setData(channelList, mDevice.getGuid());
            channel_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                    if (isRemotePlay) {
                        jumpRemotePlay(position);
                    } else {
                        // Devices matching RegularUtil.isOctDev go to jumpPlay2 and others to
                        // jumpPlay. The grid position is passed as the channel, which matches the
                        // indexes assigned in initChannelData.
                        if (RegularUtil.isOctDev(guid)) {
                            PlayBridgeUtil.jumpPlay2(JVChannelSelectActivity.this, deviceIndex, guid, position, false);
                        } else {
                            PlayBridgeUtil.jumpPlay(JVChannelSelectActivity.this, deviceIndex, guid, position, false);
                        }
                        finish();
                    }
                }
            });
            channel_gridView.setAdapter(mChannelAdapter);
            // The device number title is kept only in live mode. Remote mode overwrites it below
            // with the select-channel title and hides the right button by passing -1.
            mTopBarView.setTitle(mDevice.getFullNo() + "");
            if (isRemotePlay) {
                mTopBarView.setRightButtonRes(-1);
                mTopBarView.setTitle(R.string.select_channel);
            } else {
                mTopBarView.setRightText(getString(R.string.link_all));
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mJumpPlayGuid is set only by initChannelData, so the eviction runs once per successful
        // setup and is then disarmed by clearing the field.
        if (!TextUtils.isEmpty(mJumpPlayGuid)) {
            // The adapter maps the device guid to a thumbnail cache key, and an empty key means
            // there is nothing to evict.
            String cacheKey = mChannelAdapter.getCacheKeyByGuid(mJumpPlayGuid);
            if (!TextUtils.isEmpty(cacheKey)) {
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                Uri thumbUri = Uri.parse(cacheKey);
                imagePipeline.evictFromCache(thumbUri);
            }
            mJumpPlayGuid = "";
        }
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    private void jumpRemotePlay(int position) {
        String from = RegularUtil.isOctDev(guid) ? "play2" : "play";
        // The channel is passed as both position and position + 1, so the first cell gives 0 and
        // 1, together with the whole Device object.
        PlayBridgeUtil.jumpRemotePlay(this, from, position, position + 1, "", "", false, false, true, mDevice);
        finish();
    }

    /**
     * 初始化通道数据
     *
     * @return 是否有可用通道
     */
    private boolean initChannelData() {
        boolean isSuccess = false;
        if (!TextUtils.isEmpty(guid)) {
            mDevice = DeviceUtil.getDeviceByFullNo(guid);

            if (null != mDevice) {
                int channelCount = mDevice.getChannelList().size();

                // Picks the smallest square layout that holds all channels: 1, 4, 9 or 16. For
                // example, 6 channels gives 9 and 12 gives 16. With zero channels no branch
                // matches and screen stays 1.
                if (channelCount > 0 && channelCount <= 1) {
                    screen = 1;
                } else if (channelCount > 1 && channelCount <= 4) {
                    screen = 4;
                } else if (channelCount > 4 && channelCount <= 9) {
                    screen = 9;
                } else if (channelCount > 9) {
                    screen = 16;
                }

                mJumpPlayGuid = mDevice.getGuid();

                channelList = mDevice.getChannelList().toList();

                if (channelList != null && channelList.size() != 0) {
                    int length = channelList.size();

                    for (int i = 0; i < length; i++) {
                        // Indexes each channel by its list position so that grid position i refers
                        // to channel i.
                        channelList.get(i).setIndex(i);
                    }

                    isSuccess = true;
                }
            }
        }

        return isSuccess;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn && isJumpPlay) {
            if (RegularUtil.isOctDev(guid)) {
                PlayBridgeUtil.jumpPlay2(JVChannelSelectActivity.this, deviceIndex, guid, 0, true);
            } else {
                PlayBridgeUtil.jumpPlay(JVChannelSelectActivity.this, deviceIndex, guid, 0, true);
            }
        }
    }

    @Override
    public void onNotify(int windowId, int command, int extra, Object obj) {

    }

    @Override
    public void onHandler(int windowId, int command, int extra, Object obj) {

    }
}
