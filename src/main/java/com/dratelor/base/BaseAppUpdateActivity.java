/*
 * Checks a remote version endpoint and shows an update dialog with release notes when the server
 * reports a newer version code, then downloads and installs the new APK. checkAppUpdateNew fetches
 * the JSON, and showUpdateTip compares latestVersion with the installed version and with the
 * version the user chose to ignore; the dialog's update button starts DownLoadThread. The thread
 * reports prepare, progress, finish and error as Message what codes, which onHandler turns into a
 * progress dialog. On finish, Android O and later first need the unknown-sources grant, requested
 * through checkPermission or the settings screen, before installApk hands the file to the
 * installer. installApk refuses an archive whose package name or signatures differ from this app.
 */
package com.dratelor.base;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.CommonPermissionUtils;
import com.dratelor.base.utils.ComponentUtil;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.OkhttpUtil;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.main.AppUpdateAdapter;
import com.dratelor.alarm.ResponseExtendListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Hooks such as initUi and onNotify are left empty here; subclasses get the update-check behaviour
 * by calling checkAppUpdate.
 */
public class BaseAppUpdateActivity extends BaseActivity {
    private final String TAG = BaseAppUpdateActivity.class.getSimpleName();

    /**
     * These four values are the what codes DownLoadThread sends and onHandler switches on, so they
     * must stay distinct.
     */
    private final int DOWNLOAD_PREPARE = 0;
    private final int DOWNLOAD_ING = 1;
    private final int DOWNLOAD_FINISH = 2;
    private final int DOWNLOAD_ERROR = 3;
    private final int REQUEST_CODE_APP_INSTALL = 10086;

    private final String APP_UPDATE_URL = "http://app.update-host.example/fep/common/app/appVersion.do" +
            "?appName=NVSIP" + "&appType=android";

    private ProgressDialog mProgressDialog;
    /**
     * showUpdateTip sets this before the update dialog appears, and DownLoadThread reads it later,
     * so a download has a URL only after a newer version has been offered.
     */
    private String downloadUrl;

    /**
     * The button is cached when the progress dialog is built and reused by later PREPARE and ERROR
     * messages to switch between the disabled loading state and the enabled retry state.
     */
    private Button mPositiveBtn;

    protected void checkAppUpdate(boolean toast) {
        checkAppUpdateNew(toast);
    }

    /**
     * 应用版本更新检查和提醒
     *
     * @param toast 是否显示检查进度和结果提示
     */
    protected void checkAppUpdateNew(final boolean toast) {

        // When toast is true, a checking dialog is shown; the response, failure and exception
        // paths each dismiss it again.
        if (toast) {
            createDialog(R.string.about_base_update_check, false);
        }

        try {
            // The callback reads the activity through this weak reference for its finishing check
            // before a tip is shown.
            final WeakReference<BaseAppUpdateActivity> ref = new WeakReference<>(this);

            // 应用版本更新检测
            OkhttpUtil.getInstance().getJson(APP_UPDATE_URL, new OkhttpUtil.Func2() {
                @Override
                public void onResponse(JSONObject jsonObject) throws JSONException {

                    int statusCode = jsonObject.getInt("statusCode");
                    if (!ref.get().isFinishing()) {
                        // Only statusCode 0 leads to a tip; any other code shows nothing, although
                        // the checking dialog is still dismissed below.
                        if (statusCode == 0) {
                            showUpdateTip(jsonObject.toString(), toast);
                        }
                    }

                    if (toast) {
                        dismissDialog();
                    }
                }

                @Override
                public void onFailed(IOException e) throws Exception {
                    // Failures stay silent when toast is false, so a background check does not
                    // disturb the user.
                    if (toast) {
                        dismissDialog();
                        ToastUtil.show(BaseAppUpdateActivity.this
                                , BaseAppUpdateActivity.this.getString(R.string.custom_error_normal));
                    }
                }
            });
        } catch (Exception e) {
            // This catches exceptions thrown while the request is being started, not those raised
            // inside the callbacks.
            e.printStackTrace();

            if (toast) {
                dismissDialog();
            }
        }
    }

