/*
 * A fragment that shows a pull-to-refresh list of info entries. The root view is inflated once and
 * reused across onCreateView calls, and the fragment registers with EventBus only on that first
 * inflation. Once the activity exists, setup ends in an automatic refresh after 100 ms, which
 * posts a JSON request for page 0 and builds a new adapter if the response has more than one
 * entry. A bus notice with tag 3 then requests the adapter's current page and appends the result.
 * A static instance is handed out while one exists.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.SecurityBean;
import com.dratelor.main.JVMainActivity;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 描述：安全百科
 */
public class JVSecurityEncyclopediaFragment extends BaseFragment {

    private View mRootView;
    /**
     * Set by newInstance and onCreateView and cleared in onDestroyView, so newInstance makes a new
     * fragment after the view is destroyed.
     */
    public static JVSecurityEncyclopediaFragment instance = null;
    private RecyclerView security_recyclerView;
    private OkhttpUtil mOkhttpUtil;
    private ArrayList<SecurityBean.InfoListBean> securityList;
    private FragmentActivity mContext;
    private ArrayList<SecurityBean.InfoListBean> infoList;
    private PtrClassicFrameLayout mPtrFrame;
    private SecurityEncyclopediaAdapter mAdapter;

    public static JVSecurityEncyclopediaFragment newInstance() {
        if (instance == null) {
            instance = new JVSecurityEncyclopediaFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and registers; later calls reuse the kept view and its
        // state.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_dynamic_security_encyclopedia, container, false);
            // The host activity must be a JVMainActivity or this cast throws.
            mActivity = (JVMainActivity) getActivity();
            EventBus.getDefault().register(this);
            instance = this;
        }
        mPtrFrame = (PtrClassicFrameLayout) mRootView.findViewById(R.id.listview_frame);
        initView();

        return mRootView;
    }

    private void initView() {
        security_recyclerView = (RecyclerView) mRootView.findViewById(R.id.security_recyclerView);


    }


    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept view is removed from its old parent so the next onCreateView can hand it out
        // again.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        instance = null;
    }

    @Override
    public void onDestroy() {
        // This pairs with the single registration made on first inflation.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before any refresh, because the adapter and the detail intents use this
        // context.
        mContext = getActivity();
        mOkhttpUtil = OkhttpUtil.getInstance();
        initPullRefreshConfig();

    }

    private void initPullRefreshConfig() {//下拉刷新
        // checkCanDoRefresh allows a pull only when the content can be pulled down from its top.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                try {
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // The 100 ms delay lets the layout settle before autoRefresh starts the first load through
        // onRefreshBegin.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    /**
     * Each refresh asks for page 0 with the same message id that loadMore uses.
     */
    private void initData() throws JSONException, IOException {//第一次调用是在刷新之后

        JSONObject json = new JSONObject();
        mOkhttpUtil = OkhttpUtil.getInstance();
        String url = "http://app.example/fep/message/getInfoList";
        json.put("messageId", "getInfoList");
        json.put("pageNum", 0);
        mOkhttpUtil.postJson(url , json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Gson gson = new Gson();
                SecurityBean securityBean = gson.fromJson(jsonObject.toString(), SecurityBean.class);
                infoList = (ArrayList<SecurityBean.InfoListBean>) securityBean.getInfoList();
                // More than one entry is required; an empty, single-entry or missing list leaves
                // the current adapter and listener in place.
                if(infoList != null && infoList.size() > 1){

                    // Each successful refresh replaces the adapter, passing 0 as its current page.
                    mAdapter = new SecurityEncyclopediaAdapter(mContext, infoList);
                    mAdapter.setCurrentPage(0);
                    security_recyclerView.setAdapter(mAdapter);
                    security_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    initListener();
                }

            }

            @Override
            public void onFailed(IOException e) throws Exception {

            }
        });

        mPtrFrame.refreshComplete();
    }
    private void initListener() {
        mAdapter.setItemClickListener(new SecurityEncyclopediaAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, InformationDetailsActivity.class);
                // The clicked position indexes infoList, the list the adapter was built from.
                intent.putExtra("id",infoList.get(position).getId());
                startActivity(intent);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event){
        int eventTag = event.getEventTag();
        switch (eventTag){
            // Only tag 3 is handled; other tags are ignored, and a failure to build the request is
            // printed.
            case 3:
                try {
                    loadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //滑动到底部分页加载
    private void loadMore() throws IOException, JSONException {
        JSONObject json = new JSONObject();
        String url = "http://app.example/fep/message/getInfoList";
        json.put("messageId", "getInfoList");
        // The page number comes from the adapter, so a new page needs the adapter to have been
        // built by a refresh first.
        json.put("pageNum", String.valueOf(mAdapter.getPage()));
        mOkhttpUtil.postJson(url,  json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Gson gson = new Gson();
                SecurityBean securityBean = gson.fromJson(jsonObject.toString(), SecurityBean.class);
                ArrayList<SecurityBean.InfoListBean> hotNewsList = (ArrayList<SecurityBean.InfoListBean>) securityBean.getInfoList();
                // Copying into a new list means a null result appends nothing rather than passing
                // null to add.
                ArrayList<SecurityBean.InfoListBean> moreList = new ArrayList<>();
                if (hotNewsList != null) {
                    moreList.addAll(hotNewsList);
                }
                mAdapter.add(moreList);
            }

            @Override
            public void onFailed(IOException e) throws Exception {

            }
        });

    }
}
