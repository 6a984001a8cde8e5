/*
 * Dispatches clicks for several unrelated screens through one listener class, picking the action
 * from the kind given at construction and casting the stored target to the type that action
 * expects. Kinds 0 and 4 dismiss a dialog, 1 copies recognized OCR text to the clipboard, 2
 * finishes signature editing and saves the rendered result, and 3 reports a rating choice to
 * ExitRatingDialog. Any other kind opens the app URL stored in Prefs as a Custom Tabs request. A
 * kind paired with the wrong target type fails with ClassCastException.
 */
package app.ocr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.DialogFragment;


import com.pelveno.bitmapencrypt.ui.OCRScreen;
import com.pelveno.bitmapencrypt.ui.SignatureEditing;

import app.export.dialog.ExitRatingDialog;
import app.export.dialog.SortOrderDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.clipart.ClipartView;

import app.compat.CommonUtils;
import app.compat.FileUtils;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import java.io.File;
import java.util.Iterator;

import lite.fast.scanner.pdf.reader.Utils.SortType;

import lite.fast.scanner.room.database.Entities.FileRecord;

import app.util.Prefs;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import kotlin.text.StringsKt;

import utils.AppUtils;

public final class ScreenClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public ScreenClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DialogFragment dialog = (LanguageSelectFragment) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");

                dialog.dismiss();
                return;
            case 1:
                OCRScreen oCRScreen = (OCRScreen) target;
                Intrinsics.checkNotNullParameter(oCRScreen, "this$0");

                Object text = oCRScreen.getBinding().resultText.getText();
                CharSequence charSequence = String.valueOf(text);

                int containt;
                // Blank text after trimming, such as "   ", shows the no_ocr_text toast; otherwise
                // the original untrimmed string is copied.
                if (StringsKt.trim(charSequence).toString().length() > 0) {
                    containt = 1;
                } else {
                    containt = 0;
                }
                if (containt != 0) {

                    FileUtils.copyToClipboard(oCRScreen, (String) charSequence);

                } else {
                    String txtNoOCR = oCRScreen.getString(R.string.no_ocr_text);
                    Intrinsics.checkNotNullExpressionValue(txtNoOCR, "getString(R.string.no_ocr_text)");
                    CommonUtils.showToast(oCRScreen, txtNoOCR);
                }
                return;
            case 2:
                SignatureEditing temp2 = (SignatureEditing) target;
                int temp2Index = SignatureEditing.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(temp2, "this$0");

                // Each clipart view has its controls hidden and the list is then emptied, both
                // before the layout is drawn into the bitmap.
                Iterator<ClipartView> iterator = temp2.getClipartViews().iterator();
                int index_ = 0;
                while (iterator.hasNext()) {
                    ClipartView clipartView = iterator.next();
                    int temp2Unused = index_ + 1;
                    if (index_ < 0) {

                        AppUtils.throwIndexOverflow();
                        throw null;
                    }
                    ClipartView data = clipartView;

                    data.hideControls();
                    index_ = temp2Unused;
                }

                temp2.getClipartViews().clear();

                // The image is saved only when both a signature and scan options exist; either
                // way, the activity returns a result and finishes.
                if (temp2.getSignature() != null && temp2.getScanOptions() != null) {
                    View rootImageLayout = temp2.getBinding().rootImageLayout;
                    Intrinsics.checkNotNullExpressionValue(rootImageLayout, "bindingSignature.rootImageLayout");

                    Intrinsics.checkNotNull(temp2.getSignature());
                    // The bitmap takes the layout's current on-screen size, so the view must
                    // already be laid out: Bitmap.createBitmap throws for a width or height of
                    // zero.
                    Bitmap returnedBitmap = Bitmap.createBitmap(rootImageLayout.getWidth(), rootImageLayout.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(returnedBitmap);
                    Drawable bgDrawable = rootImageLayout.getBackground();
                    // Without a background drawable, the canvas is filled white first, so areas
                    // the layout does not paint come out white.
                    if (bgDrawable != null) {
                        bgDrawable.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }
                    rootImageLayout.draw(canvas);

                    Intrinsics.checkNotNullExpressionValue(returnedBitmap, "returnedbitmap");
                    FileRecord cameraResults = temp2.getScanOptions();
                    Intrinsics.checkNotNull(cameraResults);
                    String lableScanResults = cameraResults.label;
                    // The label field of the FileRecord is used as the path of the output file.
                    FileUtils.saveBitmapAsJpeg(returnedBitmap, new File(lableScanResults));
                }

                Intent dataIntent = new Intent();
                // -1 is Activity.RESULT_OK; the "Position" extra from the launching intent is
                // passed back, defaulting to 0 when absent.
                dataIntent.putExtra("Position", temp2.getIntent().getIntExtra("Position", 0));
                temp2.setResult(-1, dataIntent);
                temp2.finish();

                return;
            case 3:
                ExitRatingDialog modalBottomSheet = (ExitRatingDialog) target;
                ExitRatingDialog.Companion companion = ExitRatingDialog.Companion;
                Intrinsics.checkNotNullParameter(modalBottomSheet, "this$0");

                modalBottomSheet.notifyRatingAndDismiss(2);
                return;
            case 4:
                SortOrderDialog sortDialog = (SortOrderDialog) target;
                Intrinsics.checkNotNullParameter(sortDialog, "this$0");

                sortDialog.dismiss();
                return;
            default:
                Prefs utilsPrefs = (Prefs) target;
                Context ctx = view.getContext();
                // A missing "app_url" key yields an empty string, and the launch is still
                // attempted with it.
                String url = utilsPrefs.prefs.getString("app_url", "");
                Intrinsics.checkNotNullExpressionValue(url, "tinyDB.getString(APP_URL_KEY)");

                // Any exception while building or starting the intent, such as no activity able to
                // handle the URL, is swallowed, and the click then has no visible effect.
                try {
                    Intent customTabsIntent = new Intent("android.intent.action.VIEW");

                    Integer colorInt;
                    if (ctx != null) {
                        TypedValue typedValue = new TypedValue();
                        ctx.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                        int color = typedValue.data;
                        // ORing with 0xFF000000 forces full alpha on the theme's colorPrimary:
                        // 0x00336699 becomes 0xFF336699, while an already opaque colour is
                        // unchanged.
                        colorInt = color | (0xFFFFFFFF & 255 << 24);
                    } else {
                        colorInt = null;
                    }

                    // A fresh intent never has the session extra, so this always adds it with a
                    // null binder; browsers that support Custom Tabs treat a VIEW intent carrying
                    // that key as a custom-tab request.
                    if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle bundle = new Bundle();
                        bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        customTabsIntent.putExtras(bundle);
                    }
                    customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    Bundle bundle = new Bundle();

                    if (colorInt != null) {
                        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
                    }
                    customTabsIntent.putExtras(bundle);

                    // Share state 0 is the default share setting of Custom Tabs.
                    customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                    // Without a context, the intent is built but never started.
                    if (ctx != null) {
                        customTabsIntent.setData(Uri.parse(url));
                        // The update dialog is built on the application context, outside any task.
                        customTabsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ContextCompat.startActivity(ctx, customTabsIntent, null);
                    }
                } catch (Exception e) {
                }
                return;
        }
    }
}
