/*
 * Shows a web page inside a fragment with pull-to-refresh, a progress bar and a top bar. The URL
 * comes from the "tab_dynamic" preference, or WebApi.TAB_DYNAMIC_URL when that is empty, and it
 * loads 100 ms after the view is first built. The root view is cached, so onCreateView returns the
 * same tree each time and onDestroyView detaches it from its parent. Progress reports from the
 * chrome client feed updateProgress, which hides the bar and ends any pull-refresh at 100.
 * onBackPressed tells the caller whether web history consumed the back press.
 */
package com.dratelor.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratelor.base.BaseFragment;
import com.dratelor.base.refresh.PtrClassicFrameLayout;
import com.dratelor.base.refresh.PtrDefaultHandler;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.refresh.PtrHandler;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.PageProgressView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.AccountUtils;
import com.dratelor.oem.R;
import com.dratelor.person.web.WebApi;
import com.dratelor.web.JVWebViewActivity;

public class JVNewsFragment extends BaseFragment {

  private final String TAG = "JVNewsFragment";

  @BindView(R.id.topbar)
  TopBarLayout mTopBarView;
  @BindView(R.id.ptr_frame)
  PtrClassicFrameLayout mPtrFrame;
  @BindView(R.id.progressbar)
  PageProgressView mProgressbar;
  @BindView(R.id.webview)
  WebView mWebView;
  @BindView(R.id.error)
  LinearLayout mErrorLayout;

  private View mRootView;
  private String mUrl;

  private boolean isLoadFailed;
  private boolean isClickClose;
  /**
   * The left button steps back in web history when possible and otherwise does nothing. The right
   * button sets isClickClose and reloads the start URL.
   */
  private View.OnClickListener mTopbarListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.left_btn:
          if (mWebView.canGoBack()) {
            mWebView.goBack();// 返回前一个页面
            return;
          }
          break;
        case R.id.right_btn:
          isClickClose = true;
          mWebView.loadUrl(mUrl);
          return;
        default:
          break;
      }
    }
  };
  /**
   * Only progress is acted on. onReceivedTitle just defers to the default behavior.
   */
  private final WebChromeClient mWebChromeClient = new WebChromeClient() {
    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      updateProgress(newProgress);
    }

  };

  public JVNewsFragment() {
    super();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflation, binding, listener setup and the first load run only on the first call. Later
    // calls reuse the cached tree.
    if (mRootView == null) {
      mRootView = inflater.inflate(R.layout.fragment_news, container, false);
      // Must come before the lines below, which dereference the bound views.
      ButterKnife.bind(this, mRootView);
      mWebView.setWebChromeClient(mWebChromeClient);
      // -1 is passed for the right button, the same value switchToOriginal uses.
      mTopBarView.setTopBar(R.drawable.selector_center_icon, -1, R.string.news, mTopbarListener);

      String url = MySharedPreference.getString("tab_dynamic");
      if (TextUtils.isEmpty(url)) {
        url = WebApi.TAB_DYNAMIC_URL;
      }
      mUrl = url;
      this.doPullRefreshConfig();
      // The load is deferred by 100 ms through the base class's mHandler rather than run inline.
      mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          mWebView.loadUrl(mUrl);
        }
      }, 100);
    }
    return mRootView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Lifecycle is forwarded so the WebView pauses and resumes along with the fragment.
    mWebView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mWebView.onPause();
  }

  /**
   * Returns true when a history step was taken. It returns false when there is nothing to go back
   * to, leaving the press to the caller.
   */
  public boolean onBackPressed() {
    if (mWebView.canGoBack()) {
      mWebView.goBack();// 返回前一个页面
      return true;
    }
    return false;
  }

  @Override
  public void onNotify(int what, int arg1, int arg2, Object obj) {

  }

  @Override
  public void onHandler(int what, int arg1, int arg2, Object obj) {

  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cached root must leave its old parent before the next onCreateView returns it. Android
    // refuses to add a view that still has a parent.
    if (null != mRootView) {
      ((ViewGroup) mRootView.getParent()).removeView(mRootView);
    }
  }

  private void doPullRefreshConfig() {
    // Ties the header's last-update time to this fragment.
    mPtrFrame.setLastUpdateTimeRelateObject(this);
    mPtrFrame.setPtrHandler(new PtrHandler() {
      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        mErrorLayout.setVisibility(View.GONE);
        mWebView.reload();
      }

      @Override
      public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling is allowed only when the content cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }
    });
  }

  private void switchToOriginal() {
    mTopBarView.setLeftButtonRes(R.drawable.selector_center_icon);
    mTopBarView.setRightButtonRes(-1);
  }

  /**
   * Swaps in back and close icons; switchToOriginal restores the plain icon with no right button.
   */
  private void switchToWeb() {
    mTopBarView.setLeftButtonRes(R.drawable.selector_back_icon);
    mTopBarView.setRightButtonRes(R.drawable.selector_close_icon);
  }

  public void updateProgress(final int newProgress) {
    // Any value at or above 100 is treated as finished. For example, 100 sets the bar to 100,
    // hides it and calls refreshComplete.
    if (newProgress >= 100) {
      mProgressbar.setProgress(100);
      mProgressbar.setVisibility(View.GONE);
      mPtrFrame.refreshComplete();
    } else {
      mProgressbar.setVisibility(View.VISIBLE);
      mProgressbar.setProgress(newProgress * 100 / 100);
    }
  }

  // 跳转商店
  private void jumpShop(String url1) {
    // Opens JVWebViewActivity with the URL, the shop title, the user id, the last login name and
    // the phone number. SINGLE_TOP reuses the activity if it is already on top.
    Intent intent = new Intent(mActivity, JVWebViewActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("url", url1);
    intent.putExtra("titleResId", R.string.shop);
    intent.putExtra("userId", AccountUtils.getInstance().getNewUserId());
    intent.putExtra("lastLoginUser", MySharedPreference.getString("UserName"));
    intent.putExtra("userPhone", AccountUtils.getInstance().getPhone());
    startActivity(intent);
  }
}
