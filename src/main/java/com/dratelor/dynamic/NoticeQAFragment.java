/*
 * Shows a pull-to-refresh list of answered notifications from the getAnsweredNotificationList
 * endpoint, pages more rows in when an EventBus event arrives, and opens AnswerActivity for a
 * tapped row. The first visible moment, or a pull, calls initData. initData builds a JSON request,
 * encrypts it with two keys read from MySharedPreference and posts it through OkhttpUtil. On
 * status 0 it clears questionList, refills it and hands the same items to the adapter. loadMore
 * sends the same request with the adapter's page and appends the result. A tap marks the
 * notification on a background thread and sets isRefresh, so the next onResume reloads the first
 * page.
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
import android.widget.AbsListView;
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
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.NoticeQAListBean;
import com.dratelor.bean.NoticeQAListBean.AnsweredListBean;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a static singleton through instance: newInstance hands back the same object until
 * onDestroyView clears the field.
 */
public class NoticeQAFragment extends BaseFragment {
    /**
     * Holds the activity from the last onCreateView of this fragment; every callback below uses it
     * for dialogs, toasts and Glide.
     */
    private BaseActivity mContext;
    private RecyclerView recyclerView;
    private NoticeQAAdapter mAdapter;
    /**
     * Rows as last received, in adapter order. Item clicks read id and refId from it by position,
     * so it has to change whenever the adapter's list changes.
     */
    private ArrayList<AnsweredListBean> questionList = new ArrayList<>();

    private View mRootView;
    private PtrClassicFrameLayout mPtrFrame;
    /**
     * Set by an item click. The next onResume consumes it and reloads the first page once.
     */
    private boolean isRefresh = false;
    /**
     * Kept in a field so that onPause can remove the same listener object that initView added.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Static shared reference: newInstance returns it when set, onCreateView overwrites it with
     * this, and onDestroyView sets it back to null.
     */
    public static NoticeQAFragment instance = null;

    private LinearLayout ll_noContent;//无内容页面

    /**
     * Repeated calls before onDestroyView yield one fragment object rather than a new one each
     * time.
     */
    public static NoticeQAFragment newInstance() {
        if (instance == null) {
            instance = new NoticeQAFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every call, so mContext follows the current activity even when the cached root
        // view is returned.
        mContext = (BaseActivity) getActivity();
        // The root view is inflated once and reused; registration, setup and the first refresh run
        // only on that first pass, so EventBus is never registered twice. onDestroy unregisters.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_notice_qa, container, false);
            EventBus.getDefault().register(this);
            instance = this;
            mPtrFrame = (PtrClassicFrameLayout) mRootView.findViewById(R.id.listview_frame_fabulous);
            initView();
            this.initPullRefreshConfig();
            // Starts the auto-refresh only if setUserVisibleHint has already reported visibility;
            // otherwise the later visibility call runs onVisible again.
            onVisible();
        }
        return mRootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the scroll listener, so Glide pause and resume calls from scrolling stop while
        // the fragment is paused.
        recyclerView.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root from its old parent lets a later onCreateView attach the same
        // view to a new container. Clearing instance makes newInstance build a fresh fragment.
        if (null != mRootView) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        instance = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check guards the unregister call, since registration happens only on
        // the pass that first inflates the view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initListener needs mAdapter. initView creates it inside onCreateView, which runs before
        // onActivityCreated, so the adapter exists here.
        initListener();
    }

