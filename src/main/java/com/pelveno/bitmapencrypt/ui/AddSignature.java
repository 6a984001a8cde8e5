/*
 * Runs a screen where the user draws a signature on a CustomSignaturePad, picks one of five pen
 * colors, steps back and forth through the pad's bitmap history, and saves the drawing. The view
 * binding is inflated lazily on the first getBinding call. The undo/redo manager is built lazily
 * from that binding, so any call that reaches the manager also inflates the layout, and onCreate
 * forces both. Every control routes through onClick, which does one of five things: changes the
 * pen color and swatch selection, moves the pad's cacheIndex through bitmapCache, clears the pad,
 * goes back, or crops the drawing to its drawn pixels and writes it as a PNG into an app-private
 * directory before finishing. Back navigation finishes with result code 0.
 */
package com.pelveno.bitmapencrypt.ui;

import app.compat.CommonUtils;
import app.compat.FileUtils;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import databinding.AddSignatureBinding;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelveno.bitmapencrypt.SignaturePad.CustomSignaturePad;

import java.io.File;
import java.io.FileOutputStream;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Implements View.OnClickListener itself, so one handler serves all ten clickable views registered
 * in onCreate.
 */
public final class AddSignature extends AppCompatActivity implements View.OnClickListener {

    /**
     * Inflates the layout once, on the first getBinding call, without attaching it to a parent;
     * onCreate then makes its root the content view. Each required child is looked up in turn, and
     * missingId is advanced just before each lookup. If any lookup returns null, the exception
     * names the first absent ID: a layout lacking imgUndo fails with imgUndo's resource name even
     * if later views are also absent.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            View layoutInflater = getLayoutInflater().inflate(R.layout.activity_add_signature, null, false);
            int missingId = R.id.bottomView;

            View view = ViewBindings.findChildViewById(layoutInflater, R.id.bottomView);
            if (view != null) {
                missingId = R.id.colorBlack;

                View view2 = ViewBindings.findChildViewById(layoutInflater, R.id.colorBlack);
                if (view2 != null) {
                    missingId = R.id.colorBlue;

                    View view3 = ViewBindings.findChildViewById(layoutInflater, R.id.colorBlue);
                    if (view3 != null) {
                        missingId = R.id.colorGrey;

                        View view4 = ViewBindings.findChildViewById(layoutInflater, R.id.colorGrey);
                        if (view4 != null) {
                            missingId = R.id.colorRed;

                            View view5 = ViewBindings.findChildViewById(layoutInflater, R.id.colorRed);
                            if (view5 != null) {
                                missingId = R.id.colorYellow;

                                View view6 = ViewBindings.findChildViewById(layoutInflater, R.id.colorYellow);
                                if (view6 != null) {
                                    missingId = R.id.imgBackpress;

                                    AppCompatImageView imgBackpress = (AppCompatImageView) ViewBindings.findChildViewById(layoutInflater, R.id.imgBackpress);
                                    if (imgBackpress != null) {
                                        missingId = R.id.imgRedo;

                                        AppCompatImageView imgRedo = (AppCompatImageView) ViewBindings.findChildViewById(layoutInflater, R.id.imgRedo);
                                        if (imgRedo != null) {
                                            missingId = R.id.imgUndo;

                                            AppCompatImageView imgUndo = (AppCompatImageView) ViewBindings.findChildViewById(layoutInflater, R.id.imgUndo);
                                            if (imgUndo != null) {
                                                missingId = R.id.layout;

                                                View view7 = ViewBindings.findChildViewById(layoutInflater, R.id.layout);
                                                if (view7 != null) {
                                                    missingId = R.id.lblClear;

                                                    AppCompatTextView lblClear = (AppCompatTextView) ViewBindings.findChildViewById(layoutInflater, R.id.lblClear);
                                                    if (lblClear != null) {
                                                        missingId = R.id.lblDone;

                                                        AppCompatTextView lblDone = (AppCompatTextView) ViewBindings.findChildViewById(layoutInflater, R.id.lblDone);
                                                        if (lblDone != null) {
                                                            missingId = R.id.lblHeading;

                                                            AppCompatTextView lblHeading = (AppCompatTextView) ViewBindings.findChildViewById(layoutInflater, R.id.lblHeading);
                                                            if (lblHeading != null) {
                                                                missingId = R.id.signaturePad;

                                                                CustomSignaturePad signature_pad = (CustomSignaturePad) ViewBindings.findChildViewById(layoutInflater, R.id.signaturePad);
                                                                if (signature_pad != null) {
                                                                    missingId = R.id.toolbar;

                                                                    View toolbar = ViewBindings.findChildViewById(layoutInflater, R.id.toolbar);
                                                                    if (toolbar != null) {

                                                                        // The root view is cast to ConstraintLayout, so the
                                                                        // layout's top element has to be one for this cast
                                                                        // to succeed.
                                                                        return new AddSignatureBinding((ConstraintLayout) layoutInflater, view, view2, view3, view4, view5, view6, imgBackpress, imgRedo, imgUndo, view7, lblClear, lblDone, lblHeading, signature_pad, toolbar);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(layoutInflater.getResources().getResourceName(missingId)));
        }
    });

    /**
     * Built on first use by UndoRedoFactory, which reads the binding, so calling
     * getUndoRedoManager also inflates the layout if that has not happened yet.
     */
    public final Lazy undoRedoManager = LazyKt.lazy(new UndoRedoFactory());

