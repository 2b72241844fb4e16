/*
 * Hosts two pages in a ViewPager, a ProblemFragment then a FollowFragment, under two tab labels
 * with a short indicator line beneath the active one. initUi sets the layout, then sizes the
 * indicator, fills the pager, and registers the page listener, in that order. Tapping a label
 * switches the page. onPageSelected records the page, and onPageScrolled uses it to move the
 * indicator and swap label colors.
 */
package com.dratelor.dynamic;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;

import java.util.ArrayList;

public class InterlocutionActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private InterlocutionAdapter adapter;
    private ImageView iv_back;
    private TextView tv_huida, tv_guanzhu;// 回答、关注

    /**
     * Holds the last page reported by onPageSelected; onPageScrolled reads it to decide where to
     * draw the indicator.
     */
    private int currentPage = 0;

    private ImageView tabline;
    private int tabLineLength;
    private RelativeLayout.LayoutParams rl;
    private DisplayMetrics metrics = new DisplayMetrics();

    @Override
    protected void initSettings() {

    }

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        tv_huida = findViewById(R.id.tv_huida);
        tv_guanzhu = findViewById(R.id.tv_guanzhu);
        tabline = findViewById(R.id.tabline_);
        iv_back = findViewById(R.id.iv_back);

        tv_huida.setOnClickListener(this);
        tv_guanzhu.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        initTabLine();
    }

    private void initData() {
        // The adapter is attached while still empty; updateFragments copies in the fragments and
        // notifies the pager afterwards.
        adapter = new InterlocutionAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        new ProblemFragment();
        fragments.add(ProblemFragment.newInstance());
        new FollowFragment();
        fragments.add(FollowFragment.newInstance());
        adapter.updateFragments(fragments);

    }

    private void initTabLine() {
        // 初始化tabline
        Display currentDisplay = getWindow().getWindowManager()
                .getDefaultDisplay();
        currentDisplay.getMetrics(metrics);
        // The indicator is one twelfth of the screen width. On a 1080 px screen it is 90 px wide.
        tabLineLength = metrics.widthPixels / 12;
        rl = (RelativeLayout.LayoutParams) tabline.getLayoutParams();
        // Places the first-tab indicator. On 1080 px this gives 540 - 135 = 405, spanning 405 to
        // 495, so its center is 90 px left of the screen middle. The second tab uses 540 + 45 =
        // 585, spanning 585 to 675, which mirrors it 90 px to the right.
        rl.leftMargin = metrics.widthPixels / 2 - tabLineLength * 3 / 2;
        rl.width = tabLineLength;
        tabline.setLayoutParams(rl);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_interlocution);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onNotify(int mode, int sumId, int flag, Object para) {

    }

    @Override
    public void onHandler(int Key, int Msg, int arg1, Object obj) {

    }

    private void initListener() {
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    private class InterlocutionAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public InterlocutionAdapter(FragmentManager fm) {
            super(fm);
        }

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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        rl = (RelativeLayout.LayoutParams) tabline.getLayoutParams();
        // The indicator jumps between the two fixed positions instead of following positionOffset.
        // It changes only while position is 0, which is the value the pager reports during a
        // scroll between the two pages.
        if (currentPage == 0 && position == 0) {
            rl.leftMargin = metrics.widthPixels / 2 - tabLineLength * 3 / 2;
            tv_huida.setTextColor(getResources().getColor(R.color.text_gray));
            tv_guanzhu.setTextColor(getResources().getColor(R.color.text_gray_hint));
        } else if (currentPage == 1 && position == 0) {
            rl.leftMargin = metrics.widthPixels / 2 + tabLineLength / 2;
            tv_huida.setTextColor(getResources().getColor(R.color.text_gray_hint));
            tv_guanzhu.setTextColor(getResources().getColor(R.color.text_gray));
        }
        rl.width = tabLineLength;
        tabline.setLayoutParams(rl);
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_huida) {
            // Switching pages here leads to onPageSelected and onPageScrolled, which update the
            // indicator and label colors.
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tv_guanzhu) {
            viewPager.setCurrentItem(1);
        }
    }
}
