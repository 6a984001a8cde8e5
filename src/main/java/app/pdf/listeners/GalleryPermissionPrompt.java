/*
 * Two-argument callback for missing permissions. It ignores both arguments, shows the gallery
 * permission-required message as a toast on the stored PDF activity and returns Unit.
 */
package app.pdf.listeners;

import app.compat.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import lite.fast.scanner.pdf.pdfreader.ui.PdfActivity;

import org.jetbrains.annotations.NotNull;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Prompt for gallery permissions
 */
public final class GalleryPermissionPrompt extends Lambda implements Function2 {
	public final PdfActivity activity;

	public GalleryPermissionPrompt(@NotNull PdfActivity activity) {
		super(2);
		this.activity = activity;
	}

	@Override
	public Object invoke(Object context, Object missingPermissions) {
		PdfActivity pdfActivity = activity;
		String string = pdfActivity.getString(R.string.permission_required_gallery);
		CommonUtils.showToast(pdfActivity, string);
		return Unit.INSTANCE;
	}
}
