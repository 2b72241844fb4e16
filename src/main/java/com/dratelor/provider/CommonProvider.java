/*
 * Answers a read-only query for a device's nickname and channel count, looked up by guid in a
 * devices.json file stored under the app's files directory in a folder named after the stored
 * LAST_LOGIN_USER_ID. query calls getLocalJsonObjectByFullNo, which reads the whole file through
 * readDevicesJsonByFile, and that gets the file from getJsonFile. getJsonFile caches the File in
 * mDevicesJsonFile and rebuilds the path only when the stored user id no longer matches the cached
 * folder name. Every query returns exactly one row: the device's values, an error marker, or an
 * empty name; insert, delete and getType throw, and update changes nothing.
 */
package com.dratelor.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * ContentProvider
 */
public class CommonProvider extends ContentProvider {

	/**
	 * Cached on first use; the path is rebuilt when the stored user id changes.
	 */
	private File mDevicesJsonFile;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public String getType(Uri uri) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public boolean onCreate() {
		// Preferences must be initialised here because getJsonFile reads LAST_LOGIN_USER_ID from
		// them on every query.
		MySharedPreference.init(getContext());
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The caller must pass a non-null selectionArgs with at least one element, or this throws;
		// the selection string itself is ignored.
		String guid = selectionArgs[0];//the only arg;
		// Each added row holds two values, so the caller's projection must name exactly two
		// columns, nickname first and then count; MatrixCursor.addRow rejects rows whose size
		// differs from the column count.
		MatrixCursor cursor = new MatrixCursor(projection);
		if(!TextUtils.isEmpty(guid)) {
			JSONObject device = getLocalJsonObjectByFullNo(guid);
			if (device != null) {
				// A matched device must contain a devConfig object, or this line throws a
				// NullPointerException.
				String nickname = device.getJSONObject("devConfig").getString("nickname");
				JSONArray chnInfoArr = device.getJSONArray("chns");
				// The count stays -1 when chns is absent; a chns array with three entries gives 3.
				int chnNum = -1;
				if (chnInfoArr != null){
					chnNum = chnInfoArr.size();
				}
				//query returns nickname and channel num.
				cursor.addRow(new Object[] { nickname, chnNum });
			} else {
				//query returns no device.
				cursor.addRow(new Object[] { "J_ERR_NO_DEVICE", -1 });
			}
		} else {
			//query returns empty.
			cursor.addRow(new Object[] { "", -1 });
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	/**
	 * 根据节点号从json文件中获取一个设备
	 */
	private JSONObject getLocalJsonObjectByFullNo(String fullNo) {
		// A newly created devices.json is empty, so a fresh user folder yields null here and query
		// returns the J_ERR_NO_DEVICE row.
		String jsonStr = readDevicesJsonByFile();
		JSONObject object = null;
		if (!TextUtils.isEmpty(jsonStr)) {
			JSONArray localDevArr = JSON.parseArray(jsonStr);
			if (localDevArr != null && localDevArr.size() != 0) {
				int length = localDevArr.size();
				// A linear scan that returns the first entry whose guid matches, so with duplicate
				// guids the earlier entry wins.
				for (int i = 0; i < length; i++) {
					object = localDevArr.getJSONObject(i);
					String guid = object.getString("guid");
					if (TextUtils.equals(guid, fullNo)) {
						return object;
					}
				}
			}
		}
		return null;
	}

	/*
	* 使用FileChannel和ByteBuffer快速读取大文件
	*/
	private String readDevicesJsonByFile() {
		File jsonFile = getJsonFile();
		if (jsonFile == null) {
			return null;
		}

		FileInputStream fileInputStream = null;
		FileChannel fileChannel = null;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		String content = null;

		try {
			fileInputStream = new FileInputStream(jsonFile);
			fileChannel = fileInputStream.getChannel();
			int capacity = 8192;
			ByteBuffer byteBuffer = ByteBuffer.allocate(capacity);
			int len;
			// Each read fills the buffer from index 0 because it is cleared after every round, so
			// the next line can copy len bytes from the start of the backing array.
			while ((len = fileChannel.read(byteBuffer)) != -1) {
				byteBuffer.flip(); // switch to read mode
				outputStream.write(byteBuffer.array(), 0, len);
				byteBuffer.clear(); // switch to write mode
			}
			// The bytes are decoded with the platform default charset, which is UTF-8 on Android.
			content = outputStream.toString();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return content;
	}

	/**
	 * 获取json文件
	 */
	private File getJsonFile() {
		// The cached File is reused only while its parent folder name equals the stored user id;
		// after another user logs in, the path is rebuilt for that user's folder.
		if (mDevicesJsonFile == null || !TextUtils.equals(mDevicesJsonFile.getParentFile().getName(),
				MySharedPreference.getString("LAST_LOGIN_USER_ID"))) {
			File filesDir = getContext().getFilesDir();
			if (filesDir == null) {
				return null;
			}
			String dirStr = filesDir.getPath();
			String userid = MySharedPreference.getString("LAST_LOGIN_USER_ID");
			// The resulting path is filesDir/<user id>/devices.json, and the folder is created
			// before the File is built.
			String dir = TextUtils.concat(dirStr, File.separator, userid).toString();
			FileUtil.createDirectory(dir);
			mDevicesJsonFile = new File(dir, "devices.json");
		}
		// A missing file is created empty; if creation fails the error is only logged and the File
		// is still returned, so the later FileInputStream fails and the read returns null.
		if (!mDevicesJsonFile.exists()) {
			try {
				mDevicesJsonFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mDevicesJsonFile;
	}
}
