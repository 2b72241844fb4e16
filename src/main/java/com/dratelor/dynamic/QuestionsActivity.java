/*
 * Screen where the user types a question title. Each edit that leaves non-blank text stores it as
 * mTitle, sends an encrypted autocomplete request through LoadNetworkData and filters the
 * suggestion adapter locally. A successful response then replaces the suggestions shown in the
 * ListView. Blank text hides the list and turns off the right button's action. When that action is
 * on, the right button opens AddDescribeActivity with the title and closes this screen, with
 * isJump and mTitle linking typing to navigation.
 */
package com.dratelor.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.SearchListBean;
import com.dratelor.request.OkhttpUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 * 我要提问
 */

public class QuestionsActivity extends BaseActivity {

    private TopBarLayout topBarLayout;
    private EditText questions_editText;
    private QuestionsActivityAdapter mAdapter;
    private ListView questions_lsitView;
    private String mTitle;
    /**
     * True only while the trimmed text is non-empty; it gates the right button.
     */
    private boolean isJump;

    @Override
    protected void initSettings() {
        // Created here because the text watcher and the response handler both use this adapter.
        mAdapter = new QuestionsActivityAdapter(this);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_questions);
        topBarLayout = getTopBarView();
        if (null != topBarLayout) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, R.string.dynamic_next_step, "我要提问", this);
        }
        questions_editText = (EditText) findViewById(R.id.questions_editText);
        questions_lsitView = (ListView) findViewById(R.id.questions_lsitView);

        // Focuses the field and asks for the keyboard as soon as the screen shows.
        showSoftInputFromWindow(QuestionsActivity.this, questions_editText);
        initData();
    }

    private void initData() {
        questions_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so three spaces hide the list.
                if (s.toString().trim().equals("")) {
                    isJump = false;
                    questions_lsitView.setVisibility(View.GONE);
                    topBarLayout.setRightTextRes(R.string.dynamic_next_step);
                } else {
                    isJump = true;
                    questions_lsitView.setVisibility(View.VISIBLE);
                    topBarLayout.setRightTextRes(R.string.dynamic_next_step);
                    // The untrimmed text is kept as the title passed to the next screen.
                    mTitle = s.toString();
                    // Sends one request for each change that leaves non-blank text.
                    LoadNetworkData(mTitle);
                    // Filters the suggestions already held from the previous response; when a new
                    // response arrives, setData replaces them unfiltered.
                    mAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                if (isJump) {
                    // Passes a source marker and the typed title to the next screen.
                    Intent mIntent = new Intent(this, AddDescribeActivity.class);
                    mIntent.putExtra("Activity", "QuestionsActivity");
                    mIntent.putExtra("mTitle", mTitle);
                    startActivity(mIntent);
                    // Finishing here means going back from the next screen does not return to this
                    // one.
                    finish();
                }
                break;
        }
    }

    /**
     * editText获取焦点，弹出软件盘
     *
     * @param activity   Activity对象
     * @param editText   EditText对象
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Both focus flags are set so requestFocus succeeds even if the layout made the field
        // non-focusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // Always-visible mode makes the window show the keyboard when it gains focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    private void LoadNetworkData(String keyword) {
        // 获取对应的 key1 key2
        final String key1 = MySharedPreference.getString("user_key1");
        final String key2 = MySharedPreference.getString("user_key2");

        // 获取用户的 sessionid
        String sessionid = MySharedPreference.getString("user_sessionid");

        final String url = "https://app.vendor.example/fep/message/getAutoCompleteListForQuestion";
        // 组装 json 数据
        JSONObject param = new JSONObject();
        try {
            param.put("messageId", "getAutoCompleteListForQuestion");
            param.put("sessionId", sessionid);
            // token 用当前时间
            param.put("token", String.valueOf(System.currentTimeMillis()));
            param.put("keyword", keyword);

            // AES-encrypts the UTF-8 JSON as it stands at this point, holding only the four fields
            // above.
            byte[] data = EncryptionUtils.aesEncrypt(param.toString().getBytes("UTF-8"), Base64.decode(key2, Base64.NO_WRAP));
            String message = Base64.encodeToString(data, Base64.NO_WRAP);
            // The HMAC-SHA1 is computed over the raw ciphertext bytes, not over their Base64 text.
            data = EncryptionUtils.hmacSha1(data, Base64.decode(key1, Base64.NO_WRAP));
            String mac = Base64.encodeToString(data, Base64.NO_WRAP);
            // message and mac go into the same object, so the posted body carries the plain fields
            // alongside their encrypted form.
            param.put("message", message);
            param.put("mac", mac);
            // 进行网络请求
            OkhttpUtil.getInstance().postJson(url, param, new OkhttpUtil.Func2() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    String s1 = jsonObject.toString();
                    Log.e("QuestionsActivity", "服务器：" + s1);
                    Gson gson = new Gson();
                    // The whole response is mapped onto SearchListBean, and a status code of 0
                    // takes the data branch.
                    SearchListBean searchListBean = gson.fromJson(jsonObject.toString(), SearchListBean.class);
                    if (searchListBean != null) {
                        switch (searchListBean.getStatusCode()) {
                            case 0:
                                List<SearchListBean.QuestionListBean> list = searchListBean.getQuestionList();
                                // The adapter is attached on each successful response and then
                                // given the new list.
                                questions_lsitView.setAdapter(mAdapter);
                                mAdapter.setData(list);
                                mAdapter.notifyDataSetChanged();
                                break;
                            default:
                                // Any non-zero status shows the server's own message.
                                ToastUtil.show(QuestionsActivity.this, searchListBean.getStatusMessage());
                                break;
                        }
                    }
                }

                @Override
                public void onFailed(IOException e) throws Exception {
                    // Transport failures all show one generic error text.
                    ToastUtil.show(QuestionsActivity.this, getString(R.string.custom_error_normal));
                }
            });
        } catch (Exception e) {
            // Any exception while building, encrypting or sending ends here with only a printed
            // stack trace, and the user sees nothing.
            e.printStackTrace();
        }
    }
}
