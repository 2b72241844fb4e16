/*
 * Shows the signed-in user's favourites in a RecyclerView, with pull-to-refresh and paged loading.
 * initUi sets up the top bar, registers with EventBus and schedules an automatic refresh. The
 * refresh handler calls initData, which posts a signed request for page 0 and replaces the
 * adapter's data. Event tag 10 from EventBus calls loadMore, which requests the page the adapter
 * reports and appends the result. Both requests build the same envelope from three
 * SharedPreferences values, and item clicks index into infoList.
 */
package com.dratelor.dynamic;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;

import com.google.gson.Gson;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.JVNoticeEvent;
import com.dratelor.bean.MyCollectionBean;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏
 */
public class MeCollectionActivity extends BaseActivity {

    private TopBarLayout topBarLayout;

    private RecyclerView security_recyclerView;

    /**
     * Set only by initData's success branch; loadMore hands new items to the adapter without
     * touching this field, and the click handler reads positions from it.
     */
    private ArrayList<MyCollectionBean.FavListBean> infoList;

    private MyCollectionAdapter mAdapter;

    private PtrClassicFrameLayout mPtrFrame;

    @Override
    protected void initSettings() {

    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_me_collection);

        topBarLayout = getTopBarView();
        // getTopBarView may return null, in which case the top bar setup, including the back
        // button this class listens to, is skipped.
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon,
                    -1, "我的收藏", this);
        }

        //注册
        EventBus.getDefault().register(this);
        mPtrFrame = findViewById(R.id.listview_frame_collection);

        security_recyclerView = findViewById(R.id.collection_recyclerView);
        mAdapter = new MyCollectionAdapter(this);

        security_recyclerView.setAdapter(mAdapter);
        security_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must follow the findViewById for mPtrFrame, because it installs the refresh handler on
        // that view and schedules the first load.
        initPullRefreshConfig();
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initUi; EventBus keeps registered subscribers
        // referenced, so without this the finished activity would keep receiving load-more events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the top bar's back button is handled, and it simply closes the screen.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    private void initPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Errors from building or signing the request are only printed, so a failure here
                // leaves the list as it was.
                try {
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                             View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        content, header);
            }
        });
        // autoRefresh is posted with a 100 ms delay onto the view's queue, so it runs after initUi
        // returns and the first page loads without the user pulling.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }


    /**
     * 列表数据
     *
     * @throws JSONException
     * @throws IOException
     */
    private void initData() throws JSONException, IOException {
        // key1 and key2 are stored as Base64 without line wraps and are decoded before use;
        // sessionId goes into the JSON as plain text.
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        //put params
        JSONObject json = new JSONObject();
        // token is the current time in milliseconds as a string, and pageNum is always 0 here
        // because a refresh reloads from the first page.
        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("sessionId", sessionId);
        json.put("messageId", "getFavListForUser");
        json.put("pageNum", 0);

        // The JSON as it stands, without message and mac, is passed as UTF-8 bytes with the
        // decoded key2 to aesEncrypt; that same output is then passed with the decoded key1 to
        // hmacSha1, so mac is computed over exactly the bytes Base64-encoded into message.
        byte[] aes = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));
        String message = Base64.encodeToString(aes, Base64.NO_WRAP);
        String mac = Base64.encodeToString(EncryptionUtils.hmacSha1(aes, Base64.decode(key1, Base64.NO_WRAP)), Base64.NO_WRAP);
        json.put("message", message);
        json.put("mac", mac);

        String url = "https://app.vendor.example/fep/message/getFavListForUser";

        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Gson gson = new Gson();
                // statusCode picks the branch: 0 replaces the list, -200 opens the login dialog,
                // -1 shows a failure toast, and any other code does nothing.
                MyCollectionBean securityBean = gson.fromJson(jsonObject.toString(), MyCollectionBean.class);
                if (securityBean != null) {
                    switch (securityBean.getStatusCode()) {
                        case 0:
                            infoList = (ArrayList<MyCollectionBean.FavListBean>) securityBean.getFavList();
                            mAdapter.setData(infoList);
                            // Resets the adapter's page counter to 0 along with the new data;
                            // loadMore later sends whatever getPage returns.
                            mAdapter.setCurrentPage(0);
                            mAdapter.notifyDataSetChanged();
                            // The click listener is installed only when the list has entries; a
                            // null or empty result leaves the adapter's listener as it was.
                            if (infoList != null && infoList.size() > 0) {
                                initListener();
                            }
                            break;
                        case -200:
                            createLoginDialog();
                            break;
                        case -1:
                            //失败
                            ToastUtil.show(MeCollectionActivity.this, "获取数据失败。");
                            break;
                    }
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                // A network failure shows a generic error and leaves the current list unchanged.
                ToastUtil.show(MeCollectionActivity.this, getString(R.string.custom_error_normal));
            }

        });

        mPtrFrame.refreshComplete();
    }

    /**
     * 列表条目点击事件
     */
    private void initListener() {
        // Type 1 items open InformationDetailsActivity with their id; every other type opens
        // AnswerActivity with its id, every type-3 id in infoList, and its position among those
        // ids.
        mAdapter.setItemClickListener(new MyCollectionAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                if (infoList.get(position).getType() == 1) {
                    intent.setClass(MeCollectionActivity.this, InformationDetailsActivity.class);
                    intent.putExtra("id", infoList.get(position).getId());
                } else {
                    int answerId = infoList.get(position).getId();

                    int index = 0;

                    ArrayList<Integer> answerIdList = new ArrayList<>();
                    // Collects type-3 ids in list order and records where the tapped id falls.
                    // Example: types [3, 1, 3, 3] with position 2 tapped gives answerIdList of the
                    // ids at 0, 2 and 3, and index becomes 1 when j is 2.
                    for (int j = 0; j < infoList.size(); j++) {
                        if (infoList.get(j).getType() == 3) {
                            answerIdList.add(infoList.get(j).getId());
                            if (infoList.get(j).getId() == answerId) {
                                // If several type-3 entries share the tapped id, the last match
                                // sets index. If the tapped item is of another type and no type-3
                                // entry shares its id, index stays 0.
                                index = answerIdList.size() - 1;
                            }
                        }
                    }
                    intent.setClass(MeCollectionActivity.this, AnswerActivity.class);
                    intent.putExtra("answerId", infoList.get(position).getId());
                    intent.putExtra("index", index);
                    intent.putIntegerArrayListExtra("answerIdList", answerIdList);
                    intent.putExtra("jumpFromPage","MeCollectionActivity");
                }
                startActivity(intent);
            }
        });
    }

    //使用EventBus的注册
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(JVNoticeEvent event) {
        // Runs on the main thread; only tag 10 is acted on, and other tags are ignored.
        int eventTag = event.getEventTag();
        switch (eventTag) {
            case 10://上拉加载更多
                try {
                    loadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * 加载更多
     */
    private void loadMore() throws IOException, JSONException {
        String key1 = MySharedPreference.getString("user_key1");
        String key2 = MySharedPreference.getString("user_key2");
        String sessionId = MySharedPreference.getString("user_sessionid");

        //put params
        JSONObject json = new JSONObject();

        json.put("token", String.valueOf(System.currentTimeMillis()));
        json.put("messageId", "getFavListForUser");
        json.put("sessionId", sessionId);
        // Unlike initData, pageNum is sent as a string holding the adapter's current page.
        json.put("pageNum", String.valueOf(mAdapter.getPage()));

        byte[] aes = EncryptionUtils.aesEncrypt(json.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));
        String message = Base64.encodeToString(aes, Base64.NO_WRAP);
        String mac = Base64.encodeToString(EncryptionUtils.hmacSha1(aes, Base64.decode(key1, Base64.NO_WRAP)), Base64.NO_WRAP);
        json.put("message", message);
        json.put("mac", mac);

        String url = "https://app.vendor.example/fep/message/getFavListForUser";

        OkhttpUtil.getInstance().postJson(url, json, new OkhttpUtil.Func2() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Gson gson = new Gson();
                MyCollectionBean myCollectionBean = gson.fromJson(jsonObject.toString(), MyCollectionBean.class);

                // The page is copied into a new list and appended only when it is non-empty; a
                // missing or empty favList adds nothing.
                ArrayList<MyCollectionBean.FavListBean> favListBean = (ArrayList<MyCollectionBean.FavListBean>) myCollectionBean.getFavList();

                ArrayList<MyCollectionBean.FavListBean> moreList = new ArrayList<>();
                if (favListBean != null && favListBean.size() != 0) {
                    moreList.addAll(favListBean);
                    mAdapter.add(moreList);
                }
            }

            @Override
            public void onFailed(IOException e) throws Exception {
                // As in initData, a network failure only shows the generic error text.
                ToastUtil.show(MeCollectionActivity.this, getString(R.string.custom_error_normal));
            }

        });
    }

}
