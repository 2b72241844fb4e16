package com.dratelor.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 水平滚动的24小时时间刻度尺：中心线对准的时间就是当前时间。
 * Every scroll, by the user or by scrollToTime, reports the centre time to the ScrollHandler;
 * manuScroll is set when the user touches the ruler, so the handler can tell a drag from a move
 * made by code (the handler clears it once it has acted on a drag).
 */
public class PixScrollView extends HorizontalScrollView {

    private static final int DAY_SECONDS = 24 * 3600;

    /** 1小时占用的宽度(dp) */
    private static final int HOUR_WIDTH_DP = 120;

    /** 用户是否手动拖动了刻度尺 */
    public boolean manuScroll = false;

    private boolean scrollable = true;
    private ScrollHandler scrollHandler;
    private RulerView rulerView;
    private float hourWidth;
    private int pendingSecond = -1;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PixScrollView(Context context) {
        super(context);
        init(context);
    }

    public PixScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PixScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        // The ruler keeps its own measured width instead of being stretched to the view.
        setFillViewport(false);
        setWillNotDraw(false);
        hourWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HOUR_WIDTH_DP,
                context.getResources().getDisplayMetrics());
        rulerView = new RulerView(context);
        addView(rulerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        centerPaint.setColor(Color.RED);
        centerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics()));
    }

    public void setScrollHandler(ScrollHandler handler) {
        this.scrollHandler = handler;
    }

    /**
     * false locks the ruler: touches are ignored, scrollToTime still moves it.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * 滚动到指定时间 "HH:mm:ss"（也接受 "HH:mm"）；格式不对时不动
     */
    public void scrollToTime(String time) {
        int second = parseSecond(time);
        if (second < 0) {
            return;
        }
        int x = secondToScrollX(second);
        // The largest scroll is ruler width minus view width. A target beyond it means the ruler
        // has not yet been measured with its padding.
        if (getWidth() == 0 || rulerView.getWidth() - getWidth() < x) {
            // Not laid out yet (the ruler is still narrower than the scroll position): scroll
            // once the layout is done.
            pendingSecond = second;
            requestLayout();
            return;
        }
        pendingSecond = -1;
        scrollTo(x, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingSecond >= 0 && rulerView.getWidth() > 0
                && rulerView.getWidth() >= (int) (24 * hourWidth) + getWidth() / 2 * 2) {
            int second = pendingSecond;
            pendingSecond = -1;
            scrollTo(secondToScrollX(second), 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the view width on each side lets both 00:00 and 24:00 reach the centre line. A size
        // change re-measures the ruler.
        rulerView.setSidePadding(w / 2);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, touches are neither intercepted nor consumed, and they go on to other
        // views.
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }
        // ACTION_UP does not clear the flag, so a fling after the finger lifts still counts as a
        // user drag.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            manuScroll = true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        invalidate();
        if (scrollHandler != null) {
            // scrollX 0 puts 00:00 under the centre line, because the ruler has half-screen
            // padding. Example: hourWidth 240 px, l 360 gives 5400 s, "01:30:00". The far end
            // gives "24:00:00".
            int second = Math.round(l * 3600f / hourWidth);
            int hour = second / 3600;
            int minute = (second % 3600) / 60;
            int seconds = second % 60;
            scrollHandler.scrollTo(String.format("%02d:%02d:%02d", hour, minute, seconds), hour,
                    minute, seconds);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 中心线，随滚动位置平移以保持在可见区域中间
        float x = getScrollX() + getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), centerPaint);
    }

    /**
     * Inverse of the mapping in onScrollChanged. Example: 5400 s at hourWidth 240 px gives 360.
     */
    private int secondToScrollX(int second) {
        return Math.round(second * hourWidth / 3600f);
    }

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
            // The result is clamped to 0..86400. Example: "25:00" gives 86400, "1:5" gives 3900.
            // Parts after the third are ignored.
            return Math.max(0, Math.min(DAY_SECONDS, second));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 刻度内容：左右各留半屏空白，使 00:00 和 24:00 都能滚到中心线
     */
    private class RulerView extends View {
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int sidePadding;

        RulerView(Context context) {
            super(context);
            linePaint.setColor(Color.GRAY);
            linePaint.setStrokeWidth(2);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                    context.getResources().getDisplayMetrics()));
        }

        void setSidePadding(int padding) {
            if (padding != sidePadding) {
                sidePadding = padding;
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Example: hourWidth 240 px and a 1080 px view give 5760 + 2 × 540 = 6840 px.
            int width = (int) (24 * hourWidth) + sidePadding * 2;
            setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int height = getHeight();
            canvas.drawLine(sidePadding, height - 1, sidePadding + 24 * hourWidth, height - 1, linePaint);
            // 每10分钟一个刻度，整点加长并标注时间
            for (int i = 0; i <= 24 * 6; i++) {
                float x = sidePadding + i * hourWidth / 6f;
                boolean isHour = i % 6 == 0;
                float top = isHour ? height / 2f : height * 3 / 4f;
                canvas.drawLine(x, top, x, height, linePaint);
                if (isHour) {
                    canvas.drawText(String.format("%02d:00", i / 6), x, height / 2f - 4, textPaint);
                }
            }
        }
    }
}
