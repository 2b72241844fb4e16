/*
 * Holds three process-wide static lists of string-keyed maps that callers store and read through
 * static accessors. When the directory list is set with two or more entries, it is first sorted in
 * place in descending order of each map's "name" value. releaseInfo sets all three lists back to
 * null.
 */
package com.dratelor.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public final class JVAlbumVideoInfo {
	/**
	 * 所有的相册文件，每一个文件占一个HashMap
	 */
	private static ArrayList<HashMap<String, Object>> eachList;

	/**
	 * 列表日期相框架内容
	 */
	private static ArrayList<HashMap<String, Object>> dirList;

	/**
	 * 每个相册有一个空间存放文件内容，列表总体内容
	 */
	private static ArrayList<HashMap<String, Object>> totalList;

	public static ArrayList<HashMap<String, Object>> getEachList() {
		return eachList;
	}

	public static void setEachList(ArrayList<HashMap<String, Object>> eachList) {
		JVAlbumVideoInfo.eachList = eachList;
	}

	public static ArrayList<HashMap<String, Object>> getDirList() {
		return dirList;
	}

	// 加入排序
	public static void setDirList(ArrayList<HashMap<String, Object>> dirList) {
		// Lists that are null or have one entry are stored unsorted. Otherwise every map must have
		// a non-null "name", or toString throws a NullPointerException during the sort.
		if (dirList != null && dirList.size() >= 2) { // 按名称倒序排列
			Collections.sort(dirList, new Comparator<HashMap<String, Object>>() {

				@Override
				public int compare(HashMap<String, Object> lhs,
						HashMap<String, Object> rhs) {
					// Comparing rhs to lhs reverses the natural string order, so "b" sorts ahead
					// of "a".
					return rhs.get("name").toString()
							.compareTo(lhs.get("name").toString());
				}
			});
			JVAlbumVideoInfo.dirList = dirList;
		} else {
			JVAlbumVideoInfo.dirList = dirList;
		}

	}

	public static ArrayList<HashMap<String, Object>> getTotalList() {
		return totalList;
	}

	public static void setTotalList(
			ArrayList<HashMap<String, Object>> totalList) {
		JVAlbumVideoInfo.totalList = totalList;
	}
	public static void releaseInfo(){
		// Passing null to setDirList takes its else branch, so no sort is attempted.
		setDirList(null);
		setTotalList(null);
		setEachList(null);
	}
}
