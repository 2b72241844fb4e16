/*
 * A popup grid of actions placed at given window coordinates, with a pointer image drawn either
 * above or below the grid. initDialog binds the adapter and item listener, stores the device
 * fields that the getters return, picks the pointer and animation from isUp, and positions the
 * window. The grid stays empty until initDialog sets its adapter.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.main.MoreFuncAdapter;

public class MoreFunctionDialog extends Dialog{
	private final String TAG = getClass().getSimpleName();
	private GridView more_gridview;
	private Window window = null;
	
	private String guid;
	private String nickName;
	private String password;
	private int deviceIndex;
	
	private ImageView iv_top,iv_bottom;
	
	public MoreFunctionDialog(Context context) {
		super(context, R.style.customDialog);
		setContentView(R.layout.dialog_more_function);
		more_gridview = (GridView) findViewById(R.id.more_gridview);
		iv_top = (ImageView) findViewById(R.id.triagle_bg_pos);
		iv_bottom = (ImageView) findViewById(R.id.triagle_bg_neg);
	}
	
	public void initDialog(int x, int y,boolean isUp,MoreFuncAdapter _moreFuncAdapter,AdapterView.OnItemClickListener onItemClickListener,int _deviceIndex,String _guid,String _pwd,String _nickName){
		this.guid = _guid;
		this.password = _pwd;
		this.deviceIndex = _deviceIndex;
		this.nickName = _nickName;
		
		// isUp true shows the top pointer and uses the upward animation; false shows the bottom
		// pointer and the downward one.
		iv_top.setVisibility(isUp ? View.VISIBLE : View.GONE);
		iv_bottom.setVisibility(isUp ? View.GONE : View.VISIBLE);
		
		more_gridview.setAdapter(_moreFuncAdapter);
		more_gridview.setOnItemClickListener(onItemClickListener);
		
		windowDeploy(x, y, isUp);
		setCanceledOnTouchOutside(true);// 设置点击Dialog外部可以取消窗口显示
	}
	
	/**
	 * 设置窗口位置、弹出动画和背景
	 * 
	 */
	public void windowDeploy(int x, int y, boolean isUp){
		window = getWindow(); // 得到对话框
		window.setWindowAnimations(isUp ? R.style.dialogWindowAnim_up : R.style.dialogWindowAnim_down); // 设置窗口弹出动画
		window.setBackgroundDrawableResource(R.color.transparent);
		WindowManager.LayoutParams wl = window.getAttributes();
		
		// x and y are offsets interpreted against the window's gravity, which is not changed here.
		wl.x = x;
		wl.y = y;

		// 设置显示位置
		window.setAttributes(wl);
	}

	public String getGuid() {
		// These getters return what initDialog or the setters stored last; the dialog itself never
		// reads these fields.
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getDeviceIndex() {
		return deviceIndex;
	}

	public void setDeviceIndex(int deviceIndex) {
		this.deviceIndex = deviceIndex;
	}
	
}
