/*
 * Dialog with a fixed style that shows one text line and one accept control. Callers set the text
 * with setContent and the click handler with setOnPositiveListener; both work any time after
 * construction because the views are looked up in the constructor.
 */
package com.dratelor.person.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.person.R;

public class MyDialog extends Dialog {
	private TextView contenttv;
	private TextView positiveButton;
	
	public MyDialog(Context context) {
		super(context, R.style.mydialog_1);
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.mydialoglayout, null);
		contenttv = (TextView) contentView.findViewById(R.id.title);
		positiveButton = (TextView) contentView.findViewById(R.id.acceptbtn);
		setContentView(contentView);
	}
	
	public void setContent(String text) {
		contenttv.setText(text);
	}
	
	public void setOnPositiveListener(View.OnClickListener listener) {
		positiveButton.setOnClickListener(listener);
	}

}
