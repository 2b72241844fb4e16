/*
 * Hosts a WebView page whose address comes from the launching intent, loaded by GET or by POST,
 * inside a pull-to-refresh frame with a progress bar and an error layout. initSettings reads the
 * intent extras first, then initUi binds the views, sets the top bar title, installs the WebView
 * clients and starts the load. The WebViewClient callbacks share the isLoadFailed flag:
 * onPageStarted clears it, onReceivedError sets it, and onPageFinished uses it to choose between
 * showing the page and showing the error layout. Page titles are pushed on a stack so that going
 * back through history can restore the previous title in the top bar.
 */
package com.dratelor.guest.web;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebView.HitTestResult;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.view.PageProgressView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;

import java.util.Stack;

public class JVWebViewActivity extends BaseActivity {

    private static final String TAG = "JVWebViewActivity";

    @BindView(com.draneto.CloudSee.guest.R.id.ptr_frame)
    PtrClassicFrameLayout mPtrFrame;

    @BindView(com.draneto.CloudSee.guest.R.id.progressbar)
    PageProgressView mProgressbar;

    @BindView(com.draneto.CloudSee.guest.R.id.webview)
    WebView mWebView;

    @BindView(com.draneto.CloudSee.guest.R.id.error)
    LinearLayout mErrorLayout;

    /**
     * Title mode taken from the "titleResId" extra. -2 is the default when the extra is absent and
     * shows each page's own title. -1 shows an empty title. Any other value is used as a string
     * resource id.
     */
    private int mTitleResId;

    private String mUrl = "";

    private boolean mUseBrowserProgress = true;// 是否显示WebBrowser默认的进度条

    private String mPicUrl = "";

    private String mPicData = "";

    private boolean isPost;

    private Bitmap mQRBitmap;

    private byte[] postData;

    private TopBarLayout mTopBarView;
    /**
     * Holds the titles received while mTitleResId is -2, one push per onReceivedTitle call, with
     * the latest page's title on top.
     */
    private Stack<String> mTitleStack;

    private boolean isLoadFailed;// 是否加载失败

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    protected void initSettings() {
        mTitleStack = new Stack<String>();
        // The "url" string extra is read first. A bundle extra named "extra" then replaces it with
        // its own "url" entry when that bundle is present.
        mUrl = getIntent().getStringExtra("url");
        if (null != getIntent() && getIntent().getBundleExtra("extra") != null) {
            mUrl = getIntent().getBundleExtra("extra").getString("url");
        }
        MyLog.v(TAG, "url:" + mUrl);
        mTitleResId = getIntent().getIntExtra("titleResId", -2);
        isPost = getIntent().getBooleanExtra("isPost", false);
    }

    @Override
    protected void initUi() {
        setContentView(com.draneto.CloudSee.guest.R.layout.activity_web_native);
        ButterKnife.bind(this);
        mTopBarView = getTopBarView();
        // The third argument sets the initial title. It stays until the titleResId handling below
        // or a later onReceivedTitle replaces it.
        mTopBarView.setTopBar(com.draneto.CloudSee.guest.R.drawable.selector_back_icon, com.draneto.CloudSee.guest.R.drawable.selector_close_icon, com.draneto.CloudSee.guest.R.string.dialog_loading, this);
        // For example, titleResId -1 blanks the title and -2 leaves it for onReceivedTitle. Any
        // other value is resolved here as a string resource.
        if (-1 == mTitleResId) {
            mTopBarView.setTitle("");
        } else if (-2 != mTitleResId) {
            mTopBarView.setTitle(getResources().getString(mTitleResId));
        }
        if (!mUseBrowserProgress) {
            mProgressbar.setVisibility(View.GONE);
        }
        // Clients and listeners are attached before the first load so that this load's title,
        // progress and error callbacks are delivered.
        initWebviewSetting();
        // With isPost set, the body built by initPostParams is sent through postUrl; otherwise the
        // page is fetched with a plain loadUrl.
        if (isPost) {
            initPostParams();
            mWebView.postUrl(mUrl, postData);
        } else {
            mWebView.loadUrl(mUrl);
        }
        doPullRefreshConfig();
    }

