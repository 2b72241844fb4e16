/*
 * Album screen with tabbed pages and an edit and delete mode driven by the top bar and by two
 * bottom bars that live in the hosting activity. It talks to the page fragments through EventBus
 * AlbumEvent tags. It posts 0 (select all toggle), 4 (edit on or off) and 3 (delete), each stamped
 * with fragmentIndex. It receives 2 (selected count), 5 (selection state) and 6 (reset). The root
 * view is cached. EventBus registration happens on the first onCreateView and is undone in
 * onDetach. The host must be a JVMainActivity whose layout already holds the bottom bars.
 */
package com.dratelor.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.album.JVAlbumFragmentPagerAdapter;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.AlbumEvent;
import com.dratelor.view.PagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVPhotoFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Set to the fragment whose view was most recently built.
	 */
	public static JVPhotoFragment instance;

	/**
	 * Index of the selected tab. It is copied into every posted AlbumEvent so only that page
	 * reacts.
	 */
	public int fragmentIndex;

	private View mRootView;
	private TopBarLayout mTopBarView;
	private ViewPager mViewPager;
	private PagerSlidingTabStrip mTabStrip;

	private JVMainActivity mmActivity;

	private RelativeLayout rl_bottom_layout_delete;
	private RelativeLayout rl_bottom_layout_delete_cancel;
	private TextView operate_delete;
	private TextView deleteConfirm;
	private TextView deleteCancel;

	private JVAlbumFragmentPagerAdapter mPagerAdapter;

	private FrameLayout right_btn;
	private FrameLayout left_btn;

	/**
	 * Last selected count reported by a tag 2 event. Zero blocks the delete confirmation.
	 */
	private int deleteCount = 0;

	/**
	 * True when the left label offers "select none", that is, after a select-all was posted.
	 */
	private boolean leftBtnClicked = false;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		if (null == mRootView) {
			mRootView = inflater.inflate(R.layout.fragment_album, container, false);
			// Registered only here, so the cached root never causes a second registration.
			EventBus.getDefault().register(this);

			mmActivity = (JVMainActivity) getActivity();

			instance = this;
			fragmentIndex = 0;

			this.initUI();
		}
		return mRootView;
	}

	protected void initUI() {
		mTopBarView = (TopBarLayout) mRootView.findViewById(R.id.topbar);
		// Starts with no left icon and no listener. Clicks reach onClick through the listeners set
		// below.
		mTopBarView.setTopBar(-1, R.drawable.selector_edit_bg, R.string.album_home, null);
		mTopBarView.setUndelineState(false);

		right_btn = (FrameLayout) mRootView.findViewById(R.id.right_btn);
		left_btn = (FrameLayout) mRootView.findViewById(R.id.left_btn);

		right_btn.setOnClickListener(this);
		left_btn.setOnClickListener(this);

		// These views are looked up in the activity, not the fragment root, so the activity's
		// content must be set first.
		rl_bottom_layout_delete = (RelativeLayout) mmActivity.findViewById(R.id.bottom_layout_delete);
		operate_delete = (TextView) mmActivity.findViewById(R.id.operate_delete);

		rl_bottom_layout_delete_cancel = (RelativeLayout) mmActivity.findViewById(R.id.bottom_layout_delete_cancel);
		deleteConfirm = (TextView) mmActivity.findViewById(R.id.operate_head);
		deleteCancel = (TextView) mmActivity.findViewById(R.id.operate_foot);

		operate_delete.setOnClickListener(this);
		deleteConfirm.setOnClickListener(this);
		deleteCancel.setOnClickListener(this);

		rl_bottom_layout_delete.setOnClickListener(this);
		rl_bottom_layout_delete_cancel.setOnClickListener(this);

		mViewPager = (ViewPager) mRootView.findViewById(R.id.pager);
		mTabStrip = (PagerSlidingTabStrip) mRootView.findViewById(R.id.tabs);
		mTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Switching tabs drops edit mode through initMenu.
				fragmentIndex = position;
				initMenu();
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Any change in scroll state resets the count, so a delete right after a swipe
				// shows the notice until a page reports again.
				deleteCount = 0;
			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        // Uses the child fragment manager so the album pages are nested in this fragment.
        mPagerAdapter = new JVAlbumFragmentPagerAdapter(getChildFragmentManager(),
        		getResources());
        mViewPager.setAdapter(mPagerAdapter);

        mTabStrip.setViewPager(mViewPager);
        mTabStrip.notifyDataSetChanged();
        mPagerAdapter.notifyDataSetChanged();
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Pairs with the registration in onCreateView.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (null != mRootView) {
			((ViewGroup) mRootView.getParent()).removeView(mRootView);
		}
	}

	/**
	 * Restores the non-edit state: edit icon, no left button, default delete text and both bottom
	 * bars hidden.
	 */
	private void initMenu() {
		mTopBarView.setRightButtonRes(R.drawable.selector_edit_bg);
		mTopBarView.setLeftButtonRes(-1);
		operate_delete.setText(R.string.album_delete);
		rl_bottom_layout_delete.setVisibility(View.GONE);
		rl_bottom_layout_delete_cancel.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		int i = view.getId();
		AlbumEvent ae = null;
		AlbumEvent albumEvent = null;
		if (i == R.id.left_btn) {
			// The first click has the flag false, so the label becomes "select none", the flag
			// turns true and the event carries selectAll true. The next click reverses each step.
			albumEvent = new AlbumEvent(0);
			if (leftBtnClicked == true) {
				leftBtnClicked = false;
				mTopBarView.setLeftTextRes(R.string.album_select_all);
				albumEvent.setSelectAll(false);
			} else {
				mTopBarView.setLeftTextRes(R.string.album_select_none);
				leftBtnClicked = true;
				albumEvent.setSelectAll(true);
			}

			albumEvent.setPage(fragmentIndex);
			EventBus.getDefault().post(albumEvent);
		} else if (i == R.id.right_btn) {
			ae = new AlbumEvent(4);

			// Edit mode is inferred from the delete bar's visibility. GONE means the click enters
			// edit mode.
			if (rl_bottom_layout_delete.getVisibility() == View.GONE) {
				// 变成编辑状态
				mTopBarView.setRightTextRes(R.string.album_finish);
				mTopBarView.setLeftTextRes(R.string.album_select_all);
				leftBtnClicked = false;
				rl_bottom_layout_delete.setVisibility(View.VISIBLE);
				ae.setEdit(true);
			} else {
				// 完成编辑
				ae.setEdit(false);
				initMenu();
			}
			ae.setPage(fragmentIndex);
			EventBus.getDefault().post(ae);
		} else if (i == R.id.bottom_layout_delete || i == R.id.operate_delete) {
			// With nothing selected a notice is shown; otherwise the confirm bar appears.
			if (deleteCount == 0) {
				ToastUtil.show(mmActivity, this.getStr(R.string.album_noticedelect));
			} else {
				rl_bottom_layout_delete_cancel.setVisibility(View.VISIBLE);
			}
		} else if (i == R.id.bottom_layout_delete_cancel || i == R.id.operate_foot) {
			// Cancel returns from the confirm bar to the delete bar.
			rl_bottom_layout_delete.setVisibility(View.VISIBLE);
			rl_bottom_layout_delete_cancel.setVisibility(View.GONE);
		} else if (i == R.id.operate_head) {
			// The toast is shown as the delete event is posted. The deletion itself is left to the
			// subscriber.
			ToastUtil.show(mmActivity, this.getStr(R.string.del_image_sucess));
			sendEventToDeleteFile();

		}
	}

	private String getStr(int id) {
		return getResources().getString(id);
	}

	private void sendEventToDeleteFile() {
		AlbumEvent albumEvent = new AlbumEvent(3);
		albumEvent.setPage(fragmentIndex);
		EventBus.getDefault().post(albumEvent);
		return;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(AlbumEvent event) {
		// Runs on the main thread because of threadMode MAIN, so views can be updated directly.
		switch (event.getEventTag()) {
			case 2:
				deleteCount = event.getSelectedCount();
				// The label is prefix text, then the count, then suffix text; a count of 3 puts 3
				// between the two strings.
				deleteConfirm.setText(this.getStr(R.string.album_click_delete) + deleteCount + this.getStr(R.string.album_files));
				break;
			case 5:
				// A report with selectAll true clears the flag and sets the "select all" label, so
				// the next left click posts selectAll true.
				if (event.isSelectAll()) {
					// 全选
					leftBtnClicked = false;
					mTopBarView.setLeftTextRes(R.string.album_select_all);
				} else {
					// 全不选
					leftBtnClicked = true;
					mTopBarView.setLeftTextRes(R.string.album_select_none);
				}
				break;
			case 6:
				// Leaves edit mode and resets both the count and the confirm label to zero.
				initMenu();
				deleteCount = 0;
				deleteConfirm.setText(this.getStr(R.string.album_click_delete) + deleteCount + this.getStr(R.string.album_files));
			default:
				break;
		}
	}

}
