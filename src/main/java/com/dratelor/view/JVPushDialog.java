/*
 * Shows a push message taken from a JSON object in one of two layouts, chosen by its "type" field:
 * 0 gives a coupon style and any other value a link style. onCreate inflates the layout and fills
 * it from mContent. update replaces mContent, refills the views and shows the dialog. A tap on the
 * next button calls the listener only when "url" is non-empty, then dismisses in either case. The
 * layout is picked only in onCreate, so an update with a different type refills the views of the
 * layout already inflated.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;

public class JVPushDialog extends Dialog implements View.OnClickListener {

	private Context mContext;
	
	private TextView mContent_lt;
	private TextView mContent_lb;
	private TextView mRmb;
	private Button mNext;
	private TextView mTitle;
	private ImageButton mClose;
	private JSONObject mContent;
	private OnNextClickListener mListener;

	public JVPushDialog(Context context,JSONObject content,OnNextClickListener listener) {
		super(context, R.style.customDialog);
		mContext = context;
		mContent = content;
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setCanceledOnTouchOutside(false);
		
		if (mContent.getInteger("type") == 0) {							// 券样式
			setContentView(R.layout.dialog_push_content_0);
		}else{															// 跳转样式
			setContentView(R.layout.dialog_push_content_1);
		}

		findViewById(R.id.push_close).setOnClickListener(this);
		mNext = (Button) findViewById(R.id.push_next);
		mTitle = (TextView) findViewById(R.id.push_title);
		mContent_lt = (TextView) findViewById(R.id.push_content_lt);
		mContent_lb = (TextView) findViewById(R.id.push_content_lb);
		// setMsg1 uses only the title, button and upper content views; the lower content and
		// coupon views matter only to the coupon layout.
		mRmb = (TextView) findViewById(R.id.push_coupon);
		
		mNext.setOnClickListener(this);
		
		if (mContent.getInteger("type") == 0) {
			setMsg();
		}else{
			setMsg1();
		}
	}

	/**
	 * 设置优惠券数据
	 */
	private void setMsg(){
		if (mContent != null) {
			try {
				mTitle.setText(mContent.getString("title"));
				mNext.setText(mContent.getString("btn"));
				
				// Content holds three parts split on "-": upper text, optional lower text and
				// coupon amount, so "Gift--20" hides the lower line and shows 20. split drops
				// trailing empty parts, so with fewer than three parts an index throws inside the
				// try and the views not yet filled keep their old text.
				String[] contents = mContent.getString("content").split("-");
				mContent_lt.setText(contents[0]);
				if (TextUtils.isEmpty(contents[1])) {
					mContent_lb.setVisibility(View.GONE);
				}else{
					mContent_lb.setVisibility(View.VISIBLE);
					mContent_lb.setText(contents[1]);
				}
				mRmb.setText(contents[2]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 设置跳转样式
	 */
	private void setMsg1(){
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
	 * 文本中纯数字和"."变大变粗
	 * @param str
	 * @return
	 */
	private SpannableString getSSStr(String str){
		SpannableString mSS = new SpannableString(str);
		for (int i = 0; i < str.length(); i++) {
			char fir = str.charAt(i);
			// Each digit or '.' gets its own one-character spans, 23 dip in size and bold, so in
			// "Save 9.5" the characters "9", "." and "5" stand out while the others keep the
			// layout's style.
			if ((fir >= '0' && fir <= '9') || fir == '.') {
				mSS.setSpan(new AbsoluteSizeSpan(23, true), i, i + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
				mSS.setSpan(new StyleSpan(Typeface.BOLD),i,i+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   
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
		int i = v.getId();
		if (i == R.id.push_close) {						// 关闭
			dismiss();
		} else if (i == R.id.push_next) {				// 去往
			// An empty or missing url just closes the dialog; otherwise the listener runs before
			// dismiss.
			if (TextUtils.isEmpty(mContent.getString("url"))) {
				dismiss();
			}else{
				if (mListener != null) {
					mListener.onNextClicked(v);
				}
				dismiss();
			}
		}
	}
	
	/**
	 * 更新内容并弹出
	 * @param content
	 */
	public void update(JSONObject content){
		mContent = content;
		if (mContent.getInteger("type") == 0) {							// 券样式
			setMsg();
		}else{															// 跳转样式
			setMsg1();
		}
		// If update runs before the dialog was ever shown, the views are still null and the fill
		// fails inside the try; show then creates the dialog, and onCreate fills it from the new
		// content.
		show();
	}
	
	/**
	 * 获取弹框的内容
	 * @return
	 */
	public JSONObject getContent(){
		// Never returns null: with no content an empty JSONObject is returned.
		return mContent == null?(new JSONObject()):mContent;
	}
	
	/**
	 * 点击回调
	 */
	public interface OnNextClickListener{
		void onNextClicked(View v);
	}
	
}
