package com.dratelor.bean;

/**
 * A point drawn on PaintSurfaceView, in the scaled coordinates it stores.
 */
public class PointValue {
    /**
     * Scaled coordinates as PaintSurfaceView stores them, not raw touch pixels.
     */
    private float xPoint;
    private float yPoint;

    public float getxPoint() {
        return xPoint;
    }

    public void setxPoint(float xPoint) {
        this.xPoint = xPoint;
    }

    public float getyPoint() {
        return yPoint;
    }

    public void setyPoint(float yPoint) {
        this.yPoint = yPoint;
    }
}
