/*
 * Builds the common dialog from one inflated layout holding a title, a message or custom content,
 * and up to two buttons. Builder collects text, icon, listeners and content; create() then
 * inflates the layout, stretches the window to full width, hides whatever was not supplied and
 * styles the message by its computed length. The dialog keeps the inflated layout as mRootView,
 * which later setCustomMessage calls use to restyle the message and the first window-focus event
 * uses to cap the content height. Instances made with the constructors alone have neither root
 * view nor title until setView and the title field are filled in.
 */
package com.dratelor.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draneto.CloudSee.common.R;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.SuperCommonUtils;

/**
 * 常用的dialog
 */
public class CustomDialog extends Dialog {

    /**内容在屏幕上显示的最大高度*/
    public static final int CONTENT_MAX_HEIGHT = ScreenUtil.SCREEN_HEIGHT_PIXELS/3;
    /**
     * When true, the first focus change caps the content area at CONTENT_MAX_HEIGHT, which is
     * fixed once at class load, e.g. a 1920-pixel screen height gives 640; set it false before
     * show to let content grow freely.
     */
    private boolean isLimitedHeight = true;
    /**
     * 标题
     */
    public TextView title;

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Needs the title field, which only create() assigns; on a dialog built with a constructor it
     * is still null.
     */
    public void setCustomTitle(int resid)
    {
        title.setText(resid);
    }

    public void setCustomTitle(CharSequence text)
    {
        title.setText(text);
    }

    public void setLimitedHeight(boolean limitedHeight) {
        isLimitedHeight = limitedHeight;
    }

    /**
     * Needs mRootView from setView or create(); this overload always allows indentation, and a
     * null text throws on toString.
     */
    public void setCustomMessage(CharSequence text)
    {
        TextView msg = (TextView) mRootView.findViewById(R.id.tv_message);
        if (msg != null) {
            doMessageStyle(msg, text.toString(), true);
        }
    }

    public void setCustomMessage(CharSequence text, boolean isTextIndent) {
        TextView msg = (TextView) mRootView.findViewById(R.id.tv_message);
        if (msg != null) {
            doMessageStyle(msg, text.toString(), isTextIndent);
        }
    }

    /**
     * Inflated dialog layout, searched by setCustomMessage, doMessageStyle and
     * onWindowFocusChanged.
     */
    private View mRootView;

    /**
     * Only records the layout for later lookups; it does not make it the content view, which
     * create() does separately.
     */
    public void setView(View v) {
            mRootView = v;
    }

