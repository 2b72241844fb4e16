/*
 * A dialog with a title and one password field. setTitle and setPwd only store values, and onStart
 * copies them into the views each time the dialog starts, after onCreate has looked the views up.
 * getEditTextString and setEditTextString work on the field directly and have no effect before
 * onCreate.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

public class ModifiedPwdDialog extends Dialog {

	private Context context;
	private TextView dialogOK, dialogCancel;
	private TextView dialogTitle;
	private EditText et_pwd;
	private String title;
	private String pwd;

	public ModifiedPwdDialog(Context context) {
		super(context, R.style.mydialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modified_pwd_dialog_layout);
		setCanceledOnTouchOutside(false);// 设置点击Dialog外部时Dialog不会消失

		dialogOK = (TextView) findViewById(R.id.btn_ok);
		dialogCancel = (TextView) findViewById(R.id.btn_cancel);
		dialogTitle = (TextView) findViewById(R.id.dialog_title);
		et_pwd = (EditText) findViewById(R.id.et_pwd);

		dialogCancel.setOnClickListener(myOnClickListener);
		dialogOK.setOnClickListener(confrimClickListener);
	}

	@Override
	protected void onStart() {
		
		dialogTitle.setText(title);
		// Text typed earlier is replaced by the stored pwd each time the dialog starts again.
		et_pwd.setText(pwd);
	}

	/**
	 * 获取输入的内容
	 * 
	 * @return
	 */
	public String getEditTextString() {
		// Returns null before onCreate, otherwise the field text with surrounding whitespace
		// trimmed.
		return et_pwd != null ? et_pwd.getText().toString().trim() : null;
	}

	/**
	 * 设置密码值
	 */
	public void setEditTextString(String str) {
		// A null str is ignored, and text set here is overwritten by pwd on the next start.
		if (et_pwd != null && str != null)
			et_pwd.setText(str);
	}

	/**
	 * 添加标题
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public void setPwd(String passwords) {
		this.pwd = passwords;
	}

	@Override
	public void setTitle(int contentId) {
		// The resource is resolved at call time through the constructor's context.
		title = context.getString(contentId);
	}

	public void setConfirmClickListener(View.OnClickListener confrimClickListener) {
		this.confrimClickListener = confrimClickListener;
	}

	View.OnClickListener myOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_cancel:
				dismiss();
				break;
			default:
				break;
			}
		}
	};
	private View.OnClickListener confrimClickListener;

}
