/*
 * Shows a QR-code image loaded from a URL inside a dialog sized from the screen width, with an
 * optional bottom bar holding a service number. setAndShow stores the URLs and texts, decides
 * whether the bottom bar appears, starts the image download through VolleyUtil and shows the
 * dialog; the loaded bitmap is kept in mBitmap. Tapping the image opens the jump URL in
 * JVWebViewNativeActivity, long-pressing saves mBitmap to the gallery, and tapping the bar or the
 * number copies the number to the clipboard. The constructor's context is cast to JVMainActivity
 * and used for starting activities and showing toasts.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.consts.QRCodeUtil;
import com.dratelor.main.JVMainActivity;
import com.dratelor.person.web.RequestError;
import com.dratelor.person.web.VolleyUtil;
import com.dratelor.web.JVWebViewNativeActivity;

public class DropScreenDialog extends Dialog implements View.OnClickListener {

	private JVMainActivity mActivity;
	private RelativeLayout mRlTop;
	private ImageView iv_close;
	private ImageView iv_big;
	private RelativeLayout mRlBottom;
	private TextView mNumber;
	
	private String name;
	private String mImgUrl;							// 二维码大图url
	private String mJumpUrl;						// 跳转连接
	
	private Bitmap mBitmap;
	private String subName;							// 服务电话
	
	public DropScreenDialog(Context context) {
		super(context,R.style.customDialog);
		
		// Any context that is not a JVMainActivity makes this cast throw ClassCastException.
		mActivity = (JVMainActivity) context;
		
		setContentView(R.layout.dialog_drop_screen);
		mRlTop = (RelativeLayout) findViewById(R.id.rl_top_drop_screen);
		iv_close = (ImageView) findViewById(R.id.iv_close);
		iv_big = (ImageView) findViewById(R.id.iv_big);
		mRlBottom = (RelativeLayout) findViewById(R.id.rl_bottom_drop_screen);
		mNumber = (TextView) findViewById(R.id.tv_number);
		
		iv_big.setOnLongClickListener(mLongClick);
		iv_big.setOnClickListener(this);
		iv_close.setOnClickListener(this);
		mNumber.setOnClickListener(this);
		
		//设置框的大小
		DisplayMetrics dm = getScreenDM(mActivity);
		// Both sides come from the screen width: on a 1080-pixel-wide screen the panel is 777 by
		// 1296 pixels, since 777.6 is truncated.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)(dm.widthPixels * 0.72),(int)(dm.widthPixels * 1.2));
		mRlTop.setLayoutParams(lp);
		
		mRlBottom.setOnClickListener(this);
		
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.iv_close) {							// 点击叉号关闭
			dismiss();
		} else if (viewId == R.id.iv_big) {						// 点击二维码跳转
			// With no jump URL, tapping the image does nothing and the dialog stays open.
			if(!TextUtils.isEmpty(mJumpUrl)){
				dismiss();
				Intent signI = new Intent(mActivity,JVWebViewNativeActivity.class);
				// REORDER_TO_FRONT brings an existing instance of the web activity forward instead
				// of stacking another.
				signI.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				signI.putExtra("titleResId",name);
				signI.putExtra("url",mJumpUrl);
				mActivity.startActivity(signI);
			}
		} else if (viewId == R.id.rl_bottom_drop_screen || viewId == R.id.tv_number){		// 拷贝电话
			ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies the displayed text, which is the number with its prefix already stripped.
			cm.setText(mNumber.getText());
			ToastUtil.show(mActivity, mActivity.getString(R.string.service_center_copy));
		}
	}
	
	/**
	 * 参数
	 * @param imgUrl 二维码大图url
	 * @param jumpUrl 跳转连接
	 * @param _name 标题
	 * @param _subName 服务电话
	 */
	public void setAndShow(String imgUrl, String jumpUrl,String _name,String _subName) {
		mImgUrl = imgUrl;
		mJumpUrl = jumpUrl;
		name = _name;
		subName = _subName;
		
		// Only a value starting with "alipay" and longer than it shows the bar; the first six
		// characters are dropped, so "alipay12345" shows "12345", while a bare "alipay" or any
		// other value hides the bar.
		if (!TextUtils.isEmpty(subName) && subName.startsWith("alipay") && subName.length() > 6) {
			mNumber.setText(subName.substring(6, subName.length()));
			mRlBottom.setVisibility(View.VISIBLE);
		}else{
			mRlBottom.setVisibility(View.GONE);
		}
		
		// The download is asynchronous, so show runs before the image arrives.
		downloadBigImg(mImgUrl);
		
		show();
	}
	
	View.OnLongClickListener mLongClick = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			// Until the first download succeeds mBitmap is null, and saveImg then shows the
			// failure message.
			saveImg(mBitmap);
			return true;
		}
	};
	
	/**
	 * 保存图片到手机
	 * @param bitmap
	 */
	private void saveImg(Bitmap bitmap) {
		boolean isSaveSuccess;
		if (bitmap == null) {
			isSaveSuccess = false;
		} else {
			isSaveSuccess = QRCodeUtil.saveImageToGallery(mActivity, bitmap);
		}
		
		if (isSaveSuccess) {
			ToastUtil.show(mActivity,mActivity.getResources().getString(R.string.save_photo));
		} else {
			ToastUtil.show(mActivity,mActivity.getResources().getString(R.string.str_qr_save_failed));
		}
	}
	
	/**
	 * 获取屏幕参数
	 * @param context
	 * @return
	 */
	public static DisplayMetrics getScreenDM(Context context){
		//屏幕分辨率容器
        DisplayMetrics dm=new DisplayMetrics();
        //获得WindowsManager
        WindowManager wm=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获得屏幕参数：主要是分辨率，像素等。
        Display display=wm.getDefaultDisplay();
        // Fills dm with the default display's size in pixels; the constructor uses widthPixels.
        display.getMetrics(dm);
        return dm;
	}
	
	/**
	 * 请求图片
	 * @param url
	 */
	private void downloadBigImg(String url) {
		if (TextUtils.isEmpty(url)){
			return;
		}
		VolleyUtil.cancel("load_big_img");
		VolleyUtil.loadImage("load_big_img", url, 0, 0,new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap bitmap) {
				// A null result is ignored, leaving the current image and mBitmap as they were.
				if(bitmap != null){
					mBitmap = bitmap;
					iv_big.setImageBitmap(bitmap);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				RequestError e = (RequestError) error;
			}
		});
	}
}
