package com.dratelor.secret;

import android.view.View;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.view.TopBarLayout;

/**
 * Hidden developer settings, opened from the about screen with the door password: hosts
 * JVSecretFragment (a platform PreferenceFragment, so the platform fragment manager is used).
 */
public class JVSecretActivity extends BaseActivity {

    private TopBarLayout mTopBarView;

    @Override
    protected void initSettings() {

    }

    @Override
    protected void initUi() {
        // The layout must be set before the top bar and the fragment container can be found.
        setContentView(R.layout.activity_secret);
        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.app_b_secret_title, this);

        // A recreated activity gets its fragment back from the fragment manager.
        if (getFragmentManager().findFragmentById(R.id.secret_container) == null) {
            // replace keeps the container holding a single settings fragment.
            getFragmentManager().beginTransaction()
                    .replace(R.id.secret_container, new JVSecretFragment())
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        // The top bar's left button (the back icon set above) closes the screen.
        if (v.getId() == R.id.left_btn) {
            finish();
        }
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

    }
}
