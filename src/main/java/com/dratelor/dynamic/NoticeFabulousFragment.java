/*
 * Shows the user's notifications about likes in a pull-to-refresh list, loads more pages on
 * request, and opens the detail screen for a tapped entry. A pull or an auto-refresh runs
 * initData, which posts a signed request for page 0, replaces likedListBeen and resets the
 * adapter. An EventBus event with tag 7 runs loadMore, which requests the adapter's current page
 * and appends the results. A tap marks the notification on a background thread, opens a screen
 * chosen by the entry's type, and sets isRefresh so onResume reloads page 0. Network callbacks and
 * the tap handler share likedListBeen, which mirrors the adapter's rows by position.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.FabulousListBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description :通知--赞
 */
public class NoticeFabulousFragment extends BaseFragment {
    /**
     * Cached singleton handed out by newInstance; onCreateView sets it to the live fragment and
     * onDestroyView sets it back to null, so a later newInstance call creates a new fragment.
     */
    public static NoticeFabulousFragment instance = null;
    private View mRootView;
    private RecyclerView recyclerView;
    private BaseActivity mContext;
    private NoticeFabulousAdapter mAdapter;
    private LinearLayout ll_noContent;
    private RecyclerView.OnScrollListener mOnScrollListener;
    private PtrClassicFrameLayout mPtrFrame;

    /**
     * Holds the same rows the adapter shows, in the same order, so a click position can index into
     * it. initData replaces its contents and loadMore appends to them.
     */
    private ArrayList<FabulousListBean.likedListBean> likedListBeen = new ArrayList<>();
    /**
     * Set when an item is tapped; onResume then clears it and reloads the first page, so the list
     * is fresh after the user returns from the detail screen.
     */
    private boolean isRefresh = false;

    public static NoticeFabulousFragment newInstance() {
        if (instance == null) {
            instance = new NoticeFabulousFragment();
        }
        return instance;
    }

    /**
     * Inflates and sets up the view only on the first call and returns the same mRootView
     * afterwards, so EventBus registration, the pull-to-refresh setup and the first onVisible
     * check each run once per fragment instance.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = (BaseActivity) getActivity();
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_notice_fabulous, container, false);
            EventBus.getDefault().register(this);
            instance = this;
            mPtrFrame = mRootView.findViewById(R.id.listview_frame_fabulous);
            initView();
            initPullRefreshConfig();
            onVisible();
        }

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the kept root view from its old parent, because onCreateView returns this same
        // view next time, and Android throws if a view that still has a parent is added to
        // another.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        instance = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration made on the first onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener that initView added, which stops its Glide pause and resume calls.
        recyclerView.removeOnScrollListener(mOnScrollListener);
    }

    /**
     * isVisible records that the page has been shown to the user; isInit makes onVisible start its
     * automatic refresh at most once.
     */
    private boolean isVisible = false;
    private boolean isInit = false;

    /**
     * Lazy loading: whichever comes second, the hint becoming true or the view being created,
     * satisfies the onVisible check and starts the first refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        }
    }

    /**
     * Needs the page to have been visible, the view to exist and no earlier start; mPtrFrame is
     * set in onCreateView just before the call there, so it is never null when this passes.
     */
    private void onVisible() {
        if (!isInit && isVisible && mRootView != null) {
            mPtrFrame.autoRefresh();
            isInit = true;
        }
    }

