/*
 * Shows a modal dialog with a title, one text field and OK and Cancel buttons. Title, preset text
 * and hint are stored by setters and copied into the views in onStart, while the confirm listener
 * is attached in onCreate, so all of them must be set before the first show. Cancel dismisses the
 * dialog; OK only runs the caller's listener, which can read the input through getEditTextString.
 */
package com.dratelor.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.common.R;

public class CustomEditDialog extends Dialog
{
	private TextView dialogOK;
	private TextView dialogCancel;
	private String title;
	private String pwd;
	private String hint;
	private TextView dialogTitle;
	private View.OnClickListener confrimClickListener;
	private EditText et_pwd;
	private Context context;

	public CustomEditDialog(Context context)
	{
		super(context, R.style.customEditDialog);
		this.context = context;
	}

	View.OnClickListener myOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			int id = v.getId();
			if (id == R.id.btn_cancel)
			{
				dismiss();
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_custom_edit);
		this.setCanceledOnTouchOutside(false);

		dialogOK = (TextView) this.findViewById(R.id.btn_ok);
		dialogCancel = (TextView) this.findViewById(R.id.btn_cancel);
		dialogTitle = (TextView) this.findViewById(R.id.dialog_title);
		et_pwd = (EditText) this.findViewById(R.id.et_pwd);

		dialogCancel.setOnClickListener(myOnClickListener);
		dialogOK.setOnClickListener(confrimClickListener);
	}

	protected void onStart()
	{

		dialogTitle.setText(title);
		// Each start rewrites the field with the stored pwd, replacing whatever was typed before
		// the dialog was hidden and shown again.
		et_pwd.setText(pwd);
		et_pwd.setHint(hint);
	}

	public String getEditTextString()
	{
		// Null until onCreate has found the field; after that, the current text with surrounding
		// whitespace trimmed.
		return et_pwd != null ? et_pwd.getText().toString().trim() : null;
	}

	public void setEditTextString(String str)
	{
		// Ignored before onCreate and for null input; use setPwd to preset text before the dialog
		// is shown.
		if (et_pwd != null && str != null)
		{
			et_pwd.setText(str);
		}
	}

	public void setEditTextHintString(String str)
	{
		hint = str;
	}

	public void setTitle(String titleStr)
	{
		this.title = titleStr;
	}

	public void setPwd(String passwords)
	{
		this.pwd = passwords;
	}

	public void setTitle(int titleInt)
	{
		this.title = context.getString(titleInt);
	}

	public void setConfirmClickListener(View.OnClickListener confrimClickListener)
	{
		this.confrimClickListener = confrimClickListener;
	}

}
