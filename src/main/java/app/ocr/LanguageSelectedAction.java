package app.ocr;

import android.graphics.Bitmap;

import callbacks.Callback1;

import checks.NullChecks;

import com.pelveno.bitmapencrypt.Adapter.Languages;
import com.pelveno.bitmapencrypt.ui.OCRScreen;

import db.Unit2;

import java.util.Objects;

import lambdas.LambdaBase;

/**
 * Stores the chosen language on the screen, reruns recognition on the current bitmap, then calls
 * w0 on the fragment.
 */
public final class LanguageSelectedAction extends LambdaBase implements Callback1 {

    public final OCRScreen screen;

    public final BottomSheetFragment fragment;

    @Override
    public final Object invoke(Object obj) {

        Languages languages = (Languages) obj;
        NullChecks.checkParameter(languages, "it");

        // Nothing happens while the activity is finishing, but Unit is still returned.
        if (!screen.isFinishing()) {

            Objects.requireNonNull(screen);
            screen.selectedLanguage = languages;

            Bitmap mBitmap = screen.getBitmap();
            // A null bitmap throws here, before recognition starts.
            NullChecks.checkExpression(mBitmap, "bitmap");

            screen.recognizeText(mBitmap);

            fragment.w0();
        }

        return Unit2.INSTANCE;
    }

    public LanguageSelectedAction(OCRScreen oCRScreen, BottomSheetFragment bottomSheetFragment) {

        super(1);
        this.screen = oCRScreen;
        this.fragment = bottomSheetFragment;
    }
}
