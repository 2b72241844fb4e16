/*
 * Shows a list of answered notice items in a RecyclerView, or a single no-content row when the
 * list is null or empty. setAnswerList installs the first batch. When a row near the end is bound,
 * the adapter increments its page counter and posts a JVNoticeEvent on the default EventBus. add
 * appends the next batch under a lock and clears the loading flag so paging can trigger again. Row
 * clicks go to an optional MyItemClickListener.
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
import com.dratelor.bean.NoticeQAListBean;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.person.view.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NoticeQAAdapter extends RecyclerView.Adapter{

    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_NO_CONTENT = 1;

    /**
     * A batch of exactly this many items means another page may exist; a shorter batch ends
     * paging.
     */
    private static final int LOAD_ALARM_SIZE = 10;
    /**
     * Set when a next-page event is posted and cleared by add, so only one request is outstanding
     * at a time.
     */
    private boolean isLoading;
    /**
     * Starts false, so paging cannot trigger until a full batch has arrived through setAnswerList
     * or add.
     */
    private boolean moreDataToLoad;

    private ArrayList<NoticeQAListBean.AnsweredListBean> mAnswerList;
    private  MyItemClickListener mItemClickListener;
    /**
     * How close to the end of the list binding must get before the next page is requested.
     */
    public final int DEFAULT_PAGE_SIZE = 5;
    /**
     * Starts at 1 and grows by one for each load request; setCurrentPage overrides it and getPage
     * reads it.
     */
    private int currentPage = 1;
    private final Context mContext;
    /**
     * Held only inside add, around the flag updates and the append.
     */
    private final Object mLock = new Object();
    public NoticeQAAdapter(Context context){
        mContext = context;
        mAnswerList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        switch (viewType){
            case TYPE_CONTENT:
                itemView = View.inflate(mContext, R.layout.item_notice_qa, null);
                viewHolder = new TitleViewHolder(itemView,mItemClickListener);
                break;
            case TYPE_NO_CONTENT:
                itemView = View.inflate(mContext, R.layout.item_no_content, null);
                viewHolder = new ViewHolderWidthFooter(itemView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Checked before the row is filled, so the request goes out while the last rows are still
        // scrolling into view.
        if (shouldLoadMoreData(mAnswerList, position)) {
            loadMoreData();
        }
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_CONTENT:
                TitleViewHolder divisionHolder = (TitleViewHolder) holder;
                divisionHolder.setData(mAnswerList.get(position));
                break;
            case TYPE_NO_CONTENT:
                doFooter(holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position){
        // Every position gets the same type: content while the list has items, otherwise the
        // no-content type, which matches the single row counted by getItemCount.
        return (mAnswerList != null && mAnswerList.size() > 0) ? TYPE_CONTENT : TYPE_NO_CONTENT;
    }


    public int getPage(){
        return currentPage;
    }

    @Override
    public int getItemCount() {
        return (mAnswerList != null && mAnswerList.size() > 0) ? mAnswerList.size() : 1;
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // The flag is set before posting, so further binds near the end do not post again until
        // add clears it.
        isLoading = true;
        currentPage++;
        //发送EventBus事件，通知加载下一页数据
        JVNoticeEvent mEvent = new JVNoticeEvent(9);
        EventBus.getDefault().post(mEvent);
    }
    /**
     * 记录是否需要加载更多数据
     *
     * @param data
     * @param position
     * @return
     */
    private boolean shouldLoadMoreData(ArrayList<NoticeQAListBean.AnsweredListBean> data, int position) {
        // With 10 items and DEFAULT_PAGE_SIZE 5, positions 6 to 9 pass (position > 5). With an
        // empty list any position ≥ 0 passes, but moreDataToLoad still has to be true.
        boolean scrollRangeReached = data != null && position > data.size() - DEFAULT_PAGE_SIZE;
        return scrollRangeReached && !isLoading && moreDataToLoad;
    }


    /**
     * 点击事件监听
     *
     * @param myItemClickListener
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 无内容时显示的ViewHolder
     */
    class ViewHolderWidthFooter extends RecyclerView.ViewHolder{

        public ViewHolderWidthFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView circleImageView;
        TextView tv_likeUserName;
        TextView tv_createTime;
        TextView tv_content;
        TextView tv_likeUserNickName;
        TextView tv_likeUserHeadPortrait;
        TextView tv_title;
        ImageView iv_new;

        View itemView;
        MyItemClickListener mListener;

        public TitleViewHolder(View itemView,MyItemClickListener myItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            mListener = myItemClickListener;
            itemView.setOnClickListener(this);

            tv_likeUserName = itemView.findViewById(R.id.details_userName);
            tv_createTime = itemView.findViewById(R.id.details_time);
            tv_content = itemView.findViewById(R.id.details_comment_content);
            tv_title = itemView.findViewById(R.id.title);
            iv_new = itemView.findViewById(R.id.iv_new);
            circleImageView = itemView.findViewById(R.id.details_userName_photo);
        }

        void setData(NoticeQAListBean.AnsweredListBean bean) {
            tv_likeUserName.setText(bean.getAnswerUserNickName());
            tv_createTime.setText(DateTimeUtil.computePastTime(bean.getCreateTime()));
            tv_content.setText(bean.getContent());
            tv_title.setText(bean.getTitle());
            // Glide shows the placeholder drawable until the head portrait has loaded.
            Glide.with(mContext)
                    .load(bean.getAnswerUserHeadPortrait())
                    .dontAnimate()
                    .placeholder(R.drawable.user_ame_photo)
                    .into(circleImageView);

            // Only isRead == 1 hides the new badge; any other value shows it.
            if (bean.getIsRead() == 1) {
                iv_new.setVisibility(View.GONE);
            } else {
                iv_new.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's current position, so it still matches the row after the
                // list has grown.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public void add(ArrayList<NoticeQAListBean.AnsweredListBean> newData){
        synchronized (mLock) {
            isLoading = false;
            // A batch of 10 keeps paging on. A batch of 7, or null, turns it off, which stops
            // shouldLoadMoreData from firing again.
            moreDataToLoad = (newData != null && newData.size() == LOAD_ALARM_SIZE) ? true : false;
            if (newData != null) {
                // setAnswerList(null) after an empty refresh leaves no list to append to
                if (mAnswerList == null) {
                    mAnswerList = new ArrayList<>();
                }
                // New items go after the existing ones, so the rows already on screen keep their
                // positions.
                mAnswerList.addAll(newData);
            }
            notifyDataSetChanged();
        }
    }

    public void setAnswerList(ArrayList<NoticeQAListBean.AnsweredListBean> list){
        // Stores the caller's list itself, so later add calls append into that same list object.
        this.mAnswerList = list;
        // A full first page of 10 items turns paging on.
        if(mAnswerList != null && mAnswerList.size() == LOAD_ALARM_SIZE){
            moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the counter that loadMoreData increments.
     */
    public void setCurrentPage(int page){
        currentPage = page;
    }

    private void doFooter(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolderWidthFooter footer = (ViewHolderWidthFooter)holder;
    }

}
