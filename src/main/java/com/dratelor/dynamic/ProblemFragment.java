/*
 * Shows a pull-to-refresh list of answers from the getAnswerListForUser endpoint, pages more rows
 * in on an EventBus event, and opens AnswerActivity on a tap. onActivityCreated binds the views
 * and adapter, sets the refresh handler and schedules an auto-refresh 100 ms later, whose
 * onRefreshBegin calls initData. initData sends a JSON request encrypted with two stored keys. On
 * status 0 with rows, it replaces beans and the adapter's list and installs the click listener.
 * loadMore requests the adapter's current page and appends. beans holds the adapter's rows in
 * order so that taps can look up answer ids by position.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.UserAnswerBean;
import com.dratelor.bean.UserAnswerBean.AnswerListBean;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a static singleton through instance, which newInstance returns until onDestroyView
 * clears it.
 */
public class ProblemFragment extends BaseFragment {
    private View mRootView;
    private BaseActivity mContext;
    private ProblemFragmentAdapter mAdapter;
    private RecyclerView problem_recyclerView;
    private PtrClassicFrameLayout mPtrFrame;


    /**
     * Rows in adapter order: replaced on a non-empty refresh, appended by loadMore, and read by
     * position on click.
     */
    private ArrayList<AnswerListBean> beans = new ArrayList<AnswerListBean>();


    public static ProblemFragment instance = null;

