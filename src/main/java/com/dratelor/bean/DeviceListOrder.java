package com.dratelor.bean;

/**
 * One choice of the device list order popup; orderId is its position in R.array.array_order.
 */
public class DeviceListOrder {
    /**
     * Must stay the position in R.array.array_order; reordering the array changes which choice an
     * id stands for.
     */
    private int orderId;
    private String name;
    private int iconResId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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
