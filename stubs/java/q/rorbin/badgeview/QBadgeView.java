/*
 * Stand-in for the BadgeView library (q.rorbin.badgeview, jcenter only), which no registry
 * serves: a red badge with a number or a dot. bindTarget draws it over the target view (through
 * the target's overlay, so the target keeps its place and parent); placed in a layout itself, the
 * view draws the badge over its own area.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private static final int BADGE_COLOR = 0xFFE84E40;
    private static final long HIDE_DURATION_MS = 200;

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private final BadgeDrawable mDrawable = new BadgeDrawable();

    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mPadding;
    private float mOffsetX;
    private float mOffsetY;
    private int mAlpha = 255;
    private View mTarget;

    private final OnLayoutChangeListener mTargetLayoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            mDrawable.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundPaint.setColor(BADGE_COLOR);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        mPadding = dp(5);
        mOffsetX = dp(1);
        mOffsetY = dp(1);
    }

    /**
     * Shows the badge over the target from now on; a badge bound before is taken off its old
     * target.
     */
    public Badge bindTarget(View target) {
        if (mTarget != null) {
            mTarget.removeOnLayoutChangeListener(mTargetLayoutListener);
            mTarget.getOverlay().remove(mDrawable);
        }
        mTarget = target;
        if (target != null) {
            mDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            // This stub draws through the target's overlay and leaves the target where it is; the
            // library's bindTarget takes the target out of its parent and puts a container holding
            // target and badge in its place.
            target.getOverlay().add(mDrawable);
            target.addOnLayoutChangeListener(mTargetLayoutListener);
        }
        update();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        mAlpha = 255;
        update();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        update();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? dp(padding) : padding;
        update();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        update();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        if (!animate || mBadgeNumber == 0) {
            mBadgeNumber = 0;
            update();
            return;
        }
        final int number = mBadgeNumber;
        final long start = System.currentTimeMillis();
        final View host = mTarget != null ? mTarget : this;
        // This stub only fades the badge out; the library's animated hide breaks the badge into
        // flying fragments.
        host.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (mBadgeNumber != number) {
                    return; // shown again with another number meanwhile
                }
                float done = (System.currentTimeMillis() - start) / (float) HIDE_DURATION_MS;
                if (done >= 1f) {
                    mBadgeNumber = 0;
                    mAlpha = 255;
                } else {
                    mAlpha = (int) (255 * (1f - done));
                    host.postOnAnimation(this);
                }
                update();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTarget == null) {
            drawBadge(canvas, 0, 0, getWidth(), getHeight());
        }
    }

    private void update() {
        mDrawable.invalidateSelf();
        if (mTarget != null) {
            mTarget.invalidate();
        }
        invalidate();
    }

    private String badgeText() {
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    private void drawBadge(Canvas canvas, int left, int top, int right, int bottom) {
        if (mBadgeNumber == 0 || right <= left || bottom <= top) {
            return;
        }
        float width;
        float height;
        String text = null;
        if (mBadgeNumber < 0) {
            width = height = 2 * mPadding + dp(2);
        } else {
            text = badgeText();
            height = mTextPaint.getTextSize() + 2 * mPadding;
            width = Math.max(height, mTextPaint.measureText(text) + 2 * mPadding);
        }
        Rect outer = new Rect(left, top, right, bottom);
        Rect badge = new Rect();
        Gravity.apply(mGravity, Math.round(width), Math.round(height), outer,
                Math.round(mOffsetX), Math.round(mOffsetY), badge,
                (mTarget != null ? mTarget : this).getLayoutDirection());
        mBadgeRect.set(badge);
        mBackgroundPaint.setAlpha(mAlpha);
        float radius = height / 2;
        canvas.drawRoundRect(mBadgeRect, radius, radius, mBackgroundPaint);
        if (text != null) {
            mTextPaint.setAlpha(mAlpha);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baseline = mBadgeRect.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, mBadgeRect.centerX(), baseline, mTextPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Draws the badge in the target's overlay. */
    private class BadgeDrawable extends Drawable {

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            drawBadge(canvas, b.left, b.top, b.right, b.bottom);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
