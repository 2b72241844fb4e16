package com.dratelor.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The type Jv album download video info.
 */
public final class JVAlbumDownloadVideoInfo {
    private static ArrayList<HashMap<String, Object>> eachList;
    private static ArrayList<HashMap<String, Object>> dirList;
    private static ArrayList<HashMap<String, Object>> totalList;

    /**
     * Gets each list.
     *
     * @return the each list
     */
    public static ArrayList<HashMap<String, Object>> getEachList() {
        return eachList;
    }

    /**
     * Sets each list.
     *
     * @param eachList the each list
     */
    public static void setEachList( ArrayList<HashMap<String, Object>> eachList) {
        JVAlbumDownloadVideoInfo.eachList = eachList;
    }

    /**
     * Gets dir list.
     *
     * @return the dir list
     */
    public static ArrayList<HashMap<String, Object>> getDirList() {
        return dirList;
    }

    /**
     * Sets dir list.
     *
     * @param dirList the dir list
     */
    public static void setDirList( ArrayList<HashMap<String, Object>> dirList) {
        // Sorts by the "name" value in descending string order; lists with fewer than two entries,
        // or null, are stored unsorted. Every entry needs a non-null "name".
        if (dirList != null && dirList.size() >= 2) {
            Collections.sort(dirList, new Comparator<HashMap<String, Object>>() {
                @Override
                public int compare(HashMap<String, Object> lhs, HashMap<String, Object> rhs) {
                    return rhs.get("name").toString().compareTo(lhs.get("name").toString());
                }
            });
            // The caller's list is sorted in place and then stored, so the caller sees the new
            // order too.
            JVAlbumDownloadVideoInfo.dirList = dirList;
        } else {
            JVAlbumDownloadVideoInfo.dirList = dirList;
        }
    }

    /**
     * Gets total list.
     *
     * @return the total list
     */
    public static ArrayList<HashMap<String, Object>> getTotalList() {
        return totalList;
    }

    /**
     * Sets total list.
     *
     * @param totalList the total list
     */
    public static void setTotalList(ArrayList<HashMap<String, Object>> totalList) {
        JVAlbumDownloadVideoInfo.totalList = totalList;
    }

    /**
     * Release info.
     */
    public static void releaseInfo() {
        setDirList(null);
        setTotalList(null);
        setEachList(null);
    }

}
