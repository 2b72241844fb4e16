/*
 * Lets the user write either a question description or an answer in a rich text editor, add
 * uploaded images to it, and post the text to the server. initUi reads the launching intent's
 * "Activity" extra and sets isQuestion and RESULT_CODE. From then on, isQuestion decides which of
 * the two editors every later step uses and which submit method runs. Picking an image sends it to
 * onActivityResult, which resolves a local path, uploads the file and inserts it into the editor.
 * On submit, getEditData flattens the editor into one string, which is sent as an encrypted,
 * signed JSON request; status 0 returns a result to the caller and closes the screen.
 */
package com.dratelor.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.person.view.RichTextEditor;
import com.dratelor.request.OkhttpUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加描述Activity
 */
public class AddDescribeActivity extends BaseActivity {

    /**
     * Stays null when getTopBarView finds no top bar; initUi then skips the mode setup entirely.
     */
    private TopBarLayout topBarLayout;// 顶部布局
    private ImageButton add_describe_album, add_describe_keyboard;
    /**
     * Only one of these is made visible in initUi; the other stays in the layout but is never read
     * while isQuestion keeps its value.
     */
    private RichTextEditor add_describe_richText, add_answer_richText;
    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private final int REQUEST_CODE_PICK_IMAGE = 200;
    /**
     * Routing flag read by onClick, onActivityResult and getEditData; it stays false unless the
     * caller identified itself as "QuestionsActivity".
     */
    private boolean isQuestion = false;
    /**
     * Holds the "Activity" extra; initUi compares it against two fixed caller names.
     */
    private String mWhichActivity;      //来自哪个Activity
    /**
     * Passed to setResult on a successful submit; it stays 0 when no known caller was matched.
     */
    private int RESULT_CODE;            //根据不同Activity，会有不同的CODE处理
    private Context context;

    @Override
    protected void initSettings() {

        // Read here because initUi branches on it, so this must run before initUi.
        mWhichActivity = getIntent().getStringExtra("Activity");

        // 调整布局大小，默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_add_descrbe);
        topBarLayout = getTopBarView();
        add_describe_richText = (RichTextEditor) findViewById(R.id.add_describe_richText);
        add_answer_richText = (RichTextEditor) findViewById(R.id.add_answer_richText);
        // Both supported callers get the same back icon and step label; only the title text,
        // visible editor, flag and result code differ.
        if (topBarLayout != null) {
            if ("QuestionsActivity".equals(mWhichActivity)) {
                topBarLayout.setTopBar(R.drawable.selector_back_icon,
                        R.string.dynamic_release_step,
                        "添加描述",
                        this);
                topBarLayout.setRightTextRes(R.string.dynamic_release_step);
                isQuestion = true;
                RESULT_CODE = 222;
                add_describe_richText.setVisibility(View.VISIBLE);
                // The editor gets focus before the window is asked to show the keyboard, so typing
                // goes straight into it.
                showSoftInputFromWindow(this, add_describe_richText);

            } else if ("InterlocutionDetailsActivity".equals(mWhichActivity)) {
                topBarLayout.setTopBar(R.drawable.selector_back_icon,
                        R.string.dynamic_release_step,
                        "添加回答",
                        this);
                topBarLayout.setRightTextRes(R.string.dynamic_release_step);
                isQuestion = false;
                RESULT_CODE = 111;
                add_answer_richText.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(this, add_answer_richText);
            } else {
                finish();
                return;
            }
        }
        add_describe_album = (ImageButton) findViewById(R.id.add_describe_album);
        add_describe_keyboard = (ImageButton) findViewById(R.id.add_describe_keyboard);
        add_describe_album.setOnClickListener(this);
        add_describe_keyboard.setOnClickListener(this);
        context=this;
    }

