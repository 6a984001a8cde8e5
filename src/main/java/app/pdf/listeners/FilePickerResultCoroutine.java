/*
 * Coroutine body that handles a file picker result. If the returned intent carries a data uri, it
 * logs that and opens the screen's PDF viewer on the uri's string form; without a uri it does
 * nothing. create builds a fresh instance with the same intent and screen plus the given
 * continuation. invoke runs that instance's invokeSuspend, which never suspends and returns Unit.
 */
package app.pdf.listeners;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine for handling file picker results
 */
@DebugMetadata(c = "lite.fast.scanner.pdf.pdfreader.ui.AllPdfScreen$registerFilePickerIntent$1$1$1$1", f = "AllPdfScreen.kt", l = {}, m = "invokeSuspend")
public final class FilePickerResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	// Result intent from the picker; only its data uri is read.
	public final Intent intent;
	public final AllPdfScreen screen;

	public FilePickerResultCoroutine(
		@NotNull Intent intent,
		@NotNull AllPdfScreen screen,
		@Nullable Continuation<? super FilePickerResultCoroutine> continuation
	) {
		super(2, (Continuation) continuation);
		this.intent = intent;
		this.screen = screen;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		// getData returns null when the intent carries no uri, and then the viewer is not opened.
		Uri uri = intent.getData();
		if (uri != null) {
			Timber.d("registerFilePickerIntent Uri Return");
			// The uri is passed as a string, and the second argument is left null.
			screen.openPdfViewer(uri.toString(), null);
		}
		return Unit.INSTANCE;
	}

	@Override
	@NotNull
	public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new FilePickerResultCoroutine(intent, screen, (Continuation<? super FilePickerResultCoroutine>) continuation);
	}

	@Override
	@Nullable
	public Object invoke(@Nullable Object coroutineScope, @Nullable Object continuation) {
		return ((FilePickerResultCoroutine) (Continuation) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
