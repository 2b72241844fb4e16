/*
 * Lets the user set a nickname, either as an optional edit or as a forced step, chosen by the
 * isForceSet intent extra. Committing non-blank input shows a dialog and sends the name through
 * JacJni setProperty. In normal mode a success saves the name in AccountUtils and returns
 * RESULT_OK. In forced mode a success chains into updateUserInfoMethod, which posts an encrypted,
 * MAC-signed request and opens the main screen on status 0. The isForce flag, read in
 * initSettings, drives the top bar, back handling and both callbacks, so initSettings must run
 * before initUi.
 */
package com.dratelor.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.AccountUtils;
import com.dratelor.dynamic.EncryptionUtils;
import com.dratelor.main.JVMainActivity;
import com.dratelor.modularization.MainApplicationLogic;
import com.dratelor.request.JacJni;
import com.dratelor.request.OkhttpUtil;
import com.dratelor.alarm.ResponseListener;

import java.io.IOException;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心->修改个人昵称
 */
public class JVUserCenterNickNameActivity extends BaseActivity implements
        android.text.TextWatcher {
    private EditText mInputNick;
    private TextView mTip;
    private Button mCommit;
    /**
     * True when the nickname is required before the user may go on. It hides the back icon, blocks
     * the back key and routes success into the second request.
     */
    private boolean isForce;
    private TopBarLayout topBarLayout;
    private ImageButton mClear;

    @Override
    protected void initSettings() {
        // Defaults to false when the extra is missing, which gives the normal edit mode.
        isForce = getIntent().getBooleanExtra("isForceSet", false);
    }

    @Override
    protected void initUi() {
        this.setContentView(R.layout.activity_usercenter_nickname);

        this.mInputNick = (EditText) findViewById(R.id.usercenter_nickname_input);
        this.mTip = (TextView) findViewById(R.id.usercenter_nickname_tip);
        this.mCommit = (Button) findViewById(R.id.usercenter_nickname_sure);
        mClear = (ImageButton) findViewById(R.id.usercenter_nickname_clear);
        this.mCommit.setOnClickListener(this);
        this.mInputNick.addTextChangedListener(this);
        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            // Passing -1 as the left icon leaves the forced screen with no back button. Leaving it
            // is then only possible through a successful save.
            if (isForce) {
                topBarLayout.setTopBar(-1, -1, R.string.usercenter_main_nickname, this);
            } else {
                topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, R.string.usercenter_main_nickname, this);
            }
        }
        // This adds a second TextWatcher next to the activity itself. One toggles the clear button
        // and the other hides the error tip, and both run on every edit.
        listernEditText();
    }

    private void listernEditText() { //当输入框有内容的时候显示清除按钮 当输入框空时不显示按钮
        mInputNick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This counts raw length, so a field holding only spaces still shows the clear
                // button even though commit would reject it.
                if (mInputNick.getText().length() > 0) {
                    mClear.setVisibility(View.VISIBLE);
                } else {
                    mClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged again, which hides this button.
                mInputNick.setText("");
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
    public void onBackPressed() {
        // In forced mode the back key only shows a hint toast and the activity stays open.
        if (isForce) {
            ToastUtil.show(this, getString(R.string.usercenter_nickname_hint));
        } else {
            finish();
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Handles the top bar's left button, which exists only in normal mode.
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.usercenter_nickname_sure) {
            // For example, input of "   " trims to length 0, so the tip appears and no request is
            // sent.
            if (mInputNick.getText().toString().trim().length() == 0) {
                mTip.setVisibility(View.VISIBLE);
                mTip.setText(getString(R.string.usercenter_nickname_fail));
            } else {
                // The name is trimmed here, and the empty check above looks at the trimmed
                // text as well.
                final String name = mInputNick.getText().toString().trim();
                // The dialog stays up until a callback dismisses it. In forced mode that is the
                // second request's callback, not this one.
                createDialog(
                        getString(R.string.usercenter_reset_commit), false);
                JacJni.getInstance().setProperty(
                        mInputNick.getText().toString().trim(),//昵称
                        new ResponseListener() {
                            @Override
                            public void onSuccess(String result, boolean isCache) {
                                // Forced mode sends the name a second time through the
                                // updateUserInfo request. The head portrait is passed as empty and
                                // the dialog stays open.
                                if (isForce) {
                                    updateUserInfoMethod("", name);
                                } else {
                                    dismissDialog();
                                    ToastUtil.show(JVUserCenterNickNameActivity.this, getString(R.string.common_save_success));
                                    //修改个人信息埋点
                                    Properties prop = new Properties();
                                    prop.put("classify", "修改个人昵称");
                                    MTAManager.trackCustomKVEvent(MainApplicationLogic.getInstance().getApplication(),
                                            "function", prop);

                                    // This reads the field again rather than the captured name.
                                    // Both hold the same trimmed text as long as the field is not
                                    // edited while the request runs.
                                    AccountUtils.getInstance().setNickname(mInputNick.getText().toString().trim());
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(int errorType, String errorInfo) {
                                // Any setProperty failure keeps the activity open, so the user can
                                // retry.
                                dismissDialog();
                                ToastUtil.show(JVUserCenterNickNameActivity.this,
                                        getString(R.string.usercenter_nickname_change_fali));

                            }

                        });
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The tip is cleared on the first typed character. It is left alone when the field becomes
        // empty, because blank input is only reported on commit.
        if (this.mInputNick.getText().length() > 0) {
            this.mTip.setText("");
            this.mTip.setVisibility(View.INVISIBLE);
        }
    }

    //更新修改个人信息请求 头像和昵称
    private void updateUserInfoMethod(String headPortrait, final String nickName) {
        // Reads the HMAC key, the AES key and the session id stored in preferences. Both keys are
        // Base64 text, decoded here before use.
        try {
            /**
             * 获取hmacsha密钥，用于求消息的hmac值，校验消息完整性
             */
            final String hmacsha1 = MySharedPreference.getString("user_key1");
            /**
             * 获取AES密钥，AES加密
             */
            final String aeskey = MySharedPreference.getString("user_key2");
            /**
             * 获取sessionid
             */
            final String sessionid = MySharedPreference.getString("user_sessionid");

            JSONObject _json = new JSONObject();
            // The token is the current time in milliseconds, written as a decimal string.
            _json.put("token", String.valueOf(System.currentTimeMillis()));
            _json.put("messageId", "updateUserInfo");
            _json.put("headPortrait", headPortrait);
            _json.put("nickName", nickName);

            // The JSON is serialised and encrypted at this point, so only token, messageId,
            // headPortrait and nickName are inside the ciphertext. The message, mac and sessionId
            // fields added below are not.
            byte[] ebuf = EncryptionUtils.aesEncrypt(_json.toString()
                    .getBytes("UTF-8"), Base64.decode(aeskey, Base64.NO_WRAP));
            String message = Base64.encodeToString(ebuf, Base64.NO_WRAP);

            // The HMAC-SHA1 is computed over the encrypted bytes, not the plain JSON. The server
            // therefore checks the ciphertext exactly as sent in message.
            byte[] hmaced = EncryptionUtils.hmacSha1(ebuf,
                    Base64.decode(hmacsha1, Base64.NO_WRAP));
            String mac = Base64.encodeToString(hmaced, Base64.NO_WRAP);
            // These are added to the same object that was just encrypted, and that whole object is
            // posted.
            _json.put("message", message);
            _json.put("mac", mac);
            _json.put("sessionId", sessionid);
            OkhttpUtil.getInstance().postJson("https://app.example/fep/message/updateUserInfo",
                    _json, new OkhttpUtil.Func2() {
                        // 请求成功的回调函数,返回服务器解析json数据后的json对象
                        @Override
                        public void onResponse(JSONObject infoObject)
                                throws JSONException {
                            // getInt throws JSONException if statusCode is absent. That exception
                            // is declared on onResponse and propagates out of this callback.
                            int statusCode = infoObject.getInt("statusCode");
                            dismissDialog();
                            switch (statusCode) {
                                case 0:
                                    // The forced flow marks hasNickName in preferences so it is
                                    // recorded as done, then replaces this screen with the main
                                    // activity in non-visitor mode.
                                    if (isForce) {
                                        //保存hasNickName为true
                                        MySharedPreference.putBoolean("hasNickName", true);
                                        // 跳转到首页
                                        Intent mainIntent = new Intent(
                                                JVUserCenterNickNameActivity.this,
                                                JVMainActivity.class);
                                        // The main activity is told this is a signed-in user, not
                                        // a visitor.
                                        mainIntent.putExtra("is_visitor", false);
                                        startActivity(mainIntent);
                                        finish();
                                    } else {
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                    break;
                                // Any non-zero status shows the server's statusMessage and keeps
                                // the activity open. The dialog was already dismissed above.
                                default:
                                    ToastUtil.show(JVUserCenterNickNameActivity.this,
                                            "" + infoObject.getString("statusMessage"));
                                    break;
                            }
                        }

                        //请求异常的回调
                        @Override
                        public void onFailed(IOException e) throws Exception {
                            // A network failure only dismisses the dialog and shows a generic
                            // error. Nothing is stored and the screen stays.
                            dismissDialog();
                            ToastUtil.show(JVUserCenterNickNameActivity.this, JVUserCenterNickNameActivity.this.getString(R.string.custom_error_normal));
                        }
                    });
        } catch (JSONException e) {
            // Exceptions while building or encrypting the request are only logged here. No
            // callback runs, so the dialog is not dismissed on this path.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
