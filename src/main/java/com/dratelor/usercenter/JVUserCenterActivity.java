/*
 * Shows the signed-in account's profile screen: avatar, nickname, and bound phone and email, with
 * entries that open the nickname, bind and password-reset screens and refresh the matching row
 * when a result comes back. Tapping the avatar, once the camera permission check passes, shows an
 * in-layout chooser for the camera or the gallery. Either image goes through JVCropActivity, and
 * the cropped bitmap is displayed and then written as a PNG on a worker thread. When the OEM
 * dynamic flag is on and the language is 1, the saved file is uploaded and the returned path is
 * sent in an encrypted, MAC-signed updateUserInfo request. A progress dialog opened before saving
 * is closed by the handled outcomes along that chain.
 */
package com.dratelor.usercenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.PermissionUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.dynamic.EncryptionUtils;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.CircleImageView;
import com.dratelor.request.JacJni;
import com.dratelor.request.OkhttpUtil;
import com.dratelor.alarm.ResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;

public class JVUserCenterActivity extends BaseActivity {
    public static final String TAG = "JVUserCenterActivity";
    private static final int GET_PROPERTY_OK = 0;
    private static final int GET_PROPERTY_FAIL = 1;

    private TopBarLayout topBarLayout;
    private CircleImageView mHeadImg;
    private TextView mBindedPhone;
    private TextView mBindedEmail;
    private TextView mNickName;
    private TextView mShowName;
    private RelativeLayout mHead;
    private LinearLayout mNickNameSet;
    private LinearLayout mBindPhone;
    private LinearLayout mBindEmail;
    private LinearLayout mResetPwd;
    private ImageButton mBack;
    private FrameLayout mPopLayout;
    private TextView mPopBig;
    private Button mPopCamera;
    private Button mPopCapture;
    private Button mPopCancel;
    private ImageView mPhoneRight;
    private ImageView mMailRight;
    private View bindPhoneDivider;
    private PopupWindow mUserCenterPop;
    public static final float BITMAP_OUT_WIDTH = 160;
    public static final float BITMAP_OUT_HEIGHT = 160;
    public static final int BIND_PHONE = 0;
    public static final int BIND_EMAIL = 1;
    public static final int CAPTURE_IMAGE_RESULT_CODE = 100;
    public static final int CROP_IMAGE_RESULT_CODE = 101;
    public static final int USERCENTER_CHANGE_NICKNAME = 102;
    public static final int USERCENTER_BIND_SUCCESS = 103;
    public static final int SCAN_IMAGE_LOCAL_ALL = 200;
    /**
     * Kept in step with the account by setPhone and setMail; while true, tapping the matching row
     * does nothing.
     */
    private boolean mPhoneIsBind;
    private boolean mEmailIsBind;
    /**
     * Fallback avatars used when no saved head image can be decoded, indexed by radomInt, so that
     * index must be 0, 1 or 2.
     */
    private int[] mImgIDs = {R.drawable.ic_pet_1, R.drawable.ic_pet_2,
            R.drawable.ic_pet_3};
    private int radomInt;

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_usercenter);
        topBarLayout = getTopBarView();
        if (topBarLayout != null) {

            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
                    R.string.usercenter_main_title, this);
        }
        mHeadImg = (CircleImageView) findViewById(R.id.usercenter_main_headimg);
        mBindedPhone = (TextView) findViewById(R.id.usercenter_main_bindphone);
        mBindedEmail = (TextView) findViewById(R.id.usercenter_main_bindemail);
        mNickName = (TextView) findViewById(R.id.usercenter_nickname_show);
        mShowName = (TextView) findViewById(R.id.usercenter_main_nickname);
        mHead = (RelativeLayout) findViewById(R.id.usercenter_head);
        mNickNameSet = (LinearLayout) findViewById(R.id.usercenter_nickname);
        mBindPhone = (LinearLayout) findViewById(R.id.usercenter_bindphone);
        mBindEmail = (LinearLayout) findViewById(R.id.usercenter_bindemail);
        mResetPwd = (LinearLayout) findViewById(R.id.usercenter_resetpwd);
        bindPhoneDivider = findViewById(R.id.bind_phone_divider);
        // The phone row and its divider are hidden together when the OEM flag disables phone
        // binding.
        if (!OEMConsts.BOOLEAN_BIND_PHONE) {
            mBindPhone.setVisibility(View.GONE);
            bindPhoneDivider.setVisibility(View.GONE);
        }

        mBack = (ImageButton) findViewById(R.id.usercenter_top_back);
        mPopLayout = (FrameLayout) findViewById(R.id.usercenter_headimg_pop);
        mPopCamera = (Button) findViewById(R.id.usercenter_pop_camera);
        mPopCapture = (Button) findViewById(R.id.usercenter_pop_capture);
        mPopCancel = (Button) findViewById(R.id.usercenter_pop_cancel);
        mPopBig = (TextView) findViewById(R.id.usercenter_pop_background);
        mPhoneRight = (ImageView) findViewById(R.id.usercenter_phone_right);
        mMailRight = (ImageView) findViewById(R.id.usercenter_mail_right);
        mPopCamera.setOnClickListener(this);
        mPopCapture.setOnClickListener(this);
        mPopCancel.setOnClickListener(this);
        mPopBig.setOnClickListener(this);
        mHeadImg.setOnClickListener(this);
        mNickNameSet.setOnClickListener(this);
        mBindPhone.setOnClickListener(this);
        mBindEmail.setOnClickListener(this);
        mResetPwd.setOnClickListener(this);
        mBack.setOnClickListener(this);

        initHeadImage();
        initDatas();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the layout's own back button and the top bar's left button close the screen.
        if (id == R.id.usercenter_top_back || id == R.id.left_btn) {
            finish();
        } else if (id == R.id.usercenter_main_headimg) {
            // The chooser opens only when the check returns true; otherwise this click changes
            // nothing here.
            boolean isCheckPermissionCamera = PermissionUtils.checkCameraPermission(
                    this,Manifest.permission.CAMERA);
            if (isCheckPermissionCamera) {
                showChoosePop();
            }
        } else if (id == R.id.usercenter_nickname) {
            Intent nickNameIntent = new Intent();
            nickNameIntent.setClass(JVUserCenterActivity.this,
                    JVUserCenterNickNameActivity.class);
            // The result code makes onActivityResult reread the nickname from AccountUtils on
            // return.
            startActivityForResult(nickNameIntent, USERCENTER_CHANGE_NICKNAME);
        } else if (id == R.id.usercenter_bindphone) {
            if (!mPhoneIsBind) {
                Intent changeIntent = new Intent();
                // The bind screen learns which kind to bind from "type", and onActivityResult
                // reads "type" back from the result to refresh the right row.
                changeIntent.putExtra("type", BIND_PHONE);
                changeIntent.setClass(JVUserCenterActivity.this,
                        JVUsercenterBindActivity.class);
                startActivityForResult(changeIntent, USERCENTER_BIND_SUCCESS);
            }
        } else if (id == R.id.usercenter_bindemail) {
            if (!mEmailIsBind) {
                Intent changeIntent = new Intent();
                changeIntent.putExtra("type", BIND_EMAIL);
                changeIntent.setClass(JVUserCenterActivity.this,
                        JVUsercenterBindActivity.class);
                startActivityForResult(changeIntent, USERCENTER_BIND_SUCCESS);
            }
        } else if (id == R.id.usercenter_resetpwd) {
            Intent changeIntent = new Intent();
            changeIntent.setClass(JVUserCenterActivity.this,
                    JVResetPwdActivity.class);
            // Started without a request code, so nothing on this screen is refreshed when it
            // returns.
            startActivity(changeIntent);
        } else if (id == R.id.usercenter_pop_camera) {
            // start camera
            mPopLayout.setVisibility(View.GONE);
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail in the "data"
            // extra, which onActivityResult reads.
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // On API 24 and above the intent also grants read access to any URI it carries.
            if (Build.VERSION.SDK_INT >= 24) {
                camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivityForResult(camera, CAPTURE_IMAGE_RESULT_CODE);
        } else if (id == R.id.usercenter_pop_capture) {
            mPopLayout.setVisibility(View.GONE);
            // ACTION_PICK over external image media returns the chosen image's Uri, which is sent
            // to the Uri overload of cropPhoto.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(intent, SCAN_IMAGE_LOCAL_ALL);
        } else if (id == R.id.usercenter_pop_background) {

            // Tapping the dimmed background dismisses the chooser, the same as Cancel.
            mPopLayout.setVisibility(View.GONE);
        } else if (id == R.id.usercenter_pop_cancel) {
            mPopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The chooser is the FrameLayout overlay from the layout, made visible in place; the
     * PopupWindow field is not used for it.
     */
    private void showChoosePop() {
        mPopLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the PNG named after the stored "user_name" preference from the head-image directory;
     * decodeFile returns null when the file is missing or cannot be decoded, and then the fallback
     * avatar is shown.
     */
    private void initHeadImage() {
        String userId = AccountUtils.getInstance().getMixUserId();
        Bitmap bitmap = BitmapFactory.decodeFile(AppConsts.USERCENTER_IMAGE_HEAD + MySharedPreference.getString("user_name") + ".png");
        if (bitmap != null) {
            mHeadImg.setImageBitmap(bitmap);
        } else {
            mHeadImg.setImageResource(mImgIDs[radomInt]);
        }
    }

    /**
     * Ensures the head-image directory exists, creating only its last level with mkdir; on failure
     * it shows a toast and returns before any dialog is opened. It then opens the saving dialog
     * and starts saveThread, taking the name from the mixed user id, or from a getUserID property
     * query when that id is empty.
     */
    private void saveHeadImage(final Bitmap bm) {
        File dir = new File(AppConsts.USERCENTER_IMAGE_HEAD);
        if (!dir.exists()) {
            boolean mkdir = dir.mkdir();
            if (mkdir) {
                MyLog.e(TAG, "saveHeadImage: mkdir success");
            } else {
                MyLog.e(TAG, "saveHeadImage: mkdir fail");
                ToastUtil.show(
                        this,
                        getString(R.string.usercenter_head_save_fail));
                return;
            }
        }
        final String userId = AccountUtils.getInstance().getMixUserId();
        if (!TextUtils.isEmpty(userId)) {
            createDialog(getString(R.string.dialog_saveing), false);
            new saveThread(bm, userId).start();
        } else {
            createDialog(getString(R.string.dialog_saveing), false);
            JacJni.getInstance().getProperty(8, "getUserID", new ResponseListener() {
                @Override
                public void onSuccess(String resultJson, boolean isCache) {
                    Log.e(TAG, "onSuccess: getUserID  = " + resultJson);
                    // The reply is parsed with fastjson; "old_user" wins when non-empty, otherwise
                    // "user" is used.
                    JSONObject jsonObject = JSON.parseObject(resultJson);
                    String old_user = jsonObject.getString("old_user");
                    String user = jsonObject.getString("user");
                    final String saveName;
                    if (TextUtils.isEmpty(old_user)) {
                        saveName = user;
                    } else {
                        saveName = old_user;
                    }

                    new saveThread(bm, saveName).start();
                }

                @Override
                public void onError(int error, String errorMsg) {
                    // On failure no file is written; the error text is shown and the dialog opened
                    // above is closed.
                    Log.e(TAG, "onError: getUserID error = " + errorMsg);
                    ToastUtil.show(JVUserCenterActivity.this, errorMsg);
                    dismissDialog();
                }
            });
        }
    }

    /**
     * Runs saveHead with the captured bitmap and name off the main thread, so PNG compression and
     * file I/O do not block the UI.
     */
    private class saveThread extends Thread {

        private Bitmap bm;
        private String name;


        public saveThread(Bitmap bm, String name) {
            this.bm = bm;
            this.name = name;
        }

        @Override
        public void run() {
            super.run();
            saveHead(bm, name);
        }
    }


    /**
     * Builds the file path from the "user_name" preference, falling back to "head_pic" when it is
     * null or empty. getHeadImgLink uses the same rule, so the upload reads the file written here.
     * The dialog is either closed here or left open for the upload.
     */
    private void saveHead(Bitmap bm, String name) {
        String userId = MySharedPreference.getString("user_name");
        // The null test comes first so isEmpty is never called on null.
        if (userId == null || userId.isEmpty() || "".equals(userId)) {
            userId = "head_pic";
        }
        String imagePath = AppConsts.USERCENTER_IMAGE_HEAD + userId + ".png";
        File file = new File(imagePath);
        MyLog.e(TAG, "saveHeadImage:  file = " + file);
        try {
            // An existing file is deleted and a missing one created; FileOutputStream then opens
            // the path and the PNG is written from the start.
            if (file.exists()) {
                boolean delete = file.delete();
                MyLog.e(TAG, "saveHeadImage:  exists");
            } else {
                file.createNewFile();
                MyLog.e(TAG, "saveHeadImage:  not exists");
            }

            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // Outside this flag and language combination the save ends locally and the dialog is
            // closed at once.
            if (OEMConsts.BOOLEAN_MAIN_DYNAMIC
                    && 1 == ConfigUtil.getLanguage()) {
                // 上传图片并更新用户信息
                getHeadImgLink();
            } else {
                dismissDialog();
            }
        } catch (IOException e) {
            // On any I/O failure the dialog is still closed so the screen does not stay blocked.
            MyLog.e(TAG, "saveHeadImage:  file io error");
            e.printStackTrace();
            dismissDialog();
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled or failed child screen skips every branch and also
     * the super call. Capture and pick results go on to cropping, a crop result is shown and
     * saved, and nickname or bind results refresh their rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAPTURE_IMAGE_RESULT_CODE:
                    // Reads the thumbnail bitmap returned by the camera intent.
                    Bitmap bitmap = (Bitmap) intent.getParcelableExtra("data");
                    if (bitmap != null) {
                        cropPhoto(bitmap);
                    }
                    break;
                case CROP_IMAGE_RESULT_CODE:
                    MyLog.e(TAG, "CROP_IMAGE_RESULT_CODE");
                    // Any failure reading the cropped bitmap is only logged, so the avatar and
                    // saved file stay unchanged.
                    try {
                        Bitmap pic = (Bitmap) intent.getParcelableExtra("bitmap");
                        MyLog.e(TAG, "pic = " + pic);
                        if (pic != null) {
                            mHeadImg.setImageBitmap(pic);
                            saveHeadImage(pic);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SCAN_IMAGE_LOCAL_ALL:
                    Uri imgUri = intent.getData();
                    if (imgUri != null) {
                        cropPhoto(imgUri);
                    }
                    break;
                case USERCENTER_CHANGE_NICKNAME:
                    setNickname();
                    break;
                case USERCENTER_BIND_SUCCESS:
                    // If the bind screen returns no "type", the phone row is refreshed.
                    int type = intent.getIntExtra("type", BIND_PHONE);
                    switch (type) {
                        case BIND_PHONE:
                            setPhone();
                            break;
                        case BIND_EMAIL:
                            setMail();
                            break;
                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Scales the bitmap so its shorter side becomes 160 and the aspect ratio is kept. For 640x480,
     * width is larger, so scale = 160/480 ≈ 0.333 and the output is about 213x160. For 320x320 the
     * else branch gives 160/320 = 0.5, so the output is 160x160.
     */
    protected Bitmap scaleImage(Bitmap bit) {
        int bitWidth = bit.getWidth();
        int bitHeight = bit.getHeight();
        float scale = 0;
        if (bitWidth > bitHeight) {
            scale = BITMAP_OUT_HEIGHT / bitHeight;
        } else {
            scale = BITMAP_OUT_WIDTH / bitWidth;
        }

        Matrix scalMatrix = new Matrix();
        scalMatrix.postScale(scale, scale);
        // The scale matrix is applied to the full source rectangle, and filtering is on for
        // smoother downscaling.
        Bitmap img = Bitmap.createBitmap(bit, 0, 0, bitWidth, bitHeight,
                scalMatrix, true);
        return img;
    }

    /**
     * Hands a captured bitmap to the crop screen under "bitmap"; the CROP_IMAGE_RESULT_CODE branch
     * reads its result under the same key.
     */
    private void cropPhoto(Bitmap bitmap) {
        Intent cropIntent = new Intent();
        cropIntent.putExtra("bitmap", bitmap);
        cropIntent.setClass(JVUserCenterActivity.this, JVCropActivity.class);
        startActivityForResult(cropIntent, CROP_IMAGE_RESULT_CODE);
    }

    /**
     * Hands a gallery Uri to the crop screen under "uri", so it loads the image itself.
     */
    private void cropPhoto(Uri imgUri) {
        Intent cropIntent = new Intent();
        cropIntent.setClass(JVUserCenterActivity.this, JVCropActivity.class);
        cropIntent.putExtra("uri", imgUri);
        startActivityForResult(cropIntent, CROP_IMAGE_RESULT_CODE);
    }

    /**
     * Left empty; this screen reacts to no handler messages.
     */
    @Override
    public void onHandler(int arg0, int arg1, int arg2, Object arg3) {

    }

    /**
     * Left empty; this screen reacts to no notifications.
     */
    @Override
    public void onNotify(int arg0, int arg1, int arg2, Object arg3) {

    }

    @Override
    protected void initSettings() {
        // Chooses the fallback avatar; defaults to 0 when the launching intent has no "radomInt"
        // extra.
        radomInt = this.getIntent().getIntExtra("radomInt", 0);
    }

    /**
     * Fills the nickname, phone and email rows from AccountUtils; onActivityResult calls the same
     * setters one by one after edits.
     */
    private void initDatas() {
        setNickname();
        setPhone();
        setMail();
    }

    private void setNickname() {
        String nickname = AccountUtils.getInstance().getNickname();
        mNickName.setText(nickname);
        mShowName.setText(nickname);
    }

    /**
     * An empty number shows the unbound label with the arrow visible and leaves the row tappable.
     * A bound number is shown in tab_text colour, and the arrow is made INVISIBLE, not GONE, so
     * the row keeps its layout width.
     */
    private void setPhone() {
        String userPhone = AccountUtils.getInstance().getPhone();
        if (TextUtils.isEmpty(userPhone)) {
            mBindedPhone.setText(getString(R.string.usercenter_main_unbind_phone));
            mBindedPhone.setAlpha(1);
            mPhoneRight.setVisibility(View.VISIBLE);
            mPhoneIsBind = false;
        } else {
            mBindedPhone.setText(userPhone);
            mBindedPhone.setTextColor(getResources().getColor(R.color.tab_text));
            mPhoneRight.setVisibility(View.INVISIBLE);
            mPhoneIsBind = true;
        }
    }

    /**
     * Same rules as setPhone, applied to the bound email and mEmailIsBind.
     */
    private void setMail() {
        String mail = AccountUtils.getInstance().getMail();
        if (TextUtils.isEmpty(mail)) {
            mBindedEmail.setText(getString(R.string.usercenter_main_unbind_mail));
            mBindedEmail.setAlpha(1);
            mMailRight.setVisibility(View.VISIBLE);
            mEmailIsBind = false;
        } else {
            mBindedEmail.setText(mail);
            mBindedEmail.setTextColor(getResources().getColor(R.color.tab_text));
            mMailRight.setVisibility(View.INVISIBLE);
            mEmailIsBind = true;
        }
    }

    /**
     * Nothing to persist on this screen.
     */
    @Override
    protected void saveSettings() {

    }

    /**
     * Nothing extra to release on this screen.
     */
    @Override
    protected void freeMe() {

    }

    /**
     * 获取图片链接和更新用户信息
     */
    private void getHeadImgLink() {
        // Same file-naming rule as saveHead, so the file uploaded is the one just written.
        String save_user = MySharedPreference.getString("user_name");
        if (save_user == null || save_user.isEmpty() || "".equals(save_user)) {
            save_user = "head_pic";
        }
        String imagePath = AppConsts.USERCENTER_IMAGE_HEAD + save_user + ".png";
        // Sends the saved PNG as a multipart form; the callback decides whether the profile update
        // follows or the dialog closes.
        OkhttpUtil.getInstance().sendComplexForm(
                "https://app.vendor.example/fep/common/upload/form", new File(imagePath),
                1, new OkhttpUtil.Func2() {
                    @Override
                    public void onResponse(org.json.JSONObject result) throws JSONException {
                        // Status 0 with a non-empty filePath moves on to the profile update and
                        // keeps the dialog open. Status -200 closes it and asks the user to log in
                        // again, and -1 shows statusMessage. Any other status closes the dialog
                        // without a message.
                        int statusCode = result.getInt("statusCode");
                        switch (statusCode) {
                            case 0:
                                String messageId = result.optString("filePath");
                                if((messageId != null) && (messageId.length() != 0)){
                                    updateUserInfoMethod(messageId, "");
                                } else {
                                    dismissDialog();
                                }
                                break;
                            case -200:
                                dismissDialog();
                                createLoginDialog();
                                break;
                            case -1:
                                dismissDialog();
                                int statusMessage = result.getInt("statusMessage");
                                ToastUtil.show(JVUserCenterActivity.this,
                                        statusMessage);
                                break;
                            default:
                                dismissDialog();
                                break;
                        }
                    }

                    @Override
                    public void onFailed(IOException e) throws Exception {
                        // A transport failure closes the dialog and shows the generic error text.
                        e.printStackTrace();
                        dismissDialog();
                        ToastUtil.show(JVUserCenterActivity.this,
                                getString(R.string.custom_error_normal));
                    }
                });

    }


    /**
     * Sends the uploaded avatar path, with an empty nickname, as an updateUserInfo message. The
     * four plain fields are serialized first, AES-encrypted with key2, and signed with HMAC-SHA1
     * over the ciphertext using key1, both keys Base64-decoded from preferences. message, mac and
     * sessionId are added only after that snapshot, so they are not inside the ciphertext.
     */
    private void updateUserInfoMethod(String headImgUrl, String nickname) {
        try {
            String key1 = MySharedPreference.getString("user_key1");
            String key2 = MySharedPreference.getString("user_key2");
            String sessionId = MySharedPreference.getString("user_sessionid");

            org.json.JSONObject jsonData = new org.json.JSONObject();
            // The token is the current time in milliseconds, as a string.
            jsonData.put("token", String.valueOf(System.currentTimeMillis()));
            jsonData.put("messageId", "updateUserInfo");
            jsonData.put("headPortrait", headImgUrl);
            jsonData.put("nickName", nickname);
            byte[] encrypBody = EncryptionUtils.aesEncrypt(jsonData.toString()
                    .getBytes("UTF-8"), Base64.decode(key2,
                    Base64.NO_WRAP));
            // NO_WRAP keeps the Base64 text on one line, with no inserted line breaks.
            String encStr = Base64.encodeToString(encrypBody,
                    Base64.NO_WRAP);
            String encMac = Base64.encodeToString(EncryptionUtils
                    .hmacSha1(encrypBody, Base64.decode(key1,
                            Base64.NO_WRAP)), Base64.NO_WRAP);

            jsonData.put("message", encStr);
            jsonData.put("mac", encMac);
            jsonData.put("sessionId", sessionId);
            OkhttpUtil.getInstance().postJson(
                    "https://app.vendor.example/fep/message/updateUserInfo", jsonData,
                    new OkhttpUtil.Func2() {
                        @Override
                        public void onResponse(org.json.JSONObject result)
                                throws JSONException {
                            // Status 0 simply closes the dialog. Status -200 also asks the user to
                            // log in again, and any other status shows the server's statusMessage.
                            int statusCode = result.getInt("statusCode");
                            switch (statusCode) {
                                case 0:
                                    dismissDialog();
                                    break;
                                case -200:
                                    dismissDialog();
                                    createLoginDialog();
                                    break;
                                default:
                                    dismissDialog();
                                    ToastUtil
                                            .show(JVUserCenterActivity.this, ""
                                                    + result.getString("statusMessage"));
                                    break;
                            }
                        }

                        @Override
                        public void onFailed(IOException e) throws Exception {
                            // A network failure closes the dialog and shows the generic error
                            // text.
                            dismissDialog();
                            ToastUtil.show(JVUserCenterActivity.this,
                                    getString(R.string.custom_error_normal));
                        }
                    });

        } catch (JSONException e) {
            // put can throw JSONException; the dialog is closed so the screen is not left waiting.
            dismissDialog();
            e.printStackTrace();
        } catch (IOException e) {
            // getBytes with a charset name declares UnsupportedEncodingException, an IOException,
            // so this branch also closes the dialog.
            dismissDialog();
            e.printStackTrace();
        }
    }
}
