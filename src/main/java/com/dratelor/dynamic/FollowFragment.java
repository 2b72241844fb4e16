/*
 * Shows the list of questions the current user follows, loaded from a server through a
 * pull-to-refresh frame and a RecyclerView. onCreateView inflates and caches the root view once
 * and registers with EventBus. onActivityCreated then wires the views, adapter and refresh
 * handler. The first time the fragment becomes visible it triggers an automatic refresh, which
 * runs initData for page 0 and replaces the list. A JVNoticeEvent with tag 23 runs loadMore, which
 * asks for the adapter's current page and appends the results. The beans list mirrors what the
 * adapter shows, so that a click position can be mapped to a question id.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.dratelor.bean.QuestionFollowBean;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowFragment extends BaseFragment {
    /**
     * Cached so that inflation, EventBus registration and capture of the host activity happen only
     * once per fragment object, even when onCreateView is called again.
     */
    private View mRootView;//缓存Fragment view
    /**
     * Shared static reference: newInstance creates it lazily, onCreateView reassigns it and
     * onDestroyView clears it, so the next newInstance call builds a fresh fragment.
     */
    public static FollowFragment instance;
    private BaseActivity mContext;
    private PtrClassicFrameLayout mPtrFrame;
    private RecyclerView problem_recyclerView;
    private FollowFragmentAdapter mAdapter;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Must stay in the same order as the adapter's items, because the click listener reads
     * beans.get(position) to find the id it passes on.
     */
    private ArrayList<QuestionFollowBean.QuestionListBean> beans = new ArrayList<>();


    public static FollowFragment newInstance() {
        if (instance == null){
            instance = new FollowFragment();
        }
        return instance;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On later calls the cached view is returned as is; onDestroyView has already detached it
        // from its old parent.
        if (mRootView == null){
            mRootView = inflater.inflate(R.layout.fragment_follow, container, false);
            //注册Eventbus
            EventBus.getDefault().register(this);
            instance = this;
            // The cast requires the host to be a BaseActivity; any other host throws
            // ClassCastException here.
            mContext = (BaseActivity) getActivity();
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initAdapter and initPullRefreshConfig both use the
        // views it looks up.
        initView();
        initAdapter();
        initPullRefreshConfig();
        // If the visible hint arrived before the views existed, setUserVisibleHint skipped the
        // refresh because mPtrFrame was null, so it is replayed here.
        if (getUserVisibleHint() && !isInit) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    private void initAdapter() {
        mAdapter = new FollowFragmentAdapter(mContext);
        problem_recyclerView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        problem_recyclerView.setLayoutManager(linearLayoutManager);
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image requests are paused while the list is dragged or settling and
                // resumed once scrolling goes idle.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(mContext).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(mContext).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        problem_recyclerView.addOnScrollListener(mOnScrollListener);
    }

    private void initView() {
        mPtrFrame = (PtrClassicFrameLayout) mRootView.findViewById(R.id.listview_frame);
        problem_recyclerView = (RecyclerView) mRootView.findViewById(R.id.problem_recyclerView);
    }

    private void initPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull on the frame starts initData; exceptions thrown while building the
                // request are only printed.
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
                // The default check allows a pull only when the content can no longer scroll up,
                // that is, when it is at the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }
    /**
     * Becomes true on the first visible hint after the views exist; it is never reset, so the
     * automatic refresh runs at most once per fragment object.
     */
    private boolean isInit = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While mPtrFrame is still null nothing happens and isInit stays false, which is what lets
        // onActivityCreated replay the call.
        if (isVisibleToUser && mPtrFrame != null) {
            if (!isInit) {
                //下拉刷新
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPtrFrame.autoRefresh();
                    }
                }, 100);
            }
            isInit = true;
        }
    }

    private void initListener() {
        // Replaces the adapter's listener after every successful load; the position it receives
        // indexes into beans.
        mAdapter.setItemClickListener(new FollowFragmentAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext, InterlocutionDetailsActivity.class);
                intent.putExtra("id",beans.get(postion).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * The plaintext JSON is encrypted with AES using key2, decoded from Base64, and an HMAC-SHA1
     * of the ciphertext is computed with key1. Both results are Base64-encoded and added to the
     * same object, so the plain fields go out alongside them. Here sessionId is added after
     * encryption, so the ciphertext covers only token, messageId and pageNum.
     */
    private void initData() throws JSONException, IOException {
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");
        JSONObject json = new JSONObject();
        String url = "https://app.service-host.example/fep/message/getQuestionListForUserAttention";
        // The token is the current time in milliseconds, so each request gets a different value.
        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("messageId", "getQuestionListForUserAttention");
        json.put("pageNum", 0);
        byte[] aes = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"),
                Base64.decode(key2, Base64.NO_WRAP));
        String message = Base64.encodeToString(aes, Base64.NO_WRAP);
        String mac = Base64.encodeToString(
                EncryptionUtils.hmacSha1(aes, Base64.decode(key1, Base64.NO_WRAP)),
                Base64.NO_WRAP);
        json.put("message", message);
        json.put("mac", mac);
        json.put("sessionId",sessionId);
        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.e("FollowFragment","======================="+jsonObject.toString());
                Gson gson = new Gson();
                QuestionFollowBean questionFollowBean = gson.fromJson(jsonObject.toString(),QuestionFollowBean.class);
                // Status -200 opens the login dialog, -1 shows the server's message, and 0 loads
                // the list; any other code is ignored.
                if (questionFollowBean != null){
                    switch (questionFollowBean.getStatusCode()){
                        case -200:
                            mContext.createLoginDialog();
                            break;
                        case -1:
                            showDebugMsg(questionFollowBean.getStatusMessage());
                            break;
                        case 0:
                            ArrayList<QuestionFollowBean.QuestionListBean> answerList =
                                    (ArrayList<QuestionFollowBean.QuestionListBean>) questionFollowBean.getQuestionList();
                            // A null or empty list leaves the current items on screen.
                            if (answerList != null && answerList.size() > 0){
                                beans.clear();
                                beans.addAll(answerList);
                                // Sets the adapter's page back to 0 before its list is replaced,
                                // so a later loadMore starts from what the adapter counts after
                                // this first page.
                                mAdapter.setCurrentPage(0);
                                mAdapter.setAnswerList(answerList);
                                initListener();
                            }
                            break;
                    }
                }
            }
            @Override
            public void onFailed(IOException e) throws Exception {
                e.printStackTrace();
                // Any network failure shows the same generic error toast.
                ToastUtil.show(mContext, getString(R.string.custom_error_normal));
            }
        });
        mPtrFrame.refreshComplete();
    }


    /**
     * The MAIN thread mode delivers events on the UI thread, so loadMore and the adapter calls it
     * leads to run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {
        int eventTag = event.getEventTag();
        switch (eventTag) {
            // Only tag 23 is handled; every other tag is ignored.
            case 23:
                try {
                    loadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds the same kind of signed, encrypted request as initData, but puts sessionId in before
     * encryption, so it is inside the ciphertext. pageNum is the adapter's current page sent as a
     * string, whereas initData sends the integer 0.
     */
    private void loadMore() throws IOException, JSONException {
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");
        JSONObject json = new JSONObject();
        String url = "https://app.service-host.example/fep/message/getQuestionListForUserAttention";
        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("messageId", "getQuestionListForUserAttention");
        json.put("sessionId", sessionId);
        json.put("pageNum", String.valueOf(mAdapter.getPage()));
        byte[] aes = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"),
                Base64.decode(key2, Base64.NO_WRAP));
        String message = Base64.encodeToString(aes, Base64.NO_WRAP);
        String mac = Base64.encodeToString(
                EncryptionUtils.hmacSha1(aes, Base64.decode(key1, Base64.NO_WRAP)),
                Base64.NO_WRAP);
        json.put("message", message);
        json.put("mac", mac);
        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Gson gson = new Gson();
                try {
                    // Parsing and list handling are wrapped in a broad catch, so a malformed
                    // response is only printed.
                    QuestionFollowBean questionFollowBean = gson.fromJson(jsonObject.toString(),QuestionFollowBean.class);
                    if (questionFollowBean != null){
                        switch (questionFollowBean.getStatusCode()){
                            case -200:
                                mContext.createLoginDialog();
                                break;
                            case -1:
                                showDebugMsg(questionFollowBean.getStatusMessage());
                                break;
                            case 0:
                                ArrayList<QuestionFollowBean.QuestionListBean> answerList =
                                        (ArrayList<QuestionFollowBean.QuestionListBean>) questionFollowBean.getQuestionList();
                                if (answerList != null && answerList.size() > 0){
                                    // The adapter receives a separate list holding the same items,
                                    // while beans is extended directly; both grow by
                                    // answerList.size(), so positions stay aligned.
                                    ArrayList<QuestionFollowBean.QuestionListBean>  moreList =
                                            new ArrayList<>();
                                    moreList.addAll(answerList);
                                    beans.addAll(answerList);
                                    mAdapter.add(moreList);
                                    initListener();
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(IOException e) throws Exception {
                e.printStackTrace();
                ToastUtil.show(mContext, getString(R.string.custom_error_normal));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the Glide pause/resume listener that initAdapter registered.
        problem_recyclerView.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRootView != null){
            ((ViewGroup)mRootView.getParent()).removeView(mRootView);
        }
        // Clears the static field through the instance, so newInstance will build a new fragment.
        this.instance = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a fragment that never reached registration in
        // onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
