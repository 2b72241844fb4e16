package com.dratelor.album;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;

import java.io.File;
import java.io.FileFilter;

/**
 * Plays a local video of the album (recorded or downloaded .mp4) with the system player controls.
 * Extras as for JVImageViewActivity: FolderPath, FolderName and FileIndex name the file among the
 * folder's videos; from the collection page (isCollectionJump) only the file FileUrl is played.
 * The controller's previous/next buttons move through the folder's videos.
 */
public class JVVideoPlayActivity extends BaseActivity {

	private TopBarLayout mTopBarView;
	private VideoView mVideoView;
	private MediaController mMediaController;

	private File[] fileArray;
	private String currentFolderPath;
	private String folderName;
	private int fileIndex;
	private boolean isCollectionJump;

	/**
	 * Where playback stood when the screen was left, restored on return.
	 */
	private int mPlayPosition;

	@Override
	protected void initSettings() {
		Intent intent = getIntent();
		currentFolderPath = intent.getStringExtra("FolderPath");
		folderName = intent.getStringExtra("FolderName");
		fileIndex = intent.getIntExtra("FileIndex", 0);
		isCollectionJump = intent.getBooleanExtra("isCollectionJump", false);

		// With no FolderPath, fileArray stays null and initUi reports the video as not found.
		if (!TextUtils.isEmpty(currentFolderPath)) {
			File folder = new File(currentFolderPath);
			if (isCollectionJump) {
				// Only the file whose absolute path equals FileUrl passes, so the listing has one
				// entry at most; a null FileUrl matches none.
				fileIndex = 0;
				final String collectionVideoUrl = intent.getStringExtra("FileUrl");
				fileArray = folder.listFiles(new FileFilter() {
					@Override
					public boolean accept(File pathname) {
						return pathname.getAbsolutePath().equals(collectionVideoUrl);
					}
				});
			} else {
				// Same listing as the album grid, so FileIndex points at the tapped video.
				fileArray = folder.listFiles(new FileFilter() {
					@Override
					public boolean accept(File file) {
						return file.getName().endsWith(".mp4");
					}
				});
			}
		}
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_video_play);
		mTopBarView = getTopBarView();
		if (mTopBarView != null) {
			mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
					folderName == null ? "" : folderName, this);
		}
		mVideoView = (VideoView) findViewById(R.id.videoView);

		if (fileArray == null || fileArray.length == 0) {
			ToastUtil.show(this, R.string.app_b_video_not_found);
			finish();
			return;
		}
		// An index beyond the listing, for example after a file was removed, falls back to the
		// first video.
		if (fileIndex < 0 || fileIndex >= fileArray.length) {
			fileIndex = 0;
		}

		mMediaController = new MediaController(this);
		mMediaController.setAnchorView(mVideoView);
		// With a single file, the controller gets no previous/next buttons.
		if (fileArray.length > 1) {
			mMediaController.setPrevNextListeners(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// next
					fileIndex = (fileIndex + 1) % fileArray.length;
					playVideo();
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// previous
					fileIndex = (fileIndex - 1 + fileArray.length) % fileArray.length;
					playVideo();
				}
			});
		}
		mVideoView.setMediaController(mMediaController);
		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				ToastUtil.show(JVVideoPlayActivity.this, R.string.app_b_video_play_error);
				// Returning true marks the error as handled, so VideoView shows no dialog of its
				// own.
				return true;
			}
		});
		playVideo();
	}

	private void playVideo() {
		// Reset so a newly chosen video does not seek to the previous video's position on resume.
		mPlayPosition = 0;
		mVideoView.setVideoPath(fileArray[fileIndex].getAbsolutePath());
		mVideoView.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mVideoView != null && mPlayPosition > 0) {
			mVideoView.seekTo(mPlayPosition);
			mVideoView.start();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			finish();
		}
	}

	@Override
	protected void saveSettings() {
		// Called from onPause.
		if (mVideoView != null && mVideoView.isPlaying()) {
			mPlayPosition = mVideoView.getCurrentPosition();
			mVideoView.pause();
		}
	}

	@Override
	protected void freeMe() {
		if (mVideoView != null) {
			mVideoView.stopPlayback();
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}
}