    /**
     * Focuses the given editor and sets the window's soft input mode to always visible so the
     * keyboard opens on it.
     */
    public static void showSoftInputFromWindow(Activity activity, RichTextEditor editText) {
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onNotify(int sender, int arg1, int arg2, Object data) {

    }

    @Override
    public void onHandler(int category, int message, int param, Object data) {

    }

    /**
     * The right button submits in the current mode, the album button opens the image picker, and
     * the keyboard button toggles the soft keyboard.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // Only the answer path checks for empty content before sending; the question path
            // sends whatever getEditData returns.
            if (isQuestion) {
                submitDescribeData();
            } else {
                if (TextUtils.isEmpty(getEditData())) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    submitAnswerData();
                }
            }

        } else if (id == R.id.add_describe_album) {// 相册
            // 选择图片
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // The picked image comes back through onActivityResult under REQUEST_CODE_PICK_IMAGE.
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);

        } else if (id == R.id.add_describe_keyboard) {// 键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput hides the keyboard if it is showing and shows it otherwise.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Posts the answer for the question named by the launching intent's "title" and "id" extras;
     * id falls back to 0 when the extra is absent.
     */
    private void submitAnswerData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        int id = intent.getIntExtra("id", 0);
        String strData = getEditData();

        // key1 is used to sign and key2 to encrypt; both are stored Base64 text and are decoded
        // before use.
        String userKey1 = MySharedPreference.getString("user_key1");
        String userKey2 = MySharedPreference.getString("user_key2");
        String sessionid = MySharedPreference.getString("user_sessionid");

        String url = "https://app.example/fep/message/submitAnswer";
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("messageId", "submitAnswer");
            requestObject.put("sessionId", sessionid);
            // The token is the current time in milliseconds as a string, so two requests in
            // different milliseconds carry different tokens.
            requestObject.put("token", String.valueOf(System.currentTimeMillis()));
            requestObject.put("description", strData);
            requestObject.put("questionTitle", title);
            requestObject.put("questionId", id);

            // The request is serialised at this point, so the encrypted copy holds only the six
            // fields above, not the message and mac added later.
            byte[] content = requestObject.toString().getBytes("UTF-8");
            byte[] encrypt = EncryptionUtils.aesEncrypt(content, Base64.decode(userKey2, Base64.NO_WRAP));
            String encryptString = Base64.encodeToString(encrypt,
                    Base64.NO_WRAP);
            // The HMAC-SHA1 is computed over the ciphertext, not the plaintext JSON, and both
            // results are Base64 encoded without line breaks.
            byte[] hmacSha1 = EncryptionUtils.hmacSha1(encrypt,
                    Base64.decode(userKey1, Base64.NO_WRAP));
            String hmac = Base64.encodeToString(hmacSha1, Base64.NO_WRAP);

            // These are added to the same object, so the posted JSON carries the plain fields plus
            // the encrypted message and its mac.
            requestObject.put("message", encryptString);
            requestObject.put("mac", hmac);
            // 提交回答
            OkhttpUtil.getInstance().postJson(url,
                    requestObject, new OkhttpUtil.Func2() {

                        @Override
                        public void onResponse(JSONObject jobjData)
                                throws JSONException {

                            // Maps server status codes to outcomes: 0 is success, -1 shows the
                            // server's own message, -200 asks the user to log in again, and any
                            // other code shows a generic busy message.
                            int statusCode = jobjData.getInt("statusCode");

                            switch (statusCode) {
                                case 0:
                                    Toast.makeText(AddDescribeActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.putExtra("commentOk", true);
                                    // The caller receives RESULT_CODE with commentOk set to true,
                                    // which signals that it should refresh.
                                    setResult(RESULT_CODE, intent);
                                    finish();
                                    break;
                                case -1:
                                    ToastUtil.show(AddDescribeActivity.this, jobjData.getString("statusMessage"));
                                    break;
                                case -200:
                                    createLoginDialog();
                                    break;
                                default:
                                    Toast.makeText(AddDescribeActivity.this, "系统繁忙，请稍候重试", Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }

                        @Override
                        public void onFailed(IOException arg0) throws Exception {
                            arg0.printStackTrace();
                            ToastUtil.show(AddDescribeActivity.this, getString(R.string.custom_error_normal));
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a new question. Its title comes from the launching intent's "mTitle" extra and its
     * body from the describe editor; the request is built and signed the same way as in
     * submitAnswerData.
     */
    private void submitDescribeData() {
        String mTitle = getIntent().getStringExtra("mTitle");
        String strData = getEditData();


        String userKey1 = MySharedPreference.getString("user_key1");
        String userKey2 = MySharedPreference.getString("user_key2");
        String sessionid = MySharedPreference.getString("user_sessionid");

        JSONObject requestObject = new JSONObject();
        String url = "https://app.example/fep/message/submitQuestion";
        try {
            requestObject.put("messageId", "submitQuestion");
            requestObject.put("sessionId", sessionid);
            requestObject.put("token", String.valueOf(System.currentTimeMillis()));
            requestObject.put("description", strData);
            requestObject.put("title", mTitle);

            // The encrypted payload covers the five fields put above; message and mac are attached
            // afterwards.
            byte[] content = requestObject.toString().getBytes("UTF-8");
            byte[] encrypt = EncryptionUtils.aesEncrypt(content, Base64.decode(userKey2, Base64.NO_WRAP));
            String encryptString = Base64.encodeToString(encrypt,
                    Base64.NO_WRAP);
            byte[] hmacSha1 = EncryptionUtils.hmacSha1(encrypt,
                    Base64.decode(userKey1, Base64.NO_WRAP));
            String hmac = Base64.encodeToString(hmacSha1, Base64.NO_WRAP);

            requestObject.put("message", encryptString);
            requestObject.put("mac", hmac);
            // 提交问题
            OkhttpUtil.getInstance().postJson(url,
                    requestObject, new OkhttpUtil.Func2() {

                        @Override
                        public void onResponse(JSONObject jobjData)
                                throws JSONException {

                            int statusCode = jobjData.getInt("statusCode");
                            switch (statusCode) {
                                case 0:
                                    Toast.makeText(AddDescribeActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    // Unlike the answer path, a successful question also sets this
                                    // shared preference flag so another screen can detect that it
                                    // should refresh.
                                    MySharedPreference.putBoolean("isRefreshJVQAFragment", true);
                                    intent.putExtra("commentOk", true);
                                    setResult(RESULT_CODE, intent);
                                    finish();
                                    break;
                                case -1:
                                    ToastUtil.show(AddDescribeActivity.this, jobjData.getString("statusMessage"));
                                    break;
                                case -200:
                                    createLoginDialog();
                                    break;
                                default:
                                    Toast.makeText(AddDescribeActivity.this, "系统繁忙，请稍候重试", Toast.LENGTH_SHORT).show();
                                    break;
                            }

                        }

                        @Override
                        public void onFailed(IOException arg0) throws Exception {
                            arg0.printStackTrace();
                            ToastUtil.show(AddDescribeActivity.this, getString(R.string.custom_error_normal));
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    Uri uri = data.getData();//选择图片返回的路径

                    // The loading dialog stays up until the path lookup fails or the upload
                    // callback returns.
                    createDialog(R.string.dialog_loading, false);
                    // Only URIs whose provider exposes the media DATA column resolve to a path;
                    // any other URI yields null and ends here with an error toast.
                    final String pathResult = getFilePathByFileUri(AddDescribeActivity.this, uri);
                    if (pathResult == null) {
                        dismissDialog();
                        ToastUtil.show(AddDescribeActivity.this, getString(R.string.custom_error_normal));
                        break;
                    }
                    // Uploads the local file; the server's reply supplies the remote path that is
                    // stored next to the local one in the editor.
                    OkhttpUtil.getInstance().sendComplexForm("http://app.example/fep/common/upload/form", new File(pathResult), 1, new OkhttpUtil.Func2() {
                        @Override
                        public void onResponse(JSONObject jobjData) throws JSONException {
                            int statusCode = jobjData.getInt("statusCode");
                            // Dismissed before the switch so the dialog closes whatever status
                            // comes back.
                            dismissDialog();
                            switch (statusCode) {
                                case 0:
                                    String filePathResult = jobjData.getString("filePath");
                                    // An empty or missing remote path adds no image and shows no
                                    // message.
                                    if (filePathResult != null && filePathResult.length() != 0) {
                                        if (isQuestion) {
                                            // The image goes into the editor for the current mode,
                                            // followed by a newline so later text starts below it.
                                            add_describe_richText.insertImage(pathResult, filePathResult);
                                            add_describe_richText.insertText("\n");
                                        } else {
                                            add_answer_richText.insertImage(pathResult, filePathResult);
                                            add_answer_richText.insertText("\n");
                                        }
                                    }
                                    break;
                                case -1:
                                    ToastUtil.show(AddDescribeActivity.this, jobjData.getString("statusMessage"));
                                    break;
                                case -200:
                                    createLoginDialog();
                                    break;
                                // Other status codes only close the dialog, with no message.
                                default:
                                    break;
                            }

                        }

                        @Override
                        public void onFailed(IOException arg0) throws Exception {
                            arg0.printStackTrace();
                            dismissDialog();
                            ToastUtil.show(AddDescribeActivity.this, getString(R.string.custom_error_normal));
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Looks up the file path of a content URI by querying all columns and reading the media DATA
     * column of the first row. It returns null when the query gives no cursor, the cursor has no
     * rows, or the column is absent.
     */
    private String getFilePathByFileUri(Context context, Uri uri) {
        String selectedFilePath = null;
        // The array is used only to supply the column name for the lookup below.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (columnIndex >= 0) {
                selectedFilePath = cursor.getString(columnIndex);
            }
        }
        // Closed on every path that opened a cursor, whether or not a path was found.
        cursor.close();
        return selectedFilePath;
    }

    /**
     * Flattens the active editor into one string: text items are appended as they are, and image
     * items become an img tag around their imagePath. For example, a text item "Hi" followed by an
     * image with imagePath p/a.jpg gives Hi<img src="p/a.jpg"/>.
     */
    private String getEditData() {
        List<RichTextEditor.EditData> editList;
        if (isQuestion) {
            editList = add_describe_richText.buildEditData();
        } else {
            editList = add_answer_richText.buildEditData();
        }
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            // Text takes priority when an item has both fields, an item with neither is skipped,
            // and an empty list gives an empty string, which the answer check rejects.
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
            }
        }
        return content.toString();
    }
}
