/*
 * Shows a full-screen, swipeable guide with one page per image in mImgIds, then sends the user to
 * the login screen. onCreate calls initDatas first, which builds every page by pairing each image
 * with a title and a tip looked up by name. initViews then hands those pages to a ViewPager and
 * wires up the dot indicator and the start button; it reads mViews and mPageCount, so the order
 * matters. The page-change listener swaps the indicator for the start button on the last page. The
 * button opens JVLoginActivity and closes this screen, while back and home key events are
 * consumed.
 */
package com.dratelor.welcome;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.view.DotView;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.login.JVLoginActivity;
import com.dratelor.request.ResourcesHelper;

import java.util.ArrayList;
import java.util.List;

public class JVGuidActivity extends Activity {
    private List<View> mViews;
    private GuideViewPagerAdapter mPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Number of guide pages, set from mImgIds.length in initDatas. The last index, mPageCount - 1,
     * is the page that shows the start button and gets the version tip.
     */
    private int mPageCount;
    private DotView mIndicator;
    private Button mStartBtn;
    private String[] titleArray,
            tipArray;
    /**
     * Prefixes joined with a 1-based page number to form resource names, so page index 0 looks up
     * guid_title1 and guid_tip1.
     */
    private String titlePrefix = "guid_title",
            tipPrefix = "guid_tip";

    /**
     * There is one page per drawable, so adding an id here adds a page, and that page looks up its
     * own guid_titleN and, unless it is last, guid_tipN strings.
     */
    private int[] mImgIds = new int[]{R.drawable.guid_1, R.drawable.guid_2,
            R.drawable.guid_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除状态栏和标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Window features and flags are set before setContentView, because Android throws if a
        // feature is requested after content has been added.
        setContentView(R.layout.activity_guid);

        // initDatas must run first because it fills mViews and mPageCount, which initViews passes
        // to the adapter and the indicator.
        initDatas();
        initViews();
    }

    @Override
    public Resources getResources() {
        // Each call overwrites the Resources configuration with Configuration defaults before
        // returning it, so user-changed values such as font scale go back to their default of 1
        // for anything loaded through it afterwards, including the last tip in initDatas.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 初始化界面
     */
    private void initViews() {

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mPagerAdapter = new GuideViewPagerAdapter(mViews);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(pageChangeListener);

        mIndicator = (DotView) findViewById(R.id.indicator);
        // The indicator gets one dot per page, the same count the adapter's page list has.
        mIndicator.setNum(mPageCount);
        mStartBtn = (Button) findViewById(R.id.btn_start);
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(JVGuidActivity.this,
                        JVLoginActivity.class);
                // REORDER_TO_FRONT brings an existing login activity in this task forward instead
                // of stacking a new one, and finish then removes the guide so it is not left
                // below.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
            }
        });
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // With three images, selecting position 2 (mPageCount - 1) hides the dots and shows
            // the start button, and swiping back to 0 or 1 reverses that.
            mIndicator.setSelected(position);
            if (position == mPageCount - 1) {
                mIndicator.setVisibility(View.GONE);
                mStartBtn.setVisibility(View.VISIBLE);
            } else {
                mStartBtn.setVisibility(View.GONE);
                mIndicator.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 初始化数据
     */
    private void initDatas() {
        ConfigUtil.getLanguage();
        mPageCount = mImgIds.length;
        titleArray = new String[mPageCount];
        tipArray = new String[mPageCount];
        for (int i = 0; i < mPageCount; i++) {
            // i is 0-based but resource names are 1-based, so i = 0 reads guid_title1.
            String title = titlePrefix + (i + 1);
            titleArray[i] = ResourcesHelper.getString(title);
            // The last page ignores guid_tipN and instead formats guid_tip_last with the app's
            // version name.
            if (i == mPageCount - 1) {
                String versionName = CommonUtil.getVersionName();
                tipArray[i] = getResources().getString(R.string.guid_tip_last, versionName);
            } else {
                String tip = tipPrefix + (i + 1);
                tipArray[i] = ResourcesHelper.getString(tip);
            }
        }
        mViews = new ArrayList<View>();

        for (int i = 0; i < mPageCount; i++) {
            View view = null;
            // Inflated with no parent, so the page is not attached to any view at this point.
            view = LayoutInflater.from(this).inflate(R.layout.item_guide, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_guid);
            iv.setImageResource(mImgIds[i]);
            TextView title = (TextView) view.findViewById(R.id.tv_guid_title),
                    tip = (TextView) view.findViewById(R.id.tv_guid_tip);
            title.setText(titleArray[i]);
            tip.setText(tipArray[i]);
            mViews.add(view);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back and home are reported as handled, so the default handling for these keys does
            // not run; every other key goes to the superclass.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
