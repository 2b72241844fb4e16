package com.dratelor.play.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.draneto.CloudSee.play.R;

import java.util.ArrayList;

/**
 * 回放时间轴：一天（00:00:00 到 23:59:59）的刻度尺，中心线指示的时间就是当前时间。
 * The width shows allBlockNum blocks of secondsPerBlock seconds (pinch changes the block length);
 * recorded periods from setTimeList are drawn under the ticks. Dragging or flinging moves the
 * time and reports it through NumberListener.onChanged while isScrolling is true; scrollToTime
 * moves it from code and reports it with the autoScrolling flag, so the listener can tell the
 * two apart.
 */
public class ScaleView extends View {

    public interface NumberListener {
        /**
         * @param mCurrentNum     中心线时间 "HH:mm:ss"
         * @param isAutoScrolling true when the change was made by code after setAutoScrolling(true)
         */
        void onChanged(String mCurrentNum, boolean isAutoScrolling);
    }

    /**
     * 86400 seconds. The centre line stays within 0 to 86399.
     */
    private static final int DAY_SECONDS = 24 * 3600;
    /** 可选的每格秒数，双指缩放在其间切换 */
    private static final int[] BLOCK_SECONDS = {10, 30, 60, 300, 600};

    /**
     * With 60-second blocks (level 2) the default width shows 80 minutes.
     */
    private int allBlockNum = 80;
    private int blockSecondsLevel = 2;
    /** 中心线对应的秒数，保存为浮点以便平滑拖动 */
    private float centerSecond = 0;
    private ArrayList<String[]> timeList = new ArrayList<String[]>();

