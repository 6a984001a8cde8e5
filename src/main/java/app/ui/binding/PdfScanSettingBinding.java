package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import t2.a_2;

/**
 * title takes the third TextView argument. The image, the other two TextViews and the extra
 * ConstraintLayouts are not stored.
 */
public final class PdfScanSettingBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final QualityPickerBinding qualityLayout;
    public final TextView title;

    public PdfScanSettingBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout2, QualityPickerBinding qualityPickerBinding, ConstraintLayout constraintLayout3) {
        this.rootView = constraintLayout;
        this.title = textView3;
        this.qualityLayout = qualityPickerBinding;
    }

    @Override
    public View b() {
        return this.rootView;
    }
}
