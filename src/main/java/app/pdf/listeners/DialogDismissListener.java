/*
 * Stateless click listener shared through its single INSTANCE; its only action is to dismiss the
 * dialog that was clicked.
 */
package app.pdf.listeners;

import android.content.DialogInterface;

import org.jetbrains.annotations.NotNull;

/**
 * Listener for dismissing dialogs
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
	@NotNull
	public static final DialogDismissListener INSTANCE = new DialogDismissListener();

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
