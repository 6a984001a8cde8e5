/*
 * Closes the PDF activity unless it is already finishing. Before closing, it starts AllPdfScreen
 * when the launching intent lacks the PdfReaderRealPath extra.
 */
package app.pdf.listeners;

import app.compat.ActivityIntentKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;
import lite.fast.scanner.pdf.pdfreader.ui.PdfActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Action for finishing PDF activity and launching AllPdfScreen
 */
public final class FinishPdfActivityAction extends Lambda implements Function0 {
	public final PdfActivity activity;

	public FinishPdfActivityAction(@NotNull PdfActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		if (!activity.isFinishing()) {
			// AllPdfScreen is started only when this extra is absent, with no extras of its own,
			// given as an empty Pair array.
			if (activity.getIntent().getStringExtra("PdfReaderRealPath") == null) {
				ActivityIntentKt.startActivity(activity, AllPdfScreen.class, new Pair[0]);
			}
			activity.finish();
		}
		return Unit.INSTANCE;
	}
}
