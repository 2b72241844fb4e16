/*
 * Feeds a RecyclerView with a mixed list of news items and native-ad entries, picking a row layout
 * per item and binding each row's text and images. The host supplies the first page through
 * setData, the page counters through setCurrentPage and setTotalPage, and later pages through add.
 * While rows near the end of the list are bound, onBindViewHolder may advance currentPage and post
 * an EventBus event asking the host for the next page. The isLoading and moreDataToLoad flags are
 * shared by the binding path and add, and they stop that request from firing again until add
 * delivers a batch. A null or empty list shows one no-content row instead of items.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.AdBean;
import com.dratelor.bean.DynamicBaseBean;
import com.dratelor.bean.HotBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.NativeAdBean;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.web.JVWebViewActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JVHotFragmentAdapter extends RecyclerView.Adapter {

    public final static int TYPE_TITLE = 0;
    public final static int OTHER_TYPE = 1;
    public final static int INTERLOCUTION_TYPE = 2;
    public static final int FOOTER_TYPE = 3;
    public static final int NATIVE_AD_TYPE = 4;

    public final int DEFAULT_PAGE_SIZE = 5; //每次加载默认页码
    /**
     * Size of a full batch: a batch of exactly this many items is taken to mean another page may
     * follow, and any other size ends paging.
     */
    public final int LOAD_ALARM_SIZE = 10;
    private MyItemClickListener mItemClickListener;
    private FragmentActivity mContext;
    private boolean moreDataToLoad;//是否有更多数据加载
    private boolean isLoading;//是否正在加载
    /**
     * Page number of the last requested page; it starts at 1 and is raised by one each time
     * loadMoreData fires.
     */
    private int currentPage = 1;
    /**
     * Total page count set by the host; loading stops once currentPage reaches mTotalPage - 1, so
     * with 0 no further page is ever requested.
     */
    private int mTotalPage = 0;
    /**
     * Guards add only; setData and the paging flags are changed without it.
     */
    private final Object mLock = new Object();
    /**
     * Entries for the header row; TitleViewHolder needs at least five of them to show anything.
     */
    private List<AdBean.AdListBean> mAdList;
    /**
     * Holds both news beans and ad beans; each element's isAd() decides which kind it is.
     */
    private List<DynamicBaseBean> mDataList = new ArrayList<>();


    public JVHotFragmentAdapter(FragmentActivity context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later add calls append into that same
     * list. moreDataToLoad is switched on only when exactly LOAD_ALARM_SIZE items arrive and is
     * left as it was otherwise.
     */
    public void setData(List<DynamicBaseBean> dataList) {
        this.mDataList = dataList;
        if (mDataList != null && mDataList.size() == LOAD_ALARM_SIZE) {
            moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the list and does not refresh, so the header shows new ads only when it is next
     * bound.
     */
    public void setAdData(List<AdBean.AdListBean> adBeen){
        mAdList = adBeen;
    }

    /**
     * Ads map to NATIVE_AD_TYPE. Every other element is cast to HotNewsListBean, and its type
     * field picks the layout: 2 gives INTERLOCUTION_TYPE and any other value gives OTHER_TYPE.
     */
    @Override
    public int getItemViewType(int position) {
        int type = OTHER_TYPE;
        int count = getContentItemCount();
        // The "no content" footer is the single row of an empty list only.
        if(count == 0){
           return FOOTER_TYPE;
        }

        if (mDataList.get(position).isAd()){
            return NATIVE_AD_TYPE;
        }else {
            HotBean.HotNewsListBean bean = (HotBean.HotNewsListBean) mDataList.get(position);
            int type2 = bean.getType();
            if (type2 == 2) {
                type = INTERLOCUTION_TYPE;
            }
        }

        return type;
    }

    /**
     * Inflates the layout matching the type from getItemViewType. Click listeners are passed only
     * to the two news holders, so setItemClickListener must be called before rows are created for
     * it to reach them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
           case NATIVE_AD_TYPE:
                view = View.inflate(mContext, R.layout.item_express_ad,null);
                holder = new AdViewHolder(view);
                break;
            case TYPE_TITLE:
                view = View.inflate(mContext, R.layout.recyclerview_head_hot, null);
                holder = new TitleViewHolder(view);
                break;
            case OTHER_TYPE:
                view = View.inflate(mContext, R.layout.recyclerview_other, null);
                holder = new OtherViewHolder(view, mItemClickListener);
                break;
            case INTERLOCUTION_TYPE:
                view = View.inflate(mContext, R.layout.recyclerview_entry, null);
                holder = new InterlocutionViewHolder(view, mItemClickListener);
                break;
            case FOOTER_TYPE:
                view = View.inflate(mContext, R.layout.item_no_content, null);
                holder = new ViewHolderWidthFooter(view);
                break;
            default:
                Toast.makeText(mContext, "竟然还有第3种holder", Toast.LENGTH_SHORT).show();
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Paging check runs on every bind before the row is drawn. Example with 10 items,
        // currentPage 1 and mTotalPage 3: binding position 6 passes (6 > 5), 1 < 2 holds, and page
        // 2 is requested. After the next batch, 2 < 2 fails and no further request is made.
        if (shouldLoadMoreData(mDataList, position)) {
            if (currentPage < mTotalPage - 1) {
                loadMoreData();
            }
        }

        // The type is recomputed from the data rather than taken from the holder, so the cast in
        // each case relies on mDataList not changing between creation and binding.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case NATIVE_AD_TYPE:
                //广告布局 目前不做处理
                doAd(holder, position);
                break;
            case TYPE_TITLE:
               TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
               titleViewHolder.setData(mAdList);
                break;
            case OTHER_TYPE:
                OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
                otherViewHolder.setData((HotBean.HotNewsListBean) mDataList.get(position));

                break;
            case INTERLOCUTION_TYPE:
                InterlocutionViewHolder interlocutionViewHolder = (InterlocutionViewHolder) holder;
                interlocutionViewHolder.setData((HotBean.HotNewsListBean) mDataList.get(position));

                break;

            case FOOTER_TYPE:
               doFooter(holder,position);
                break;

        }
    }


    /**
     * Reports one row for an empty or null list so the no-content footer has a slot to occupy.
     */
    @Override
    public int getItemCount() {

        return getContentItemCount() == 0 ? 1 : getContentItemCount();
    }

    /**
     * Counts real data rows only, treating a null list as empty; getItemViewType and getItemCount
     * both depend on this count.
     */
    public int getContentItemCount() {

        return mDataList == null ? 0 : mDataList.size();
    }

    public int getPage() {
        return currentPage;
    }

    /**
     * Sets isLoading first so binds that happen before the host answers do not request the same
     * page twice. The event carries only the code 20, so the host must read getPage to learn which
     * page to fetch.
     */
    private void loadMoreData() {
        isLoading = true;
        currentPage++;
        JVNoticeEvent event = new JVNoticeEvent(20);
        EventBus.getDefault().post(event);
    }


    /**
     * Receives the clicked row view and its adapter position from the news holders.
     */
    public static interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    /**
     * Finishes a page load. It clears isLoading and recomputes moreDataToLoad from this batch
     * alone: 10 items keep paging on, while 7 or 0 items turn it off. The batch is then appended
     * and the whole list redrawn.
     */
    public void add(List<DynamicBaseBean> dataList) {
        synchronized (mLock) {
            isLoading = false;
            moreDataToLoad = dataList != null && dataList.size() == LOAD_ALARM_SIZE;
            mDataList.addAll(dataList);

            notifyDataSetChanged();
        }
    }

    /**
     * Lets the host reset paging, for example to 1 when it reloads from scratch with setData.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    public void setTotalPage(int mTotalPage) {
        this.mTotalPage = mTotalPage;
    }


    /**
     * A null list never triggers loading. Otherwise the bound index must fall within the last five
     * items, no load may be in flight, and the last batch must have been full.
     */
    private boolean shouldLoadMoreData(List<DynamicBaseBean> data, int curItemIndex) {
        if (null == data) {
            return false;
        }

        // With 10 items, size - 5 is 5, so positions 6 to 9 qualify. With 3 items, every position
        // from 0 up qualifies.
        boolean scrollRangeReached = curItemIndex > data.size() - 5;

        boolean shouldLoadMore = scrollRangeReached && !isLoading && moreDataToLoad;

        return shouldLoadMore;
    }

    /**
     * Header row made of five fixed ad slots, each with an image, a title and a click target.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout rl_head_hot_welfare;
        RelativeLayout rl_head_hot_sales;
        RelativeLayout rl_head_hot_mall;
        RelativeLayout rl_shave;
        RelativeLayout rl_noval;
        ImageView iv_ad_1;
        ImageView iv_ad_2;
        ImageView iv_ad_3;
        ImageView iv_ad_4;
        ImageView iv_ad_5;
        TextView tv_ad_title_1;
        TextView tv_ad_title_2;
        TextView tv_ad_title_3;
        TextView tv_ad_title_40;
        TextView tv_ad_title_41;
        TextView tv_ad_title_50;
        TextView tv_ad_title_51;
        public TitleViewHolder(View view) {
            super(view);

            rl_head_hot_welfare = (RelativeLayout) view.findViewById(R.id.rl_head_hot_welfare);//福利
            rl_head_hot_sales = (RelativeLayout) view.findViewById(R.id.rl_head_hot_sale);//促销
            rl_head_hot_mall = (RelativeLayout) view.findViewById(R.id.rl_head_hot_mall);//商城
            rl_shave = (RelativeLayout) view.findViewById(R.id.rl_shave);//整容
            rl_noval = (RelativeLayout) view.findViewById(R.id.rl_novel);//小说
            //标题
            tv_ad_title_1 = (TextView) view.findViewById(R.id.tv_ad_title_1);
            tv_ad_title_2 = (TextView) view.findViewById(R.id.tv_ad_title_2);
            tv_ad_title_3 = (TextView) view.findViewById(R.id.tv_ad_title_3);
            tv_ad_title_40 = (TextView) view.findViewById(R.id.tv_ad_title_40);
            tv_ad_title_41 = (TextView) view.findViewById(R.id.tv_ad_title_41);
            tv_ad_title_50 = (TextView) view.findViewById(R.id.tv_ad_title_50);
            tv_ad_title_51 = (TextView) view.findViewById(R.id.tv_ad_title_51);
            //五张ad图片
            iv_ad_1 = (ImageView) view.findViewById(R.id.iv_ad_1);
            iv_ad_2 = (ImageView) view.findViewById(R.id.iv_ad_2);
            iv_ad_3 = (ImageView) view.findViewById(R.id.iv_ad_3);
            iv_ad_4 = (ImageView) view.findViewById(R.id.iv_ad_4);
            iv_ad_5 = (ImageView) view.findViewById(R.id.iv_ad_5);

        }
        /**
         * Binds the five slots in order from the first five entries. Slot 1 gets entry 0, slot 2
         * gets entry 1, and so on.
         */
        public void setData(final List<AdBean.AdListBean> list){
            // Fewer than five entries, or none, returns without touching the views, so a recycled
            // header keeps whatever it showed before.
            if (list == null || list.size() < 5){
                return;
            }
            Glide.with(mContext).load(list.get(0).getFilePath()).into(iv_ad_1);
            Glide.with(mContext).load(list.get(1).getFilePath()).into(iv_ad_2);
            Glide.with(mContext).load(list.get(2).getFilePath()).into(iv_ad_3);
            Glide.with(mContext).load(list.get(3).getFilePath()).into(iv_ad_4);
            Glide.with(mContext).load(list.get(4).getFilePath()).into(iv_ad_5);

            tv_ad_title_1.setText(list.get(0).getName());
            tv_ad_title_2.setText(list.get(1).getName());
            tv_ad_title_3.setText(list.get(2).getName());
            tv_ad_title_40.setText(list.get(3).getName());
            // Only the fourth and fifth slots have a second text line, filled from getSubName.
            tv_ad_title_41.setText(list.get(3).getSubName());
            tv_ad_title_50.setText(list.get(4).getName());
            tv_ad_title_51.setText(list.get(4).getSubName());

            // Each slot opens the web screen with its own entry's link URL and the session id
            // appended. The list is captured by the listener, so a click uses the entries from the
            // latest setData call.
            rl_head_hot_welfare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String session = "";
                    // Visitors get an empty value after the sessionId key; signed-in users get the
                    // stored session id.
                    if (!MySharedPreference.getBoolean("is_visitor")){  //非游客状态下携带sessionId
                        session = MySharedPreference.getString("user_sessionid");
                    }
                    Intent intent = new Intent(mContext, JVWebViewActivity.class);
                    // SINGLE_TOP reuses the web screen if it is already at the top of the task
                    // instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("url","https://app.hotnews.example/fep/"+list.get(0).getLinkUrl()+"&sessionId="+session);
                    mContext.startActivity(intent);
                }
            });
            rl_head_hot_sales.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String session = "";
                    if (!MySharedPreference.getBoolean("is_visitor")){  //非游客状态下携带sessionId
                        session = MySharedPreference.getString("user_sessionid");
                    }
                    Intent intent = new Intent(mContext, JVWebViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("url","https://app.hotnews.example/fep/"+list.get(1).getLinkUrl()+"&sessionId="+session);
                    mContext.startActivity(intent);
                }
            });
            rl_head_hot_mall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String session = "";
                    if (!MySharedPreference.getBoolean("is_visitor")){  //非游客状态下携带sessionId
                        session = MySharedPreference.getString("user_sessionid");
                    }
                    Intent intent = new Intent(mContext, JVWebViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("url","https://app.hotnews.example/fep/"+list.get(2).getLinkUrl()+"&sessionId="+session);
                    mContext.startActivity(intent);
                }
            });
            rl_shave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String session = "";
                    if (!MySharedPreference.getBoolean("is_visitor")){  //非游客状态下携带sessionId
                        session = MySharedPreference.getString("user_sessionid");
                    }
                    Intent intent = new Intent(mContext, JVWebViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("url","https://app.hotnews.example/fep/"+list.get(3).getLinkUrl()+"&sessionId="+session);
                    mContext.startActivity(intent);
                }
            });
            rl_noval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String session = "";
                    if (!MySharedPreference.getBoolean("is_visitor")){  //非游客状态下携带sessionId
                        session = MySharedPreference.getString("user_sessionid");
                    }
                    Intent intent = new Intent(mContext, JVWebViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("url","https://app.hotnews.example/fep/"+list.get(4).getLinkUrl()+"&sessionId="+session);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Row for ordinary news items: source, view count, age, title, and either one image or three.
     */
    private class OtherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View itemView;
        private MyItemClickListener mListener;

        TextView other_type_text;
        TextView other_See_text ;
        TextView other_time_text ;
        TextView recycler_entry_title ;
        LinearLayout LL_imageViews ;
        FrameLayout frame_entry ;
        ImageView imageView ;
        ImageView imageView_1 ;
        ImageView imageView_2 ;
        ImageView imageView_3 ;

        public OtherViewHolder(View view, MyItemClickListener listener) {
            super(view);
            itemView = view;
            mListener = listener;
            // The whole row is the click target and reports the holder's current position to the
            // adapter's listener.
            view.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

        /**
         * Looks up its child views again on each bind rather than caching them in the constructor.
         */
        public void setData(HotBean.HotNewsListBean bean) {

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
            // The view count text has a fixed suffix appended after the number.
            other_See_text.setText(bean.getPageviews()+" 查看");
            recycler_entry_title.setText(bean.getTitle());
            // A null or empty source falls back to a fixed placeholder label.
            other_type_text.setText(TextUtils.isEmpty(bean.getSource()) ? "未知来源" :bean.getSource());
            other_time_text.setText(DateTimeUtil.computePastTime(bean.getCreateTime()));
            String images = bean.getImgUrl();
            // A null image field hides the whole image area.
            if(bean.getImgUrl() == null){
                frame_entry.setVisibility(View.GONE);
            }else if(getCount(images,"http://") < 3) {
                frame_entry.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(bean.getImgUrl()).into(imageView);
                LL_imageViews.setVisibility(View.GONE);
            }else{
                String[] urlStrings = images.split(",");
                imageView.setVisibility(View.GONE);
                LL_imageViews.setVisibility(View.VISIBLE);
                frame_entry.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(urlStrings[0]).into(imageView_1);
                Picasso.with(mContext).load(urlStrings[1]).into(imageView_2);
                Picasso.with(mContext).load(urlStrings[2]).into(imageView_3);
            }
        }
    }

    /**
     * Row for items whose type is 2: answer count, title, and the same one-or-three image rule as
     * OtherViewHolder.
     */
    private class InterlocutionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        private View itemView;
        TextView entery_interlocution ;
        TextView recycler_entry_title ;
        LinearLayout LL_imageViews ;
        FrameLayout frame_entry ;
        ImageView imageView ;
        ImageView imageView_1 ;
        ImageView imageView_2 ;
        ImageView imageView_3 ;

        public InterlocutionViewHolder(View view, MyItemClickListener listener) {
            super(view);
            itemView = view;
            mListener = listener;
            view.setOnClickListener(this);

        }

        /**
         * Looks up its child views again on each bind, like OtherViewHolder.
         */
        public void setData(HotBean.HotNewsListBean bean) {
            entery_interlocution = (TextView) itemView.findViewById(R.id.entery_interlocution);
            recycler_entry_title = (TextView) itemView.findViewById(R.id.recycler_entry_title);
            LL_imageViews = (LinearLayout) itemView.findViewById(R.id.LL_imageViews);
            frame_entry = (FrameLayout) itemView.findViewById(R.id.frame_entry);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageView_1 = (ImageView) itemView.findViewById(R.id.imageView_1);
            imageView_2 = (ImageView) itemView.findViewById(R.id.imageView_2);
            imageView_3 = (ImageView) itemView.findViewById(R.id.imageView_3);
            // The answer count is formatted by DateTimeUtil.previewCount before a fixed suffix is
            // added.
            entery_interlocution.setText(DateTimeUtil.previewCount(bean.getAnswerAmt())+" 回答");
            recycler_entry_title.setText(bean.getTitle());
            String images = bean.getImgUrl();
            if(bean.getImgUrl() == null){
                frame_entry.setVisibility(View.GONE);
            }else if(getCount(images,"http://") < 3) {
                frame_entry.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(bean.getImgUrl()).into(imageView);
                LL_imageViews.setVisibility(View.GONE);
            }else{
                String[] urlStrings = images.split(",");
                imageView.setVisibility(View.GONE);
                LL_imageViews.setVisibility(View.VISIBLE);
                frame_entry.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(urlStrings[0]).into(imageView_1);
                Picasso.with(mContext).load(urlStrings[1]).into(imageView_2);
                Picasso.with(mContext).load(urlStrings[2]).into(imageView_3);
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Holder for the no-content row shown when the list is empty. ButterKnife.bind runs on it but
     * no fields are bound here.
     */
    class ViewHolderWidthFooter extends RecyclerView.ViewHolder {


        public ViewHolderWidthFooter(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }


    }
    /**
     * Holder for native-ad rows; express_ad_container is the frame ad content would be placed
     * into.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder{
        FrameLayout express_ad_container;

        public AdViewHolder(View itemView) {
            super(itemView);
            express_ad_container = (FrameLayout) itemView.findViewById(R.id.express_ad_container);

        }
    }

    private void doFooter(RecyclerView.ViewHolder holder, int position) {
        ViewHolderWidthFooter viewHolder = (ViewHolderWidthFooter) holder;

    }


    private void doAd(RecyclerView.ViewHolder holder, int position) {
         AdViewHolder adHolder = (AdViewHolder) holder;
        NativeAdBean bean = (NativeAdBean)mDataList.get(position);
    }

    public static int getCount(String string, String substring)
    {
        int counter = 0;
        int index = string.indexOf(substring);
        int length = substring.length();
        while(index != -1)
        {
            counter++;
            string = string.substring(index+length);
            index = string.indexOf(substring);
        }
        return counter;
    }
}
