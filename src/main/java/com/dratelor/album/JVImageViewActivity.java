/*
 * Full-screen image browser. initSettings reads the intent extras and lists the folder's files,
 * or, for a collection jump, only the file whose absolute path equals FileUrl. initUi then builds
 * a ViewPager over that array and closes the screen if the array is empty. fileIndex tracks the
 * visible page, and the collect toggle, delete and collect-button icon all act on
 * fileArray[fileIndex]. Collection state is a boolean in MySharedPreference keyed by the file's
 * absolute path. Deleting removes the file and its flag, then either reloads the folder or closes.
 * Tapping an entry in the share grid only hides the share panel.
 */
package com.dratelor.album;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.TouchImageView;
import com.dratelor.view.CommonGridAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class JVImageViewActivity extends BaseActivity {
	BrowseAdapter adapter;
	private TextView text_bg;
	// 显示图片控件
	private ViewPager imagePager;
	private RelativeLayout ll_image;
	// 底部操作栏
	private RelativeLayout rl_bottom_operate;
	// 分享布局
	private RelativeLayout rl_share_layout;
	private Button btn_image_share;
	private Button btn_image_delete;
	private Button btn_image_collection;

	/**
	 * The files being paged through; replaced with a fresh folder listing after a delete.
	 */
	private File[] fileArray;
	private String currentFolderPath;
	/**
	 * Page shown. It is read from the intent, forced to 0 on a collection jump and kept current by
	 * onPageSelected.
	 */
	private int fileIndex;
	private String folderName;
	private CustomDialog.Builder builder;

	private boolean isCollectionJump = false;
	
	TopBarLayout topBarLayout;
	GridView moreGridView;
	CommonGridAdapter mAdapter = null;
	
	CommonGridAdapter mShareAdapter = null;
	GridView shareGridView;
	RelativeLayout shareLayout;
	List<CommonGridAdapter.CommonGridItem> itemList = new ArrayList<CommonGridAdapter.CommonGridItem>();
	List<CommonGridAdapter.CommonGridItem> shareList = new ArrayList<CommonGridAdapter.CommonGridItem>();
	
	
	/**
	 * Shared by the share panel, the three bottom buttons and every page's image. Tapping the
	 * image toggles the bottom bar, with a white background when the bar is shown and black when
	 * it is hidden, and always closes the share panel.
	 */
	View.OnClickListener mOnClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.share_layout) {
				shareLayout.setVisibility(View.GONE);
			} else if (id == R.id.currentimage) {
				if (rl_bottom_operate.getVisibility() == View.GONE) {
					ll_image.setBackgroundColor(Color.WHITE);
					rl_bottom_operate.setVisibility(View.VISIBLE);
				} else {

					ll_image.setBackgroundColor(Color.BLACK);
					rl_bottom_operate.setVisibility(View.GONE);
				}
				shareLayout.setVisibility(View.GONE);
			} else if (id == R.id.btn_share) {
				shareLayout.setVisibility(View.VISIBLE);
			} else if (id == R.id.btn_collection) {
				collectionOperate();
			} else if (id == R.id.btn_delete) {
				showDialog();
			}
		}
	};
	
	/**
	 * Ignores out-of-range positions and items without a tag; otherwise it only hides the share
	 * panel.
	 */
	AdapterView.OnItemClickListener shareOnItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long arg3) {
			if (pos < 0 || pos >= shareList.size()) {
				return;
			}
			
			CommonGridAdapter.CommonGridItem gItem = shareList.get(pos);
			String tag = gItem.gridTag;
			if(null == tag) {
				return;
			}
			shareLayout.setVisibility(View.GONE);
		}
	};
	
	@Override
	protected void initSettings() {
		Intent intent = getIntent();
		currentFolderPath = intent.getStringExtra("FolderPath");
		fileIndex = intent.getIntExtra("FileIndex", 0);
		folderName = intent.getStringExtra("FolderName");

		isCollectionJump = intent.getBooleanExtra("isCollectionJump", false);

		// With no folder path fileArray stays null, and initUi then closes the screen.
		if (currentFolderPath != null
				&& !"".equalsIgnoreCase(currentFolderPath)) {
			final File folder = new File(currentFolderPath);
			if (isCollectionJump) {
				// The filtered listing can only hold the file matching FileUrl, so the start index
				// must be 0.
				fileIndex = 0;
				final String collectionImageUrl = intent.getStringExtra(
						"FileUrl");
				FileFilter filefilter = new FileFilter() {
					@Override
					public boolean accept(File pathname) {
						return pathname.getAbsolutePath().equals(
								collectionImageUrl);
					}
				};
				// listFiles returns null if the folder is not a readable directory; initUi then
				// finishes the screen.
				fileArray = folder.listFiles(filefilter);
			} else {
				// The intent's FileIndex is used as a position in this array, in the order
				// listFiles returns.
				fileArray = folder.listFiles();
			}
		}
		
	}
	
	/**
	 * Clearing first keeps repeated calls from adding the four share entries twice.
	 */
	private void initShareList() {
		shareList.clear();
		shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_weixin,
				getStr(R.string.share_wechat), "WECHAT"));
		shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_weixin_circle,
				getStr(R.string.share_wechat_circle), "CIRCLE"));
		shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_qq,
				getStr(R.string.share_qq), "QQ"));
		shareList.add(new CommonGridAdapter.CommonGridItem(R.drawable.share_item_qqzone,
				getStr(R.string.share_qqzone), "QQZONE"));
	}
	
	/**
	 * Needs shareList filled and the content view set, so initUi calls it after initShareList.
	 */
	protected void initShareAdapter() {
		mShareAdapter = new CommonGridAdapter(this);
		mShareAdapter.setData(shareList);
		shareLayout = (RelativeLayout) findViewById(R.id.share_layout);
		shareGridView = (GridView) findViewById(R.id.share_gridview);
		shareGridView.setAdapter(mShareAdapter);
		shareGridView.setHorizontalSpacing(2);
		shareGridView.setVerticalSpacing(2);
		// disable the pressed color
	    shareGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));		
		shareGridView.setOnItemClickListener(shareOnItemClick);
		
		
		shareLayout.setOnClickListener(mOnClickListener);
		
	}

	private String getStr(int resId) {
		return getResources().getString(resId);
	}
	
	@Override
	protected void initUi() {
		setContentView(R.layout.imageview_layout);
		// Checked before any view lookup, so an empty or null listing closes the screen without
		// touching fileArray[fileIndex].
		if (fileArray == null || fileArray.length == 0) {
			finish();
			return;
		}
		imagePager = (ViewPager) findViewById(R.id.imagepager);
		adapter = new BrowseAdapter(fileArray);
		imagePager.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		ll_image = (RelativeLayout) findViewById(R.id.ll_image);
		text_bg = (TextView) findViewById(R.id.text_bg);

		rl_bottom_operate = (RelativeLayout) findViewById(R.id.bottom_operate);

		btn_image_share = (Button) findViewById(R.id.btn_share);
		btn_image_collection = (Button) findViewById(R.id.btn_collection);
		btn_image_delete = (Button) findViewById(R.id.btn_delete);
		btn_image_share.setOnClickListener(mOnClickListener);
		btn_image_collection.setOnClickListener(mOnClickListener);
		btn_image_delete.setOnClickListener(mOnClickListener);

		imagePager.setCurrentItem(fileIndex);
		
		topBarLayout = getTopBarView();
		if (null != topBarLayout) {
			// The top bar shows a share icon only when the language is not 2 and the OEM share
			// flag is on. The counter is fileIndex + 1 over the total; for example, index 2 of 5
			// files shows "3/5".
			if (2 != ConfigUtil.getLanguage() && OEMConsts.BOOLEAN_USE_SHARE) {
				topBarLayout.setTopBar(R.drawable.selector_back_icon,R.drawable.interlocution_share,
						(fileIndex + 1) + "/" + fileArray.length, this);
			}else{
				topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
						(fileIndex + 1) + "/" + fileArray.length, this);
			}
			
		}
		
		topBarLayout.setTitle(folderName);
		// The collect icon starts in the state stored for the current file.
		if (MySharedPreference.getBoolean(
				fileArray[fileIndex].getAbsolutePath(), false)) {
			btn_image_collection
					.setBackgroundResource(R.drawable.tool_icon_collect1_sel);
		} else {
			btn_image_collection
					.setBackgroundResource(R.drawable.tool_icon_collect1_nor);
		}
		
		initShareList();
		initShareAdapter();
		
		imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {
				// Keeping fileIndex in step with the visible page makes collect and delete act on
				// the image the user sees.
				fileIndex = index;
				if (MySharedPreference.getBoolean(
						fileArray[fileIndex].getAbsolutePath(), false)) {
					btn_image_collection
							.setBackgroundResource(R.drawable.tool_icon_collect1_sel);
				} else {
					btn_image_collection
							.setBackgroundResource(R.drawable.tool_icon_collect1_nor);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

		});
	}

	/**
	 * Uncollecting removes the key instead of storing false; since reads default to false, a
	 * missing key counts as not collected.
	 */
	protected void collectionOperate() {
		if (MySharedPreference.getBoolean(fileArray[fileIndex].getAbsolutePath(),
				false)) {
			MySharedPreference.remove(fileArray[fileIndex].getAbsolutePath());
			ToastUtil.show(this, getStr(R.string.collection_no));
			btn_image_collection
					.setBackgroundResource(R.drawable.tool_icon_collect1_nor);
		} else {
			MySharedPreference.putBoolean(fileArray[fileIndex].getAbsolutePath(),
					true);
			ToastUtil.show(this, getStr(R.string.collection_yes));
			btn_image_collection
					.setBackgroundResource(R.drawable.tool_icon_collect1_sel);
		}
	}

	private void showDialog() {
		// The builder is created once and reused on later delete taps.
		if (builder == null) {
			builder = new CustomDialog.Builder(this);
		}
		builder.setMessage(getString(R.string.delete_tips))
				.setPositiveButton(getString(R.string.delete_confirm),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								deleteImage();
								dialog.dismiss();
							}
						})
				.setNegativeButton(getString(R.string.delete_cancel),
						new android.content.DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}

						}).create().show();
	}

	/**
	 * Removes the file and its collection flag. A collection jump then closes the screen, because
	 * its array held only that file. Otherwise the folder is listed again: if files remain, the
	 * pager is reloaded and moved back one page, so deleting index 3 shows index 2 and index 0
	 * stays at 0; if none remain, the empty folder is deleted and the screen closes.
	 */
	protected void deleteImage() {

		try {
			FileUtil.delete(fileArray[fileIndex]);
			MySharedPreference.remove(fileArray[fileIndex].getAbsolutePath());
			if (isCollectionJump) {
				finish();
			} else {
				if (currentFolderPath != null
						&& !"".equalsIgnoreCase(currentFolderPath)) {
					final File folder = new File(currentFolderPath);
					File[] childFiles = folder.listFiles();
					if (childFiles != null && childFiles.length != 0) {
						// Old page views are removed before the adapter is set again, so pages
						// built from the previous array are dropped.
						imagePager.removeAllViews();
						fileArray = childFiles;
						adapter.setData(fileArray);
						adapter.notifyDataSetChanged();
						imagePager.setAdapter(adapter);
						fileIndex = fileIndex == 0 ? 0 : (fileIndex - 1);
						imagePager.setCurrentItem(fileIndex);
						imagePager.postInvalidate();
						imagePager.invalidate();

					} else {
						folder.delete();
						finish();
					}
				} else {
					finish();
				}
			}
			// The success toast is also shown on the paths that call finish.
			ToastUtil.show(this, getStr(R.string.del_image_sucess));
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.show(this, getStr(R.string.del_image_fail));
		}
	}

	/**
	 * Builds one page per file by inflating big_image and decoding the whole file at full size
	 * with BitmapFactory.decodeFile, which returns null for a file it cannot decode.
	 */
	class BrowseAdapter extends PagerAdapter {

		private LayoutInflater inflater;
		private File[] filesArray;

		public BrowseAdapter(File[] fileArray) {
			this.filesArray = fileArray;
			inflater = getLayoutInflater();

		}

		/**
		 * Only swaps the array; the caller must call notifyDataSetChanged for the pager to update.
		 */
		public void setData(File[] fileArray) {
			this.filesArray = fileArray;
		}

		@Override
		public int getCount() {
			return filesArray.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container,
				final int position) {
			View imageLayout = inflater.inflate(R.layout.big_image, container,
					false);

			TouchImageView currentimage = (TouchImageView) imageLayout
					.findViewById(R.id.currentimage);

			currentimage.setImageBitmap(BitmapFactory.decodeFile(
					filesArray[position].getAbsolutePath()));

			/** 设置最大缩放倍数 */
			currentimage.setMaxZoom(4f);
			currentimage.setOnClickListener(mOnClickListener);
			((ViewPager) container).addView(imageLayout, 0);

			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so identity is the match.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			finish();
		} else if (v.getId() == R.id.right_btn) {
			shareLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	protected int getTitleLayout() {
		return super.getTitleLayout();
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}
}
