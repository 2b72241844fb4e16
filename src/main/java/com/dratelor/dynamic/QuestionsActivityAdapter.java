/*
 * Supplies question suggestions to a ListView. Each row shows a title and an answer count, and a
 * tap opens InterlocutionDetailsActivity with that question's id. Filtering keeps the full list in
 * ListFilter.original and shows the matches in listStr. Because of this, setData must update both,
 * which it does once the filter exists. Matching is a case-insensitive substring test on titles.
 */
package com.dratelor.dynamic;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.SearchListBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionsActivityAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private ListFilter filter;
    /**
     * Holds the list currently shown; after filtering it holds only the matches, while the full
     * list stays in the filter.
     */
    private List<SearchListBean.QuestionListBean> listStr = new ArrayList<>();

    public QuestionsActivityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in the new list without changing the old one; the filter then works on the new list.
     */
    public void setData(List<SearchListBean.QuestionListBean> list){
        this.listStr = list;
        if (filter != null) {
            filter.original = list;
        }
    }

    public int getCount() {
        return listStr.size();
    }

    public Object getItem(int position) {
        return listStr.get(position);
    }

    public long getItemId(int position) {
        // Positions double as ids; no stable id comes from the data.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated only when no row is recycled; a reused view is refilled below.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_search_list, null);
        }
        TextView search_title = (TextView) convertView.findViewById(R.id.recycler_search_title);
        TextView search_number = (TextView) convertView.findViewById(R.id.recycler_search_number);

        SearchListBean.QuestionListBean questionListBean = listStr.get(position);
        search_title.setText(questionListBean.getTitle());
        search_number.setText(questionListBean.getAnswerAmt() + " 回答");

        // A new listener on each bind captures this row's position and reads listStr at tap time,
        // so the id comes from the list shown then.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InterlocutionDetailsActivity.class);
                intent.putExtra("id", listStr.get(position).getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // Made only once, with the list held at that moment; later calls to setData point it
            // at the new list.
            filter = new ListFilter(listStr);
        }
        return filter;
    }

    private class ListFilter extends Filter {

        private List<SearchListBean.QuestionListBean> original;

        public ListFilter(List<SearchListBean.QuestionListBean> original) {
            super();
            this.original = original;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // An empty constraint returns the full list object itself, not a copy.
            if (constraint == null || constraint.length() == 0) {
                results.values = original;
                results.count = original.size();
            } else {
                List<SearchListBean.QuestionListBean> mList = new ArrayList<SearchListBean.QuestionListBean>();
                for (SearchListBean.QuestionListBean s : original) {
                    String str = s.getTitle();
                    // Both sides are upper-cased, so "cam" matches a title "Camera offline".
                    if (str.toUpperCase().contains(constraint.toString().toUpperCase())) {
                        mList.add(s);
                    }
                }
                results.values = mList;
                results.count = mList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread, so swapping listStr and notifying here stays in
            // step with the ListView.
            listStr = (List<SearchListBean.QuestionListBean>) results.values;
            notifyDataSetChanged();
        }
    }
}
