/*
 * Asks for a nickname for a third-party alarm device and returns it to the caller as an activity
 * result, along with the guid and type the screen was opened with. Both back routes return a
 * different result code with no data.
 */
package com.dratelor.play2.devsettings;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play2.tools.RegularUtil;

public class JVDevSettingsNickNameActivity extends DevSettingsBaseActivity {

    private EditText nickNameET;
    private Button finishBtn;

    private TopBarLayout mTopBarView;

    /**
     * Not used here except to be echoed back in the result intent; both default to 0.
     */
    private int guid = 0;
    private int type = 0;


    @Override
    protected void initSettings() {
        guid = getIntent().getIntExtra("guid", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_set_nickname_layout);
        mTopBarView = getTopBarView();
        // The top bar and the finish button share mOnClickListener; the onClick override below is
        // empty.
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.add_third_alarm_dev, mOnClickListener);
        nickNameET = (EditText) findViewById(R.id.nickname_edittext);
        finishBtn = (Button) findViewById(R.id.finish);
        finishBtn.setOnClickListener(mOnClickListener);
    }

    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.left_btn) {
                JVDevSettingsNickNameActivity.this.backMethod();
            } else if (id == R.id.right_btn) {

            } else if (id == R.id.finish) {
                String nickName = nickNameET.getText().toString().trim();
                // The check runs after trimming, so input made only of whitespace is rejected as
                // empty.
                if (nickName.equals("")) {
                    ToastUtil.show(JVDevSettingsNickNameActivity.this, R.string.third_alarm_dev_nickname_not_null);
                    return;
                }

                if (!RegularUtil.checkThirdDevNickName(nickName)) {
                    ToastUtil.show(JVDevSettingsNickNameActivity.this, R.string.third_alarm_dev_nickname_illegal);
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("nickName", nickName);
                intent.putExtra("guid", guid);
                intent.putExtra("type", type);
                // The caller tells success (4611, with extras) from back (4616, no data) by the
                // result code.
                setResult(4611, intent);

                finish();
            }
        }
    };

    public void backMethod() {
        setResult(4616);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same route as the top-bar back button.
        backMethod();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Notifications are reposted to the handler, whose onHandler here does nothing with them.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }
}
