/*
 * Shows a "more" screen with two entries that open NewsNoticeActivity or MeCollectionActivity.
 * initUi sets the layout, configures the top bar with this activity as its listener and registers
 * the two rows. onClick dispatches on the clicked view's ID, and left_btn finishes the activity.
 * The remaining BaseActivity hooks are left empty.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.view.TopBarLayout;

public class MoreActivity extends BaseActivity {
    private TopBarLayout mTopBarView;
    private RelativeLayout news_notice, me_collection;

    @Override
    protected void initSettings() {

    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_more);
        mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
        // Passing this as the listener routes the top bar's clicks into onClick below, alongside
        // the two row clicks.
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, "更多", this);

        news_notice = (RelativeLayout) findViewById(R.id.news_notice);
        me_collection = (RelativeLayout) findViewById(R.id.me_collection);

        news_notice.setOnClickListener(this);
        me_collection.setOnClickListener(this);
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart only by view ID, so each clickable view registered above needs its
        // own branch here.
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.news_notice) {
            Intent intent = new Intent(MoreActivity.this, NewsNoticeActivity.class);
            startActivity(intent);
        } else if (id == R.id.me_collection) {
            Intent intent = new Intent(MoreActivity.this, MeCollectionActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
}
