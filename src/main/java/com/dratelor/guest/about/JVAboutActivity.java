package com.dratelor.guest.about;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.ConfigUtil;
import com.dratelor.guest.commons.Url;
import com.dratelor.guest.web.JVWebViewActivity;
import com.dratelor.person.consts.OEMConsts;

import java.util.Calendar;

/**
 * About screen of the guest module (left menu): the version, the user agreement, the website, the
 * service line, the open source statement and the share entry, with the OEM flags deciding which
 * entries stay visible. Pages open in the guest web view. The guest has no account, so the account
 * side's feedback, update check and hidden developer door are not here.
 */
public class JVAboutActivity extends BaseActivity {

    public static final String TAG = "about(guest)";

    /** 版本号 */
    private TextView mVersion;
    /** 服务协议、官网、服务热线、开源声明 */
    private TextView mDeal, mHomePage, mService, mStatement;
    /** 分享扫码下载 */
    private View mShare;
    /** 版权 */
    private TextView mCopyright;

    private TopBarLayout mTopBarView;

    @Override
    protected void initSettings() {

    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_guest_about);

        mTopBarView = getTopBarView();
        if (mTopBarView != null) {
            // Passing this makes the bar's back button arrive in onClick as left_btn.
            mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
                    R.string.about_base_title, this);
        }

        mVersion = (TextView) findViewById(R.id.about_base_version);
        mDeal = (TextView) findViewById(R.id.about_base_deal);
        mHomePage = (TextView) findViewById(R.id.about_base_homepage);
        mService = (TextView) findViewById(R.id.about_base_service);
        mStatement = (TextView) findViewById(R.id.about_base_statement);
        mShare = findViewById(R.id.about_base_share);
        mCopyright = (TextView) findViewById(R.id.tv_copyright);

        // The version string follows the label, e.g. "Version " + "2.1.0".
        mVersion.setText(getString(R.string.about_base_version) + CommonUtil.getVersionName());

        // A GONE view takes no clicks, so the listener set below never fires for a hidden entry.
        if (!OEMConsts.BOOLEAN_SERVICE) {
            mService.setVisibility(View.GONE);
        }
        // The divider goes with the share button so no stray separator is left.
        if (!OEMConsts.BOOLEAN_SHARE_QR) {
            mShare.setVisibility(View.GONE);
            findViewById(R.id.share_divider).setVisibility(View.GONE);
        }
        if (OEMConsts.BOOLEAN_COPYRIGHT) {
            mCopyright.setText(getResources().getString(R.string.about_base_copyright,
                    Calendar.getInstance().get(Calendar.YEAR)));
        } else {
            mCopyright.setVisibility(View.GONE);
        }

        // Listeners go on hidden entries too; being GONE is what keeps them from firing.
        mDeal.setOnClickListener(this);
        mHomePage.setOnClickListener(this);
        mService.setOnClickListener(this);
        mStatement.setOnClickListener(this);
        mShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.about_base_deal) {
            // 3 traditional Chinese, 2 and 4 English, 1 and any other value simplified Chinese.
            String url;
            switch (ConfigUtil.getLanguage()) {
                case 3:
                    url = Url.USER_RESIGN_ZHTW;
                    break;
                case 2:
                case 4:
                    url = Url.USER_RESIGN_EN;
                    break;
                case 1:
                default:
                    url = Url.USER_RESIGN_ZH;
                    break;
            }
            openWebPage(url, R.string.about_base_serverdeal);
        } else if (id == R.id.about_base_homepage) {
            // An OEM website always wins; otherwise the site follows the language.
            String url = OEMConsts.STRING_WEBSITE;
            if (TextUtils.isEmpty(url)) {
                // The codes map differently from the agreement: 4 gets the German site here but
                // the English agreement, while 1 and 3 share the Chinese site.
                switch (ConfigUtil.getLanguage()) {
                    case 4:
                        url = Url.DRATELOR_HOMEPAGE_DE;
                        break;
                    case 1:
                    case 3:
                        url = Url.DRATELOR_HOMEPAGE_CH;
                        break;
                    case 2:
                    default:
                        url = Url.DRATELOR_HOMEPAGE_EN;
                        break;
                }
            }
            // -2: the page's own title is shown.
            openWebPage(url, -2);
        } else if (id == R.id.about_base_service) {
            // Dials only with CALL_PHONE already granted; otherwise says why not.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                makeCall();
            } else {
                // The permission is only checked here, never requested, so without it the line is
                // never dialed.
                ToastUtil.show(this, getString(R.string.about_base_service_denied));
            }
        } else if (id == R.id.about_base_statement) {
            openWebPage(Url.OPEN_SOURCE_STATEMENT, R.string.about_base_statement);
        } else if (id == R.id.about_base_share) {
            showSharePop();
        }
    }

    /**
     * @param titleResId 标题, -2 时使用网页自己的标题
     */
    private void openWebPage(String url, int titleResId) {
        Intent intent = new Intent(this, JVWebViewActivity.class);
        // The page and title reach the web view only as these two named extras.
        intent.putExtra("url", url);
        intent.putExtra("titleResId", titleResId);
        startActivity(intent);
    }

    private void showSharePop() {
        // Inflated with no parent, the dialog attaches it; the layout's root layout_ attributes
        // are therefore dropped.
        View center = LayoutInflater.from(this).inflate(R.layout.dialog_about_share, null);
        new CustomDialog.Builder(this)
                .setContentView(center)
                .setTitle(getString(R.string.about_base_share2friend))
                .setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    /**
     * Nothing kept, freed or received: this screen has no settings, SDK callbacks or handler
     * messages.
     */
    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
}
