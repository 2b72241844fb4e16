/*
 * Shows a modal dialog with one button: setTitle only stores the title and onStart copies it into
 * the view, so set it before show. Tapping OK dismisses the dialog, while touches outside it do
 * not.
 */
package com.dratelor.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.common.R;

public class ConfirmDialog extends Dialog {
	private TextView dialogOK;
	private String title;
	private TextView dialogTitle;
	private Context context;

	public ConfirmDialog(Context context) {
		super(context, R.style.confirmDialog);
		this.context = context;
	}

	/**
	 * Only the OK button's id triggers dismissal; clicks from any other view are ignored.
	 */
	View.OnClickListener myOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.btn_ok) {
				dismiss();
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.confirm_dialog_layout);
		this.setCanceledOnTouchOutside(false);

		dialogOK = (TextView) this.findViewById(R.id.btn_ok);

		dialogTitle = (TextView) this.findViewById(R.id.dialog_title);

		dialogOK.setOnClickListener(myOnClickListener);
		dialogOK.setOnClickListener(myOnClickListener);

	}

	protected void onStart() {
		dialogTitle.setText(title);
	}

	public void setTitle(String titleStr) {
		this.title = titleStr;
	}

	/**
	 * The resource is resolved at once through the context given to the constructor.
	 */
	public void setTitle(int titleInt) {
		this.title = context.getString(titleInt);
	}

}
