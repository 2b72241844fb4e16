/*
 * Binds each page of an XBanner to an ad list entry by switching views in the page layout.
 * Third-party ads show the ad container and rounded layout and hide both images. Native ads show
 * the containers and hide only the foreground image. Any other ad hides the containers and loads
 * its file path into the foreground image through a URI. A null entry leaves every view as it was,
 * apart from the scale type.
 */
package com.dratelor.banner;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.AdBean;
import com.dratelor.view.CornersLinearLayout;
import com.stx.xhb.xbanner.XBanner;

public class XBannerImageLoader implements XBanner.XBannerAdapter {
    @Override
    public void loadBanner(Context context, XBanner banner, Object bean, View view, int i) {

        ViewGroup mAdContainer = (FrameLayout) view.findViewById(R.id.fl_xbanner);
        ViewGroup llXbanner = (CornersLinearLayout) view.findViewById(R.id.ll_xbanner);
        SimpleDraweeView mBgIcon = (SimpleDraweeView) view.findViewById(R.id.sdv_bg);
        SimpleDraweeView mIcon = (SimpleDraweeView) view.findViewById(R.id.sdv);
        // Set on every bind, before any branch runs, so the foreground image always scales to fit.
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Any non-AdListBean object throws here. A null skips all visibility changes below.
        AdBean.AdListBean adBean=(AdBean.AdListBean)bean;
        if (adBean!=null){
            if (adBean.isThirdAd()){
                mAdContainer.setVisibility(View.VISIBLE);
                llXbanner.setVisibility(View.VISIBLE);
                mBgIcon.setVisibility(View.GONE);
                mIcon.setVisibility(View.GONE);
            }else  if(adBean.isNativeAd()){//第三方原生广告
                mAdContainer.setVisibility(View.VISIBLE);
                llXbanner.setVisibility(View.VISIBLE);
                mIcon.setVisibility(View.GONE);

            }else {
                // The background image is not changed in this branch either. Only the foreground
                // image is made visible and loaded.
                mAdContainer.setVisibility(View.GONE);
                llXbanner.setVisibility(View.GONE);
                mIcon.setVisibility(View.VISIBLE);
                mIcon.setImageURI(Uri.parse((adBean).getFilePath()));
            }

        }

    }
}
