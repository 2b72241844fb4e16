/*
 * Shows one news item with its comment list, and lets the user like it, bookmark it, comment on
 * it, like single comments and open a share panel. initSettings takes the item id and an optional
 * comment id from the Intent. initUi binds the views, registers with EventBus and schedules an
 * automatic pull-to-refresh, whose handler calls initData to fetch the details and the first
 * comment page in two POST requests. Later comment pages come from loadMore when an EventBus event
 * arrives, and every user action goes through Operate. Network callbacks pass follow-up work
 * (reload, scroll, refresh completion) to onHandler as numbered messages 10, 11, 21 and 98.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.dratelor.bean.InformationCommentBean;
import com.dratelor.bean.InformationHead;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.person.view.MyDialog;
import com.dratelor.request.JacJni;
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
 * 功能：资讯详情
 */
public class InformationDetailsActivity extends BaseActivity {

    /**
     * Pull-to-refresh container; its handler runs initData, and refreshComplete is called on it
     * when message 98 arrives after the comment request ends.
     */
    private PtrClassicFrameLayout mPtrFrame;
    private RecyclerView information_recyclerView;
    /**
     * Holds the header data from the detail request and the comment pages; position 1 is used as
     * the start of the comment area.
     */
    private InformationDetailsActivityAdapter mAdapter;
    /**
     * Kept in a field so that onPause can remove the same listener instance it added.
     */
    private RecyclerView.OnScrollListener mOnScrollListener;
    private FrameLayout fl_comment;
    private LinearLayout ll_review;//底部评论区域
    private LinearLayout ll_collection;//底部收藏区域
    private LinearLayout ll_fabulous;//底部点赞区域
    private TextView tv_commentCnt;//评论个数
    private TextView tv_fabulousCnt;//点赞个数
    private ImageButton ib_comment;//评论按钮
    private ImageButton ib_collection;//收藏按钮
    private ImageButton ib_fabulous;//点赞按钮
    /**
     * Mirrors the server's isLike flag and picks the like button image; a successful like sets it
     * to true but never back to false.
     */
    private boolean isFabulous = false;//是否点赞（false:否 true:是）
    /**
     * Mirrors the server's isFav flag; each successful bookmark response flips it and swaps the
     * button image.
     */
    private boolean isCollection = false;//是否收藏（false:否 true:是）
    /**
     * Created on the first comment tap and reused afterwards; its commit listener is set again on
     * every tap.
     */
    private CommentDialog commentDialog;
    /**
     * Comment count from the last detail response, shown in tv_commentCnt and also handed to the
     * adapter header as text.
     */
    private int mCommentCnt = 0;
    /**
     * Like count from the last detail response; each successful like response adds 1 to it
     * locally.
     */
    private int mFabulousCnt = 0;
    /**
     * When true, the next successful comment response schedules message 11, which scrolls to the
     * comment area, instead of just closing the wait dialog. It is set by a new comment or by a
     * positive rsrvId, and cleared once used.
     */
    private boolean isScroll2End = false;
    //保存评论的id
    private int mCommentId = 0;
    /**
     * Id of the news item, sent as "id" in the load requests and as "infoId" in the action
     * requests; it stays 0 if the Intent has no matching extra.
     */
    private int infoId;
    private TopBarLayout topBarLayout;
    /**
     * The four TYPE_ values select the request body and URL inside Operate; any other value makes
     * Operate return without posting.
     */
    private static final int TYPE_SHOUCANG = 0;
    private static final int TYPE_ZAN = 1;
    private static final int TYPE_PINGLUN = 2;
    private static final int TYPE_PINGLUN_ZAN = 3;
    /**
     * Share fields are filled from the detail response; mShareLink must be non-empty for the share
     * click branch that tests it.
     */
    private String mShareLink;

    private String mShareSrc;
    private String mShareTitle;

