package com.dratelor.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF given by android:src (a GIF under res/raw or res/drawable) in a loop,
 * scaled to fit the view and centred. It animates only while it is shown.
 */
public class GifView extends View {

    /** Frame time used when a GIF gives no duration (single frame). */
    private static final int DEFAULT_DURATION = 1000;

    private Movie mMovie;
    private long mMovieStart;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie is drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
            int res = a.getResourceId(0, 0);
            a.recycle();
            if (res != 0) {
                // If decoding fails, mMovie stays null: the view measures as its padding and draws
                // nothing.
                mMovie = decode(res);
            }
        }
    }

    private Movie decode(int res) {
        InputStream in = null;
        try {
            in = getResources().openRawResource(res);
            // Movie.decodeStream returns null for data it cannot read.
            return Movie.decodeStream(in);
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing more to release
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight();
        int h = getPaddingTop() + getPaddingBottom();
        if (mMovie != null) {
            // Asks for the GIF's natural size; the parent's spec may still change it.
            w += mMovie.width();
            h += mMovie.height();
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Zero means not started, so the first draw after creation or after becoming visible
        // starts the loop.
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        // A single-frame GIF reports 0; the default keeps the modulo from dividing by zero.
        int duration = mMovie.duration() > 0 ? mMovie.duration() : DEFAULT_DURATION;
        // Loops the animation. Example: 2500 ms elapsed with a 1000 ms duration shows the frame at
        // 500.
        mMovie.setTime((int) ((now - mMovieStart) % duration));

        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller ratio keeps the whole GIF inside. Example: a 200×100 GIF in 100×100 of
        // content gets scale 0.5 and is drawn 100×50, 25 px from the top.
        float scale = Math.min(contentW / (float) mMovie.width(), contentH / (float) mMovie.height());
        // Content is zero or negative before layout or when the padding fills the view.
        if (scale <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(getPaddingLeft() + (contentW - mMovie.width() * scale) / 2,
                getPaddingTop() + (contentH - mMovie.height() * scale) / 2);
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();

        // Frames are requested only while the view is shown. Once hidden the loop stops until
        // onVisibilityChanged wakes it.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be an ancestor, so this also fires when a parent becomes visible.
        if (visibility == VISIBLE) {
            // Start the loop again from its first frame and wake the drawing up.
            mMovieStart = 0;
            invalidate();
        }
    }
}
