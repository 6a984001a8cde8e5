/*
 * Pairs an OCRScreen with a BottomSheetFragment, so that a single call with a Languages value acts
 * on both. It returns Unit whether or not any work was done.
 */
package app.ocr;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import lite.fast.scanner.pdf.reader.languagePopup.Languages;
import com.pelveno.bitmapencrypt.ui.OCRScreen;

import kotlin.Unit;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

/**
 * Stores the chosen language on the screen, reruns recognition on the current bitmap, then
 * dismisses the error sheet.
 */
public final class LanguageSelectedAction extends Lambda<Unit> implements Function1<Languages, Unit> {

    public final OCRScreen screen;

    public final BottomSheetFragment fragment;

    @Override
    public final Unit invoke(Languages obj) {

        Languages languages = (Languages) obj;
        Intrinsics.checkNotNullParameter(languages, "it");

        // When the screen is already finishing, nothing is stored, recognition is not rerun and
        // the sheet stays open; Unit is still returned.
        if (!screen.isFinishing()) {

            Objects.requireNonNull(screen);
            screen.setSelectedLanguage(languages);

            Bitmap mBitmap = screen.getBitmap();
            // getBitmap must not return null here; a null bitmap throws before recognition starts
            // and before the sheet is dismissed.
            Intrinsics.checkNotNullExpressionValue(mBitmap, "bitmap");

            screen.recognizeText(mBitmap);

            fragment.dismiss();
        }

        return Unit.INSTANCE;
    }

    public LanguageSelectedAction(OCRScreen oCRScreen, BottomSheetFragment bottomSheetFragment) {

        // Arity 1 matches the single argument of invoke.
        super(1);
        this.screen = oCRScreen;
        this.fragment = bottomSheetFragment;
    }
}
