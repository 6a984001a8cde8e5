package app.pdf.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import org.jetbrains.annotations.NotNull;

/**
 * Action for refreshing the PDF screen
 */
public final class RefreshScreenAction extends Lambda<Unit> implements Function0<Unit> {
	public final AllPdfScreen screen;

	public RefreshScreenAction(@NotNull AllPdfScreen screen) {
		super(0);
		this.screen = screen;
	}

	@Override
	public Unit invoke() {
		// Reloads the file list first, then calls showPdfFile with null.
		screen.getFileManagerModel().getAllPdfFiles();
		screen.showPdfFile(null);
		return Unit.INSTANCE;
	}
}
