/*
 * Shows a three-page notice screen: a ViewPager holds three fragments, three text tabs above it
 * jump to pages 0, 1 and 2, and a marker view slides under the tabs as pages scroll. The marker is
 * sized to one third of the tab row's width once layout has run. onPageScrolled then moves it by
 * its own width per page. An optional "pageNumber" intent extra is read in initSettings, and
 * initUi uses it to switch to that page after a delayed handler message.
 */
package com.dratelor.dynamic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;

import java.util.ArrayList;

/**
 * 消息通知
 */

public class NewsNoticeActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Message id posted by initUi and handled in onHandler to switch to the requested page.
     */
    private static final int SWITCH_TAB = 10;
    private LinearLayout news_notice_ll;
    private TextView news_notice_fabulous, news_notice_comment, news_notice_interlocution;
    private ViewPager news_notice_viewPager;
    private ImageButton news_notice_fallback;
    private View news_notice_mark;
    private NewsNoticeActivityAdapter adapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Requested start page; -1 when the intent carries no "pageNumber" extra.
     */
    private int page = 0;

    @Override
    protected void initSettings() {
        page = getIntent().getIntExtra("pageNumber", -1);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_news_notice);
        initView();
        initData();
        initListener();

        // A requested page of 0, 1 or 2 is applied 300 ms later through the SWITCH_TAB message; -1
        // leaves the pager on its first page.
        if (page < 3 && page != -1) {
            handler.sendEmptyMessageDelayed(SWITCH_TAB, 300);
        }
    }

    @Override
    protected void saveSettings() {


    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onNotify(int id, int from, final int result, Object payload) {

    }

    @Override
    public void onHandler(int id, int arg0, int arg1, Object object) {
        switch (id) {
            case SWITCH_TAB:
                // Moves to the page that initSettings read from the intent.
                news_notice_viewPager.setCurrentItem(page);
                break;
        }
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    private void initView() {
        news_notice_fallback = (ImageButton) findViewById(R.id.news_notice_fallback);
        news_notice_ll = (LinearLayout) findViewById(R.id.news_notice_ll);
        news_notice_fabulous = (TextView) findViewById(R.id.news_notice_Fabulous);
        news_notice_comment = (TextView) findViewById(R.id.news_notice_comment);
        news_notice_interlocution = (TextView) findViewById(R.id.news_notice_interlocution);
        news_notice_mark = findViewById(R.id.news_notice_mark);
        news_notice_viewPager = (ViewPager) findViewById(R.id.news_notice_viewPager);
    }

    private void initData() {

        adapter = new NewsNoticeActivityAdapter(getSupportFragmentManager());
        news_notice_viewPager.setAdapter(adapter);

        // The order added here fixes the page indices that the tab clicks in onClick use: 0, 1, 2.
        fragments.add(NoticeFabulousFragment.newInstance());
        fragments.add(NoticeCommentFragment.newInstance());
        fragments.add(NoticeQAFragment.newInstance());

        // The adapter copies the list, so later changes to the activity's list reach the pager
        // only through another updateFragments call.
        adapter.updateFragments(fragments);
        news_notice_viewPager.setAdapter(adapter);
        ViewTreeObserver vto = news_notice_ll.getViewTreeObserver();
        // The row's width is known only after layout, so the marker is sized in a layout callback.
        // The listener removes itself so it runs once. A 1080 px row gives a 360 px marker, one
        // tab wide.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = news_notice_ll.getWidth();
                news_notice_ll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams para = news_notice_mark.getLayoutParams();
                para.width = width / 3;
                news_notice_mark.requestLayout();
            }
        });
    }

    private void initListener() {
        news_notice_viewPager.addOnPageChangeListener(this);
        news_notice_fallback.setOnClickListener(this);
        news_notice_fabulous.setOnClickListener(this);
        news_notice_comment.setOnClickListener(this);
        news_notice_interlocution.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tab sets the page whose index matches its position in the fragments list; the back
        // button closes the activity.
        switch (view.getId()) {
            case R.id.news_notice_fallback:
                finish();
                break;
            case R.id.news_notice_Fabulous:
                news_notice_viewPager.setCurrentItem(0);
                break;
            case R.id.news_notice_comment:
                news_notice_viewPager.setCurrentItem(1);
                break;
            case R.id.news_notice_interlocution:
                news_notice_viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // The marker's x offset is its width times (position + positionOffset). Because the marker
        // is one tab wide, it tracks the tab under the current page. Example: a 360 px marker at
        // position 1 with offset 0.5 moves 360 × 1.5 = 540 px.
        float oneWidth = news_notice_mark.getWidth() * positionOffset;
        float allOffset = news_notice_mark.getWidth() * position;
        float resultOffset = allOffset + oneWidth;
        ViewCompat.setTranslationX(news_notice_mark, resultOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pager adapter that serves fragments from its own list, so the page count equals that list's
     * size.
     */
    private class NewsNoticeActivityAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public NewsNoticeActivityAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Replaces the whole list, not appends, and then tells the pager to reload its pages.
         */
        public void updateFragments(ArrayList<Fragment> fragments) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
