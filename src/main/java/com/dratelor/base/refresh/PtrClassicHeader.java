package com.dratelor.base.refresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draneto.CloudSee.common.R;

import java.util.Date;

/**
 * Header of PtrClassicFrameLayout: an arrow that turns up once a release would refresh, a
 * spinner while refreshing, the state in words and how long ago this list was last refreshed.
 */
class PtrClassicHeader extends LinearLayout implements PtrUIHandler {

    /**
     * Holds, per key, the time in milliseconds of the last completed refresh.
     */
    private static final String PREFS_NAME = "ptr_classic_last_update";

    private final ImageView mArrow;
    private final ProgressBar mProgress;
    private final TextView mTitle;
    private final TextView mLastUpdateText;
    /**
     * The direction the arrow turns to, so that setArrowUp starts an animation only when the
     * direction changes.
     */
    private boolean mArrowUp;
    /** Refreshing or just refreshed: the header no longer follows the pull. */
    private boolean mBusy;
    private String mLastUpdateKey;

    PtrClassicHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.ptr_header_height));
        LayoutInflater.from(context).inflate(R.layout.ptr_classic_header, this, true);
        mArrow = (ImageView) findViewById(R.id.ptr_classic_header_arrow);
        mProgress = (ProgressBar) findViewById(R.id.ptr_classic_header_progress);
        mTitle = (TextView) findViewById(R.id.ptr_classic_header_title);
        mLastUpdateText = (TextView) findViewById(R.id.ptr_classic_header_last_update);
    }

    /**
     * Lists sharing a key share their "last refreshed" time; null shows no time.
     */
    void setLastUpdateTimeKey(String key) {
        mLastUpdateKey = key;
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void showLastUpdate() {
        // An empty key, or a key with no refresh stored yet, gives 0 and hides the line.
        long last = TextUtils.isEmpty(mLastUpdateKey) ? 0 : prefs().getLong(mLastUpdateKey, 0);
        if (last <= 0) {
            mLastUpdateText.setVisibility(View.GONE);
            return;
        }
        // A stored time later than now, as after the clock is set back, counts as 0 seconds.
        long seconds = Math.max(0, (System.currentTimeMillis() - last) / 1000);
        String text;
        // Examples: 45 s shows 45 seconds, 90 s shows 1 minute, 7200 s shows 2 hours, and 24 h or
        // more shows the date.
        if (seconds < 60) {
            text = getResources().getString(R.string.ptr_last_update_seconds, (int) seconds);
        } else if (seconds < 60 * 60) {
            text = getResources().getString(R.string.ptr_last_update_minutes, (int) (seconds / 60));
        } else if (seconds < 24 * 60 * 60) {
            text = getResources().getString(R.string.ptr_last_update_hours, (int) (seconds / 3600));
        } else {
            text = getResources().getString(R.string.ptr_last_update_date,
                    DateFormat.format("yyyy-MM-dd HH:mm", new Date(last)));
        }
        mLastUpdateText.setText(text);
        mLastUpdateText.setVisibility(View.VISIBLE);
    }

    private void setArrowUp(boolean up) {
        if (up != mArrowUp) {
            mArrowUp = up;
            mArrow.animate().rotation(up ? 180 : 0).setDuration(150).start();
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mBusy = false;
        mProgress.setVisibility(View.INVISIBLE);
        // A running turn would otherwise overwrite the rotation set below.
        mArrow.animate().cancel();
        mArrowUp = false;
        mArrow.setRotation(0);
        mArrow.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.ptr_pull_down_to_refresh);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mBusy = false;
        mProgress.setVisibility(View.INVISIBLE);
        mArrow.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.ptr_pull_down_to_refresh);
        showLastUpdate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mBusy = true;
        mArrow.animate().cancel();
        mArrow.setVisibility(View.INVISIBLE);
        mProgress.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.ptr_refreshing);
        showLastUpdate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Stays busy until onUIReset, so the header ignores the offset while it scrolls away.
        mBusy = true;
        mProgress.setVisibility(View.INVISIBLE);
        mTitle.setText(R.string.ptr_refresh_complete);
        if (!TextUtils.isEmpty(mLastUpdateKey)) {
            // Completion time, shown by the next onUIRefreshPrepare or onUIRefreshBegin.
            prefs().edit().putLong(mLastUpdateKey, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, int offset, int offsetToRefresh) {
        if (mBusy) {
            return;
        }
        boolean willRefresh = offset >= offsetToRefresh;
        // Moves made by animation, such as autoRefresh or closing, leave the arrow and text as
        // they are.
        if (isUnderTouch) {
            setArrowUp(willRefresh);
            mTitle.setText(willRefresh ? R.string.ptr_release_to_refresh : R.string.ptr_pull_down_to_refresh);
        }
    }
}
