/*
 * Shows one answer's detail page with its comment list, pull-to-refresh, paging, stepping to the
 * neighbouring answer, and actions on the answer and its comments. Every full reload goes through
 * the handler message MSG_INIT_DATA, sent 50 ms later, which runs initData; that posts a JSON
 * request and, on status 0, fills the counters, icons and adapter and reinstalls the adapter
 * callbacks. Paging arrives as an EventBus event and appends pages through loadMore. Favorite,
 * like, comment and delete actions all go through Operate, which sends a request with an encrypted
 * and MAC-signed copy of its fields. answerId, mAnswerIdIndex, the like and favorite flags and the
 * counters are shared by all of these paths.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dratelor.bean.CommentListBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.request.OkhttpUtil;
import com.dratelor.view.CommentDialog;
import com.dratelor.view.CommonGridAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回答详情页面
 */
public class AnswerActivity extends BaseActivity {
    private RecyclerView answer_item_recyclerView;
    /**
     * Handler message that triggers initData. Every reload path removes any pending copy before
     * sending a new one 50 ms later, so a burst of triggers results in a single request.
     */
    private static final int MSG_INIT_DATA = 0x457;
    private PtrClassicFrameLayout mPtrFrame;
    /**
     * Comments from the last full load; item clicks index into it with position - 1 because the
     * adapter shows a header row first.
     */
    private ArrayList<CommentListBean.CommentListListBean> commentListBean;
    private AnswerActivityAdapter mAdapter;
    private int answerId;
    /**
     * Ordered answer ids passed in by the caller; initSettings replaces this initial empty list
     * with the intent's list.
     */
    private ArrayList<Integer> mAnswerIdList = new ArrayList<Integer>();
    /**
     * Stepped down or up by one when the header's left or right control is clicked, then used to
     * pick the next answerId from mAnswerIdList.
     */
    private int mAnswerIdIndex = 0;//答友集合页面点击对应的答友的位置
    private RecyclerView.OnScrollListener mOnScrollListener;
    private ImageButton mComment, mCollection, mZan;//评论
    private TextView tv_mCommentCnt, tv_mZanCnt; //评论、赞数量
    /**
     * Both flags start from the server's answerIsLike and answerIsFav values in initData and
     * change only after a successful Operate response.
     */
    private boolean isFabulous = false;
    private boolean isCollection = false;
    /**
     * Counter values shown in tv_mCommentCnt and tv_mZanCnt; the like count is also incremented
     * locally after each successful like.
     */
    private int mCommentCnt = 0;
    private int mFabulousCnt = 0;
    /**
     * Written by deleteSonComment just before Operate reads it for the reply-delete request.
     */
    private String replyId;
    /**
     * Volatile because it is read in the delete callback and written in the network response
     * handler; a parent delete is sent only while it is false, and a successful parent delete sets
     * it back to false.
     */
    private volatile boolean isLockOpeart = false; //是否锁定评论，删除操作

    private FrameLayout mWriteComment;
    /**
     * These codes choose the endpoint and request fields in Operate; any other value makes Operate
     * close its dialog and return.
     */
    private static final int TYPE_SHOUCANG = 0;//收藏
    private static final int TYPE_ZAN = 1;//答友点赞
    private static final int TYPE_PINGLUN = 2;//评论
    private static final int TYPE_PINGLUN_ZAN = 3;//评论点赞
    private static final int TYPE_SHANCHU_MAX = 4;//删除父评论
    private static final int TYPE_SHANCHU_MIN = 5;//删除子评论

    private TopBarLayout topBarLayout;
    private RelativeLayout shareLayout;
    private CommentDialog commentDialog;
    /**
     * Filled from the initData response; mShareTitle is set to an empty string on each successful
     * load.
     */
    private String mShareLink;  // 分享链接
    private String mShareSrc;
    private String mShareTitle; // 主标题

    // 分享部分
    private GridView shareGridView;
    // 共同适配器 分享
    private CommonGridAdapter mShareAdapter = null;
    private List<CommonGridAdapter.CommonGridItem> shareList = new ArrayList<>();

    /**
     * Set on any successful Operate response and returned to the caller as the "isDataChanged"
     * extra with result code 111, both from the back key and from the left top-bar button.
     */
    private boolean isDataChanged = false;

