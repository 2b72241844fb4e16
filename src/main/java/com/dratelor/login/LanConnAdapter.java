/*
 * Backs a drop-down list of LanConnBean entries with one row per entry, showing the entry's number
 * and a delete icon. The row whose number equals the name given to setCurrentName gets a different
 * text colour. Taps are not acted on here: each tap posts a LanConnEvent on the default EventBus
 * with a kind code and, for kinds 0 and 2, the row position, and a subscriber does the work.
 * Neither setter calls notifyDataSetChanged, so a new list or name shows only once the rows are
 * redrawn.
 */
package com.dratelor.login;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.LanConnBean;
import com.dratelor.bean.LanConnEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanConnAdapter extends BaseAdapter {

    private List<LanConnBean> mList;
    private String mCurrentName;

    public LanConnAdapter(List<LanConnBean> userList) {
        this.mList = userList;
    }

    public void setList(List<LanConnBean> mList) {
        this.mList = mList;
    }

    public void setCurrentName(String name) {
        this.mCurrentName = name;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are asked for.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public LanConnBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself is the id, so an entry's id changes whenever the list before it
        // changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;

        // A recycled row already carries its holder in its tag; only a new row is inflated and
        // gets a holder attached, so the tag must never be replaced elsewhere.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dropdown_lan_conn, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        final LanConnBean item = getItem(position);
        holder.name.setText(item.getNumber());
        // TextUtils.equals treats two nulls as equal, so an entry with no number matches a null
        // current name.
        if (TextUtils.equals(item.getNumber(), mCurrentName)) {
            holder.name.setTextColor(view.getResources().getColor(R.color.main1));
        } else {
            holder.name.setTextColor(view.getResources().getColor(R.color.tab_text));
        }

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LanConnEvent event;
                // Tapping another entry posts kind 0 with its position; tapping the current entry
                // posts kind 1 with no index set.
                if (!TextUtils.equals(item.getNumber(), mCurrentName)) {
                    event = new LanConnEvent(0);
                    event.setIndex(position);
                } else {
                    event = new LanConnEvent(1);
                }
                EventBus.getDefault().post(event);
            }
        });

        // Visibility is set on every bind, so a recycled row shows the icon whatever state it had
        // before.
        holder.delete.setVisibility(View.VISIBLE);

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the delete icon posts kind 2 with the row position.
                LanConnEvent event = new LanConnEvent(2);
                event.setIndex(position);
                EventBus.getDefault().post(event);
            }
        });
        return view;
    }

    /**
     * ButterKnife.bind fills the two annotated fields from the row view, so they are usable only
     * after the constructor returns.
     */
    static class ViewHolder {
        @BindView(R.id.tv_user)
        TextView name;
        @BindView(R.id.iv_del)
        ImageView delete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
