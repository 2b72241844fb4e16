package com.dratelor.dynamic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.QuestionFollowBean;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.person.view.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FollowFragmentAdapter extends RecyclerView.Adapter {

    /**
     * A page of exactly this many items is taken to mean more pages may exist.
     */
    private static final int LOAD_ALARM_SIZE = 10; //一页加载的条数
    private Context mContext;
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_NO_CONTENT = 1;
    private int currentPage = 1;
    /**
     * Lead distance for paging: a load starts once the bound position is more than size minus 5,
     * so with 10 items binding positions 6 to 9 qualifies.
     */
    public final int DEFAULT_PAGE_SIZE = 5;
    private final Object mLock = new Object();
    private MyItemClickListener mItemClickListener;
    private boolean isLoading;
    /**
     * Only true after a page that held exactly LOAD_ALARM_SIZE items; it gates every further load.
     */
    private boolean moreDataToLoad;

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the single no-content row is still drawn.
        return (mAnswerList != null && mAnswerList.size() > 0) ? mAnswerList.size() : 1;
    }

    /**
     * isLoading is set before posting so later binds do not post again until add resets it; the
     * page is raised first so getPage already returns the page being requested.
     */
    private void loadMoreData() {
        isLoading = true;
        ++currentPage;
        // 通知加载下一页
        JVNoticeEvent jvNoticeEvent = new JVNoticeEvent(23);
        EventBus.getDefault().post(jvNoticeEvent);
    }


    private ArrayList<QuestionFollowBean.QuestionListBean> mAnswerList;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Keeps the caller's list itself rather than a copy; it only ever sets moreDataToLoad, so a
     * list shorter than 10 leaves the flag as it was.
     */
    public void setAnswerList(ArrayList<QuestionFollowBean.QuestionListBean> answerList) {
        mAnswerList = answerList;
        if (mAnswerList != null && mAnswerList.size() == LOAD_ALARM_SIZE) {
            moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }

    public void add(ArrayList<QuestionFollowBean.QuestionListBean> answerList) {
        // Loading flag, more-data flag and list contents change together under mLock.
        synchronized (mLock) {
            isLoading = false;
            // Decided from this page alone: a page of 7 items stops paging, a page of 10 allows
            // the next load.
            moreDataToLoad = answerList != null && answerList.size() == LOAD_ALARM_SIZE;
            mAnswerList.addAll(answerList);
            notifyDataSetChanged();
        }
    }

    private boolean shouldLoadMoreData(ArrayList<QuestionFollowBean.QuestionListBean> arrayList, int position) {
        // With an empty list the bound is 0 - 5 = -5, so binding the no-content row at position 0
        // passes this test and loads only if moreDataToLoad is set.
        boolean isOverOneScreen = position > arrayList.size() - DEFAULT_PAGE_SIZE;
        return isOverOneScreen && !isLoading && moreDataToLoad;
    }

    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    public FollowFragmentAdapter(Context context) {
        this.mContext = context;
        mAnswerList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CONTENT:
                // Inflated with a null parent, so the root's layout params from the XML are not
                // applied.
                view = View.inflate(mContext, R.layout.item_question_follow, null);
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
        return (mAnswerList != null && mAnswerList.size() > 0) ? TYPE_CONTENT : TYPE_NO_CONTENT;
    }

    public int getPage() {
        return currentPage;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The paging check runs before binding and for both view types, including the no-content
        // row.
        if (shouldLoadMoreData(mAnswerList, position)) {
            loadMoreData();
        }
        // The view type depends only on whether the list is empty, so every row shares it.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_CONTENT:
                TitleViewHolder headHolder = (TitleViewHolder) holder;
                headHolder.setData(mAnswerList.get(position));
                break;
            case TYPE_NO_CONTENT:
                doFooter(holder, position);
                break;
            default:
                break;
        }
    }

    public static int getCount(String str1, String str2) {
        int counter = 0;
        int index = str1.indexOf(str2);
        int strlen = str2.length();
        while (index != -1) {
            counter++;
            str1 = str1.substring(index + strlen);
            index = str1.indexOf(str2);
        }
        return counter;
    }


    /**
     * Only casts the holder; the no-content row is shown as inflated, with nothing bound.
     */
    private void doFooter(RecyclerView.ViewHolder holder, int position) {
        ViewHolderWidthFooter viewHolderWidthFooter = (ViewHolderWidthFooter) holder;


    }

    // 列表中无内容
    class ViewHolderWidthFooter extends RecyclerView.ViewHolder {


        /**
         * Binds ButterKnife although this holder declares no annotated fields.
         */
        public ViewHolderWidthFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the listener it was built with, so a listener set after rows are created does not
     * reach them.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        MyItemClickListener mListener;
        private TextView problem_entry_title;
        private TextView problem_entry_See;
        private TextView problem_entry_time;
        private CircleImageView circleImageView;
        private TextView tv_userName;
        FrameLayout frame_entry;
        ImageView imageView;//只有一张图片时显示
        ImageView imageView_1;
        ImageView imageView_2;//第二张图
        ImageView imageView_3;//第三张图
        LinearLayout LL_imageViews;//有三张图片时显示的布局

        public TitleViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            this.mListener = listener;
            itemView.setOnClickListener(this);
            problem_entry_title = (TextView) itemView.findViewById(R.id.problem_entry_title);
            problem_entry_See = (TextView) itemView.findViewById(R.id.problem_entry_See);
            problem_entry_time = (TextView) itemView.findViewById(R.id.problem_entry_time);
            tv_userName = (TextView) itemView.findViewById(R.id.tv_user_name_follow);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.details_userName_photo_follow);
            LL_imageViews=(LinearLayout)itemView.findViewById(R.id.LL_imageViews);
            frame_entry = (FrameLayout) itemView.findViewById(R.id.frame_entry);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageView_1 = (ImageView) itemView.findViewById(R.id.imageView_1);
            imageView_2 = (ImageView) itemView.findViewById(R.id.imageView_2);
            imageView_3 = (ImageView) itemView.findViewById(R.id.imageView_3);
        }

        /**
         * Fills every view on each bind, so recycled rows keep no state from an earlier item.
         */
        void setData(QuestionFollowBean.QuestionListBean questionListBean) {
            problem_entry_title.setText(questionListBean.getTitle());
            problem_entry_See.setText(questionListBean.getAnswerAmt() + "回答");
            problem_entry_time.setText(DateTimeUtil.computePastTime(questionListBean.getCreateTime()));
            // String concatenation turns a null nickname into the text "null".
            tv_userName.setText(questionListBean.getUserNickName() + "");
            Glide.with(mContext).load(questionListBean.getUserHeadPortrait()).into(circleImageView);
            String tempString=questionListBean.getImgUrl();
            if (TextUtils.isEmpty(questionListBean.getImgUrl())) {
                //不加载图
                frame_entry.setVisibility(View.GONE);
            } else if (getCount(tempString,"http://")<3) {
                //加载一张图
                frame_entry.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(questionListBean.getImgUrl()).into(imageView);
                LL_imageViews.setVisibility(View.GONE);
            } else {
                //加载三张图
                String [] strs=tempString.split(",");
                imageView.setVisibility(View.GONE);
                LL_imageViews.setVisibility(View.VISIBLE);
                frame_entry.setVisibility(View.VISIBLE);

                Glide.with(mContext).load(strs[0]).into(imageView_1);
                Glide.with(mContext).load(strs[1]).into(imageView_2);
                Glide.with(mContext).load(strs[2]).into(imageView_3);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's position at click time, not the position it was bound at.
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * Implemented by the screen that owns the list to receive row clicks with their position.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
