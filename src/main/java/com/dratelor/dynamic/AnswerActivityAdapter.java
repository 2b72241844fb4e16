/*
 * Drives a RecyclerView whose row 0 is a header for one answer (question title, HTML body in a
 * WebView, author avatar and nickname, creation time, comment count, previous/next answer buttons)
 * and whose later rows each show one comment with at most two of its replies. The host activity
 * fills the adapter through setData and appends further pages through add. Binding a row near the
 * end of the list calls loadMoreData, which raises currentPage and posts an EventBus event; the
 * host answers by calling add. Likes, deletions and answer switching are not handled here but
 * forwarded to the two listener interfaces.
 */
package com.dratelor.dynamic;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.CommentListBean;
import com.dratelor.bean.CommentReplyDescBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.person.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * @Description:一个xx列表的RecyclerView适配器
 */
public class AnswerActivityAdapter extends RecyclerView.Adapter {
    /**
     * Each content holder copies this listener when it is created, so setting it later does not
     * reach holders that already exist.
     */
    private MyItemClickListener mItemClickListener;
    /**
     * Read at click time, unlike mItemClickListener, so it may be set or replaced at any moment.
     */
    private OnAnswerItemClickListener mAnswerItemClickListener;
    private AnswerActivity mContext;
    private static final int TYPE_ANSWER_HEAD = 1;
    private static final int TYPE_ANSWER_CONTENT = 2;
    /**
     * Row position p shows element p - 1 of this list, because position 0 is always the header.
     */
    private ArrayList<CommentListBean.CommentListListBean> commentListBean;

    /**
     * Header texts, changed only by setData; totalCount is the numeric total turned into a string.
     */
    private String totalCount, questionTitle, answerTime, webViewContent;
    public String answerPortrait;
    private String answerUserNickName;

    /**
     * Starts at 1 and is raised only by loadMoreData (or set by setCurrentPage), before the event
     * is posted, so the host can read the page to fetch through getPage.
     */
    private int currentPage = 1; //当前页
    /**
     * Only add synchronizes on this lock; the other readers and writers of isLoading and
     * moreDataToLoad do not.
     */
    private Object mLock = new Object();
    /**
     * True from loadMoreData until add delivers the next page, so rebinding end rows meanwhile
     * posts no duplicate request.
     */
    private boolean isLoading;
    /**
     * A page is treated as full, and more pages as likely, only when it holds exactly 10 comments.
     */
    public final int LOAD_ALARM_SIZE = 10;    // 预加载数量
    /**
     * Used as a look-ahead distance: loading starts once a row within the last 5 positions is
     * bound.
     */
    public final int DEFAULT_PAGE_SIZE = 5;
    private boolean moreDataToLoad; //是否还有更多数据
    /**
     * The current answer sits at answerIdIndex in this list; the header enables "previous" for
     * index > 0 and "next" for index < size - 1.
     */
    private ArrayList<Integer> answerIdList = new ArrayList<>();
    private int answerIdIndex = 0;
    /**
     * Visitors keep this initial value; it is compared with comment and reply authors to decide
     * which delete buttons appear.
     */
    private String mLoginUserName = "***";
    /**
     * Lets the header load its HTML once per setData instead of on every rebind.
     */
    private boolean isLoadWeb = false;


    /**
     * Reads the visitor flag once, so a later login or logout is not seen by this adapter
     * instance.
     */
    public AnswerActivityAdapter(AnswerActivity contex) {
        mContext = contex;
        commentListBean = new ArrayList<>();
        if (!MySharedPreference.getBoolean("is_visitor")){
            mLoginUserName  = MySharedPreference.getString("user_name");
        }
    }