    //分享
    private GridView shareGridView;
    private RelativeLayout shareLayout;
    private CommonGridAdapter mShareAdapter = null;
    /**
     * Four share targets in grid order; the grid position of a click indexes this list directly.
     */
    private List<CommonGridAdapter.CommonGridItem> shareList = new ArrayList<>();
    //加锁，防止多次同时加载
    private volatile boolean isLoading = false;

    /**
     * Comment id from the Intent; a value above 0 is sent as "commentId" with the first comment
     * request and turns on scrolling to the comment area.
     */
    private int rsrvId;

    /**
     * Runs before initUi reads infoId. The extra "Information" equal to "Information" means the id
     * is in "recId"; otherwise it is read from "id". Either way a missing extra gives 0.
     */
    @Override
    protected void initSettings() {
        Intent intent = getIntent();
        if ("Information".equals(intent.getStringExtra("Information"))) {
            //信息管理传来的数据recId
            infoId = intent.getIntExtra("recId", 0);
        } else {
            //资讯详情通知那里传过来的数据
            infoId = intent.getIntExtra("id", 0);
        }
        rsrvId = intent.getIntExtra("rsrvId", 0);
    }

    @Override
    protected void initUi() {
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.layout_information_details);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.listview_frame);
        information_recyclerView = (RecyclerView) findViewById(R.id.information_recyclerView);
        topBarLayout = getTopBarView();
        // Paired with the unregister in freeMe; without it handleEventBus would receive no events
        // 36 and 37.
        EventBus.getDefault().register(this);
        if (topBarLayout != null) {
            // Passing this as the listener sends left_btn and right_btn taps to onClick, where
            // they finish the screen or show the share panel.
            topBarLayout.setTopBar(R.drawable.selector_back_icon, R.drawable.interlocution_share,
                    "资讯详情", InformationDetailsActivity.this);
        }
        fl_comment = (FrameLayout) findViewById(R.id.fl_comment);
        ll_review = (LinearLayout) findViewById(R.id.ll_review);
        ll_collection = (LinearLayout) findViewById(R.id.ll_collection);
        ll_fabulous = (LinearLayout) findViewById(R.id.ll_fabulous);
        tv_commentCnt = (TextView) findViewById(R.id.tv_commentCnt);
        tv_fabulousCnt = (TextView) findViewById(R.id.tv_fabulousCnt);
        ib_comment = (ImageButton) findViewById(R.id.ib_comment);
        ib_collection = (ImageButton) findViewById(R.id.ib_collection);
        ib_fabulous = (ImageButton) findViewById(R.id.ib_fabulous);
        // All four bottom-bar views use this activity as their click listener, so onClick tells
        // them apart by view id.
        fl_comment.setOnClickListener(this);
        ib_comment.setOnClickListener(this);
        ib_collection.setOnClickListener(this);
        ib_fabulous.setOnClickListener(this);
        //初始化适配器
        initAdapter();
        // Must run after setContentView, since it looks up share_layout and share_gridview.
        initShareList();
        //初始化下拉刷新头部布局
        initPullRefreshConfig();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //创建适配器
        mAdapter = new InformationDetailsActivityAdapter(this);
        //设置适配器
        information_recyclerView.setAdapter(mAdapter);
        information_recyclerView.hasFixedSize();
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置为垂直布局
        information_recyclerView.setLayoutManager(linearLayoutManager);
        //滑动时暂停Glide加载图片，停止滑动后恢复
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Image loading is paused during dragging and fling scrolling, and resumed only
                // when the list comes to rest, so fast scrolling does not start image requests for
                // rows that are only passing by.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //停止滑动
                        Glide.with(InformationDetailsActivity.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //拖动
                        Glide.with(InformationDetailsActivity.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //惯性滑动
                        Glide.with(InformationDetailsActivity.this).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        // Removed again in onPause.
        information_recyclerView.addOnScrollListener(mOnScrollListener);
        //设置评论赞监听
        mAdapter.setMyItemClickListener(new InformationDetailsActivityAdapter.MyItemClickListener() {
            // Called by the adapter when a comment's like control is tapped. Visitors only get a
            // toast; a logged-in user gets the id stored in mCommentId before Operate runs,
            // because Operate and the later message 21 both read it from the field; anyone else
            // sees a dialog asking them to log in.
            @Override
            public void zanComment(int _commentId) {
                if (!MySharedPreference.getBoolean("is_visitor", false)) {
                    if (JacJni.getInstance().isLogin()) {
                        try {
                            mCommentId = _commentId;
                            Operate(TYPE_PINGLUN_ZAN, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        final MyDialog myDialog = new MyDialog(InformationDetailsActivity.this);
                        myDialog.setContent("请先登录账号哦！");
                        myDialog.setOnPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog.dismiss();
                            }
                        });
                        myDialog.show();
                    }
                } else {
                    ToastUtil.show(InformationDetailsActivity.this, "请登录后再操作");
                }
            }
        });
    }

    /**
     * Builds the share grid; each item carries a tag string that the click listener reads through
     * gridTag.
     */
    private void initShareList() {
        shareList.clear();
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
        // A color drawable of 0 is fully transparent, so a tapped grid cell shows no highlight.
        shareGridView.setSelector(new ColorDrawable(0));
        shareGridView.setOnItemClickListener(shareOnItemClick);
        // Tapping the panel's background goes to onClick, which hides the panel again.
        shareLayout.setOnClickListener(this);
    }

    private String getStr(int id) {
        return getResources().getString(id);
    }

    AdapterView.OnItemClickListener shareOnItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The bounds check keeps an out-of-range position from throwing in shareList.get. Both
            // branches hide the panel, whatever the tag or link.
            if (position >= 0 && position < shareList.size()) {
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

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {
        // Matches the register call in initUi, so the finished activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Branches by view id for the share panel, the top bar buttons and the four bottom-bar
        // controls.
        if (id == R.id.share_layout) {
            shareLayout.setVisibility(View.GONE);
        } else if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {//分享
            shareLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.fl_comment) {//评论
            // The comment dialog opens only for non-visitors. On commit the typed text is sent as
            // a TYPE_PINGLUN request, then the field is cleared and the dialog closed, so a later
            // opening starts empty.
            if (!MySharedPreference.getBoolean("is_visitor")) {
                if (commentDialog == null) {
                    commentDialog = new CommentDialog(InformationDetailsActivity.this);
                }
                commentDialog.setOnCommitListener(new CommentDialog.OnCommitListener() {
                    @Override
                    public void onCommit(EditText et, View v) {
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
                ToastUtil.show(InformationDetailsActivity.this, "请登录后再评论.");
            }
        } else if (id == R.id.ib_comment) {//评论
            // Smooth-scrolls to position 1, the start of the comment area.
            information_recyclerView.smoothScrollToPosition(1);
        } else if (id == R.id.ib_collection) {//收藏
            // Bookmark and like taps both run only for non-visitors; any exception from building
            // or posting the request is printed, not passed on.
            if (!MySharedPreference.getBoolean("is_visitor")) {
                try {
                    Operate(TYPE_SHOUCANG, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.show(InformationDetailsActivity.this, "请登录后再收藏");
            }
        } else if (id == R.id.ib_fabulous) {//点赞
            if (!MySharedPreference.getBoolean("is_visitor")) {
                try {
                    Operate(TYPE_ZAN, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.show(InformationDetailsActivity.this, "请登录后再点赞~");
            }
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Message codes posted by the request callbacks: 10 after a comment is posted, 11 to
        // scroll to the comments, 21 after a comment like, 98 when the comment request finishes.
        switch (what) {
            case 10:
                //评论成功
                ToastUtil.show(InformationDetailsActivity.this, "评论成功！");
                // Shows a wait dialog before the reload. Setting isScroll2End makes the comment
                // response send message 11, which closes this dialog and scrolls to the new
                // comment area.
                createDialog(R.string.waiting, true);
                isScroll2End = true;
                try {
                    isLoading = true;
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 11:
                //滑动到评论区
                dismissDialog();
                // Jumps without animation to position 1; sent 1500 ms after the comment list loads
                // so the adapter has drawn the new rows first.
                information_recyclerView.scrollToPosition(1);
                break;

            case 21:
                //设置评论点赞
                int position = mAdapter.updateFavIcon(mCommentId, 1);
                if (position != -1) {
                    mAdapter.notifyItemChanged(position);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 98:
                // Ends the pull-to-refresh animation that autoRefresh or the user's pull started.
                mPtrFrame.refreshComplete();
                break;
            default:
                break;
        }
    }

    //设置顶部的头部布局
    private void initPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // onRefreshBegin starts a load only while isLoading is false, so a pull during a running
        // load starts no second pair of requests.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                try {
                    //加锁，防止多次同时加载
                    if (!isLoading) {
                        isLoading = true;
                        createDialog(R.string.waiting, false);
                        initData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows the pull only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Refresh is posted 100 ms later instead of being called at once, so it runs after the
        // current layout pass; it then goes through onRefreshBegin and so through initData.
        mPtrFrame.postDelayed(() -> mPtrFrame.autoRefresh(), 100);

    }

    /**
     * Sends two requests at once: item details, and the first page of comments. Visitors send an
     * empty sessionId. isLoading is cleared in the callbacks of both requests, and only the
     * comment request closes the wait dialog and sends message 98.
     */
    private void initData() throws JSONException, IOException {
        JSONObject json = new JSONObject();
        String urlDetail = "https://api.service.example/fep/message/getInfoDetail";
        String sessionId = MySharedPreference.getString("user_sessionid");
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            sessionId = "";
        }
        json.put("messageId", "getInfoDetail");
        json.put("sessionId", sessionId);
        json.put("pageNum", 0);
        // pageNum 0 here with the detail request; the adapter page is reset to 0 on success as
        // well.
        json.put("id", infoId);
        //请求资讯详情数据
        OkhttpUtil.getInstance().postJson(urlDetail, json, new OkhttpUtil.Func2() {
            // The response is parsed twice: Gson builds InformationHead for the status, content
            // and image list, while the title, source, time, counts and flags are read straight
            // from the JSONObject, where getString and getInt throw JSONException if a key is
            // missing.
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                InformationHead informationHead = gson.fromJson(jsonObject.toString(), InformationHead.class);
                if (informationHead != null) {
                    //状态码
                    int statusCode = informationHead.getStatusCode();
                    switch (statusCode) {
                        // Status 0 fills the counts, the like and bookmark buttons, the share
                        // fields and the adapter header; -1 shows the server's statusMessage; -200
                        // opens the login dialog; any other code changes nothing but isLoading.
                        case 0://成功，请取数据字段
                            //接收资讯详情传过来的数据
                            //获取资讯详情的Contnet
                            String infoContent = informationHead.getContent();
                            //获取资讯详情的详情图片
                            List<InformationHead.RecInfoListBean> recInfoList = informationHead.getRecInfoList();
                            //获取资讯详情的标题
                            String title = jsonObject.getString("title");
                            //获取资讯信息来源
                            String source = jsonObject.getString("source");
                            //资讯时间
                            String createTime = jsonObject.getString("createTime");
                            //评论数
                            mCommentCnt = jsonObject.getInt("commentAmt");
                            //赞数
                            mFabulousCnt = jsonObject.getInt("likeAmt");
                            // The share link, source and title are stored for the share panel;
                            // only the link is checked there.
                            mShareLink = jsonObject.getString("shareUrl");
                            mShareSrc = jsonObject.getString("source");
                            mShareTitle = jsonObject.getString("title");

                            //显示评论数
                            tv_commentCnt.setText("" + mCommentCnt);
                            tv_fabulousCnt.setText("" + mFabulousCnt);
                            //判断是否收藏/点赞传过来值(isFav是否收藏 0：否 1：是;isLike是否点赞 0：未点赞 1：已点赞)
                            //收藏
                            if (jsonObject.getInt("isFav") == 1) {
                                isCollection = true;
                                ib_collection.setImageResource(R.drawable.collection_sel);
                            } else {
                                isCollection = false;
                                ib_collection.setImageResource(R.drawable.collection_nor);
                            }
                            //点赞
                            if (jsonObject.getInt("isLike") == 1) {
                                isFabulous = true;
                                ib_fabulous.setImageResource(R.drawable.spot_fabulous_sel);
                            } else {
                                isFabulous = false;
                                ib_fabulous.setImageResource(R.drawable.spot_fabulous_nor);
                            }
                            // Sends the header content to the adapter, with the comment count
                            // passed as a string.
                            mAdapter.setHaedData(recInfoList, title, source, createTime, "" + mCommentCnt, infoContent);
                            mAdapter.setCurrentPage(0);
                            break;
                        case -1://返回-1，请取statusMessage字段，并toast提示给用户
                            ToastUtil.show(InformationDetailsActivity.this, jsonObject.getString("statusMessage"));
                            break;
                        case -200://-200 重新登录
                            createLoginDialog();
                            break;
                    }
                }
                isLoading = false;
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                e.printStackTrace();
                isLoading = false;
                ToastUtil.show(InformationDetailsActivity.this, getString(R.string.custom_error_normal));
            }
        });


        //请求资讯评论数据
        String urlComments = "https://api.service.example/fep/message/getCommentListForInfo";
        // The same JSONObject is reused for the comment request, with messageId and the other keys
        // written over.
        json.put("messageId", "getCommentListForInfo");
        json.put("sessionId", sessionId);
        json.put("pageNum", 0);
        json.put("id", infoId);
        // With a comment id from the Intent, the request also carries commentId and the list
        // scrolls to the comment area once it loads.
        if(rsrvId > 0){
            isScroll2End = true;
            json.put("commentId", rsrvId);
        }
        OkhttpUtil.getInstance().postJson(urlComments, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                InformationCommentBean informationCommentBean = gson.fromJson(jsonObject.toString(), InformationCommentBean.class);
                if (informationCommentBean != null) {
                    //状态码
                    int statusCode = informationCommentBean.getStatusCode();
                    switch (statusCode) {
                        case 0://成功，请取数据字段
                            List<InformationCommentBean.CommentListBean> commentList = informationCommentBean.getCommentList();
                            // A null or empty page leaves the adapter's comment list as it was;
                            // the total page count is still passed on so paging can stop.
                            if (commentList != null && commentList.size() != 0) {
                                //数据传给适配器
                                mAdapter.setDataList(commentList);
                            }
                            //总页数
                            int totalPage = informationCommentBean.getTotalPage();
                            //告诉适配器有多少页
                            mAdapter.setTotalPage(totalPage);
                            //判断是否需要滑动到评论区
                            if (isScroll2End) {
                                // Cleared before use so the next reload without a new comment does
                                // not scroll; the delayed message 11 also closes the wait dialog.
                                isScroll2End = false;
                                handler.sendEmptyMessageDelayed(11, 1500);
                            } else {
                                // Without a pending scroll the dialog is closed at once, since
                                // message 11 will not come.
                                dismissDialog();
                            }
                            break;
                        case -1://返回-1，请取statusMessage字段，并toast提示给用户
                            dismissDialog();
                            ToastUtil.show(InformationDetailsActivity.this, jsonObject.getString("statusMessage"));
                            break;
                        case -200://-200 重新登录
                            dismissDialog();
                            createLoginDialog();
                            break;
                    }
                }
                // Messages 98 already queued are dropped first, so one refreshComplete runs per
                // finished comment request; the failure path does the same.
                isLoading = false;
                handler.removeMessages(98);
                handler.sendEmptyMessage(98);
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                e.printStackTrace();
                dismissDialog();
                handler.removeMessages(98);
                handler.sendEmptyMessage(98);
                isLoading = false;
                ToastUtil.show(InformationDetailsActivity.this, getString(R.string.custom_error_normal));
            }
        });

    }


    /**
     * Runs on the main thread, so both branches may touch views. Tag 36 loads the next comment
     * page and tag 37 jumps to the comment area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {
        switch (event.getEventTag()) {
            case 36:
                try {
                    loadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 37:
                information_recyclerView.scrollToPosition(1);
                break;
        }
    }

    /**
     * Asks for the page number the adapter reports and appends the results. Unlike initData it
     * does not check or set isLoading and shows no wait dialog.
     */
    private void loadMore() throws IOException, JSONException {
        JSONObject json = new JSONObject();
        String url = "https://api.service.example/fep/message/getCommentListForInfo";
        String sessionId = MySharedPreference.getString("user_sessionid");
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            sessionId = "";
        }
        json.put("messageId", "getCommentListForInfo");
        json.put("sessionId", sessionId);
        // pageNum is sent as a string here, but as the number 0 in initData.
        json.put("pageNum", String.valueOf(mAdapter.getPage()));
        json.put("id", infoId);
        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                Log.e("InformationDetailsActivity", jsonObject.toString());
                Gson gson = new Gson();
                InformationCommentBean informationCommentBean = gson.fromJson(jsonObject.toString(), InformationCommentBean.class);
                if (informationCommentBean != null) {
                    //状态码
                    int statusCode = informationCommentBean.getStatusCode();
                    switch (statusCode) {
                        case 0://成功，请取数据字段
                            List<InformationCommentBean.CommentListBean> commentList = informationCommentBean.getCommentList();
                            //评论添加到适配器
                            ArrayList<InformationCommentBean.CommentListBean> moreList = new ArrayList<>();
                            // A null list becomes an empty one, so mAdapter.add always gets a
                            // list.
                            if (commentList != null) {
                                moreList.addAll(commentList);
                            }
                            mAdapter.add(moreList);
                            break;
                        case -1://返回-1，请取statusMessage字段，并toast提示给用户
                            ToastUtil.show(InformationDetailsActivity.this, jsonObject.getString("statusMessage"));
                            break;
                        case -200://-200 重新登录
                            // -200 opens the login dialog, as in the other callbacks.
                            createLoginDialog();
                            break;
                    }
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                e.printStackTrace();
                ToastUtil.show(InformationDetailsActivity.this, getString(R.string.custom_error_normal));
            }
        });
    }

    /**
     * Declared synchronized so that two callers cannot build requests at the same time. Shows a
     * wait dialog, builds a JSON body for one action type, adds the encrypted form of that body
     * with its MAC, and posts it. Every path out closes the dialog: the callbacks and the early
     * return for an unknown type.
     */
    private synchronized void Operate(final int _type, String content) throws JSONException, IOException {
        createDialog("", false);
        // key1 and key2 are stored as Base64 text and decoded below; key2 is used for the
        // encryption and key1 for the MAC.
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");
        String url = "";
        JSONObject json = new JSONObject();
        // The token is the current time in milliseconds, written as a string.
        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("sessionId", sessionId);

        if (_type == TYPE_SHOUCANG) {//收藏
            json.put("messageId", "saveFavForInfomation");
            json.put("infoId", infoId);
            url = "https://api.service.example/fep/message/saveFavForInfomation";
        } else if (_type == TYPE_ZAN) {//赞
            json.put("messageId", "saveLikeForInfomation");
            json.put("infoId", infoId);
            url = "https://api.service.example/fep/message/saveLikeForInfomation";
        } else if (_type == TYPE_PINGLUN) {//评论
            json.put("messageId", "submitInfoComment");
            json.put("infoId", infoId);
            json.put("content", content);
            url = "https://api.service.example/fep/message/submitInfoComment";
        } else if (_type == TYPE_PINGLUN_ZAN) {//评论赞
            json.put("messageId", "saveLikeForInfoComment");
            // A comment like uses the comment id kept in mCommentId, not infoId.
            json.put("infoCmtId", mCommentId);
            url = "https://api.service.example/fep/message/saveLikeForInfoComment";
        } else {
            dismissDialog();
            return;
        }

        // The body's JSON text, in UTF-8, is passed to EncryptionUtils.aesEncrypt with the decoded
        // key2, and the result is Base64-encoded without line breaks. The MAC is
        // EncryptionUtils.hmacSha1 of the same encrypted bytes with the decoded key1, also
        // Base64-encoded.
        byte[] aes = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), android.util.Base64.decode(key2, android.util.Base64.NO_WRAP));
        String message = android.util.Base64.encodeToString(aes, android.util.Base64.NO_WRAP);
        String mac = android.util.Base64.encodeToString(EncryptionUtils.hmacSha1(aes, android.util.Base64.decode(key1, android.util.Base64.NO_WRAP)), android.util.Base64.NO_WRAP);

        // message and mac are added to the same object, so the posted body holds both the plain
        // fields and their encrypted form.
        json.put("message", message);
        json.put("mac", mac);

        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                //状态码
                int statusCode = jsonObject.getInt("statusCode");

                //messageId
                String messageId = jsonObject.getString("messageId");
                // The reply is told apart by the messageId it echoes, not by _type. For example, a
                // like when mFabulousCnt is 5 sets the button to selected and shows 6. A bookmark
                // flips isCollection. A comment sends message 10 to reload, and a comment like
                // sends message 21.
                switch (statusCode) {
                    case 0://成功，请取数据字段
                        //点赞
                        if ("saveLikeForInfomation".equals(messageId)) {
                            if (!isFabulous) {
                                isFabulous = true;
                                ib_fabulous.setImageResource(R.drawable.spot_fabulous_sel);
                            }
                            // The count goes up on every successful like reply, even when
                            // isFabulous was already true.
                            mFabulousCnt = mFabulousCnt + 1;
                            tv_fabulousCnt.setText("" + mFabulousCnt);

                            //收藏
                        } else if ("saveFavForInfomation".equals(messageId)) {
                            if (isCollection) {
                                isCollection = false;
                                ib_collection.setImageResource(R.drawable.collection_nor);
                            } else {
                                isCollection = true;
                                ib_collection.setImageResource(R.drawable.collection_sel);
                            }
                            //评论
                        } else if ("submitInfoComment".equals(messageId)) {
                            // Dropping any queued message 10 first means back-to-back replies
                            // start one reload, not several.
                            handler.removeMessages(10);
                            handler.sendEmptyMessage(10);
                            //评论赞
                        } else if ("saveLikeForInfoComment".equals(messageId)) {
                            handler.removeMessages(21);
                            handler.sendEmptyMessage(21);
                        }
                        break;
                    case -1://返回-1，请取statusMessage字段，并toast提示给用户
                        ToastUtil.show(InformationDetailsActivity.this, jsonObject.getString("statusMessage"));
                        break;
                    case -200://-200 重新登录
                        createLoginDialog();
                        break;
                }
                // Runs after every status code, including codes with no case.
                dismissDialog();
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                dismissDialog();
                ToastUtil.show(InformationDetailsActivity.this, getString(R.string.custom_error_normal));
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the Glide pause and resume logic while the screen is paused; nothing in this code
        // adds the listener again.
        information_recyclerView.removeOnScrollListener(mOnScrollListener);
    }
}
