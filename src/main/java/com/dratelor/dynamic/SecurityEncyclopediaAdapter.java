package com.dratelor.dynamic;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.SecurityBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName SecurityEncyclopediaAdapter
 * @Description 安全百科
 */
public class SecurityEncyclopediaAdapter extends RecyclerView.Adapter
{
    /**
     * Used to inflate row layouts, to load images through Picasso and to show toasts.
     */
    private final FragmentActivity mContext;
    // 两种item的type
    public final static int HOTSPOT_TYPE = 1, ORDINARY_TYPE = 0;
    /**
     * The list passed to the constructor is kept by reference, so the batches that add appends
     * also appear in the caller's list.
     */
    private ArrayList<SecurityBean.InfoListBean> mSecurityList;
    // 是否加载
    private boolean isLoading, moreDataToLoad;
    private MyItemClickListener mItemClickListener;

    /**
     * A batch of exactly this many items counts as full and means another page may follow; a batch
     * of 7, for example, ends paging.
     */
    public final int LOAD_ALARM_SIZE = 10;
  //加锁
    private final Object mLock = new Object();;

    /**
     * Starts at 1 and is incremented before each load event, so getPage returns the number of the
     * page being requested.
     */
    private int currentPage = 1;   //当前页
    /**
     * How close to the end of the list, in rows, a bind must be to trigger the next page.
     */
    public final int DEFAULT_PAGE_SIZE = 5;  // 每页个数

    public SecurityEncyclopediaAdapter(FragmentActivity context, ArrayList<SecurityBean.InfoListBean> data)
    {
        mContext = context;
        mSecurityList = data;
        // Paging starts enabled only if the initial list holds exactly ten items; a null or
        // shorter list leaves it off until add is called.
        if (mSecurityList != null && mSecurityList.size() == LOAD_ALARM_SIZE)
        {
            moreDataToLoad = true;
        }
        notifyDataSetChanged();
    }

    public int getPage()
    {
        return currentPage;
    }

    private void loadMoreData()
    {
        // The flag is set before the event is posted so that binding the next few rows does not
        // post the request again.
        isLoading = true;
        currentPage++;
        JVNoticeEvent mJVNoticeEvent = new JVNoticeEvent(3);
        EventBus.getDefault().post(mJVNoticeEvent);
    }

    /*
     * Item点击事件，需要实现这个接口
     * */
    public interface MyItemClickListener
    {
        void onItemClick(View view, int postion);
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener)
    {
        this.mItemClickListener = myItemClickListener;
    }

    // 添加更多
    public void add(ArrayList<SecurityBean.InfoListBean> data)
    {
        synchronized (mLock)
        {
            isLoading = false;
            // For example, a batch of 10 keeps paging on, while a batch of 4 or a null batch turns
            // it off.
            moreDataToLoad = data != null && data.size() == LOAD_ALARM_SIZE && true;
            // A null batch adds nothing, and a null initial list is replaced by an empty one first.
            if (mSecurityList == null)
            {
                mSecurityList = new ArrayList<SecurityBean.InfoListBean>();
            }
            if (data != null)
            {
                mSecurityList.addAll(data);
            }
            // The whole list is redrawn, not only the appended range.
            this.notifyDataSetChanged();
        }
    }

    /**
     * @Description 设置当前页数
     */
    public void setCurrentPage(int currentPage)
    {
        // Overrides the page counter; the next loadMoreData increments from this value.
        this.currentPage = currentPage;
    }

    /**
     * @Description 决定是否加载更多数据
     */
    private boolean shouldLoadMoreData(List<SecurityBean.InfoListBean> mOtherDynamicList, int position)
    {
        // With 20 items, 20 - 5 = 15, so only positions 16 to 19 pass this test.
        boolean callDefaultPageSize = position > (mOtherDynamicList.size() - DEFAULT_PAGE_SIZE);
        return callDefaultPageSize && !isLoading && moreDataToLoad;
    }

    @Override
    public int getItemViewType(int position)
    {
        SecurityBean.InfoListBean mRecycBean = mSecurityList.get(position);
        // Only the value 1 gives the hot layout; any other value falls through to the ordinary
        // one.
        switch(mRecycBean.getIsHot())    //  [0 / 1] 0不是热点文章，1是热点文章
        {
            // 热点文章
            case 1:
                return HOTSPOT_TYPE;
            // 普通文章
            default:
                return ORDINARY_TYPE;

        }
    }