    public static ProblemFragment newInstance() {
        if (instance == null) {
            instance = new ProblemFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view, the EventBus registration and mContext are set only on the first pass.
        // Later calls return the cached view, and mContext keeps the first activity.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_problem, container, false);
            EventBus.getDefault().register(this);
            instance = this;
            mContext = (BaseActivity) getActivity();
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after every onCreateView, so views, adapter and refresh handler are bound
        // again to the cached root each time, and a new auto-refresh is scheduled each time.
        initView();
        initAdapter();
        this.initPullRefreshConfig();


    }

    @Override
    public void onNotify(int arg0, int arg1, int arg2, Object arg3) {

    }

    @Override
    public void onHandler(int arg0, int arg1, int arg2, Object arg3) {

    }

    private void initAdapter() {
        mAdapter = new ProblemFragmentAdapter(mContext);
        problem_recyclerView.setAdapter(mAdapter);
        problem_recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

    }

    private void initView() {
        mPtrFrame = (PtrClassicFrameLayout) mRootView.findViewById(R.id.listview_frame);
        problem_recyclerView = (RecyclerView) mRootView.findViewById(R.id.problem_recyclerView);


    }

    private void initPullRefreshConfig() {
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
        // Posting with a 100 ms delay runs autoRefresh after this setup has returned. The refresh
        // then calls initData through the handler above.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);


    }

    private void initListener() {
        // Not called during setup; initData and loadMore install it once rows are present.
        mAdapter.setItemClickListener(new ProblemFragmentAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // There is no empty-list check here. The adapter's position indexes beans
                // directly.
                int answerId = beans.get(position).getAnswerId();
                ArrayList<Integer> answerIdList = new ArrayList<>();
                int index = 0;
                // index ends as the last position with the tapped answerId. For example, with
                // answerIds [3, 8, 3], a tap on position 0 gives index 2.
                for (int i = 0; i < beans.size(); i++) {
                    answerIdList.add(beans.get(i).getAnswerId());
                    if (beans.get(i).getAnswerId() == answerId) {
                        index = i;
                    }
                }
                Intent intent = new Intent(mContext, AnswerActivity.class);
                intent.putExtra("answerId", answerId);
                intent.putExtra("index", index);
                intent.putIntegerArrayListExtra("answerIdList", answerIdList);
                intent.putExtra("jumpFromPage", "ProblemFragment");
                startActivity(intent);

            }
        });
    }


    private void initData() throws JSONException, IOException {

        // Both keys are Base64 text decoded with NO_WRAP before use. The session id is sent
        // unchanged.
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject jsonObject = new JSONObject();
        String url = "https://app.vendor.example/fep/message/getAnswerListForUser";
        jsonObject.put("token", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("messageId", "getAnswerListForUser");
        jsonObject.put("pageNum", 0);//第一次获取，指定为0
        // Encrypts only token, messageId and pageNum with the decoded user_key2. The mac is
        // computed from the raw ciphertext with the decoded user_key1.
        byte[] message1 = EncryptionUtils.aesEncrypt(jsonObject.toString().getBytes("UTF-8"),
                Base64.decode(key2, Base64.NO_WRAP));
        String message2 = Base64.encodeToString(message1, Base64.NO_WRAP);
        String mac2 = Base64.encodeToString(EncryptionUtils.hmacSha1(message1, Base64.decode(key1, Base64
                .NO_WRAP)), Base64.NO_WRAP);
        jsonObject.put("message", message2);
        jsonObject.put("mac", mac2);
        // sessionId is added after encryption, so here it travels only in plain form.
        jsonObject.put("sessionId", sessionId);
        OkhttpUtil.getInstance().postJson(url, jsonObject, new OkhttpUtil.Func2() {

            @Override
            public void onResponse(JSONObject result) {
                // Writes the whole response to the log at error level.
                Log.e("ProblemFragment", "=======================" + result.toString());
                Gson gson = new Gson();
                UserAnswerBean userAnswerBean = gson.fromJson(result.toString(), UserAnswerBean.class);
                if (userAnswerBean != null) {
                    // Status -200 opens the login dialog, -1 shows the server's statusMessage, and
                    // 0 carries data. Any other code is ignored.
                    switch (userAnswerBean.getStatusCode()) {
                        //code_login_out
                        case -200:
                            mContext.createLoginDialog();

                            break;
                        case -1:
                            showDebugMsg(userAnswerBean.getStatusMessage());
                            break;
                        case 0:
                            ArrayList<AnswerListBean> answerListBean = (ArrayList<AnswerListBean>) userAnswerBean.getAnswerList();
                            // An empty or null page leaves beans and the adapter untouched, so the
                            // previous rows stay on screen.
                            if (answerListBean != null && answerListBean.size() > 0) {
                                // a refresh replaces the list shown by the adapter
                                beans.clear();
                                beans.addAll(answerListBean);
                                mAdapter.setCurrentPage(0);
                                mAdapter.setAnswerList(answerListBean);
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
        // refreshComplete runs as soon as the request is issued, before either callback.
        mPtrFrame.refreshComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {
        int eventTag = event.getEventTag();
        switch (eventTag) {
            // Tag 22 triggers loadMore; all other tags are ignored.
            case 22:
                try {
                    loadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Requests the page given by mAdapter.getPage() from the same endpoint and appends any rows
     * that come back.
     */
    private void loadMore() throws IOException, JSONException {

        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        JSONObject jsonObject = new JSONObject();
        String url = "https://app.vendor.example/fep/message/getAnswerListForUser";
        jsonObject.put("token", String.valueOf(System.currentTimeMillis()));
        jsonObject.put("messageId", "getAnswerListForUser");
        // Here sessionId goes in before encryption, so it is both encrypted and sent in plain.
        jsonObject.put("sessionId", sessionId);
        // pageNum is sent as a string here, whereas initData sends the number 0.
        jsonObject.put("pageNum", String.valueOf(mAdapter.getPage()));
        byte[] message1 = EncryptionUtils.aesEncrypt(jsonObject.toString().getBytes("UTF-8"),
                Base64.decode(key2, Base64.NO_WRAP));
        String message2 = Base64.encodeToString(message1, Base64.NO_WRAP);
        String mac2 = Base64.encodeToString(EncryptionUtils.hmacSha1(message1, Base64.decode(key1, Base64
                .NO_WRAP)), Base64.NO_WRAP);
        jsonObject.put("message", message2);
        jsonObject.put("mac", mac2);
        OkhttpUtil.getInstance().postJson(url, jsonObject, new OkhttpUtil.Func2() {

            @Override
            public void onResponse(JSONObject result) {
                Gson gson = new Gson();
                try {
                    UserAnswerBean userAnswerBean = gson.fromJson(result.toString(), UserAnswerBean.class);
                    if (userAnswerBean != null) {
                        switch (userAnswerBean.getStatusCode()) {
                            //code_login_out
                            case -200:
                                mContext.createLoginDialog();

                                break;
                            case -1:
                                showDebugMsg(userAnswerBean.getStatusMessage());
                                break;
                            case 0:
                                ArrayList<AnswerListBean> answerListBean = (ArrayList<AnswerListBean>) userAnswerBean.getAnswerList();
                                if (answerListBean != null && answerListBean.size() > 0) {
                                    // The adapter receives a separate list, while beans gets the
                                    // same items directly.
                                    ArrayList<AnswerListBean> moreList = new ArrayList<>();
                                    moreList.addAll(answerListBean);
                                    beans.addAll(answerListBean);//加载更多
                                    mAdapter.add(moreList);
                                    // Reinstalls the click listener so that taps on the appended
                                    // rows use the grown beans list.
                                    initListener();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                ToastUtil.show(mContext, getString(R.string.custom_error_normal));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root from its old parent lets the next onCreateView return the same
        // view into a new container. instance is cleared so that newInstance creates a fresh
        // fragment.
        if (null != mRootView) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        instance = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check guards the unregister call, since registration happens only when
        // the view is first inflated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
