/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview; no registry here serves it): an
 * ImageView whose picture fits the view and can be zoomed with two fingers or a double tap, up to
 * the maximum scale, and moved about while zoomed.
 */
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Draws the picture through baseMatrix, which fits it by the chosen scale type and is rebuilt by
 * resetZoom when the picture, size or scale type changes, followed by zoomMatrix, which pinches,
 * double taps and drags change. applyMatrix then shifts the zoomed picture so it fills the view or
 * stays centred in it. Unlike PhotoView, this stub has no minimum or medium scale to set, so zoom
 * stays between 1 and maxScale.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;

    private float maxScale = 3f;
    /** Zoom on top of the fitted picture: 1 shows the whole picture. */
    private float scale = 1f;
    // made in the constructor: ImageView's constructor already calls the overrides below
    private Matrix baseMatrix;
    private Matrix zoomMatrix;
    private Matrix drawMatrix;
    /** The scale type the picture is fitted with (the view itself draws through a matrix). */
    private ScaleType fitType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        baseMatrix = new Matrix();
        zoomMatrix = new Matrix();
        drawMatrix = new Matrix();
        if (fitType == null) {
            fitType = ScaleType.FIT_CENTER;
        }
        super.setScaleType(ScaleType.MATRIX);
        resetZoom();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= MIN_SCALE) {
                    return false;
                }
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // toggles between the whole picture and a closer look, no further than the maximum
                float target = scale > MIN_SCALE ? MIN_SCALE : Math.min(maxScale, 2f);
                // PhotoView's double tap steps through its minimum, medium and maximum scales;
                // this stub has only two stops, 1 and the smaller of maxScale and 2.
                zoomBy(target / scale, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setMaximumScale(float maximumScale) {
        // PhotoView also requires the maximum to be above its medium scale, 1.75 by default, and
        // throws otherwise; this stub checks only against the minimum of 1.
        if (maximumScale < MIN_SCALE) {
            throw new IllegalArgumentException("Maximum zoom has to be at least the minimum zoom (" + MIN_SCALE + ")");
        }
        maxScale = maximumScale;
        if (scale > maxScale) {
            zoomBy(maxScale / scale, getWidth() / 2f, getHeight() / 2f);
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX is how this view draws, not a way to fit the picture: it leaves the fit as it is
        if (scaleType != ScaleType.MATRIX) {
            fitType = scaleType;
            resetZoom();
        }
    }

    @Override
    public ScaleType getScaleType() {
        return fitType;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (scale > MIN_SCALE && getParent() != null) {
            // while zoomed, the moves belong to the picture, not to a pager around it
            getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP
                    && event.getActionMasked() != MotionEvent.ACTION_CANCEL);
        }
        return handled || super.onTouchEvent(event);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(MIN_SCALE, Math.min(maxScale, scale * factor));
        factor = target / scale;
        scale = target;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        if (scale <= MIN_SCALE) {
            zoomMatrix.reset();
        }
        applyMatrix();
    }

    private void resetZoom() {
        if (zoomMatrix == null) {
            return; // still in ImageView's constructor: the constructor fits the picture afterwards
        }
        scale = MIN_SCALE;
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF picture = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF view = new RectF(0, 0, viewWidth, viewHeight);
            switch (fitType) {
                case CENTER:
                    baseMatrix.setTranslate((viewWidth - picture.width()) / 2f, (viewHeight - picture.height()) / 2f);
                    break;
                case CENTER_CROP: {
                    float s = Math.max(viewWidth / picture.width(), viewHeight / picture.height());
                    baseMatrix.setScale(s, s);
                    baseMatrix.postTranslate((viewWidth - picture.width() * s) / 2f, (viewHeight - picture.height() * s) / 2f);
                    break;
                }
                case CENTER_INSIDE: {
                    float s = Math.min(1f, Math.min(viewWidth / picture.width(), viewHeight / picture.height()));
                    baseMatrix.setScale(s, s);
                    baseMatrix.postTranslate((viewWidth - picture.width() * s) / 2f, (viewHeight - picture.height() * s) / 2f);
                    break;
                }
                case FIT_START:
                    baseMatrix.setRectToRect(picture, view, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    baseMatrix.setRectToRect(picture, view, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    baseMatrix.setRectToRect(picture, view, Matrix.ScaleToFit.FILL);
                    break;
                default:
                    baseMatrix.setRectToRect(picture, view, Matrix.ScaleToFit.CENTER);
                    break;
            }
        }
        applyMatrix();
    }

    /** Keeps the zoomed picture over the view: no empty margin where the picture could fill it. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null && scale > MIN_SCALE) {
            RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(shown);
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = shown.width() <= viewWidth ? (viewWidth - shown.width()) / 2f - shown.left
                    : Math.min(0, -shown.left) + Math.max(0, viewWidth - shown.right);
            float dy = shown.height() <= viewHeight ? (viewHeight - shown.height()) / 2f - shown.top
                    : Math.min(0, -shown.top) + Math.max(0, viewHeight - shown.bottom);
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
