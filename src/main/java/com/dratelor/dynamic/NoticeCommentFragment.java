/*
 * Shows a pull-to-refresh list of notifications about comments, loaded from a server and extended
 * page by page. A refresh builds a JSON request, AES-encrypts it under one stored key, signs the
 * ciphertext with HMAC-SHA1 under another, and posts it; page 0 then replaces the list. A refresh
 * starts the first time the fragment is visible, on a pull, or on resume after an item was opened.
 * An EventBus event with tag 8 calls loadMore, which appends the page named by the adapter's
 * counter. Tapping an item marks it read on a background thread and opens a screen chosen by its
 * type, with questionList kept in step with the adapter so a position maps to the same item.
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
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.NoticeCommentListBean;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeCommentFragment extends BaseFragment {
    private View mRootView;
    private PtrClassicFrameLayout mPtrFrame;
    /**
     * Shared instance handed out by newInstance, set again in onCreateView and cleared in
     * onDestroyView, so a new fragment is made only after the previous one's view is destroyed.
     */
    public static NoticeCommentFragment instance = null;
    private BaseActivity mContext;
    private RecyclerView recyclerView;
    private NoticeCommentAdapter mAdapter;
    /**
     * Mirrors the rows shown by the adapter; the click handler reads the tapped row from here by
     * adapter position, so both must receive the same items in the same order.
     */
    private ArrayList<NoticeCommentListBean.CommentedListBean> questionList = new ArrayList<NoticeCommentListBean.CommentedListBean>();
    private LinearLayout ll_noContent;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Set when an item is opened; onResume clears it and reloads the list, so returning from the
     * detail screen fetches fresh data.
     */
    private boolean isRefresh = false;

    public NoticeCommentFragment() {
    }

    public static NoticeCommentFragment newInstance() {
        if (null == instance) {
            instance = new NoticeCommentFragment();
        }
        return instance;
    }

    /**
     * isInit limits the automatic first refresh to one; isVisible records that setUserVisibleHint
     * reported the fragment as shown.
     */
    private boolean isInit = false;
    private boolean isVisible = false;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The hosting activity must be a BaseActivity, or this cast throws ClassCastException.
        mContext = (BaseActivity) getActivity();
        // The root view is kept across view recreation, so inflation, EventBus registration and
        // setup happen once per fragment object; registering inside this guard keeps a second
        // register call from running on the same subscriber.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_notice_comment, container, false);
            EventBus.getDefault().register(this);
            instance = this;
            mPtrFrame = (PtrClassicFrameLayout) mRootView.findViewById(R.id.listview_frame_fabulous);
            initView();
            initPullRefreshConfig();
        }
        // Runs on every view creation but acts only once, and only after visibility has been
        // reported.
        onVisible();

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter built in initView already exists here, because onCreateView runs before
        // onActivityCreated.
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept root view from its old container so the next onCreateView can return
        // it again; a view that still has a parent cannot be added to another.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        instance = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first because registration happens only when the view is first inflated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void onVisible() {
        // setUserVisibleHint can arrive before the view exists. For example, a hint of true with
        // mRootView null sets isVisible and returns here; the later onCreateView call then passes
        // all three checks and starts autoRefresh.
        if (isInit || !isVisible || mRootView == null) {
            return;
        }
        mPtrFrame.autoRefresh();
        isInit = true;
    }

    private void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.fabulous_recyclerView);
        ll_noContent = (LinearLayout) mRootView.findViewById(R.id.nofilelayout);
        mAdapter = new NoticeCommentAdapter(mContext);
        //给RecyclerView设置adapter
        recyclerView.setAdapter(this.mAdapter);
        //设置layoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager((mContext));
        recyclerView.setLayoutManager(linearLayoutManager);

        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Glide image loading is paused while the list is dragged or settling and resumed
                // when it goes idle, so image decoding does not compete with scrolling.
                switch (newState) {
                    // 当滚动停止时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(mContext).resumeRequests();
                        break;
                    // 当滚动开始时，或者正在滚动时
                    case RecyclerView.SCROLL_STATE_DRAGGING:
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
        recyclerView.addOnScrollListener(mOnScrollListener);

    }

    private void initListener() {
        mAdapter.setItemClickListener(new NoticeCommentAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a tap when no data has been loaded into questionList.
                if (questionList != null && questionList.size() > 0) {
                    Intent intent = new Intent();
                    // The item type picks the target screen: 21 opens AnswerActivity with a
                    // pageable list of ids; 22 and 23 open AnswerDetailsActivity for one comment;
                    // any other type does nothing.
                    switch (questionList.get(position).getType()) {
                        case 21://动态的评论
                            int answerId = questionList.get(position).getRefId();
                            // Set before leaving so onResume reloads the list and the read state
                            // shows.
                            isRefresh = true;
                            updateStatus(questionList.get(position).getId());
                            int index = 0;
                            // Collects the refIds of all type-21 rows in list order, and index
                            // becomes the first position of the tapped refId in that list. With
                            // rows (21, ref 5), (22, ref 7), (21, ref 9), tapping the third row
                            // gives answerIdList [5, 9] and index 1; a duplicated refId resolves
                            // to its first occurrence.
                            ArrayList<Integer> answerIdList = new ArrayList<>();
                            for (int i = 0; i < questionList.size(); i++) {
                                if (questionList.get(i).getType() == 21) {
                                    answerIdList.add(questionList.get(i).getRefId());
                                }
                            }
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
                        case 22://评论的评论
                        case 23://评论的回复
                            isRefresh = true;
                            updateStatus(questionList.get(position).getId());
                            intent.setClass(mContext, AnswerDetailsActivity.class);
                            intent.putExtra("commentId", questionList.get(position).getRefId());
                            startActivity(intent);
                            break;
                        default:
                            break;

                    }
                }

            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
        recyclerView.removeOnScrollListener(mOnScrollListener);
    }

    private void initPullRefreshConfig() {
        // Ties the header's last-update time to this fragment.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                try {
                    // Exceptions from building or encrypting the request are only printed, so no
                    // request is sent in that case.
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Allows a pull to refresh only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * Fetches page 0. user_key2, Base64-decoded, is the AES key and user_key1 is the HMAC key; the
     * MAC is computed over the ciphertext bytes, not the plaintext. The plaintext fields stay in
     * the posted object next to message and mac.
     */
    private void initData() throws JSONException, IOException {
        String keyA = MySharedPreference.getString("user_key1");
        String keyB = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject jsonObject = new JSONObject();
        // The token is the current time in milliseconds, as a string.
        jsonObject.put("token", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("messageId", "getCommentedNotificationList");
        // pageNum is sent as a number here; loadMore sends it as a string.
        jsonObject.put("pageNum", 0);

        byte[] encryptByte = EncryptionUtils.aesEncrypt(jsonObject.toString().getBytes("UTF-8"), Base64.decode(keyB, Base64.NO_WRAP));
        String message = Base64.encodeToString(encryptByte, Base64.NO_WRAP);

        byte[] macByte = EncryptionUtils.hmacSha1(encryptByte, Base64.decode(keyA, Base64.NO_WRAP));
        String mac = Base64.encodeToString(macByte, Base64.NO_WRAP);

        jsonObject.put("message", message);
        jsonObject.put("mac", mac);
        // sessionId is added after encryption, so it is sent only in clear and is not part of the
        // encrypted message for this request.
        jsonObject.put("sessionId", sessionId);
        OkhttpUtil.getInstance().postJson("https://app.vendor.example/fep/message/getCommentedNotificationList", jsonObject, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject result) {
                Gson gson = new Gson();
                NoticeCommentListBean fabulousListBean = gson.fromJson(result.toString(), NoticeCommentListBean.class);
                if (fabulousListBean != null) {
                    // Status 0 is success, -1 shows the server's message, -200 asks the user to
                    // log in again, and any other code is ignored.
                    switch (fabulousListBean.getStatusCode()) {
                        case 0://success
                            ArrayList<NoticeCommentListBean.CommentedListBean> answerList = (ArrayList<NoticeCommentListBean.CommentedListBean>) fabulousListBean.getCommentedList();
                            // A null or empty list leaves both questionList and the adapter
                            // unchanged, so the old rows stay on screen.
                            if (answerList != null && answerList.size() != 0) {
                                questionList.clear();
                                questionList.addAll(answerList);
                                // Resets the adapter's page counter so a later loadMore continues
                                // from this first page.
                                mAdapter.setCurrentPage(0);
                                mAdapter.setAnswerList(answerList);
                            }
                            // Sets the click listener again on the same adapter, replacing the one
                            // set in onActivityCreated.
                            initListener();
                            break;
                        case -1:
                            showDebugMsg(fabulousListBean.getStatusMessage());
                            break;
                        case -200://重新登录
                            mContext.createLoginDialog();
                            break;
                        default:
                            break;

                    }
                }

            }

            @Override
            public void onFailed(IOException e) throws Exception {
                // Any transport failure shows one generic error toast.
                ToastUtil.show(mContext, getString(R.string.custom_error_normal));

            }
        });

        mPtrFrame.refreshComplete();
    }

    /**
     * Marks one notification as read. Unlike initData, sessionId and msgId are added before
     * encryption, so they are inside the encrypted message as well as in clear.
     */
    private void updateNotificationStatus(int msgId) throws JSONException, IOException {
        String keyA = MySharedPreference.getString("user_key1");
        String keyB = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("messageId", "updateNotificationStatus");
        jsonObject.put("sessionId", sessionId);
        jsonObject.put("msgId", msgId);

        byte[] encryptByte = EncryptionUtils.aesEncrypt(jsonObject.toString().getBytes("UTF-8"), Base64.decode(keyB, Base64.NO_WRAP));
        String message = Base64.encodeToString(encryptByte, Base64.NO_WRAP);
        byte[] macByte = EncryptionUtils.hmacSha1(encryptByte, Base64.decode(keyA, Base64.NO_WRAP));
        String mac = Base64.encodeToString(macByte, Base64.NO_WRAP);
        jsonObject.put("message", message);
        jsonObject.put("mac", mac);

        OkhttpUtil.getInstance().postJson("https://app.vendor.example/fep/message/updateNotificationStatus", jsonObject, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject result) {
                Gson gson = new Gson();
            }

            @Override
            public void onFailed(IOException e) throws Exception {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so that only one reload follows each opened item; the 100 ms
        // delay posts autoRefresh to the frame's queue rather than calling it during onResume.
        if (isRefresh) {
            isRefresh = false;
            mPtrFrame.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPtrFrame.autoRefresh();
                }
            }, 100);
        }
    }

    @Override
    public void onHandler(int arg0, int arg1, int arg2, Object arg3) {

    }

    @Override
    public void onNotify(int arg0, int arg1, int arg2, Object arg3) {

    }

    /**
     * Records visibility and tries the first refresh; a false hint changes nothing, so isVisible
     * stays true once set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        }
    }

    private void updateStatus(final int msgId) {
        // Runs the request on a new thread. Any exception is discarded, so the screen that is
        // opening is not affected.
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

    /**
     * Delivered on the main thread, so loadMore and the adapter updates it triggers run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {

        switch (event.getEventTag()) {
            // Tag 8 requests the next page of comments; all other tags are ignored.
            case 8://加载更多评论
                try {
                    loadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Requests the page given by the adapter's counter and appends the result. Unlike initData,
     * sessionId is inside the encrypted message.
     */
    private void loadMore() throws IOException, JSONException {
        String keyA = MySharedPreference.getString("user_key1");
        String keyB = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("messageId", "getCommentedNotificationList");
        jsonObject.put("sessionId", sessionId);
        // pageNum is the adapter's current page, sent as a string.
        jsonObject.put("pageNum", String.valueOf(mAdapter.getPage()));

        byte[] encryptByte = EncryptionUtils.aesEncrypt(jsonObject.toString().getBytes("UTF-8"), Base64.decode(keyB, Base64.NO_WRAP));
        String message = Base64.encodeToString(encryptByte, Base64.NO_WRAP);
        byte[] macByte = EncryptionUtils.hmacSha1(encryptByte, Base64.decode(keyA, Base64.NO_WRAP));
        String mac = Base64.encodeToString(macByte, Base64.NO_WRAP);
        jsonObject.put("message", message);
        jsonObject.put("mac", mac);
        OkhttpUtil.getInstance().postJson("https://app.vendor.example/fep/message/getCommentedNotificationList", jsonObject, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    Gson gson = new Gson();
                    NoticeCommentListBean waitAnswerBean = gson.fromJson(result.toString(), NoticeCommentListBean.class);

                    if (waitAnswerBean != null) {

                        switch (waitAnswerBean.getStatusCode()) {
                            case 0://success
                                ArrayList<NoticeCommentListBean.CommentedListBean> answerList = (ArrayList<NoticeCommentListBean.CommentedListBean>) waitAnswerBean.getCommentedList();
                                if (answerList != null && answerList.size() != 0) {
                                    // The same items are appended to questionList and the adapter,
                                    // so a tapped position still points to the matching row.
                                    questionList.addAll(answerList);
                                    mAdapter.add(answerList);

                                }


                                break;
                            case -1:
                                showDebugMsg(waitAnswerBean.getStatusMessage());
                                break;
                            case -200://重新登录
                                mContext.createLoginDialog();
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
                // Same generic error toast as a failed refresh.
                ToastUtil.show(mContext, getString(R.string.custom_error_normal));

            }
        });

    }

}
