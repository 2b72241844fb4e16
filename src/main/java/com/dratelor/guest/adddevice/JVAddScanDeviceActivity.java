/*
 * Scans a device QR code in one of two ways: live through a ZBar camera view, or from a gallery
 * image that is cropped, saved to a file and decoded on a background task. Both paths end in
 * dealResult, which shows a toast, shows the download dialog, shows an error dialog with the text,
 * or opens JVAddLineDeviceAcitivity with the code. The isLocked flag keeps onResume and onPause
 * from starting or stopping the camera while the picker and crop screens are in front. Each dialog
 * resumes the camera preview when it is dismissed. An EventBus event with tag 0 closes the screen.
 */
package com.dratelor.guest.adddevice;

import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.QRCodeDecoder;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.guest.commons.RegularUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.person.web.WebApi;

import java.io.File;
import java.io.FileOutputStream;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ZBarScannerView.ResultHandler so the scanner view delivers each decoded frame to
 * handleResult once it is registered in onResume.
 */
public class JVAddScanDeviceActivity extends BaseActivity implements ZBarScannerView.ResultHandler {
    @BindView(R.id.topbar)
    TopBarLayout mTopBarView;
    @BindView(R.id.scan_view)
    ZBarScannerView mScannerView;
    @BindView(R.id.flash)
    ImageView mFlashBtn;
    @BindView(R.id.fileqr)
    ImageView mFileQr;
    private Vibrator mVibrator;
    /**
     * Requested torch state; toggleFlash pushes it to both the button icon and the scanner view.
     */
    private boolean mFlash;
    private int mCameraId = -1;
    /**
     * Set true in initSettings and applied to the scanner on every resume that starts the camera.
     */
    private boolean mAutoFocus;

    private CustomDialog mDownloadDialog;
    /**
     * Written by the decode task's doInBackground and read in its onFinish.
     */
    private String mScanQRCodeResult;
    /**
     * The error dialog and its text view are built once in initErrorDialog and reused for every
     * unrecognised scan.
     */
    private CustomDialog mErrorDialog;
    private TextView mErrorScanText;

    /**
     * These two request codes tell gallery-pick results apart from crop results in
     * onActivityResult.
     */
    private final int REQUEST_CODE = 100;
    private final int REQUEST_CUT = 200;
    /**
     * The side length of the square crop, passed as both outputX and outputY.
     */
    private final int PHOTO_CUT_SIZE = 300;

    // 二维码文件对应的路径
    private String mQRFilePath;

    /**
     * True from the gallery-pick result until the crop result arrives, the crop is canceled, or no
     * crop app exists; while true the camera is left alone on resume and pause.
     */
    private boolean isLocked;


