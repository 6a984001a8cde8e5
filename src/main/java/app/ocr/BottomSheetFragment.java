package app.ocr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.BindingBottomSheetDialog;

import bindings.BindingHolder;

import callbacks.Callback3;

import checks.NullChecks;

import app.clicks.ClickHandler;
import clicks.SheetActionListener;

import databinding.OcrErrorLayoutBinding;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Bottom sheet for the OCR error layout. It wires close, languages and cancel buttons to separate
 * listeners.
 */
public final class BottomSheetFragment extends BindingBottomSheetDialog<OcrErrorLayoutBinding> {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter(view, "view");

        // The binding must already be inflated when this runs, or checkNotNull throws.
        BindingHolder holder = binding;
        NullChecks.checkNotNull(holder);
        ((OcrErrorLayoutBinding) holder).btnClose.setOnClickListener(new ViewActionListener(this, 0));

        BindingHolder holder1 = binding;
        NullChecks.checkNotNull(holder1);
        ((OcrErrorLayoutBinding) holder1).btnLanguages.setOnClickListener(new ClickHandler(this, 1));

        BindingHolder holder2 = binding;
        NullChecks.checkNotNull(holder2);
        ((OcrErrorLayoutBinding) holder2).btnCancel.setOnClickListener(new SheetActionListener(this, 1));
    }

    @Override
    public int getLayoutId() {

        // Returns the dialog style resource; the content view comes from getBindingInflater.
        return R.style.BottomSheetDialogStyle;
    }

    @Override
    public Callback3<LayoutInflater, ViewGroup, Boolean, OcrErrorLayoutBinding> getBindingInflater() {
        return OcrErrorLayoutInflater.INSTANCE;
    }
}
