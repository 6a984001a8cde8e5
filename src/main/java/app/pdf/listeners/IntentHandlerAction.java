/*
 * No-argument action that passes the PDF activity's current intent to its handleIntent and returns
 * Unit.
 */
package app.pdf.listeners;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lite.fast.scanner.pdf.pdfreader.ui.PdfActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Action for handling the activity's intent
 */
public final class IntentHandlerAction extends Lambda implements Function0 {
	public final PdfActivity activity;

	public IntentHandlerAction(@NotNull PdfActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		PdfActivity pdfActivity = activity;
		// getIntent is read when invoke runs, so it returns the intent current at that moment,
		// including one replaced through setIntent.
		Intent intentFromThis = pdfActivity.getIntent();
		pdfActivity.handleIntent(intentFromThis);
		return Unit.INSTANCE;
	}
}
