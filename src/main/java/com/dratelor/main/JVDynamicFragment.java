/*
 * Hosts two swipeable pages, a hot list and a Q&A list, under a pair of text tabs with a sliding
 * underline, plus a button that opens a further screen for logged-in users. newInstance hands out
 * one shared instance, which is replaced whenever a view is created and cleared when it is
 * destroyed. The root view is inflated once and kept, so later onCreateView calls return the same
 * view and skip setup, and onDestroyView detaches it from its old parent. The underline's width
 * and position come from the screen width measured in initTabLine, and the pager's scroll listener
 * reapplies them.
 */
package com.dratelor.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.dynamic.JVHotFragment;
import com.dratelor.dynamic.JVQAFragment;
import com.dratelor.dynamic.MoreActivity;
import com.dratelor.person.view.MyDialog;
import com.dratelor.request.JacJni;

import java.util.ArrayList;
import java.util.List;

public class JVDynamicFragment extends BaseFragment implements View.OnClickListener{
    private RelativeLayout.LayoutParams rl;
    private ViewPager viewPager;
    private List<Fragment> list;
    private TextView tv_hot,tv_qa;
    private ImageView tabline;
    private ImageView iv_more;
    private int tabLineLength;// 1/12屏幕宽度
    /**
     * Updated in onPageSelected and read by the scroll listener to decide which tab is highlighted
     * and where the underline sits.
     */
    private int currentPage = 0;// 当前页卡标号
    private DisplayMetrics metrics = new DisplayMetrics();
    private View mRootView;
    private TopBarLayout mTopBarView;
    /**
     * Returns the cached instance or creates one. onDestroyView sets it back to null, so the next
     * call after a view is destroyed builds a new fragment.
     */
    public static JVDynamicFragment newInstance() {
        if(instance == null) {
            instance = new JVDynamicFragment();
        }
        return instance;
    }
    public static JVDynamicFragment instance = null;

    @Override
    public void onNotify(int windowId, int command, int extra, Object obj) {

    }

    @Override
    public void onHandler(int windowId, int command, int extra, Object obj) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        if(mRootView == null){
            mRootView = inflater.inflate(R.layout.fragment_dynamic,container,false);
            // The host must be a JVMainActivity or this cast throws ClassCastException.
            // initTabLine uses the activity to read the display size and the listener uses it for
            // colours.
            mActivity = (JVMainActivity)getActivity();
            // Records the fragment whose view is live, even when it was not obtained through
            // newInstance.
            instance = this;
            // initTabLine must run before initView attaches the pager listener, since that
            // listener uses metrics, tabLineLength and tabline.
            initTabLine();
            initView();
        }

        return mRootView;
    }

    /**
     * 初始化头标
     */
    private void initTabLine() {
        Display currDisplay = mActivity.getWindow().getWindowManager()
                .getDefaultDisplay();
        currDisplay.getMetrics(metrics);
        // The underline is one twelfth of the screen width and starts under the hot tab. On a 1080
        // px screen it is 90 px wide with a left margin of 540 - 135 = 405, so it is centred 90 px
        // left of the screen centre.
        tabLineLength = metrics.widthPixels / 12;
        tabline = (ImageView) mRootView.findViewById(R.id.tabline);
        rl = (RelativeLayout.LayoutParams) tabline
                .getLayoutParams();
        rl.leftMargin = metrics.widthPixels / 2 - tabLineLength * 3 / 2;
        rl.width = tabLineLength;
        tabline.setLayoutParams(rl);
    }

    /**
     * 初始化Views
     */
    private void initView() {
        viewPager = (ViewPager) mRootView.findViewById(R.id.viewpager);
        tv_hot = (TextView) mRootView.findViewById(R.id.tv_hot);
        tv_qa = (TextView) mRootView.findViewById(R.id.tv_qa);
        iv_more = (ImageView) mRootView.findViewById(R.id.iv_more);

        tv_hot.setOnClickListener(this);
        tv_qa.setOnClickListener(this);
        iv_more.setOnClickListener(this);

        list = new ArrayList<Fragment>();
        Fragment hot = new JVHotFragment();
        hot = JVHotFragment.newInstance();
        Fragment qa = new JVQAFragment();
        qa = JVQAFragment.newInstance();
        list.add(hot);
        list.add(qa);
        // The pager uses this fragment's child manager, so the pages follow this fragment's lifecycle.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                currentPage = arg0;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                rl = (RelativeLayout.LayoutParams) tabline
                        .getLayoutParams();
                // Only scrolls reported from position 0 move the line. With page 0 selected, the
                // hot tab is dark and the line sits left of centre. With page 1 selected, the line
                // moves to width/2 + L/2 (585 px on a 1080 px screen, centred 90 px right of
                // centre) and the Q&A tab is dark. Other combinations leave the margin and colours
                // unchanged.
                if (currentPage == 0 && arg0 == 0) {
                    tv_hot.setTextColor(mActivity.getResources().getColor(R.color.text_gray));
                    tv_qa.setTextColor( mActivity.getResources().getColor(R.color.text_gray_hint));
                    rl.leftMargin = metrics.widthPixels / 2 - tabLineLength * 3 / 2;
                } else if (currentPage == 1 && arg0 == 0) {
                    rl.leftMargin = metrics.widthPixels / 2 + tabLineLength / 2;
                    tv_hot.setTextColor(mActivity.getResources().getColor(R.color.text_gray_hint));
                    tv_qa.setTextColor( mActivity.getResources().getColor(R.color.text_gray));
                }
                // The width and layout parameters are reapplied on every scroll callback, even
                // when neither branch changed the margin.
                rl.width = tabLineLength;
                tabline.setLayoutParams(rl);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_hot) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tv_qa) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.iv_more) {
            // MoreActivity opens only for a non-visitor who is logged in. Visitors and logged-out
            // users both get the same login prompt, whose button only dismisses the dialog.
            if(!MySharedPreference.getBoolean("is_visitor")){
                if(JacJni.getInstance().isLogin()){
                    Intent it = new Intent(getContext(), MoreActivity.class);
                    startActivity(it);
                }else {
                    final MyDialog myDialog = new MyDialog(getContext());
                    myDialog.setContent("请先登录账号哦！");
                    myDialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            }else {
                final MyDialog myDialog = new MyDialog(getContext());
                myDialog.setContent("请先登录账号哦！");
                myDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the retained root from its old container so the same view can be attached again
        // when onCreateView next returns it.
        if(mRootView != null)
            ((ViewGroup)mRootView.getParent()).removeView(mRootView);

        instance = null;
    }
}
