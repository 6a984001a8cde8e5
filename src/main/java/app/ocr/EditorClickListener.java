/*
 * Shares one click listener class across three screens, choosing the action by the kind fixed at
 * construction and casting the stored target to the matching type. Kind 0 confirms a choice in
 * LanguageSelectFragment, kind 1 offers the recognized text of OCRScreen for sharing, and any
 * other kind sends a back press on SignatureEditing. A kind paired with the wrong target type
 * makes the cast throw ClassCastException.
 */
package app.ocr;

import app.base2.PdfPreferences;

import app.clicks.ShareBottomSheet;

import app.compat.CommonUtils;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelveno.bitmapencrypt.ui.OCRScreen;
import com.pelveno.bitmapencrypt.ui.SignatureEditing;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import kotlin.text.StringsKt;

public final class EditorClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public EditorClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LanguageSelectFragment fragment = (LanguageSelectFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // With a callback registered, the language name is written under
                // "SELECTED_LANGUAGE" in PdfPreferences before the callback receives the selected
                // Languages object.
                Function1 function1 = fragment.onLanguageSelected;
                // The preference is saved and the callback runs only if a callback is registered;
                // the sheet closes either way.
                if (function1 != null) {

                    PdfPreferences aPre = PdfPreferences.INSTANCE;
                    String name = fragment.selectedLanguage.getName();
                    Intrinsics.checkNotNullParameter(name, "language");

                    aPre.getPreferences().putString("SELECTED_LANGUAGE", name);

                    Function1 callBack = fragment.onLanguageSelected;
                    if (callBack != null) {

                        callBack.invoke(fragment.selectedLanguage);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callBack");
                        throw null;
                    }
                }
                fragment.dismiss();
                return;
            case 1:
                OCRScreen oCRScreen = (OCRScreen) target;

                Intrinsics.checkNotNullParameter(oCRScreen, "this$0");

                Object extractedText = oCRScreen.getBinding().resultText
                        .getText();

                CharSequence charSequence = String.valueOf(extractedText);

                int containt;
                // Only the emptiness test uses the trimmed text: "  \n" trims to length 0 and
                // shows the toast, while " abc " has length 3 and is shared untrimmed, spaces
                // included.
                int length_ = StringsKt.trim(charSequence).toString().length();
                if (length_ > 0) {
                    containt = 1;
                } else {
                    containt = 0;
                }
                if (containt != 0) {

                    ShareBottomSheet modalBottomSheetDrawer = new ShareBottomSheet();
                    Bundle data = new Bundle();
                    // The cast holds because String.valueOf always returns a String.
                    data.putString("OCR_TEXT", (String) charSequence);
                    modalBottomSheetDrawer.setArguments(data);
                    FragmentManager supportFragmentManager = oCRScreen.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");

                    // The text reaches the sheet as its "OCR_TEXT" argument, and the sheet is
                    // added to the activity's support fragment manager under the tag
                    // "Share_Popup".
                    modalBottomSheetDrawer.show(supportFragmentManager, "Share_Popup");
                } else {

                    String noOcrText = oCRScreen.getString(R.string.no_ocr_text);
                    Intrinsics.checkNotNullExpressionValue(noOcrText, "getString(R.string.no_ocr_text)");

                    CommonUtils.showToast(oCRScreen, noOcrText);
                }
                return;
            default:
                ComponentActivity activity = (SignatureEditing) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Going through the OnBackPressedDispatcher runs any registered back callbacks
                // before the default back handling, instead of finishing the activity directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
