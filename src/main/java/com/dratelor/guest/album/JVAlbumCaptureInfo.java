/*
 * Holds three static lists of map rows so different screens can share capture data without passing
 * it through intents. setDirList sorts the given list in place, in descending order of its "name"
 * text, before storing it; the other setters store their list as given. releaseInfo sets all three
 * lists to null, so readers must handle null.
 */
package com.dratelor.guest.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public final class JVAlbumCaptureInfo {

	private static ArrayList<HashMap<String, Object>> eachList;
	private static ArrayList<HashMap<String, Object>> dirList;
	private static ArrayList<HashMap<String, Object>> totalList;

	public static ArrayList<HashMap<String, Object>> getEachList() {
		return eachList;
	}

	public static void setEachList(ArrayList<HashMap<String, Object>> eachList) {
		JVAlbumCaptureInfo.eachList = eachList;
	}

	public static ArrayList<HashMap<String, Object>> getDirList() {
		return dirList;
	}

	public static void setDirList(ArrayList<HashMap<String, Object>> dirList) {
		// A null list, or one with fewer than two entries, is stored without sorting. Larger lists
		// are sorted in place, which also reorders the caller's list.
		if (dirList == null || dirList.size() < 2) {
			JVAlbumCaptureInfo.dirList = dirList;
		} else {
			Collections.sort(dirList, new Comparator<HashMap<String, Object>>() {

				@Override
				public int compare(HashMap<String, Object> lhs,
						HashMap<String, Object> rhs) {
					// Comparing rhs to lhs gives descending string order. For example, "9" sorts
					// before "10", because the comparison is by character and not by number. Every
					// entry needs a non-null "name".
					return rhs.get("name").toString()
							.compareTo(lhs.get("name").toString());
				}
			});
			JVAlbumCaptureInfo.dirList = dirList;
		}
	}

	public static ArrayList<HashMap<String, Object>> getTotalList() {
		return totalList;
	}

	public static void setTotalList(
			ArrayList<HashMap<String, Object>> totalList) {
		JVAlbumCaptureInfo.totalList = totalList;
	}

	public static void releaseInfo() {
		setDirList(null);
		setTotalList(null);
		setEachList(null);
	}

}
