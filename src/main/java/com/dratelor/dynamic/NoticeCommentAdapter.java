/*
 * Lists comment notices in a RecyclerView and shows one placeholder row when the list is empty or
 * null. It pages lazily: binding a row within five of the end posts a load request event, unless
 * one is already pending or the last batch signalled no more data. The new batch then comes in
 * through add, which clears the pending flag and decides whether more pages may follow.
 * setAnswerList replaces the list outright, and row clicks go to an optional MyItemClickListener.
 */
package com.dratelor.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.NoticeCommentListBean;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.person.view.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NoticeCommentAdapter extends RecyclerView.Adapter {

    /**
     * Every row has the same type: content rows when the list has items, otherwise the single
     * placeholder row.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_NO_CONTENT = 1;

    private final Context mContext;
    private ArrayList<NoticeCommentListBean.CommentedListBean> mAnswerList;
    /**
     * How close to the end of the list, in rows, a bind must be to start loading the next page.
     */
    public final int DEFAULT_PAGE_SIZE = 5;
    private boolean isLoading;
    /**
     * Size of a full batch. A batch of exactly this size means another page may exist.
     */
    private static final int LOAD_ALARM_SIZE = 10;
    /**
     * Starts false, so no load is requested until a list of exactly LOAD_ALARM_SIZE items has
     * arrived.
     */
    private boolean moreDataToLoad;
    /**
     * Starts at 1 and goes up by one before each load request; getPage exposes it and
     * setCurrentPage can reset it.
     */
    private int currentPage = 1;
    /**
     * Only add synchronizes on this lock; the other methods change the fields without it.
     */
    private final Object mLock = new Object();
    private MyItemClickListener mItemClickListener;

    public NoticeCommentAdapter(Context context) {
        mContext = context;
        mAnswerList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        View itemView;
        switch (viewType) {
            case TYPE_CONTENT:
                // Inflated with no parent, so layout params from the item XML root are not applied
                // here.
                itemView = View.inflate(mContext, R.layout.item_notice_comment, null);
                viewHolder = new TitleViewHolder(itemView, mItemClickListener);
                break;
            case TYPE_NO_CONTENT:
                itemView = View.inflate(mContext, R.layout.item_no_content, null);
                viewHolder = new ViewHolderWidthFooter(itemView);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Checked on every bind. Example: with 10 items, binding position 6 passes 6 > 10 − 5, and
        // it triggers a load only if none is pending and more data is expected.
        if (mAnswerList != null && shouldLoadMoreData(mAnswerList, position)) {
            loadMoreData();
        }
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_CONTENT:
                TitleViewHolder divisionHolder = (TitleViewHolder) holder;
                // Safe to index by position because content type is used only when the list is
                // non-empty, and then the item count equals the list size.
                divisionHolder.setData(mAnswerList.get(position));
                break;
            case TYPE_NO_CONTENT:
                doFooter(holder, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        return mAnswerList != null && mAnswerList.size() > 0 ? TYPE_CONTENT : TYPE_NO_CONTENT;
    }

    public int getPage() {
        return currentPage;
    }


    @Override
    public int getItemCount() {
        // Reports one row for an empty or null list so the placeholder is shown.
        return mAnswerList == null || mAnswerList.size() == 0 ? 1 : mAnswerList.size();
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Set before posting, so binds that follow cannot request a second page until add clears
        // it.
        isLoading = true;
        currentPage = currentPage + 1;
        JVNoticeEvent event = new JVNoticeEvent(8);
        EventBus.getDefault().post(event);

    }

    /**
     * 判断是否需要加载更多数据
     */
    private boolean shouldLoadMoreData(ArrayList<NoticeCommentListBean.CommentedListBean> mAnswerList, int position) {

        // True once position passes size minus 5. Example: with 20 items, positions 16 to 19
        // qualify.
        boolean isScrollRangeReached = (position > (mAnswerList.size() - DEFAULT_PAGE_SIZE));
        boolean shouldLoadMore = isScrollRangeReached && !isLoading && moreDataToLoad;
        return shouldLoadMore;
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {

        mItemClickListener = myItemClickListener;
    }

    /**
     * item点击的接口
     */
    public interface MyItemClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * 创建ViewHolder
     */
    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyItemClickListener mListener;
        View itemView;
        TextView tv_title, tv_content, tv_likeUserName, tv_createTime, tv_likeUserHeadPortrait, tv_likeUserNickName;
        ImageView iv_new;
        CircleImageView circleImageView;

        public TitleViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            mListener = myItemClickListener;
            itemView.setOnClickListener(this);
            tv_likeUserName = (TextView) itemView.findViewById(R.id.details_userName);
            tv_createTime = (TextView) itemView.findViewById(R.id.details_time);
            tv_content = (TextView) itemView.findViewById(R.id.details_comment_content);
            tv_title = (TextView) itemView.findViewById(R.id.title);
            iv_new = (ImageView) itemView.findViewById(R.id.iv_new);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.details_userName_photo);

        }

        void setData(NoticeCommentListBean.CommentedListBean bean) {
            tv_likeUserName.setText(bean.getCommentUserNickName());
            tv_createTime.setText(DateTimeUtil.computePastTime(bean.getCreateTime()));
            tv_content.setText(bean.getContent());
            tv_title.setText(bean.getTitle());
            // Glide shows the placeholder drawable until the commenter's photo loads, with no fade
            // animation.
            Glide.with(mContext).load(bean.getCommentUserHeadPortrait()).dontAnimate().placeholder(R.drawable.user_ame_photo)
                    .into(circleImageView);
            // Only an isRead value of 1 hides the "new" marker; any other value shows it.
            if (bean.getIsRead() == 1) {
                iv_new.setVisibility(View.GONE);
            } else {
                iv_new.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's current position in the list, not the position it was first
                // bound at.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * 添加更多数据
     */
    public void add(ArrayList<NoticeCommentListBean.CommentedListBean> data) {
        synchronized (mLock) {
            isLoading = false;
            // A null batch or one with fewer than 10 items ends paging. Example: a batch of 7 sets
            // this to false, and no further load is requested.
            moreDataToLoad = (data != null && data.size() == LOAD_ALARM_SIZE);
            // A null data value adds nothing, and a null list is replaced before adding.
            if (data != null) {
                if (mAnswerList == null) {
                    mAnswerList = new ArrayList<>();
                }
                mAnswerList.addAll(data);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * 设置数据
     */
    public void setAnswerList(ArrayList<NoticeCommentListBean.CommentedListBean> data) {
        // Keeps the caller's list object itself. A list of exactly 10 items enables paging, and
        // any other size leaves moreDataToLoad as it was.
        mAnswerList = data;
        if (mAnswerList != null && mAnswerList.size() == LOAD_ALARM_SIZE) {
            moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }

    class ViewHolderWidthFooter extends RecyclerView.ViewHolder {

        public ViewHolderWidthFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    private void doFooter(RecyclerView.ViewHolder holder, int position) {
        ViewHolderWidthFooter footer = (ViewHolderWidthFooter) holder;
    }
}
