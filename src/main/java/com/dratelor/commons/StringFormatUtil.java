package com.dratelor.commons;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 把一段文字中的关键字标成指定颜色，例如
 * new StringFormatUtil(context, "剩余30秒", "30", R.color.red).fillColor().getResult()
 */
public class StringFormatUtil {

    private final Context mContext;
    private final String mText;
    private final String mHighlight;
    private final int mColorResId;
    private SpannableStringBuilder mResult;

    /**
     * @param text       整段文字
     * @param highlight  要着色的关键字
     * @param colorResId 颜色资源
     */
    public StringFormatUtil(Context context, String text, String highlight, int colorResId) {
        mContext = context;
        mText = text == null ? "" : text;
        mHighlight = highlight;
        mColorResId = colorResId;
        mResult = new SpannableStringBuilder(mText);
    }

    /**
     * 给文字中每处关键字着色
     */
    public StringFormatUtil fillColor() {
        mResult = new SpannableStringBuilder(mText);
        if (TextUtils.isEmpty(mHighlight)) {
            return this;
        }
        int color = ContextCompat.getColor(mContext, mColorResId);
        int start = mText.indexOf(mHighlight);
        while (start >= 0) {
            int end = start + mHighlight.length();
            mResult.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = mText.indexOf(mHighlight, end);
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return mResult;
    }
}
