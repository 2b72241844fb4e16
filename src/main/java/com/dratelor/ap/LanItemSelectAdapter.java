/*
 * Shows a vertical list of rows built from parallel arrays: row i takes the mode name, optional
 * explain text, name, top icon and arrow icon all at index i. Taps are reported by posting a
 * LanItemSelectEvent on the default EventBus instead of through callbacks. Each event carries the
 * source string given to the constructor and the row position, so subscribers filter by source and
 * act by index. The row count comes from the name array alone.
 */
package com.dratelor.ap;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.LanItemSelectEvent;

import org.greenrobot.eventbus.EventBus;

public class LanItemSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * source是此adapter的使用来源
     */
    private String mSource;
    private String mModeNameArray[], mNameArray[];
    private String mModeNameExplainArray[];
    private int mIconArray[], mRightArrowIconArray[];
    /**
     * The arrays are stored by reference, so later changes the caller makes to them appear at the
     * next bind.
     */
    public LanItemSelectAdapter(Context context, String source, String modeNameArray[], String modeNameExplainArray[], String nameArray[], int iconArray[], int rightArrowIconArray[]) {
        this.mContext = context;
        this.mSource = source;
        this.mModeNameArray = modeNameArray;
        this.mModeNameExplainArray = modeNameExplainArray;
        this.mNameArray = nameArray;
        this.mIconArray = iconArray;
        this.mRightArrowIconArray = rightArrowIconArray;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lan_select_comm, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        doItem(viewHolder, position);
    }

    @Override
    public int getItemCount() {

        // A null name array gives an empty list; the other arrays are never consulted for the
        // count.
        return mNameArray != null ? mNameArray.length : 0;


    }

    /**
     * 公用处理
     *
     * @param viewHolder
     * @param position
     */
    private void doItem(final ViewHolder viewHolder, final int position) {
        // Every array except the explain array is indexed without a length check. For example,
        // with 2 names but 1 mode name, binding position 1 throws ArrayIndexOutOfBoundsException.
        String modeName = mModeNameArray[position];
        String modeNameExplain = "";
        // The explain array may be null; each row then shows empty text.
        if (mModeNameExplainArray != null) {
            modeNameExplain = mModeNameExplainArray[position];
        }

        String name = mNameArray[position];
        int iconResId = mIconArray[position];
        int rightArrowIconResId = mRightArrowIconArray[position];
        viewHolder.mModeName.setText(modeName);
        viewHolder.mModeNameExplain.setText(modeNameExplain);
        viewHolder.mName.setText(name);
        Drawable mIcon = mContext.getResources().getDrawable(iconResId);
        // setCompoundDrawables draws nothing without bounds, so they are set to the icon's minimum
        // size; the icon appears above the name text.
        mIcon.setBounds(0, 0, mIcon.getMinimumWidth(), mIcon.getMinimumHeight());
        viewHolder.mName.setCompoundDrawables(null, mIcon, null, null);
        viewHolder.mRightArrow.setImageResource(rightArrowIconResId);
        // Listeners are replaced on every bind, so a recycled holder reports the position captured
        // at its latest bind.
        viewHolder.mRlytMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1-2,传递eventBus
                LanItemSelectEvent event = new LanItemSelectEvent();
                // Tag 0 marks a tap anywhere on the mode row.
                event.setEventTag(0);
                event.setSource(mSource);
                event.setIndex(position);
                EventBus.getDefault().post(event);
            }
        });
        viewHolder.mModeNameExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1-2,传递eventBus
                LanItemSelectEvent event = new LanItemSelectEvent();
                // Tag 1 marks a tap on the explain text alone.
                event.setEventTag(1);
                event.setSource(mSource);
                event.setIndex(position);
                EventBus.getDefault().post(event);
            }
        });
        //列表最后一个Item底部留空
        if (position == getItemCount() - 1) {
            // Only the last row gets bottom padding, e.g. 3 rows means position 2 receives the
            // margin_45 size.
            int margin = mContext.getResources().getDimensionPixelSize(R.dimen.margin_45);
            viewHolder.mContainer.setPadding(0, 0, 0, margin);
        }
    }


    /**
     * Holds the six views of one row; the constructor binds them by id from the inflated item
     * view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mode_name)
        TextView mModeName;
        @BindView(R.id.tv_mode_explain)
        TextView mModeNameExplain;
        @BindView(R.id.rlyt_mode)
        ViewGroup mRlytMode;
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.iv_arrow)
        ImageView mRightArrow;

        @BindView(R.id.llyt_container)
        ViewGroup mContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
