/*
 * Supplies slide views and images to a banner library through its ImageLoaderInterface.
 * createImageView inflates one slide layout per page. displayImage then treats the page's data
 * object as an ad list entry and fills only the icon view, and only for entries that are neither
 * third-party nor native ads.
 */
package com.dratelor.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.AdBean;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface {
    @Override
    public void displayImage(Context context, Object path, View view) {
        ViewGroup mAdContainer = (ViewGroup) view.findViewById(R.id.container_gdt);
        ImageView mIcon = (ImageView) view.findViewById(R.id.iv_icon);
        ImageView mAdLogo = (ImageView)view.findViewById(R.id.iv_ad_logo);
        ImageView mAdvertiserLogo = (ImageView)view.findViewById(R.id.iv_advertiser_logo);
        TextView mTitle = (TextView)view.findViewById(R.id.tv_title);
        // The data object must be an AdListBean, or the cast throws ClassCastException. A null
        // passes the cast and is filtered by the check below.
        AdBean.AdListBean bean=(AdBean.AdListBean)path;
        // Third-party and native ads get no image here, so their slide keeps the views as
        // inflated.
        if (bean!=null&&!bean.isThirdAd()&&!bean.isNativeAd()){
            // Glide is bound to the application context rather than the activity. The same
            // drawable shows while loading and again if the load fails.
            Glide.with(context.getApplicationContext()).load(bean.getFilePath())
                    .placeholder(R.drawable.slider_default_image)
                    .error(R.drawable.slider_default_image)
                    .fitCenter()
                    .into(mIcon);
        }

    }

    @Override
    public View createImageView(Context context) {

        // Inflated without a parent, so the view is returned unattached for the banner to place.
        View bannerView = LayoutInflater.from(context).inflate(R.layout.item_slider_banner, null);
        return bannerView;
    }
}
