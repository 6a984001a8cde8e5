package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import t2.a_2;

/**
 * Only eight of the twenty arguments are kept. title is the third TextView and subtitle the fifth.
 * The three option layouts are the fourth to sixth ConstraintLayouts. The images, other TextViews,
 * second and third ConstraintLayouts and both plain Views are dropped.
 */
public final class ScanSettingBinding implements a_2 {
    public final SwitchCompat autoCrop;
    public final ConstraintLayout autoCropSwitch;
    public final SwitchCompat autoEnhancement;
    public final ConstraintLayout enhancementLayout;
    public final ConstraintLayout imageOptionsLayout;
    public final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    public ScanSettingBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, SwitchCompat switchCompat, ConstraintLayout constraintLayout3, SwitchCompat switchCompat2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, View view, View view2) {
        this.rootView = constraintLayout;
        this.autoCrop = switchCompat;
        this.autoEnhancement = switchCompat2;
        this.title = textView3;
        this.subtitle = textView5;
        this.autoCropSwitch = constraintLayout4;
        this.enhancementLayout = constraintLayout5;
        this.imageOptionsLayout = constraintLayout6;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
