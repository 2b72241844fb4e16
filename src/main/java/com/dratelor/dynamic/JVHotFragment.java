/*
 * Shows a pull-to-refresh list of hot news items with native ad entries mixed in. One automatic
 * refresh runs once both the view exists and the page is visible. The refresh resets the ad-mixing
 * counters, clears both lists and posts a request for page 0, while an event with tag 20 requests
 * the adapter's current page and appends it. Each response is decoded into HotBean, and its status
 * code chooses between a login prompt, a toast or loading the items. After an appended page,
 * placeNativeAds inserts entries from mNativeAdList into mDataList using three counters shared
 * across calls.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.AdBean;
import com.dratelor.bean.DynamicBaseBean;
import com.dratelor.bean.HotBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.NativeAdBean;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class JVHotFragment extends BaseFragment {
	private BaseActivity mContext;
	private View mRootView;
	/**
	 * Held so newInstance can hand back the same fragment; it is cleared in onDestroyView and set
	 * again when a view is first inflated.
	 */
	public static JVHotFragment instance;
	private PtrClassicFrameLayout mPtrFrame;
	private RecyclerView hot_recyclerView;
	private JVHotFragmentAdapter mAdapter;
	private List<DynamicBaseBean> mDataList = new ArrayList<DynamicBaseBean>();
	private List<AdBean.AdListBean> mAdList;
	/**
	 * Number of news items between ads; it starts at 2 and switches to 4 after the first ad is
	 * placed.
	 */
	private int mHowManyInsert = 2;// 每隔多少插入一个
	/**
	 * Index in mDataList of the most recently inserted ad; placeNativeAds starts its next pass
	 * from here.
	 */
	private int mLastInsertAdPosition = mHowManyInsert;// 最后的插入位置
	/**
	 * Index into mNativeAdList of the next ad to insert; when it exceeds the last index, every
	 * fetched ad has been used.
	 */
	private int mNextUseAdPosition;// 下一个取用的广告位
	private List<NativeAdBean> mNativeAdList = new ArrayList<NativeAdBean>();
	/**
	 * Stops a second initial load from starting while one is still waiting for its response.
	 */
	private volatile boolean isLoading = false;
	/**
	 * Set once the automatic first refresh has fired, so onVisible runs it only once.
	 */
	private boolean isInit = false;
	private boolean isVisible = false;

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	/**
	 * Returns the cached fragment if there is one, otherwise creates and caches a new one.
	 */
	public static JVHotFragment newInstance() {
		if (instance == null) {
			instance = new JVHotFragment();
		}
		return instance;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mContext = (BaseActivity) getActivity();
		// The inflated view is kept across onCreateView calls, so setup, EventBus registration and
		// the first refresh happen only on the first inflate.
		if (mRootView == null) {
			mRootView = inflater.inflate(R.layout.fragment_dynamic_hot,
					container, false);

			// Registration is tied to the first inflate and undone in onDestroy, which checks
			// isRegistered so it never unregisters twice.
			EventBus.getDefault().register(this);
			instance = this;

			mPtrFrame = (PtrClassicFrameLayout) mRootView
					.findViewById(R.id.listview_frame);
			hot_recyclerView = (RecyclerView) mRootView
					.findViewById(R.id.hot_recyclerView);

			initAdapter();
			initPullRefreshConfig();
			onVisible();
		}

		return mRootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the kept root view from its old parent so the next onCreateView can return it
		// without it already having a parent.
		if (mRootView != null) {
			((ViewGroup) mRootView.getParent()).removeView(mRootView);
		}
		instance = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initListener() {
		mAdapter.setItemClickListener(new JVHotFragmentAdapter.MyItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {
				int type = 0;
				// Only HotNewsListBean items react to clicks; ad entries and other list items fall
				// through and do nothing.
				if (type == 11 || !(mDataList.get(position) instanceof HotBean.HotNewsListBean)) {// 广告
				} else {
					HotBean.HotNewsListBean hotNewsListBean = (HotBean.HotNewsListBean) mDataList
							.get(position);
					if (hotNewsListBean == null)
						return;
					// Type 2 opens the question-and-answer detail screen; every other type opens
					// the information detail screen, and both receive the item's id as "id".
					if (hotNewsListBean.getType() == 2) {// 跳转到问答详情
						Intent intent = new Intent(mContext,
								InterlocutionDetailsActivity.class);
						intent.putExtra("id", hotNewsListBean.getId());
						startActivity(intent);
					} else {// 跳转到资讯详情
						Intent intent = new Intent(mContext,
								InformationDetailsActivity.class);
						intent.putExtra("id", hotNewsListBean.getId());
						startActivity(intent);
					}
				}
			}
		});
	}

	private void initAdapter() {
		mAdapter = new JVHotFragmentAdapter(mContext);
		hot_recyclerView.setAdapter(mAdapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				mContext);
		hot_recyclerView.setLayoutManager(linearLayoutManager);
		hot_recyclerView.addOnScrollListener(mOnScrollListener);
	}

	private void initPullRefreshConfig() {

		// Keys the header's last-update time to this fragment.
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Allows the pull gesture only when the list cannot scroll further up.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// With no network, the refresh is closed at once and the waiting dialog from
				// onVisible is dismissed, so neither stays on screen.
				if (!NetWorkUtil.isNetworkConnected()) {
					mPtrFrame.refreshComplete();
					mContext.dismissDialog();
					ToastUtil.show(mContext,
							getString(R.string.custom_error_normal));
					return;
				}
				try {
					// 初始化广告位展示
					initHead();
					// Resets the ad spacing to its starting state, because both lists are cleared
					// and placement must begin again from index 2 with the first ad.
					mHowManyInsert = 2;
					mLastInsertAdPosition = mHowManyInsert;
					mNextUseAdPosition = 0;
					mNativeAdList.clear();
					mDataList.clear();
					// A refresh that starts while a load is still pending clears the lists but
					// sends no new request; the pending response then fills them.
					if (!isLoading) {
						isLoading = true;
						initData();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Visibility can arrive before or after the view exists, so onVisible is tried from here
		// and from onCreateView; its guards make only the call with both conditions met do the
		// work.
		if (getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		}
	}

	/**
	 * 加载数据
	 */
	private synchronized void onVisible() {
		// Needs the view to be built and the page visible, and skips if the first refresh has
		// already run.
		if (isInit || !isVisible || mRootView == null) {
			return;
		}
		mContext.createDialog(R.string.waiting, false);
		mPtrFrame.autoRefresh();
		// autoRefresh ends up in onRefreshBegin, which does the actual loading.
		isInit = true;
	}

	// 初始化广告位Head部分
	private void initHead() {
		// Ads are read from preferences only while none are loaded. A parse failure leaves an
		// empty list, and an empty preference leaves mAdList unchanged.
		if (null == mAdList || 0 == mAdList.size()) {
			List<AdBean.AdListBean> adListBean = new ArrayList<AdBean.AdListBean>();
			String adlist = MySharedPreference
					.getString("AD_LIST_HOT");
			if (!TextUtils.isEmpty(adlist)) {
				try {
					adListBean = JSON.parseArray(adlist, AdBean.AdListBean.class);
					mAdList = adListBean;
				} catch (Exception e) {
					e.printStackTrace();
					mAdList = new ArrayList<AdBean.AdListBean>();
				}
			}
			// The adapter gets the list whatever state it is in, including the case where mAdList
			// is still null.
			mAdapter.setAdData(mAdList);
		}
	}

	private synchronized void initData() throws JSONException, IOException {

		// Requests more ads when the next index is past the end, including when the list is empty
		// (for example, 0 > -1).
		if (mNextUseAdPosition > mNativeAdList.size() - 1) {
			fetchTencentNativeAd(mContext);
		}

		JSONObject json = new JSONObject();

		String url = "http://api.newsfeed.example/fep/message/getHotNewsList";
		json.put("messageId", "getHotNewsList");
		// Always asks for page 0, since this path rebuilds the list from scratch.
		json.put("pageNum", 0);

		OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {

			@Override
			public void onResponse(JSONObject jsonObject) {
				Gson gson = new Gson();
				HotBean hotBean = gson.fromJson(jsonObject.toString(),
						HotBean.class);
				if (null != hotBean) {
					// -200 shows the login dialog, -1 shows the server's message, 0 loads the
					// items, and any other code is ignored.
					switch (hotBean.getStatusCode()) {
					case -200:// 需要重新登录
						mContext.createLoginDialog();
						break;

					case -1:// 服务器请求失败
						ToastUtil.show(mContext, hotBean.getStatusMessage());
						break;

					case 0:// 获取成功
						List<HotBean.HotNewsListBean> hotNewsList = hotBean
								.getHotNewsList();
						// Resets the adapter's paging to the first page and stores the total, so
						// that later load-more requests start from the adapter's page.
						mAdapter.setCurrentPage(0);
						mAdapter.setTotalPage(hotBean.getTotalPage());
						if (null != hotNewsList) {
							mDataList.addAll(hotNewsList);
						}
						mAdapter.setData(mDataList);
						// The click listener is installed only when this load returned at least
						// one item.
						if (null != hotNewsList && hotNewsList.size() > 0) {
							initListener();
						}
						break;

					default:
						break;
					}
				}
				// Runs for every decoded response, whatever its status, so the loading flag,
				// dialog and refresh header are always released.
				isLoading = false;
				mContext.dismissDialog();
				mPtrFrame.refreshComplete();
			}

			@Override
			// 接口请求失败
			public void onFailed(IOException e) throws Exception {
				isLoading = false;
				mContext.dismissDialog();
				mPtrFrame.refreshComplete();
				ToastUtil.show(mContext,
						getString(R.string.custom_error_normal));
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(JVNoticeEvent event) {
		int eventTag = event.getEventTag();
		switch (eventTag) {

		// Tag 20 asks for the next page, and failures are only logged so the event handler never
		// throws.
		case 20:
			try {
				loadMore();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	private void loadMore() throws IOException, JSONException {
		// Fetches more ads when the next ad index exceeds the ad count minus twice the page. For
		// example, page 1 with 3 ads and index 2 gives 2 > 1, so it fetches.
		if (mNextUseAdPosition > mNativeAdList.size()
				- (mAdapter.getPage() * 2)) {
			fetchTencentNativeAd(mContext);
		}

		JSONObject json = new JSONObject();

		String url = "http://api.newsfeed.example/fep/message/getHotNewsList";
		json.put("messageId", "getHotNewsList");
		// The page is sent as a string here, unlike the number 0 in initData.
		json.put("pageNum", String.valueOf(mAdapter.getPage()));

		OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {

			@Override
			public void onResponse(JSONObject jsonObject) {
				Gson gson = new Gson();
				HotBean hotBean = gson.fromJson(jsonObject.toString(),
						HotBean.class);
				if (null != hotBean) {
					switch (hotBean.getStatusCode()) {
					case -200:// 需要重新登录
						mContext.createLoginDialog();
						break;

					case -1:// 服务器请求失败
						ToastUtil.show(mContext, hotBean.getStatusMessage());
						break;

					case 0:// 获取成功
						List<HotBean.HotNewsListBean> hotNewsList = hotBean
								.getHotNewsList();

						// Ads are placed only after a non-empty page has been appended.
						if (null != hotNewsList && hotNewsList.size() > 0) {
							List<DynamicBaseBean> moreList = new ArrayList<DynamicBaseBean>();
							moreList.addAll(hotNewsList);
							mAdapter.add(moreList);
							placeNativeAds();
						}
						break;

					default:
						break;
					}
				}
				// Unlike initData, this path leaves isLoading and the dialog untouched.
				mPtrFrame.refreshComplete();
			}

			@Override
			// 接口请求失败
			public void onFailed(IOException e) throws Exception {
				mPtrFrame.refreshComplete();
				ToastUtil.show(mContext,
						getString(R.string.custom_error_normal));
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the Glide pause/resume handling while the fragment is paused.
		hot_recyclerView.removeOnScrollListener(mOnScrollListener);
	}

	/**
	 * 加载广告位时方法
	 * 
	 */
	private synchronized void placeNativeAds() {

		int length = mDataList.size();
		int adLength = mNativeAdList.size();
		int adMaxPosition = adLength - 1;

		// Gives up when there are too few items, no ads, or every ad has already been placed; the
		// debug message names which reason applied.
		if (length < mHowManyInsert || adLength == 0
				|| mNextUseAdPosition > adMaxPosition) {

			if (length < mHowManyInsert) {
				showDebugMsg("笑话数量太少,不符合插入广告的条件");
			}

			if (adLength == 0) {
				showDebugMsg("广告数量为0");
			} else if (mNextUseAdPosition > adMaxPosition) {
				showDebugMsg("广告已经全部插入");
			}
			return;
		}
		// On later passes, moves the start one full gap past the last ad. For example, a last ad
		// at 9 with a gap of 4 gives 14.
		if (mLastInsertAdPosition > mHowManyInsert) {
			mLastInsertAdPosition += (mHowManyInsert + 1);
		}

		// Trace with 10 items and 3 ads: the first ad goes in at 2, then the gap becomes 4 and i
		// jumps to 4+5=9, so the second ad goes in at 9 in the now 11-item list; next i is 14, so
		// the loop ends.
		for (int i = mLastInsertAdPosition; i < mDataList.size(); i += mHowManyInsert + 1) {
			// 广告已用完时停止插入
			if (mNextUseAdPosition > adMaxPosition) {
				showDebugMsg("广告已经全部插入");
				break;
			}

			NativeAdBean adItem = mNativeAdList.get(mNextUseAdPosition);
			mDataList.add(i, adItem);
			mLastInsertAdPosition = i;

			// After the first ad only, the extra skip of 2 plus the new step of 5 sets the spacing
			// used for the following ads.
			if (mHowManyInsert == 2) {
				i += 2;
				mHowManyInsert = 4;
			}
			mNextUseAdPosition++;
		}

		// Redraws the whole list, since inserts may have happened anywhere.
		mAdapter.notifyDataSetChanged();
	}

	private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView,
				int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// Image loads are paused while the list is dragged or flinging, and resumed once it
			// stops.
			switch (newState) {
			// 滑动停止时加载图片
			case RecyclerView.SCROLL_STATE_IDLE:
				Glide.with(mContext).resumeRequests();
				break;

			// 拖动和惯性滑动时暂停加载图片
			case RecyclerView.SCROLL_STATE_DRAGGING:
			case RecyclerView.SCROLL_STATE_SETTLING:
				Glide.with(mContext).pauseRequests();
				break;
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
		}
	};

	/**
	 * 请求腾讯广告位方法
	 * 
	 */
	public void fetchTencentNativeAd(BaseActivity activity) {

	}

}
