/*
 * Shows one question with its answers in a pull-to-refresh list, and lets the user follow the
 * question, like answers, write an answer or open an answer's detail screen. The first page comes
 * from initData, which the pull-to-refresh frame fires on its own shortly after setup. Later pages
 * come from loadMore, triggered by an EventBus event. Follow and like requests are AES-encrypted
 * and HMAC-signed with keys from shared preferences, and each server status code maps to a login
 * dialog, an error toast or a local state update. Screens opened with request code 111 can trigger
 * a delayed reload through the base handler.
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
import android.widget.GridView;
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
import com.dratelor.bean.InterlocutionDetailsBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.person.view.MyDialog;
import com.dratelor.request.JacJni;
import com.dratelor.request.OkhttpUtil;
import com.dratelor.view.CommonGridAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class InterlocutionDetailsActivity extends BaseActivity {
    /**
     * Question id from the launching intent's "id" extra (0 if absent); every request on this
     * screen sends it.
     */
    private int id_2;
    private TextView write_answer;
    private RecyclerView details_recyclerView;
    private InterlocutionDetailsAdapter mDetailsAdapter;
    private PtrClassicFrameLayout mPtrFrame;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Answers from the latest initData response only; loadMore pages go to the adapter, not here,
     * and item clicks index into this list.
     */
    private ArrayList<InterlocutionDetailsBean.AnswerListBean> answerList1;
    /**
     * Local follow state, set from the server's isAttention on load and flipped by setFollow after
     * a successful follow request.
     */
    private boolean isFollow = false;//未关注

    private TextView is_clickFollow;
    private TopBarLayout topBarLayout;
    private String mTitle;
    /**
     * Follower count shown next to the follow control, adjusted by one on each successful toggle.
     */
    private int attentionAmt;
    /**
     * Answer being liked; the like callback reads this field, so it is assigned before Operate
     * runs.
     */
    private int mAnswerId;
    private String mShareLink;
    private String mShareSrc;
    private String mShareTitle;

    private GridView shareGridView;
    private RelativeLayout shareLayout;
    private CommonGridAdapter mShareAdapter = null;
    private List<CommonGridAdapter.CommonGridItem> shareList = new ArrayList<>();
    /**
     * Guards against overlapping like requests: set when a like starts and cleared in Operate's
     * response or failure callback.
     */
    private volatile boolean isLock = false;
    /**
     * Message code posted to the base handler by onActivityResult to reload the question.
     */
    private static final int TODO_REFRESH_INIT_DATA = 0x58;

    @Override
    protected void initSettings() {
        // Runs before initUi, so id_2 is ready before the first automatic refresh builds its
        // request.
        id_2 = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Only the reload message is handled; a delayed message lands here after an answer screen
        // reports changes.
        switch (what) {
            case TODO_REFRESH_INIT_DATA:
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

    @Override
    protected void initUi() {
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_details);
        details_recyclerView = (RecyclerView) findViewById(R.id.details_recyclerView);
        is_clickFollow = (TextView) findViewById(R.id.clickFollow);
        topBarLayout = this.getTopBarView();
        // The top bar may be absent, so it is configured only when present; its left and right
        // buttons route to onClick through this activity.
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon,
                    R.drawable.interlocution_share,
                    R.string.interlocution_problem,
                    this);
        }
        write_answer = (TextView) findViewById(R.id.write_Answer);

        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.listview_frame);

        // The adapter is attached before any data arrives, and initData fills it later.
        mDetailsAdapter = new InterlocutionDetailsAdapter(this);
        details_recyclerView.setAdapter(mDetailsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        details_recyclerView.setLayoutManager(linearLayoutManager);

        // Pause image loading while the list is moving
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(InterlocutionDetailsActivity.this).resumeRequests();
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(InterlocutionDetailsActivity.this).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        };

        details_recyclerView.addOnScrollListener(mOnScrollListener);

        // Registration here is matched by unregister in freeMe, so events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        // initShareList looks up shareLayout, which onClick depends on, so it runs before any
        // clicks are wired.
        initShareList();
        initPullRefreshConfig();
        initListener();
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
        mDetailsAdapter.setItemClickListener(new InterlocutionDetailsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's positions are one ahead of answerList1 (row 1 is answer 0). For
                // example, with answers [7, 9, 12], a click on row 2 gives answerId 9.
                int answerId = answerList1.get(position - 1).getAnswerId();
                int index = 0;
                ArrayList<Integer> arrayList = new ArrayList<>();
                // Builds the full id list for the answer screen and finds the clicked answer's
                // index; for the example above this gives list [7, 9, 12] and index 1.
                for (int i = 0; i < answerList1.size(); i++) {
                    arrayList.add(answerList1.get(i).getAnswerId());
                    if (answerList1.get(i).getAnswerId() == answerId) {
                        index = i;
                    }
                }
                Intent intent = new Intent(InterlocutionDetailsActivity.this, AnswerActivity.class);
                intent.putExtra("answerId", answerId);
                intent.putExtra("index", index);
                intent.putIntegerArrayListExtra("answerIdList", arrayList);
                intent.putExtra("Activity", "InterlocutionDetailsActivity");
                // Request code 111 is shared with the write-answer screen, so onActivityResult
                // treats results from both the same way.
                startActivityForResult(intent, 111);

            }

            @Override
            public void zanComment(int zanAnswerId) {
                // Visitors and logged-out users get a dismiss-only dialog, and no like request is
                // sent.
                if (MySharedPreference.getBoolean("is_visitor", false) || !JacJni.getInstance().isLogin()) {
                    MyDialog myDialog = new MyDialog(InterlocutionDetailsActivity.this);
                    myDialog.setContent("请先登录账号哦！");
                    myDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                    return;
                }
                // While a like request is pending, further taps are dropped rather than queued.
                if (isLock) {
                    return;
                }

                isLock = true;

                try {
                    mAnswerId = zanAnswerId;
                    Operate(mAnswerId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });

        // Only the write-answer view is wired here; top bar buttons were wired in initUi and the
        // share overlay in initShareList.
        write_answer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn://返回
                this.finish();
                break;
            case R.id.right_btn://分享
                // Opening the share panel only makes the overlay visible; the grid was filled in
                // initShareList.
                shareLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.share_layout://隐藏shareLayout
                // A tap on the overlay background hides it again.
                shareLayout.setVisibility(View.GONE);
                break;
            case R.id.write_Answer:
                // Same login check as liking; only logged-in, non-visitor users can open the
                // answer editor, which receives the question id and title.
                if (MySharedPreference.getBoolean("is_visitor", false) || !JacJni.getInstance().isLogin()) {
                    MyDialog myDialog = new MyDialog(InterlocutionDetailsActivity.this);
                    myDialog.setContent("请先登录账号哦！");
                    myDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                } else {
                    Intent intent = new Intent(this, AddDescribeActivity.class);
                    intent.putExtra("Activity", "InterlocutionDetailsActivity");
                    intent.putExtra("id", id_2);
                    intent.putExtra("title", mTitle);
                    startActivityForResult(intent, 111);
                }
                break;
        }
    }


    /**
     * 下拉刷新配置
     */
    private void initPullRefreshConfig() {
        // Ties the header's last-update time to this activity.
        mPtrFrame.setLastUpdateTimeRelateObject(this);

        // A pull that starts a refresh always reloads page zero through initData.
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
                // Allows the pull gesture only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
                        header);
            }
        });

        // The 100 ms delay lets the layout settle before autoRefresh starts the first load; no
        // other code loads the initial data.
        mPtrFrame.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    /**
     * Loads or reloads page zero and replaces the screen's question state and adapter contents.
     */
    private void initData() throws JSONException, IOException {
        JSONObject json = new JSONObject();
        String url = "https://api.example/fep/message/getQuestionDetail";
        String sessionId = MySharedPreference.getString("user_sessionid");
        // Visitors send an empty session id, so the request is made without a user session.
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            sessionId = "";
        }

        json.put("messageId", "getQuestionDetail");
        json.put("sessionId", sessionId);
        // Page zero is sent as a number here, while loadMore sends its page number as a string.
        json.put("pageNum", 0);
        json.put("id", id_2);


        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Gson mGson = new Gson();
                InterlocutionDetailsBean interlocutionDetailsBean = mGson.fromJson(jsonObject.toString(), InterlocutionDetailsBean.class);
                // Gson fills the bean from the whole response; status -200 shows the login dialog,
                // -1 shows the server's message, 0 applies the data, and other codes are ignored.
                if (interlocutionDetailsBean != null) {
                    switch (interlocutionDetailsBean.getStatusCode()) {
                        case -200:
                            createLoginDialog();
                            break;
                        case -1: {
                            ToastUtil.show(InterlocutionDetailsActivity.this, jsonObject.getString("statusMessage"));
                            break;
                        }
                        case 0: {
                            // Replaces the click-lookup list with this first page.
                            answerList1 = (ArrayList<InterlocutionDetailsBean.AnswerListBean>) interlocutionDetailsBean.getAnswerList();
                            mTitle = interlocutionDetailsBean.getTitle();
                            attentionAmt = interlocutionDetailsBean.getAttentionAmt();
                            mShareLink = interlocutionDetailsBean.getShareUrl();
                            // The share source reuses the question title.
                            mShareSrc = mTitle;
                            // An isAttention of 0 means not followed; any other value counts as
                            // followed.
                            if (interlocutionDetailsBean.getIsAttention() == 0) {
                                isFollow = false;
                                is_clickFollow.setText("+ 关注");
                            } else {
                                isFollow = true;
                                is_clickFollow.setText("已关注");
                            }
                            mShareTitle = interlocutionDetailsBean.getDescText();
                            // Resetting the adapter's page before setting the data lets loadMore
                            // continue numbering from the adapter's own page counter.
                            mDetailsAdapter.setCurrentPage(0);
                            mDetailsAdapter.setDetailsList(interlocutionDetailsBean);
                            break;
                        }
                    }
                }

            }

            @Override
            public void onFailed(IOException e) throws Exception {
                ToastUtil.show(InterlocutionDetailsActivity.this, getString(R.string.custom_error_normal));
            }
        });
        mPtrFrame.refreshComplete();
    }


    /**
     * Handled on the main thread, since loadMore's callbacks touch the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {
        int tag = event.getEventTag();
        switch (tag) {
            // Tag 25 is the only event this screen acts on; it asks for the next page.
            case 25:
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
     * Fetches the page the adapter reports and appends it; answerList1 is left unchanged.
     */
    private void loadMore() throws IOException, JSONException {
        JSONObject json = new JSONObject();
        String url = "https://api.example/fep/message/getQuestionDetail";
        String sessionId = MySharedPreference.getString("user_sessionid");
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            sessionId = "";
        }

        json.put("messageId", "getQuestionDetail");
        // Page number comes from the adapter, so it follows whatever the adapter advances to.
        json.put("pageNum", String.valueOf(mDetailsAdapter.getPage()));
        json.put("sessionId", sessionId);
        json.put("id", id_2);

        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Gson mGson = new Gson();
                InterlocutionDetailsBean interlocutionDetailsBean = mGson.fromJson(jsonObject.toString(), InterlocutionDetailsBean.class);
                if (interlocutionDetailsBean != null) {
                    switch (interlocutionDetailsBean.getStatusCode()) {
                        case -200:
                            createLoginDialog();
                            break;
                        case -1: {
                            ToastUtil.show(InterlocutionDetailsActivity.this, jsonObject.getString("statusMessage"));
                            break;
                        }
                        case 0: {
                            ArrayList<InterlocutionDetailsBean.AnswerListBean> InterlocutionList = (ArrayList<InterlocutionDetailsBean.AnswerListBean>) interlocutionDetailsBean.getAnswerList();
                            // A null or empty page adds nothing, so reaching the end leaves the
                            // list as it is.
                            if (InterlocutionList != null && InterlocutionList.size() != 0) {
                                // The page is copied into a new list before it is handed to the
                                // adapter.
                                ArrayList<InterlocutionDetailsBean.AnswerListBean> moreList = new ArrayList<>();
                                moreList.addAll(InterlocutionList);
                                mDetailsAdapter.add(moreList);
                            }
                            break;
                        }
                    }
                }

            }

            @Override
            public void onFailed(IOException e) throws Exception {
                ToastUtil.show(InterlocutionDetailsActivity.this, getString(R.string.custom_error_normal));
            }
        });
    }

    //关注问题
    public void clickFollow(View view) {
        if (MySharedPreference.getBoolean("is_visitor", false) || !JacJni.getInstance().isLogin()) {
            MyDialog myDialog = new MyDialog(InterlocutionDetailsActivity.this);
            myDialog.setContent("请先登录账号哦！");
            myDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            myDialog.show();
            return;
        }

        initClickFollow();
    }

    /**
     * Sends one follow request that the server treats as a toggle; local state flips only when the
     * server returns status 0.
     */
    private void initClickFollow() {
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");
        JSONObject json = new JSONObject();
        String url = "https://api.example/fep/message/saveFavForQuestion";
        try {
            json.put("messageId", "saveFavForQuestion");
            json.put("sessionId", sessionId);
            // The current time in milliseconds serves as the request token.
            json.put("token", String.valueOf(System.currentTimeMillis()));
            json.put("questionId", id_2);

            // The plain JSON is encrypted with key2 and Base64-encoded, and an HMAC-SHA1 over the
            // ciphertext is computed with key1. Both keys are stored Base64 without line wraps.
            byte[] aes = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));
            String message = Base64.encodeToString(aes, Base64.NO_WRAP);
            String mac = Base64.encodeToString(EncryptionUtils.hmacSha1(aes, Base64.decode(key1, Base64.NO_WRAP)), Base64.NO_WRAP);

            // The encrypted message and its mac are added to the same object, which still carries
            // the plain fields, so the server receives both.
            json.put("message", message);
            json.put("mac", mac);

            OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    String s = jsonObject.toString();
                    Log.e("InterlocutionDetailsActivity", "服务器：" + s);
                    try {
                        int statusCode = jsonObject.getInt("statusCode");
                        switch (statusCode) {
                            case -1:
                                ToastUtil.show(InterlocutionDetailsActivity.this, jsonObject.getString("statusMessage"));
                                break;
                            case 0:
                                setFollow();
                                break;
                            case -200:
                                createLoginDialog();
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(IOException e) throws Exception {
                    ToastUtil.show(InterlocutionDetailsActivity.this, getString(R.string.custom_error_normal));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the follow label and count together. For example, a count of 5 while followed shows "4
     * 关注" and becomes unfollowed; a count of 5 while not followed shows "6 关注".
     */
    private void setFollow() {
        // The header count view is looked up on each call rather than kept in a field.
        TextView details_head_follow = (TextView) findViewById(R.id.details_head_follow);
        if (isFollow) {
            is_clickFollow.setText("+ 关注");
            // The count changes before it is shown, so the label shows the new value.
            details_head_follow.setText(--attentionAmt + " 关注");
            isFollow = false;

        } else {
            is_clickFollow.setText("已关注");
            details_head_follow.setText(++attentionAmt + " 关注");
            isFollow = true;
        }
    }


    AdapterView.OnItemClickListener shareOnItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Positions outside shareList are ignored, so a stray index cannot throw.
            if (-1 < position && position < shareList.size()) {
                CommonGridAdapter.CommonGridItem gItem = shareList.get(position);
                String tag = gItem.gridTag;
                if (tag != null && !TextUtils.isEmpty(mShareLink)) {
                    shareLayout.setVisibility(View.GONE);
                } else {
                    shareLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    private void initShareList() {
        // Clearing first keeps the list at four entries if this runs again.
        shareList.clear();
        // Each entry's third argument is its gridTag, the string the click handler checks.
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_weixin, getStr(R.string.share_wechat), "WECHAT"));
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_weixin_circle, getStr(R.string.share_wechat_circle), "CIRCLE"));
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_qq, getStr(R.string.share_qq), "QQ"));
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_qqzone, getStr(R.string.share_qqzone), "QQZONE"));

        mShareAdapter = new CommonGridAdapter(this);
        mShareAdapter.setData(shareList);

        shareLayout = (RelativeLayout) findViewById(R.id.share_layout);
        shareGridView = (GridView) findViewById(R.id.share_gridview);
        shareGridView.setAdapter(mShareAdapter);
        shareGridView.setHorizontalSpacing(2);
        shareGridView.setVerticalSpacing(2);
        // A fully transparent selector hides the grid's press highlight.
        shareGridView.setSelector(new ColorDrawable(0));
        shareGridView.setOnItemClickListener(shareOnItemClick);
        // Taps on the overlay background route to onClick, which hides the panel.
        shareLayout.setOnClickListener(this);
    }

    private String getStr(int id) {
        return getResources().getString(id);
    }

    /**
     * Likes one answer with the same encrypt-and-sign scheme as following; the caller must set
     * isLock and mAnswerId first.
     */
    private synchronized void Operate(final int answerId) throws JSONException, IOException {
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject json = new JSONObject();
        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("sessionId", sessionId);
        json.put("messageId", "saveLikeForAnswer");
        json.put("answerId", answerId);
        String url = "https://api.example/fep/message/saveLikeForAnswer";
        // The message and mac are built exactly as in initClickFollow: AES with key2, then
        // HMAC-SHA1 over the ciphertext with key1.
        byte[] aes = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));
        String message = Base64.encodeToString(aes, Base64.NO_WRAP);
        String mac = Base64.encodeToString(EncryptionUtils.hmacSha1(aes, Base64.decode(key1, Base64.NO_WRAP)), Base64.NO_WRAP);
        json.put("message", message);
        json.put("mac", mac);
        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                int statusCode = jsonObject.getInt("statusCode");
                switch (statusCode) {
                    case 0:
                        // updateFavIcon returns the row it changed, or -1 when the answer is not
                        // in the adapter, in which case no single row is refreshed.
                        int position = mDetailsAdapter.updateFavIcon(mAnswerId, 1);
                        if (position != -1) {
                            mDetailsAdapter.notifyItemChanged(position);
                        }
                        // A full refresh follows the single-row update in every case.
                        mDetailsAdapter.notifyDataSetChanged();
                        break;
                    case -1:
                        ToastUtil.show(InterlocutionDetailsActivity.this, jsonObject.getString("statusMessage"));
                        break;
                    case -200:
                        createLoginDialog();

                        break;
                }
                // Cleared after every status code, including ones not listed, so the next like tap
                // is accepted.
                isLock = false;
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                // Cleared on network failure too, so a failed like does not block later likes.
                isLock = false;
                ToastUtil.show(InterlocutionDetailsActivity.this, getString(R.string.custom_error_normal));

            }

        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            // Either flag from the answer or editor screen triggers a reload; a null result intent
            // does nothing.
            if ((data != null && data.getBooleanExtra("commentOk", false)) ||
                    (data != null && data.getBooleanExtra("isDataChanged", false))) {
                // Removing a pending reload before posting a new one merges several results into
                // one reload after 50 ms.
                handler.removeMessages(TODO_REFRESH_INIT_DATA);
                handler.sendEmptyMessageDelayed(TODO_REFRESH_INIT_DATA, 50);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the image-pausing scroll listener when the screen leaves the foreground.
        details_recyclerView.removeOnScrollListener(mOnScrollListener);
    }

}