    /**
     * 显示应用更新版本提示识框
     */
    private void showUpdateTip(String result, boolean toast) {
        // The org.json text is parsed again with fastjson, whose getIntValue gives 0 for a missing
        // field.
        com.alibaba.fastjson.JSONObject retInfos = JSON.parseObject(result);
        final int versionCode = retInfos.getIntValue("latestVersion");
        // Example: if the installed version is 42 and latestVersion is 42, the user only sees an
        // already-newest toast, and only when toast is true; if latestVersion is 43, the dialog
        // path runs.
        if (CommonUtil.getAppVersion() >= versionCode) {
            if (toast) {
                ToastUtil.show(this, R.string.already_newest);
            }
        } else {
            downloadUrl = retInfos.getString("downloadUrl");
            String versionName = retInfos.getString("fullVersionName");
            int mandatory = retInfos.getIntValue("mandatory");
            // The notes are split on '&', and each part becomes one adapter row, so "Fix A&Add B"
            // gives two rows.
            String[] contents = retInfos.getString("releaseNote").split("&");
            int mLanguage = ConfigUtil.getLanguage();
            //如果是中文，默认使用中文的升级提示信息，不是的话去英文的字段取值
            if (mLanguage == 1 || mLanguage == 3) {
            } else {
                contents = retInfos.getString("releaseNote_EN").split("&");
            }
            // Example: if the user ignored 43, the server sends 43 with mandatory 0, and nothing
            // is shown; if the server sends 44, or 43 with a non-zero mandatory, the dialog
            // appears.
            if (mandatory != 0 || versionCode != MySharedPreference.getInt("ignore_version", 0)) {
                // 设置弹出框
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
                TextView title = view.findViewById(R.id.tv_title);
                title.setText(getResources().getString(R.string.app_update_title, versionName));
                RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                recyclerView.setHasFixedSize(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(new AppUpdateAdapter(contents));

                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setContentView(view);
                builder.setPositiveButton(R.string.quick_update, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before the download starts, so only the progress
                        // dialog stays on screen.
                        dialog.dismiss();//关闭当前的对话框

                        downLoadAPK();
                    }
                });
                //强制升级时不可忽略此版本
                if (mandatory != 1) {
                    builder.setNegativeButton(R.string.ignore_this_version, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // 存储忽略的版本号
                            MySharedPreference.putInt("ignore_version", versionCode);
                            dialog.dismiss();
                        }
                    });
                }
                Dialog updateDialog = builder.create();
                // 对话框不可取消
                updateDialog.setCancelable(false);

                updateDialog.setCanceledOnTouchOutside(false);