    @Override
    public int getItemCount()
    {
        // Returns zero for both a null list and an empty list, so nothing is bound before data
        // arrives.
        return (mSecurityList == null || mSecurityList.size() == 0) ? 0 : mSecurityList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = null;
        View mView = null;
        switch(viewType)
        {
            case ORDINARY_TYPE:
                // 普通其它
                mView = View.inflate(mContext, R.layout.recyclerview_other, null);
                holder = new OrdinaryViewHolder(mView, mItemClickListener);
                break;
            case HOTSPOT_TYPE:
                // 热点
                mView = View.inflate(mContext, R.layout.recyclerview_hotspot, null);
                holder = new HotspotViewHolder(mView, mItemClickListener);
                break;
            default:
                Toast.makeText(mContext, "竟然还有第3种holder", Toast.LENGTH_SHORT).show();
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The check runs before binding, so the next page is requested while the user is still
        // scrolling toward the end.
        if (shouldLoadMoreData(mSecurityList, position))
        {
            loadMoreData();
        }
        // The cast is safe only because getItemViewType returns the same type that
        // onCreateViewHolder used to build this holder.
        switch(getItemViewType(position))
        {
            // 普通其它
            case ORDINARY_TYPE:
                OrdinaryViewHolder mOrdinaryViewHolder = (OrdinaryViewHolder)holder;
                mOrdinaryViewHolder.setData(mSecurityList.get(position));
                break;
            // 热点
            case HOTSPOT_TYPE:
                HotspotViewHolder mHotspotViewHolder = (HotspotViewHolder)holder;
                mHotspotViewHolder.setData(mSecurityList.get(position));
                break;
        }
    }

    /**
     * 普通其它ViewHolder
     */
    private class OrdinaryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private MyItemClickListener mListener;
        private View itemView;

        //文章来源
        TextView other_type_text;
        //标题
        TextView recycler_entry_title;
        //浏览量
        TextView other_See_text;
        //最新时间
        TextView other_time_text;
        //三图显示的布局
        LinearLayout LL_imageViews;
        //单张图显示的布局
        FrameLayout frame_entry;
        //单张图
        ImageView imageView;
        //三张小图
        ImageView imageView_1, imageView_2, imageView_3;

        public OrdinaryViewHolder(View itemView, MyItemClickListener mItemClickListener)
        {
            super(itemView);
            this.itemView = itemView;
            mListener = mItemClickListener;
            // The whole row is clickable, and clicks are passed to the listener that was set when
            // the holder was created.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (mListener != null)
            {
                // getPosition is read at click time, so it reflects the row's current place in the
                // list.
                mListener.onItemClick(v, getPosition());
            }
        }

        public void setData(SecurityBean.InfoListBean infoListBean)
        {
            // The views are looked up again on every bind, not cached in the constructor.
            other_type_text = (TextView)itemView.findViewById(R.id.other_type_text); //文章来源
            other_See_text = (TextView)itemView.findViewById(R.id.other_See_text);   //浏览量
            other_time_text = (TextView)itemView.findViewById(R.id.other_time_text); //最新时间

            recycler_entry_title = (TextView)itemView.findViewById(R.id.recycler_entry_title);  //标题
            LL_imageViews = (LinearLayout)itemView.findViewById(R.id.LL_imageViews);             // 三张图

            frame_entry = (FrameLayout)itemView.findViewById(R.id.frame_entry); // 单张图 显示的 布局
            imageView = (ImageView)itemView.findViewById(R.id.imageView);       //单张图
            imageView_1 = (ImageView)itemView.findViewById(R.id.imageView_1);   //三小图
            imageView_2 = (ImageView)itemView.findViewById(R.id.imageView_2);   //三小图
            imageView_3 = (ImageView)itemView.findViewById(R.id.imageView_3);   //三小图

                other_See_text.setText(infoListBean.getPageviews()+" 查看"); // 浏览量
                recycler_entry_title.setText(infoListBean.getTitle());       // 文章标题
                // A null or empty source shows a fixed unknown-source label.
                if(!(infoListBean.getSource()==null) && !infoListBean.getSource().equals("")){
                    other_type_text.setText(infoListBean.getSource());
                }else {
                    other_type_text.setText("未知来源");       // 来源
                }

                other_time_text.setText(infoListBean.getCreateTime());		         // 时间

                String imgUrl = infoListBean.getImgUrl();
                // Every branch sets the visibility of each image view, because a reused holder may
                // still show the images of an earlier item.
                if(infoListBean.getImgUrl() == null) {
                    frame_entry.setVisibility(View.GONE);   //整个都没有显示
                }else if(getCount(imgUrl, "http://") < 3) {
                    frame_entry.setVisibility(View.VISIBLE); //先设置 保留
                    imageView.setVisibility(View.VISIBLE);
                    Picasso.with(mContext).load(infoListBean.getImgUrl()).into(imageView);
                    LL_imageViews.setVisibility(View.GONE);
                }else {
                    // Only the first three comma-separated entries are loaded, one into each small
                    // image view.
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

    /**
     * 热点ViewHolder
     */
    public class HotspotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private MyItemClickListener mListener;

        //文章来源
        TextView other_type_text;
        //标题
        TextView recycler_entry_title;
        //浏览量
        TextView other_See_text;
        //最新时间
        TextView other_time_text;
        //三图显示的布局
        LinearLayout LL_imageViews;
        //单张图显示的布局
        FrameLayout frame_entry;
        //单张图
        ImageView imageView;
        //三张小图
        ImageView imageView_1, imageView_2, imageView_3;
        private View itemView;

        public HotspotViewHolder(View itemView, MyItemClickListener mItemClickListener)
        {
            super(itemView);
            mListener = mItemClickListener;
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        public void setData(final SecurityBean.InfoListBean infoListBean)
        {
            other_type_text = (TextView)itemView.findViewById(R.id.other_type_text); //文章来源
            other_See_text = (TextView)itemView.findViewById(R.id.other_See_text);   //浏览量
            other_time_text = (TextView)itemView.findViewById(R.id.other_time_text); //最新时间

            recycler_entry_title = (TextView)itemView.findViewById(R.id.recycler_entry_title);  //标题
            LL_imageViews = (LinearLayout)itemView.findViewById(R.id.LL_imageViews);             // 三张图

            frame_entry = (FrameLayout)itemView.findViewById(R.id.frame_entry); // 单张图 显示的 布局
            imageView = (ImageView)itemView.findViewById(R.id.imageView);       //单张图
            imageView_1 = (ImageView)itemView.findViewById(R.id.imageView_1);   //三小图
            imageView_2 = (ImageView)itemView.findViewById(R.id.imageView_2);   //三小图
            imageView_3 = (ImageView)itemView.findViewById(R.id.imageView_3);   //三小图

            other_See_text.setText(infoListBean.getPageviews()+" 查看"); // 浏览量
            recycler_entry_title.setText(infoListBean.getTitle());       // 文章标题
            if(!(infoListBean.getSource()==null) && !infoListBean.getSource().equals("")){
                other_type_text.setText(infoListBean.getSource());
            }else {
                other_type_text.setText("未知来源");       // 来源
            }
            other_time_text.setText(infoListBean.getCreateTime());		         // 时间

            String imgUrl = infoListBean.getImgUrl();
            if(infoListBean.getImgUrl() == null) {
                frame_entry.setVisibility(View.GONE);   //整个都没有显示
            }else if(getCount(imgUrl, "http://") < 3) {
                frame_entry.setVisibility(View.VISIBLE); //先设置 保留
                imageView.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(infoListBean.getImgUrl()).into(imageView);
                LL_imageViews.setVisibility(View.GONE);
            }else {
                String[] strs = imgUrl.split(",");
                imageView.setVisibility(View.GONE);
                LL_imageViews.setVisibility(View.VISIBLE);
                frame_entry.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(strs[0]).into(imageView_1);
                Picasso.with(mContext).load(strs[1]).into(imageView_2);
                Picasso.with(mContext).load(strs[2]).into(imageView_3);
            }

        }

        @Override
        public void onClick(View v)
        {
            if (mListener != null)
            {
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    /**
     * 查找URL中相同字符串出现的次数
     */
    public static int getCount(String maxString, String minString)
    {
        int count = 0;
        int index = 0;
        while((index = maxString.indexOf(minString)) != -1)
        {
            maxString = maxString.substring(index + minString.length());
            count++;
        }
        return count;
    }

}
