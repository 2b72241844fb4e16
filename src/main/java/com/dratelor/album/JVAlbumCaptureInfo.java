/*
 * Keeps three process-wide static references to lists of string-keyed maps, which callers hand in
 * and read back through paired setters and getters. Only the directory-list setter changes its
 * input: it sorts it by each entry's "name" before storing it. releaseInfo clears all three
 * references at once.
 */
package com.dratelor.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 数据全局变量
 * 
 */
public final class JVAlbumCaptureInfo {

	/**
	 * 回放-某一天的文件列表
	 */
	private static ArrayList<HashMap<String, Object>> eachList;
	/**
	 * 本地文件目录
	 */
	private static ArrayList<HashMap<String, Object>> dirList;
	/**
	 * 所有预览抓拍文件的列表
	 */
	private static ArrayList<HashMap<String, Object>> totalList;

	/**
	 * 获取某天文件列表
	 * 
	 * @return
	 */
	public static ArrayList<HashMap<String, Object>> getEachList() {
		// Hands back the stored list itself, so changes made by a caller are seen by every other
		// reader.
		return JVAlbumCaptureInfo.eachList;
	}

	/**
	 * 设置某天文件列表
	 * 
	 * @param eachList
	 */
	public static void setEachList(ArrayList<HashMap<String, Object>> eachList) {
		JVAlbumCaptureInfo.eachList = eachList;
	}

	/**
	 * 获取本地目录(仅此接口需排序)
	 * 
	 * @return
	 */
	public static ArrayList<HashMap<String, Object>> getDirList() {
		return JVAlbumCaptureInfo.dirList;
	}

	/**
	 * 设置本地目录(仅此接口需排序)
	 * 
	 * @param dirList
	 */
	public static void setDirList(ArrayList<HashMap<String, Object>> dirList) {
		// A null list, or one with fewer than two entries, is stored as given without sorting.
		if (null != dirList && 2 <= dirList.size()) {
			// Sorts the caller's list in place, so the caller's own reference also sees the new
			// order.
			Collections.sort(dirList,
					new Comparator<HashMap<String, Object>>() {
						@Override
						public int compare(HashMap<String, Object> lhs,
								HashMap<String, Object> rhs) {
							// Comparing rhs to lhs gives descending order by name, so names "a",
							// "c", "b" become "c", "b", "a"; every entry needs a non-null "name"
							// value.
							return rhs.get("name").toString()
									.compareTo(lhs.get("name").toString());
						}
					});
			JVAlbumCaptureInfo.dirList = dirList;
		} else {
			JVAlbumCaptureInfo.dirList = dirList;
		}
	}

	/**
	 * 获取所有预览抓拍容器
	 * 
	 * @return
	 */
	public static ArrayList<HashMap<String, Object>> getTotalList() {
		return totalList;
	}

	/**
	 * 设置所有预览抓拍容器
	 * 
	 * @param totalList
	 */
	public static void setTotalList(ArrayList<HashMap<String, Object>> totalList) {
		JVAlbumCaptureInfo.totalList = totalList;
	}

	/**
	 * 全部变量置空
	 */
	public static void releaseInfo() {
		// Passing null takes the setter's unsorted branch, so no comparison runs.
		setDirList(null);
		setTotalList(null);
		setEachList(null);
	}

}
