/*
 * Stand-in for the youth5201314 Banner library 1.4.x (com.youth.banner), which no registry
 * serves: the app's loader that creates the view of one banner page and shows an item in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface {

    void displayImage(Context context, Object path, View view);

    View createImageView(Context context);
}
