/*
 * A RecyclerView adapter for a question list with an optional paging trigger. Position 0 is always
 * a title row with three buttons. Each later position maps to mDataList at position - 1 and shows
 * as an ad row or a question row, and an empty list shows one no-content row instead. Binding a
 * row near the end raises currentPage and posts a notice on the default EventBus. The next page
 * then arrives through add, which clears isLoading and decides from the page size whether more can
 * follow. The most recently created header holder shares its banner through mSliderBanner, which
 * playAd and resumeAd drive.
 */
package com.dratelor.dynamic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.GifView;
import com.dratelor.bean.AdBean;
import com.dratelor.bean.DynamicBaseBean;
import com.dratelor.bean.InterlocutionBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.NativeAdBean;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.person.view.CircleImageView;
import com.dratelor.person.view.MyDialog;
import com.dratelor.request.JacJni;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JVQFragmentAdapter extends RecyclerView.Adapter {
    private MyItemClickListener mItemClickListener;
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT_ITEM = 1;
    public static final int TYPE_HEADER = 2;//滚动图片
    public static final int TYPE_FOOTER = 3;
    /**
     * Count of fixed rows before the data, the title row, which is why data lookups subtract 1
     * from the position.
     */
    private int mHeaderCount = 1;
    /**
     * Counted only when the data list is empty, giving the single no-content row.
     */
    private int mBottomCount = 1;
    private FragmentActivity mContext;
    /** 当前得到第几页的数据 */
    private int currentPage = 1;
    /** 总共有的页数 */
    private int mTotalPage = 0;
    /**
     * Set by loadMoreData and cleared only by add, so no second page request goes out while one is
     * pending.
     */
    private boolean isLoading;
    /**
     * Held only inside add.
     */
    private final Object mLock = new Object();
    private List<AdBean.AdListBean> mAdList;
    /**
     * Used as a distance from the end of the data: with 10 items, rows at positions 6 and above
     * trigger loading.
     */
    public final int DEFAULT_PAGE_SIZE = 5;//最后一项的偏移位置
    /**
     * A page of exactly this many items means another page may follow; a shorter page ends paging.
     */
    public final int LOAD_ALARM_SIZE = 10;//加载的每页的大小
    /**
     * Set true by setJokeList on a full first page and recomputed by each add.
     */
    private boolean moreDataToLoad;
    /**
     * Overwritten by each new header holder, so it points at the newest banner or stays null if no
     * header was created.
     */
    Banner mSliderBanner;
    public static final int NATIVE_AD_TYPE = 4;
    /**
     * May be replaced, or set to null, by setJokeList; getContentItemCount treats null as empty.
     */
    private List<DynamicBaseBean> mDataList = new ArrayList<>();

    /**
     * The cast needs a FragmentActivity; any other Context throws ClassCastException here.
     */
    public JVQFragmentAdapter(Context mContext) {
        this.mContext = (FragmentActivity) mContext;
    }

    @Override
    public int getItemCount() {
        // Empty data gives 2 rows (title plus no-content); 7 items give 8 rows (title plus 7).
        return getContentItemCount() == 0 ? mHeaderCount + mBottomCount : mHeaderCount + getContentItemCount();
    }

    public int getContentItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
       // Type is chosen only from the position and the data: 0 is the title, 1 with no data is the
       // no-content row, and otherwise the item at position - 1 decides, so position 3 reads
       // mDataList.get(2).
       int itemCount = getContentItemCount();
       if (position == 0){ //返回第一个的类型
           return TYPE_TITLE;
       }else if (position == 1 && itemCount ==0){
           return TYPE_FOOTER;
       }
       else if (mDataList.get(position - 1).isAd()) {
            return NATIVE_AD_TYPE;
        }

       return TYPE_CONTENT_ITEM;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Stays null for any view type not listed below.
       RecyclerView.ViewHolder viewHolder = null;
       View itemView;
       switch (viewType) {
           case TYPE_TITLE:
                // Inflating with a null parent drops the root's layout params from the XML, unlike
                // the header case, which passes parent with attach false.
                itemView = android.view.View.inflate(mContext, R.layout.recyclerview_head, null);

                viewHolder = new TitleViewHolder(itemView);
               break;
           case TYPE_CONTENT_ITEM:
                itemView = android.view.View.inflate(mContext, R.layout.recyclerview_entry, null);
                // The listener is captured now, so holders created before setItemClickListener
                // keep whatever listener was set then.
                viewHolder = new ContentViewHolder(itemView,mItemClickListener);
                break;
           case TYPE_HEADER:
               itemView = LayoutInflater.from(mContext).inflate(R.layout.item_qa_header, parent, false);
               viewHolder = new ViewHolderWidthHeader(itemView);
               break;
           case TYPE_FOOTER:
               itemView = android.view.View.inflate(mContext, R.layout.item_no_content, null);
                viewHolder = new ViewHolderWidthFooter(itemView);
               break;
           case NATIVE_AD_TYPE:
               itemView = android.view.View.inflate(mContext, R.layout.item_express_ad_qa, null);
               viewHolder = new AdViewHolder(itemView);
               break;
       }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Paging is triggered from binding: once a row near the end is bound, another page is
        // requested only while currentPage is still below mTotalPage - 1. Pages count from 0 (a
        // refresh sets page 0), so with mTotalPage 4 the loads fetch pages 1, 2 and 3.
        if(shouldLoadMoreData(mDataList,position) && (currentPage < (mTotalPage -1))){
            loadMoreData();
        }

        // The type is recomputed from the position, so the casts below must match what
        // onCreateViewHolder built for that same type.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_TITLE://标题
                TitleViewHolder holder1 = (TitleViewHolder) holder;
                break;
            case TYPE_CONTENT_ITEM:
                ContentViewHolder divisionHolder = (ContentViewHolder) holder;
                // Every non-ad item must be a QuestionListBean or this cast throws.
                divisionHolder.setData((InterlocutionBean.QuestionListBean) mDataList.get(position - 1));
                break;
            case TYPE_HEADER://最顶部显示的类型
                doHeader(holder, position);
                break;
            case TYPE_FOOTER://显示文字
                doFooter(holder, position);
                break;
            case NATIVE_AD_TYPE://广告
                doAd(holder,position);
                break;


        }


    }
    /**
     * 条目点击事件
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Affects only content holders created after this call.
     */
    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    /**
     * Question row: fills author, time, answer count, title and up to three images, and reports
     * clicks to the listener.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MyItemClickListener mListener;
        private View itemView;
        TextView entery_interlocution;
        TextView recycler_entry_title;
        TextView tv_userName;
        TextView tv_create_time;
        CircleImageView cv;
        LinearLayout LL_imageViews;
        ImageView imageView_1, imageView_2, imageView_3;
        ImageView imageView;
        FrameLayout frame_entry;

        public ContentViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.mListener = myItemClickListener;
            itemView.setOnClickListener(this);
            entery_interlocution = (TextView) itemView.findViewById(R.id.entery_interlocution);
            recycler_entry_title = (TextView) itemView.findViewById(R.id.recycler_entry_title);
            tv_userName = (TextView) itemView.findViewById(R.id.tv_userName);
            tv_create_time = (TextView) itemView.findViewById(R.id.tv_create_time);
            cv = (CircleImageView) itemView.findViewById(R.id.ci_user_photo);
            LL_imageViews = (LinearLayout) itemView.findViewById(R.id.LL_imageViews);
            frame_entry = (FrameLayout) itemView.findViewById(R.id.frame_entry);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageView_1 = (ImageView) itemView.findViewById(R.id.imageView_1);
            imageView_2 = (ImageView) itemView.findViewById(R.id.imageView_2);
            imageView_3 = (ImageView) itemView.findViewById(R.id.imageView_3);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position includes the title row, so the matching data index is one lower.
                mListener.onItemClick(v, getPosition());
            }
        }

        public void setData(InterlocutionBean.QuestionListBean data) {
            // The placeholder shows until the avatar loads or if it fails.
            Glide.with(mContext)
                    .load(data.getHeadPortrait())
                    .dontAnimate()
                    .placeholder(R.drawable.user_ame_photo).into(cv);
            // The name is written only when non-empty.
            if (!TextUtils.isEmpty(data.getNickName())){

                tv_userName.setText(""+data.getNickName());
            }
            tv_create_time.setText(""+DateTimeUtil.computePastTime(data.getCreateTime()));
            entery_interlocution.setText(data.getAnswerAmt() + " 回答");
            recycler_entry_title.setText(data.getTitle());

            String imgUrl = data.getImgUrl();
            if (data.getImgUrl() == null) {
                frame_entry.setVisibility(View.GONE);
            } else if (getCount(imgUrl, "http://") < 3) {//  一张图片
                frame_entry.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getImgUrl()).dontAnimate().into(imageView);
                LL_imageViews.setVisibility(View.GONE);
            } else {
                String[] strs = imgUrl.split(",");
                imageView.setVisibility(View.GONE);
                LL_imageViews.setVisibility(View.VISIBLE);
                frame_entry.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(strs[0]).dontAnimate().into(imageView_1);
                Glide.with(mContext).load(strs[1]).dontAnimate().into(imageView_2);
                Glide.with(mContext).load(strs[2]).dontAnimate().into(imageView_3);
            }

        }
    };


    /**
     * Header holder: its two fields are filled by the generated binding, and the constructor also
     * hands the banner to the outer adapter.
     */
    class ViewHolderWidthHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.slider_banner)
        Banner sliderBanner;
        @BindView(R.id.gv_ad)
        GifView adLoading;


        public ViewHolderWidthHeader(View itemView) {
            super(itemView);
            // Stored on the adapter so playAd and resumeAd can reach the banner after binding.
            mSliderBanner = (Banner) itemView.findViewById(R.id.slider_banner);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolderWidthFooter extends RecyclerView.ViewHolder {//显示FooterView

        public ViewHolderWidthFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** 是否应该加载更多数据 */
    private boolean shouldLoadMoreData(List<DynamicBaseBean> data, int position) {
        // 确定触发条件, item能够显示的条目数，总体的条目数目，得到当前显示条目
        boolean position1 = data != null && position > (data.size() - DEFAULT_PAGE_SIZE);// 最后一个item
        // Three conditions must all hold: a row near the end was bound, no page is pending, and
        // the last page received was full. The data size does not count the title row, so with 10
        // items, position 6 qualifies as 6 > 10 - 5.
        return position1 && !isLoading && moreDataToLoad;
    }
    /** 开始加载更多 */
    private void loadMoreData() {
        // The flag is set before the notice goes out, so rebinding rows while waiting does not
        // request again.
        isLoading = true;
        //当前页码自增
        currentPage++;
        // The notice carries only its tag; isLoading stays true until some handler answers by
        // calling add.
        JVNoticeEvent event = new JVNoticeEvent(21);
        EventBus.getDefault().post(event);
    }

    /**
     * 设置当前页码
     * @param page
     */
    public void setCurrentPage(int page){
        // Stored as given with no range check; paging compares it against mTotalPage - 1.
        currentPage = page;
    }

    /**
     * 设置总页数
     */
    public void setTotalPage(int _totalPage){
        mTotalPage = _totalPage;
    }

    public void add(List<DynamicBaseBean> newData) {
        // Holds mLock for the whole update; setJokeList does not take this lock.
        synchronized (mLock) {
            // 刷新当前状态
            isLoading = false;
            // 10 items gives true, 7 gives false, and null gives false, which ends paging.
            moreDataToLoad = newData != null && newData.size() == LOAD_ALARM_SIZE;
            // 刷新数据
            if (newData != null) mDataList.addAll(newData);
            notifyDataSetChanged();
        }
    }
    public void setJokeList(List<DynamicBaseBean> list) {
        // Keeps the caller's list itself, so later add calls append into that same list object.
        mDataList = list;
        // Only ever sets the flag true; a shorter list leaves any earlier value in place.
        if (mDataList != null && mDataList.size() == LOAD_ALARM_SIZE) {
            moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }
    //当前的默认页从1开始
    public int getPage() {
        return currentPage;
    }


    public static int getCount(String maxString, String minString) {
        int count = 0;
        int index = maxString.indexOf(minString);
        int minStringLength = minString.length();
        while (index != -1) {
            count++;
            maxString = maxString.substring(index + minStringLength);
            index = maxString.indexOf(minString);
        }
        return count;
    }


    /**
     * 处理最后
     */
    private void doFooter(RecyclerView.ViewHolder holder, int position) {
        final ViewHolderWidthFooter vhwf = (ViewHolderWidthFooter) holder;

    }

    /**
     * The loading GIF is hidden as soon as an ad list is set, even an empty one; the background
     * then shows the default banner when there are no ads and the ad image otherwise.
     */
    private void doHeader(RecyclerView.ViewHolder holder, int i) {
        ViewHolderWidthHeader headerHolder = (ViewHolderWidthHeader) holder;

        if(null != mAdList){
            headerHolder.adLoading.setVisibility(View.GONE);
        }
        if (mAdList == null || mAdList.size() == 0) {
            //设置默认图
            headerHolder.sliderBanner.setBackgroundResource(R.drawable.banner_bg);
        } else {
            headerHolder.sliderBanner.setBackgroundResource(R.drawable.ic_default_ad);
        }
        playAd();
    }

    /**
     * Does not refresh the list; the new value takes effect on the next header bind or playAd
     * call.
     */
    public void setAdList(List<AdBean.AdListBean> list) {
        mAdList = list;
    }
    /**
     * Starts only when there are ads and a header holder has already supplied the banner.
     */
    public void playAd() {//有广告时开始轮播
        if (mAdList != null && mAdList.size() != 0) {
            if (null != mSliderBanner) {
                mSliderBanner.startAutoPlay();
            }
        }
    }

    /** 开启自动翻页 */
    public void resumeAd() {
        // Unlike playAd, this does not check the ad list.
        if (null != mSliderBanner) {
            mSliderBanner.startAutoPlay();
        }
    }

    /**
     * Ad row holder: only looks up the container the ad is shown in.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder{//广告
        FrameLayout express_ad_container;
        public AdViewHolder(View itemView) {
            super(itemView);
            express_ad_container = (FrameLayout) itemView.findViewById(R.id.express_ad_container);
        }
    }
    private void doAd(RecyclerView.ViewHolder holder, final int position){
        AdViewHolder holder1 = (AdViewHolder) holder;
        // The item at position - 1 must be a NativeAdBean, since this type was chosen by isAd.
        NativeAdBean bean = (NativeAdBean) mDataList.get(position - 1);
    }

    /**
     * Title row with three buttons that each open a screen, but only for a logged-in account that
     * is not a visitor; otherwise a login prompt appears.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        RelativeLayout head_me_topic;
        RelativeLayout head_me_answer;
        RelativeLayout head_me_ask;

        public TitleViewHolder (View itemView){
            super(itemView);
            head_me_topic = (RelativeLayout) itemView.findViewById(R.id.rl_head_qa_topic);
            head_me_answer = (RelativeLayout) itemView.findViewById(R.id.rl_head_qa_ask);
            head_me_ask = (RelativeLayout) itemView.findViewById(R.id.rl_head_qa_answer);
            head_me_topic.setOnClickListener(this);
            head_me_answer.setOnClickListener(this);
            head_me_ask.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // Both checks must pass: the stored "is_visitor" flag false and the login state true.
            if (!MySharedPreference.getBoolean("is_visitor")//判断当前账号是不是游客，
                    && JacJni.getInstance().isLogin()) {
                Intent intent;
                // The target screen is chosen by the id of the clicked button.
                switch (v.getId()){
                    case R.id.rl_head_qa_ask:
                        intent = new Intent(mContext, QuestionsActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case R.id.rl_head_qa_topic:
                        intent = new Intent(mContext, MeReplyActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case R.id.rl_head_qa_answer:
                        intent = new Intent(mContext, InterlocutionActivity.class);
                        mContext.startActivity(intent);
                        break;
                }
            } else {
                // The dialog's only action dismisses it; no login screen is opened.
                final MyDialog myDialog = new MyDialog(mContext);
                myDialog.setContent("请先登录账号哦！");
                myDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();;
            }
        }

    }
}
