/*
 * Builds the start area of a TextInputLayout: a horizontal row with a start-icon button followed
 * by a prefix label, configured in the constructor from a TintTypedArray. The icon setters and
 * setPrefixText all funnel into updateVisibility, which shows the row only when the icon or an
 * unsuppressed prefix is visible, then calls u() on the layout. updatePrefixPadding copies padding
 * from the EditText held in the layout's r onto the prefix. It runs again on every measure pass.
 */
package app.ui.inputlayout;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import app.typography.AppearanceAttrs;
import viewutils.AnimatedCallbacks;

import viewcompat.ViewHelper;
import viewcompat.MarginHelper;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

@SuppressLint("ViewConstructor")
public class PrefixIconView extends LinearLayout {
    /**
     * Owner layout; its r field supplies the EditText for padding, and its u() runs at the end of
     * each updateVisibility.
     */
    public final TextInputLayout textInputLayout;

    public final TextView prefixTextView;
    public final CheckableImageButton startIconView;
    /**
     * Null whenever the last prefix given was null or empty, and updateVisibility treats null as
     * no prefix.
     */
    public CharSequence prefixText;
    /**
     * When true, updateVisibility hides the prefix label even while prefixText is set.
     */
    public boolean prefixSuppressed;
    /**
     * Kept so setStartIconOnClickListener can hand the current long-click listener to
     * StartIconHelper.setIconClickState.
     */
    public View.OnLongClickListener startIconLongClickListener;
    /**
     * setStartIconDrawable passes this and the mode to the tint helper, so both must be set before
     * a drawable is assigned.
     */
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    public PrefixIconView(TextInputLayout textInputLayout, TintTypedArray startIconA) {

        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;

        // Starts hidden. setPrefixText at the end of the constructor reaches updateVisibility,
        // which decides the real state.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        // Inflated with this as parent but not attached, so its layout params come from
        // LinearLayout. addView adds it later, ahead of the prefix label.
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(R.layout.design_text_input_start_icon, this, false);
        prefixTextView = new AppCompatTextView(getContext(),null);

        // When AppearanceAttrs.isLargeFontScale is true, the icon's start margin is set to 0.
        if (AppearanceAttrs.isLargeFontScale(getContext())) {
            MarginHelper.setMarginStart((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        // Listeners are cleared at construction. startIconLongClickListener is still null here, so
        // the click call also passes null to the helper.
        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);
        // Tint list and mode are read before the drawable because setStartIconDrawable applies
        // them immediately.
        if (startIconA.hasValue(62)) {
            startIconTintList = AppearanceAttrs.getThemeColorStateList(getContext(), startIconA, 62);
        }
        if (startIconA.hasValue(63)) {
            startIconTintMode = AnimatedCallbacks.parseTintMode(startIconA.j(63, -1), null);
        }
        // Content description and checkable state are read only when a drawable attribute is
        // present. Checkable defaults to true when unset.
        if (startIconA.hasValue(61)) {
            setStartIconDrawable(startIconA.g(61));
            if (startIconA.hasValue(60)) {
                setStartIconContentDescription(startIconA.n(60));
            }
            startIconView.setCheckable(startIconA.getBoolean(59, true));
        }
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passes 1, the value of View.IMPORTANT_FOR_ACCESSIBILITY_YES.
        ViewHelper.Accessibility.setImportantForAccessibility(prefixTextView, 1);
        prefixTextView.setTextAppearance(startIconA.l(55, 0));
        if (startIconA.hasValue(56)) {
            prefixTextView.setTextColor(startIconA.c(56));
        }
        // Runs after the icon is configured, so the visibility pass sees the final icon state
        // alongside the prefix.
        setPrefixText(startIconA.n(54));
        // Children are added icon first, then prefix, so the icon sits at the start of the row.
        addView(startIconView);
        addView(prefixTextView);
    }

    public void setStartIconContentDescription(CharSequence startIconContentDescription) {
        // Compared by reference, so an equal but distinct CharSequence is set again, while the
        // same object is skipped.
        if (startIconView.getContentDescription() != startIconContentDescription) {
            startIconView.setContentDescription(startIconContentDescription);
        }
    }

    public void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        // A non-null drawable is tinted, shown, then its state refreshed. A null drawable hides
        // the icon and clears both listeners and the description, so these must be set again after
        // a new drawable.
        if (startIconDrawable != null) {
            StartIconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            StartIconHelper.refreshIconState(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    public void setStartIconOnClickListener(@Nullable View.OnClickListener listener) {
        CheckableImageButton icon = startIconView;
        // The stored long-click listener, not the new click listener, goes to setIconClickState,
        // so the helper always sees the current long-click handler.
        View.OnLongClickListener onLongClickListener = startIconLongClickListener;
        icon.setOnClickListener(listener);
        StartIconHelper.setIconClickState(startIconView,onLongClickListener);

    }

    public void setStartIconOnLongClickListener(View.OnLongClickListener onLongClickListener) {

        // Stored first so later setStartIconOnClickListener calls reuse it.
        startIconLongClickListener = onLongClickListener;
        CheckableImageButton icon = startIconView;
        icon.setOnLongClickListener(onLongClickListener);
        StartIconHelper.setIconClickState(icon,onLongClickListener);
    }

    public void setStartIconVisible(boolean visible) {
        boolean wasVisible = startIconView.getVisibility() == View.VISIBLE;
        // Work runs only on a change. An INVISIBLE icon counts as not visible, so
        // setStartIconVisible(false) on it does nothing.
        if (wasVisible != visible) {
            startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Padding is refreshed first because the prefix's start padding depends on whether the
            // icon shows.
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public void updatePrefixPadding() {
        EditText editText = textInputLayout.r;
        // Without an EditText in r, the prefix keeps its current padding.
        if (editText == null) {
            return;
        }
        boolean hasStartIcon = startIconView.getVisibility() == View.VISIBLE;
        // With the icon shown, the prefix starts flush at 0. Otherwise it takes the EditText's
        // start padding; for example, 16 px on the EditText gives the prefix 16 px.
        int startPadding = hasStartIcon
                ? 0
                : ViewHelper.Padding.getPaddingStart(editText);
        TextView textView = prefixTextView;
        int paddingTop = editText.getCompoundPaddingTop();
        // End padding is a fixed dimension, while top and bottom copy the EditText's compound
        // padding so the prefix's vertical padding matches the field.
        int paddingEnd = getContext().getResources().getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int paddingBottom = editText.getCompoundPaddingBottom();
        ViewHelper.Padding.setPaddingRelative(textView, startPadding, paddingTop, paddingEnd, paddingBottom);
    }

    public void setPrefixText(@Nullable final CharSequence prefixText) {
        // Null and empty both store null, which hides the label. setText still receives the
        // original value, so an empty string also clears the shown text.
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        updateVisibility();
    }

    public final void updateVisibility() {
        boolean prefixVisible =
                this.prefixText != null && !prefixSuppressed;
        boolean startIconVisible = startIconView.getVisibility() == View.VISIBLE;
        // Example: prefix "USD", not suppressed, icon GONE gives a VISIBLE row and label. No
        // prefix with icon GONE gives a GONE row.
        boolean isVisible = startIconVisible || prefixVisible;
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
        prefixTextView.setVisibility(prefixVisible ? View.VISIBLE : View.GONE);
        // Called after every recomputation, whether or not anything changed.
        textInputLayout.u();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed after each measure so the prefix follows any change in the EditText's
        // compound padding.
        updatePrefixPadding();
    }
}
