/*
 * Feeds a RecyclerView that shows one answer as a header row, followed by its replies, so position
 * 0 is the header and position n is reply n - 1. setData installs the first page and the answer,
 * and add appends later pages. While rows are bound near the end of the list, and the last page
 * was full, the adapter advances its page counter, marks a load pending and posts an EventBus
 * event. The host is expected to answer that event through add, which clears the pending flag.
 * Taps on like, delete and the row go to MyItemClickListener, while reply taps post a separate
 * event carrying the reply's id and author.
 */
package com.dratelor.dynamic;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.AnswerDetailBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.person.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AnswerDetailsActivityAdapter extends
        RecyclerView.Adapter {

    /**
     * Page counter starting at 1; loadMoreData advances it before posting its request, so getPage
     * then reports the page being fetched.
     */
    private int currentPage = 1;// 当前在第几页

    /**
     * Held by add while it updates the paging flags and appends a page.
     */
    private Object mLock = new Object();
    /**
     * A page holding exactly this many replies means more may follow; a shorter page ends paging.
     */
    public final int LOAD_ALARM_SIZE = 10;
    /**
     * Loading starts once a bound position comes near the reply count; with 10 replies, binding
     * position 6 (6 > 10 - 5) triggers it.
     */
    public final int DEFAULT_PAGE_SIZE = 5;//多少数据时开始加载
    private AnswerDetailsActivity mContext;
    private ArrayList<AnswerDetailBean.CommentReplyDescBean> commentReplyDescBeanList;
    private AnswerDetailBean answerDetailBean;
    private static final int TYPE_ANSWER_HEAD = 1;
    private static final int TYPE_ANSWER_CONTENT = 2;
    /**
     * True while the last page received was full.
     */
    private boolean moreDataToLoad;
    /**
     * Set when a page request goes out and cleared in add, so scrolling posts one request per
     * page, not one per bound row.
     */
    private boolean isLoading;
    private MyItemClickListener mItemClickListener;
    /**
     * Compared with each author's name to decide whether delete buttons show; visitors keep this
     * initial value.
     */
    private String mLoginUserName = "***";


    /**
     * Callbacks for row taps, for deleting or liking the header answer, and for deleting a reply
     * by its id.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);

        void deleteParent();

        void zanParent();

        void deleteSon(String id);
    }

    /**
     * The list is kept by reference, so later add calls append to the caller's list; paging is
     * enabled when this first page holds exactly LOAD_ALARM_SIZE replies.
     */
    public void setData(ArrayList<AnswerDetailBean.CommentReplyDescBean> list, AnswerDetailBean answerDetailBean) {
        this.commentReplyDescBeanList = list;
        this.answerDetailBean = answerDetailBean;
        if (commentReplyDescBeanList != null && commentReplyDescBeanList.size() == LOAD_ALARM_SIZE) {
            moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The header always sits at position 0.
        return position == 0 ? TYPE_ANSWER_HEAD : TYPE_ANSWER_CONTENT;
    }

    /**
     * Preferences are read once here, so a later login change is not seen by this adapter
     * instance.
     */
    public AnswerDetailsActivityAdapter(AnswerDetailsActivity contex) {
        this.mContext = contex;
        commentReplyDescBeanList = new ArrayList<AnswerDetailBean.CommentReplyDescBean>();
        if (!MySharedPreference.getBoolean("is_visitor")) {
            mLoginUserName = MySharedPreference
                    .getString("user_name");
        }
    }

    @Override
    public int getItemCount() {
        // The header always counts, so a null or empty list gives 1 row and 10 replies give 11.
        return commentReplyDescBeanList == null || commentReplyDescBeanList.size() == 0 ? 1 : commentReplyDescBeanList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView = null;
        switch (viewType) {
            case TYPE_ANSWER_HEAD:
                itemView = View.inflate(mContext, R.layout.answer_detail_head, null);
                viewHolder = new AnswerHeadViewHolder(itemView);
                break;
            case TYPE_ANSWER_CONTENT:
                itemView = View.inflate(mContext, R.layout.answer_detail_item, null);
                // Row taps use the listener passed here, so setItemClickListener must be called
                // before rows are created for those taps to be reported.
                viewHolder = new AnswerContentViewHolder(itemView, mItemClickListener);
                break;
            default:
                Toast.makeText(mContext, "竟然还有第3种holder", Toast.LENGTH_SHORT).show();
                break;
        }
        return viewHolder;
    }

    /**
     * 绑定每条数据--即绑定加载的每一条布局加载到的数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Checked before binding so that scrolling near the end requests the next page; the flags
        // keep further requests back while one is pending.
        if (shouldLoadMoreData(commentReplyDescBeanList, position)) {
            loadMoreData();
        }

        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ANSWER_HEAD:
                AnswerHeadViewHolder HeadViewHolder = (AnswerHeadViewHolder) holder;
                HeadViewHolder.setData(answerDetailBean);
                break;
            case TYPE_ANSWER_CONTENT:
                AnswerContentViewHolder answerholder = (AnswerContentViewHolder) holder;
                // A JSONException from binding a reply is printed and otherwise ignored.
                try {
                    answerholder.setData(commentReplyDescBeanList.get(position - 1));//因为放了一个head，所以要减一
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public int getPage() {
        return currentPage;
    }

    /**
     * Overrides the counter that loadMoreData increments.
     */
    public void setCurrentPage(int page) {
        this.currentPage = page;

    }

    /**
     * Receives the next page: it clears isLoading and sets moreDataToLoad from this page's size,
     * so a 10-reply page keeps paging on and a 7-reply page ends it.
     */
    public void add(ArrayList<AnswerDetailBean.CommentReplyDescBean> newData) {
        synchronized (mLock) {
            isLoading = false;
            moreDataToLoad = newData != null && newData.size() == LOAD_ALARM_SIZE;
            commentReplyDescBeanList.addAll(newData);
            notifyDataSetChanged();
        }

    }

    private boolean shouldLoadMoreData(List<AnswerDetailBean.CommentReplyDescBean> data, int position) {
        // Compares against the reply count, not the item count that includes the header.
        boolean scrollRangeReached = position > data.size() - DEFAULT_PAGE_SIZE;
        return scrollRangeReached && !isLoading && moreDataToLoad;
    }

    public void setItemClickListener(MyItemClickListener l) {
        this.mItemClickListener = l;
    }

    /**
     * Marks a load pending and advances the page, then posts event code 27 on the default
     * EventBus; the fetched page is expected back through add.
     */
    private void loadMoreData() {
        isLoading = true;
        this.currentPage = currentPage + 1;
        JVNoticeEvent event = new JVNoticeEvent(27);
        EventBus.getDefault().post(event);
    }

    /**
     * Binds the answer header: avatar, like state and count, name, text, elapsed time, and a
     * delete button shown only to the author.
     */
    private class AnswerHeadViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private CircleImageView details_userName_photo_1;
        private TextView answer_head_username_1;
        private TextView answer_item_content_1;
        private TextView answer_del;
        private TextView answer_tiem_1;
        private TextView tv_likeCnt;
        private ImageButton ib_like;


        public AnswerHeadViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            details_userName_photo_1 = (CircleImageView) itemView.findViewById(R.id.details_userName_photo_1);
            answer_head_username_1 = (TextView) itemView.findViewById(R.id.answer_head_username_1);
            answer_item_content_1 = (TextView) itemView.findViewById(R.id.answer_item_content_1);
            answer_del = (TextView) itemView.findViewById(R.id.tv_delete_item);
            answer_tiem_1 = (TextView) itemView.findViewById(R.id.answer_tiem_1);
            tv_likeCnt = (TextView) itemView.findViewById(R.id.tv_like_count);
            ib_like = (ImageButton) itemView.findViewById(R.id.ib_like);
        }

        public void setData(AnswerDetailBean _answerDetailBean) {
            // A null answer, as before setData, leaves the header views as inflated.
            if (_answerDetailBean == null) {
                return;
            }
            Glide.with(mContext).load(_answerDetailBean.getCommentUserHeadPortrait()).dontAnimate().placeholder(R.drawable.user_ame_photo).into(details_userName_photo_1);
            // A like state of 1 shows the selected icon; any other value shows the unselected one.
            if (_answerDetailBean.getCommentIsLike() == 1) {
                ib_like.setImageResource(R.drawable.fabulous_sel);
            } else {
                ib_like.setImageResource(R.drawable.fabulous_nor);
            }
            ib_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.zanParent();
                    }
                }
            });
            // Concatenating with "" turns a null getter result into the text "null" rather than
            // throwing.
            tv_likeCnt.setText("" + _answerDetailBean.getCommentLikeAmt());
            answer_head_username_1.setText("" + _answerDetailBean.getCommentUserNickName());
            answer_item_content_1.setText("" + _answerDetailBean.getCommentContent());
            answer_tiem_1.setText("" + DateTimeUtil.computePastTime(_answerDetailBean.getCommentTime()));

            // Delete is offered only when the logged-in name equals the answer author's name;
            // visibility is set both ways because holders are reused.
            if (mLoginUserName.equals(_answerDetailBean.getCommentUserName())) {
                answer_del.setVisibility(View.VISIBLE);
                answer_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            mItemClickListener.deleteParent();
                        }
                    }
                });

            } else {
                answer_del.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holder for one reply row; a tap anywhere on the row reports the holder's position to the
     * listener given at creation.
     */
    private class AnswerContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View itemView;
        private CircleImageView civ_userImg;
        private TextView tv_userName;
        private TextView tv_commentContent;
        private TextView tv_creatTime;
        private View answer_item_imageView;
        private TextView tv_huifu;
        private TextView tv_delete;
        private final MyItemClickListener mListener;

        public AnswerContentViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.mListener = myItemClickListener;
            itemView.setOnClickListener(this);
            tv_userName = (TextView) itemView.findViewById(R.id.answer_head_username);
            tv_commentContent = (TextView) itemView.findViewById(R.id.answer_item_content);
            tv_creatTime = (TextView) itemView.findViewById(R.id.answer_time);
            tv_huifu = (TextView) itemView.findViewById(R.id.tv_huifu);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            civ_userImg = (CircleImageView) itemView.findViewById(R.id.details_userName_photo);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

        public void setData(final AnswerDetailBean.CommentReplyDescBean data) throws JSONException {
            Glide.with(mContext).load(data.getReplyUserHeadPortrait()).dontAnimate().placeholder(R.drawable.user_ame_photo).into(civ_userImg);

            // With a replied-to nickname the name reads like "A 回复 B"; an empty or null nickname
            // shows just A.
            String replyTitle = TextUtils.isEmpty(data.getRepliedUserNickName()) ? "" : " 回复 " + data.getRepliedUserNickName();
            tv_userName.setText(data.getReplyUserNickName() + replyTitle);
            tv_commentContent.setText("" + data.getContent());
            tv_creatTime.setText("" + DateTimeUtil.computePastTime(data.getCreateTime()));


            tv_huifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on reply posts event code 31 carrying the reply's id, the replying
                    // user's id as a string, and the replying user's name.
                    JVNoticeEvent event = new JVNoticeEvent(31);
                    event.setParam1(data.getId());
                    event.setParam2("" + data.getReplyUserId());
                    event.setParam3(data.getReplyUserName());
                    EventBus.getDefault().post(event);
                }
            });


            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the adapter's current listener at click time, unlike row taps, which
                    // use the one captured in the constructor.
                    if (mItemClickListener != null) {
                        mItemClickListener.deleteSon(data.getId());
                    }
                }
            });
            // Same author check as the header, keyed on the reply author's name, and again set
            // both ways for reused holders.
            if (mLoginUserName.equals(data.getReplyUserName())) {
                tv_delete.setVisibility(View.VISIBLE);
            } else {
                tv_delete.setVisibility(View.GONE);
            }
        }

    }

}
