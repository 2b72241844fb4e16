/*
 * Shows one answer comment with its replies, and lets a logged-in user like it, reply to it or to
 * a reply, and delete a reply or the whole comment. A delayed auto-refresh after setup, and every
 * pull, queue REFRESH_DATA so that onHandler calls initData, which requests page 0 and resets the
 * adapter. loadMore is started by an EventBus event; it requests the adapter's current page and
 * appends the replies. User actions go through Operate, which builds a JSON request, adds an
 * AES-encrypted copy and an HMAC-SHA1 of it, and on success queues a reload or finishes. The
 * fields replyId, replyUserId and replyUserName are set by the click and event handlers and read
 * by Operate when it runs.
 */
package com.dratelor.dynamic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.AnswerDetailBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.person.view.MyDialog;
import com.dratelor.request.OkhttpUtil;
import com.dratelor.view.CommentDialog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerDetailsActivity extends BaseActivity {

    /**
     * Message code for the handler. Each sender removes any queued copy before sending, so at most
     * one reload is pending.
     */
    private static final int REFRESH_DATA = 1001;
    private TopBarLayout topBarLayout;
    private PtrClassicFrameLayout mPtrFrame;
    /**
     * Id of the comment shown, read from the "commentId" extra, where 0 means missing. It is sent
     * with every request.
     */
    private int mCommentId;
    private RecyclerView answer_item_recyclerView;
    /**
     * Also holds the paging state: initData sets it to page 0, and loadMore reads the page from
     * getPage.
     */
    private AnswerDetailsActivityAdapter mAdapter;
    //是否点赞
    private boolean isFabulous = false;
    //点赞总数
    private int mFabulousCnt = 0;
    //点赞 回复 撰写回复
    private ImageView mZan;
    private FrameLayout mWriteComment;
    /**
     * Kept in a field so that onPause removes the same instance that initAdapter added.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;
    private TextView tv_mZanCnt;
    /**
     * Created on first use and then reused; each opening replaces its commit listener.
     */
    private CommentDialog commentDialog;

    //回复
    private String replyId;
    /**
     * Together with replyId, this names the reply target. The comment button clears all three to
     * empty strings, tag-31 events fill them, and deleteSon reuses replyId for the reply to
     * delete.
     */
    private String replyUserId;
    private String replyUserName;
    /**
     * Holds -1 until a successful initData stores the answer id. deleteParent only sends the
     * whole-comment delete when this is above 0, and that request carries it.
     */
    private int mAnswerId = -1;

    /**
     * Operation codes for Operate. Any other value makes it close the progress dialog and return
     * without sending a request.
     */
    private static final int TYPE_ZAN = 1;
    private static final int TYPE_PINGLUN = 2;
    private static final int TYPE_SHANCHU = 3;
    private static final int TYPE_SHANCHU_ALL = 4;

    @Override
    protected void initSettings() {
        // A missing extra yields the default 0, which ends the activity.
        mCommentId = getIntent().getIntExtra("commentId", 0);
        if (mCommentId == 0) {
            finish();
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_answer_details);
        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, "回复详情", this);
        }
        answer_item_recyclerView = (RecyclerView) findViewById(R.id.answer_item_recyclerView);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.listview_frame);
        mAdapter = new AnswerDetailsActivityAdapter(this);
        mZan = (ImageView) findViewById(R.id.answer_zan);
        tv_mZanCnt = (TextView) findViewById(R.id.answer_zan_count);
        mWriteComment = (FrameLayout) findViewById(R.id.fl_comment);
        mZan.setOnClickListener(this);
        mWriteComment.setOnClickListener(this);
        initAdapter();
        // Registered here and unregistered in onDestroy, so handleEventBus receives events from
        // initUi until destruction.
        EventBus.getDefault().register(this);
        // Sets up pull-to-refresh, which also schedules the first load.
        initPullRefreshConfig();
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaches the Glide pause/resume listener.
        answer_item_recyclerView.removeOnScrollListener(mOnScrollListener);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void freeMe() {

    }

    private void initAdapter() {
        answer_item_recyclerView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        answer_item_recyclerView.setLayoutManager(linearLayoutManager);
        // Pauses Glide image loads while the list is dragged or settling and resumes them when it
        // goes idle, so scrolling is not slowed by loading.
        mOnScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:// 停止滑动
                        Glide.with(AnswerDetailsActivity.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:// 手指拖动屏幕
                        Glide.with(AnswerDetailsActivity.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:// 惯性滑动
                        Glide.with(AnswerDetailsActivity.this).pauseRequests();
                        break;
                }
            }
        };
        answer_item_recyclerView.addOnScrollListener(mOnScrollListener);
    }

    /**
     * Wires the adapter's delete and like callbacks, each guarded by the is_visitor flag; visitors
     * only get a toast. It is called after each successful initData, so the listener is set again
     * on every reload.
     */
    private void initListener() {
        mAdapter.setItemClickListener(new AnswerDetailsActivityAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void deleteParent() {
                if (!MySharedPreference.getBoolean("is_visitor")) {
                    try {
                        // A whole-comment delete needs the answer id from a loaded response.
                        if (mAnswerId > 0) {
                            Operate(TYPE_SHANCHU_ALL, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(AnswerDetailsActivity.this, "请先登录再操作.");
                }
            }

            @Override
            public void deleteSon(String commentReplyId) {
                if (!MySharedPreference.getBoolean("is_visitor")) {
                    // Stored in the field before the call, because Operate reads replyId from the
                    // field rather than from a parameter.
                    replyId = commentReplyId;
                    try {
                        Operate(TYPE_SHANCHU, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(AnswerDetailsActivity.this, "请先登录再操作.");
                }
            }

            @Override
            public void zanParent() {
                if (!MySharedPreference.getBoolean("is_visitor")) {
                    try {
                        // Same request as the bottom-bar like button.
                        Operate(TYPE_ZAN, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(AnswerDetailsActivity.this, "请先登录再操作.");
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.answer_zan: {
                // Visitors get a dialog whose only button dismisses it, rather than the toast used
                // by the adapter callbacks.
                if (!MySharedPreference.getBoolean("is_visitor")) {
                    try {
                        Operate(TYPE_ZAN, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    final MyDialog myDialog = new MyDialog(this);
                    myDialog.setContent("请先登录账号哦！");
                    myDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            }
            break;
            case R.id.fl_comment:
            // Clears any reply target left by an earlier tag-31 event, so this comment is sent
            // with empty reply fields.
            replyId = "";
            replyUserId = "";
            replyUserName = "";
            if (!MySharedPreference.getBoolean("is_visitor")) {
                if (commentDialog == null) {
                    commentDialog = new CommentDialog(this);
                }
                // Replaced on each opening, so it calls Operate with the current field values.
                // After the call the text is cleared and the dialog dismissed, whether or not
                // building the request threw.
                commentDialog.setOnCommitListener(new CommentDialog.OnCommitListener() {
                    @Override
                    public void onCommit(EditText ed, View view) {
                        try {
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
                final MyDialog myDialog = new MyDialog(this);
                myDialog.setContent("请先登录账号哦！");
                myDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            }
        }
    }

    @Override
    public void onNotify(int mId, int serial, int arg, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case REFRESH_DATA:
                try {
                    // Exceptions from building the request are only printed.
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void initPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Removing before sending collapses repeated pulls into one queued load.
                handler.removeMessages(REFRESH_DATA);
                handler.sendEmptyMessage(REFRESH_DATA);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // pull to refresh for the first time
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoRefresh runs onRefreshBegin, which queues the first load 100 ms after setup.
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    /**
     * Loads the first page and replaces the adapter's content and the like header. For example,
     * commentId 57 posts messageId, sessionId, pageNum 0 and commentId 57.
     */
    private void initData() throws JSONException, IOException {
        JSONObject json = new JSONObject();
        String url = "https://api.example/fep/message/getAnswerCommentDetail";
        String sessionId = MySharedPreference.getString("user_sessionid");
        // The flag defaults to false here, so a missing value counts as logged in.
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            // 游客模式下使用空sessionId
            sessionId = "";
        }
        json.put("messageId", "getAnswerCommentDetail");
        json.put("sessionId", sessionId);
        // Sent as an int here, whereas loadMore sends the page as a string.
        json.put("pageNum", 0);
        json.put("commentId", mCommentId);

        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {

            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                // Maps the whole response into the bean; a null result skips all handling.
                AnswerDetailBean answerDetailBean = gson.fromJson(jsonObject.toString(), AnswerDetailBean.class);
                if (null != answerDetailBean) {
                    int statusCode = answerDetailBean.getStatusCode();
                    switch (statusCode) {
                        case 0: {
                            // Stores the answer id that deleteParent and the whole-comment delete
                            // depend on.
                            mAnswerId = answerDetailBean.getAnswerId();
                            mFabulousCnt = answerDetailBean.getCommentLikeAmt();
                            tv_mZanCnt.setText("" + mFabulousCnt);
                            // commentIsLike 1 selects fabulous_sel; any other value selects
                            // fabulous_nor.
                            if (answerDetailBean.getCommentIsLike() == 1) {
                                mZan.setImageResource(R.drawable.fabulous_sel);
                            } else {
                                mZan.setImageResource(R.drawable.fabulous_nor);
                            }

                            // commentReplyDesc is parsed a second time with Gson into the reply
                            // list.
                            Type type = new TypeToken<List<AnswerDetailBean.CommentReplyDescBean>>() {
                            }.getType();
                            ArrayList<AnswerDetailBean.CommentReplyDescBean> list = gson.fromJson(answerDetailBean.getCommentReplyDesc(), type);
                            // Resets the page to 0 before the list replaces the adapter data.
                            mAdapter.setCurrentPage(0);
                            mAdapter.setData(list, answerDetailBean);
                            initListener();
                            break;
                        }
                        case -1:
                            // Status -1 shows the server's statusMessage.
                            ToastUtil.show(AnswerDetailsActivity.this, jsonObject.getString("statusMessage"));
                            break;
                        case -200: {
                            // Status -200 opens the login dialog; other non-zero codes are
                            // ignored.
                            createLoginDialog();
                        }
                        break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                e.printStackTrace();
                ToastUtil.show(AnswerDetailsActivity.this, getString(R.string.custom_error_normal));
            }
        });
        // Called once postJson returns, outside the response callbacks.
        mPtrFrame.refreshComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent jVNoticeEvent) {
        int eventTag = jVNoticeEvent.getEventTag();
        switch (eventTag) {
            case 28://加载更多评论
                try {
                    // Tag 28 triggers loadMore; failures are printed only.
                    loadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 31:
                //回复功能
                replyId = jVNoticeEvent.getParam1();
                // param1 is the reply id, param2 the user id and param3 the user name. They stay
                // set until the comment button clears them.
                replyUserId = jVNoticeEvent.getParam2();
                replyUserName = jVNoticeEvent.getParam3();
                if (!MySharedPreference.getBoolean("is_visitor")) {
                    if (commentDialog == null) {
                        commentDialog = new CommentDialog(this);
                    }
                    commentDialog.setOnCommitListener(new CommentDialog.OnCommitListener() {
                        @Override
                        public void onCommit(EditText ed, View view) {

                            try {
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
                    // Visitors get a toast only, and no dialog opens.
                    ToastUtil.show(this, "请登录后再回答");
                }
                break;
        }
    }

    /**
     * Requests the page number the adapter reports and appends those replies. The like count, icon
     * and answer id are left unchanged.
     */
    private void loadMore() throws IOException, JSONException {
        JSONObject json = new JSONObject();
        String url = "https://api.example/fep/message/getAnswerCommentDetail";
        String sessionId = MySharedPreference.getString("user_sessionid");
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            // 游客模式下使用空sessionId
            sessionId = "";
        }
        json.put("messageId", "getAnswerCommentDetail");
        json.put("sessionId", sessionId);
        json.put("pageNum", String.valueOf(mAdapter.getPage()));
        json.put("commentId", mCommentId);

        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {

            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                AnswerDetailBean answerDetailBean = gson.fromJson(jsonObject.toString(), AnswerDetailBean.class);
                if (null != answerDetailBean) {
                    int statusCode = answerDetailBean.getStatusCode();
                    switch (statusCode) {
                        case 0: {
                            Type type = new TypeToken<List<AnswerDetailBean.CommentReplyDescBean>>() {
                            }.getType();
                            ArrayList<AnswerDetailBean.CommentReplyDescBean> list = gson.fromJson(answerDetailBean.getCommentReplyDesc(), type);
                            // Appends rather than replacing, unlike setData in initData.
                            mAdapter.add(list);
                            break;
                        }
                        case -1:
                            ToastUtil.show(AnswerDetailsActivity.this, jsonObject.getString("statusMessage"));
                            break;
                        case -200: {
                            createLoginDialog();
                        }
                        break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                e.printStackTrace();
                ToastUtil.show(AnswerDetailsActivity.this, getString(R.string.custom_error_normal));
            }
        });
        // Ends the pull indicator in the same way as initData.
        mPtrFrame.refreshComplete();
    }

    /**
     * 回复操作
     *
     * @param type    操作类型
     * @param content 回复内容
     * @throws JSONException
     * @throws IOException
     */
    private synchronized void Operate(final int type, final String content) throws JSONException, IOException {
        // Shows a progress dialog. It is closed on an unknown type, after any server response, and
        // on failure.
        createDialog("", false);

        // key1 is used for the HMAC and key2 for AES; both are read as Base64 strings.
        String user_key1 = MySharedPreference.getString("user_key1");
        String user_key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject json = new JSONObject();
        // The token is the current time in milliseconds, so it differs between calls.
        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("sessionId", sessionId);

        // Stays empty only for an unknown type, which returns before sending.
        String url = "";

        if (type == TYPE_ZAN) {
            json.put("messageId", "saveLikeForAnswerComment");
            json.put("commentId", mCommentId);
            url = "https://api.example/fep/message/saveLikeForAnswerComment";

        } else if (type == TYPE_PINGLUN) {
            json.put("messageId", "submitAnswerCommentReply");
            json.put("commentId", mCommentId);
            json.put("description", content);
            json.put("replyUserId", replyUserId);
            json.put("replyUserName", replyUserName);
            json.put("replyId", replyId);
            url = "https://api.example/fep/message/submitAnswerCommentReply";
        } else if (type == TYPE_SHANCHU) {
            json.put("messageId", "deleteAnswerCommentReply");
            json.put("commentId", mCommentId);
            json.put("replyId", replyId);
            url = "https://api.example/fep/message/deleteAnswerCommentReply";

        } else if (type == TYPE_SHANCHU_ALL) {
            json.put("messageId", "deleteAnswerComment");
            json.put("commentId", mCommentId);
            json.put("answerId", mAnswerId);
            url = "https://api.example/fep/message/deleteAnswerComment";

        } else {
            dismissDialog();
            return;
        }

        // The full plain JSON, including token and sessionId, is AES-encrypted with key2 decoded
        // from Base64. The ciphertext is then Base64-encoded without line breaks.
        byte[] encryptTexts = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(user_key2,
                Base64.NO_WRAP));
        String encryptTexts_base64 = Base64.encodeToString(encryptTexts, Base64.NO_WRAP);

        // The MAC is computed over the ciphertext bytes, not the plain text, using key1.
        byte[] hmacTexts = EncryptionUtils.hmacSha1(encryptTexts, Base64.decode(user_key1, Base64.NO_WRAP));
        String hmacTexts_base64 = Base64.encodeToString(hmacTexts, Base64.NO_WRAP);

        // Added to the same object after encrypting, so the request carries both the plain fields
        // and message/mac. Adding them before encrypting would put them inside the encrypted copy.
        json.put("message", encryptTexts_base64);
        json.put("mac", hmacTexts_base64);


        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {

            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                // The success branch is picked by the messageId the server returns, not by the
                // local type.
                int statusCode = jsonObject.getInt("statusCode");
                String messageId = jsonObject.getString("messageId");
                switch (statusCode) {
                    case 0: {
                        if ("saveLikeForAnswerComment".equals(messageId)) {
                            //点赞成功
                            MySharedPreference.putBoolean("isRefreshAnswerActivity", true);
                            // isFabulous is only ever set to true here. Each success shows
                            // spot_fabulous_sel and adds one to the count; for example, a count of
                            // 4 becomes 5.
                            if (!isFabulous) {
                                isFabulous = true;
                            }
                            mZan.setImageResource(R.drawable.spot_fabulous_sel);
                            mFabulousCnt++;
                            tv_mZanCnt.setText(mFabulousCnt + "");
                        } else if ("submitAnswerCommentReply".equals(messageId)) {
                            //评论成功
                            ToastUtil.show(AnswerDetailsActivity.this, "评论成功！");
                            //刷新界面
                            MySharedPreference.putBoolean("isRefreshAnswerActivity", true);
                            // Queues a full reload so the new reply appears; the reply-delete
                            // branch does the same.
                            handler.removeMessages(REFRESH_DATA);
                            handler.sendEmptyMessage(REFRESH_DATA);

                        } else if ("deleteAnswerCommentReply".equals(messageId)) {
                            MySharedPreference.putBoolean("isRefreshAnswerActivity", true);

                            ToastUtil.show(AnswerDetailsActivity.this, "删除评论成功！");
                            handler.removeMessages(REFRESH_DATA);
                            handler.sendEmptyMessage(REFRESH_DATA);
                        } else if ("deleteAnswerComment".equals(messageId)) {
                            MySharedPreference.putBoolean("isRefreshAnswerActivity", true);

                            ToastUtil.show(AnswerDetailsActivity.this, "评论已删除！");
                            // The comment no longer exists, so the screen closes instead of
                            // reloading.
                            finish();
                        }
                        break;
                    }
                    case -1:
                        ToastUtil.show(AnswerDetailsActivity.this, jsonObject.getString("statusMessage"));
                        break;
                    case -200: {
                        // -200 has no break and falls into default. dismissDialog after the switch
                        // runs for every status.
                        createLoginDialog();
                    }
                    default:
                        break;
                }
                dismissDialog();
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                e.printStackTrace();
                // On failure the dialog is closed before the error toast.
                dismissDialog();
                ToastUtil.show(AnswerDetailsActivity.this, getString(R.string.custom_error_normal));
            }
        });

    }

}
