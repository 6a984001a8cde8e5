/*
 * Fragment that shows the subscription details inside the card built by BillingDetailInflater,
 * through BaseBindingFragment. Once the binding exists, it fills a format string with six heading
 * strings, renders the result as HTML into the text view, and gives the exit button a click
 * handler. The inset overrides pass 0 and 0.9 to the base class, which decides what they do.
 */
package app.export.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.TextView;

import java.util.Arrays;

import app.clicks.ScreenClickListener;
import app.locale.LocaleTagHandler;
import app.ui.base.BaseBindingFragment;
import app.ui.binding.ScrollCardBinding;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class SubscriptionDetailFragment extends BaseBindingFragment<ScrollCardBinding> {
    /**
     * The same zero serves as the horizontal inset and as the Html.fromHtml flags, where 0 equals
     * FROM_HTML_MODE_LEGACY.
     */
    public static final int FLAG_NONE = 0;

    @Override
    public Function1<LayoutInflater, ScrollCardBinding> createBindingInflater() {
        return (Function1) BillingDetailInflater.INSTANCE;
    }

    @Override
    public boolean shouldApplyInsets() {
        return true;
    }

    @Override
    public double getHorizontalInset() {
        return FLAG_NONE;
    }

    @Override
    public double getVerticalInset() {
        return 0.9d;
    }

    @Override
    public void onBindingCreated(ScrollCardBinding holder) {
        TextView defaultButton;
        ScrollCardBinding binding = (ScrollCardBinding) holder;
        String htmlText = getString(R.string.subscription_detail);
        Intrinsics.checkNotNullExpressionValue(htmlText, "getString(R.string.subscription_detail)");
        // The format string must have placeholders for these six headings in order. Placeholders
        // beyond six throw MissingFormatArgumentException, and arguments that are not used are
        // ignored. copyOf with length 6 only copies the array.
        String htmlFinal = String.format(htmlText, Arrays.copyOf(new Object[]{getString(R.string.heading1), getString(R.string.heading2), getString(R.string.heading3), getString(R.string.heading4), getString(R.string.heading5), getString(R.string.heading6)}, 6));
        Intrinsics.checkNotNullExpressionValue(htmlFinal, "format(format, *args)");
        // fromHtml with int flags exists only from API 24; older versions use the three-argument
        // form, where LocaleTagHandler receives tags the built-in parser does not handle.
        binding.text.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(htmlFinal, FLAG_NONE) : Html.fromHtml(htmlFinal, null, new LocaleTagHandler()));
        defaultButton = binding.btnExit;
        defaultButton.setOnClickListener(new ScreenClickListener(this, 5));

    }


}
