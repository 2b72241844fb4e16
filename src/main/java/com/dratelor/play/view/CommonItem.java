package com.dratelor.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;

/**
 * 设置列表的一行：左侧标题（android:text），右侧文本和右侧图标。
 * The right icon has modes: 0 none, 1 arrow (the row opens another screen), 2 checked, 3
 * unchecked; isChecked is true in mode 2. setLast(true) hides the bottom divider of the last row.
 */
public class CommonItem extends RelativeLayout {

    public static final int ICON_R_NONE = 0;
    public static final int ICON_R_ARROW = 1;
    public static final int ICON_R_CHECKED = 2;
    public static final int ICON_R_UNCHECKED = 3;

    private TextView contentText;
    private TextView contentTextR;
    private ImageView contentIconR;
    private View divider;
    private int iconRMode = ICON_R_NONE;

    public CommonItem(Context context) {
        super(context);
        init(context, null);
    }

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.common_item, this);
        contentText = (TextView) findViewById(R.id.content_text);
        contentTextR = (TextView) findViewById(R.id.content_text_r);
        contentIconR = (ImageView) findViewById(R.id.content_icon_r);
        divider = findViewById(R.id.divider);
        if (attrs != null) {
            // For a reference such as @string/x, the raw value is only the reference text. So the
            // resource id is tried first, and 0 means a literal string or no text.
            CharSequence text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            int textRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            if (textRes != 0) {
                contentText.setText(textRes);
            } else if (text != null) {
                contentText.setText(text);
            }
        }
        // The whole row takes taps, not only its children.
        setClickable(true);
        // Every row starts without an icon, whatever the inflated layout shows for it.
        setIconRMode(ICON_R_NONE);
    }

    public void setContentText(String text) {
        contentText.setText(text);
    }

    public TextView getContentTextView() {
        return contentText;
    }

    public void setContentTextR(String text) {
        contentTextR.setText(text);
    }

    public TextView getContentTextViewR() {
        return contentTextR;
    }

    /**
     * A value outside 1–3 hides the icon but is still stored. getIconRMode then returns it, and
     * isChecked is false.
     */
    public void setIconRMode(int mode) {
        this.iconRMode = mode;
        switch (mode) {
            case ICON_R_ARROW:
                contentIconR.setImageResource(R.drawable.ic_error_right_arrow);
                contentIconR.setVisibility(View.VISIBLE);
                break;
            case ICON_R_CHECKED:
                contentIconR.setImageResource(R.drawable.ic_set_btn_on);
                contentIconR.setVisibility(View.VISIBLE);
                break;
            case ICON_R_UNCHECKED:
                contentIconR.setImageResource(R.drawable.ic_set_btn_off);
                contentIconR.setVisibility(View.VISIBLE);
                break;
            default:
                contentIconR.setVisibility(View.GONE);
                break;
        }
    }

    public int getIconRMode() {
        return iconRMode;
    }

    public boolean isChecked() {
        return iconRMode == ICON_R_CHECKED;
    }

    /**
     * Pass true for the last row of a group so no divider is drawn under it.
     */
    public void setLast(boolean isLast) {
        divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
