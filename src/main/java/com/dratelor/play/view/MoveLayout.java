package com.dratelor.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 区域框：可以拖动，拖动边或角可以改变大小，不会超出父控件。
 * getOri* give the current edges in the parent's coordinates; DragView places each frame with
 * left and top margins and a fixed size.
 */
public class MoveLayout extends RelativeLayout {

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT = 2;
    private static final int RIGHT = 4;
    private static final int TOP = 8;
    private static final int BOTTOM = 16;

    /** 边缘触摸区域宽度 */
    private int touchEdge;
    /** 最小边长 */
    private int minSize;

    private int mode = NONE;
    private float lastX, lastY;
    private int oriLeft, oriTop, oriRight, oriBottom;
    private boolean fixedSize = false;
    private OnDeleteListener onDeleteListener;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    interface OnDeleteListener {
        void onDelete(MoveLayout moveLayout);
    }

    public MoveLayout(Context context) {
        super(context);
        init(context);
    }

    public MoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A ViewGroup skips onDraw by default, and the border and corners are drawn there.
        setWillNotDraw(false);
        touchEdge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        // Three touch bands leave both edge bands plus a middle area for moving. At density 2: 30
        // px bands, 90 px minimum.
        minSize = touchEdge * 3;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics()));
        borderPaint.setColor(Color.rgb(0x2b, 0x8c, 0xf0));
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setColor(Color.rgb(0x2b, 0x8c, 0xf0));
    }

    void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }

    void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
        if (listener != null) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onDeleteListener.onDelete(MoveLayout.this);
                    return true;
                }
            });
        } else {
            setOnLongClickListener(null);
        }
    }

    /**
     * 设置区域位置（父控件坐标）
     */
    void setBounds(int left, int top, int right, int bottom) {
        oriLeft = left;
        oriTop = top;
        oriRight = right;
        oriBottom = bottom;
        // Width and height come from the edges, so callers pass left <= right and top <= bottom.
        // DragView orders them.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(right - left, bottom - top);
        lp.leftMargin = left;
        lp.topMargin = top;
        setLayoutParams(lp);
    }

    public int getOriLeft() {
        return oriLeft;
    }

    public int getOriTop() {
        return oriTop;
    }

    public int getOriRight() {
        return oriRight;
    }

    public int getOriBottom() {
        return oriBottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle, so it is inset by half its width to stay fully
        // inside the view.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        if (!fixedSize) {
            // Corner marks are half a touch band square and are drawn only on resizable frames.
            float c = touchEdge / 2f;
            canvas.drawRect(0, 0, c, c, cornerPaint);
            canvas.drawRect(getWidth() - c, 0, getWidth(), c, cornerPaint);
            canvas.drawRect(0, getHeight() - c, c, getHeight(), cornerPaint);
            canvas.drawRect(getWidth() - c, getHeight() - c, getWidth(), getHeight(), cornerPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The frame handles every touch itself; the content inside only shows.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        if (parent == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // A fixed-size frame treats every touch as a move, even one on an edge.
                mode = fixedSize ? MOVE : touchMode(event.getX(), event.getY());
                // Keeps the parent from taking over the drag until the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE: {
                // Raw screen coordinates are used because the frame itself moves while dragging,
                // and view-local coordinates would shift with it.
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                // Below one whole pixel nothing is consumed and lastX/lastY are kept, so slow
                // sub-pixel drags still add up.
                if (dx == 0 && dy == 0) {
                    break;
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                // A drag must not end as a long press, which would delete a deletable frame.
                cancelLongPress();
                applyMove(dx, dy, parent.getWidth(), parent.getHeight());
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // super still sees every event, so long-click detection keeps working.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Edge flags combine: a touch in the top-left corner gives LEFT | TOP = 10, moving both edges.
     * A touch that hits no edge band moves the whole frame.
     */
    private int touchMode(float x, float y) {
        int result = NONE;
        if (x < touchEdge) {
            result |= LEFT;
        } else if (x > getWidth() - touchEdge) {
            result |= RIGHT;
        }
        if (y < touchEdge) {
            result |= TOP;
        } else if (y > getHeight() - touchEdge) {
            result |= BOTTOM;
        }
        return result == NONE ? MOVE : result;
    }

    /**
     * Move keeps the size and clamps left to [0, parentWidth - width]. Example: parent 1000, width
     * 300, left 650, dx 100 gives left 700, right 1000. Resizing moves only the flagged edges,
     * stops at the parent and keeps at least minSize between opposite edges.
     */
    private void applyMove(int dx, int dy, int parentWidth, int parentHeight) {
        int left = oriLeft, top = oriTop, right = oriRight, bottom = oriBottom;
        if (mode == MOVE) {
            int width = right - left;
            int height = bottom - top;
            left = Math.max(0, Math.min(parentWidth - width, left + dx));
            top = Math.max(0, Math.min(parentHeight - height, top + dy));
            right = left + width;
            bottom = top + height;
        } else {
            if ((mode & LEFT) != 0) {
                left = Math.max(0, Math.min(right - minSize, left + dx));
            }
            if ((mode & RIGHT) != 0) {
                right = Math.min(parentWidth, Math.max(left + minSize, right + dx));
            }
            if ((mode & TOP) != 0) {
                top = Math.max(0, Math.min(bottom - minSize, top + dy));
            }
            if ((mode & BOTTOM) != 0) {
                bottom = Math.min(parentHeight, Math.max(top + minSize, bottom + dy));
            }
        }
        setBounds(left, top, right, bottom);
    }
}
