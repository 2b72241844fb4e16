/*
 * Backs a RecyclerView list of question entries that pages in more rows as binding nears the end.
 * Rows are bound from mAnswerList through TitleViewHolder. When a bound position falls within the
 * last five rows and the previous batch was full, loadMoreData raises currentPage and posts an
 * EventBus notice. isLoading then blocks further requests until add appends the next batch and
 * recomputes whether more may follow. setAnswerList replaces the whole list to start over.
 */
package com.dratelor.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.WaitAnswerBean;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.person.view.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MeReplyActivityAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private MyItemClickListener mItemClickListener;
    /**
     * Prefetch distance: binding must come within this many rows of the end before another page is
     * requested.
     */
    public final int DEFAULT_PAGE_SIZE = 5;
    /**
     * A batch of exactly this many rows counts as a full page, meaning more may exist; any other
     * size ends paging.
     */
    private static final int LOAD_ALARM_SIZE = 10;
    private int currentPage = 1;
    private ArrayList<WaitAnswerBean.QuestionListBean> mAnswerList;
    private boolean isLoading;
    private boolean moreDataToLoad;
    private final Object mLock = new Object();

    public MeReplyActivityAdapter(Context context) {
        mContext = context;
        mAnswerList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(mContext, R.layout.recyclerview_answer, null);
        // The click listener is captured when each holder is created, so setItemClickListener must
        // run before rows are first created for clicks to reach it.
        RecyclerView.ViewHolder viewHolder = new TitleViewHolder(itemView, mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The check runs before binding so the request goes out while the user still has rows left
        // to scroll.
        if (shouldLoadMoreData(mAnswerList, position)) {
            loadMoreData();
        }

        TitleViewHolder divisionHolder = (TitleViewHolder) holder;
        divisionHolder.setData(mAnswerList.get(position));
    }

    public int getPage() {
        return currentPage;
    }


    @Override
    public int getItemCount() {
        // A null list and an empty list both report 0 rows, so onBindViewHolder is never reached
        // for them.
        return mAnswerList == null || mAnswerList.size() == 0 ? 0 : mAnswerList.size();
    }


    private void loadMoreData() {
        isLoading = true;
        // currentPage is raised before the event is posted, so getPage already returns the page to
        // fetch by the time the event is handled.
        currentPage += 1;
        JVNoticeEvent event = new JVNoticeEvent(24);
        EventBus.getDefault().post(event);
    }


    private boolean shouldLoadMoreData(ArrayList<WaitAnswerBean.QuestionListBean> data, int position) {
        // Example: with 10 rows, position > 10 - 5 holds for positions 6 to 9, so the first of
        // them bound while idle triggers one request, and isLoading suppresses the rest.
        boolean scrollRangeReached = position > data.size() - DEFAULT_PAGE_SIZE;
        return scrollRangeReached && !isLoading && moreDataToLoad;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.recycler_answer_number)
        TextView recycler_answer_number;
        @BindView(R.id.recycler_answer_title)
        TextView recycler_answer_title;

        @BindView(R.id.tv_user_name_)
        TextView tv_user;


        @BindView(R.id.tv_data_time)
        TextView tv_dateTime;

        @BindView(R.id.ci_user_photo_)
        CircleImageView circleImageView;
        MyItemClickListener mListener;
        View itemView;

        public TitleViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            mListener = myItemClickListener;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void setData(WaitAnswerBean.QuestionListBean bean) {
            if (bean != null) {
                recycler_answer_title.setText(bean.getTitle() + "");
                recycler_answer_number.setText(bean.getAnswerAmt() + " 回答");
                tv_dateTime.setText(DateTimeUtil.computePastTime(bean.getCreateTime()));

                if (!TextUtils.isEmpty(bean.getUserNickName())) {
                    tv_user.setText(bean.getUserNickName());
                }

                // Glide shows the placeholder drawable until the portrait arrives, and dontAnimate
                // drops the transition into circleImageView.
                Glide.with(mContext).load(bean.getUserHeadPortrait()).dontAnimate().placeholder(R.drawable.user_ame_photo).into(circleImageView);
            }

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void add(ArrayList<WaitAnswerBean.QuestionListBean> newData) {
        synchronized (mLock) {
            isLoading = false;
            // A null batch or one shorter than a full page sets this false, which stops
            // shouldLoadMoreData from requesting again.
            moreDataToLoad = newData != null && newData.size() == LOAD_ALARM_SIZE;
            if (newData != null) {
                mAnswerList.addAll(newData);
            }
            notifyDataSetChanged();
        }
    }

    public void setAnswerList(ArrayList<WaitAnswerBean.QuestionListBean> list) {
        // The given list itself becomes the backing list, so later add calls append into the
        // caller's list.
        mAnswerList = list;
        // This only ever sets moreDataToLoad to true; a list of any other size leaves the previous
        // value in place.
        if (mAnswerList != null && mAnswerList.size() == LOAD_ALARM_SIZE) {
            moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }

}
