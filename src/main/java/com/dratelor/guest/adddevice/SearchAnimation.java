/*
 * Moves a view around a circle without end, as a searching effect. start builds points on the
 * circle with createList and copies their x and y into two float arrays. Two 2000 ms
 * ValueAnimators run through those arrays together in one AnimatorSet, and each one places the
 * view so that its centre sits on the current point. cancel stops the set and puts the view back,
 * centred on the circle's centre. A start call must come first, because cancel acts only while
 * isAnimating is set and relies on the view and centre that start stored.
 */
package com.dratelor.guest.adddevice;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.dratelor.base.utils.MyLog;

import java.util.ArrayList;

public class SearchAnimation {

    private final long DURATION = 2000L;
    private final int ILLEGAL_POSITION = -1;
    private Context mContext;
    private Display display;
    private View animview;
    private int originX, originY;

    private boolean isAnimating;

    /**
     * Points from the most recent createList call; the list is cleared and refilled each time
     * start runs.
     */
    ArrayList<CPoint> pointList = new ArrayList<>();

    //用于存放圆周上点的坐标的对象
    private class CPoint {
        float x, y; // 点的横,纵坐标轴

        public CPoint() {
            this.x = 0;
            this.y = 0;
        }

        public CPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return String.format("(x=%f,y=%f", x, y);
        }

    }

    /**
     * Keeps the default display so that start(View) can work out a centre and radius from its
     * size; the context must supply the window service.
     */
    public SearchAnimation(Context context) {
        mContext = context;

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        display = wm.getDefaultDisplay();
        isAnimating = false;
    }


    private AnimatorSet circleAnim = new AnimatorSet();

    /**
     * Keyframe coordinates for the two animators, index for index with pointList.
     */
    private float[] xs, ys;

    /**
     * Uses the screen centre and a radius of one eighth of the width. Example: on a 1080 x 1920
     * display, x = 540, y = 960 and radius = 540 / 4 = 135.
     */
    public void start(View v) {
        int x, y;
        int radius;
        x = display.getWidth() / 2;
        y = display.getHeight() / 2;
        radius = x / 4;

        start(v, x, y, radius);
    }

    public void start(View v, int x, int y, int radius) {

        // A null view returns at once and leaves isAnimating untouched, so a later cancel still
        // does nothing.
        if (v == null)
            return;

        isAnimating = true;
        animview = v;
        originX = x;
        originY = y;
        // createList fills xs and ys, and ofFloat reads them just below, so it has to run first.
        createList(x, y, radius);

        // ofFloat spreads the keyframes evenly over the duration, so each step between points gets
        // an equal share of the 2000 ms lap; a repeat count of -1 restarts the lap forever.
        ValueAnimator xAnimator = ValueAnimator.ofFloat(xs);
        xAnimator.setDuration(DURATION);
        xAnimator.setRepeatCount(-1);
        xAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float xValue = (float) animation.getAnimatedValue();
                int width = animview.getWidth();
                // Subtracting half the width centres the view on the point, and a negative result
                // is clamped to 0 so the view stops at the left edge. Example: a point at x 405
                // with a 100 px wide view gives setX(355).
                animview.setX(xValue - width / 2 > 0 ? xValue - width / 2 : 0);
            }
        });

        ValueAnimator yAnimator = ValueAnimator.ofFloat(ys);
        yAnimator.setDuration(DURATION);
        yAnimator.setRepeatCount(-1);
        yAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float yValue = (float) animation.getAnimatedValue();
                int height = animview.getHeight();
                animview.setY(yValue - height / 2 > 0 ? yValue - height / 2 : 0);
                // The redraw is requested only here, not in the x listener.
                animview.invalidate();
            }
        });

        // The previous set is cancelled before it is replaced, so calling start twice does not
        // leave two sets moving the same view.
        circleAnim.cancel();
        circleAnim = new AnimatorSet();
        circleAnim.play(xAnimator)
                .with(yAnimator);
        circleAnim.start();
    }

    /**
     * Puts the view back on the loop's centre, clamped at 0 like the animation, then stops the
     * set. The isAnimating guard keeps it from using animview before any start has stored one.
     */
    public void cancel() {
        if (isAnimating) {
            MyLog.fmt("originX %d,originalY %d", originX, originY);
            int x = originX - animview.getWidth() / 2;
            int y = originY - animview.getHeight() / 2;
            animview.setX(x > 0 ? x : 0);
            animview.setY(y > 0 ? y : 0);
            circleAnim.cancel();
            isAnimating = false;
        }
    }


    /**
     * Builds points at 18 degree steps (PI/10), starting from angle 0 and stopping once the angle
     * passes 2PI, so the last point lands on or near the first and the loop closes. x adds sin and
     * y adds cos, so angle 0 sits straight below the centre on screen and the next points move to
     * the right. Example: with centre (540, 960) and radius 135, the angle of 90 degrees gives
     * (675, 960).
     */
    private void createList(int baseX, int baseY, int radius) {
        //计算圆周上的等分点，圆半径，等分点个数
        pointList.clear();
        double baseAngle = Math.PI * 0;// 开始角度，0为从0度这个位置开始
        double angle = Math.PI * (double) 1 / (double) 10;
        while (baseAngle <= Math.PI * (double) 2 + Math.PI * 0) {//当角度小于等于360度时候
            CPoint cpoint = new CPoint(baseX, baseY);//获取一个点对象，0,0点为圆心（原点）
            double disX = Math.sin(baseAngle) * radius;//乘以半径，就是获得实际的X坐标
            double disY = Math.cos(baseAngle) * radius;//乘以半径，就是获得实际的Y坐标
            cpoint.x += disX;
            cpoint.y += disY;
            pointList.add(cpoint);//添加到数组容器
            baseAngle += angle;//进行叠加角度，角度叠加度数，计算下一个坐标
        }
        xs = new float[pointList.size()];
        ys = new float[pointList.size()];
        for (int i = 0; i < pointList.size(); i++) {
            xs[i] = pointList.get(i).x;
            ys[i] = pointList.get(i).y;
        }
    }
}
