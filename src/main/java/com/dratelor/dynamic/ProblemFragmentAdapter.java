/*
 * Backs a RecyclerView list of answers with paging. setAnswerList supplies the first page and add
 * appends each later page. While rows near the end are bound, onBindViewHolder may call
 * loadMoreData, which increments currentPage, sets isLoading and posts a JVNoticeEvent with code
 * 22 on the default EventBus. After that, getPage reports the page to fetch, and add clears
 * isLoading. A page of exactly LOAD_ALARM_SIZE items marks that more may exist, and an empty list
 * shows a single placeholder row instead of answers.
 */
package com.dratelor.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.UserAnswerBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProblemFragmentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<UserAnswerBean.AnswerListBean> mAnswerList;
    private MyItemClickListener mItemClickListener;
    /**
     * Content rows are used whenever the list has items; the no-content type is used only for the
     * single placeholder row.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_NO_CONTENT = 1;
    /**
     * Set by loadMoreData and cleared only by add, so no further load is triggered until the next
     * page arrives through add.
     */
    private boolean isLoading;
    private boolean moreDataToLoad;
    /**
     * A page holding exactly this many items is taken as full, meaning another page may follow.
     */
    private static final int LOAD_ALARM_SIZE = 10;
    private int currentPage = 1;
    /**
     * Sets how close to the end a bound row must be to trigger loading; see shouldLoadMoreData.
     */
    public final int DEFAULT_PAGE_SIZE = 5;

    public ProblemFragmentAdapter(Context context) {
        this.mContext = context;
        this.mAnswerList = new ArrayList<UserAnswerBean.AnswerListBean>();
    }

    /**
     * With no answers it reports one row, the placeholder, so the list is never blank.
     */
    public int getItemCount() {
        if (mAnswerList != null && mAnswerList.size() > 0) {
            return mAnswerList.size();
        }
        return 1;
    }

    private void loadMoreData() {
        isLoading = true;
        // Incremented before posting, so getPage returns the next page number from here on.
        currentPage = currentPage + 1;
        // notify listeners that the next page of answers is needed
        JVNoticeEvent mJVNoticeEvent = new JVNoticeEvent(22);
        EventBus.getDefault().post(mJVNoticeEvent);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setAnswerList(ArrayList<UserAnswerBean.AnswerListBean> mAnswerList) {
        this.mAnswerList = mAnswerList;
        // Only sets the flag; a list of any other size leaves moreDataToLoad as it was.
        if (mAnswerList != null && mAnswerList.size() == LOAD_ALARM_SIZE) {
            moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }

    private final Object mLock = new Object();

    public void add(ArrayList<UserAnswerBean.AnswerListBean> datas) {
        synchronized (mLock) {
            // Clearing the loading flag lets the next trigger near the end fire again;
            // moreDataToLoad is recomputed from this page alone, so 10 items gives true and 7
            // gives false.
            isLoading = false;
            moreDataToLoad = (datas != null && datas.size() == LOAD_ALARM_SIZE) ? true : false;
            mAnswerList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    private boolean shouldLoadMoreData(ArrayList<UserAnswerBean.AnswerListBean> datas,
                                       int position) {
        // Triggers on the last DEFAULT_PAGE_SIZE rows: with 10 items, positions 6 to 9 pass, since
        // 6 > 10 - 5.
        boolean loadMoreData = position > datas.size() - DEFAULT_PAGE_SIZE;
        return loadMoreData && !isLoading && moreDataToLoad;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TYPE_CONTENT:
                view = View.inflate(mContext, R.layout.recyclerview_problem, null);
                holder = new TitleViewHolder(view, mItemClickListener);
                break;
            case TYPE_NO_CONTENT:
                view = View.inflate(mContext, R.layout.item_no_content, null);
                holder = new ViewHolderWidthFooter(view);
                break;
        }
        return holder;
    }

    public int getItemViewType(int position) {
        int itemType = TYPE_NO_CONTENT;
        if (mAnswerList != null && mAnswerList.size() > 0) {
            itemType = TYPE_CONTENT;
        }
        return itemType;
    }

    public int getPage() {
        return this.currentPage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checked on every bind, before the row is filled, including for the placeholder row.
        if (shouldLoadMoreData(mAnswerList, position)) {
            loadMoreData();
        }
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_CONTENT:
                TitleViewHolder division = (TitleViewHolder) holder;
                division.setData(mAnswerList.get(position));
                break;
            case TYPE_NO_CONTENT:
                doFooter(holder, position);
                break;
        }
    }

    private void doFooter(RecyclerView.ViewHolder holder, int position) {
        // The placeholder needs no data; the cast only asserts the holder type.
        ViewHolderWidthFooter viewHolder = (ViewHolderWidthFooter) holder;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView problem_entry_title;
        private TextView problem_describe;
        private TextView problem_entry_See;
        private TextView problem_entry_time;
        MyItemClickListener mListener;
        View itemView;

        public TitleViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        void setData(UserAnswerBean.AnswerListBean answerListBean) {
            // Views are looked up on each bind rather than cached in the constructor.
            problem_entry_title = ((TextView) itemView.findViewById(R.id.problem_entry_title));
            problem_describe = ((TextView) itemView.findViewById(R.id.problem_describe));
            problem_entry_See = ((TextView) itemView.findViewById(R.id.problem_entry_See));
            problem_entry_time = ((TextView) itemView.findViewById(R.id.problem_entry_time));

            problem_entry_title.setText(answerListBean.getQuestionTitle());
            problem_describe.setText(answerListBean.getAnswerDesc());
            // Shows the page-view count followed by a fixed suffix.
            problem_entry_See.setText(answerListBean.getAnswerPageviews() + "查看");
            problem_entry_time.setText(answerListBean.getAnswerCreateTime());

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
            ButterKnife.bind(ViewHolderWidthFooter.this, itemView);
        }


    }

}
