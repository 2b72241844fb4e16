/*
 * Shows a four-page image guide in a ViewPager with a dot indicator, and a start button that
 * appears on the last page. initSettings inflates one page per drawable into mViews before initUi
 * builds the pager, adapter and indicator from that list, so the two must run in that order. The
 * button records through AppStateUtil that the app has been opened and then closes the screen.
 */
package com.dratelor.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.view.DotView;
import com.dratelor.commons.AppStateUtil;
import com.dratelor.welcome.GuideViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class JVNewFuncGuideActivity extends Activity {
    private List<View> mViews;

    private ViewPager.OnPageChangeListener pageChangeListener;

    private ViewPager mViewPager;
    private GuideViewPagerAdapter mPagerAdapter;
    private ImageButton mStartBtn;
    private DotView mIndicator;

    /**
     * Set from mImgIds in initSettings; pages, indicator dots and the last-page test all follow
     * it, so adding a drawable adds a page.
     */
    private int mPageCount;

    private int[] mImgIds = new int[]{R.drawable.page_help_1,
            R.drawable.page_help_2,R.drawable.page_help_3,R.drawable.page_help_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSettings();
        initUi();
    }

    protected void initSettings() {
        mPageCount = mImgIds.length;

        mViews = new ArrayList<View>();

        for (int i = 0; i < mPageCount; i++) {
            View view = LayoutInflater.from(JVNewFuncGuideActivity.this).inflate(R.layout.item_guide,
                    null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_guid);
            iv.setImageResource(mImgIds[i]);
            TextView title = (TextView) view.findViewById(R.id.tv_guid_title);
            TextView tip = (TextView) view.findViewById(R.id.tv_guid_tip);

            // Each page shows only its image; the title and tip views of item_guide stay hidden.
            title.setVisibility(View.GONE);
            tip.setVisibility(View.GONE);
            mViews.add(view);
        }

    }

    protected void initUi() {
        setContentView(R.layout.activity_guide_newfunc);
        initViews();
    }

    @Override
    public Resources getResources() {
        // Every call applies a fresh default Configuration to the shared resources, so lookups
        // resolve against defaults such as a font scale of 1 rather than the device settings.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    private void initViews() {

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int page) {
                mIndicator.setSelected(page);
                // With four images the button appears on page 3 and hides again if the user swipes
                // back.
                if (page == (mPageCount - 1)) {
                    mStartBtn.setVisibility(View.VISIBLE);
                } else {
                    mStartBtn.setVisibility(View.GONE);
                }
            }
        };

        mViewPager = (ViewPager) findViewById(R.id.newfunc_pager);
        mPagerAdapter = new GuideViewPagerAdapter(mViews);

        mViewPager.setAdapter(mPagerAdapter);
        // The button's visibility before the first page change comes from the layout, since
        // onPageSelected is not called for the initial page.
        mViewPager.setOnPageChangeListener(pageChangeListener);

        mIndicator = (DotView) findViewById(R.id.newfunc_indicator);
        mIndicator.setNum(mPageCount);

        mStartBtn = (ImageButton) findViewById(R.id.newfunc_btn);
        mStartBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppStateUtil.getInstance().setOpened();
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home key presses, so the guide is left through the
        // start button.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
}
