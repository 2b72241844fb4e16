/*
 * Backs a RecyclerView of the user's saved items, mixing two row layouts and an empty-state row,
 * and pages in more items as binding nears the end. getItemViewType picks a type for each
 * FavListBean: type 1 gives ORDINARY, anything else HOTSPOT, and a null or empty list gives
 * FOOTER. onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the bean to
 * that holder's setData. Binding near the end posts a load event through loadMoreData, and add
 * appends the next batch and clears isLoading. getCount decides whether an image field holds one
 * URL or several.
 */
package com.dratelor.dynamic;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.MyCollectionBean;
import com.dratelor.commons.DateTimeUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCollectionAdapter extends RecyclerView.Adapter {
    private final BaseActivity mContext;
    private MyItemClickListener mItemClickListener;

    /**
     * A batch of exactly ten items counts as a full page, so another page may follow.
     */
    public final int LOAD_ALARM_SIZE = 10;
    /**
     * Prefetch distance, in rows from the end of the list, at which the next page is requested.
     */
    public final int DEFAULT_PAGE_SIZE = 5;

    /**
     * Starts at 1 and is raised by loadMoreData before each request; setCurrentPage resets it.
     */
    private int currentPage = 1;
    private ArrayList<MyCollectionBean.FavListBean> mSecurityList;
    private boolean isLoading;
    private boolean moreDataToLoad;
    /**
     * Serialises calls to add.
     */
    private final Object mLock = new Object();


    /**
     * These are the only values getItemViewType returns. onCreateViewHolder and onBindViewHolder
     * switch on the same constants, so a new type needs a case in all three places.
     */
    public static final int ORDINARY_TYPE = 0;
    public static final int HOTSPOT_TYPE = 1;
    public static final int FOOTER_TYPE = 2;

    public MyCollectionAdapter(BaseActivity context) {
        mSecurityList = new ArrayList<>();
        mContext = context;
    }

    public void setData(ArrayList<MyCollectionBean.FavListBean> list) {
        mSecurityList = list;
        // Only ever sets moreDataToLoad to true; a list of any other size leaves the previous
        // value as it was.
        if (mSecurityList != null && mSecurityList.size() == LOAD_ALARM_SIZE) {
            moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }

    public int getPage() {
        return currentPage;
    }

    private void loadMoreData() {
        isLoading = true;
        // Raised before posting, so getPage already returns the page to fetch when the event is
        // handled.
        currentPage += 1;
        JVNoticeEvent event = new JVNoticeEvent(10);
        EventBus.getDefault().post(event);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        mItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View v, int position);
    }

    public void add(ArrayList<MyCollectionBean.FavListBean> newData) {
        synchronized (mLock) {
            isLoading = false;
            // A null batch or one short of ten ends paging until setData restarts it.
            moreDataToLoad = newData != null && newData.size() == LOAD_ALARM_SIZE;
            // The list is recreated here so appending still works after setData was given null.
            if (mSecurityList == null) {
                mSecurityList = new ArrayList<>();
            }
            if (newData != null) {
                mSecurityList.addAll(newData);
            }
            notifyDataSetChanged();
        }
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    private boolean shouldLoadMoreData(List<MyCollectionBean.FavListBean> data, int position) {
        // A null list never starts a load.
        if (data == null) {
            return false;
        }
        // Example: with 10 items, positions 6 to 9 satisfy position > 5, and the first of them
        // bound while idle starts one load.
        boolean scrollRangeReached = position > data.size() - DEFAULT_PAGE_SIZE;
        return scrollRangeReached && !isLoading && moreDataToLoad;
    }

    @Override
    public int getItemViewType(int position) {
        int title_other = HOTSPOT_TYPE;
        // A null or empty list yields a single footer row at position 0, which matches the count
        // of 1 from getItemCount.
        if (mSecurityList != null && mSecurityList.size() != 0) {
            MyCollectionBean.FavListBean infoListBean = mSecurityList.get(position);
            int type = infoListBean.getType();
            if (type == 1) {
                title_other = ORDINARY_TYPE;
            }
        } else {
            title_other = FOOTER_TYPE;
        }
        return title_other;
    }


    @Override
    public int getItemCount() {
        // At least one row is always reported, so the empty-state layout can show when nothing is
        // saved.
        return mSecurityList != null && mSecurityList.size() != 0 ? mSecurityList.size() : 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;


        switch (viewType) {
            case ORDINARY_TYPE:
                itemView = View.inflate(mContext, R.layout.recyclerview_other, null);
                viewHolder = new OrdinaryViewHolder(itemView, mItemClickListener);
                break;

            case HOTSPOT_TYPE:
                itemView = View.inflate(mContext, R.layout.item_collection_answer, null);
                viewHolder = new AnswerViewHolder(itemView, mItemClickListener);

                break;
            case FOOTER_TYPE:
                itemView = View.inflate(mContext, R.layout.item_no_content, null);
                viewHolder = new ViewHolderWidthFooter(itemView);
                break;
            // getItemViewType yields only the three constants, so this branch shows a toast and
            // returns null only for a type value from outside this adapter.
            default:
                Toast.makeText(mContext, "竟然还有第3种holder", Toast.LENGTH_SHORT).show();
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (shouldLoadMoreData(mSecurityList, position)) {
            loadMoreData();
        }

        // The type is recomputed from the data rather than read from the holder, so it must agree
        // with the type used when the holder was created.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ORDINARY_TYPE:
                OrdinaryViewHolder ordinaryHolder = (OrdinaryViewHolder) holder;
                ordinaryHolder.setData(mSecurityList.get(position));
                break;
            case HOTSPOT_TYPE:
                AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
                answerViewHolder.setData(mSecurityList.get(position));
                break;
            case FOOTER_TYPE:
                doFooter(holder, position);
                break;

        }
    }

    private void doFooter(RecyclerView.ViewHolder holder, int position) {
        // The footer shows no per-item data, so nothing is set on it.
        ViewHolderWidthFooter footer = (ViewHolderWidthFooter) holder;
    }

    class ViewHolderWidthFooter extends RecyclerView.ViewHolder {

        public ViewHolderWidthFooter(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlike the ButterKnife-bound holder elsewhere in the package, these holders look up their
     * views with findViewById on every setData call.
     */
    private class OrdinaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        private View itemView;
        TextView other_type_text, other_See_text, other_time_text, recycler_entry_title;
        LinearLayout LL_imageViews;
        FrameLayout frame_entry;
        ImageView imageView, imageView_1, imageView_2, imageView_3;

        public OrdinaryViewHolder(View itemView, MyItemClickListener mItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            mListener = mItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

        public void setData(MyCollectionBean.FavListBean data) {
            other_type_text = (TextView) itemView.findViewById(R.id.other_type_text);
            other_See_text = (TextView) itemView.findViewById(R.id.other_See_text);
            other_time_text = (TextView) itemView.findViewById(R.id.other_time_text);
            recycler_entry_title = (TextView) itemView.findViewById(R.id.recycler_entry_title);
            LL_imageViews = (LinearLayout) itemView.findViewById(R.id.LL_imageViews);
            frame_entry = (FrameLayout) itemView.findViewById(R.id.frame_entry);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageView_1 = (ImageView) itemView.findViewById(R.id.imageView_1);
            imageView_2 = (ImageView) itemView.findViewById(R.id.imageView_2);
            imageView_3 = (ImageView) itemView.findViewById(R.id.imageView_3);

            other_See_text.setText(data.getPageviews() + " 查看");

            recycler_entry_title.setText(data.getTitle());
            // A null or empty source falls back to a fixed label.
            if (data.getSource() == null || data.getSource().equals("")) {
                other_type_text.setText("未知来源");
            } else {
                other_type_text.setText(data.getSource());
            }
            other_time_text.setText(DateTimeUtil.computePastTime(data.getCreateTime()));

            String imgUrl = data.getImgUrl();
            if (data.getImgUrl() == null) {
                frame_entry.setVisibility(View.GONE);
            } else if (getCount(imgUrl, "http://") < 3) {
                if (!TextUtils.isEmpty(data.getImgUrl())) {
                    Picasso.with(mContext).load(data.getImgUrl()).into(imageView);
                    frame_entry.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                }
                LL_imageViews.setVisibility(View.GONE);
            } else {
                String[] strs = imgUrl.split(",");
                imageView.setVisibility(View.GONE);
                LL_imageViews.setVisibility(View.VISIBLE);
                frame_entry.setVisibility(View.VISIBLE);
                // Only the first three pieces are loaded; any further URLs are ignored.
                Picasso.with(mContext).load(strs[0]).into(imageView_1);
                Picasso.with(mContext).load(strs[1]).into(imageView_2);
                Picasso.with(mContext).load(strs[2]).into(imageView_3);
            }
        }
    }

    /**
     * Layout for favourites whose type is not 1. It shows a like count, the answer description and
     * a different fallback source label. Image handling matches OrdinaryViewHolder, except that an
     * empty URL also hides the frame.
     */
    private class AnswerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        private View itemView;

        TextView other_type_text, other_See_text, other_time_text, recycler_entry_title, getRecycler_entry_title_answer;
        LinearLayout LL_imageViews;
        FrameLayout frame_entry;
        ImageView imageView, imageView_1, imageView_2, imageView_3;

        public AnswerViewHolder(View itemView, MyItemClickListener mItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            mListener = mItemClickListener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

        public void setData(MyCollectionBean.FavListBean data) {
            other_type_text = (TextView) itemView.findViewById(R.id.other_type_text);
            other_See_text = (TextView) itemView.findViewById(R.id.other_See_text);
            other_time_text = (TextView) itemView.findViewById(R.id.other_time_text);
            recycler_entry_title = (TextView) itemView.findViewById(R.id.recycler_entry_title);
            getRecycler_entry_title_answer = (TextView) itemView.findViewById(R.id.recycler_entry_answer_detail);

            LL_imageViews = (LinearLayout) itemView.findViewById(R.id.LL_imageViews);
            frame_entry = (FrameLayout) itemView.findViewById(R.id.frame_entry);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageView_1 = (ImageView) itemView.findViewById(R.id.imageView_1);
            imageView_2 = (ImageView) itemView.findViewById(R.id.imageView_2);
            imageView_3 = (ImageView) itemView.findViewById(R.id.imageView_3);

            // The like count with a fixed suffix takes the place of the page-view count shown by
            // OrdinaryViewHolder.
            other_See_text.setText(data.getLikeAmt() + " 赞同");
            getRecycler_entry_title_answer.setText(data.getAnswerDesc());
            recycler_entry_title.setText(data.getTitle());

            if (data.getSource() == null || data.getSource().equals("")) {
                other_type_text.setText("问答");
            } else {
                other_type_text.setText(data.getSource());
            }
            other_time_text.setText(DateTimeUtil.computePastTime(data.getCreateTime()));

            String imgUrl = data.getImgUrl();
            // TextUtils.isEmpty covers both null and "", so either one hides the frame here.
            if (TextUtils.isEmpty(data.getImgUrl())) {
                frame_entry.setVisibility(View.GONE);
            } else if (getCount(imgUrl, "http://") < 3) {
                frame_entry.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(data.getImgUrl()).into(imageView);
                LL_imageViews.setVisibility(View.GONE);
            } else {
                String[] strs = imgUrl.split(",");
                imageView.setVisibility(View.GONE);
                LL_imageViews.setVisibility(View.VISIBLE);
                frame_entry.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(strs[0]).into(imageView_1);
                Picasso.with(mContext).load(strs[1]).into(imageView_2);
                Picasso.with(mContext).load(strs[2]).into(imageView_3);
            }
        }
    }

    public static int getCount(String maxString, String minString) {
        int value = 0;
        int minIndex = maxString.indexOf(minString);
        int minStringLenght = minString.length();
        while (minIndex != -1) {
            value++;
            // Skipping past the whole match, not just its first character, is what keeps counted
            // occurrences from overlapping.
            maxString = maxString.substring(minIndex + minStringLenght);
            minIndex = maxString.indexOf(minString);
        }
        return value;

    }

}
