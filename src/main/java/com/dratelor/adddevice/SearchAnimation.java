package com.dratelor.adddevice;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.dratelor.base.utils.MyLog;

import java.util.ArrayList;

/**
 * Moves a view around a circle forever by animating X and Y together over a precomputed ring of
 * points.
 */
public class SearchAnimation {
    /**
     * Time for one full circle in ms. Both axis animators use it so they stay in step.
     */
    private final long DURATION = 2000;//每一圈的时间
    private final int ILLEGAL_POSITION = -1;
    private Context mContext;
    private Display display;//用来获取当前手机屏幕的宽和高
    private float[] xs; //保留 点的x轴位置值
    private float[] ys; //保留点的Y 轴位置值
    private View animview; //执行动画的
    private boolean isAnimating;
    private int originX;
    private int originY;
    ArrayList<CPoint> pointList = new ArrayList<CPoint>();
    private AnimatorSet circleAnim = new AnimatorSet();

    public SearchAnimation(Context context) {
        mContext = context;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        isAnimating = false;
    }

    /**
     * 开启动画效果
     * @param v 需要做动画的图片
     */
    public void start(View v){
        int screenWidth = display.getWidth();//手机屏幕的宽
        int screenHeight = display.getHeight();//手机屏幕的高
        int cx = screenWidth / 2;//中心点位置
        int cy = screenHeight / 2;//中心点位置
        // The radius is one eighth of the screen width. For example, a width of 1080 gives cx 540
        // and a radius of 135.
        int radius = cx/4;//半径需要自己定义
        start(v,cx,cy,radius);
    }

    /**
     * 开启动画效果
     * @param v 需要做动画的图片
     * @param cx 动画沿圆周上下移动的圆的中心（相对于当前手机屏幕的位置），越小越靠屏幕左边
     * @param cy 动画沿圆周上下移动的圆的中心（相对于当前手机屏幕的位置），越小越靠屏幕上边
     * @param radius 动画沿圆周上下移动的圆的半径
     */
    public void start(View v,int cx,int cy,int radius){
        if(null != v){
            isAnimating = true;
            animview = v;
            originX = cx;
            originY = cy;
            createList(cx, cy, radius);
            // With many values, ofFloat interpolates piecewise between consecutive points, so the
            // view traces a polygon close to the circle.
            ValueAnimator circleXAnim = ValueAnimator.ofFloat(xs);
            circleXAnim.setDuration(DURATION);
            circleXAnim.setRepeatCount(ValueAnimator.INFINITE);
            circleXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float offsetX = (float) animation.getAnimatedValue();
                    int newX = animview.getWidth();
                    // This centres the view on the point and clamps at 0, so the view's left edge
                    // never goes below 0.
                    animview.setX(offsetX -newX/2 > 0 ? offsetX - newX/2 : 0);//控制动画的xy坐标
                }
            });

            ValueAnimator circleYAnim = ValueAnimator.ofFloat(ys);
            circleYAnim.setDuration(DURATION);
            circleYAnim.setRepeatCount(ValueAnimator.INFINITE);
            circleYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    float offsetY = (float) animation.getAnimatedValue();
                    int newY = animview.getHeight();
                    animview.setY(offsetY - newY/2 > 0 ? offsetY - newY/2 : 0);//控制动画的位置
                    animview.invalidate();
                }
            });

            // Same duration and same number of points on both axes keep X and Y paired index by
            // index, which keeps the view on the circle.
            circleAnim.cancel();
            circleAnim = new AnimatorSet();
            circleAnim.play(circleXAnim).with(circleYAnim);// 两个动画同时执行
            circleAnim.start();
        }
    }

    public void cancel() {
        if (isAnimating) {
            /********************************************************************
             * 把View的xy坐标重置到中心点
             *********************************************************************/
            MyLog.fmt("originX %d,originalY %d", originX, originY);
            // Puts the view back centred on the circle's centre, not on the last point, clamped at
            // 0 like the animation.
            int newX = originX - animview.getWidth() / 2;
            int newY = originY - animview.getHeight() / 2;
            animview.setX(newX > 0 ? newX : 0);
            animview.setY(newY > 0 ? newY : 0);
            circleAnim.cancel();
            isAnimating = false;
        }
    }

    /****************************************************
     *通过中心点往外扩散产生N个点来设置View(图片)移动的轨迹
     *****************************************************/
    private void createList(int mOriginalcx,int mOriginalcy,int radius){
        // Old points are cleared, so a second start builds a fresh ring instead of appending.
        pointList.clear();
        double start = 0;
        double end = 0;
        // A step of π/10 gives 20 steps per full circle.
        double spaceing = 1/10d * Math.PI;//控制产生的点的间隔

        // The bound is compared against a sum of rounded doubles, so the final point at 2π, which
        // equals the first, may or may not be included (20 or 21 points).
        for (double i = start; i <= 2 * Math.PI + end; i = i + spaceing) {
            CPoint p = new CPoint(mOriginalcx, mOriginalcy);
            // sin feeds x and cos feeds y. Angle 0 is (cx, cy+radius), the bottom, and π/2 is the
            // right side. Because screen y grows downward, the view moves counterclockwise.
            double a = Math.sin(i) * radius;//此处表示1圆
            double b = Math.cos(i) * radius;//此处表示1圆
            p.x += a;
            p.y += b;
            pointList.add(p);
        }

        xs = new float[pointList.size()];
        ys = new float[pointList.size()];
        for (int i = 0; i < pointList.size(); i++) {
            xs[i] = pointList.get(i).x;
            ys[i] = pointList.get(i).y;
        }
    }

    /*****************************************************
    What to use            Type     Property/Method
    position of X          float    X, translationX
    position of Y          float    Y, translationY
    Rotation               float    Rotation
    Rotation about the X   float    RotationX
    axis
    Rotation about the Y   float    RotationY
    axis
    scale in the X         float    ScaleX
    direction
    scale in the Y         float    ScaleY
    direction
    transparency           float    Alpha
    width                  float    setWidth()/
    setMinWidth()/
    getHeight                       setMaxWidth()
    height                 float    setHeight()/
    setMinHeight()/
    setMaxHeight()
    width/height           int      setLayoutParams()
    layout position(l,t,   int      layout()
    r,b)
    scroll position        int      scrollTo()
    image in              Drawable  setImageDrawable()
    ImageView
    text in TextView        --       setText()
    align text in            --      setGravity()
    TextView
    text size in             --      setTextSize()
    TextView
     ****************************************************/

    private class CPoint {//点类
        float x = 0f;
        float y = 0f;

        public CPoint() {

        }

        public CPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
        public  String toString(){
            return String.format("(x=%f,y=%f",x,y);
        }
    }//end of class CPoint


}
