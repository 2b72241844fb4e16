/*
 * Shows full-screen images that can be swiped. The intent supplies the "path" string list and a
 * starting "position". One zoomable view is built per path, and a ViewPager shows them. Each image
 * is loaded by ImageLoader when its page is instantiated. The title tracks "current/total", and
 * when a page is selected the zoom of the pages beside it is reset.
 */
package com.dratelor.guest.album;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.view.zoomimagelayout.ClipZoomImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看大图
 */
public class JVAlbumDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

	private ViewPager mPager;
	private AlbumDetailAdapter mAdapter;

	private int mPosition;
	private int mWidth;
	private int mHeight;
	private String mName;
	private String mUri;
	private int mLocationX;
	private int mLocationY;
	private TopBarLayout topBarLayout;
	private ArrayList<ClipZoomImageView> viewList;
	private ClipZoomImageView imageView;
	private ArrayList<String> nameList;
	private ArrayList<String> pathList;

	@Override
	protected void initSettings() {
		// "path" must be present and non-empty, because initSettings indexes it immediately.
		pathList = getIntent().getStringArrayListExtra("path");
		nameList = getIntent().getStringArrayListExtra("name");
		viewList = new ArrayList<ClipZoomImageView>();
		mPosition = getIntent().getIntExtra("position", 0);
		// "position" must be a valid index into pathList, or get throws.
		mUri = pathList.get(mPosition);
		// File.separator acts as the slash in the title: opening index 2 of 5 paths gives "3/5".
		mName = (mPosition + 1) + File.separator + pathList.size();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_album_detail);

		mPager = (ViewPager) findViewById(R.id.album_viewpager);
		
		// One view is built per path ahead of time, so each position always maps to the same view
		// instance. That instance is reused when a page is destroyed and later re-created.
		for (int i=0;i<pathList.size();i++){
			imageView = new ClipZoomImageView(this);
			viewList.add(imageView);
		}
		
		mAdapter = new AlbumDetailAdapter();
		mPager.setAdapter(mAdapter);
		mPager.addOnPageChangeListener(this);

		topBarLayout = getTopBarView();
        if(topBarLayout != null){
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, "", this);
			topBarLayout.setTitle(mName);
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// This jumps to the starting page without animation. It runs on every focus change, gained
		// or lost, because mPosition is updated in onPageSelected.
		mPager.setCurrentItem(mPosition, false);
		super.onWindowFocusChanged(hasFocus);
	}

	
	@Override
	protected void saveSettings() {
		
	}

	@Override
	protected void freeMe() {
	
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	private class AlbumDetailAdapter extends PagerAdapter {
		
		public AlbumDetailAdapter(){
			
		}
		
		

		@Override
		public int getCount() {
			return pathList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// This works because instantiateItem returns the page view itself as the key object.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position,
				Object object) {
			// The view is only detached from the pager. It stays in viewList, so instantiateItem
			// can add it back later.
			container.removeView(viewList.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The image is loaded again each time the page is instantiated. It is loaded from a
			// file URI built from the path.
			ImageLoader.getInstance().displayImage(
					transPath2Uri((String) pathList
							.get(position)), (ImageView) viewList.get(position));
			container.addView(viewList.get(position));
			return viewList.get(position);
		}
		
		  
	}
	
	/**
	 * Returns an empty string if building the file URI throws.
	 */
	private String transPath2Uri(String path) {
		String uri = "";
		try {
			uri = Uri.fromFile(new File(path)).toString();
		} catch (Exception e) {

		}
		return uri;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		
	}

	@Override
	public void onPageSelected(int position) {
		// Resetting the zoom on both neighbours means a page the user swipes back to always starts
		// unzoomed.
		topBarLayout.setTitle((position + 1) + File.separator + pathList.size());
		mPosition = position;
		//恢复之前的图片的缩放  
		if (position - 1 >= 0) {  
		    viewList.get(position - 1).resetScale();  
		}  
		//恢复之后的图片的缩放  
		if (position + 1 < viewList.size()) {  
		    viewList.get(position + 1).resetScale();  
		}  
		
	}

}
