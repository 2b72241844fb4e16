package com.dratelor.base.utils;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * A list of items kept by an int key (for channels: the channel number), in ascending key order.
 * Items are read either by key ({@link #get(int)}) or by position ({@link #getWithIndex(int)},
 * {@link #keyAt(int)}); keys need not be consecutive, e.g. channels 1, 2 and 4 after channel 3
 * was deleted.
 */
public class MyList<T> {

    /**
     * SparseArray keeps keys sorted, so an item's position shifts when a smaller key is added or
     * removed.
     */
    private final SparseArray<T> mItems = new SparseArray<T>();

    /**
     * Adds the item under {@link #calcKey()}, the first free key.
     */
    public void add(T item) {
        // A key freed by remove() is reused: after removing 3 from 1, 2, 3, 4 the next add gets 3.
        mItems.put(calcKey(), item);
    }

    /**
     * Adds the item under the key, replacing the item that had it.
     */
    public void add(int key, T item) {
        // Any int is accepted, including 0 and negative keys, which add(T) never picks.
        mItems.put(key, item);
    }

    /**
     * @return the smallest key from 1 up that no item uses; 1, 2, 3 give 4, and 1, 2, 4 give 3
     */
    public int calcKey() {
        int key = 1;
        // With n items the loop ends at n + 1 at the latest, as n items fill at most keys 1 to n.
        while (mItems.indexOfKey(key) >= 0) {
            key++;
        }
        return key;
    }

    /**
     * @return the item with this key, or null
     */
    public T get(int key) {
        return mItems.get(key);
    }

    /**
     * @return the item at this position in key order
     */
    public T getWithIndex(int index) {
        return mItems.valueAt(index);
    }

    /**
     * @return the position of the key, or a negative number if no item has it
     */
    public int indexOfKey(int key) {
        return mItems.indexOfKey(key);
    }

    /**
     * @return the key at this position
     */
    public int keyAt(int index) {
        return mItems.keyAt(index);
    }

    /**
     * Removes the item with this key, if any.
     */
    public void remove(int key) {
        mItems.remove(key);
    }

    public int size() {
        return mItems.size();
    }

    /**
     * @return a new list of the items in key order; changing it does not change this MyList
     */
    public ArrayList<T> toList() {
        ArrayList<T> list = new ArrayList<T>(mItems.size());
        for (int i = 0; i < mItems.size(); i++) {
            list.add(mItems.valueAt(i));
        }
        return list;
    }

    @Override
    public String toString() {
        return mItems.toString();
    }
}
