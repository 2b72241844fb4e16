package com.dratelor.play2.bean;

/**
 * 移动侦测区域，设备坐标系下的一个矩形，例如 {"x":0,"y":0,"w":176,"h":144}
 */
public class RectBean {
    /**
     * Setters store any value, including negative or zero sizes; nothing here checks the rectangle
     * against the device area.
     */
    private int x;
    private int y;
    private int w;
    private int h;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }
}