    private void doPullRefreshConfig() {
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mErrorLayout.setVisibility(View.GONE);
                mWebView.reload();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only after a failed load or while a refresh is
                // already running. A page that loaded normally can therefore be scrolled without
                // triggering a reload.
                return isLoadFailed || mPtrFrame.isRefreshing();
            }
        });
    }

    /**
     * @Title: initWebviewSetting
     * @Description: 配置webview相关属性
     */
    private void initWebviewSetting() {
        // JavaScript is enabled for loaded pages and password saving is turned off.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSavePassword(false);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setOnLongClickListener(mWebViewLongClickListener);
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the app; the URL is handed to whichever activity
                // handles ACTION_VIEW for it.
                MyLog.d(TAG, "download url:" + url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    public void backWebview() {
        try {
            // When the WebView has history, the current title is popped and the one now on top is
            // shown before navigating back. With no history the activity closes. Example: a stack
            // [A, B] while on page B pops B and shows A.
            if (mWebView.canGoBack()) {
                if (null != mTitleStack && 0 != mTitleStack.size()) {
                    mTitleStack.pop();
                    String lastTitle = mTitleStack.peek();
                    mTopBarView.setTitle(lastTitle);
                }
                mWebView.goBack();
            } else {
                // 不能回退直接关闭
                finish();
            }
        } catch (Exception e) {
            // Exceptions raised while updating the title or navigating are printed and swallowed,
            // and the page stays where it is.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same path as the top bar's left button.
        backWebview();
    }

    /**
     * @Title: initPostParams
     * @Description: 初始化post参数
     */
    private void initPostParams() {
        String params = "";
        postData = params.getBytes();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding the activity lifecycle lets the WebView pause and resume its own processing
        // along with the activity.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    // 长按事件的处理
    private final View.OnLongClickListener mWebViewLongClickListener = new View.OnLongClickListener() {

        // Returning true consumes the long press; returning false lets the WebView's default
        // long-press handling run.
        public boolean onLongClick(View v) {
            boolean handled = false;
            WebView webview = (WebView) v;
            final HitTestResult result = webview.getHitTestResult();
            if (result != null) {
                int type = result.getType();
                MyLog.d(TAG, "type=" + type);
                if (type == HitTestResult.UNKNOWN_TYPE) {
                    MyLog.e(TAG, "We should not show context menu when nothing is touched");
                    return false;
                }

                if (type == HitTestResult.EDIT_TEXT_TYPE) {
                    // don't show the menu for editable text
                    return false;
                }
                final String extra = result.getExtra();
                // Link, image and similar targets carry their URL or text in getExtra. Without it
                // there is nothing to act on, so the press is not consumed.
                if (null == extra) {
                    return false;
                }
                // Every remaining type, including the default branch, is only logged and marked
                // handled, so the long press is consumed.
                switch (type) {
                    case HitTestResult.GEO_TYPE:
                        MyLog.d(TAG, "地图类型");
                        handled = true;
                        break;
                    case HitTestResult.EMAIL_TYPE:
                        MyLog.d(TAG, "电子邮件类型");
                        handled = true;
                        break;
                    case HitTestResult.IMAGE_TYPE:
                        MyLog.d(TAG, "单纯的图片类型");
                        handled = true;
                        break;
                    case HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                        MyLog.d(TAG, "带有链接的图片类型");
                        handled = true;
                        break;
                    case HitTestResult.SRC_ANCHOR_TYPE:
                        MyLog.d(TAG, "超链接");
                        handled = true;
                        break;
                    case HitTestResult.PHONE_TYPE:
                        MyLog.d(TAG, "电话类型");
                        handled = true;
                        break;
                    default:
                        MyLog.d(TAG, "We should not get here.");
                        handled = true;
                }
            }
            return handled;
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles are shown and recorded only when the intent gave no title (-2);
            // otherwise the fixed title stays.
            if (-2 == mTitleResId) {
                mTopBarView.setTitle(title);
                mTitleStack.push(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The WebView reports progress on a 0 to 100 scale, which updateProgress uses
            // directly.
            if (mUseBrowserProgress) {
                updateProgress(newProgress);
            }
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {

        /**
         * This method is called when the main page or sub-resource fails to load.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MyLog.e(TAG, "onReceivedError " + errorCode + " " + failingUrl + " " + description);
            // Only marks the failure here; the error layout is shown later in onPageFinished.
            isLoadFailed = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
            MyLog.d(TAG, "shouldOverrideUrlLoading:" + urlNewString);
            Uri uri = Uri.parse(urlNewString);
            String mScheme = uri.getScheme();
            // Schemes other than http and https, for example mailto:, go to an external activity
            // when one resolves the intent, and returning true stops the WebView from loading
            // them. An unresolvable scheme, or any http or https URL, returns false so the WebView
            // loads it itself.
            if (!"http".equalsIgnoreCase(mScheme) && !"https".equalsIgnoreCase(mScheme)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                ComponentName mComponentName = intent.resolveActivity(getPackageManager());
                if (mComponentName != null) {
                    startActivity(intent);
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loading dialog is used only when the browser progress bar is off and no pull
            // refresh is running, because the refresh header already shows activity.
            if (!mUseBrowserProgress) {
                if (mPtrFrame != null && !mPtrFrame.isRefreshing()) {
                    createDialog("", true);
                }
            }
            // Cleared at each page start so a failure from an earlier load does not carry over;
            // onReceivedError for this load can set it again.
            isLoadFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!mUseBrowserProgress) {
                dismissDialog();
            }
            // Exactly one of the error layout and the WebView is visible after each load finishes.
            if (isLoadFailed) {
                mErrorLayout.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            } else {
                mWebView.setVisibility(View.VISIBLE);
                mErrorLayout.setVisibility(View.GONE);
            }
            // Ends any pull refresh started in onRefreshBegin; it is called on every finish,
            // whether or not a refresh was running.
            mPtrFrame.refreshComplete();
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            MyLog.e(TAG, "onReceivedSslError " + error);
            // Only logs the error and then defers to WebViewClient's default handling of the
            // SslErrorHandler.
            super.onReceivedSslError(view, handler, error);
        }

    };

    @Override
    public void onClick(View v) {
        // The left button goes back in history or closes the page; the right button always closes
        // it.
        switch (v.getId()) {
            case com.draneto.CloudSee.guest.R.id.left_btn:
                // 返回上一个网页或关闭页面
                backWebview();
                break;
            case com.draneto.CloudSee.guest.R.id.right_btn:
                // 关闭本页面
                finish();
                break;
            default:
                break;
        }
    }

    public void updateProgress(int newProgress) {
        // Values of 100 or more fill the bar and hide it. Smaller values show the bar at that
        // value, e.g. 40 gives 40 * 100 / 100 = 40.
        if (newProgress >= 100) {
            mProgressbar.setProgress(100);
            mProgressbar.setVisibility(View.GONE);
        } else {
            mProgressbar.setVisibility(View.VISIBLE);
            mProgressbar.setProgress(newProgress * 100 / 100);
        }
    }

    @Override
    protected void saveSettings() {

    }

    /**
     * 销毁
     */
    @Override
    protected void freeMe() {
        if (mWebView != null) {
            // The WebView is removed from its parent before it is stopped, cleared and destroyed.
            // Any error thrown by destroy is ignored.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
                /** Ignore */
            }
        }
    }
}