    /**
     * Replaces the comment list by reference, so later add calls append to the caller's list.
     * moreDataToLoad is set only when this first page has exactly 10 entries (for example 10 gives
     * true); isLoadWeb is cleared so the new answer's HTML is loaded at the next header bind.
     */
    public void setData(ArrayList<CommentListBean.CommentListListBean> commentListBean, CommentListBean commentInfo,ArrayList<Integer> _answerIdList,int _answerIdIndex) {
        this.commentListBean = commentListBean;
        this.totalCount = commentInfo.getTotalCount() + "";
        this.questionTitle = commentInfo.getQuestionTitle();
        this.answerTime = commentInfo.getAnswerTime();
        this.answerPortrait = commentInfo.getAnswerUserHeadPortrait();
        this.answerUserNickName = commentInfo.getAnswerUserNickName();
        this.webViewContent = commentInfo.getAnswerDesc();
        this.answerIdList = _answerIdList;
        this.answerIdIndex = _answerIdIndex;
        if (this.commentListBean != null && this.commentListBean.size() == LOAD_ALARM_SIZE) {
            this.moreDataToLoad = true;
        }
        isLoadWeb = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a comment row.
        return position == 0 ? TYPE_ANSWER_HEAD : TYPE_ANSWER_CONTENT;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: a null or empty list gives 1 row, 10 comments give 11.
        int count = 0;
        if (commentListBean == null || commentListBean.size() == 0) {
            count = 1;
        } else {
            count = commentListBean.size() + 1;
        }
        return count;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated with no parent, so the item layouts' root layout parameters are not
        // applied against the RecyclerView.
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        switch (viewType) {
            case TYPE_ANSWER_HEAD:
                itemView = View.inflate(mContext, R.layout.answer_head, null);
                viewHolder = new AnswerHeadViewHolder(itemView);
                break;
            case TYPE_ANSWER_CONTENT:
                itemView = View.inflate(mContext, R.layout.answer_item, null);
                viewHolder = new AnswerContentViewHolder(itemView, mItemClickListener);
                break;
            default:
                Toast.makeText(mContext, "竟然还有第3种holder", Toast.LENGTH_SHORT).show();
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
//      判断最后的可见元素与总元素数，来自动加载更多
        if (shouldLoadMoreData(commentListBean, position)) {
            loadMoreData();
        }
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ANSWER_HEAD:
                AnswerHeadViewHolder HeadViewHolder = (AnswerHeadViewHolder) holder;
                HeadViewHolder.setData(questionTitle, webViewContent, answerPortrait, answerUserNickName, answerTime, totalCount);
                break;
            case TYPE_ANSWER_CONTENT:
                AnswerContentViewHolder answerholder = (AnswerContentViewHolder) holder;
                //这里的position是指view
                try {
                    // Shifts by one for the header row; a JSONException from the holder is only
                    // printed, and the remaining steps of that row's binding are skipped.
                    answerholder.setData(commentListBean.get(position - 1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Read by the host when handling the load event, after loadMoreData has already raised the
     * page.
     */
    public int getPage() {
        return this.currentPage;
    }

    public void setCurrentPage(int page) {
        this.currentPage = page;
    }

    /**
     * Clears isLoading and decides from the size of this page whether another page is expected: 10
     * entries keep loading enabled, 7 entries end it. The append and the full refresh follow under
     * the same lock.
     */
    public void add(ArrayList<CommentListBean.CommentListListBean> newData) {
        synchronized (mLock) {
            isLoading = false;
            this.moreDataToLoad = (newData == null || newData.size() != LOAD_ALARM_SIZE) ? false : true;
            commentListBean.addAll(newData);
            notifyDataSetChanged();
        }
    }

    private boolean shouldLoadMoreData(List<CommentListBean.CommentListListBean> data, int position) {
        // With 10 comments, 10 - 5 = 5, so positions 6 to 10 count as the end range; because
        // position counts the header, position 6 is comment index 5.
        boolean isEndRange = position > data.size() - DEFAULT_PAGE_SIZE;
        return isEndRange && !isLoading && moreDataToLoad;
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener){
        this.mItemClickListener = myItemClickListener;
    }

    public void setAnswerItemClickListener(OnAnswerItemClickListener mClickListener){
        this.mAnswerItemClickListener = mClickListener;
    }

    /**
     * Receives the clicked view (whole row or one of three reply labels) and the holder's adapter
     * position, which includes the header offset.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnAnswerItemClickListener {
        /**
         * Status 0 comes from the "previous" button and 1 from the "next" button in the header.
         */
        void answerItemClick(View view, int status); // 0 or 1

        /**
         * Called with the comment id turned into a string when its like button is pressed.
         */
        void zanComment(String commentId);

        void deleteParentComment(String commentId);

        /**
         * Called with the parent comment id and the reply's own id, both as strings.
         */
        void deleteSonComment(String commentId, String replyId);
    }


    /**
     * 加载数据。
     */
    private void loadMoreData() {
        // isLoading is set first so that binds happening before add arrives do not post again; the
        // page is raised before the event so the host reads the new value.
        isLoading = true;
        currentPage++;
        JVNoticeEvent event = new JVNoticeEvent(27);
        EventBus.getDefault().post(event);
    }

    /**
     * Holds the single header row; its WebView is configured once here and filled in setData.
     */
    private class AnswerHeadViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView activity_answer_title;
        private CircleImageView details_userName_photo;
        private TextView answer_head_username, answer_head_tiem,tv_last_answer,tv_next_answer,answer_head_comment;
        private WebView webView;

        public AnswerHeadViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            activity_answer_title = (TextView) itemView.findViewById(R.id.activity_answer_title);
            details_userName_photo = itemView.findViewById(R.id.details_userName_photo);
            answer_head_username = (TextView) itemView.findViewById(R.id.answer_head_username);
            answer_head_tiem = (TextView) itemView.findViewById(R.id.answer_head_tiem);
            tv_last_answer = itemView.findViewById(R.id.tv_last_answer);
            tv_next_answer = itemView.findViewById(R.id.tv_next_answer);
            answer_head_comment = itemView.findViewById(R.id.answer_head_comment);
            webView = itemView.findViewById(R.id.answer_head_webview);
            //不阻止加载网络图片
            webView.getSettings().setBlockNetworkImage(false);
            //设置是否让 WebView 支持使用 JavaScript//允许JS执行
            webView.getSettings().setJavaScriptEnabled(true);
            //将图片调整到手机屏幕大小，根据屏幕大小自适应
            webView.getSettings().setUseWideViewPort(true);
            //启动DOM缓存
            webView.getSettings().setDomStorageEnabled(true);
            //Webview所带的滚动条会占用一个width的空间，隐藏滚动条
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setDefaultFontSize(16);//设置默认正文字体大小16px
            webView.setBackgroundColor(Color.parseColor("#F2F3F5"));
            webView.getSettings().setLoadsImagesAutomatically(true); //加载图片


        }

        /**
         * Fills the header from the adapter's fields and refreshes both navigation buttons from
         * answerIdIndex and answerIdList on every bind.
         */
        public void setData(String questionTitle, String webViewContent, String answerUserHeadPortrait, String answerUserNickName, String answerTime, String totalCount) {
            this.activity_answer_title.setText(questionTitle);
            itemView.requestFocus();
            Glide.with(mContext).load(answerUserHeadPortrait).into(details_userName_photo);
            answer_head_username.setText(answerUserNickName);
            // Time and count are shown with fixed Chinese prefixes, for example a total of 12
            // becomes "评论  (12)".
            answer_head_tiem.setText("创建于 " + answerTime);
            answer_head_comment.setText("评论  (" + totalCount + ")");
            // Empty content leaves the WebView's visibility and previous page as they were.
            if (!TextUtils.isEmpty(webViewContent)) {
                if (!isLoadWeb) {
                    webView.clearCache(true);
                    // Loads the HTML string directly with an empty base URL and UTF-8; the cache
                    // is cleared just before.
                    webView.loadDataWithBaseURL("", webViewContent, "text/html", "utf-8", null);
                }
                isLoadWeb = true;
                webView.setVisibility(View.VISIBLE);
            }

            // Example: index 0 greys out and disables "previous"; index 2 enables it and reports
            // status 0 on click.
            if (answerIdIndex > 0){
                this.tv_last_answer.setTextColor(mContext.getResources().getColor(R.color.main1));
                this.tv_last_answer.setEnabled(true);
                this.tv_last_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAnswerItemClickListener != null) {
                            mAnswerItemClickListener.answerItemClick(tv_last_answer,0);
                        }
                    }
                });
            }else {
                this.tv_last_answer.setTextColor(mContext.getResources().getColor(R.color.text_gray_hint));
                this.tv_last_answer.setEnabled(false);
            }

