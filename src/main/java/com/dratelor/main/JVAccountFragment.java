/*
 * Builds the account ("my") screen: it shows the user's avatar and nickname and opens settings,
 * help, about and user-center screens. It also runs a share overlay and handles logout.
 * onCreateView inflates and binds the layout once and reads visitor mode. onActivityCreated wires
 * the click listeners and the share grid, and onResume refreshes the avatar and the nickname for
 * logged-in users. The placeholder avatar index, the visitor flag and the share list are fields
 * shared across these callbacks and the click handlers.
 */
package com.dratelor.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.about.JVAboutActivity;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.Url;
import com.dratelor.consts.AppConsts;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.CircleImageView;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;
import com.dratelor.set.JVSetActivity;
import com.dratelor.usercenter.JVUserCenterActivity;
import com.dratelor.view.CommonGridAdapter;
import com.dratelor.base.view.MarqueeTextView;
import com.dratelor.web.JVWebViewNativeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的frag
 *
 */
public class JVAccountFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Log tag used by the nickname response logging.
     */
    private final String TAG = JVAccountFragment.class.getSimpleName();

    /**
     * Host activity, cast in onCreateView; every dialog, screen launch, share-view lookup and
     * string lookup below goes through it, so hosting this fragment in another activity type fails
     * at the cast.
     */
    private JVMainActivity mActivity;
    private View mRootView;
    @BindView(R.id.rl_top_head)
    RelativeLayout rlTop;
    @BindView(R.id.user_center_head_img)
    CircleImageView userCenterHeadImg;
    @BindView(R.id.usercenter_nickname_show)
    MarqueeTextView mNickName;
    @BindView(R.id.account_software_settings)
    LinearLayout accountSoftwareSettings;
    @BindView(R.id.account_neophyty_operation)
    LinearLayout accountNeophytyOperation;
    @BindView(R.id.iv_line_one)
    ImageView iv_line_one;
    @BindView(R.id.account_friend_recommendation)
    LinearLayout accountFriendRecommendation;
    @BindView(R.id.iv_line_two)
    ImageView iv_line_two;
    @BindView(R.id.account_about_us)
    LinearLayout accountAboutUs;
    @BindView(R.id.do_logout)
    LinearLayout do_Logout;
    @BindView(R.id.tv_login_status)
    TextView tv_login_status;

    /**
     * 用户头像
     */
    private int[] mImgIDs = new int[]{
            R.drawable.ic_pet_1,
            R.drawable.ic_pet_2,
            R.drawable.ic_pet_3
    };

    /**
     * 退出确定对话框
     */
    private CustomDialog mExitDialog;
    CommonGridAdapter mAdapter = null;
    List<CommonGridAdapter.CommonGridItem> itemList = new ArrayList<CommonGridAdapter.CommonGridItem>();
    GridView moreGridView;

    List<CommonGridAdapter.CommonGridItem> shareList = new ArrayList<CommonGridAdapter.CommonGridItem>();
    CommonGridAdapter mShareAdapter = null;
    RelativeLayout shareLayout;
    GridView shareGridView;
    /**
     * Read once from preferences when the view is first created; it decides avatar and nickname
     * handling, the login-button text and which logout path runs.
     */
    private boolean isVisitor = false;

    /**
     * Index into mImgIDs for the placeholder avatar, fixed for the life of the cached view so the
     * avatar does not change on each resume.
     */
    private int radomInt = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and bound only once and then reused; onDestroyView detaches it
        // from its old parent so the next call can return it again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_account, container, false);
            mActivity = (JVMainActivity) getActivity();
            ButterKnife.bind(this, mRootView);
            isVisitor = MySharedPreference.getBoolean("is_visitor", false);
            // Math.random() is in [0, 1), so multiplying by 3 and truncating gives 0, 1 or 2, a
            // valid index into the three placeholder images.
            radomInt = (int) (Math.random() * 3);
            if (radomInt > 2 || radomInt < 0) {
                radomInt = 0;
            }
            if (isVisitor) {
                //游客模式下不显示昵称
                mNickName.setText(getString(R.string.not_logged_in));
                tv_login_status.setText(R.string.account_do_login);
                userCenterHeadImg.setImageResource(mImgIDs[radomInt]);
            }
        }
        return mRootView;
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows a loading dialog before init; onResume, which runs after this callback, dismisses
        // it.
        mActivity.createDialog("", false);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isVisitor) {
            initHeadImage();
            checkNickName();
        }
        mActivity.dismissDialog();
    }

    /**
     * Must run after the activity's views exist, because the share overlay views are looked up in
     * the activity rather than in this fragment's root view.
     */
    private void init() {
        userCenterHeadImg.setOnClickListener(this);
        accountSoftwareSettings.setOnClickListener(this);
        accountNeophytyOperation.setOnClickListener(this);
        accountFriendRecommendation.setOnClickListener(this);
        accountAboutUs.setOnClickListener(this);
        do_Logout.setOnClickListener(this);

        //分享相关
        initShareList();
        mShareAdapter = new CommonGridAdapter(mActivity);
        mShareAdapter.setData(shareList);

        // share_layout and share_gridview are found through the activity, not mRootView, so they
        // belong to the activity's layout.
        shareLayout = (RelativeLayout) mActivity.findViewById(R.id.share_layout);
        shareGridView = (GridView) mActivity.findViewById(R.id.share_gridview);
        shareGridView.setAdapter(mShareAdapter);
        shareGridView.setHorizontalSpacing(2);
        shareGridView.setVerticalSpacing(2);
        // A fully transparent selector removes the default highlight when a grid item is pressed.
        shareGridView.setSelector(new ColorDrawable(0x00000000));
        shareGridView.setOnItemClickListener(shareOnItemClick);
        shareLayout.setOnClickListener(mOnClickListener);
        // When the language value is 2 or sharing is switched off, the help and recommend entries
        // are hidden together with their divider lines.
        if (2 == ConfigUtil.getLanguage() || !OEMConsts.BOOLEAN_USE_SHARE) {
            accountNeophytyOperation.setVisibility(View.GONE);
            accountFriendRecommendation.setVisibility(View.GONE);
            iv_line_one.setVisibility(View.GONE);
            iv_line_two.setVisibility(View.GONE);
        }
    }

    /**
     * For a stored user name "abc" the file read is USERCENTER_IMAGE_HEAD + "abc.png". With no
     * user name, or when the file is missing or cannot be decoded, the random placeholder is used
     * instead.
     */
    private void initHeadImage() {
        Bitmap headImg;
        String userName = MySharedPreference.getString("user_name");
        if (TextUtils.isEmpty(userName)) {
            userCenterHeadImg.setImageResource(mImgIDs[radomInt]);
        } else {
            headImg = BitmapFactory.decodeFile(AppConsts.USERCENTER_IMAGE_HEAD + userName + ".png");
            if (headImg != null) {
                userCenterHeadImg.setImageBitmap(headImg);
            } else {
                userCenterHeadImg.setImageResource(mImgIDs[radomInt]);
            }
        }
    }

    private void checkNickName() {
        // Requests the nickname asynchronously; the result updates mNickName in a callback, after
        // onResume has returned.
        JacJni.getInstance().getProperty(4, "getNickName", new ResponseListener() {
            @Override
            public void onSuccess(String resultStr, boolean showLoading) {
                Log.e(TAG, "get nick name = " + resultStr);
                // parseObject returns null for an empty or null response, which is treated as no
                // nickname; only a non-null nickname is cached.
                JSONObject result = JSONObject.parseObject(resultStr);
                String nickName = result == null ? null : result.getString("nickname");
                if (nickName != null) {
                    mNickName.setText(nickName);
                    MySharedPreference.putString("nickname", nickName);
                } else {
                    mNickName.setText("");
                }
            }

            @Override
            public void onError(int errorType, String errorMsg) {
                // On error, shows the name stored under the "UserName" preference key.
                mNickName.setText(MySharedPreference.getString("UserName"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_center_head_img) {//点击了头像
            if (isVisitor) {
                //游客模式下弹出提示
                ToastUtil.show(mActivity, getString(R.string.guest_user_toast));
            } else {
                //跳转到个人中心
                Intent intent = new Intent(mActivity, JVUserCenterActivity.class);
                // Passes the placeholder index chosen in onCreateView to the user-center screen.
                intent.putExtra("radomInt", radomInt);
                startActivity(intent);
            }
        } else if (id == R.id.account_software_settings) {//点击了软件设置
            //跳转到软件设置
            startActivity(new Intent(mActivity, JVSetActivity.class));
        } else if (id == R.id.account_neophyty_operation) {//点击了新手操作
            //跳转到新手操作
            Intent mIntent = new Intent();
            mIntent.setClass(mActivity, JVWebViewNativeActivity.class);
            //增加帮助中心链接
            String sURL = Url.HELP_CENTER_PATH;
            mIntent.putExtra("url", sURL);
            mIntent.putExtra("isHelpPage", true);
            mIntent.putExtra("titleResId", R.string.help_center);
            startActivity(mIntent);
        } else if (id == R.id.account_friend_recommendation) {//点击了向好友推荐,分享
            // Opens the share overlay; it closes again when a share item is picked or when its
            // background is tapped.
            shareLayout.setVisibility(View.VISIBLE);

        } else if (id == R.id.account_about_us) {//点击了关于我们
            //跳转到关于我们
            startActivity(new Intent(mActivity, JVAboutActivity.class));

        } else if (id == R.id.do_logout) {//点击退出登录/登录
            //游客直接退出,否则弹出确认对话框
            if (isVisitor) {
                // A visitor logs out without confirmation; any exception from the logout call is
                // only printed.
                try {
                    mActivity.invokeLogout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * No BaseFragment notifications are handled by this screen.
     */
    @Override
    public void onNotify(int type, int err_code, int requestCode, Object obj) {
    }

    /**
     * No handler messages are handled by this screen.
     */
    @Override
    public void onHandler(int msgWhat, int msgArg1, int msgArg2, Object msgObj) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached root view from its parent lets onCreateView return the same view to
        // a new container without an "already has a parent" error.
        if (mRootView != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    /**
     * Clearing first keeps the list at exactly four entries if init runs again. Each entry pairs
     * an icon and a label with a tag string that the item click listener checks.
     */
    void initShareList() {
        shareList.clear();
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_weixin, getStr(R.string.share_wechat), "WECHAT"));
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_weixin_circle, getStr(R.string.share_wechat_circle), "CIRCLE"));
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_qq, getStr(R.string.share_qq), "QQ"));
        shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_qqzone, getStr(R.string.share_qqzone), "QQZONE"));
    }

    /**
     * 分享列表点击事件
     */
    AdapterView.OnItemClickListener shareOnItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignores positions outside the list.
            if (position < 0 || position >= shareList.size()) {
                return;
            }
            CommonGridAdapter.CommonGridItem gItem = shareList.get(position);
            String tag = gItem.gridTag;
            // Every entry built in initShareList has a non-null tag, so any valid click hides the
            // overlay; no share request is made here.
            if (null != tag) {
                shareLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Resolves a string through the host activity, so it needs mActivity set in onCreateView
     * first.
     */
    String getStr(int id) {
        return mActivity.getResources().getString(id);
    }

    private void showExitDialog() {
        // The confirmation dialog is built lazily on first use and reused afterwards.
        if (mExitDialog == null) {
            mExitDialog = new CustomDialog.Builder(getActivity())
                    .setMessage(R.string.user_logout_tips)
                    .setNegativeButton(
                            R.string.user_logout_cancel,
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(R.string.user_logout_yes,
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // The dialog is dismissed before logout is called, so it does
                                    // not stay open if logout throws, which is only printed.
                                    dialog.dismiss();
                                    try {
                                        mActivity.invokeLogout();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).create();

            mExitDialog.setCanceledOnTouchOutside(true);
            mExitDialog.setCancelable(true);
        }
        // Prevents a second show() call while the dialog is already on screen.
        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }
    }

    /**
     * Closes the share overlay when its background, share_layout, is tapped.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != v) {
                if (v.getId() == R.id.share_layout) {
                    shareLayout.setVisibility(View.GONE);
                }
            }
        }
    };


}
