package com.dratelor.web;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.view.PageProgressView;
import com.dratelor.base.view.TopBarLayout;

import java.util.Stack;

/**
 * Web page screen for remote pages: banners and drop ads, the shop, push links (the "extra"
 * bundle of a notification) and pages the play modules ask for (app/settings jumpWebPage).
 * <p>
 * Extras: "url", or "extra" (a Bundle whose "url" wins); the title as "titleResId" (a string
 * resource id, or the title text itself) or "title" (text). Without a title the page's own titles
 * are shown, and going back restores the previous page's title. A page that fails to load shows
 * the error view, and pulling it down loads the page again. Links to other schemes (tel:,
 * mailto:, app links) and downloads go to the apps that handle them.
 * <p>
 * Callers also pass the account ("userId", "lastLoginUser", "userPhone"); nothing here hands
 * them to the pages.
 */
public class JVWebViewActivity extends BaseActivity {

    private static final String TAG = "JVWebViewActivity";

    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    @BindView(R.id.progressbar)
    PageProgressView mProgressbar;

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.error)
    LinearLayout mErrorLayout;

    private String mUrl;

    /** The fixed title, or null to follow the page titles. */
    private String mTitle;

    private TopBarLayout mTopBarView;
    private Stack<String> mTitleStack;

    private boolean isLoadFailed;

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    protected void initSettings() {
        mTitleStack = new Stack<String>();
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        Bundle extra = intent.getBundleExtra("extra");
        // The bundle's url wins only when it is non-empty.
        if (extra != null && !TextUtils.isEmpty(extra.getString("url"))) {
            mUrl = extra.getString("url");
        }
        MyLog.v(TAG, "url:" + mUrl);
        mTitle = getTitleExtra(intent, getResources());
    }

    /**
     * The title a caller passed: "titleResId" as a string resource id (-1 meaning no title) or as
     * text, else "title" text.
     *
     * @return the title, or null when the page's own title should be shown
     */
    static String getTitleExtra(Intent intent, Resources resources) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        Object titleRes = extras.get("titleResId");
        if (titleRes instanceof Integer) {
            int resId = (Integer) titleRes;
            // -1 gives an empty, non-null title: the top bar stays empty and page titles are never
            // shown.
            if (resId == -1) {
                return "";
            } else if (resId > 0) {
                return resources.getString(resId);
            }
        } else if (titleRes instanceof CharSequence && !TextUtils.isEmpty((CharSequence) titleRes)) {
            return titleRes.toString();
        }
        String title = extras.getString("title");
        return TextUtils.isEmpty(title) ? null : title;
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_web_view);
        // Binds the views after setContentView.
        ButterKnife.bind(this);
        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, R.drawable.selector_close_icon,
                R.string.dialog_loading, this);
        if (mTitle != null) {
            mTopBarView.setTitle(mTitle);
        }
        mErrorLayout.setOnClickListener(this);
        initWebviewSetting();
        doPullRefreshConfig();

        // Without a url the error view shows at once; pulling then only ends the refresh.
        if (TextUtils.isEmpty(mUrl)) {
            isLoadFailed = true;
            showLoadResult();
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    private void doPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                reload();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Only a failed page can be pulled, so scrolling a page is never taken for a pull.
                return isLoadFailed || mPtrFrame.isRefreshing();
            }
        });
    }

    private void reload() {
        mErrorLayout.setVisibility(View.GONE);
        // No page committed yet, e.g. the first load failed, so reload() would have nothing to
        // load again.
        if (TextUtils.isEmpty(mWebView.getUrl())) {
            if (TextUtils.isEmpty(mUrl)) {
                // No url to load: end the pull at once.
                mPtrFrame.refreshComplete();
                showLoadResult();
            } else {
                mWebView.loadUrl(mUrl);
            }
        } else {
            mWebView.reload();
        }
    }

    private void initWebviewSetting() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The WebView does not offer to store passwords typed into pages.
        mWebView.getSettings().setSavePassword(false);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                MyLog.d(TAG, "download url:" + url);
                // Downloads go to another app; when none takes them, nothing happens.
                openExternal(Uri.parse(url));
            }
        });
    }

    /**
     * @return whether an app took the link
     */
    private boolean openExternal(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        // Checked first, as startActivity throws when no app handles the link.
        if (componentName != null) {
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Back goes to the previous page while there is one, then closes the screen.
     */
    public void backWebview() {
        if (mWebView.canGoBack()) {
            // The top entry is the current page; with a fixed title, or a single entry, the title
            // stays.
            if (mTitle == null && mTitleStack.size() > 1) {
                mTitleStack.pop();
                mTopBarView.setTitle(mTitleStack.peek());
            }
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        backWebview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView pauses and resumes with the screen.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    private void showLoadResult() {
        if (isLoadFailed) {
            mErrorLayout.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mTitle == null) {
                mTopBarView.setTitle(title);
                // Each received title is pushed, for backWebview to restore.
                mTitleStack.push(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            updateProgress(newProgress);
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MyLog.e(TAG, "onReceivedError " + errorCode + " " + failingUrl + " " + description);
            // Only marks the failure; the error view appears in onPageFinished.
            isLoadFailed = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MyLog.d(TAG, "shouldOverrideUrlLoading:" + url);
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                // Other schemes go to an app; when none takes it, false lets the WebView try it
                // itself.
                return openExternal(uri);
            }
            // http and https stay in this WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset at every start so a reload after a failure can succeed.
            isLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showLoadResult();
            // Ends a pull started by reload, whether the load worked or failed.
            mPtrFrame.refreshComplete();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            MyLog.e(TAG, "onReceivedSslError " + error);
            // The default cancels the request: pages with certificate errors do not load.
            super.onReceivedSslError(view, handler, error);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            backWebview();
        } else if (id == R.id.right_btn) {
            // The close button leaves at once, whatever the history.
            finish();
        } else if (id == R.id.error) {
            // Tapping the error view reloads as pulling does.
            reload();
        }
    }

    public void updateProgress(int newProgress) {
        // At 100 or above, the bar hides.
        if (newProgress >= 100) {
            mProgressbar.setProgress(100);
            mProgressbar.setVisibility(View.GONE);
        } else {
            mProgressbar.setVisibility(View.VISIBLE);
            mProgressbar.setProgress(newProgress);
        }
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        if (mWebView != null) {
            // A WebView is detached from its window before it is destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // Stops the load and scripts before the history and the WebView are cleared.
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            // A failure in destroy is only logged, so teardown goes on.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
                MyLog.e(TAG, "destroy: " + ex);
            }
        }
    }
}
