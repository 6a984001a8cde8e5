/*
 * Row holder for a selectable folder entry. It holds a name label, a checkbox and a callback that
 * takes a FolderRecord, all set in the constructor.
 */
package app.ui.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;


import kotlin.Unit;

import lite.fast.scanner.room.database.Entities.FolderRecord;


public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE;
    /**
     * Not final, so binding code can replace the callback after construction.
     */
    public Function1<? super FolderRecord, Unit> callback;
    public final CheckBox checkBox;
    public final TextView nameText;

    public SelectableViewHolder(View v, Function1<? super FolderRecord, Unit> callBack) {
        super(v);
        // A null callBack throws here, before any view lookup.
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        this.callback = callBack;
        View findViewById = v.findViewById(R.id.name);
        // Both lookups are checked; a layout without name or chkSelect fails construction with the
        // id in the message.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.name)");
        this.nameText = (TextView) findViewById;
        View findViewById2 = v.findViewById(R.id.chkSelect);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.chkSelect)");
        this.checkBox = (CheckBox) findViewById2;
    }

    static {
        // View-type code, assigned 0 in the static block.
        TYPE = 0;
    }
}
