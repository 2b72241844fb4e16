/*
 * Same grid and selection as the image adapter, but each thumbnail is a frame taken from the video
 * file. Overriding scaleImage is enough because the parent's BitmapLoadTask calls it on the shared
 * pool. The constructor passes null rows to the parent, then sets infos and the video flag.
 */
package com.dratelor.guest.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumShowVideoAdapter extends JVAlbumShowCaptureAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Hides the parent's float constant; used here as the fixed 200x200 output size.
	 */
	private int DEFAULT_SCALEIMAGE_SIZE = 200;

	public JVAlbumShowVideoAdapter(Context context,
			ArrayList<HashMap<String, Object>> list) {
		// The parent accepts null rows, since getCount treats them as empty until infos is set
		// just below.
		super(context, null);
		isVideo = true;
		infos = list;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view = super.getView(position, view, parent);
		return view;
	}

	@Override
	protected Bitmap scaleImage(String path) {
		return getVideoThumbnail(path);
	}

	/**
	 * Takes a representative frame and stretches it to 200x200 without keeping the aspect ratio.
	 * When setDataSource fails or no frame comes back, the exception is caught and null is
	 * returned. The retriever is released in every case.
	 */
	public Bitmap getVideoThumbnail(String filePath) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(filePath);
			bitmap = retriever.getFrameAtTime();
			bitmap = Bitmap.createScaledBitmap(bitmap, DEFAULT_SCALEIMAGE_SIZE,
					DEFAULT_SCALEIMAGE_SIZE, true);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}
}
