/*
 * Shows a pushed message in a modal dialog filled from a JSON object. onCreate picks one of two
 * layouts by the integer "type" field and fills it. Type 0 goes through setMsg, which splits a
 * dash-separated content string across three text views. Any other type goes through setMsg1,
 * which enlarges and bolds the digits in the content. The next button hands control to the
 * supplied listener only when a "url" is present, and update swaps in new JSON and refills the
 * existing views before showing again.
 */
package com.dratelor.base.push;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.common.R;

public class JVPushDialog extends Dialog implements View.OnClickListener {

    private TextView mTitle, mContent_lt, mContent_lb, mRmb;
    private Button mNext;
    private ImageButton mClose;
    private Context mContext;
    private JSONObject mContent;
    private OnNextClickListener mListener;

    public JVPushDialog(Context context, JSONObject content, OnNextClickListener listener) {
        super(context, R.style.customDialog);
        mContext = context;
        mContent = content;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);

        // Any non-zero type uses the second layout; the same test below chooses the matching fill
        // method, so the views found here always belong to the layout being filled.
        if (mContent.getInteger("type") == 0) {
            setContentView(R.layout.dialog_push_content_0);
        } else {
            setContentView(R.layout.dialog_push_content_1);
        }
        findViewById(R.id.push_close).setOnClickListener(this);
        mNext = (Button) findViewById(R.id.push_next);
        mTitle = (TextView) findViewById(R.id.push_title);
        mContent_lt = (TextView) findViewById(R.id.push_content_lt);
        mContent_lb = (TextView) findViewById(R.id.push_content_lb);
        mRmb = (TextView) findViewById(R.id.push_coupon);
        mNext.setOnClickListener(this);
        if (mContent.getInteger("type") == 0) {
            setMsg();
        } else {
            setMsg1();
        }
    }

    private void setMsg() {
        if (mContent != null) {
            try {
                mTitle.setText(mContent.getString("title"));
                mNext.setText(mContent.getString("btn"));
                // Content is read as three dash-separated parts, e.g. "A-B-5" gives top text A,
                // bottom text B and coupon text 5; with fewer parts the index error is caught
                // below and the remaining views keep their old text.
                String[] contents = mContent.getString("content").split("-");
                mContent_lt.setText(contents[0]);
                // An empty middle part, as in "A--5", hides the bottom line instead of leaving a
                // blank row.
                if (TextUtils.isEmpty(contents[1])) {
                    mContent_lb.setVisibility(View.GONE);
                } else {
                    mContent_lb.setVisibility(View.VISIBLE);
                    mContent_lb.setText(contents[1]);
                }
                mRmb.setText(contents[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setMsg1() {
        if (mContent != null) {
            try {
                mTitle.setText(mContent.getString("title"));
                mNext.setText(mContent.getString("btn"));
                mContent_lt.setText(getSSStr(mContent.getString("content")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives every digit and decimal point its own one-character spans: a 23 dip size and bold
     * style. For example, "Save 9.5" styles only its last three characters.
     */
    private SpannableString getSSStr(String str) {
        SpannableString mSS = new SpannableString(str);
        for (int i = 0; i < str.length(); i++) {
            char fir = str.charAt(i);
            if ((fir >= '0' && fir <= '9') || fir == '.') {
                mSS.setSpan(new AbsoluteSizeSpan(23, true), i, i + 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mSS.setSpan(new StyleSpan(Typeface.BOLD), i, i + 1,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return mSS;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.push_close) {
            dismiss();
        } else if (id == R.id.push_next) {
            // Without a url the button only closes the dialog; with one, the listener runs first
            // and then the dialog closes.
            if (TextUtils.isEmpty(mContent.getString("url"))) {
                dismiss();
            } else {
                if (mListener != null)
                    mListener.onNextClicked(v);
                dismiss();
            }
        }
    }

    /**
     * The layout built in onCreate is kept and only its views are refilled, which is why
     * RootActivity calls this only when the new type matches the current one.
     */
    public void update(JSONObject content) {
        mContent = content;
        if (mContent.getInteger("type") == 0) {
            setMsg();
        } else {
            setMsg1();
        }
        show();
    }

    public JSONObject getContent() {
        // Returns an empty object instead of null, so callers can compare or read fields without
        // checking for null.
        return mContent == null ? new JSONObject() : mContent;
    }

    public interface OnNextClickListener {

        public void onNextClicked(View v);

    }
}