    /**
     * Set on the first qualifying focus change so the height cap is applied at most once per
     * dialog.
     */
    private boolean isFinish;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Done on focus because the content has been laid out by then and getHeight reports its
        // real size rather than zero.
        if (!isFinish && isLimitedHeight) {//不设限高度,就直接返回
            isFinish = true;
            final View content = mRootView.findViewById(R.id.ll_content);
            int height = content.getHeight();
            // Example: with a 640-pixel cap, content measured at 900 gets height 640 written into
            // its existing layout params, while content at 500 is left unchanged.
            if (height > CONTENT_MAX_HEIGHT) {//设置内容高度的限制
                ViewGroup.LayoutParams params = content.getLayoutParams();
                params.height = CONTENT_MAX_HEIGHT;
            }
        }
    }


    /**
     * Fields can be set in any order; no view is touched until create(), which reads every field
     * once, so builder changes after create() do not reach that dialog.
     */
    public static class Builder {
        //如果有多行文本,每行前面是否缩进两个中文字符
        private boolean isTextIndent = true;

        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        /**
         * -1 marks that no icon was chosen, and create() then skips the icon step.
         */
        private int mTitleIconResId = -1;//标题图标

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setTitleIcon(int iconResId) {
            this.mTitleIconResId = iconResId;
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // getText returns a CharSequence that is cast to String, so the resource must resolve
            // to unstyled text; the same holds for the other int overloads in this builder.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 设置 , setText() 时如果有多行文本,每行前面是否缩进两个中文字符
         * <P>
         * 如不设置,默认true,开启
         */
        public void setTextIndent(boolean islndex) {
            // Returns void, so it cannot be chained; call it on the builder before create().
            isTextIndent = islndex;
        }

        /**
         * Returns the dialog without showing it, so the caller must call show(). Each call
         * inflates a fresh layout and a fresh dialog, so one builder can produce several
         * independent dialogs.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog = new CustomDialog(context,
                    R.style.customDialog);
            Window win = dialog.getWindow();
            // With decor padding cleared and width set to MATCH_PARENT, the dialog spans the full
            // window width while its height follows the content.
            win.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);

            int layoutId = R.layout.dialog_custom_common;
            View layout = inflater.inflate(layoutId, null);
            dialog.setView(layout);
            dialog.title = (TextView) layout.findViewById(R.id.tv_title);

            // An empty or null title hides the title view and instead gives the container 25dp of
            // top padding.
            if (!TextUtils.isEmpty(title)) {// 手写标题
                dialog.title.setText(title);
            } else {// 做一个占位
                dialog.title.setVisibility(View.GONE);
                View ll_content = layout.findViewById(R.id.ll_container);
                ll_content.setPadding(ll_content.getPaddingLeft(), ScreenUtil.dp2px(25),
                        ll_content.getPaddingRight(),
                        ll_content.getPaddingBottom());
            }
            // 设置标题图标
            if (mTitleIconResId != -1) {
                // Bounds must be set by hand because setCompoundDrawables, unlike its
                // WithIntrinsicBounds variant, uses the drawable's bounds as given; the title's
                // existing top, right and bottom drawables are kept.
                Drawable titleIcon = context.getResources().getDrawable(mTitleIconResId);
                titleIcon.setBounds(0, 0, titleIcon.getIntrinsicWidth(), titleIcon.getIntrinsicHeight());
                Drawable[] drawable =  dialog.title.getCompoundDrawables();
                dialog.title.setCompoundDrawables(titleIcon, drawable[1], drawable[2], drawable[3]);
                dialog.title.setCompoundDrawablePadding(ScreenUtil.dp2px(6));
            }
            // set the confirm button
            if (positiveButtonText != null) {
                Button btnPositive = ((Button) layout.findViewById(R.id.btn_positive));
                btnPositive.setText(positiveButtonText);
                // A button shown alone gets the neutral background selector instead of the
                // layout's default.
                if (negativeButtonText == null) {
                    btnPositive
                            .setBackgroundResource(R.drawable.selector_dialog_btn_neutral);
                }
                // Without a listener the button is shown but a click does nothing, not even
                // dismiss; a listener receives the dialog and must dismiss it itself if needed.
                if (positiveButtonClickListener != null) {
                    layout.findViewById(R.id.btn_positive).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.btn_positive).setVisibility(View.GONE);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                Button btnNeqitive = ((Button) layout.findViewById(R.id.btn_negative));
                btnNeqitive.setText(negativeButtonText);
                if (positiveButtonText == null) {
                    btnNeqitive
                            .setBackgroundResource(R.drawable.selector_dialog_btn_neutral);
                }
                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.btn_negative).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.btn_negative).setVisibility(View.GONE);
            }
            // The divider between the buttons stays only when both buttons are present.
            if (positiveButtonText == null || negativeButtonText == null) {
                layout.findViewById(R.id.divider).setVisibility(View.GONE);
            }

            // set the content message
            if (message != null) {
                TextView text = ((TextView) layout.findViewById(R.id.tv_message));
                // The value from calculateLength drives the styling: with indentation on, a
                // message measuring 50 gets two ideographic spaces (U+3000) in front and is
                // left-aligned, and one measuring 120 also has its scroll view fixed at 500 high.
                long count = SuperCommonUtils.calculateLength(message);
                if (isTextIndent && count > 30) {
                    text.setText("\u3000\u3000" + message);
                } else {
                    text.setText(message);
                }

                if (count > 14) {
                    text.setGravity(Gravity.CENTER_VERTICAL
                            | Gravity.LEFT);
                }

                // 500 is in raw pixels, not dp, so the visible height depends on screen density.
                if (count > 100) {
                    ScrollView msgScrollView = (ScrollView) layout
                            .findViewById(R.id.msg_scrollview);
                    LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, 500);
                    msgScrollView.setLayoutParams(msgParams);
                }
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                LinearLayout content = (LinearLayout) layout
                        .findViewById(R.id.ll_content);
                // A custom view is used only when no message was set, and it replaces every child
                // of ll_content, the same container whose height onWindowFocusChanged later caps.
                content.removeAllViews();
                content.addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The layout becomes the content view only after every child has been configured.
            dialog.setContentView(layout);

            return dialog;
        }
    }

    /**
     * Repeats create()'s message rules on mRootView for text changed after creation. Gravity and
     * the 500-pixel scroll height are set but never reset, so a later short message keeps the left
     * alignment and any fixed height set earlier.
     */
    private void doMessageStyle(TextView text, String messageStr, boolean isTextIndent) {
        long count = SuperCommonUtils.calculateLength(messageStr);
        if (isTextIndent && count > 30) {
            text.setText("\u3000\u3000" + messageStr);
        } else {
            text.setText(messageStr);
        }

        if (count > 14) {
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }

        if (count > 100) {
            ScrollView msgScrollView = (ScrollView) mRootView
                    .findViewById(R.id.msg_scrollview);
            LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, 500);
            msgScrollView.setLayoutParams(msgParams);
        }
    }

}