    public static final int DEFAULT_FLAG = 0;

    /**
     * Applies the selected state to the five color swatches. Each set bit in mask forces the
     * matching flag to false, whatever the argument: 1 is blue, 2 red, 4 black, 8 yellow and 16
     * grey. Callers pass a mask with every bit set except the chosen color's. For example, 27
     * (1+2+8+16) leaves only black free to take its passed true value.
     */
    public static void setColorSelection(AddSignature signature, boolean blue, boolean red, boolean black, boolean yellow, boolean grey, int mask) {
        boolean selectBlue, selectRed, selectBlack, selectYellow, selectGrey;
        if ((mask & 1) != 0) {
            selectBlue = false;
        } else {
            selectBlue = blue;
        }
        if ((mask & 2) != 0) {
            selectRed = false;
        } else {
            selectRed = red;
        }
        if ((mask & 4) != 0) {
            selectBlack = false;
        } else {
            selectBlack = black;
        }
        if ((mask & 8) != 0) {
            selectYellow = false;
        } else {
            selectYellow = yellow;
        }
        if ((mask & 16) != 0) {
            selectGrey = false;
        } else {
            selectGrey = grey;
        }
        AddSignatureBinding binding2 = signature.getBinding();
        binding2.colorBlue.setSelected(selectBlue);
        binding2.colorRed.setSelected(selectRed);
        binding2.colorBlack.setSelected(selectBlack);
        binding2.colorYellow.setSelected(selectYellow);
        binding2.colorGrey.setSelected(selectGrey);
    }

    /**
     * Enables or dims the undo and redo icons from the pad's position in its bitmap history. Redo
     * is off when cacheIndex is the last index of bitmapCache, and undo is off when cacheIndex is
     * -1. For example, with three cached bitmaps and cacheIndex 2, redo is disabled and undo
     * enabled. Nothing is touched once the activity is finishing.
     */
    public static final void updateUndoRedoButtons(AddSignature signature) {
        CustomSignaturePad signa = signature.getBinding().signaturePad;
        int redoDisabled;
        int undoDisabled;
        if (signa.bitmapCache.size() - 1 == signa.cacheIndex) {
            redoDisabled = 1;
        } else {
            redoDisabled = 0;
        }
        if (signature.getBinding().signaturePad.cacheIndex == -1) {
            undoDisabled = 1;
        } else {
            undoDisabled = 0;
        }
        if (!signature.isFinishing()) {

            AppCompatImageView imgRedo = signature.getBinding().imgRedo;

            if (redoDisabled != 0) {

                imgRedo.setEnabled(false);
                // Half alpha gives the disabled icon a dimmed look, and the enabled branch
                // restores full alpha.
                imgRedo.setAlpha(0.5f);
            } else {

                imgRedo.setEnabled(true);
                imgRedo.setAlpha(1.0f);
            }


            AppCompatImageView imgUndo = signature.getBinding().imgUndo;

            if (undoDisabled != 0) {

                imgUndo.setEnabled(false);
                imgUndo.setAlpha(0.5f);
            } else {

                imgUndo.setEnabled(true);
                imgUndo.setAlpha(1.0f);
            }

            // Runs after the enabled states are set, so the icons' visibility is refreshed from
            // the pad's cache size on every call.
            signature.updateUndoRedoVisibility();
        }
    }

