package com.dratelor.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.SearchEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Search history of JVSearchActivity, newest keyword first. A tap on a keyword posts SearchEvent
 * tag 0 with it, and the search screen searches it again.
 */
public class DeviceSearchHistoryListAdapter extends RecyclerView.Adapter<DeviceSearchHistoryListAdapter.ViewHolder> {

    /**
     * The list passed in is held as is, not copied, so changes made by its owner show after the
     * next notify.
     */
    private List<String> mHistoryList;

    public DeviceSearchHistoryListAdapter(List<String> historyList) {
        // A null list becomes an empty one, so getItemCount and clear never meet null.
        this.mHistoryList = historyList != null ? historyList : new ArrayList<String>();
    }

    /**
     * Shows the given history, typically the screen's list after a search added a keyword.
     */
    public void refresh(List<String> historyList) {
        this.mHistoryList = historyList != null ? historyList : new ArrayList<String>();
        notifyDataSetChanged();
    }

    /**
     * Empties the list shown (the screen's own list when it passed that one).
     */
    public void clear() {
        // Clears in place. When the screen passed its own list, that list is emptied too.
        mHistoryList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.keyword.setText(mHistoryList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position, since rows can move when the list changes.
                int index = holder.getAdapterPosition();
                // NO_POSITION comes while the row is being removed. The size check covers a tap
                // that lands after the list shrank but before the rows were laid out again.
                if (index == RecyclerView.NO_POSITION || index >= mHistoryList.size()) {
                    return;
                }
                SearchEvent event = new SearchEvent(0);
                event.setKeyword(mHistoryList.get(index));
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHistoryList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView keyword;

        ViewHolder(View itemView) {
            super(itemView);
            keyword = (TextView) itemView.findViewById(R.id.tv_keyword);
        }
    }
}
