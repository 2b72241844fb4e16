/*
 * Holds the album screen's folder, total and per-item media lists in static fields, so every
 * caller in the process shares one copy. Each list is a list of string-keyed maps, and only the
 * folder list is changed on the way in: it is sorted by its "name" value. releaseInfo clears all
 * three, after which every getter returns null until a setter runs again.
 */
package com.dratelor.guest.album;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public final class JVAlbumVideoInfo {

    /**
     * Folder entries, kept sorted by "name" from highest to lowest whenever two or more were
     * stored.
     */
    private static ArrayList<HashMap<String, Object>> dirList;

    private static ArrayList<HashMap<String, Object>> totalList;

    private static ArrayList<HashMap<String, Object>> eachList;

    public static ArrayList<HashMap<String, Object>> getEachList() {
        return eachList;
    }

    public static void setEachList(ArrayList<HashMap<String, Object>> eachListNew) {
        eachList = eachListNew;
    }

    public static ArrayList<HashMap<String, Object>> getDirList() {
        return dirList;
    }

    /**
     * Stores the folder list, sorted by "name" in descending order when it has two or more entries.
     *
     * @param dirListNew
     */
    public static void setDirList(ArrayList<HashMap<String, Object>> dirListNew) {
        if (dirListNew != null && dirListNew.size() >= 2) {
            Collections.sort(dirListNew, new Comparator<HashMap<String, Object>>() {
                @Override
                public int compare(HashMap<String, Object> arg0, HashMap<String, Object> arg1) {
                    // The order is descending because arg1 is compared to arg0; swapping them
                    // would make it ascending.
                    return arg1.get("name").toString()
                            .compareTo(arg0.get("name").toString());
                }
            });
            dirList = dirListNew;
        } else {
            dirList = dirListNew;
        }
    }

    public static ArrayList<HashMap<String, Object>> getTotalList() {
        return totalList;
    }

    public static void setTotalList(ArrayList<HashMap<String, Object>> totalListNew) {
        totalList = totalListNew;
    }

    /**
     * Brief: clears all cached album lists
     */
    public static void releaseInfo() {
        setDirList(null);
        setTotalList(null);
        setEachList(null);
    }
}
