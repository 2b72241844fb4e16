package com.dratelor.web;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.view.PageProgressView;
import com.dratelor.base.view.TopBarLayout;

/**
 * Web page screen for the app's own pages: the help center, the FAQ, the user agreement and the
 * open source notice (local files under file:///android_asset), the home page and the service
 * QR code page of the drop-screen ad.
 * <p>
 * Extras: "url"; the title as "titleResId" (a string resource id, or the title text itself),
 * without which the page's own title is shown; "isHelpPage" for the help center, a site of many
 * pages, which also gets a close button next to the back button (back steps through the pages
 * visited). A page that fails to load shows the error view; a tap on it loads the page again.
 */
public class JVWebViewNativeActivity extends BaseActivity {

    private static final String TAG = "JVWebViewNativeActivity";

    @BindView(R.id.progressbar)
    PageProgressView mProgressbar;

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.error)
    LinearLayout mErrorLayout;

    private String mUrl;
    /** The fixed title, or null to follow the page title. */
    private String mTitle;
    private boolean isHelpPage;

    private TopBarLayout mTopBarView;
    private boolean isLoadFailed;

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    /**
     * The title extra is read through the other web screen's helper, so both screens accept the
     * same forms of "titleResId".
     */
    @Override
    protected void initSettings() {
        mUrl = getIntent().getStringExtra("url");
        mTitle = JVWebViewActivity.getTitleExtra(getIntent(), getResources());
        isHelpPage = getIntent().getBooleanExtra("isHelpPage", false);
        MyLog.v(TAG, "url:" + mUrl);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_web_view_native);
        ButterKnife.bind(this);
        mTopBarView = getTopBarView();
        // -1 leaves the right button out, so only the help center gets the close button; the
        // loading text stands as title until a fixed or page title replaces it.
        mTopBarView.setTopBar(R.drawable.selector_back_icon, isHelpPage ? R.drawable.selector_close_icon : -1,
                R.string.dialog_loading, this);
        if (mTitle != null) {
            mTopBarView.setTitle(mTitle);
        }
        mErrorLayout.setOnClickListener(this);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The WebView never offers to store passwords typed into the pages.
        mWebView.getSettings().setSavePassword(false);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);

        // No url: nothing is loaded and the error view shows at once; reload() keeps it shown,
        // since it returns on an empty url.
        if (TextUtils.isEmpty(mUrl)) {
            isLoadFailed = true;
            showLoadResult();
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Called when a load finishes; isLoadFailed is cleared when a page starts and set by an error
     * during it, so the view shown is that of the load just ended.
     */
    private void showLoadResult() {
        if (isLoadFailed) {
            mErrorLayout.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    private void reload() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Both views stay hidden while the page reloads; onPageFinished shows one of them again.
        mErrorLayout.setVisibility(View.GONE);
        // A first load that failed may leave the WebView with no url, and reload() would have
        // nothing to reload.
        if (TextUtils.isEmpty(mWebView.getUrl())) {
            mWebView.loadUrl(mUrl);
        } else {
            mWebView.reload();
        }
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A fixed title wins over the page's.
            if (mTitle == null) {
                mTopBarView.setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is set full and then hidden; it shows again as soon as the next load
            // reports progress.
            if (newProgress >= 100) {
                mProgressbar.setProgress(100);
                mProgressbar.setVisibility(View.GONE);
            } else {
                mProgressbar.setVisibility(View.VISIBLE);
                mProgressbar.setProgress(newProgress);
            }
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MyLog.e(TAG, "onReceivedError " + errorCode + " " + failingUrl + " " + description);
            // Only recorded here; the error view shows once onPageFinished runs for the failed
            // load.
            isLoadFailed = true;
        }

        /**
         * Pages stay here; other schemes (tel: on the help pages, mailto:) go to the apps that
         * handle them.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                    || "file".equalsIgnoreCase(scheme)) {
                // false lets the WebView load the page itself.
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            ComponentName componentName = intent.resolveActivity(getPackageManager());
            if (componentName != null) {
                startActivity(intent);
                return true;
            }
            // No app handles the link: the WebView is left to load it, which usually ends in the
            // error view.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            isLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showLoadResult();
        }
    };

    @Override
    public void onBackPressed() {
        // Back steps through the pages visited; the screen closes only at the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (id == R.id.right_btn) {
            // The close button ends the screen whatever the page history.
            finish();
        } else if (id == R.id.error) {
            reload();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the page's work, such as animations, while the screen is hidden.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy(), as WebView requires.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.removeAllViews();
            // A failing destroy is logged so that closing the screen goes on.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
                MyLog.e(TAG, "destroy: " + ex);
            }
        }
    }
}
