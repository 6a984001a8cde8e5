/*
 * Two-argument callback that shows a short permission-required toast over the sheet's activity and
 * returns Unit.
 */
package app.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class PermissionDeniedAction extends Lambda implements Function2 {
    public final ShareBottomSheet fragment;

    public PermissionDeniedAction(final ShareBottomSheet fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Both arguments are cast to a Context and a list, so passing other types throws
        // ClassCastException; neither value affects the toast.
        Context context = (Context) p1;
        final ArrayList obj = (ArrayList) p2;
        final Fragment fragment = this.fragment;
        final String message = fragment.getString(R.string.permission_required);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.fragment.requireActivity(), (CharSequence)message, 0).show();
        return Unit.INSTANCE;
    }
}