            // Example: with three answers, index 1 enables "next", while index 2 (size - 1) greys
            // it out and disables it.
            if (answerIdIndex < answerIdList.size()-1){
                this.tv_next_answer.setTextColor(mContext.getResources().getColor(R.color.main1));
                this.tv_next_answer.setEnabled(true);
                this.tv_next_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAnswerItemClickListener != null) {
                            mAnswerItemClickListener.answerItemClick(tv_next_answer,1);
                        }
                    }
                });
            }else {
                this.tv_next_answer.setTextColor(mContext.getResources().getColor(R.color.text_gray_hint));
                this.tv_next_answer.setEnabled(false);
            }

        }
    }

    /**
     * 评论条目的ViewHolder
     */
    private class AnswerContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Shows one comment plus up to two replies; the reply total line reports the full count
         * even when more exist than are shown.
         */
        private View itemView;

        private CircleImageView details_userName_photo_1, details_userName_photo_2, details_userName_photo_3;
        private TextView answer_head_username_1, answer_head_username_2, answer_head_username_3;
        private TextView answer_item_content_1, answer_item_content_2, answer_item_content_3;
        private TextView answer_tiem_1, answer_tiem_2, answer_tiem_3;
        private TextView tv_huifu, tv_huifu_2, tv_huifu_3,tv_del,tv_del_2,tv_del_3,answer_reply_total;
        private LinearLayout answer_ll_1, answer_ll_2;

        private View answer_item_imageView; //虚线

        private final MyItemClickListener mListener;
        /**
         * Keep the first two parsed replies of the last bound comment; they are overwritten only
         * when the new comment has enough replies.
         */
        private CommentReplyDescBean descBean_1, descBean_2;

        private ImageButton answer_item_fabulous;
        private TextView tv_answer_item_fabulousCnt;

        public AnswerContentViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.mListener = myItemClickListener;
            // The whole row and the three reply labels share this holder's onClick, so the
            // listener must tell them apart by the view it receives.
            itemView.setOnClickListener(this);
            details_userName_photo_1 = (CircleImageView) itemView.findViewById(R.id.details_userName_photo_1);
            details_userName_photo_2 = (CircleImageView) itemView.findViewById(R.id.details_userName_photo_2);
            details_userName_photo_3 = (CircleImageView) itemView.findViewById(R.id.details_userName_photo_3);

            answer_head_username_1 = (TextView) itemView.findViewById(R.id.answer_head_username_1);
            answer_head_username_2 = (TextView) itemView.findViewById(R.id.answer_head_username_2);
            answer_head_username_3 = (TextView) itemView.findViewById(R.id.answer_head_username_3);

            answer_item_content_1 = (TextView) itemView.findViewById(R.id.answer_item_content_1);
            answer_item_content_2 = (TextView) itemView.findViewById(R.id.answer_item_content_2);
            answer_item_content_3 = (TextView) itemView.findViewById(R.id.answer_item_content_3);

            answer_tiem_1 = (TextView) itemView.findViewById(R.id.answer_tiem_1);
            answer_tiem_2 = (TextView) itemView.findViewById(R.id.answer_tiem_2);
            answer_tiem_3 = (TextView) itemView.findViewById(R.id.answer_tiem_3);

            tv_huifu = (TextView) itemView.findViewById(R.id.tv_answer_reply);
            tv_huifu_2 = (TextView) itemView.findViewById(R.id.tv_huifu_2);
            tv_huifu_3 = (TextView) itemView.findViewById(R.id.tv_huifu_3);

            tv_del = (TextView) itemView.findViewById(R.id.tv_answer_reply_del);
            tv_del_2 = (TextView) itemView.findViewById(R.id.tv_del_2);
            tv_del_3 = (TextView) itemView.findViewById(R.id.tv_del_3);

            answer_ll_1 = (LinearLayout) itemView.findViewById(R.id.answer_LL_1);
            answer_ll_2 = (LinearLayout) itemView.findViewById(R.id.answer_LL_2);
            answer_reply_total = (TextView) itemView.findViewById(R.id.answer_reply_total);
            answer_item_imageView = (View) itemView.findViewById(R.id.answer_item_imageView);

            answer_item_fabulous = (ImageButton) itemView.findViewById(R.id.answer_item_fabulous);
            tv_answer_item_fabulousCnt = (TextView) itemView.findViewById(R.id.answer_item_fabulous_count);

            tv_huifu.setOnClickListener(this);
            tv_huifu_2.setOnClickListener(this);
            tv_huifu_3.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            //有监听器时回调被点击的view和条目位置
            if (mListener != null) {
                // getPosition returns the adapter position, which includes the header, so the
                // comment index is this value minus one.
                mListener.onItemClick(v, getPosition());
            }
        }

        /**
         * Fills the main comment first, then its like and delete controls, then parses and shows
         * the replies; listeners are set again on every bind so a recycled holder reports the
         * comment it now shows.
         */
        public void setData(final CommentListBean.CommentListListBean data) throws JSONException {
            Glide.with(mContext).load(data.getCommentUserHeadPortrait()).into(details_userName_photo_1);
            answer_head_username_1.setText(data.getCommentUserNickName());
            answer_item_content_1.setText(data.getCommentContent());
            answer_tiem_1.setText(DateTimeUtil.computePastTime(data.getCommentTime()));

            // A like flag of 1 shows the selected drawable; any other value shows the normal one.
            if (data.getCommentIsLike() == 1) {
                answer_item_fabulous.setImageResource(R.drawable.fabulous_sel);
            } else {
                answer_item_fabulous.setImageResource(R.drawable.fabulous_nor);
            }
            // The like count is shown as received; pressing the button only forwards the id and
            // does not change this text.
            tv_answer_item_fabulousCnt.setText(data.getCommentLikeAmt() + "");
            //点赞的监听
            answer_item_fabulous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAnswerItemClickListener != null) {
                        mAnswerItemClickListener.zanComment(data.getCommentId() + "");
                    }
                }
            });
            //如果这个评论是自己的，显示删除
            if (mLoginUserName.equals(data.getCommentUserName())){
                tv_del.setVisibility(View.VISIBLE);
                tv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("AnswerActivityAdapter","点击："+"["+System.currentTimeMillis()+"]");
                        if (mAnswerItemClickListener != null) {
                            mAnswerItemClickListener.deleteParentComment(data.getCommentId() + "");
                        }
                    }
                });
            }else {
                tv_del.setVisibility(View.GONE);
            }


            //字符穿转json reply
            if (data.getCommentReplyAmt() >= 1) {
                Gson gson = new Gson();
                List<CommentReplyDescBean> list = gson.fromJson(data.getCommentReplyDesc(), new TypeToken<List<CommentReplyDescBean>>() {
                }.getType());
                descBean_1 = list.get(0);
                if (data.getCommentReplyAmt() >= 2)
                    descBean_2 = list.get(1);
            }

            // No replies: both reply blocks, the dashed divider and the reply total are hidden.
            if (data.getCommentReplyAmt() == 0) {
                answer_ll_1.setVisibility(View.GONE);
                answer_ll_2.setVisibility(View.GONE);
                answer_item_imageView.setVisibility(View.GONE);
                answer_reply_total.setVisibility(View.GONE);
            } else if (data.getCommentReplyAmt() == 1) {
                // An empty replied-to nickname shows only the replier; otherwise it reads like "A
                // 回复 B", meaning A replied to B.
                String replyTitle = TextUtils.isEmpty(descBean_1.getRepliedUserNickName()) ? "" : (" 回复 " + descBean_1.getRepliedUserNickName());
                answer_head_username_2.setText(descBean_1.getReplyUserNickName() + replyTitle);
                answer_item_content_2.setText(descBean_1.getContent()+"");
                answer_tiem_2.setText(DateTimeUtil.computePastTime(descBean_1.getCreateTime())+"");
                answer_ll_1.setVisibility(View.VISIBLE);
                answer_ll_2.setVisibility(View.GONE);
                answer_reply_total.setVisibility(View.VISIBLE);
                // Shows the full reply count, for example "共 1 条回复" here.
                answer_reply_total.setText("共 " + data.getCommentReplyAmt() + " 条回复");
                Glide.with(mContext).load(descBean_1.getReplyUserHeadPortrait()).into(details_userName_photo_2);
                if (mLoginUserName.equals(descBean_1.getReplyUserName())){
                    tv_del_2.setVisibility(View.VISIBLE);
                    tv_del_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mAnswerItemClickListener != null) {
                                // Passes the parent comment id with the reply id so the host can
                                // identify the reply within its comment.
                                mAnswerItemClickListener.deleteSonComment(data.getCommentId() + "", descBean_1.getId()+"");
                            }
                        }
                    });
                }else {
                    tv_del_2.setVisibility(View.GONE);
                }
            } else if (data.getCommentReplyAmt() >= 2) {
                // Two or more replies: both blocks, the divider and the total are shown, for
                // example "共 5 条回复" while only the first two replies appear.
                answer_ll_1.setVisibility(View.VISIBLE);
                answer_ll_2.setVisibility(View.VISIBLE);
                answer_reply_total.setVisibility(View.VISIBLE);
                answer_item_imageView.setVisibility(View.VISIBLE);
                String replyTitle1 = TextUtils.isEmpty(descBean_1.getRepliedUserNickName()) ? "" : (" 回复 " + descBean_1.getRepliedUserNickName());
                answer_head_username_2.setText(descBean_1.getReplyUserNickName() + replyTitle1);

                answer_item_content_2.setText(descBean_1.getContent());
                answer_tiem_2.setText(DateTimeUtil.computePastTime(descBean_1.getCreateTime()));
                String replyTitle2 = TextUtils.isEmpty(descBean_2.getRepliedUserNickName()) ? "" : (" 回复 " + descBean_2.getRepliedUserNickName());
                answer_head_username_3.setText(
                        descBean_2.getReplyUserNickName() + replyTitle2);
                answer_item_content_3.setText(descBean_2.getContent());
                answer_tiem_3.setText(DateTimeUtil.computePastTime(descBean_2.getCreateTime()));
                answer_reply_total.setText("共 " + data.getCommentReplyAmt() + " 条回复");
                // Each reply gets its own delete button, shown only when that reply's author is
                // the logged-in user.
                if (mLoginUserName.equals(descBean_1.getReplyUserName())){
                    tv_del_2.setVisibility(View.VISIBLE);
                    tv_del_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mAnswerItemClickListener != null) {
                                mAnswerItemClickListener.deleteSonComment(data.getCommentId()+"",descBean_1.getId()+"");
                            }
                        }
                    });
                }else {
                    tv_del_2.setVisibility(View.GONE);
                }
                if (mLoginUserName.equals(descBean_2.getReplyUserName())){
                    tv_del_3.setVisibility(View.VISIBLE);
                    tv_del_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mAnswerItemClickListener != null) {
                                mAnswerItemClickListener.deleteSonComment(data.getCommentId()+"",descBean_2.getId()+"");
                            }
                        }
                    });
                }else {
                    tv_del_3.setVisibility(View.GONE);
                }
                // Avatars for the two shown replies are loaded last, after the texts and buttons
                // are set.
                Glide.with(mContext).load(descBean_1.getReplyUserHeadPortrait()).into(details_userName_photo_2);
                Glide.with(mContext).load(descBean_2.getReplyUserHeadPortrait()).into(details_userName_photo_3);
            }

        }
    }
}
