/*
 * Shows a pull-to-refresh list of questions fetched from a JSON endpoint, with banner ads loaded
 * from a cached preference and native ads spliced into the list. A pull gesture, the fragment's
 * first visible moment, or a preference flag seen in onResume posts MSG_REFRESH to onHandler,
 * which resets the list and ad counters and calls initData for page zero. A JVNoticeEvent with tag
 * 21 calls loadMore for the adapter's next page, and placeNativeAds then inserts ads into
 * mDataList. These paths share mDataList, mNativeAdList and the ad position counters, and the root
 * view and static instance are kept so one fragment object is reused.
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
import android.widget.ProgressBar;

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
import com.dratelor.bean.InterlocutionBean;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.NativeAdBean;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.main.JVMainActivity;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class JVQAFragment extends BaseFragment {

    /**
     * Holds the one fragment handed out by newInstance; onCreateView sets it to this and
     * onDestroyView clears it, so a later newInstance call builds a new fragment.
     */
    public static JVQAFragment instance = null;
    private BaseActivity mContext;
    private View mRootView;
    private PtrClassicFrameLayout mPtrFrame;
    private ProgressBar mProgress;
    private RecyclerView mDynamic_recyclerView;
    private List<DynamicBaseBean> mDataList = new ArrayList<DynamicBaseBean>();
    private JVQFragmentAdapter mJVQFragmentAdapter;
    private RecyclerView.OnScrollListener mOnScrollListener;
    /**
     * Message code posted through mHandler by a pull, by onResume and handled in onHandler as a
     * full reload.
     */
    private static final int MSG_REFRESH = 147;

    private List<AdBean.AdListBean> mAdList;//手机广告列表

    /**
     * Number of list items between two inserted native ads; onHandler resets it to 4 on each
     * refresh.
     */
    private int mHowManyInsert = 4;
    /**
     * Index in mDataList where placeNativeAds last put an ad; it starts equal to mHowManyInsert,
     * so the first ad goes at index 4.
     */
    private int mLastInsertAdPosition = mHowManyInsert;// 最后插入广告的位置
    /**
     * Index into mNativeAdList of the next ad to insert; it is only incremented by placeNativeAds
     * and set back to 0 on refresh.
     */
    private int mNextUseAdPosition;// 下一个使用的广告位置
    private List<NativeAdBean> mNativeAdList = new ArrayList<NativeAdBean>();// 广告

    /**
     * Returns the cached instance if one exists, so repeated calls give the same fragment until
     * onDestroyView clears it.
     */
    public static JVQAFragment newInstance() {
        if (instance == null) {
            instance = new JVQAFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = (BaseActivity) getActivity();
        // The inflated view is kept across view re-creation, so inflation, EventBus registration
        // and pull-refresh setup run only the first time; onDestroy unregisters to match.
        if (mRootView == null) {
            // Clears the refresh flag so onResume does not post a second reload on top of the
            // automatic one started by onVisible.
            MySharedPreference.putBoolean("isRefreshJVQAFragment", false);
            mRootView = inflater.inflate(R.layout.fragment_dynamic_qa, container, false);
            mActivity = (JVMainActivity) getActivity();
            EventBus.getDefault().register(this);
            instance = this;
            mPtrFrame = (PtrClassicFrameLayout) mRootView.findViewById(R.id.listview_frame);
            mProgress = (ProgressBar) mRootView.findViewById(R.id.progress_1);
            mJVQFragmentAdapter = new JVQFragmentAdapter(mContext);
            mDynamic_recyclerView = (RecyclerView) mRootView.findViewById(R.id.dynamic_recyclerView);
            initPullRefreshConfig();
            // Called here as well as from setUserVisibleHint because the visibility hint can
            // arrive before the view exists; onVisible ignores the call until both are true.
            onVisible();
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds adapter and scroll listener after the activity exists; mDynamic_recyclerView is
        // already found in onCreateView.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mDynamic_recyclerView.setAdapter(mJVQFragmentAdapter);
        mDynamic_recyclerView.setLayoutManager(linearLayoutManager);
        mOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading through Glide is paused while the list is dragged or flinging and
                // resumed once it comes to rest, so images load only for items that stop on
                // screen.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(mContext).resumeRequests();
                        break;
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
        mDynamic_recyclerView.addOnScrollListener(mOnScrollListener);
    }

    private void initListener() {
        mJVQFragmentAdapter.setItemClickListener(new JVQFragmentAdapter.MyItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // _type is always 0, so every click takes the else branch and opens the details
                // screen.
                int _type = 0;
                if (_type == 33) {
                } else {
                    Intent intent = new Intent(mContext, InterlocutionDetailsActivity.class);
                    // Adapter position is one ahead of the mDataList index, so position 1 opens
                    // mDataList entry 0.
                    intent.putExtra("id", ((InterlocutionBean.QuestionListBean) mDataList.get(position - 1)).getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() throws JSONException, IOException {
        // After a refresh mNextUseAdPosition is 0 and the cleared ad list gives size minus one as
        // -1, so 0 > -1 holds and ads are fetched on every refresh.
        if (mNextUseAdPosition > mNativeAdList.size() - 1) {
            fetchTencentNativeAd(mContext);
        }

        JSONObject json = new JSONObject();
        String url = "http://api.service.example/fep/message/getQuestionList";
        json.put("messageId", "getQuestionList");
        // Page numbers start at 0; loadMore sends the adapter's current page for later pages.
        json.put("pageNum", 0);
        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Gson gson = new Gson();
                InterlocutionBean interlocutionBean = gson.fromJson(jsonObject.toString(), InterlocutionBean.class);
                if (interlocutionBean != null) {
                    // Status -1 shows the server message, -200 opens the login dialog, 0 fills the
                    // list, and any other code is ignored.
                    switch (interlocutionBean.getStatusCode()) {
                        case -1:
                            showDebugMsg(interlocutionBean.getStatusMessage());
                            break;
                        case -200:
                            mContext.createLoginDialog();
                            break;
                        case 0:
                            List<InterlocutionBean.QuestionListBean> _interlocutionList = interlocutionBean.getQuestionList();

                            mJVQFragmentAdapter.setCurrentPage(0);
                            mJVQFragmentAdapter.setTotalPage(interlocutionBean.getTotalPage());
                            if (_interlocutionList != null) {
                                // Appends to mDataList, which onHandler cleared just before, so
                                // the list holds only page zero after a refresh.
                                mDataList.addAll(_interlocutionList);
                            }
                            mJVQFragmentAdapter.setJokeList(mDataList);
                            if (_interlocutionList != null && _interlocutionList.size() > 0) {
                                // The click listener is attached only when page zero returned at
                                // least one question.
                                initListener();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                ToastUtil.show(mContext, getString(R.string.custom_error_normal));
            }
        });
        // Runs straight after postJson queues the request, before onResponse is called.
        mPtrFrame.refreshComplete();
    }


    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case MSG_REFRESH:
                // With no network the pull animation and any dialog are dismissed and a toast is
                // shown, leaving the current list unchanged.
                if (!NetWorkUtil.isNetworkConnected()) {// 没有网络
                    mPtrFrame.refreshComplete();
                    mContext.dismissDialog();
                    ToastUtil.show(mContext, getString(R.string.custom_error_normal));
                } else {
                    try {
                        // Resets the ad cursor and both lists before reloading, so native ads are
                        // placed again from index 4 of the new page.
                        mHowManyInsert = 4;
                        mLastInsertAdPosition = mHowManyInsert;
                        mNextUseAdPosition = 0;
                        mNativeAdList.clear();
                        mDataList.clear();
                        initData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true flag in preferences requests a reload the next time the fragment resumes; it is
        // cleared first so it fires once.
        if (MySharedPreference.getBoolean("isRefreshJVQAFragment")) {
            MySharedPreference.putBoolean("isRefreshJVQAFragment", false);
            mHandler.sendEmptyMessage(MSG_REFRESH);
        }
        dealWithBannerAd();
    }

    private boolean isInit = false;// 是否已自动刷新过

    private boolean isVisible = false;// 页面是否对用户可见

    /**
     * 当viewpager + fragment 多层嵌套时 onResume ,onPause并不会调用,也就是不知道子页面是否可见.
     * 可通过setUserVisibleHint() 方法监听Fragment 是否可见,再决定是刷新头部
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        }
    }

    /**
     * Starts the pull-to-refresh animation, which calls onRefreshBegin and so posts MSG_REFRESH;
     * isInit makes this happen once per fragment object.
     */
    private void onVisible() {
        // 若该页面已经请求过数据则不再自动刷新.
        if (isInit || !isVisible || mRootView == null)
            return;
        mPtrFrame.autoRefresh();
        isInit = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the listener added in initAdapter.
        mDynamic_recyclerView.removeOnScrollListener(mOnScrollListener);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        instance = null;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    private void initPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the content is scrolled to its top, as decided by
                // PtrDefaultHandler.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mHandler.sendEmptyMessage(MSG_REFRESH);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {
        int eventTag = event.getEventTag();
        switch (eventTag) {
            case 21:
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
        // Ads are fetched when the next ad index passes the ad count minus twice the current page;
        // with 6 ads on page 2 that limit is 6 - 4 = 2, so a fetch happens once the cursor reaches
        // 3.
        if (mNextUseAdPosition > (mNativeAdList.size() - mJVQFragmentAdapter.getPage() * 2)) {
            fetchTencentNativeAd(mContext);
        }

        JSONObject json = new JSONObject();
        String url = "http://api.service.example/fep/message/getQuestionList";
        json.put("messageId", "getQuestionList");
        json.put("pageNum",String.valueOf(mJVQFragmentAdapter.getPage()));
        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Gson gson = new Gson();
                InterlocutionBean interlocutionBean = gson.fromJson(jsonObject.toString(), InterlocutionBean.class);
                if (interlocutionBean != null) {
                    switch (interlocutionBean.getStatusCode()) {
                        case -1:
                            showDebugMsg(interlocutionBean.getStatusMessage());
                            break;
                        case -200:
                            mContext.createLoginDialog();
                            break;
                        case 0:
                            List<InterlocutionBean.QuestionListBean> questionListBeen = interlocutionBean.getQuestionList();
                            // An empty or missing page adds nothing and skips ad placement.
                            if (questionListBeen != null && questionListBeen.size() > 0) {
                                List<DynamicBaseBean> moreList = new ArrayList<DynamicBaseBean>();
                                moreList.addAll(questionListBeen);
                                mJVQFragmentAdapter.add(moreList);
                                placeNativeAds();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                ToastUtil.show(mContext, getString(R.string.custom_error_normal));
            }
        });

    }


    /**
     * On the first call, or while the list is still empty, reads the banner list cached as a JSON
     * array under AD_LIST_QA; a parse failure or an empty result is replaced by one ad marked as
     * an error, so the adapter always receives a list with at least one entry. Later calls only
     * resume the adapter's banner when more than one ad is held.
     */
    private void dealWithBannerAd() {
        //处理轮播banner广告
        if (mAdList == null || mAdList.size() == 0) {//未处理过广告
            mAdList = new ArrayList<AdBean.AdListBean>();
            String adlist = MySharedPreference.getString("AD_LIST_QA");
            if (!TextUtils.isEmpty(adlist)) {
                try {
                    List<AdBean.AdListBean> adList = JSON.parseArray(adlist, AdBean.AdListBean.class);
                    mAdList = adList;
                } catch (Exception e) {
                    e.printStackTrace();
                    mAdList = new ArrayList<AdBean.AdListBean>();
                }
            }
            if (mAdList == null || mAdList.size() == 0) {//没有缓存的广告数据
                List<AdBean.AdListBean> list = new ArrayList<AdBean.AdListBean>();
                AdBean.AdListBean ad = new AdBean.AdListBean();
                ad.setError(true);//标记其为空广告
                list.add(ad);
                mAdList = list;
            }
            mJVQFragmentAdapter.setAdList(mAdList);
            mJVQFragmentAdapter.notifyDataSetChanged();
        } else if (mAdList.size() > 1) {
            mJVQFragmentAdapter.resumeAd();
        }
    }

    // 插入广告
    synchronized private void placeNativeAds() {
        // Ads are inserted only when the list holds at least mHowManyInsert items, at least one ad
        // exists and unused ads remain; otherwise only debug messages are shown.
        int length = mDataList.size();
        int adLength = mNativeAdList.size();
        int adMaxPosition = adLength - 1;

        // 广告插入条件
        if (length >= mHowManyInsert && adLength != 0 && mNextUseAdPosition <= adMaxPosition) {

            // After a previous pass, the start moves one full step past the last ad, so that ad's
            // slot is not reused.
            if (mLastInsertAdPosition > mHowManyInsert) {
                mLastInsertAdPosition = mLastInsertAdPosition + mHowManyInsert + 1;
            }

            // 循环将广告插入到列表中
            for (int i = mLastInsertAdPosition; i < mDataList.size(); i = i + mHowManyInsert + 1) {
                if (mNextUseAdPosition > adMaxPosition) {
                    showDebugMsg("广告已经全部插入");
                    break;
                }

                // Inserting into mDataList shifts later items up by one, which the loop's step
                // accounts for.
                NativeAdBean adItem = mNativeAdList.get(mNextUseAdPosition);
                mDataList.add(i, adItem);
                mLastInsertAdPosition = i;
                ++mNextUseAdPosition;
            }
            mJVQFragmentAdapter.notifyDataSetChanged(); // 更新数据
        } else {
            if (length < mHowManyInsert) {
                showDebugMsg("笑话数量太少,不符合插入广告的条件");
            }
            if (adLength == 0) {
                showDebugMsg("广告数量为0");
            } else if (mNextUseAdPosition > adMaxPosition) {
                showDebugMsg("广告已经全部插入");
            }
        }
    }

    public void fetchTencentNativeAd(BaseActivity activity) {
    }
}
