package com.dratelor.guest.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public final class JVAlbumDownloadVideoInfo {

	private static ArrayList<HashMap<String, Object>> eachList;
	private static ArrayList<HashMap<String, Object>> dirList;
	private static ArrayList<HashMap<String, Object>> totalList;

	public static ArrayList<HashMap<String, Object>> getEachList() {
		return eachList;
	}

	public static void setEachList(ArrayList<HashMap<String, Object>> eachList) {
		JVAlbumDownloadVideoInfo.eachList = eachList;
	}

	public static ArrayList<HashMap<String, Object>> getDirList() {
		return dirList;
	}

	public static void setDirList(ArrayList<HashMap<String, Object>> dirList) {
		if (dirList == null || dirList.size() < 2) {
			JVAlbumDownloadVideoInfo.dirList = dirList;
		} else {
			Collections.sort(dirList, new Comparator<HashMap<String, Object>>() {

				@Override
				public int compare(HashMap<String, Object> lhs,
						HashMap<String, Object> rhs) {
					return rhs.get("name").toString()
							.compareTo(lhs.get("name").toString());
				}
			});
			JVAlbumDownloadVideoInfo.dirList = dirList;
		}
	}

	public static ArrayList<HashMap<String, Object>> getTotalList() {
		return totalList;
	}

	public static void setTotalList(
			ArrayList<HashMap<String, Object>> totalList) {
		JVAlbumDownloadVideoInfo.totalList = totalList;
	}

	public static void releaseInfo() {
		setDirList(null);
		setTotalList(null);
		setEachList(null);
	}

}
