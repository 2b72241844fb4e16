/*
 * Shows a swipeable full-screen viewer over the image file paths passed in the "path" intent
 * extra, opening at the "position" extra. One zoomable view is built per path up front, and the
 * inner adapter hands those same instances to the ViewPager by index. Each page loads its image
 * through ImageLoader using a file URI made from its path. The top bar title shows the current
 * page as "n/total". On each page change, the zoom on the neighbouring pages is reset.
 */
package com.dratelor.album;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.view.zoomimagelayout.ClipZoomImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class JVAlbumDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager mPager;
    private AlbumDetailAdapter mAdapter;
    private int mLocationX, mLocationY;
    private int mWidth, mHeight;
    private ClipZoomImageView imageView;
    /**
     * Holds one view per path at the same index, so the adapter and onPageSelected always work
     * with the same instances.
     */
    private ArrayList<ClipZoomImageView> viewList;
    private int mPosition;
    private ArrayList<String> pathList;
    private ArrayList<String> nameList;
    private String mUri, mName;
    private TopBarLayout topBarLayout;

    @Override
    protected void initSettings() {
        // The "path" extra must be present and "position" must be a valid index into it, or the
        // next lines throw.
        pathList = getIntent().getStringArrayListExtra("path");
        nameList = getIntent().getStringArrayListExtra("name");
        viewList = new ArrayList<ClipZoomImageView>();

        mPosition = getIntent().getIntExtra("position", 0);
        mUri = pathList.get(mPosition);
        // Evaluated left to right, so the int sum is formed before the string join: position 2 of
        // 5 paths gives 3, then "3/5", since File.separator is "/" on Android.
        mName = mPosition + 1 + File.separator + pathList.size();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_album_detail);

        mPager = (ViewPager) findViewById(R.id.album_viewpager);

        // One view per path is created even for pages that are never shown, so memory grows with
        // the list size.
        for (int i = 0; i < pathList.size(); i++) {
            imageView = new ClipZoomImageView(this);
            viewList.add(imageView);
        }

        mAdapter = new AlbumDetailAdapter();
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(this);


        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, "", this);
            topBarLayout.setTitle(mName);
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, not only the first, so the pager is moved without animation
        // to mPosition; onPageSelected keeps mPosition current so this does not jump back to the
        // opening page.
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        topBarLayout.setTitle(position + 1 + File.separator + pathList.size());
        mPosition = position;
        if ((position - 1) >= 0) {
            // Only the pages directly beside the new one are reset, so a page swiped back into
            // view starts unzoomed.
            viewList.get(position - 1).resetScale();
        }

        if ((position + 1) < viewList.size()) {
            viewList.get(position + 1).resetScale();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class AlbumDetailAdapter extends PagerAdapter {

        public AlbumDetailAdapter() {
        }

        @Override
        public int getCount() {
            return pathList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but stays in viewList, so instantiateItem can add the same
            // instance back later.
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each time a page is created, its image is requested again into the view kept for
            // that position.
            ImageLoader.getInstance().displayImage(transPath2Uri(pathList.get(position)), viewList.get(position));
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }

    /**
     * Returns the file URI string for a path, or an empty string if building the URI throws.
     */
    private String transPath2Uri(String sourceVideoPath) {
        Uri uri;
        String uriStr = "";
        try {
            uri = Uri.fromFile(new File(sourceVideoPath));
            uriStr = uri.toString();
        } catch (Exception e) {
            // an unusable path yields an empty uri string
        }
        return uriStr;
    }
}
