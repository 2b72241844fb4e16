package com.dratelor.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 录音按钮外圈的环形进度条，进度0到100。
 * setProgress shows the ring and reports the end once when it reaches 100; setCancel(true) hides
 * the ring and resets it, and the next setProgress starts it again.
 */
public class VideoProgressBar extends View {

    public static final int MAX_PROGRESS = 100;

    public interface OnProgressEndListener {
        void onProgressEndListener();
    }

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int progress = 0;
    /**
     * Starts true, so nothing is drawn until the first setProgress.
     */
    private boolean isCancel = true;
    /**
     * Makes the end callback fire once per run. Only setCancel(true) clears it, so
     * setCancel(false) shows the ring again without re-arming the callback.
     */
    private boolean endReported = false;
    private OnProgressEndListener onProgressEndListener;

    public VideoProgressBar(Context context) {
        super(context);
        init();
    }

    public VideoProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0x2b, 0x8c, 0xf0));
    }

    public void setOnProgressEndListener(OnProgressEndListener listener) {
        this.onProgressEndListener = listener;
    }

    /**
     * true: 取消，清零并隐藏进度环
     */
    public void setCancel(boolean cancel) {
        this.isCancel = cancel;
        if (cancel) {
            progress = 0;
            endReported = false;
        }
        invalidate();
    }

    public void setProgress(int progress) {
        this.isCancel = false;
        // Clamped to 0..100: 150 draws a full ring and counts as the end, and -5 draws nothing.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
        // The listener runs after the clamp and invalidate, within this call. Later calls at 100
        // do not call it again until a cancel.
        if (this.progress >= MAX_PROGRESS && !endReported) {
            endReported = true;
            if (onProgressEndListener != null) {
                onProgressEndListener.onProgressEndListener();
            }
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Without an exact size the ring is 80dp across.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps an exact size, caps 80dp at an at-most limit and uses 80dp when the
        // size is unspecified.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isCancel) {
            return;
        }
        // The stroke is centred on the oval's edge, so the oval is inset by half the stroke to
        // keep the ring inside the padding. A 4dp stroke at density 2 is 8px, which gives a 4px
        // inset.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // Starts at -90, the top, and runs clockwise. Progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