    @Override
    protected void initSettings() {
        // Missing extras fall back to -1 or null; any of them missing, or an empty id list, ends
        // the activity. For example, an intent without "index" gives mAnswerIdIndex = -1, so
        // finish() is called.
        Intent intent = getIntent();
        mAnswerIdList = intent.getIntegerArrayListExtra("answerIdList");
        answerId = intent.getIntExtra("answerId", -1);
        mAnswerIdIndex = intent.getIntExtra("index", -1);
        if (answerId == -1 || mAnswerIdIndex == -1 || mAnswerIdList == null || mAnswerIdList.size() == 0) {
            finish();
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_answer);
        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            // The activity itself is the click listener; onClick handles left_btn to return the
            // result and right_btn to open the share panel.
            topBarLayout.setTopBar(
                    R.drawable.selector_back_icon, R.drawable.interlocution_share,
                    "回答", this);
        }
        answer_item_recyclerView = (RecyclerView) findViewById(R.id.answer_item_recyclerView);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.listview_frame);
        mAdapter = new AnswerActivityAdapter(this);
        mComment = (ImageButton) findViewById(R.id.answer_comment);//评论
        mCollection = (ImageButton) findViewById(R.id.answer_collection);//收藏
        mZan = (ImageButton) findViewById(R.id.answer_zan);//点赞

        tv_mCommentCnt = (TextView) findViewById(R.id.answer_comment_count);//评论数量
        tv_mZanCnt = (TextView) findViewById(R.id.answer_zan_count);//点赞数量

        mWriteComment = (FrameLayout) findViewById(R.id.fl_comment);// 写评论

        mComment.setOnClickListener(this);//评论回调
        mCollection.setOnClickListener(this);//收藏回调
        mZan.setOnClickListener(this);//点赞回调
        mWriteComment.setOnClickListener(this);//写评论
        // The adapter must be attached before the first load, and EventBus registration here is
        // paired with the unregister in onDestroy.
        initAdapter();
        EventBus.getDefault().register(this);

        initShareList();

        //配置下拉刷新
        initPullRefreshConfig();
    }

    private void initAdapter() {
        // Glide image loading is paused while the list is dragged or settling and resumed once it
        // is idle, so images are not fetched for rows that scroll past quickly.
        answer_item_recyclerView.setHasFixedSize(true);
        answer_item_recyclerView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        answer_item_recyclerView.setLayoutManager(linearLayoutManager);
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(AnswerActivity.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(AnswerActivity.this).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        };
        // Removed again in onPause.
        answer_item_recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Builds the four share targets; each carries a tag string that the item-click listener reads
     * back.
     */
    private void initShareList() {
        shareList.clear();
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_weixin, getStr(R.string.share_wechat),
                "WECHAT"));
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_weixin_circle, getStr(R.string.share_wechat_circle),
                "CIRCLE"));
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_qq, getStr(R.string.share_qq),
                "QQ"));
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_qqzone, getStr(R.string.share_qqzone),
                "QQZONE"));

        mShareAdapter = new CommonGridAdapter(this);
        mShareAdapter.setData(shareList);

        shareLayout = (RelativeLayout) findViewById(R.id.share_layout);
        shareGridView = (GridView) findViewById(R.id.share_gridview);
        shareGridView.setAdapter(mShareAdapter);
        shareGridView.setHorizontalSpacing(2);
        shareGridView.setVerticalSpacing(2);
        // A ColorDrawable of 0 is fully transparent, so pressed grid items show no highlight.
        shareGridView.setSelector(new ColorDrawable(00));

        // 设置监听器
        shareGridView.setOnItemClickListener(shareOnItemClick);
        // Tapping the dimmed panel area outside the grid closes it through the share_layout case
        // in onClick.
        shareLayout.setOnClickListener(this);
    }

    AdapterView.OnItemClickListener shareOnItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // A click on a position inside shareList hides the share panel; positions outside it
            // are ignored.
            if (position >= 0 && position < shareList.size()) {
                CommonGridAdapter.CommonGridItem gItem = shareList.get(position);
                String tag = gItem.gridTag;
                if (null != tag && !TextUtils.isEmpty(mShareLink)) {
                    shareLayout.setVisibility(View.GONE);
                } else {
                    shareLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    private String getStr(int id) {
        return getResources().getString(id);
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    /**
     * The "isRefreshAnswerActivity" preference acts as a one-shot flag. It is cleared before the
     * reload is scheduled, so a later resume does not reload again unless the flag is set once
     * more.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MySharedPreference.getBoolean("isRefreshAnswerActivity")) {
            MySharedPreference.putBoolean("isRefreshAnswerActivity", false);
            handler.removeMessages(MSG_INIT_DATA);
            handler.sendEmptyMessageDelayed(MSG_INIT_DATA, 50);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaches the Glide pause and resume listener that initAdapter added.
        answer_item_recyclerView.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called after every successful initData, so the adapter callbacks are set again each time the
     * list data is replaced.
     */
    private void initListener() {
        mAdapter.setItemClickListener(new AnswerActivityAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent1 = new Intent(AnswerActivity.this, AnswerDetailsActivity.class);// -1 是因为前面有一个header
                // The adapter puts one header row at position 0, so position 3 maps to
                // commentListBean index 2.
                int id = commentListBean.get(position - 1).getCommentId();
                intent1.putExtra("commentId", id);
                startActivity(intent1);
            }
        });
        //点击答友切换当前的回答
        mAdapter.setAnswerItemClickListener(new AnswerActivityAdapter.OnAnswerItemClickListener() {
            @Override
            public void answerItemClick(View view, int position) {
                try {
                    // Position 0 means the left control. The index is pre-decremented before the
                    // lookup, so from index 2 the new answerId is mAnswerIdList.get(1); the right
                    // control pre-increments instead. An exception from the lookup is caught and
                    // printed.
                    if (position == 0) {//左实现
                        answerId = mAnswerIdList.get(--mAnswerIdIndex);
                        //重新加载数据
                        handler.removeMessages(MSG_INIT_DATA);
                        handler.sendEmptyMessageDelayed(MSG_INIT_DATA, 50);
                    } else {//右实现
                        answerId = mAnswerIdList.get(++mAnswerIdIndex);
                        //重新加载数据
                        handler.removeMessages(MSG_INIT_DATA);
                        handler.sendEmptyMessageDelayed(MSG_INIT_DATA, 50);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void deleteParentComment(String commentId) {
                try {
                    // A parent comment is deleted only when an answer id has been set (answerId >
                    // 0) and the delete lock is off.
                    if (answerId > 0) {
                        if (!isLockOpeart) {
                            Log.i("AnswerActivity", "进次数：[" + System.currentTimeMillis() + "]");
                            Operate(TYPE_SHANCHU_MAX, commentId);//删除父评论
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void deleteSonComment(String commentParIds, String replyId) {
                // The reply id is stored in the field first because Operate reads it from there,
                // not from a parameter.
                AnswerActivity.this.replyId = replyId;
                try {
                    // Both the parent comment id and the reply id must be non-empty before the
                    // reply-delete request is sent.
                    if (!TextUtils.isEmpty(commentParIds)) {
                        if (!TextUtils.isEmpty(AnswerActivity.this.replyId)) {
                            Log.i("AnswerActivity", "进次数：[" + System.currentTimeMillis() + "]");
                            Operate(TYPE_SHANCHU_MIN, commentParIds);//删除子评论
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void zanComment(String commentId) {  //点赞评论
                try {
                    Operate(TYPE_PINGLUN_ZAN, commentId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same result as onBackPressed: code 111 with the isDataChanged extra.
            case R.id.left_btn:
                Intent intent = new Intent();
                intent.putExtra("isDataChanged", isDataChanged);
                setResult(111, intent);
                finish();
                break;
            case R.id.right_btn:
                shareLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.share_layout:
                shareLayout.setVisibility(View.GONE);
                break;

            case R.id.answer_comment://底部评论栏实现
                // Scrolls toward the end of the list, where the comments are shown after the
                // header.
                answer_item_recyclerView.smoothScrollToPosition(mAdapter.getItemCount());
                break;
            case R.id.answer_collection:
                try {
                    Operate(TYPE_SHOUCANG, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.answer_zan:
                try {
                    Operate(TYPE_ZAN, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.fl_comment://写评论
                // Visitors get a toast and no dialog. For others, one CommentDialog is created and
                // reused, and its commit listener is replaced on each open.
                if (!MySharedPreference.getBoolean("is_visitor")) {
                    if (commentDialog == null) {
                        commentDialog = new CommentDialog(this);
                    }

                    commentDialog.setOnCommitListener(new CommentDialog.OnCommitListener() {
                        @Override
                        public void onCommit(EditText et, View v) {
                            try {
                                // Sends the typed text as a comment, then clears and closes the
                                // dialog whether or not the request could be built.
                                Operate(TYPE_PINGLUN, commentDialog.getEditContent());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            commentDialog.setEditContent("");
                            commentDialog.dismiss();
                        }
                    });

                    commentDialog.show();
                } else {
                    ToastUtil.show(this, "请登录后再回答");
                }
                break;
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, final int arg1, int arg2, Object obj) {
        switch (what) {
            // JSON or IO exceptions from building and posting the request are printed and
            // otherwise ignored.
            case MSG_INIT_DATA:
                try {
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    //返回点击实现
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isDataChanged", isDataChanged);
        setResult(111, intent);
        finish();
    }

    //配置下拉刷新
    private void initPullRefreshConfig() {
        // The last-update time shown in the refresh header is tracked against this activity.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                handler.removeMessages(MSG_INIT_DATA);
                handler.sendEmptyMessageDelayed(MSG_INIT_DATA, 50);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the default check says the content can be pulled
                // down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        // The automatic refresh, 100 ms after layout, runs onRefreshBegin and so performs the
        // first data load.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() throws JSONException, IOException {  //网络请求
        JSONObject json;
        String url;
        String sessionId;
        json = new JSONObject();
        url = "https://app.dratelor.com/fep/message/getAnswerDetail";
        sessionId = MySharedPreference.getString("user_sessionid");
        // Visitors send an empty session id; logged-in users send the stored one.
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            sessionId = "";
        }
        json.put("messageId", "getAnswerDetail");
        json.put("sessionId", sessionId);
        // A full load always requests page 0; later pages come from loadMore using the adapter's
        // page counter.
        json.put("pageNum", 0);
        json.put("answerId", answerId);
        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                // Gson maps the whole response onto CommentListBean; status 0 fills the page, -1
                // shows the server's statusMessage, and -200 opens the login dialog. Other codes
                // are ignored.
                CommentListBean _commentListBean = gson.fromJson(jsonObject.toString(), CommentListBean.class);
                if (_commentListBean != null) {
                    switch (_commentListBean.getStatusCode()) {
                        case 0:
                            mCommentCnt = _commentListBean.getAnswerCommentAmt();
                            mFabulousCnt = _commentListBean.getAnswerLikeAmt();

                            mShareLink = _commentListBean.getShareUrl();
                            mShareSrc = _commentListBean.getQuestionTitle();
                            mShareTitle = "";

                            tv_mCommentCnt.setText("" + mCommentCnt);
                            tv_mZanCnt.setText("" + mFabulousCnt);
                            // The server sends 1 for favorited or liked; any other value shows the
                            // unselected icon.
                            if (_commentListBean.getAnswerIsFav() == 1) {//是否收藏
                                isCollection = true;
                                mCollection.setImageResource(R.drawable.collection_sel);
                            } else {
                                isCollection = false;
                                mCollection.setImageResource(R.drawable.collection_nor);
                            }
                            if (_commentListBean.getAnswerIsLike() == 1) {//是否赞过了
                                isFabulous = true;
                                mZan.setImageResource(R.drawable.fabulous_sel);
                            } else {
                                isFabulous = false;
                                mZan.setImageResource(R.drawable.fabulous_nor);
                            }
                            // Resets the adapter to page 0 and replaces its data, passing the id
                            // list and index so the header can offer left and right answer
                            // switching, then rebinds the adapter callbacks.
                            commentListBean = (ArrayList<CommentListBean.CommentListListBean>) _commentListBean.getCommentList();
                            mAdapter.setCurrentPage(0);
                            mAdapter.setData(commentListBean, _commentListBean, mAnswerIdList, mAnswerIdIndex);
                            initListener();
                            break;
                        case -1:
                            ToastUtil.show(AnswerActivity.this, jsonObject.getString("statusMessage"));
                            break;
                        case -200:
                            createLoginDialog();
                            break;
                    }
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                e.printStackTrace();
                // Network failures print the exception and show the generic error string.
                ToastUtil.show(AnswerActivity.this, getString(R.string.custom_error_normal));
            }
        });
        mPtrFrame.refreshComplete();

    }


    /**
     * Delivered on the main thread, so loadMore can touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {
        int eventTag = event.getEventTag();
        switch (eventTag) {
            // Tag 27 is the load-more event; all other tags are ignored.
            case 27://加载更多
                try {
                    loadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void loadMore() throws IOException, JSONException { //网络请求
        JSONObject json;
        String url;
        String sessionId;
        json = new JSONObject();
        url = "https://app.dratelor.com/fep/message/getAnswerDetail";
        sessionId = MySharedPreference.getString("user_sessionid");
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            sessionId = "";
        }
        json.put("messageId", "getAnswerDetail");
        json.put("sessionId", sessionId);
        // The page number comes from the adapter and is sent as a string here, whereas initData
        // sends the integer 0.
        json.put("pageNum", String.valueOf(mAdapter.getPage()));
        json.put("answerId", answerId);
        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                CommentListBean _commentListBean = gson.fromJson(jsonObject.toString(), CommentListBean.class);
                if (_commentListBean != null) {
                    switch (_commentListBean.getStatusCode()) {
                        case 0:
                            ArrayList<CommentListBean.CommentListListBean> mCommentList = (ArrayList<CommentListBean.CommentListListBean>) _commentListBean.getCommentList();
                            // Only a non-empty page is appended. A null or empty list leaves the
                            // adapter as it is.
                            if (mCommentList != null && mCommentList.size() > 0) {
                                mAdapter.add(mCommentList);
                            }
                            break;
                        case -1:
                            ToastUtil.show(AnswerActivity.this, jsonObject.getString("statusMessage"));
                            break;
                        case -200:
                            createLoginDialog();
                            break;
                    }
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                e.printStackTrace();
                ToastUtil.show(AnswerActivity.this, getString(R.string.custom_error_normal));
            }
        });

        mPtrFrame.refreshComplete();
    }

    /**
     * Synchronized on the activity. Visitors get a toast and nothing is sent; for others, a
     * progress dialog stays up until the response or failure callback closes it.
     */
    private synchronized void Operate(int type, String string) throws JSONException, IOException {
        if (MySharedPreference.getBoolean("is_visitor")) {
            ToastUtil.show(this, getString(R.string.guest_user_toast));
        } else {
            createDialog("", false);
            String key1, key2, sessionId;
            key1 = MySharedPreference.getString("user_key1");
            key2 = MySharedPreference.getString("user_key2");
            sessionId = MySharedPreference.getString("user_sessionid");
            JSONObject json;
            String url;
            json = new JSONObject();
            // The token is the current time in milliseconds, written as a string.
            json.put("token", String.valueOf((System.currentTimeMillis())));
            json.put("sessionId", sessionId);
            // Each type sets its own messageId, ids and endpoint. Answer-level actions send
            // answerId, comment actions send commentId, and reply deletion also sends the replyId
            // field.
            if (type == TYPE_SHOUCANG) {//收藏
                json.put("messageId", "saveFavForAnswer");
                json.put("answerId", answerId);
                url = "https://app.dratelor.com/fep/message/saveFavForAnswer";
            } else if (type == TYPE_ZAN) {//点赞
                json.put("messageId", "saveLikeForAnswer");
                json.put("answerId", answerId);
                url = "https://app.dratelor.com/fep/message/saveLikeForAnswer";
            } else if (type == TYPE_PINGLUN) {//评论
                json.put("messageId", "submitAnswerComment");
                json.put("answerId", answerId);
                json.put("description", string);
                url = "https://app.dratelor.com/fep/message/submitAnswerComment";
            } else if (type == TYPE_PINGLUN_ZAN) {//评论点赞
                json.put("messageId", "saveLikeForAnswerComment");
                json.put("commentId", string);
                url = "https://app.dratelor.com/fep/message/saveLikeForAnswerComment";
            } else if (type == TYPE_SHANCHU_MAX) {//删除父评论回调
                json.put("messageId", "deleteAnswerComment");
                json.put("answerId", answerId);
                json.put("commentId", string);
                url = "https://app.dratelor.com/fep/message/deleteAnswerComment";
            } else if (type == TYPE_SHANCHU_MIN) {//删除子评论回调
                json.put("messageId", "deleteAnswerCommentReply");
                json.put("commentId", string);
                json.put("replyId", replyId);
                url = "https://app.dratelor.com/fep/message/deleteAnswerCommentReply";
            } else {
                dismissDialog();
                return;
            }
            // The JSON built so far is serialized as UTF-8 and AES-encrypted with the
            // Base64-decoded key2. An HMAC-SHA1 of the ciphertext is computed with the
            // Base64-decoded key1. Both results, Base64 encoded without line wraps, are added to
            // the same JSON, so the request carries the plain fields as well as message and mac.
            byte[] aes = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));
            String message = Base64.encodeToString(aes, Base64.NO_WRAP);
            String mac = Base64.encodeToString(EncryptionUtils.hmacSha1(aes, Base64.decode(key1, Base64.NO_WRAP)), Base64.NO_WRAP);
            json.put("message", message);
            json.put("mac", mac);

            OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
                @Override
                public void onResponse(JSONObject jsonObject) throws JSONException {
                    // getInt and getString throw JSONException if statusCode or messageId is
                    // missing; in that case dismissDialog below is not reached.
                    int statusCode = jsonObject.getInt("statusCode");
                    String messageId = jsonObject.getString("messageId");
                    switch (statusCode) {
                        case 0:
                            // The branch is chosen by the messageId echoed in the response, not by
                            // the type that was sent.
                            isDataChanged = true;
                            if ("saveLikeForAnswer".equals(messageId)) {//点赞
                                // The icon is set to selected only once, but the count rises by
                                // one on every successful like response: with mFabulousCnt = 5,
                                // two successes show 7.
                                if (!isFabulous) {
                                    isFabulous = true;
                                    mZan.setImageResource(R.drawable.fabulous_sel);
                                }
                                mFabulousCnt++;
                                tv_mZanCnt.setText("" + mFabulousCnt);
                            } else if ("saveFavForAnswer".equals(messageId)) {//收藏
                                // A successful favorite response flips the local flag and icon, so
                                // the same endpoint is used both to add and to remove a favorite.
                                if (isCollection) {
                                    isCollection = false;
                                    mCollection.setImageResource(R.drawable.collection_nor);
                                } else {
                                    isCollection = true;
                                    mCollection.setImageResource(R.drawable.collection_sel);
                                }
                            } else if ("submitAnswerComment".equals(messageId)) {//评论
                                ToastUtil.show(AnswerActivity.this, "评论成功！");
                                handler.removeMessages(MSG_INIT_DATA);
                                handler.sendEmptyMessageDelayed(MSG_INIT_DATA, 50);
                            } else if ("saveLikeForAnswerComment".equals(messageId)) {//点赞
                                ToastUtil.show(AnswerActivity.this, "点赞成功！");
                                handler.removeMessages(MSG_INIT_DATA);
                                handler.sendEmptyMessageDelayed(MSG_INIT_DATA, 50);
                            } else if ("deleteAnswerComment".equals(messageId)) {//删除父评论回调
                                ToastUtil.show(AnswerActivity.this, "删除成功！");
                                // A successful parent delete releases the lock that
                                // deleteParentComment checks.
                                isLockOpeart = false;
                                handler.removeMessages(MSG_INIT_DATA);
                                handler.sendEmptyMessageDelayed(MSG_INIT_DATA, 50);
                            } else if ("deleteAnswerCommentReply".equals(messageId)) {//删除子评论回调
                                ToastUtil.show(AnswerActivity.this, "已删除！");
                                handler.removeMessages(MSG_INIT_DATA);
                                handler.sendEmptyMessageDelayed(MSG_INIT_DATA, 50);
                            }
                            break;
                        case -1:
                            ToastUtil.show(AnswerActivity.this, jsonObject.getString("statusMessage"));
                            break;
                        case -200:
                            createLoginDialog();
                            break;
                    }
                    // The progress dialog from createDialog is closed once any parsed response has
                    // been handled, whatever its status code.
                    dismissDialog();
                }

                @Override
                public void onFailed(IOException e) throws Exception {
                    e.printStackTrace();
                    // On network failure the dialog is closed and the generic error text is shown;
                    // no local state changes.
                    dismissDialog();
                    ToastUtil.show(AnswerActivity.this, getString(R.string.custom_error_normal));
                }
            });
        }
    }


}
