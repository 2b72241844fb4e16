/*
 * Reuses the capture grid for video files: isVideo shows the video badge, and thumbnails come from
 * a frame taken with MediaMetadataRetriever, scaled to 200×200. Bitmaps still load on the parent's
 * thread pool through scaleImage.
 */
package com.dratelor.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class JVAlbumShowVideoAdapter extends JVAlbumShowCaptureAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Shadows the parent's float constant; only getVideoThumbnail uses this int value.
	 */
	private int DEFAULT_SCALEIMAGE_SIZE = 200;

	public JVAlbumShowVideoAdapter(Context context,
			ArrayList<HashMap<String, Object>> list) {
		// The parent gets null, and infos is set right after.
		super(context, null);
		this.isVideo = true;
		this.infos = list;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		return super.getView(i, view, viewGroup);
	}

	@Override
	protected Bitmap scaleImage(String capturePath) {
		return getVideoThumbnail(capturePath);
	}

	/**
	 * Returns null when setDataSource or getFrameAtTime throws, or when no frame comes back, since
	 * createScaledBitmap then throws and the RuntimeException catch takes it. The retriever is
	 * released in every case. Frames are stretched to a square, so the aspect ratio is not kept.
	 */
	public Bitmap getVideoThumbnail(String videoPath) {
		Bitmap bitmap = null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(videoPath);
			bitmap = retriever.getFrameAtTime();
			bitmap = Bitmap.createScaledBitmap(bitmap, DEFAULT_SCALEIMAGE_SIZE,
					DEFAULT_SCALEIMAGE_SIZE, true);

		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return bitmap;
	}

}
