package app.pdf.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import org.jetbrains.annotations.NotNull;

/**
 * Action for refreshing the PDF screen
 */
public final class RefreshScreenAction extends Lambda implements Function0 {
	public final AllPdfScreen screen;

	public RefreshScreenAction(@NotNull AllPdfScreen screen) {
		super(0);
		this.screen = screen;
	}

	@Override
	public Object invoke() {
		// Reloads the file list first, then calls handleIncomingPdf with null.
		screen.getFileManagerViewModel().refresh();
		screen.handleIncomingPdf(null);
		return Unit.INSTANCE;
	}
}
