package com.dratelor.play.ui;

import android.graphics.Point;
import android.view.MotionEvent;

/**
 * 播放画面的触摸手势识别：单指拖动、双指缩放、单击。
 * Gestures passed to the listener: 1 left, 2 up, 3 right, 4 down (one-finger drag, vector is the
 * move since the last report with y pointing up, as the player's viewport counts from the bottom);
 * 5 zoom in and 6 zoom out (distance is the change of the finger distance, vector the change of
 * the finger span in x and y, middle the point between the fingers in view coordinates); 7 a
 * click at middle.
 */
public class MyGestureDispatcher {

    public static final int GESTURE_TO_LEFT = 1;
    public static final int GESTURE_TO_UP = 2;
    public static final int GESTURE_TO_RIGHT = 3;
    public static final int GESTURE_TO_DOWN = 4;
    public static final int GESTURE_TO_BIGGER = 5;
    public static final int GESTURE_TO_SMALLER = 6;
    public static final int CLICK_EVENT = 7;

    public interface OnGestureListener {
        void onGesture(int gesture, int distance, Point vector, Point middle);
    }

    /** 移动超过该距离（像素）才算拖动 */
    private static final int MOVE_SLOP = 10;
    /** 双指距离变化超过该值才算缩放 */
    private static final int ZOOM_SLOP = 4;
    /** 单击的最长按下时间(ms) */
    private static final long CLICK_TIMEOUT = 300;

    private final OnGestureListener listener;

    private float downX, downY;
    private float lastX, lastY;
    private long downTime;
    private boolean moved;
    private boolean multiTouch;
    private float lastSpanX, lastSpanY, lastDistance;

    public MyGestureDispatcher(OnGestureListener listener) {
        this.listener = listener;
    }

    /**
     * Feed every touch event of one view here; state carries across calls. With a null listener
     * all events are ignored and no state is kept.
     */
    public void motion(MotionEvent event) {
        if (listener == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                downTime = event.getEventTime();
                moved = false;
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only pointers 0 and 1 are measured. Setting moved means the lift after a pinch
                // is never taken for a click.
                if (event.getPointerCount() >= 2) {
                    multiTouch = true;
                    moved = true;
                    lastSpanX = Math.abs(event.getX(0) - event.getX(1));
                    lastSpanY = Math.abs(event.getY(0) - event.getY(1));
                    lastDistance = distance(lastSpanX, lastSpanY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch && event.getPointerCount() >= 2) {
                    handleZoom(event);
                } else if (!multiTouch) {
                    handleDrag(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After a pinch the remaining finger does not start a drag until it is lifted.
                break;
            case MotionEvent.ACTION_UP:
                // A click needs no drag past the slop, no second finger, and at most 300 ms from
                // down to up.
                if (!moved && !multiTouch && event.getEventTime() - downTime <= CLICK_TIMEOUT) {
                    listener.onGesture(CLICK_EVENT, 0, new Point(0, 0),
                            new Point((int) event.getX(), (int) event.getY()));
                }
                // moved is left as is here; the next ACTION_DOWN resets it.
                multiTouch = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                multiTouch = false;
                moved = false;
                break;
            default:
                break;
        }
    }

    private void handleDrag(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The slop is checked against the down point only until the first drag; after that every
        // move counts. E.g. 8 px right and 3 px down stays silent, 10 px right starts a drag.
        if (!moved && Math.abs(x - downX) < MOVE_SLOP && Math.abs(y - downY) < MOVE_SLOP) {
            return;
        }
        moved = true;
        // Truncation drops sub-pixel moves without updating lastX/lastY, so they add up. E.g.
        // lastX 100 and x 100.6 give dx 0 and no report; x 101.2 then gives dx 1.
        int dx = (int) (x - lastX);
        int dy = (int) (y - lastY);
        if (dx == 0 && dy == 0) {
            return;
        }
        lastX = x;
        lastY = y;
        int gesture;
        // Ties count as horizontal, e.g. dx 5, dy -5 reports left.
        if (Math.abs(dx) >= Math.abs(dy)) {
            gesture = dx < 0 ? GESTURE_TO_LEFT : GESTURE_TO_RIGHT;
        } else {
            gesture = dy < 0 ? GESTURE_TO_UP : GESTURE_TO_DOWN;
        }
        // The gesture code uses screen y (dy < 0 is up) while the vector flips it. Distance of dx
        // 3, dy 4 is 5.
        listener.onGesture(gesture, (int) distance(dx, dy), new Point(dx, -dy),
                new Point((int) x, (int) y));
    }

    private void handleZoom(MotionEvent event) {
        float spanX = Math.abs(event.getX(0) - event.getX(1));
        float spanY = Math.abs(event.getY(0) - event.getY(1));
        float dist = distance(spanX, spanY);
        // Compared with the last reported distance, not the last event, so a slow pinch adds up
        // until it reaches 4 px.
        float change = dist - lastDistance;
        if (Math.abs(change) < ZOOM_SLOP) {
            return;
        }
        Point vector = new Point((int) (spanX - lastSpanX), (int) (spanY - lastSpanY));
        Point middle = new Point((int) ((event.getX(0) + event.getX(1)) / 2),
                (int) ((event.getY(0) + event.getY(1)) / 2));
        lastSpanX = spanX;
        lastSpanY = spanY;
        lastDistance = dist;
        // The cast truncates toward zero (-4.7 gives -4). Since |change| is at least 4, distance
        // is never 0.
        listener.onGesture(change > 0 ? GESTURE_TO_BIGGER : GESTURE_TO_SMALLER, (int) change,
                vector, middle);
    }

    private static float distance(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }
}
