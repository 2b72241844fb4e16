/*
 * Lists Wi-Fi scan results, showing each SSID with its double quotes removed and coloring the
 * entry equal to mCurrentWifi differently. Tapping a name posts a WifiEvent on EventBus. The event
 * is an error for a 5 GHz network or a name starting with "IPC-", carries the name when a
 * different network is selected, and reports no change for the current one. The setters only swap
 * the fields, so rows redraw only after the caller notifies the adapter.
 */
package com.dratelor.ap;

import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WifiAdapter extends BaseAdapter {

    private List<ScanResult> mWifiList;
    private String mCurrentWifi;

    public WifiAdapter(List<ScanResult> wifiList) {
        mWifiList = wifiList;
    }

    public void setWifiList(List<ScanResult> wifiList) {
        mWifiList = wifiList;
    }

    public void setCurrentWifi(String currentWifi) {
        mCurrentWifi = currentWifi;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows; getItem, however, requires a non-null list.
        return mWifiList == null ? 0 : mWifiList.size();
    }

    @Override
    public ScanResult getItem(int position) {
        return mWifiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already holds its ViewHolder in its tag; a new row is inflated and gets
        // one stored.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final ScanResult result = getItem(position);
        // Removing every double quote means a quoted SSID such as "\"Home\"" compares equal to
        // Home in the checks below.
        final String wifiName=result.SSID.replace("\"", "");
        viewHolder.name.setText(wifiName);
        // TextUtils.equals tolerates nulls, so a null mCurrentWifi simply highlights no row.
        if (TextUtils.equals(wifiName, mCurrentWifi)) {
            viewHolder.name.setTextColor(convertView.getResources().getColor(R.color.main1));
        } else {
            viewHolder.name.setTextColor(convertView.getResources().getColor(R.color.tab_text));
        }
        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int frequency = result.frequency;

                WifiEvent event;
                // frequency is in MHz: 5180 is rejected, while 2437 passes this check. The error
                // test comes first, so the current network still reports an error if it is on 5
                // GHz.
                if (frequency >= 5000 || wifiName.startsWith("IPC-")) {
                    event = new WifiEvent(WifiEvent.WIFI_EVENT_ERROR);
                } else if (!TextUtils.equals(wifiName, mCurrentWifi)) {
                    // Only this branch sets a name, so subscribers get null from getWifiName for
                    // the other two tags.
                    event = new WifiEvent(WifiEvent.WIFI_EVENT_SELECTED);
                    event.setWifiName(wifiName);
                } else {
                    event = new WifiEvent(WifiEvent.WIFI_EVENT_NO_CHANGE);
                }
                EventBus.getDefault().post(event);
            }
        });
        return convertView;
    }

    /**
     * Keeps the row's single TextView, bound in the constructor and reused through the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_wifi)
        TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
