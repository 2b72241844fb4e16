/*
 * Builds a prompt dialog from the dialog_custom_prompt_common layout. Builder collects a message
 * or a custom content view, plus up to two button labels with their listeners. create() inflates
 * the layout, wires the buttons, styles the message and gives the layout to the dialog through
 * both setView and setContentView. The dialog keeps the inflated root in mRootView so that
 * setCustomMessage and onWindowFocusChanged can find child views later, so setView must run before
 * either of them. On the first focus change the content area is capped at a third of the screen
 * height.
 */
package com.dratelor.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

public class CustomPromptDialog extends Dialog {
	/**
	 * One third of ScreenUtil.SCREEN_HEIGHT_PIXELS, truncated to int and read once when the class
	 * is initialised; for example, a 1920-pixel screen gives 640.
	 */
	public final static int CONTENT_MAX_HEIGHT = ((int)(ScreenUtil.SCREEN_HEIGHT_PIXELS / 3));
			
	/**
	 * Root of the inflated layout, set by setView; every later findViewById in this class goes
	 * through it, so it is null until setView runs.
	 */
	private View mRootView;
	public TextView title;
	/**
	 * Set on the first focus change so the height cap is checked only once per dialog instance.
	 */
	private boolean isFinish;

	public CustomPromptDialog(Context context){
		super(context);
	}
	public CustomPromptDialog(Context context, int theme) {
		super(context, theme);
	}
    /**
     * Restyles the message after creation with the same length rules as create(); does nothing if
     * the layout has no tv_message, and text must not be null because toString is called on it.
     */
    public void setCustomMessage(CharSequence text){
    	TextView content = (TextView)mRootView.findViewById(R.id.tv_message);
    	if(content != null){
    		doMessageStyle(content, text.toString());
    	}
    }
    
    public void setView(View view){
    	mRootView =view;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	if(!isFinish){
    		isFinish = true;
    		View content = mRootView.findViewById(R.id.ll_content);
    		// The height is read at focus time because by then the content has been laid out;
    		// before layout getHeight would report 0.
    		int height = content.getHeight();
    		// The layout params are reapplied, which requests a new layout pass with the capped
    		// height.
    		if(height > CONTENT_MAX_HEIGHT){
    			ViewGroup.LayoutParams params = content.getLayoutParams();
    			params.height = CONTENT_MAX_HEIGHT;
    			content.setLayoutParams(params);
    		}
    	}
    }
    
    // Long messages get an indent, left alignment and a height-limited scroll area
    private void doMessageStyle(TextView content, String message){
		// These thresholds match the ones in Builder.create, so both places must change together.
		// For example, a length of 50 gets two U+3000 full-width spaces as an indent and left
		// alignment but keeps its scroll height, while a length of 120 also gets a fixed 500-pixel
		// scroll area.
		long wordLen = SuperCommonUtils.calculateLength(message);
		
		if(wordLen > 30){
			content.setText("\u3000\u3000" + message);
		}else{
			content.setText(message);
		}
		// This check and the following one are separate ifs, not else-if, so a long message
		// receives every style whose threshold it passes.
		if(wordLen > 14){
			content.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}if(wordLen > 100){
			ScrollView sv = ((ScrollView)mRootView.findViewById(R.id.msg_scrollview));
			LinearLayout.LayoutParams params=  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 500);
			sv.setLayoutParams(params);
		}
    }
    
    /**
     * Holds settings until create() applies them all at once. If both a message and a content view
     * are set, the message is used and the content view is ignored.
     */
    public static class Builder {
    	private Context context;
        private String message;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        
        public Builder(Context context) {
            this.context = context;
        }
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        public Builder setMessage(int message) {
            // context.getText returns a CharSequence, so the cast to String expects a plain,
            // unstyled string resource.
            this.message = (String)context.getText(message);
            return this;
        }
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }
        public Builder setPositiveButton(int positiveButtonText,
                DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String)context.getText(positiveButtonText);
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
            this.negativeButtonText = (String)context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }
        
        public Builder setNegativeButton(String negativeButtonText,
                DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }
        public CustomPromptDialog create() {
        
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Uses the customDialog style. The window is stretched to full width with wrap-content
            // height, and the decor padding is removed so the layout can reach the screen edges.
            final CustomPromptDialog dialog = new CustomPromptDialog(context, R.style.customDialog);
            Window win = dialog.getWindow();
    		win.getDecorView().setPadding(0, 0, 0, 0);
    		WindowManager.LayoutParams lp = win.getAttributes();
    		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    		win.setAttributes(lp);  
            final View layout = inflater.inflate(R.layout.dialog_custom_prompt_common, null);
            
            // Stores the root before anything else so that setCustomMessage and the focus handler
            // can look up tv_message and ll_content.
            dialog.setView(layout);
            
            // A button is shown only if its text was set, and a lone button gets the neutral
            // background. Its listener receives the dialog and BUTTON_POSITIVE; nothing here
            // dismisses the dialog, so a listener that wants it closed must do that itself.
            if (positiveButtonText != null) {
            	Button positive = (Button)layout.findViewById(R.id.btn_positive);
            	positive.setText(positiveButtonText);
            	if(negativeButtonText == null){
            		positive.setBackgroundResource(R.drawable.selector_dialog_btn_neutral);
            	}
                if (positiveButtonClickListener != null) {
                    layout.findViewById(R.id.btn_positive)
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }else{
            	layout.findViewById(R.id.btn_positive).setVisibility(View.GONE);
            }
            if (negativeButtonText != null) {
            	Button negative = ((Button) layout
                        .findViewById(R.id.btn_negative));
            	negative.setText(negativeButtonText);
            	if(positiveButtonText == null){
            		negative.setBackgroundResource(R.drawable.selector_dialog_btn_neutral);
            	}
                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.btn_negative)
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }else{
            	layout.findViewById(R.id.btn_negative).setVisibility(View.GONE);
            }
            
            // The divider separates two buttons, so it stays visible only when both labels exist.
            if(positiveButtonText == null || negativeButtonText == null){
            	layout.findViewById(R.id.divider).setVisibility(View.GONE);
            }
            
            if (message != null) {
            	// Repeats the doMessageStyle rules directly on the freshly inflated layout.
            	TextView content = ((TextView)layout.findViewById(R.id.tv_message));
				long wordLen = SuperCommonUtils.calculateLength(message);
				
				if(wordLen > 30){
					content.setText("\u3000\u3000" + message);
				}else{
					content.setText(message);
				}
				if(wordLen > 14){
					content.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				}if(wordLen > 100){
					ScrollView sv = ((ScrollView)layout.findViewById(R.id.msg_scrollview));
					LinearLayout.LayoutParams params=  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 500);
					sv.setLayoutParams(params);
				}
				
            }else if(contentView != null){
            	// Reached only when there is no message: all existing children of ll_content are
            	// removed and the custom view is added at full width.
            	LinearLayout content = (LinearLayout) layout.findViewById(R.id.ll_content);
            	content.removeAllViews();
            	content.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            
            dialog.setContentView(layout);
            
            return dialog;
        }

    }

}
