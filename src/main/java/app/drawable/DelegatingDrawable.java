/*
 * Wraps another drawable and forwards drawing, sizing, state, level, alpha, filter, tint and
 * hotspot calls to it, while registering itself as that drawable's callback. Invalidate and
 * schedule requests from the wrapped drawable are re-issued on this drawable, so they reach
 * whatever callback is set on the wrapper. Mirroring, tint and hotspot calls go through the
 * DrawableSupport helpers rather than straight to the delegate.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Drawable that forwards drawing, state and callbacks to a wrapped drawable.
 */
public class DelegatingDrawable
  extends Drawable
  implements Drawable.Callback
{
  /**
   * Every forwarding method dereferences this without a null check, so the constructor must
   * receive a non-null drawable or those calls throw NullPointerException.
   */
  public Drawable delegate;
  
  public DelegatingDrawable(Drawable drawable)
  {
    Drawable previous = this.delegate;
    if (previous != null) {
      previous.setCallback(null);
    }
    // Making this the callback routes the delegate's invalidate and schedule requests into the
    // Callback methods below.
    this.delegate = drawable;
    if (drawable != null) {
      drawable.setCallback(this);
    }
  }
  
  public void draw(Canvas canvas)
  {
    this.delegate.draw(canvas);
  }
  
  public int getChangingConfigurations()
  {
    return this.delegate.getChangingConfigurations();
  }
  
  public Drawable getCurrent()
  {
    return this.delegate.getCurrent();
  }
  
  public int getIntrinsicHeight()
  {
    return this.delegate.getIntrinsicHeight();
  }
  
  public int getIntrinsicWidth()
  {
    return this.delegate.getIntrinsicWidth();
  }
  
  public int getMinimumHeight()
  {
    return this.delegate.getMinimumHeight();
  }
  
  public int getMinimumWidth()
  {
    return this.delegate.getMinimumWidth();
  }
  
  public int getOpacity()
  {
    return this.delegate.getOpacity();
  }
  
  public boolean getPadding(Rect padding)
  {
    return this.delegate.getPadding(padding);
  }
  
  public int[] getState()
  {
    return this.delegate.getState();
  }
  
  public Region getTransparentRegion()
  {
    return this.delegate.getTransparentRegion();
  }
  
  /**
   * The source drawable is ignored; invalidating this wrapper passes the request on to the
   * wrapper's own callback.
   */
  public void invalidateDrawable(Drawable who)
  {
    invalidateSelf();
  }
  
  public boolean isAutoMirrored()
  {
    return drawables.DrawableSupport.MirroringCalls.isAutoMirrored(this.delegate);
  }
  
  public boolean isStateful()
  {
    return this.delegate.isStateful();
  }
  
  public void jumpToCurrentState()
  {
    this.delegate.jumpToCurrentState();
  }
  
  /**
   * Copying the bounds keeps the delegate drawing in the same rectangle as the wrapper; otherwise
   * it would draw at its own bounds.
   */
  public void onBoundsChange(Rect bounds)
  {
    this.delegate.setBounds(bounds);
  }
  
  /**
   * The delegate's result tells the framework whether the level change needs a redraw.
   */
  public boolean onLevelChange(int level)
  {
    return this.delegate.setLevel(level);
  }
  
  /**
   * Rescheduling on this drawable hands the runnable to the wrapper's callback, keeping the timing
   * given by when.
   */
  public void scheduleDrawable(Drawable who, Runnable what, long when)
  {
    scheduleSelf(what, when);
  }
  
  public void setAlpha(int alpha)
  {
    this.delegate.setAlpha(alpha);
  }
  
  public void setAutoMirrored(boolean mirrored)
  {
    drawables.DrawableSupport.MirroringCalls.setAutoMirrored(this.delegate, mirrored);
  }
  
  public void setChangingConfigurations(int configs)
  {
    this.delegate.setChangingConfigurations(configs);
  }
  
  public void setColorFilter(ColorFilter colorFilter)
  {
    this.delegate.setColorFilter(colorFilter);
  }
  
  public void setDither(boolean dither)
  {
    this.delegate.setDither(dither);
  }
  
  public void setFilterBitmap(boolean filter)
  {
    this.delegate.setFilterBitmap(filter);
  }
  
  public void setHotspot(float x, float y)
  {
    drawables.DrawableSupport.TintCalls.setHotspot(this.delegate, x, y);
  }
  
  public void setHotspotBounds(int left, int top, int right, int bottom)
  {
    drawables.DrawableSupport.TintCalls.setHotspotBounds(this.delegate, left, top, right, bottom);
  }
  
  public boolean setState(int[] stateSet)
  {
    return this.delegate.setState(stateSet);
  }
  
  public void setTint(int tintColor)
  {
    drawables.DrawableSupport.TintCalls.setTint(this.delegate, tintColor);
  }
  
  public void setTintList(ColorStateList tint)
  {
    drawables.DrawableSupport.TintCalls.setTintList(this.delegate, tint);
  }
  
  public void setTintMode(PorterDuff.Mode tintMode)
  {
    drawables.DrawableSupport.TintCalls.setTintMode(this.delegate, tintMode);
  }
  
  /**
   * Returns true if either this drawable or the delegate reports a visibility change; because ||
   * short-circuits, the delegate's setVisible runs only when super.setVisible returns false.
   */
  public boolean setVisible(boolean visible, boolean restart)
  {
    return (super.setVisible(visible, restart)) || (this.delegate.setVisible(visible, restart));
  }
  
  public void unscheduleDrawable(Drawable who, Runnable what)
  {
    unscheduleSelf(what);
  }
}
