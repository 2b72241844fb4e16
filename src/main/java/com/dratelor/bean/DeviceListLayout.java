package com.dratelor.bean;

/**
 * One choice of the device list layout popup; layoutId is its position in R.array.array_layout.
 */
public class DeviceListLayout {
    /**
     * Must stay the position in R.array.array_layout; reordering the array changes which choice an
     * id stands for.
     */
    private int layoutId;
    private String name;
    private int iconResId;

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
