/*
 * Lists hot-topic questions with pull-to-refresh, paged loading, and pausing of Glide image
 * requests while scrolling. initSettings creates beans, and initUi builds the list and adapter,
 * registers with EventBus, sets the click handler and schedules the first refresh. A refresh posts
 * a signed request for page 0 and, on a non-empty success, replaces both beans and the adapter's
 * list. Event tag 24 calls loadMore, which appends the next page to both. beans is kept in step
 * with what the adapter receives, so a click position maps to a question id. Users flagged as
 * visitors send an empty sessionId.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.WaitAnswerBean;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热点问题列表
 */
public class MeReplyActivity extends BaseActivity {

    private TopBarLayout topBarLayout;

    private PtrClassicFrameLayout mPtrFrame;

    /**
     * Kept in a field so that onPause removes the same instance that initAdapter added.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;

    //条目点击事件引入
    private MeReplyActivityAdapter mAnswerAdapter;

    private RecyclerView answer_recyclerView;

    /**
     * Item clicks look up ids here by adapter position, so every list given to the adapter is also
     * added here in the same order.
     */
    private ArrayList<WaitAnswerBean.QuestionListBean> beans;
    @Override
    protected void initSettings() {
        // Both response handlers and the click handler use this list, so it is created up front
        // rather than on the first response.
        beans = new ArrayList<>();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_me_reply);
        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon,
                    -1,
                    R.string.hot_topic,
                    this);
        }

        mPtrFrame = findViewById(R.id.listview_frame);
        //适配器
        initAdapter();

        //注册
        EventBus.getDefault().register(this);

        // Needs mAnswerAdapter, so it must follow initAdapter.
        initListener();

        // Runs last, after the adapter and listener exist, because it schedules the refresh that
        // fills them.
        initPullRefreshConfig();
    }
    /**
     * 适配器
     */
    private void initAdapter() {
        mAnswerAdapter = new MeReplyActivityAdapter(this);
        answer_recyclerView = findViewById(R.id.answer_recyclerView);

        answer_recyclerView.setAdapter(mAnswerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        answer_recyclerView.setLayoutManager(linearLayoutManager);


        //recyclerView滚动事件
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//newState表示状态
                super.onScrollStateChanged(recyclerView, newState);

                // Glide requests are paused while the list is dragged or settling after a fling
                // and resumed once it is idle, so images load only after scrolling stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(MeReplyActivity.this).pauseRequests();
                        break;

                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(MeReplyActivity.this).resumeRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        answer_recyclerView.addOnScrollListener(mOnScrollListener);
    }

    //条目点击事件
    private void initListener() {
        mAnswerAdapter.setItemClickListener(new MeReplyActivityAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                Intent intent = new Intent(MeReplyActivity.this, InterlocutionDetailsActivity.class);
                // position indexes beans, which works only while beans holds the same rows, in the
                // same order, as the adapter.
                intent.putExtra("id", beans.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void initPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Errors from building or signing the request are printed and dropped, leaving the
                // current rows in place.
                try {
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                // Lets the pull start only when the default helper reports that the content can be
                // pulled down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        content, header);
            }
        });
        // Posting autoRefresh after 100 ms lets the first page load on open without a manual pull.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }


    private void initData() throws JSONException, IOException {
        JSONObject json = new JSONObject();

        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        // For visitors the session id is blanked, but key1 and key2 are still read and used to
        // sign the request.
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            sessionId = "";
        }

        //put params

        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("sessionId", sessionId);
        json.put("messageId", "getHotspotQuestionList");
        // pageNum goes as the number 0 here, while loadMore sends its page as a string.
        json.put("pageNum", 0);

        // The UTF-8 bytes of the plain JSON are encrypted with the Base64-decoded key2, and
        // hmacSha1 is applied to that output with the decoded key1. Both results are
        // Base64-encoded without wraps and added, so the posted object carries the plain fields
        // plus message and mac.
        byte[] aes = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));
        String message = Base64.encodeToString(aes, Base64.NO_WRAP);
        String mac = Base64.encodeToString(EncryptionUtils.hmacSha1(aes, Base64.decode(key1, Base64.NO_WRAP)), Base64.NO_WRAP);
        json.put("message", message);
        json.put("mac", mac);

        String url = "https://app.vendor.example/fep/message/getHotspotQuestionList";

        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                Gson gson = new Gson();
                WaitAnswerBean waitAnswerBean = gson.fromJson(jsonObject.toString(), WaitAnswerBean.class);

                if (waitAnswerBean != null) {
                    // 0 loads the list, -200 opens the login dialog, -1 shows the server's
                    // statusMessage rather than a fixed text, and other codes are ignored.
                    switch (waitAnswerBean.getStatusCode()) {
                        case 0:

                            ArrayList<WaitAnswerBean.QuestionListBean> answerList = (ArrayList<WaitAnswerBean.QuestionListBean>) waitAnswerBean.getQuestionList();

                            // A success with a null or empty list leaves beans and the adapter
                            // untouched, so an empty refresh keeps the old rows.
                            if (answerList != null && answerList.size() > 0) {

                                // beans is cleared and refilled from the same list the adapter
                                // receives, which keeps click positions aligned with ids.
                                beans.clear();
                                beans.addAll(answerList);
                                // Resets the adapter's page to 0; loadMore later sends whatever
                                // getPage returns.
                                mAnswerAdapter.setCurrentPage(0);
                                mAnswerAdapter.setAnswerList(answerList);
                            }

                            break;
                        case -200:
                            createLoginDialog();
                            break;

                        case -1:
                            //失败
                            ToastUtil.show(MeReplyActivity.this, waitAnswerBean.getStatusMessage());
                            break;
                    }

                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                // A network failure shows the generic error and changes no data.
                ToastUtil.show(MeReplyActivity.this, getString(R.string.custom_error_normal));
            }

        });
        mPtrFrame.refreshComplete();
    }


    //使用EventBus接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {
        // Runs on the main thread; only tag 24 starts a page load, and other tags are ignored.
        int eventTag = event.getEventTag();
        switch (eventTag) {

            case 24://上拉加载更多
                try {
                    loadMore();
                } catch (Exception e) {
                    // Any exception while preparing the request is printed and swallowed, so no
                    // page is requested.
                    e.printStackTrace();
                }
                break;

        }
    }

    private void loadMore() throws IOException, JSONException {

        JSONObject json = new JSONObject();

        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        if (MySharedPreference.getBoolean("is_visitor", false)) {
            sessionId = "";
        }

        //put params

        json.put("sessionId", sessionId);
        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("messageId", "getHotspotQuestionList");
        // Requests the page number the adapter currently reports.
        json.put("pageNum", String.valueOf(mAnswerAdapter.getPage()));

        byte[] aes = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));
        String message = Base64.encodeToString(aes, Base64.NO_WRAP);
        String mac = Base64.encodeToString(EncryptionUtils.hmacSha1(aes, Base64.decode(key1, Base64.NO_WRAP)), Base64.NO_WRAP);
        json.put("message", message);
        json.put("mac", mac);


        String url = "https://app.vendor.example/fep/message/getHotspotQuestionList";


        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Gson gson = new Gson();
                WaitAnswerBean waitAnswerBean = gson.fromJson(jsonObject.toString(), WaitAnswerBean.class);

                // A null bean or a null question list both take this path.
                if (waitAnswerBean == null || waitAnswerBean.getQuestionList() == null) {
                    // an empty page still clears the adapter's loading flag and ends paging
                    mAnswerAdapter.add(new ArrayList<WaitAnswerBean.QuestionListBean>());
                    return;
                }
                // The new rows are appended to beans before the adapter so that clicks on them
                // resolve to the right ids.
                ArrayList<WaitAnswerBean.QuestionListBean> moreList = (ArrayList<WaitAnswerBean.QuestionListBean>) waitAnswerBean.getQuestionList();

                beans.addAll(moreList);
                mAnswerAdapter.add(moreList);

            }

            @Override
            public void onFailed(IOException e) throws Exception {
                // A network failure only shows the generic error text.
                ToastUtil.show(MeReplyActivity.this, getString(R.string.custom_error_normal));
            }

        });

    }

    @Override
    protected void saveSettings() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the listener that initAdapter attached, using the stored instance.
        answer_recyclerView.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initUi, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the top bar's back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

}
