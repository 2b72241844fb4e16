/*
 * Stand-in for the MCalendarView library (sun.bob.mcalendarview, jcenter only), which no registry
 * serves: a month calendar. It shows an optional title (year-month, with arrows to the months
 * before and after), the week names and six weeks from Sunday; dates can be marked in a
 * MarkStyle (one mark per date: marking again replaces it). A click reports the cell's date; a
 * tap on an arrow or a horizontal swipe shows another month and reports the change.
 */
package sun.bob.mcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthChangeListener;
import sun.bob.mcalendarview.vo.DateData;

/**
 * This stub is one view that switches months at once; the library's MCalendarView is a ViewPager
 * that pages from month to month.
 */
public class MCalendarView extends View {
    private static final int COLUMNS = 7;
    private static final int WEEKS = 6;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int OTHER_MONTH_COLOR = 0xFFBBBBBB;
    private static final int WEEK_COLOR = 0xFF888888;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinkedHashMap<Integer, DateData> mMarks = new LinkedHashMap<Integer, DateData>();
    private final String[] mWeekNames = new String[COLUMNS];
    private final int mTouchSlop;

    private int mYear;
    private int mMonth;
    private int mMarkedStyle = MarkStyle.BACKGROUND;
    private boolean mHasTitle = true;
    private OnDateClickListener mOnDateClickListener;
    private OnMonthChangeListener mOnMonthChangeListener;
    private float mDownX;
    private float mDownY;

    public MCalendarView(Context context) {
        this(context, null);
    }