                // This guard stops a dialog from being shown on an activity that is already
                // finishing when the response arrives.
                if (!isFinishing()) {
                    updateDialog.show();
                }
            }
        }
    }

    /**
     * 下载Apk
     */
    private void downLoadAPK() {
        // 启动线程下载apk
        DownLoadThread downLoadThread = new DownLoadThread();
        // The download runs off the main thread; each call starts a new thread, including the
        // retry button's call.
        downLoadThread.start();
    }

    /**
     * 安装apk
     */
    private void installApk() {
        // This is the same directory and name that DownLoadThread writes to.
        File apkfile = new File(AppConsts.DOWNLOAD, AppConsts.APK_NAME);
        if (apkfile.exists()) {
            // A mismatching archive is deleted and never offered to the installer, and the user
            // sees the generic error toast.
            if (!isSignedAsThisApp(apkfile)) {
                MyLog.e(TAG, "installApk: package or signature mismatch");
                apkfile.delete();
                ToastUtil.show(this, getString(R.string.custom_error_normal));
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(this, ComponentUtil.getPackageName(this) + ".fileprovider", apkfile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }

    }

    /**
     * 校验下载的apk与当前应用包名和签名是否一致
     */
    private boolean isSignedAsThisApp(File apkfile) {
        PackageManager pm = getPackageManager();
        // The archive's package name and signatures are read from the file without installing it;
        // a null result means the file could not be parsed as a package.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkfile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null) {
                return false;
            }
            // The signatures are compared as sets, so order does not matter, but an extra or
            // missing signature on either side makes the check fail.
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 内部类，线程，下载apk
     */
    private class DownLoadThread extends Thread {
        @Override
        public void run() {
            MyLog.e(TAG, "start DownLoadThread");
            // PREPARE is sent first so that the progress dialog exists before any progress message
            // arrives.
            handler.sendEmptyMessage(DOWNLOAD_PREPARE);

            // Without a network, an error is posted at once, which turns the dialog button into
            // retry.
            if (!NetWorkUtil.isNetworkConnected()) {
                ToastUtil.show(BaseAppUpdateActivity.this, getString(R.string.about_base_update_error_no_net));

                handler.sendEmptyMessage(DOWNLOAD_ERROR);
            } else {
                try {
                    String sdStatus = Environment.getExternalStorageState();
                    // 设备无可用存储，或存储无权限时，给予提示并返回
                    if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                        MyLog.e(TAG, "无读写权限");

                        ToastUtil.show(BaseAppUpdateActivity.this
                                , getString(R.string.about_base_update_error_io));

                        handler.sendEmptyMessage(DOWNLOAD_ERROR);
                    } else {
                        MyLog.v(TAG, "有读写权限");
                        MyLog.v(TAG, "run: sdPath = " + Environment.getExternalStorageDirectory());
                        URL url = new URL(downloadUrl);
                        // 创建连接
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        // The connection is given a 5-second connect timeout; no read timeout is
                        // set.
                        conn.setConnectTimeout(5 * 1000);
                        conn.connect();
                        // 获取文件大小
                        int length = conn.getContentLength();
                        MyLog.v(TAG, "run: length = " + length);
                        // 创建输入流
                        InputStream is = conn.getInputStream();

                        File file = new File(AppConsts.DOWNLOAD);
                        // 判断文件目录是否存在
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        File apkfile = new File(AppConsts.DOWNLOAD, AppConsts.APK_NAME);
                        MyLog.v(TAG, "run: apkfile = " + apkfile);
                        // Opening the stream truncates any APK left from an earlier download.
                        FileOutputStream fos = new FileOutputStream(apkfile);
                        int count = 0;
                        // 缓存
                        byte buf[] = new byte[1024];

                        // The loop reads 1 KB chunks and posts the running total and the length
                        // after every read; it ends when read returns zero or less, sending FINISH
                        // before the streams are closed.
                        while (true) {
                            int numread = is.read(buf);

                            count += numread;

                            Message mMessage = Message.obtain();
                            mMessage.what = DOWNLOAD_ING;
                            mMessage.arg1 = count;
                            mMessage.arg2 = length;

                            handler.sendMessage(mMessage);

                            // 下载完成
                            if (numread <= 0) {
                                handler.sendEmptyMessage(DOWNLOAD_FINISH);
                                // 下载完了
                                fos.close();
                                is.close();
                                break;
                            }
                            // 写入文件
                            fos.write(buf, 0, numread);
                        }
                    }
                } catch (IOException e) {
                    // Any IOException, whether from connecting, reading or writing, posts an error
                    // so that the user can retry from the dialog.
                    handler.sendEmptyMessage(DOWNLOAD_ERROR);
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    @Override
    protected void initSettings() {

    }

    @Override
    protected void initUi() {

    }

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
        switch (what) {
            case DOWNLOAD_PREPARE: {
                // A new dialog is built only when none is showing; a retry PREPARE while it is
                // still visible just resets the cached button.
                if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                    mProgressDialog = new ProgressDialog(this);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                    // The positive button also serves as a status label: disabled with a loading
                    // text during the download, and re-enabled as retry after an error.
                    mProgressDialog.setButton(ProgressDialog.BUTTON_POSITIVE
                            , getString(R.string.about_base_update_loading)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });

                    mProgressDialog.setMax(arg2);
                    mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // The back key is consumed, so the progress dialog cannot be closed
                            // while the download runs.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                //不执行父类点击事件
                                return true;
                            }
                            return false;
                        }
                    });
                    mProgressDialog.show();

                    // getButton returns the button only after show(), which is why the styling
                    // follows the show call.
                    mPositiveBtn = mProgressDialog.getButton(Dialog.BUTTON_POSITIVE);
                    mPositiveBtn.setBackgroundResource(R.drawable.selector_dialog_btn_positive);
                    mPositiveBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX
                            , getResources().getDimension(R.dimen.text_size_16));
                }

                mPositiveBtn.setText(R.string.about_base_update_loading);
                mPositiveBtn.setTextColor(getResources().getColor(R.color.dialog_positive_disable));
                mPositiveBtn.setEnabled(false);
                // Setting a View listener replaces the dialog's own dismiss handling, so tapping
                // retry starts a new download while the dialog stays open.
                mPositiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downLoadAPK();
                    }
                });
            }
            break;
            case DOWNLOAD_ING: {
                // Bytes are converted to megabytes. Example: arg1 = 5242880 and arg2 = 10485760
                // give prog 5.00 and all 10.00, so progress is 50 and the label reads
                // "5.00M/10.00M".
                float all = (float) arg2 / 1024 / 1024;
                float prog = (float) arg1 / 1024 / 1024;
                mProgressDialog.setProgress((int) (100 * prog / all));
                mProgressDialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", prog, all));
            }
            break;
            case DOWNLOAD_FINISH: {
                MyLog.v(TAG, "handleMessage: finish");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                // From Android O on, installing needs the per-app unknown-sources grant; without
                // it checkPermission requests it, and older versions install directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //判断是否具有安装未知来源权限
                    boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        checkPermission();
                    } else {
                        installApk();
                    }
                } else {
                    installApk();
                }
            }
            break;
            case DOWNLOAD_ERROR: {
                MyLog.e(TAG, "handleMessage: error");
                // The button is switched to an enabled retry only while the dialog is showing; its
                // listener from PREPARE then restarts the download.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mPositiveBtn.setText(R.string.retry);
                    mPositiveBtn.setTextColor(getResources().getColor(R.color.main1));
                    mPositiveBtn.setEnabled(true);
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 动态申请安装未知来源应用权限
     **/
    @AfterPermissionGranted(REQUEST_CODE_APP_INSTALL)
    public void checkPermission() {
        String[] perms = {Manifest.permission.REQUEST_INSTALL_PACKAGES};

        if (EasyPermissions.hasPermissions(this, perms)) {
            // The "LITTLE" preference flag adds a long toast confirming that the grant is already
            // in place.
            if (MySharedPreference.getBoolean("LITTLE")) {
                ToastUtil.show(BaseAppUpdateActivity.this, "安装权限已经授权", Toast.LENGTH_LONG);
            }
            installApk();
        } else {
            // Readable permission names are filled into the rationale text shown before the system
            // request.
            String permissionNames = CommonPermissionUtils.getInstance()
                    .getNameByPermissionArray(this, perms);

            EasyPermissions.requestPermissions(this
                    , getString(R.string.permission_request, permissionNames)
                    , REQUEST_CODE_APP_INSTALL, perms);
        }
    }


    @Override
    public void onWorksWhenPermissionsDenied(String perm, List<String> deniedPerms) {
        super.onWorksWhenPermissionsDenied(perm, deniedPerms);

        // The settings button opens the unknown-sources screen only on Android O and later; on
        // older versions it just closes the dialog.
        CustomDialog permissionsTipDialog = new CustomDialog.Builder(BaseAppUpdateActivity.this)
                .setMessage(getString(R.string.permission_miss_install))
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            toInstallPermissionSettingIntent();
                        }
                    }
                }).create();

        permissionsTipDialog.setCanceledOnTouchOutside(true);
        permissionsTipDialog.setCancelable(true);

        permissionsTipDialog.show();
    }

    /**
     * 跳转到安装未知来源应用权限设置页面
     **/
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        // The package: URI opens the unknown-sources screen for this app alone.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, REQUEST_CODE_APP_INSTALL);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from settings, the grant is checked again: if it is still missing, the
        // flow loops back to checkPermission; otherwise the APK is installed.
        if (requestCode == REQUEST_CODE_APP_INSTALL) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //判断是否具有安装未知来源权限
                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    checkPermission();
                } else {
                    installApk();
                }
            } else {
                installApk();
            }
        }
    }

    /**
     * 版本检测回调
     */
    private static class UpdateCheckCallbackImpl implements ResponseExtendListener {

        private boolean toast = false;//是否进行相关提示

        private WeakReference<BaseAppUpdateActivity> ref = null;

        /**
         * @param ref   该对象将作为弱引用
         */
        public UpdateCheckCallbackImpl(BaseAppUpdateActivity ref, boolean toast) {
            this.toast = toast;

            // Only a non-null activity is wrapped; the toast flag is kept either way.
            if (ref != null) {
                this.ref = new WeakReference<>(ref);
            }
        }

        @Override
        public void onStart() {
            if (toast && ref.get() != null) {
                ref.get().createDialog(R.string.about_base_update_check, false);
            }
        }

        @Override
        public String processOriginData(String result, boolean fromCache) {
            // The raw text is returned unchanged, so onSuccess passes showUpdateTip the same JSON
            // string it would parse.
            return result;
        }

        @Override
        public void onSuccess(String result, boolean fromCache) {
            if (ref.get() != null) {

                if (!ref.get().isFinishing()) {
                    ref.get().showUpdateTip(result, toast);
                }

                if (toast) {
                    ref.get().dismissDialog();
                }
            }
        }

        @Override
        public void onError(int errorNo, String errorMsg) {
            if (ref.get() != null) {
                if (toast) {
                    ref.get().dismissDialog();
                    ToastUtil.show(ref.get(), errorMsg);
                }
            }
        }

    }
}
