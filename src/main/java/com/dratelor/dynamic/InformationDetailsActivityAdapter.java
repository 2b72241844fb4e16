/*
 * Shows an information article as a single list: position 0 is a header with the title, source,
 * age, HTML body in a WebView, up to two related articles and the comment count, and each later
 * position shows one comment. The host activity supplies header data through setHaedData, the
 * first comments through setDataList, and the page count through setTotalPage. Binding a row near
 * the end of the list calls loadMoreData, which advances currentPage and posts an EventBus notice;
 * the next batch comes back through add, which clears isLoading. The host calls updateFavIcon or
 * getCommentPosition to find a comment's adapter position (list index plus one for the header)
 * before refreshing it.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.InformationCommentBean;
import com.dratelor.bean.InformationHead;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.person.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class InformationDetailsActivityAdapter extends RecyclerView.Adapter {

    /**
     * Lock used only by add, so appending a batch and recomputing moreDataToLoad happen as one
     * step.
     */
    final private Object mLock = new Object();
    private InformationDetailsActivity mContext;
    private int currentPage = 1;//当前加载页
    private int mTotalPage = 0;//总页数
    private List<InformationCommentBean.CommentListBean> dataList = new ArrayList<>();
    private boolean isLoading;
    /**
     * Set in add only when the latest batch was full (LOAD_ALARM_SIZE items), and in setHaedData
     * when the first list is full; a shorter batch stops further paging.
     */
    private boolean moreDataToLoad;
    /**
     * Batch size that counts as a full page: 10 items sets moreDataToLoad, so exactly 9 items
     * means the last page.
     */
    public final int LOAD_ALARM_SIZE = 10;
    /**
     * Lookahead distance: paging starts once a bound position is within this many rows of the end
     * of dataList.
     */
    public final int DEFAULT_PAGE_SIZE = 5;
    private List<InformationHead.RecInfoListBean> recInfoList;
    private String title;
    private String source;
    private String createTime;
    private String commentAmt;
    /**
     * Keeps the header from reloading its HTML on every rebind; HeadViewHolder.setData sets it
     * after loading, and setHaedData clears it so new content loads once.
     */
    private boolean isLoadWeb = false;
    private String content;
    private static final int INTERLOCUTION_HEAD_TYPE = 0;
    private static final int INTERLOCUTION_CONTENT_TYPE = 1;

    /**
     * Stores the header fields and redraws the whole list. It should be called after setDataList,
     * since it checks the current comment count: if 10 comments are already present, it turns on
     * paging. Clearing isLoadWeb makes the next header bind load the new HTML.
     */
    public void setHaedData(List<InformationHead.RecInfoListBean> recInfoList, String title, String source, String createTime, String commentAmt, String info) {
        this.recInfoList = recInfoList;
        this.title = title;
        this.source = source;
        this.createTime = createTime;
        this.commentAmt = commentAmt;
        this.content = info;
        // A first page of exactly LOAD_ALARM_SIZE (10) comments is taken to mean more pages may
        // follow.
        if (dataList != null && dataList.size() == LOAD_ALARM_SIZE) {
            moreDataToLoad = true;
        }
        isLoadWeb = false;
        notifyDataSetChanged();
    }

    MyItemClickListener myItemClickListener;

    public InformationDetailsActivityAdapter(InformationDetailsActivity context) {
        this.mContext = context;
    }

    /**
     * Callback for the like button on a comment row; it receives the comment id, not the row
     * position.
     */
    public interface MyItemClickListener {
        void zanComment(int id);
    }


    public void setMyItemClickListener(MyItemClickListener _myItemClickListener) {
        this.myItemClickListener = _myItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is always position 0, so comment i lives at adapter position i + 1.
        if (position == 0) {
            return INTERLOCUTION_HEAD_TYPE;
        } else {
            return INTERLOCUTION_CONTENT_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // With no comments (null or empty), the list still has one row, the header, so the article
        // renders with no comments below it.
        if (dataList == null || dataList.size() == 0) {
            return 1;
        } else {
            return dataList.size() + 1;//添加头部
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only the two view types from getItemViewType reach this switch.
        switch (viewType) {
            case INTERLOCUTION_HEAD_TYPE:
                View head = View.inflate(mContext, R.layout.information_details_head, null);
                viewHolder = new HeadViewHolder(head);
                break;
            case INTERLOCUTION_CONTENT_TYPE:
                View itemView = View.inflate(mContext, R.layout.information_details_comment, null);
                viewHolder = new CommentViewHolder(itemView);
                break;
            default:
                Toast.makeText(mContext, "竟然还有第3种holder", Toast.LENGTH_SHORT).show();
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both checks must pass. With 10 comments and DEFAULT_PAGE_SIZE 5, positions 6 to 10
        // qualify. With mTotalPage = 3, a load starts from currentPage 1 (1 < 2) but not from
        // currentPage 2.
        if (shouldLoadMoreData(dataList, position) && currentPage < mTotalPage - 1) {
            loadMoreData();
        }
        int viewType = getItemViewType(position);
        HeadViewHolder headViewHolder;
        CommentViewHolder commentViewHolder;
        switch (viewType) {
            case INTERLOCUTION_HEAD_TYPE:
                headViewHolder = (HeadViewHolder) holder;
                try {
                    headViewHolder.setData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case INTERLOCUTION_CONTENT_TYPE:
                commentViewHolder = (CommentViewHolder) holder;
                // The empty-list check guards dataList.get when the comment row is bound.
                if (dataList != null && dataList.size() != 0) {
                    commentViewHolder.setData(dataList.get(position - 1));//添加头部
                }
                break;
        }
    }

    /**
     * Replaces the list reference outright; add later appends into this same list, and a null is
     * tolerated by getItemCount.
     */
    public void setDataList(List<InformationCommentBean.CommentListBean> infoList) {
        dataList = infoList;
        notifyDataSetChanged();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private CircleImageView circleImageView;
        private TextView information_username;
        private TextView information_item_content;
        private TextView information_tiem;
        private ImageButton ib_like;
        private TextView likeCnt;

        public CommentViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Views are looked up again on every bind, and a fresh click listener is attached, so a
         * recycled holder always acts on the bean it was last bound to.
         */
        void setData(final InformationCommentBean.CommentListBean bean) {

            circleImageView = itemView.findViewById(R.id.information_userName_photo);
            information_username = itemView.findViewById(R.id.information_username);
            information_item_content = itemView.findViewById(R.id.information_item_content);
            information_tiem = itemView.findViewById(R.id.information_tiem);
            ib_like = itemView.findViewById(R.id.information_item_fabulous);
            likeCnt = itemView.findViewById(R.id.tv_information_item_fabulous);

            // A getIsLike value of 1 selects the highlighted like icon; any other value shows the
            // normal one.
            Glide.with(mContext).load(bean.getHeadPortrait()).into(circleImageView);
            likeCnt.setText(bean.getLikeAmt() + "");
            if (bean.getIsLike() == 1) {
                ib_like.setImageResource(R.drawable.spot_fabulous_sel);
            } else {
                ib_like.setImageResource(R.drawable.spot_fabulous_nor);
            }
            information_username.setText(bean.getNickName());
            information_item_content.setText(bean.getContent());
            information_tiem.setText(DateTimeUtil.
                    computePastTime(bean.getCreateTime()));
            ib_like.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The click does nothing if no listener is registered; the count and icon
                    // change only when the host calls updateFavIcon and refreshes the row.
                    if (myItemClickListener != null) {
                        myItemClickListener.zanComment(bean.getId());
                    }
                }
            });
        }
    }

    /**
     * Binds the article header and handles taps on the two related-article rows.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View itemView;
        private TextView details_head_tiem_1;
        private TextView details_head_type_1;
        private TextView information_details_title_1;
        private RelativeLayout relativeLayout_1;
        private TextView information_details_title_2;
        private TextView details_head_type_2;
        private TextView details_head_tiem_2;
        private TextView see_total_1;
        private TextView information_details_title_3;
        private TextView details_head_type_3;
        private TextView details_head_tiem_3;
        private TextView see_total_2;
        private RelativeLayout relativeLayout_2;
        private TextView information_comment_total;
        private WebView details_content_webView;
        private TextView relevant;

        public HeadViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }


        /**
         * Filled during setData so onClick knows which related article each row shows; they keep
         * the values from the last bind.
         */
        InformationHead.RecInfoListBean recInfoListBean_1, recInfoListBean_2;

        /**
         * Views are looked up on each bind. When recInfoList is null or empty, or commentAmt is
         * null or "0", the visibility of the related-article section and the comment divider is
         * left as the layout set it.
         */
        void setData() throws JSONException {
            itemView.requestFocus();

            information_details_title_1 = itemView.findViewById(R.id.information_details_Title_1);
            information_details_title_2 = itemView.findViewById(R.id.information_details_Title_2);
            information_details_title_3 = itemView.findViewById(R.id.information_details_Title_3);
            details_head_type_1 = itemView.findViewById(R.id.details_head_type_1);
            details_head_type_2 = itemView.findViewById(R.id.details_head_type_2);
            details_head_type_3 = itemView.findViewById(R.id.details_head_type_3);
            details_head_tiem_1 = itemView.findViewById(R.id.details_head_tiem_1);
            details_head_tiem_2 = itemView.findViewById(R.id.details_head_tiem_2);
            details_head_tiem_3 = itemView.findViewById(R.id.details_head_tiem_3);
            see_total_1 = itemView.findViewById(R.id.see_total_1);
            see_total_2 = itemView.findViewById(R.id.see_total_2);
            information_comment_total = itemView.findViewById(R.id.information_comment_total);
            relativeLayout_1 = itemView.findViewById(R.id.RelativeLayout_1);
            relativeLayout_2 = itemView.findViewById(R.id.RelativeLayout_2);
            relevant = itemView.findViewById(R.id.Relevant);
            details_content_webView = itemView.findViewById(R.id.details_content_webView);
            LinearLayout view_gone_1 = itemView.findViewById(R.id.view_gone_1);
            View view_gone_2 = itemView.findViewById(R.id.view_gone_2);
            LinearLayout view_gone2_ll = itemView.findViewById(R.id.view_gone2_ll);
            View view_gone_3 = itemView.findViewById(R.id.view_gone_3);
            LinearLayout view_gone_4 = itemView.findViewById(R.id.view_gone_4);
            View view_gone_5 = itemView.findViewById(R.id.view_gone_5);
            LinearLayout view_gone_ll = itemView.findViewById(R.id.view_gone_ll);

            information_details_title_1.setText(title);
            details_head_tiem_1.setText(DateTimeUtil.computePastTime(createTime));

            // A null or empty source falls back to the fixed unknown-source label, and the same
            // rule applies to each related article.
            if (source != null && !"".equals(source)) {
                details_head_type_1.setText(source);
            } else {
                details_head_type_1.setText("未知来源");
            }

            if (!TextUtils.isEmpty(content)) {
                details_content_webView.getSettings().setBlockNetworkImage(false);
                details_content_webView.getSettings().setJavaScriptEnabled(true);
                details_content_webView.getSettings().setUseWideViewPort(true);
                details_content_webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                details_content_webView.getSettings().setDefaultFontSize(18);
                details_content_webView.setBackgroundColor(Color.parseColor("#F2F3F5"));
                // The WebView settings are reapplied on every bind, but the HTML is loaded only
                // once per setHaedData call, so a rebind caused by add or a like refresh keeps the
                // loaded page and its scroll state.
                if (!isLoadWeb) {
                    details_content_webView.loadDataWithBaseURL("", content, "text/html", "utf-8", null);
                }
                isLoadWeb = true;
            }
            // Shows at most two related articles. A list of one fills only the first row, and a
            // list of two or more fills rows 1 and 2 from indexes 0 and 1; any later entries are
            // ignored.
            if (recInfoList != null && recInfoList.size() != 0) {
                relevant.setVisibility(View.VISIBLE);
                view_gone_1.setVisibility(View.VISIBLE);
                view_gone_2.setVisibility(View.VISIBLE);
                view_gone2_ll.setVisibility(View.VISIBLE);
                view_gone_4.setVisibility(View.VISIBLE);
                if (recInfoList.size() == 1) {
                    relativeLayout_1.setVisibility(View.VISIBLE);
                    recInfoListBean_1 = recInfoList.get(0);
                    information_details_title_2.setText(recInfoListBean_1.getRecTitle());
                    String recSource = recInfoListBean_1.getRecSource();
                    if (recSource != null && !"".equals(recSource)) {
                        details_head_type_2.setText(recSource);
                    } else {
                        details_head_type_2.setText("未知来源");
                    }
                    details_head_tiem_2.setText(DateTimeUtil.computePastTime(recInfoListBean_1.getRecCreateTime()));
                    see_total_1.setText(recInfoListBean_1.getRecPageviews() + "查看");
                } else {
                    view_gone_3.setVisibility(View.VISIBLE);
                    recInfoListBean_1 = recInfoList.get(0);
                    recInfoListBean_2 = recInfoList.get(1);
                    relativeLayout_1.setVisibility(View.VISIBLE);
                    relativeLayout_2.setVisibility(View.VISIBLE);
                    recInfoListBean_1 = recInfoList.get(0);
                    information_details_title_2.setText(recInfoListBean_1.getRecTitle());
                    String recSource_1 = recInfoListBean_1.getRecSource();
                    if (recSource_1 != null && !"".equals(recSource_1)) {
                        details_head_type_2.setText(recSource_1);
                    } else {
                        details_head_type_2.setText("未知来源");
                    }
                    details_head_tiem_2.setText(DateTimeUtil.computePastTime(recInfoListBean_1.getRecCreateTime()));
                    see_total_1.setText(recInfoListBean_1.getRecPageviews() + "查看");
                    recInfoListBean_2 = recInfoList.get(1);
                    information_details_title_3.setText(recInfoListBean_2.getRecTitle());
                    String recSource_2 = recInfoListBean_2.getRecSource();
                    if (recSource_2 != null && !"".equals(recSource_2)) {
                        details_head_type_3.setText(recSource_2);
                    } else {
                        details_head_type_3.setText("未知来源");
                    }
                    details_head_tiem_3.setText(DateTimeUtil.computePastTime(recInfoListBean_2.getRecCreateTime()));
                    see_total_2.setText(recInfoListBean_2.getRecPageviews() + "查看");
                }
            }

            // commentAmt is compared as a string, so only the exact text "0" (or null) hides the
            // count. For example, "3" is shown as "评论  (3)".
            if (commentAmt != null && !"0".equals(commentAmt)) {
                information_comment_total.setVisibility(View.VISIBLE);
                information_comment_total.setText("评论  (" + commentAmt + ")");
                view_gone_5.setVisibility(View.VISIBLE);
                view_gone_ll.setVisibility(View.VISIBLE);
            } else {
                information_comment_total.setVisibility(View.GONE);
            }
            // Listeners are attached even when a row is hidden; a hidden row cannot be tapped.
            relativeLayout_1.setOnClickListener(this);
            relativeLayout_2.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Opens a new details screen for the tapped related article, passing its recId, and
            // finishes the current one, so this screen is replaced rather than stacked.
            int id = v.getId();
            if (id == R.id.RelativeLayout_1) {
                int recId1 = recInfoListBean_1.getRecId();
                Intent intent = new Intent(mContext, InformationDetailsActivity.class);
                intent.putExtra("Information", "Information");
                intent.putExtra("recId", recId1);
                mContext.startActivity(intent);
                mContext.finish();

            } else if (id == R.id.RelativeLayout_2) {
                int recId2 = recInfoListBean_2.getRecId();
                Intent intent = new Intent(mContext, InformationDetailsActivity.class);
                intent.putExtra("Information", "Information");
                intent.putExtra("recId", recId2);
                mContext.startActivity(intent);
                mContext.finish();
            }
        }
    }


    /**
     * After loadMoreData this already holds the incremented page, which is the page to fetch next.
     */
    public int getPage() {
        return currentPage;
    }

    public void setTotalPage(int _totalPage) {
        mTotalPage = _totalPage;
    }

    /**
     * Called with each fetched batch. It clears isLoading so the next near-end bind can page
     * again. It appends to the existing list and redraws every row, and the header keeps its
     * WebView content because isLoadWeb stays set.
     */
    public void add(ArrayList<InformationCommentBean.CommentListBean> newData) {
        synchronized (mLock) {
            isLoading = false;
            // For example, a batch of 10 leaves paging on, while a batch of 4 turns it off for
            // good until setHaedData finds a full first list again.
            moreDataToLoad = newData != null && newData.size() == LOAD_ALARM_SIZE;
            dataList.addAll(newData);
            notifyDataSetChanged();
        }
    }

    /**
     * isLoading stays true until add is called, so binds that happen meanwhile cannot post a
     * second notice or advance currentPage twice.
     */
    private void loadMoreData() {
        isLoading = true;
        currentPage = currentPage + 1;
        JVNoticeEvent notice = new JVNoticeEvent(36);
        EventBus.getDefault().post(notice);
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    private boolean shouldLoadMoreData(List<InformationCommentBean.CommentListBean> infoList, int position) {
        // The position includes the header offset. With 20 comments, positions greater than 15
        // count as near the end.
        final boolean scrollRangeReached = position > infoList.size() - DEFAULT_PAGE_SIZE;
        if (scrollRangeReached && !isLoading && moreDataToLoad) {
            return true;
        }
        return false;
    }

    /**
     * 更新评论的赞状态并将赞数加一，返回其在列表中的位置（含头部），未找到返回-1
     */
    public int updateFavIcon(int id, int isLike) {
        // Sets the new like state and always adds one to the count, whatever isLike is. It returns
        // the adapter position, so a match at list index 0 returns 1, and it stops at the first
        // comment with that id.
        int position = -1;
        if (dataList != null) {
            for (int i = 0, len = dataList.size(); i < len; i++) {
                InformationCommentBean.CommentListBean commentListBean = dataList.get(i);
                if (id == commentListBean.getId()) {
                    position = i + 1;
                    commentListBean.setIsLike(isLike);
                    commentListBean.setLikeAmt(commentListBean.getLikeAmt()+1);
                    break;
                }
            }
        }
        return position;
    }

    /**
     * 查找评论在列表中的位置（含头部），未找到返回-1
     */
    public int getCommentPosition(int id) {
        // Same search as updateFavIcon but without changing anything: index i maps to position i +
        // 1, and -1 means no comment has that id.
        int position = -1;
        if (dataList != null) {
            for (int i = 0, len = dataList.size(); i < len; i++) {
                InformationCommentBean.CommentListBean commentListBean = dataList.get(i);
                if (id == commentListBean.getId()) {
                    position = i + 1;
                    break;
                }
            }
        }
        return position;
    }

}