    private boolean isScrolling = false;
    private boolean isAutoScrolling = false;
    private NumberListener numberListener;
    /**
     * Last reported time text, used to skip reports where the shown second has not changed.
     */
    private String lastReported = "";

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final ScaleGestureDetector scaleDetector;
    private final int minFlingVelocity;
    private float lastX;
    private int lastScrollerX;
    private boolean scaling = false;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalRecordPaint = new Paint();
    private final Paint alarmRecordPaint = new Paint();

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        linePaint.setColor(getResources().getColor(R.color.play_scale_line_color));
        linePaint.setStrokeWidth(dp(1));
        textPaint.setColor(getResources().getColor(R.color.play_scale_text_color));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        centerPaint.setColor(getResources().getColor(R.color.play_scale_center_line_color));
        centerPaint.setStrokeWidth(dp(2));
        normalRecordPaint.setColor(getResources().getColor(R.color.play_scale_record_normal_color));
        alarmRecordPaint.setColor(getResources().getColor(R.color.play_scale_record_alarm_color));
    }

    /**
     * Without an exact height the ruler is 64dp high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) dp(64);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 整个宽度显示的格数
     */
    public void setAllBlockNum(int allBlockNum) {
        if (allBlockNum > 0) {
            this.allBlockNum = allBlockNum;
            invalidate();
        }
    }

    /**
     * 设置中心线的初始时间（秒），不通知监听
     */
    public void setCenterSecond(int second) {
        centerSecond = clamp(second);
        // Recorded as reported so the first drag does not report this unchanged time.
        lastReported = formatTime((int) centerSecond);
        invalidate();
    }

    /**
     * 录像时间段，每项为 {开始 "HH:mm:ss", 结束 "HH:mm:ss", 类型}，类型0为普通录像，其他为报警录像
     */
    public void setTimeList(ArrayList<String[]> timeList) {
        this.timeList = timeList == null ? new ArrayList<String[]>() : timeList;
        invalidate();
    }

    public void setNumberListener(NumberListener listener) {
        this.numberListener = listener;
    }

    /**
     * 用户正在拖动或惯性滑动
     */
    public boolean isScrolling() {
        return isScrolling;
    }

    /**
     * true marks the next change (from scrollToTime) as made by code; the listener gets the flag
     * with it.
     */
    public void setAutoScrolling(boolean autoScrolling) {
        this.isAutoScrolling = autoScrolling;
    }

    /**
     * 移动到指定时间 "HH:mm:ss"（也接受 "HH:mm"）并通知监听；格式不对时不动
     */
    public void scrollToTime(String time) {
        int second = parseSecond(time);
        if (second < 0) {
            return;
        }
        // A running fling would keep moving the time away from the one asked for.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
            isScrolling = false;
        }
        centerSecond = clamp(second);
        invalidate();
        notifyChanged(true);
    }

    /**
     * Example: 60 s × 80 blocks / 1080 px ≈ 4.44 s per pixel. Before layout the screen width
     * stands in for the view width.
     */
    private float secondsPerPixel() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return (float) BLOCK_SECONDS[blockSecondsLevel] * allBlockNum / width;
    }

    private static float clamp(float second) {
        return Math.max(0, Math.min(DAY_SECONDS - 1, second));
    }

    /**
     * Reports only when the whole-second text changes, unless forced.
     */
    private void notifyChanged(boolean force) {
        String current = formatTime((int) centerSecond);
        if (!force && current.equals(lastReported)) {
            return;
        }
        lastReported = current;
        if (numberListener != null) {
            numberListener.onChanged(current, isAutoScrolling);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                // A touch means the following changes are the user's.
                isAutoScrolling = false;
                isScrolling = true;
                lastX = event.getX();
                // Keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                scaling = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaling && event.getPointerCount() == 1) {
                    float dx = event.getX() - lastX;
                    lastX = event.getX();
                    // Dragging right moves to an earlier time. Example: 10 px at 4.44 s/px is
                    // about 44 s back.
                    centerSecond = clamp(centerSecond - dx * secondsPerPixel());
                    invalidate();
                    notifyChanged(false);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger continues the drag from where it is.
                int upIndex = event.getActionIndex();
                lastX = event.getX(upIndex == 0 ? 1 : 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocityX = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                // A gesture that included a pinch never flings. The flag is reset below for the
                // next gesture.
                if (!scaling && Math.abs(velocityX) > minFlingVelocity) {
                    lastScrollerX = 0;
                    // Negated so the fling keeps the drag's direction. Bounds are unlimited
                    // because computeScroll clamps the time itself.
                    scroller.fling(0, 0, -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                    invalidate();
                } else {
                    // Forced report, so the listener gets the final time even if it did not
                    // change.
                    finishScrolling();
                }
                scaling = false;
                break;
            }
            default:
                break;
        }
        return true;
    }

    private void finishScrolling() {
        isScrolling = false;
        notifyChanged(true);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            // Only the movement since the last frame is applied; lastScrollerX starts at 0 with
            // each fling.
            int dx = x - lastScrollerX;
            lastScrollerX = x;
            centerSecond = clamp(centerSecond + dx * secondsPerPixel());
            notifyChanged(false);
            // Stopping at the day edges ends a fling that would only keep pressing against the
            // clamp.
            if (centerSecond <= 0 || centerSecond >= DAY_SECONDS - 1) {
                scroller.forceFinished(true);
            }
            invalidate();
            if (scroller.isFinished()) {
                finishScrolling();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0) {
            return;
        }
        float spp = secondsPerPixel();
        // Near either end of the day these go below 0 or past 86400; drawing is limited
        // separately.
        float leftSecond = centerSecond - width / 2f * spp;
        float rightSecond = centerSecond + width / 2f * spp;

        // 录像时间段
        float recordTop = height * 0.55f;
        for (String[] item : timeList) {
            if (item == null || item.length < 2) {
                continue;
            }
            int start = parseSecond(item[0]);
            int end = parseSecond(item[1]);
            if (start < 0 || end < 0) {
                continue;
            }
            if (end < start) {
                // A recording running past midnight is drawn to the end of the day.
                end = DAY_SECONDS;
            }
            if (end < leftSecond || start > rightSecond) {
                continue;
            }
            // A missing, null or "0" type is drawn as normal recording.
            boolean isAlarm = item.length > 2 && item[2] != null && !"0".equals(item[2]);
            float l = (start - leftSecond) / spp;
            // At least 1 px wide so very short recordings stay visible.
            float r = Math.max(l + 1, (end - leftSecond) / spp);
            canvas.drawRect(l, recordTop, r, height, isAlarm ? alarmRecordPaint : normalRecordPaint);
        }

        // 刻度：每格一条短线，每10格一条长线并标注时间
        int blockSeconds = BLOCK_SECONDS[blockSecondsLevel];
        int labelSeconds = blockSeconds * 10;
        canvas.drawLine(0, height - 1, width, height - 1, linePaint);
        // Example: leftSecond 3725 with 60-second blocks gives block 62, a first tick at 3720 just
        // left of the edge.
        long firstBlock = (long) Math.floor(Math.max(0, leftSecond) / blockSeconds);
        // Includes the 86400 tick, so the end of the day gets a mark.
        for (long s = firstBlock * blockSeconds; s <= Math.min(DAY_SECONDS, rightSecond); s += blockSeconds) {
            float x = (s - leftSecond) / spp;
            // Long, labelled ticks every 10 blocks, e.g. every 10 minutes with 60-second blocks.
            boolean isLabel = s % labelSeconds == 0;
            float top = isLabel ? height * 0.45f : height * 0.75f;
            canvas.drawLine(x, top, x, height, linePaint);
            if (isLabel) {
                int sec = (int) s;
                // Blocks under a minute need seconds in the label; otherwise "HH:mm". 86400 prints
                // "24:00" here but "00:00:00" above.
                String label = (blockSeconds < 60)
                        ? formatTime(sec % DAY_SECONDS)
                        : String.format("%02d:%02d", sec / 3600, (sec % 3600) / 60);
                canvas.drawText(label, x, height * 0.4f, textPaint);
            }
        }

        // 中心线
        float cx = width / 2f;
        canvas.drawLine(cx, 0, cx, height, centerPaint);
    }

    private static String formatTime(int second) {
        return String.format("%02d:%02d:%02d", second / 3600, (second % 3600) / 60, second % 60);
    }

    /**
     * Returns -1 for null, fewer than two fields or non-numbers. Otherwise the result is limited
     * to 0..86400, and callers treat any negative as unusable.
     */
    private static int parseSecond(String time) {
        if (time == null) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        if (parts.length < 2) {
            return -1;
        }
        try {
            int second = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60;
            if (parts.length > 2) {
                second += Integer.parseInt(parts[2]);
            }
            return Math.max(0, Math.min(DAY_SECONDS, second));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 双指张开时每格秒数变小（放大），捏合时变大
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float accumulated = 1f;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            accumulated = 1f;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            accumulated *= detector.getScaleFactor();
            // Steps one level per 1.5× spread or pinch (0.67 ≈ 1 / 1.5). Resetting after each step
            // lets one long pinch pass several levels.
            if (accumulated > 1.5f && blockSecondsLevel > 0) {
                blockSecondsLevel--;
                accumulated = 1f;
                invalidate();
            } else if (accumulated < 0.67f && blockSecondsLevel < BLOCK_SECONDS.length - 1) {
                blockSecondsLevel++;
                accumulated = 1f;
                invalidate();
            }
            return true;
        }
    }
}
