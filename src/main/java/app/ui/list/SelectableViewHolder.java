package app.ui.list;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import function.Function1;

import unit.Unit;

import app.model.FolderScanOptions;

import intrinsics.Intrinsics;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE;
    /**
     * Not final: the callback can be replaced after construction, and later uses see the newest
     * one.
     */
    public Function1<? super FolderScanOptions, Unit> callback;
    public final CheckBox checkBox;
    public final TextView nameText;

    public SelectableViewHolder(View v, Function1<? super FolderScanOptions, Unit> callBack) {
        super(v);
        // The callback is checked up front, while the view lookups follow.
        Intrinsics.i(callBack, "callBack");
        this.callback = callBack;
        View findViewById = v.findViewById(R.id.name);
        Intrinsics.h(findViewById, "view.findViewById(R.id.name)");
        this.nameText = (TextView) findViewById;
        View findViewById2 = v.findViewById(R.id.chkSelect);
        Intrinsics.h(findViewById2, "view.findViewById(R.id.chkSelect)");
        this.checkBox = (CheckBox) findViewById2;
    }

    static {
        TYPE = 0;
    }
}
