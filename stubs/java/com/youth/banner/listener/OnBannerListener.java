/*
 * Stand-in for the youth5201314 Banner library 1.4.x (com.youth.banner), which no registry
 * serves: the listener told which banner page was clicked.
 */
package com.youth.banner.listener;

import android.view.View;

public interface OnBannerListener {

    void OnBannerClick(View view, int position);
}
