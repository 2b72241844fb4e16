/*
 * Stand-in for the android-wheel picker (com.wheel), which the original app carried as source and
 * no registry serves: told when a WheelView's current item changes.
 */
package com.wheel;

public interface OnWheelChangedListener {

    /**
     * @param oldValue the index of the item selected before
     * @param newValue the index of the item selected now
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
