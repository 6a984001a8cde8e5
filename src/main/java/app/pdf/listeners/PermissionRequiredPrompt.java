/*
 * Callback for missing permissions on the PDF list screen. It ignores the context and the list of
 * missing permissions it receives. It shows the PDF permission-required message as a toast on the
 * stored screen and returns Unit.
 */
package app.pdf.listeners;

import app.compat.CommonUtils;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import org.jetbrains.annotations.NotNull;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Action for permission required prompts
 */
public final class PermissionRequiredPrompt extends Lambda<Unit> implements Function2<Context, ArrayList<String>, Unit> {
	public final AllPdfScreen screen;

	public PermissionRequiredPrompt(@NotNull AllPdfScreen screen) {
		super(2);
		this.screen = screen;
	}

	@Override
	public Unit invoke(Context context, ArrayList<String> missingPermissions) {
		AllPdfScreen allPdfScreen = screen;
		String string = allPdfScreen.getString(R.string.permission_required_pdf);
		CommonUtils.showToast(allPdfScreen, string);
		return Unit.INSTANCE;
	}
}
