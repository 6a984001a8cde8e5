/*
 * Builds and maintains the background of a MaterialButton: a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable, plus a white mask shape. The fields hold the
 * shape, insets, stroke, tint and ripple settings, and updateInternalBackground rebuilds the whole
 * stack from them and installs it on the button. The getters find single layers by fixed positions
 * in that stack, so they return null before the first rebuild and depend on its layout.
 * setShapeAppearance, updatePadding and updateTintAndStroke change the current background in place
 * or trigger a rebuild.
 */
package app.ui.button;

import app.compat.ActivityIntentKt;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import views.ViewAnimator;
import views.ViewSupport;

import java.util.WeakHashMap;

import arc.ShapeAppearance;
import arc.ShapeHolder;
import app.transition.arc.SheetOffsetListener;

import ripple.RippleColors;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import tint.TintHelper;

public class ButtonBackground {

    public final MaterialButton button;

    public ShapeAppearance shapeAppearance;

    public int insetLeft;

    public int insetRight;

    public int insetTop;

    public int insetBottom;

    public int strokeWidth;

    public ColorStateList strokeColor;

    public ColorStateList backgroundTint;

    public PorterDuff.Mode tintMode;

    public ColorStateList rippleColor;

    public Drawable maskDrawable;

    public LayerDrawable layerDrawable;

    public int cornerRadius;

    public int elevation;

    public boolean rippleCompat;

    /**
     * Selects the colour of the lower stroke layer: the theme's colorSurface when true, otherwise
     * colour value 0.
     */
    public boolean useSurfaceColor = false;

    /**
     * When true, updatePadding stores the new insets without rebuilding, so they take effect on
     * the next updateInternalBackground.
     */
    public boolean deferUpdates = false;

    public boolean isFilled = false;

    public ButtonBackground(MaterialButton button, ShapeAppearance shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }
    /**
     * Before the first rebuild every lookup returns null, so only the field changes and the new
     * shape is used when the stack is next built. After that, each existing layer gets the new
     * shape and is invalidated so it redraws.
     */
    public void setShapeAppearance(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getBackgroundDrawable() != null) {
            SheetOffsetListener background = getBackgroundDrawable();
            background.state.shapeAppearance = shapeAppearance;
            background.invalidateSelf();
        }
        if (getStrokeDrawable() != null) {
            SheetOffsetListener stroke = getStrokeDrawable();
            stroke.state.shapeAppearance = shapeAppearance;
            stroke.invalidateSelf();
        }
        if (getMaskShape() != null) {
            getMaskShape().setShapeAppearanceModel(shapeAppearance);
        }
    }


    /**
     * top and bottom are the new vertical insets. Padding shifts by the change in inset, so the
     * content keeps its place inside the inset background: with top padding 20, old insetTop 4 and
     * new top 8, the top padding becomes 24. Start and end padding are kept.
     */
    public final void updatePadding(int top, int bottom) {
        WeakHashMap<View, ViewAnimator> animatorMap = ViewSupport.animators;

        int startPadding = ViewSupport.Relative.getPaddingStart(button);
        int topPadding = button.getPaddingTop();
        int endPadding = ViewSupport.Relative.getPaddingEnd(button);
        int bottomPadding = button.getPaddingBottom();

        // The old insets are read before being overwritten because the padding adjustment needs
        // the difference.
        int prevTop = insetTop;
        int prevBottom = insetBottom;

        insetBottom = bottom;
        insetTop = top;

        if (!deferUpdates) {
            updateInternalBackground();
        }

        ViewSupport.Relative.setPaddingRelative(
                button,
                startPadding,
                (topPadding + top) - prevTop,
                endPadding,
                (bottomPadding + bottom) - prevBottom);
    }

    public final void updateInternalBackground() {

        // Each call creates new drawables, so a change made directly to the previous layers is
        // lost unless it is also stored in the fields.
        SheetOffsetListener drawable = new SheetOffsetListener(shapeAppearance);
        drawable.attachContext(button.getContext());
        TintHelper.Api.setTintList(drawable, backgroundTint);

        if (tintMode != null) {
            TintHelper.Api.setTintMode(drawable, tintMode);
        }
        drawable.setStroke(strokeWidth, strokeColor);

        // This transparent shape draws only a stroke, in colorSurface or colour 0.
        SheetOffsetListener rippleBackground = new SheetOffsetListener(shapeAppearance);
        rippleBackground.setTint(Color.TRANSPARENT);
        rippleBackground
                .setStrokeColorValue(
                        strokeWidth,
                        useSurfaceColor
                                ? ActivityIntentKt.resolveColor(button, R.attr.colorSurface)
                                : 0);

        // Set maskDrawable for Ripple.
        SheetOffsetListener maskDrawable = new SheetOffsetListener(shapeAppearance);
        this.maskDrawable = maskDrawable;
        TintHelper.Api.setTint(maskDrawable, Color.WHITE);

        ColorStateList rippleColor = RippleColors.sanitize(this.rippleColor);

        // Index 0 is drawn first, so the stroke-only layer sits under the tinted background;
        // findDrawable(true) returns it and findDrawable(false) returns the tinted one.
        Drawable[] drawables = {rippleBackground, drawable};

        LayerDrawable layerDrawable = new LayerDrawable(drawables);

        InsetDrawable insetDrawable =
                new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        // The ripple's content becomes its layer 0 and the mask its layer 1, the positions that
        // findDrawable and getMaskShape read.
        button.setInternalBackground(this.layerDrawable = new RippleDrawable(rippleColor, insetDrawable, this.maskDrawable));

        // The background is looked up only after the new RippleDrawable is stored in
        // layerDrawable, so the elevation lands on the shape just built.
        SheetOffsetListener materialShapeDrawable = getBackgroundDrawable();
        if (materialShapeDrawable != null) {
            // Apply the elevation to the background shape.
            materialShapeDrawable.setShadowElevation(elevation);
        }
    }

    public ShapeHolder getMaskShape() {
        // Returns null when nothing has been built or the stack has a single layer. The returned
        // layer must implement ShapeHolder, or the cast throws.
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        // With more than two layers the mask is the third one, otherwise the second.
        if (layerDrawable.getNumberOfLayers() > 2) {
            return (ShapeHolder) layerDrawable.getDrawable(2);
        }
        return (ShapeHolder) layerDrawable.getDrawable(1);
    }

    public SheetOffsetListener getBackgroundDrawable() {
        return findDrawable(false);
    }

    public final SheetOffsetListener findDrawable(boolean forStroke) {
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // This ultimately relies on the structure that is set in updateInternalBackground.
        // The first layer holds the InsetDrawable which wraps the strokes and background.
        LayerDrawable rippleLayerDrawable = (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0))
                .getDrawable();
        return (SheetOffsetListener) rippleLayerDrawable.getDrawable(forStroke ? 0 : 1);
    }

    public final SheetOffsetListener getStrokeDrawable() {
        return findDrawable(true);
    }

    /**
     * Does nothing until a background exists; after that, the stroke layer's colour is recomputed
     * from useSurfaceColor on each call.
     */
    public final void updateTintAndStroke() {
        SheetOffsetListener background = getBackgroundDrawable();
        SheetOffsetListener strokeDrawable = getStrokeDrawable();
        if (background != null) {
            background.setStroke(strokeWidth, strokeColor);
            if (strokeDrawable != null) {
                strokeDrawable.setStrokeColorValue(
                        strokeWidth,
                        useSurfaceColor
                                ? ActivityIntentKt.resolveColor(button, R.attr.colorSurface)
                                : 0);
            }
        }
    }
}