    /**
     * isVisible is only ever set to true. isInit makes onVisible start autoRefresh at most once
     * for this fragment object.
     */
    private boolean isVisible = false;
    private boolean isInit = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView. In that case onVisible does nothing because
        // mRootView is still null, and onCreateView calls it again later.
        if (getUserVisibleHint()) {
            //相当于Fragment的onResume
            isVisible = true;
            onVisible();
        }
    }

    private void onVisible() {
        // All three conditions are needed: the view must exist for mPtrFrame, visibility must have
        // been reported, and no first refresh may have run yet.
        if (!isInit && isVisible && (null != mRootView)) {
            // autoRefresh goes through the handler set in initPullRefreshConfig, whose
            // onRefreshBegin calls initData.
            mPtrFrame.autoRefresh();
            isInit = true;
        }
    }

    private void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.fabulous_recyclerView);
        ll_noContent = (LinearLayout) mRootView.findViewById(R.id.nofilelayout);
        mAdapter = new NoticeQAAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Pauses Glide image requests while the list is dragged or flung and resumes them when it
        // comes to rest. The AbsListView constants 0, 1 and 2 have the same values as
        // RecyclerView's IDLE, DRAGGING and SETTLING states.
        mOnScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case AbsListView.OnScrollListener
                            .SCROLL_STATE_IDLE:
                        Glide.with(mContext).resumeRequests();
                        break;
                    case AbsListView.OnScrollListener
                            .SCROLL_STATE_TOUCH_SCROLL:
                        Glide.with(mContext).pauseRequests();
                        break;
                    case AbsListView.OnScrollListener
                            .SCROLL_STATE_FLING:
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
        recyclerView.addOnScrollListener(mOnScrollListener);
    }

    private void initListener() {
        // Replaces the adapter's click listener. initData calls this again after each non-empty
        // refresh, which installs an equivalent listener.
        mAdapter.setItemClickListener(new NoticeQAAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks do nothing while questionList is empty.
                if (questionList != null && questionList.size() > 0) {
                    Intent intent = new Intent();
                    // Set before leaving, so that coming back through onResume reloads the first
                    // page.
                    isRefresh = true;
                    // The notification's id goes to the status update, while AnswerActivity
                    // receives refId values.
                    updateStatus(questionList.get(position).getId());
                    int answerId = questionList.get(position).getRefId();
                    ArrayList<Integer> answerIdList = new ArrayList<>();
                    // index ends as the last position whose refId equals the tapped one. For
                    // example, with refIds [5, 7, 5], a tap on position 0 yields answerId 5 and
                    // index 2.
                    int index = 0;
                    for (int i = 0; i < questionList.size(); i++) {
                        answerIdList.add(questionList.get(i).getRefId());
                        if (answerIdList.get(i) == answerId) {
                            index = i;
                        }
                    }
                    intent.setClass(mContext, AnswerActivity.class);
                    intent.putExtra("answerId", answerId);
                    // Along with the page name, AnswerActivity gets the tapped refId, its position
                    // and the full refId list as extras.
                    intent.putExtra("jumpFromPage", "NoticeQAFragment");
                    intent.putExtra("index", index);
                    intent.putIntegerArrayListExtra("answerIdList", answerIdList);
                    startActivity(intent);
                }
            }
        });
    }

    private void initPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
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
                // Permits a pull only when PtrDefaultHandler finds that the content cannot scroll
                // further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so one click causes exactly one reload.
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

    private void initData() throws JSONException, IOException {

        // Both keys are stored as Base64 text and are decoded with NO_WRAP right before use. The
        // session id is sent as stored.
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject jsonObject = new JSONObject();
        String url = "https://app.vendor.example/fep/message/getAnsweredNotificationList";
        // The token is the current epoch time in milliseconds, as text.
        jsonObject.put("token", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("messageId", "getAnsweredNotificationList");
        jsonObject.put("pageNum", 0);//第一次获取，指定为0
        // At this point the JSON holds only token, messageId and pageNum. Its UTF-8 bytes are
        // encrypted with the decoded user_key2, and the ciphertext is sent Base64-encoded as
        // message.
        byte[] message1 = EncryptionUtils.aesEncrypt(jsonObject.toString().getBytes("UTF-8"),
                Base64.decode(key2, Base64.NO_WRAP));
        String message2 = Base64.encodeToString(message1, Base64.NO_WRAP);
        // The mac is computed from the raw ciphertext bytes, not from the Base64 text, using the
        // decoded user_key1.
        String mac2 = Base64.encodeToString(EncryptionUtils.hmacSha1(message1, Base64.decode(key1, Base64
                .NO_WRAP)), Base64.NO_WRAP);
        // These fields are added after encryption, so the posted object carries the plain fields,
        // the encrypted copy and the mac. Here sessionId appears only in plain form.
        jsonObject.put("message", message2);
        jsonObject.put("mac", mac2);
        jsonObject.put("sessionId", sessionId);
        // postJson returns before any response. The callback parses the result with Gson into
        // NoticeQAListBean.
        OkhttpUtil.getInstance().postJson(url, jsonObject, new OkhttpUtil.Func2() {

            @Override
            public void onResponse(JSONObject result) {
                Gson gson = new Gson();
                NoticeQAListBean fabulousListBean = gson.fromJson(result.toString(), NoticeQAListBean.class);
                if (fabulousListBean != null) {
                    // Status -200 opens the login dialog, -1 shows a fixed debug message, and 0
                    // carries data. Any other code is ignored.
                    switch (fabulousListBean.getStatusCode()) {
                        //code_login_out
                        case -200:
                            mContext.createLoginDialog();

                            break;
                        case -1:
                            showDebugMsg("获取数据失败。");
                            break;
                        case 0:
                            // Gson builds List fields as ArrayList, so this cast holds for parsed
                            // data.
                            ArrayList<AnsweredListBean> answeredList = (ArrayList<AnsweredListBean>) fabulousListBean.getAnsweredList();
                            // a refresh replaces the list shown by the adapter
                            questionList.clear();
                            // The adapter still gets page 0 and the null or empty list, keeping it
                            // in step with the cleared questionList.
                            if (null == answeredList || answeredList.size() == 0) {
                                mAdapter.setCurrentPage(0);
                                mAdapter.setAnswerList(answeredList);
                            } else {
                                questionList.addAll(answeredList);
                                mAdapter.setCurrentPage(0);
                                mAdapter.setAnswerList(answeredList);
                                // Reinstalls the row click listener after new data arrives.
                                initListener();
                            }

                            break;

                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                // Any network failure shows only the generic error toast.
                ToastUtil.show(mContext, getString(R.string.custom_error_normal));
            }
        });
        // refreshComplete is called as soon as the request is issued, before either callback runs.
        mPtrFrame.refreshComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {
        // Tag 9 triggers loadMore; all other tags are ignored.
        int eventTag = event.getEventTag();
        switch (eventTag) {
            case 9:
                try {
                    loadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Asks the same endpoint for the page reported by mAdapter.getPage(). Status 0 with rows
     * appends them to both questionList and the adapter; status 0 with no rows changes nothing.
     */
    private void loadMore() throws IOException, JSONException {

        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject jsonObject = new JSONObject();
        String url = "https://app.vendor.example/fep/message/getAnsweredNotificationList";
        jsonObject.put("token", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("messageId", "getAnsweredNotificationList");
        // Here sessionId is put before encryption, so it is part of the encrypted message as well
        // as sent in plain.
        jsonObject.put("sessionId", sessionId);
        // pageNum is sent as a string here, whereas initData sends the number 0.
        jsonObject.put("pageNum", String.valueOf(mAdapter.getPage()));

        byte[] message1 = EncryptionUtils.aesEncrypt(jsonObject.toString().getBytes("UTF-8"),
                Base64.decode(key2, Base64.NO_WRAP));
        String message2 = Base64.encodeToString(message1, Base64.NO_WRAP);
        String mac2 = Base64.encodeToString(EncryptionUtils.hmacSha1(message1, Base64.decode(key1, Base64
                .NO_WRAP)), Base64.NO_WRAP);
        jsonObject.put("message", message2);
        jsonObject.put("mac", mac2);
        OkhttpUtil.getInstance().postJson(url, jsonObject, new OkhttpUtil.Func2() {

            @Override
            public void onResponse(JSONObject result) {
                // Exceptions from parsing or from updating the lists are caught and printed inside
                // the callback.
                try {
                    Gson gson = new Gson();
                    NoticeQAListBean waitAnswerBean = gson.fromJson(result.toString(), NoticeQAListBean.class);
                    if (waitAnswerBean != null) {
                        switch (waitAnswerBean.getStatusCode()) {
                            //code_login_out
                            case -200:
                                mContext.createLoginDialog();

                                break;
                            case -1:
                                // Unlike initData, this shows the server's own statusMessage for
                                // -1.
                                showDebugMsg(waitAnswerBean.getStatusMessage());
                                break;
                            case 0:
                                ArrayList<AnsweredListBean> answeredList = (ArrayList<AnsweredListBean>) waitAnswerBean.getAnsweredList();
                                if (null == answeredList || answeredList.size() == 0) {
                                } else {
                                    questionList.addAll(answeredList);//加载更多
                                    mAdapter.add(answeredList);
                                }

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

    /**
     * Left empty; this fragment takes no action on these BaseFragment callbacks.
     */
    @Override
    public void onNotify(int mId, int serial, int arg1, Object para) {

    }

    @Override
    public void onHandler(int mId, int serial, int arg1, Object para) {

    }


    /**
     * Uses the same key, encryption and mac steps as initData to send msgId to
     * updateNotificationStatus. Both the response and any failure are ignored.
     */
    private void updateNotificationStatus(int msgId) throws JSONException, IOException {

        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject jsonObject = new JSONObject();
        String url = "https://app.vendor.example/fep/message/updateNotificationStatus";
        jsonObject.put("token", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("messageId", "updateNotificationStatus");
        jsonObject.put("sessionId", sessionId);
        jsonObject.put("msgId", msgId);
        byte[] message1 = EncryptionUtils.aesEncrypt(jsonObject.toString().getBytes("UTF-8"),
                Base64.decode(key2, Base64.NO_WRAP));
        String message2 = Base64.encodeToString(message1, Base64.NO_WRAP);
        String mac2 = Base64.encodeToString(EncryptionUtils.hmacSha1(message1, Base64.decode(key1, Base64
                .NO_WRAP)), Base64.NO_WRAP);
        jsonObject.put("message", message2);
        jsonObject.put("mac", mac2);
        OkhttpUtil.getInstance().postJson(url, jsonObject, new OkhttpUtil.Func2() {

            @Override
            public void onResponse(JSONObject result) {
                Gson gson = new Gson();
            }

            @Override
            public void onFailed(IOException e) throws Exception {

            }
        });
    }

    /**
     * Builds and sends the status request on a new thread rather than the click's thread. Any
     * exception is dropped without logging.
     */
    private void updateStatus(final int msgId) {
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
