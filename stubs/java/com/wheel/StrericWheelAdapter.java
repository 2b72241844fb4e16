/*
 * Stand-in for the android-wheel picker (com.wheel), which the original app carried as source and
 * no registry serves: the items of a WheelView, as strings.
 */
package com.wheel;

public class StrericWheelAdapter {
    private final String[] mItems;

    public StrericWheelAdapter(String[] items) {
        mItems = items != null ? items : new String[0];
    }

    int getItemsCount() {
        return mItems.length;
    }

    String getItem(int index) {
        return index >= 0 && index < mItems.length ? mItems[index] : null;
    }

    /** The widest item, for measuring the wheel. */
    String getLongestItem() {
        String longest = "";
        for (String item : mItems) {
            if (item != null && item.length() > longest.length()) {
                longest = item;
            }
        }
        return longest;
    }
}