    public MCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        mYear = now.get(Calendar.YEAR);
        mMonth = now.get(Calendar.MONTH) + 1;
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < COLUMNS; i++) {
            mWeekNames[i] = names[Calendar.SUNDAY + i];
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * The names of the week days, Sunday first; an array without exactly seven names is ignored.
     */
    public void setWeekArray(String[] weekArray) {
        if (weekArray != null && weekArray.length == COLUMNS) {
            System.arraycopy(weekArray, 0, mWeekNames, 0, COLUMNS);
            invalidate();
        }
    }

    public MCalendarView setOnDateClickListener(OnDateClickListener listener) {
        mOnDateClickListener = listener;
        return this;
    }

    public MCalendarView setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
        return this;
    }

    /**
     * The MarkStyle style of dates marked without a style of their own.
     */
    public MCalendarView setMarkedStyle(int style) {
        mMarkedStyle = style;
        invalidate();
        return this;
    }

    public MCalendarView hasTitle(boolean hasTitle) {
        if (mHasTitle != hasTitle) {
            mHasTitle = hasTitle;
            requestLayout();
            invalidate();
        }
        return this;
    }

    public void markDate(DateData date) {
        mMarks.put(key(date.getYear(), date.getMonth(), date.getDay()), date);
        invalidate();
    }

    public void unMarkDate(DateData date) {
        unMarkDate(date.getYear(), date.getMonth(), date.getDay());
    }

    public void unMarkDate(int year, int month, int day) {
        mMarks.remove(key(year, month, day));
        invalidate();
    }

    public void removeAll() {
        mMarks.clear();
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Shows the month of the date.
     */
    public void travelTo(DateData date) {
        showMonth(date.getYear(), date.getMonth());
    }

    private void showMonth(int year, int month) {
        while (month < 1) {
            month += 12;
            year--;
        }
        while (month > 12) {
            month -= 12;
            year++;
        }
        if (year == mYear && month == mMonth) {
            return;
        }
        mYear = year;
        mMonth = month;
        invalidate();
        if (mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onMonthChange(year, month);
        }
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private int rows() {
        return (mHasTitle ? 1 : 0) + 1 + WEEKS;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (COLUMNS * dp(44)) : MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            float cell = Math.max(dp(32), Math.min(dp(48), width / (float) COLUMNS));
            height = (int) (rows() * cell) + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) rows();
    }

    /** The first date shown: the Sunday on or before the 1st of the month. */
    private Calendar firstShownDate() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(mYear, mMonth - 1, 1);
        cal.add(Calendar.DAY_OF_MONTH, -(cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        return cal;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = cellWidth();
        float ch = cellHeight();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        int row = 0;
        if (mHasTitle) {
            mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mTextPaint.setTextSize(sp(16));
            mTextPaint.setColor(TEXT_COLOR);
            float y = baseline(top + ch / 2);
            canvas.drawText(String.format(Locale.getDefault(), "%d-%02d", mYear, mMonth),
                    left + cw * COLUMNS / 2, y, mTextPaint);
            canvas.drawText("<", left + cw / 2, y, mTextPaint);
            canvas.drawText(">", left + cw * (COLUMNS - 0.5f), y, mTextPaint);
            row++;
        }
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(sp(12));
        mTextPaint.setColor(WEEK_COLOR);
        for (int col = 0; col < COLUMNS; col++) {
            canvas.drawText(mWeekNames[col], left + cw * (col + 0.5f), baseline(top + ch * (row + 0.5f)), mTextPaint);
        }
        row++;
        Calendar cal = firstShownDate();
        mTextPaint.setTextSize(sp(14));
        for (int week = 0; week < WEEKS; week++) {
            for (int col = 0; col < COLUMNS; col++) {
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                boolean thisMonth = month == mMonth;
                float cx = left + cw * (col + 0.5f);
                float cy = top + ch * (row + week + 0.5f);
                DateData mark = thisMonth ? mMarks.get(key(year, month, day)) : null;
                drawDay(canvas, day, thisMonth, mark, cx, cy, Math.min(cw, ch));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private void drawDay(Canvas canvas, int day, boolean thisMonth, DateData mark, float cx, float cy, float size) {
        int textColor = thisMonth ? TEXT_COLOR : OTHER_MONTH_COLOR;
        boolean bold = false;
        if (mark != null) {
            MarkStyle style = mark.getMarkStyle() != null ? mark.getMarkStyle()
                    : new MarkStyle(mMarkedStyle, 0);
            int color = style.getColor();
            mMarkPaint.setColor(color);
            float underlineY = cy + mTextPaint.getTextSize() * 0.75f;
            switch (style.getStyle()) {
                case MarkStyle.DOT:
                    canvas.drawCircle(cx, underlineY, dp(2.5f), mMarkPaint);
                    break;
                case MarkStyle.UNDERLINE:
                    drawUnderline(canvas, cx, underlineY, size);
                    break;
                case MarkStyle.TEXT:
                    textColor = color;
                    bold = true;
                    break;
                case MarkStyle.TEXT_UNDERLINE:
                    textColor = color;
                    bold = true;
                    drawUnderline(canvas, cx, underlineY, size);
                    break;
                case MarkStyle.BACKGROUND:
                default:
                    canvas.drawCircle(cx, cy, size * 0.4f, mMarkPaint);
                    textColor = Color.WHITE;
                    break;
            }
        }
        mTextPaint.setColor(textColor);
        mTextPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        canvas.drawText(String.valueOf(day), cx, baseline(cy), mTextPaint);
    }

    private void drawUnderline(Canvas canvas, float cx, float y, float size) {
        mMarkPaint.setStrokeWidth(dp(2));
        canvas.drawLine(cx - size * 0.2f, y, cx + size * 0.2f, y, mMarkPaint);
    }

    private float baseline(float centerY) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return centerY - (fm.ascent + fm.descent) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP: {
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (Math.abs(dx) > getWidth() / 6f && Math.abs(dx) > Math.abs(dy) * 1.5f) {
                    showMonth(mYear, mMonth + (dx < 0 ? 1 : -1));
                } else if (Math.abs(dx) < mTouchSlop && Math.abs(dy) < mTouchSlop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        float cw = cellWidth();
        float ch = cellHeight();
        if (cw <= 0 || ch <= 0) {
            return;
        }
        int col = Math.max(0, Math.min(COLUMNS - 1, (int) ((x - getPaddingLeft()) / cw)));
        int row = (int) ((y - getPaddingTop()) / ch);
        if (row < 0 || row >= rows()) {
            return;
        }
        if (mHasTitle) {
            if (row == 0) {
                if (col == 0) {
                    showMonth(mYear, mMonth - 1);
                } else if (col == COLUMNS - 1) {
                    showMonth(mYear, mMonth + 1);
                }
                return;
            }
            row--;
        }
        DateData date;
        if (row == 0) {
            date = new DateData(mYear, mMonth, 0).setCellState(true, false);
        } else {
            Calendar cal = firstShownDate();
            cal.add(Calendar.DAY_OF_MONTH, (row - 1) * COLUMNS + col);
            int month = cal.get(Calendar.MONTH) + 1;
            date = new DateData(cal.get(Calendar.YEAR), month, cal.get(Calendar.DAY_OF_MONTH))
                    .setCellState(false, month == mMonth);
        }
        if (mOnDateClickListener != null) {
            mOnDateClickListener.onDateClick(this, date);
        }
    }
}
