package com.dratelor.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.common.R;

/**
 * Title bar of the screens: a left button (left_btn), an optional left extra icon
 * (left_btn_extend), the title in the middle (content_lyt, with an optional pull-down arrow), a
 * right button (right_btn) with an optional extra icon beside it (right_btn_extend) and an
 * underline. Each button shows either an image or a text. All of them report their clicks to the
 * listener given to setTopBar, which tells them apart by these ids.
 * <p>
 * A resource argument of -1 hides the part it is for.
 */
public class TopBarLayout extends RelativeLayout {

    private View mLeftBtn;
    private ImageView mLeftImg;
    private TextView mLeftText;
    private ImageView mLeftExtendBtn;
    private View mRightBtn;
    private ImageView mRightImg;
    private TextView mRightText;
    private ImageView mRightExtendBtn;
    private View mTitleLayout;
    private TextView mTitle;
    private ImageView mPulldownIcon;
    private View mUnderline;

    private int mBarHeight;

    public TopBarLayout(Context context) {
        this(context, null);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarHeight = getResources().getDimensionPixelSize(R.dimen.topbar_height);
        // A background given in XML is kept; the default colour is only a fallback.
        if (getBackground() == null) {
            setBackgroundResource(R.color.topbar_background);
        }
        if (attrs == null) {
            // Built from code: no inflater will add children or call onFinishInflate.
            bindChildren();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindChildren();
    }

    /**
     * common_titlebar brings the children with it; a bare TopBarLayout in a screen layout gets
     * them here.
     */
    private void bindChildren() {
        // Binding runs once. A non-null mLeftBtn means the fields are already set, so a second
        // call from onFinishInflate does nothing.
        if (mLeftBtn != null) {
            return;
        }
        // If the children are already present, inflating again would add a second set with the
        // same ids, and findViewById would return only the first of each.
        if (findViewById(R.id.left_btn) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.common_titlebar_content, this, true);
        }
        mLeftBtn = findViewById(R.id.left_btn);
        mLeftImg = (ImageView) findViewById(R.id.topbar_left_img);
        mLeftText = (TextView) findViewById(R.id.topbar_left_text);
        mLeftExtendBtn = (ImageView) findViewById(R.id.left_btn_extend);
        mRightBtn = findViewById(R.id.right_btn);
        mRightImg = (ImageView) findViewById(R.id.topbar_right_img);
        mRightText = (TextView) findViewById(R.id.topbar_right_text);
        mRightExtendBtn = (ImageView) findViewById(R.id.right_btn_extend);
        mTitleLayout = findViewById(R.id.content_lyt);
        mTitle = (TextView) findViewById(R.id.topbar_title);
        mPulldownIcon = (ImageView) findViewById(R.id.topbar_pulldown);
        mUnderline = findViewById(R.id.topbar_underline);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // RootActivity adds the bar with WRAP_CONTENT height; the bar keeps its own height then.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // AT_MOST and UNSPECIFIED are both replaced, so a parent's smaller limit is ignored
            // and the bar is always mBarHeight tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets up the whole bar.
     *
     * @param leftRes  drawable (or string) of the left button, -1 for none
     * @param rightRes drawable or string of the right button, -1 for none
     * @param titleRes string of the title, -1 for none
     * @param listener receives the clicks of the buttons and the title
     */
    public void setTopBar(int leftRes, int rightRes, int titleRes, OnClickListener listener) {
        // A titleRes of 0 or -1 gives an empty title, not a lookup of an invalid id.
        setTopBar(leftRes, rightRes, titleRes > 0 ? getResources().getString(titleRes) : "", listener);
    }

    public void setTopBar(int leftRes, int rightRes, CharSequence title, OnClickListener listener) {
        // Only a string resource goes to the text setter. Anything else, including -1, goes to the
        // image setter, which hides the button for values of 0 or below.
        if (isStringRes(leftRes)) {
            setLeftTextRes(leftRes);
        } else {
            setLeftButtonRes(leftRes);
        }
        if (isStringRes(rightRes)) {
            setRightTextRes(rightRes);
        } else {
            setRightButtonRes(rightRes);
        }
        setTitle(title);
        // One listener serves all five views; it must switch on the view id to tell them apart.
        mLeftBtn.setOnClickListener(listener);
        mLeftExtendBtn.setOnClickListener(listener);
        mRightBtn.setOnClickListener(listener);
        mRightExtendBtn.setOnClickListener(listener);
        mTitleLayout.setOnClickListener(listener);
    }

    private boolean isStringRes(int res) {
        // Ids of 0 or below are never looked up. An unknown id throws NotFoundException, which is
        // treated as "not a string", so it is handled as a drawable.
        if (res <= 0) {
            return false;
        }
        try {
            return "string".equals(getResources().getResourceTypeName(res));
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    public void setLeftButtonRes(int res) {
        // Only the container is hidden; the image or text inside keeps its last state until a
        // valid resource is set again.
        if (res <= 0) {
            mLeftBtn.setVisibility(View.GONE);
            return;
        }
        // Image and text are exclusive: showing one always hides the other.
        mLeftText.setVisibility(View.GONE);
        mLeftImg.setImageResource(res);
        mLeftImg.setVisibility(View.VISIBLE);
        mLeftBtn.setVisibility(View.VISIBLE);
    }

    public void setLeftTextRes(int res) {
        if (res <= 0) {
            mLeftBtn.setVisibility(View.GONE);
            return;
        }
        mLeftImg.setVisibility(View.GONE);
        mLeftText.setText(res);
        mLeftText.setVisibility(View.VISIBLE);
        mLeftBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a picture (e.g. one loaded from the network) beside the left button.
     */
    public void setLeftExtendButtonRes(Bitmap bitmap) {
        // A null bitmap hides the extra icon instead of clearing it.
        if (bitmap == null) {
            mLeftExtendBtn.setVisibility(View.GONE);
            return;
        }
        mLeftExtendBtn.setImageBitmap(bitmap);
        mLeftExtendBtn.setVisibility(View.VISIBLE);
    }

    public void setRightButtonRes(int res) {
        if (res <= 0) {
            mRightBtn.setVisibility(View.GONE);
            return;
        }
        mRightText.setVisibility(View.GONE);
        mRightImg.setImageResource(res);
        mRightImg.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.VISIBLE);
    }

    public void setRightTextRes(int res) {
        if (res <= 0) {
            mRightBtn.setVisibility(View.GONE);
            return;
        }
        // Goes through setRightText, so text from a resource and text given directly behave the
        // same.
        setRightText(getResources().getString(res));
    }

    public void setRightText(String text) {
        // Only null hides the button; an empty string still shows an empty, clickable button.
        if (text == null) {
            mRightBtn.setVisibility(View.GONE);
            return;
        }
        mRightImg.setVisibility(View.GONE);
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.VISIBLE);
    }

    public void setRightExtendButtonRes(int res) {
        if (res <= 0) {
            mRightExtendBtn.setVisibility(View.GONE);
            return;
        }
        mRightExtendBtn.setImageResource(res);
        mRightExtendBtn.setVisibility(View.VISIBLE);
    }

    public void setTitle(int res) {
        setTitle(res > 0 ? getResources().getString(res) : "");
    }

    public void setTitle(CharSequence title) {
        // Null becomes "", so the title view never holds null.
        mTitle.setText(title == null ? "" : title);
    }

    public String getTitle() {
        CharSequence title = mTitle.getText();
        // Never returns null: an empty or missing title reads as "".
        return TextUtils.isEmpty(title) ? "" : title.toString();
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setTopBarBackgroundResource(int res) {
        setBackgroundResource(res);
    }

    /**
     * Shows or hides the line under the bar.
     */
    public void setUndelineState(boolean show) {
        mUnderline.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * @param visibility View.VISIBLE shows the arrow beside the title that tells it opens a list
     */
    public void showPulldownIcon(int visibility) {
        // Passes any View visibility constant straight through, so GONE and INVISIBLE both work.
        mPulldownIcon.setVisibility(visibility);
    }
}
