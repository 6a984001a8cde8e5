/*
 * Bottom sheet shown when text recognition fails, built on the OcrErrorLayoutBinding that
 * OcrErrorLayoutInflater produces. Once its view exists, it wires its three buttons: close and
 * cancel both dismiss the sheet through ViewActionListener kind 0, and the languages button hands
 * this sheet to ClickHandler kind 1.
 */
package app.ocr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.BindingBottomSheetDialog;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import app.clicks.ClickHandler;

import databinding.OcrErrorLayoutBinding;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class BottomSheetFragment extends BindingBottomSheetDialog<OcrErrorLayoutBinding> {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // binding must already be set when onViewCreated runs; if it is null, checkNotNull throws
        // before any listener is attached.
        OcrErrorLayoutBinding holder = binding;
        Intrinsics.checkNotNull(holder);
        ((OcrErrorLayoutBinding) holder).btnClose.setOnClickListener(new ViewActionListener(this, 0));

        OcrErrorLayoutBinding holder1 = binding;
        Intrinsics.checkNotNull(holder1);
        ((OcrErrorLayoutBinding) holder1).btnLanguages.setOnClickListener(new ClickHandler(1, this));

        OcrErrorLayoutBinding holder2 = binding;
        Intrinsics.checkNotNull(holder2);
        // Cancel closes the sheet, like the close button.
        ((OcrErrorLayoutBinding) holder2).btnCancel.setOnClickListener(new ViewActionListener(this, 0));
    }

    @Override
    public int getLayoutId() {

        return R.style.BottomSheetDialogStyle;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, OcrErrorLayoutBinding> getBindingInflater() {
        // One shared inflater with no fields serves every instance.
        return OcrErrorLayoutInflater.INSTANCE;
    }
}
