/*
 * Stand-in for the smart cropper fork's CropImageView (me.pqpo.smartcropperlib.view; no registry
 * here serves it): an ImageView that shows the picture to crop with the crop outline over it (four
 * corners, the outside dimmed); the user drags the corners. Points are in the bitmap's pixels,
 * left-top, right-top, right-bottom, left-bottom.
 */
package me.pqpo.smartcropperlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends ImageView {
    private static final int LINE_COLOR = 0xFF1E88E5;
    private static final int ACTIVE_COLOR = 0xFFFFB300;
    private static final int MASK_COLOR = 0x86000000;

    /** With no points given, a picture set to crop is scanned for the page (else the whole picture). */
    public boolean mAutoScanEnable = true;

    private Bitmap bitmap;
    private Point[] cropPoints;
    private CropperListener listener;
    private int dragIndex = -1;

    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint anchorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint anchorFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // the outline is worked out for a picture that is fitted and centred
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(LINE_COLOR);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(MASK_COLOR);
        anchorPaint.setStyle(Paint.Style.STROKE);
        anchorPaint.setStrokeWidth(2 * density);
        anchorFillPaint.setStyle(Paint.Style.FILL);
        anchorFillPaint.setColor(Color.WHITE);
    }

    /**
     * Shows the picture with the given points; without points its page is scanned for when auto scan
     * is on, else the whole picture is taken.
     */
    public void setImageToCrop(Bitmap bmp, Point[] points) {
        setImageBitmap(bmp);
        if (points == null && bmp != null && mAutoScanEnable) {
            points = SmartCropper.scan(bmp);
        }
        setCropPoints(points);
    }

    /** setListener, then setImageToCrop(bmp, points). */
    public void setImageToCrop(Bitmap bmp, CropperListener listener, Point[] points) {
        setListener(listener);
        setImageToCrop(bmp, points);
    }

    public void setListener(CropperListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        invalidate();
    }

    /** Four points in the bitmap's pixels; null (or not four) takes the whole picture. */
    public void setCropPoints(Point[] points) {
        if (points != null && points.length == 4 && points[0] != null && points[1] != null
                && points[2] != null && points[3] != null) {
            cropPoints = new Point[]{new Point(points[0]), new Point(points[1]), new Point(points[2]), new Point(points[3])};
        } else {
            cropPoints = bitmap != null ? fullImagePoints() : null;
        }
        invalidate();
    }

    /** A copy of the points (the whole picture when none were set); null before a picture is set. */
    public Point[] getCropPoints() {
        Point[] points = cropPoints != null ? cropPoints : bitmap != null ? fullImagePoints() : null;
        if (points == null) {
            return null;
        }
        return new Point[]{new Point(points[0]), new Point(points[1]), new Point(points[2]), new Point(points[3])};
    }

    /** The outline takes the whole picture. */
    public void setFullImgCrop() {
        if (bitmap != null) {
            cropPoints = fullImagePoints();
            invalidate();
        }
    }

    /** The part of the picture inside the outline, straightened; null without a picture. */
    public Bitmap crop() {
        if (bitmap == null) {
            return null;
        }
        return SmartCropper.crop(bitmap, getCropPoints());
    }

    private Point[] fullImagePoints() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    /** Bitmap pixels to view coordinates: the drawable's size, ImageView's fit, the padding. */
    private Matrix bitmapToView() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (bitmap != null && drawable != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            matrix.setScale(drawable.getIntrinsicWidth() / (float) bitmap.getWidth(),
                    drawable.getIntrinsicHeight() / (float) bitmap.getHeight());
        }
        matrix.postConcat(getImageMatrix());
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    private float[] viewPoints() {
        float[] points = new float[8];
        for (int i = 0; i < 4; i++) {
            points[2 * i] = Math.max(0, Math.min(bitmap.getWidth(), cropPoints[i].x));
            points[2 * i + 1] = Math.max(0, Math.min(bitmap.getHeight(), cropPoints[i].y));
        }
        bitmapToView().mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || cropPoints == null) {
            return;
        }
        float[] p = viewPoints();
        Path outline = new Path();
        outline.moveTo(p[0], p[1]);
        outline.lineTo(p[2], p[3]);
        outline.lineTo(p[4], p[5]);
        outline.lineTo(p[6], p[7]);
        outline.close();
        float[] corners = {0, 0, bitmap.getWidth(), bitmap.getHeight()};
        bitmapToView().mapPoints(corners);
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(corners[0], corners[1], corners[2], corners[3], Path.Direction.CW);
        mask.addPath(outline);
        canvas.drawPath(mask, maskPaint);
        canvas.drawPath(outline, linePaint);
        float radius = 8 * density;
        for (int i = 0; i < 4; i++) {
            anchorPaint.setColor(i == dragIndex ? ACTIVE_COLOR : LINE_COLOR);
            canvas.drawCircle(p[2 * i], p[2 * i + 1], radius, anchorFillPaint);
            canvas.drawCircle(p[2 * i], p[2 * i + 1], radius, anchorPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] p = viewPoints();
                float reach = 32 * density;
                int nearest = -1;
                double nearestDistance = reach;
                for (int i = 0; i < 4; i++) {
                    double d = Math.hypot(event.getX() - p[2 * i], event.getY() - p[2 * i + 1]);
                    if (d <= nearestDistance) {
                        nearestDistance = d;
                        nearest = i;
                    }
                }
                if (nearest < 0) {
                    return super.onTouchEvent(event);
                }
                dragIndex = nearest;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onDragStart();
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragIndex < 0) {
                    return super.onTouchEvent(event);
                }
                Matrix toBitmap = new Matrix();
                bitmapToView().invert(toBitmap);
                float[] touch = {event.getX(), event.getY()};
                toBitmap.mapPoints(touch);
                int x = Math.round(Math.max(0, Math.min(bitmap.getWidth(), touch[0])));
                int y = Math.round(Math.max(0, Math.min(bitmap.getHeight(), touch[1])));
                cropPoints[dragIndex].set(x, y);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragIndex < 0) {
                    return super.onTouchEvent(event);
                }
                dragIndex = -1;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
                if (listener != null) {
                    listener.onCropPointsChanged();
                }
                return true;
            }
            default:
                return dragIndex >= 0 || super.onTouchEvent(event);
        }
    }
}