    @Override
    public void onBackPressed() {
        // Forwards to the back dispatcher, then sets result code 0 (RESULT_CANCELED) with an empty
        // Intent and finishes. Passing 0 for both animation resources turns off the transition.
        // The imgBackpress icon also lands here.
        getOnBackPressedDispatcher().onBackPressed();
        setResult(0, new Intent());
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View view) {
        Bitmap signatureBitmap;
        CustomSignaturePad targetPad;
        int penColorResId;
        // The color branches share a tail: each records the pad and a color resource, then falls
        // out of the if chain to setPenColorRes at the end. Every other branch returns early.
        int id = view.getId();
        if (id == R.id.colorBlack) {
            setColorSelection(this, false, false, true, false, false, 27);
            targetPad = getBinding().signaturePad;
            penColorResId = R.color.black;

        } else if (id == R.id.colorBlue) {
            // Mask 30 (2+4+8+16) leaves only blue selected; the red, yellow and grey branches use
            // 29, 23 and 15 in the same way, each clearing every bit but its own.
            setColorSelection(this, true, false, false, false, false, 30);
            targetPad = getBinding().signaturePad;
            penColorResId = R.color.blue;

        } else if (id == R.id.colorRed) {
            setColorSelection(this, false, true, false, false, false, 29);
            targetPad = getBinding().signaturePad;
            penColorResId = R.color.red;

        } else if (id == R.id.colorYellow) {
            setColorSelection(this, false, false, false, true, false, 23);
            targetPad = getBinding().signaturePad;
            penColorResId = R.color.yellow;

        } else if (id == R.id.colorGrey) {
            setColorSelection(this, false, false, false, false, true, 15);
            targetPad = getBinding().signaturePad;
            penColorResId = R.color.grey1;

        } else if (id == R.id.imgBackpress) {
            onBackPressed();
            return;
        } else if (id == R.id.imgUndo) {
            Timber.d("Undo button clicked");
            UndoRedoManager manager = getUndoRedoManager();
            CustomSignaturePad pad = manager.pad;
            // Steps cacheIndex back one. Reaching -1 means stepping before the first cached
            // bitmap, so the pad is cleared instead of indexing the cache; otherwise the bitmap at
            // the new index is shown. From index 0, for example, undo goes to -1 and clears the
            // pad.
            int index = pad.cacheIndex - 1;
            pad.cacheIndex = index;
            if (index == -1) {
                pad.clear();
            } else {
                pad.setSignatureBitmap(pad.bitmapCache.get(index));
            }
            updateUndoRedoButtons(this);
            return;
        } else if (id == R.id.imgRedo) {
            Timber.d("Redo button clicked");
            UndoRedoManager manager = getUndoRedoManager();
            CustomSignaturePad pad = manager.pad;
            // Steps forward one and refreshes the buttons before drawing. If the new index equals
            // bitmapCache.size(), no bitmap exists there, so it returns without redrawing rather
            // than calling get out of range; otherwise the cached bitmap at that index is shown.
            pad.cacheIndex++;
            int size = pad.bitmapCache.size();
            int index = manager.pad.cacheIndex;
            updateUndoRedoButtons(this);
            if (size == index) {
                return;
            }
            CustomSignaturePad redoPad = manager.pad;
            redoPad.setSignatureBitmap(redoPad.bitmapCache.get(redoPad.cacheIndex));
            return;
        } else {
            if (id != R.id.lblDone) {
                // Any ID other than lblDone and lblClear falls through here and does nothing.
                if (id != R.id.lblClear) {
                    return;
                }
                AddSignatureBinding binding = getBinding();
                // Clears the drawing and discards the whole history. Setting cacheIndex to -1 with
                // an empty bitmapCache gives the same state that undo treats as nothing drawn.
                binding.signaturePad.clear();
                CustomSignaturePad signaturePad = getUndoRedoManager().pad;
                signaturePad.cacheIndex = -1;
                signaturePad.bitmapCache.clear();
                updateUndoRedoVisibility();
                return;
            }

            CustomSignaturePad signaturePad = getBinding().signaturePad;
            // Called before drawingBitmap is read for its size and pixels below.
            signaturePad.ensureSignatureBitmap();
            int height = signaturePad.drawingBitmap.getHeight();
            int width = signaturePad.drawingBitmap.getWidth();
            // top and left start at Integer.MAX_VALUE, and right and bottom at Integer.MIN_VALUE.
            // They are overwritten only when a drawn pixel is found, and the crop runs only once
            // found is set.
            int top = Integer.MAX_VALUE;
            int found = 0;
            int left = Integer.MAX_VALUE;

            // Trim the drawing to the bounding box of its non-transparent pixels
            for (int x = 0; x < width; x++) {
                boolean hit = false;
                int y = 0;
                while (true) {
                    if (y >= height) {
                        break;
                    }
                    // A pixel counts as drawn when its ARGB value is non-zero, so only fully
                    // transparent black counts as empty. The first column that holds such a pixel
                    // becomes left. If no column has one, found stays 0 and no crop is made.
                    if (signaturePad.drawingBitmap.getPixel(x, y) != 0) {
                        left = x;
                        hit = true;
                        break;
                    }
                    y++;
                }
                if (hit) {
                    found = 1;
                    break;
                }
            }
            int bottom = Integer.MIN_VALUE;
            int right = Integer.MIN_VALUE;
            if (found != 0) {
                // With left fixed, rows are scanned from the top, checking only columns from left
                // rightward, since nothing drawn lies left of it. The first row with a hit becomes
                // top.
                for (int y = 0; y < height; y++) {
                    boolean hit = false;
                    int x = left;
                    while (true) {
                        if (x >= width) {
                            break;
                        }
                        if (signaturePad.drawingBitmap.getPixel(x, y) != 0) {
                            hit = true;
                            top = y;
                            break;
                        }
                        x++;
                    }
                    if (hit) {
                        break;
                    }
                }
                // Columns are scanned from the right edge back to left, checking rows from top
                // down. Column left holds a drawn pixel at or below top, so this loop always sets
                // right before it ends.
                for (int x = width - 1; x >= left; x--) {
                    boolean hit = false;
                    int y = top;
                    while (true) {
                        if (y >= height) {
                            break;
                        }
                        if (signaturePad.drawingBitmap.getPixel(x, y) != 0) {
                            hit = true;
                            right = x;
                            break;
                        }
                        y++;
                    }
                    if (hit) {
                        break;
                    }
                }
                // Rows are scanned upward from the last row to top, checking only columns left
                // through right. Row top holds a drawn pixel inside that range, so bottom is
                // always set.
                for (int y = height - 1; y >= top; y--) {
                    boolean hit = false;
                    int x = left;
                    while (true) {
                        if (x > right) {
                            break;
                        }
                        if (signaturePad.drawingBitmap.getPixel(x, y) != 0) {
                            hit = true;
                            bottom = y;
                            break;
                        }
                        x++;
                    }
                    if (hit) {
                        break;
                    }
                }

                Bitmap bitmap = signaturePad.drawingBitmap;
                // The bounds found above are inclusive. For example, left 10, top 5, right 40 and
                // bottom 25 crop a 31 by 21 region starting at (10, 5).
                signatureBitmap = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
            } else {
                signatureBitmap = null;
            }
            // A null bitmap means no drawn pixel was found, which leads to the toast below instead
            // of a save.
            if (signatureBitmap != null) {

                Bitmap bitmap = signatureBitmap;
                boolean saved = false;
                try {
                    // getDir with mode 0 (MODE_PRIVATE) gives an app-private directory. The file
                    // name is fixed, so each save replaces the previous signature file.
                    File directory = new ContextWrapper(this).getDir("ScannerSignature", 0);
                    if (!directory.exists()) {
                        directory.mkdir();
                    }
                    File file = new File(directory, "SignatureFile.png");
                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        Throwable failure = null;
                        try {
                            // PNG is lossless, so the quality value 100 does not change the
                            // output. saved takes compress's return value, so a false result also
                            // keeps the screen open.
                            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.close();
                            saved = written;
                        } catch (Throwable t) {
                            failure = t;
                            throw t;
                        } finally {
                            // closeFinally closes the stream; if the body threw, any exception
                            // from closing is attached to failure as suppressed.
                            CloseableKt.closeFinally(fos, failure);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // RESULT_OK is set and the activity finishes only when the file was written.
                // Failures are printed and the screen stays open.
                if (!saved) {
                    return;
                }
                setResult(-1);
                finish();
                return;
            }
            // Reached only when the drawing has no non-transparent pixel.
            String string = getString(R.string.please_add_signature);
            CommonUtils.showToast(this, string);
            return;
        }

        // Only the five color branches reach this line; every other branch has already returned.
        targetPad.setPenColorRes(penColorResId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Getting the binding here inflates the layout and makes it the content view. The lazily
        // built undo/redo manager then becomes the pad's signed listener.
        super.onCreate(bundle);
        setContentView(getBinding().root);
        getBinding().signaturePad.setOnSignedListener(getUndoRedoManager());
        CustomSignaturePad customSignaturePad = getBinding().signaturePad;
        // The pen starts black and mask 27 selects only the black swatch, so the pen and the
        // swatches agree from the start.
        customSignaturePad.setPenColor(ContextCompat.getColor(getBinding().root.getContext(), R.color.black));
        setColorSelection(this, false, false, true, false, false, 27);
        getBinding().colorBlack.setOnClickListener(this);
        getBinding().colorBlue.setOnClickListener(this);
        getBinding().colorRed.setOnClickListener(this);
        getBinding().colorYellow.setOnClickListener(this);
        getBinding().colorGrey.setOnClickListener(this);
        getBinding().imgBackpress.setOnClickListener(this);
        getBinding().imgUndo.setOnClickListener(this);
        getBinding().imgRedo.setOnClickListener(this);
        getBinding().lblDone.setOnClickListener(this);
        getBinding().lblClear.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Immersive sticky mode with hidden navigation is applied again on every resume, before
        // the superclass call.
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onResume();
    }

    /**
     * Uses one flag for both icons: 0 when the pad reports a current cache size above zero and 1
     * otherwise. FileUtils.setVisibilityFlag turns that flag into each icon's visibility.
     */
    public final void updateUndoRedoVisibility() {
        AppCompatImageView imgRedo;
        int visibilityFlag;
        if (getBinding().signaturePad.getCurrentCacheSize() > 0) {
            imgRedo = getBinding().imgRedo;
            visibilityFlag = 0;
        } else {
            imgRedo = getBinding().imgRedo;
            visibilityFlag = 1;
        }


        FileUtils.setVisibilityFlag(imgRedo, visibilityFlag);
        AppCompatImageView imgUndo2 = getBinding().imgUndo;

        FileUtils.setVisibilityFlag(imgUndo2, visibilityFlag);
    }

    public final AddSignatureBinding getBinding() {
        // The first call runs the inflation lambda; later calls return the same binding.
        return (AddSignatureBinding) binding.getValue();
    }

    public final UndoRedoManager getUndoRedoManager() {
        return (UndoRedoManager) undoRedoManager.getValue();
    }

    /**
     * A zero-argument function that LazyKt.lazy invokes once. It reads the binding, so it builds
     * the manager from the signature pad in the inflated layout.
     */
    private final class UndoRedoFactory extends Lambda<UndoRedoManager> implements Function0<UndoRedoManager> {
        @Override
        public UndoRedoManager invoke() {
            AddSignature signature = AddSignature.this;
            CustomSignaturePad customSignaturePad = signature.getBinding().signaturePad;
            return new UndoRedoManager(signature, customSignaturePad);
        }

        private UndoRedoFactory() {
            super(0);
        }
    }

}