    private void initView() {
        recyclerView = mRootView.findViewById(R.id.fabulous_recyclerView);
        ll_noContent = mRootView.findViewById(R.id.nofilelayout);
        mAdapter = new NoticeFabulousAdapter(mContext);
        //adapter加载到recycleView
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        //设置为垂直布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Pauses Glide image requests while the list is being dragged or is flinging, and resumes
        // them once scrolling stops, so images load only while the list is still.
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 滚动停止
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(mContext).resumeRequests();
                        break;
                    // 开始滚动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(mContext).pauseRequests();
                        break;
                    // 正在惯性滚动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(mContext).pauseRequests();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        //添加滑动监听
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Installs a new click listener on the adapter; initData and loadMore call it again after each
     * successful load.
     */
    private void initListener() {
        mAdapter.setItemClickListener(new NoticeFabulousAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes likedListBeen, so this depends on the list holding the same
                // rows as the adapter; an empty list makes the tap do nothing. Types other than
                // 11, 12 and 13 also do nothing.
                if (likedListBeen != null && likedListBeen.size() > 0) {
                    Intent intent = new Intent();
                    switch (likedListBeen.get(position).getType()) {
                        case 11:
                            isRefresh = true;
                            updateStatus(likedListBeen.get(position).getId());

                            intent.setClass(mContext, InformationDetailsActivity.class);
                            intent.putExtra("id", likedListBeen.get(position).getRefId());
                            intent.putExtra("rsrvId",likedListBeen.get(position).getRsrvId());
                            startActivity(intent);
                            break;
                        case 12:
                            isRefresh = true;
                            updateStatus(likedListBeen.get(position).getId());

                            // For type 12, passes the ids of all type-12 rows so the answer screen
                            // can move between them, plus the tapped one's place among them.
                            // Example: types [11, 12 refId 5, 13, 12 refId 9]; tapping position 3
                            // gives answerIdList [5, 9] and index 1.
                            int answerId = likedListBeen.get(position).getRefId();

                            int index = 0;
                            ArrayList<Integer> answerIdList = new ArrayList<>();
                            for (int i = 0; i < likedListBeen.size(); i++) {
                                if (likedListBeen.get(i).getType() == 12) {
                                    answerIdList.add(likedListBeen.get(i).getRefId());
                                }
                            }
                            // The Integer from the list is unboxed for ==, so ids compare by
                            // value. With duplicate ids the first match wins, and index stays 0 if
                            // nothing matches.
                            for (int i = 0; i < answerIdList.size(); i++) {
                                if (answerIdList.get(i) == answerId) {
                                    index = i;
                                    break;
                                }
                            }
                            intent.setClass(mContext, AnswerActivity.class);
                            intent.putExtra("answerId", answerId);
                            intent.putExtra("index", index);
                            intent.putIntegerArrayListExtra("answerIdList", answerIdList);
                            startActivity(intent);
                            break;
                        case 13:
                            isRefresh = true;
                            updateStatus(likedListBeen.get(position).getId());

                            intent.setClass(mContext, AnswerDetailsActivity.class);
                            intent.putExtra("commentId", likedListBeen.get(position).getRefId());
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 初始化下拉刷新view的配置
     */
    private void initPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // onRefreshBegin runs when the user pulls down or autoRefresh fires; JSON and IO errors
        // from building the request are only printed.
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                try {
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Starts one refresh 100 ms after setup, apart from the once-only refresh that onVisible
        // may also start.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    /**
     * Loads page 0 and replaces the whole list. The body is built from the fields, encrypted with
     * the decoded user_key2, tagged with hmacSha1 under the decoded user_key1, and then sent with
     * the plain fields plus message, mac and sessionId.
     */
    private void initData() throws JSONException, IOException {
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject json = new JSONObject();
        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("messageId", "getLikedNotificationList");
        json.put("pageNum", 0);
        // The JSON is turned into a string before message, mac and sessionId are added, so only
        // token, messageId and pageNum are encrypted and tagged here.
        byte[] tmp = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));

        String message = Base64.encodeToString(tmp, Base64.NO_WRAP);
        String mac = Base64.encodeToString(EncryptionUtils.hmacSha1(tmp, Base64.decode(key1, Base64.NO_WRAP)), Base64.NO_WRAP);

        json.put("message", message);
        json.put("mac", mac);
        json.put("sessionId", sessionId);

        OkhttpUtil.getInstance().postJson("https://app.vendor.example/fep/message/getLikedNotificationList", json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject object) {
                Gson gson = new Gson();
                FabulousListBean fabulousListBean = gson.fromJson(object.toString(), FabulousListBean.class);
                if (fabulousListBean != null) {
                    // 0 means success, -200 opens the login dialog, and -1 shows the server's own
                    // status message; any other code is ignored.
                    switch (fabulousListBean.getStatusCode()) {
                        case 0:
                            ArrayList<FabulousListBean.likedListBean> fabulousList = (ArrayList<FabulousListBean.likedListBean>) fabulousListBean.getLikedList();
                            // 刷新时重新从第一页开始，与adapter的数据保持一致
                            likedListBeen.clear();
                            // With no items, the empty-state layout replaces the refresh frame and
                            // the adapter still gets page 0 with the empty or null list.
                            if (fabulousList == null || fabulousList.size() == 0) {
                                ll_noContent.setVisibility(View.VISIBLE);
                                mPtrFrame.setVisibility(View.GONE);
                                mAdapter.setCurrentPage(0);
                                mAdapter.setAnswerList(fabulousList);

                            } else {
                                // Both the local list and the adapter restart from page 0 with the
                                // same rows, so click positions line up with what is shown.
                                likedListBeen.addAll(fabulousList);
                                mAdapter.setCurrentPage(0);
                                mAdapter.setAnswerList(fabulousList);
                                initListener();
                            }
                            break;
                        case -200:
                            mContext.createLoginDialog();
                            break;
                        case -1:
                            showDebugMsg(fabulousListBean.getStatusMessage());
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                ToastUtil.show(mContext, getString(R.string.custom_error_normal));
            }
        });
        // This runs right after postJson returns, not from within the response callback.
        mPtrFrame.refreshComplete();
    }

    /**
     * eventBus接收监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {
        // Tag 7 loads the next page; exceptions are printed and other tags are ignored.
        int eventTag = event.getEventTag();
        switch (eventTag) {

            case 7://加载更多
                try {
                    loadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Fetches the page given by mAdapter.getPage() and appends it. Unlike initData, sessionId is
     * added before encryption, so it is inside the encrypted message, and pageNum is sent as a
     * string.
     */
    private void loadMore() throws IOException, JSONException {
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject json = new JSONObject();
        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("messageId", "getLikedNotificationList");
        json.put("sessionId", sessionId);
        json.put("pageNum", String.valueOf(mAdapter.getPage()));
        byte[] tmp = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));

        String message = Base64.encodeToString(tmp, Base64.NO_WRAP);
        String mac = Base64.encodeToString(EncryptionUtils.hmacSha1(tmp, Base64.decode(key1, Base64.NO_WRAP)), Base64.NO_WRAP);

        json.put("message", message);
        json.put("mac", mac);

        OkhttpUtil.getInstance().postJson("https://app.vendor.example/fep/message/getLikedNotificationList", json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject object) {
                try {
                    Gson gson = new Gson();
                    FabulousListBean waitAnswerBean = gson.fromJson(object.toString(), FabulousListBean.class);
                    if (waitAnswerBean != null) {
                        switch (waitAnswerBean.getStatusCode()) {
                            case 0:
                                ArrayList<FabulousListBean.likedListBean> moreList = (ArrayList<FabulousListBean.likedListBean>) waitAnswerBean.getLikedList();
                                // An empty or null page changes nothing. A page with rows is
                                // appended to both likedListBeen and the adapter in the same
                                // order, which keeps positions matched.
                                if (moreList == null || moreList.size() == 0) {
                                } else {
                                    likedListBeen.addAll(moreList);
                                    mAdapter.add(moreList);
                                    initListener();
                                }
                                break;
                            case -200:
                                mContext.createLoginDialog();
                                break;
                            case -1:
                                // Unlike initData, this shows a fixed text rather than the
                                // server's status message.
                                showDebugMsg("获取数据失败。");
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                ToastUtil.show(mContext, getString(R.string.custom_error_normal));
            }
        });
    }


    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    /**
     * Reloads page 0 only after a tap has set isRefresh, and clears the flag first so that a
     * single tap leads to a single reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            isRefresh = false;
            try {
                initData();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tells the server that notification msgId has been handled, signing the body the same way as
     * loadMore with sessionId inside the encrypted part. The response and any failure are both
     * ignored.
     */
    private void updateNotificationStatus(int msgId) throws JSONException, IOException {
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject json = new JSONObject();
        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("messageId", "updateNotificationStatus");
        json.put("sessionId", sessionId);
        json.put("msgId", msgId);
        byte[] tmp = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));

        String message = Base64.encodeToString(tmp, Base64.NO_WRAP);
        String mac = Base64.encodeToString(EncryptionUtils.hmacSha1(tmp, Base64.decode(key1, Base64.NO_WRAP)), Base64.NO_WRAP);

        json.put("message", message);
        json.put("mac", mac);

        OkhttpUtil.getInstance().postJson("https://app.vendor.example/fep/message/updateNotificationStatus", json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject object) {
                Gson gson = new Gson();
            }

            @Override
            public void onFailed(IOException e) throws Exception {
            }
        });
    }

    /**
     * Sends the update on a new thread, so the tap handler goes on to start the next screen
     * without waiting; any exception from building or sending the request is dropped.
     */
    private void updateStatus(int msgId) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    updateNotificationStatus(msgId);
                } catch (Exception e) {

                }
            }
        }.start();
    }
}
