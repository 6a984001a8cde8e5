package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import t2.a_2;

/**
 * img_shadow and txtNumber are typed Object because their view types differ by constructor: a
 * ConstraintLayout and a TextView for variant 0, ImageViews for variant 1. Callers must cast
 * according to variant.
 */
public final class SelectedImageItemBinding implements a_2 {
    // Selects which of the two layouts this binding wraps (0: ConstraintLayout, 1: RelativeLayout).
    public final int variant;
    public final Object img_shadow;
    public final ImageView image;
    public final Object rootView;
    public final Object txtNumber;

    public SelectedImageItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.img_shadow = constraintLayout2;
        this.image = imageView;
        this.txtNumber = textView;
    }

    @Override
    public View b() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                // Any variant other than 0 is cast as the RelativeLayout form.
                return (RelativeLayout) this.rootView;
        }
    }

    public SelectedImageItemBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        this.variant = 1;
        this.rootView = relativeLayout;
        this.image = imageView;
        this.img_shadow = imageView2;
        this.txtNumber = imageView3;
    }
}
