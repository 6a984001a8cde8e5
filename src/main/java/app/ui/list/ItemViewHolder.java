package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;


/**
 * contentView must exist in the layout; spanCount (the list's span count when the holder was
 * made) is set at construction and may be changed later.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View contentView;
    public int spanCount;

    public ItemViewHolder(View v, int position) {
        super(v);
        this.spanCount = position;
        View findViewById = v.findViewById(R.id.view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.view)");
        this.contentView = findViewById;
    }
}