    @Override
    protected void initSettings() {
        // Registration here is paired with the unregister in freeMe.
        EventBus.getDefault().register(this);
        mFlash = false;
        mAutoFocus = true;
        mVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_add_scan_device);
        ButterKnife.bind(this);
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.bg_scan_qr);
        getWindow().setBackgroundDrawable(drawable);
        mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
        mTopBarView.setTopBarBackgroundResource(R.color.transparent);
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
                R.string.add_dev_net_qr, this);
        PackageManager pm = getPackageManager();
        // Devices without flash hardware never see the flash button.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            mFlashBtn.setVisibility(View.GONE);
        }
        // Built during UI setup, so dealResult can show the error dialog without checking for
        // null.
        initErrorDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!isLocked) {
            mScannerView.setResultHandler(this); // Register ourselves as a handler
            // for scan
            // results.
            mScannerView.startCamera();
            mScannerView.setAutoFocus(mAutoFocus);
            // Called after startCamera so the restarted camera gets the current mFlash value, and
            // the icon matches it.
            toggleFlash();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isLocked) {
            mScannerView.stopCamera();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @OnClick({R.id.flash, R.id.fileqr})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.flash:
                // Inverts the requested torch state.
                mFlash = !mFlash ? true : false;
                toggleFlash();
                break;
            case R.id.fileqr:
                // Only the flag is cleared here; the torch and icon change on the next resume that
                // restarts the camera.
                mFlash = false;
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                // The picker is started only when some activity can handle it; otherwise the tap
                // does nothing.
                ComponentName componentName = intent.resolveActivity(getPackageManager());
                if (componentName != null) {
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    protected void saveSettings() {
        mVibrator.cancel();
    }

    @Override
    protected void freeMe() {
        EventBus.getDefault().unregister(this);
        doCancelQRCodeDecodeTask();

    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是文件选择返回
                case REQUEST_CODE:
                    // onActivityResult runs before onResume, so setting the lock here keeps the
                    // camera stopped while the crop screen opens.
                    isLocked = true;
                    if (data != null) {
                        Uri uri = data.getData();
                        startPhotoZoom(uri, PHOTO_CUT_SIZE);
                    }
                    break;
                // 如果是裁剪返回
                case REQUEST_CUT:
                    isLocked = false;
                    if (data != null) {
                        // Must come before the task starts, because doInBackground reads the
                        // mQRFilePath that setPicToView sets.
                        setPicToView(data);
                        // 显示进度框
                        createDialog(R.string.dialog_parse, false);
                        // 启动二维码解析任务
                        mQRCodeDecodeTask.restart();
                        BackgroundHandler.execute(mQRCodeDecodeTask);
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            isLocked = false;
        }
    }

    /**
     * Decodes the saved crop file. onFinish always dismisses the progress dialog and does nothing
     * more if canceled. Otherwise it toasts a failure when no text was decoded, or sends the text
     * through dealResult, the same routing that live scans use.
     */
    private SimpleTask mQRCodeDecodeTask = new SimpleTask() {

        @Override
        public void doInBackground() {
            mScanQRCodeResult = QRCodeDecoder.syncDecodeQRCode(mQRFilePath);
        }

        @Override
        public void onFinish(boolean canceled) {
            dismissDialog();
            if (canceled) {
                return;
            }
            if (TextUtils.isEmpty(mScanQRCodeResult)) {
                ToastUtil.show(JVAddScanDeviceActivity.this, R.string.scan_qr_failed);
            } else {
                dealResult(mScanQRCodeResult);
            }
        }
    };

    /**
     * Called from freeMe: cancels any decode in progress and drops the task reference.
     */
    private void doCancelQRCodeDecodeTask() {
        mQRCodeDecodeTask.cancel();
        mQRCodeDecodeTask = null;
    }


    // 切换闪光灯
    private void toggleFlash() {
        if (mFlash) {
            mFlashBtn
                    .setImageResource(R.drawable.selector_light_on);
        } else {
            mFlashBtn
                    .setImageResource(R.drawable.selector_light_off);
        }
        mScannerView.setFlash(mFlash);
    }

    @Override
    public void handleResult(Result rawResult) {
        // Vibrates for 200 ms and plays the raw beep; any failure playing the beep is swallowed,
        // so the scanned content is still routed.
        mVibrator.vibrate(200);
        try {
            Uri notification = Uri.parse("android.resource://"
                    + getPackageName() + "/" + R.raw.beep);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(),
                    notification);
            r.play();
        } catch (Exception e) {
        }
        final String content = rawResult.getContents();
        dealResult(content);
    }

    /**
     * Routes scanned text. Any text starting with c or C, after uppercasing, opens the download
     * dialog in both non-empty branches. Text longer than 10 characters, or failing checkYSTNum,
     * shows the error dialog; for example "abc123def456" (12 chars) lands there. A short code that
     * passes the check opens the wired-add screen. Only the empty case resumes the preview
     * directly; the dialogs resume it on dismiss.
     */
    private void dealResult(String content) {

        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, R.string.scan_qr_failed);
            mScannerView.resumeCameraPreview(this);
        } else if (content.length() > 10 || !RegularUtil.checkYSTNum(content)) {
            if (content.toUpperCase().startsWith("C")) {
                showDownloadDialog();
            } else {
                mErrorScanText.setText(content);
                mErrorDialog.show();
            }
        } else {
            if (content.toUpperCase().startsWith("C")) {
                showDownloadDialog();
            } else {
                Intent intent = new Intent(JVAddScanDeviceActivity.this,
                        JVAddLineDeviceAcitivity.class);
                // The code is passed uppercased as "gid", with "from" marking that it came from a
                // QR scan.
                intent.putExtra("gid", content.toUpperCase());
                intent.putExtra("from", "qr_scan");
                startActivity(intent);
            }
        }
    }

    private void showDownloadDialog() {
        // Built lazily on first use and reused; the isShowing check keeps a second scan from
        // showing it twice.
        if (mDownloadDialog == null) {
            mDownloadDialog = new CustomDialog.Builder(this)
                    .setMessage(R.string.add_dev_not_support_cat)
                    .setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton(R.string.dialog_download,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    try {
                                        // Opens the download link with ACTION_VIEW; an exception,
                                        // such as no app able to view it, is only printed.
                                        Uri uri = Uri.parse(WebApi.DOWNLOAD_CLOUDSEE_LIFE_URL);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).create();
            mDownloadDialog.setCanceledOnTouchOutside(true);
            mDownloadDialog.setCancelable(true);
            // Runs on every dismissal (either button, back, or an outside touch) and resumes
            // scanning.
            mDownloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mDownloadDialog.dismiss();
                    mScannerView.resumeCameraPreview(JVAddScanDeviceActivity.this);
                }
            });
        }
        if (!mDownloadDialog.isShowing()) {
            mDownloadDialog.show();
        }
    }

    private void initErrorDialog() {
        View view = View.inflate(this, R.layout.dialog_scan_result, null);
        mErrorScanText = (TextView) view.findViewById(R.id.scan_result_text);
        mErrorDialog = new CustomDialog.Builder(this)
                .setContentView(view)
                .setPositiveButton(R.string.scan_result_positive_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mErrorDialog.dismiss();
                    }
                })
                .create();
        mErrorDialog.setCanceledOnTouchOutside(true);
        mErrorDialog.setCancelable(true);
        // Like the download dialog, any dismissal resumes the camera preview.
        mErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mErrorDialog.dismiss();
                mScannerView.resumeCameraPreview(JVAddScanDeviceActivity.this);
            }
        });
    }


    /**
     * 裁剪图片方法实现
     *
     * @param uri
     * @param cut_size
     */
    private void startPhotoZoom(Uri uri, int cut_size) {
        // With "return-data" true, the cropped bitmap comes back in the result extras under
        // "data", which setPicToView reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪切
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪切图片的宽高
        intent.putExtra("outputX", cut_size);
        intent.putExtra("outputY", cut_size);
        intent.putExtra("return-data", true);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        if (componentName != null) {
            startActivityForResult(intent, REQUEST_CUT);
        } else {
            // No REQUEST_CUT result will arrive without a crop app, so the lock is released here
            // to let the camera restart.
            isLocked = false;
        }
    }


    /**
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        // When the crop result has no extras, nothing is saved and mQRFilePath keeps its earlier
        // value.
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            saveBitmap(photo);
            // The same path that saveBitmap writes to, so the decode task reads the freshly saved
            // crop.
            mQRFilePath = AppConsts.APP_PATH + "scanqr" + ".jpg";
        }
    }

    /**
     * Ignores a null bitmap. Otherwise it deletes any earlier file at the fixed path and writes
     * the compressed bitmap there. Write errors are only printed.
     */
    public void saveBitmap(Bitmap bm) {
        if (null == bm) {
            return;
        }
        File f = new File(AppConsts.APP_PATH + "scanqr" + ".jpg");
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    /**
     * Delivered on the main thread; tag 0 closes this screen and other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(final ComponentEvent event) {
        switch (event.getEventTag()) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }


}
