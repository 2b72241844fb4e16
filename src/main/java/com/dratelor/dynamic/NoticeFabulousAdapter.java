/*
 * Feeds a RecyclerView with like notifications, or shows one placeholder row when the list is null
 * or empty. Each row is filled from one likedListBean entry. Binding a row near the end of the
 * list posts a JVNoticeEvent through EventBus, which asks for the next page; that page comes back
 * through add. Paging state is kept in currentPage, isLoading and moreDataToLoad. loadMoreData
 * sets isLoading and moves to the next page, while add clears isLoading and uses the batch size to
 * decide whether another page may exist.
 */
package com.dratelor.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.FabulousListBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.person.view.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 点赞通知列表Adapter
 */

public class NoticeFabulousAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    // 内容和无内容两种类型
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_NO_CONTENT = 1;

    private ArrayList<FabulousListBean.likedListBean> mAnswerList;
    private int currentPage = 1;
    private MyItemClickListener mItemClickListener;
    private boolean isLoading;
    private boolean moreDataToLoad;
    /**
     * Used only by shouldLoadMoreData as a look-ahead distance: a request starts once a bound
     * position comes within this many rows of the list end.
     */
    public final int DEFAULT_PAGE_SIZE = 5;
    private final Object mLock = new Object();
    /**
     * A batch of exactly this many items means more pages may exist. A batch of any other size
     * stops paging.
     */
    private static final int LOAD_ALARM_SIZE = 10;

    public NoticeFabulousAdapter(Context context) {
        mContext = context;
        mAnswerList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_CONTENT:
                view = View.inflate(mContext, R.layout.item_notice_fabulous, null);
                holder = new TitleViewHolder(view, mItemClickListener);
                break;

            case TYPE_NO_CONTENT:
                view = View.inflate(mContext, R.layout.item_no_content, null);
                holder = new ViewHolderWidthFooter(view);
                break;
        }

        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // All positions share one type: the content type when items exist, otherwise the
        // placeholder type, which getItemCount pairs with a count of one.
        return mAnswerList != null && mAnswerList.size() > 0 ? TYPE_CONTENT : TYPE_NO_CONTENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The check runs before the row is filled. isLoading then blocks further requests until
        // add is called.
        if (shouldLoadMoreData(mAnswerList, position)) {
            loadMoreData();
        }

        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_CONTENT:
                doContent(holder, position);
                break;

            case TYPE_NO_CONTENT:
                doFooter(holder, position);
                break;
        }
    }


    public int getPage() {
        return currentPage;
    }


    @Override
    public int getItemCount() {
        // The single row for a null or empty list is the placeholder.
        return mAnswerList == null || mAnswerList.size() == 0 ? 1 : (mAnswerList.size());
    }

    private void loadMoreData() {
        isLoading = true;
        // The page moves forward before the event is posted, so getPage already returns the new
        // page while the event is handled.
        currentPage++;
        JVNoticeEvent event = new JVNoticeEvent(7);
        EventBus.getDefault().post(event);
    }

    private boolean shouldLoadMoreData(ArrayList<FabulousListBean.likedListBean> list, int position) {
        // Example: with 10 items, 10 - 5 = 5, so positions 6 to 9 pass this test.
        boolean position_check = list != null && position > list.size() - DEFAULT_PAGE_SIZE;
        return position_check && !isLoading && moreDataToLoad;
    }


    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void add(ArrayList<FabulousListBean.likedListBean> data) {
        synchronized (mLock) {
            isLoading = false;
            // A null batch, or any size other than 10, ends paging. For example, 10 items keep it
            // on and 7 turn it off.
            moreDataToLoad = data != null && data.size() == LOAD_ALARM_SIZE;
            if (data != null) {
                this.mAnswerList.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    public void setAnswerList(ArrayList<FabulousListBean.likedListBean> answerList) {
        // The given list is stored by reference and later add calls append to it. A null list or a
        // size other than 10 leaves moreDataToLoad as it was.
        this.mAnswerList = answerList;
        if (null != this.mAnswerList && this.mAnswerList.size() == LOAD_ALARM_SIZE) {
            this.moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }


    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 正文来源title的viewholder
     */
    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MyItemClickListener mListener;
        @BindView(R.id.details_userName_photo)
        CircleImageView circleImageView;


        @BindView(R.id.details_userName)
        TextView tv_likeUserName;

        @BindView(R.id.details_time)
        TextView tv_createTime;
        @BindView(R.id.details_comment_content)
        TextView tv_content;
        @BindView(R.id.title)
        TextView tv_title;
        @BindView(R.id.iv_new)
        ImageView iv_new;

        public TitleViewHolder(View view, MyItemClickListener myItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = myItemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's position at click time, not the position it was bound with.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    class ViewHolderWidthFooter extends RecyclerView.ViewHolder {


        public ViewHolderWidthFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 正文
     */
    private void doContent(RecyclerView.ViewHolder holder, int position) {
        // Indexes mAnswerList directly. This path runs only when the list is non-empty.
        FabulousListBean.likedListBean answerListBean = mAnswerList.get(position);
        TitleViewHolder viewHolder = (TitleViewHolder) holder;
        viewHolder.tv_likeUserName.setText(answerListBean.getLikeUserNickName());
        viewHolder.tv_createTime.setText(DateTimeUtil.computePastTime(answerListBean.getCreateTime()));
        viewHolder.tv_content.setText(answerListBean.getContent());
        viewHolder.tv_title.setText(answerListBean.getTitle());
        Glide.with(mContext).load(answerListBean.getLikeUserHeadPortrait()).dontAnimate()
                .placeholder(R.drawable.user_ame_photo)
                .into(viewHolder.circleImageView);
        // Only an isRead value of 1 hides the new marker. Both branches set visibility because a
        // recycled holder keeps the previous row's state.
        if (answerListBean.getIsRead() == 1) {
            viewHolder.iv_new.setVisibility(View.GONE);
        } else {
            viewHolder.iv_new.setVisibility(View.VISIBLE);
        }

    }


    private void doFooter(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row shows its inflated layout and needs no data.
        ViewHolderWidthFooter viewHolderWidthFooter = (ViewHolderWidthFooter) holder;
    }

}
