/*
 * Row holder for a folder entry. The constructor resolves the label, folder layout, menu icon and
 * checkbox, checking each for null so that a missing id fails at once and names the id. The
 * content view is fetched without a check.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;


public final class FolderViewHolder extends RecyclerView.ViewHolder {
    /**
     * View-type code, assigned 0 in the static block.
     */
    public static final int TYPE_FOLDER;
    public final View contentView;
    public final AppCompatCheckBox checkBox;
    public final View folderLayout;
    public final ImageView menuImage;
    public final TextView nameText;
    public final View root;

    public FolderViewHolder(View v) {
        super(v);
        this.root = v;
        View findViewById = v.findViewById(R.id.lblFolder);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lblFolder)");
        this.nameText = (TextView) findViewById;
        View findViewById2 = v.findViewById(R.id.folderLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.folderLayout)");
        // Kept as a plain View, so any widget type under folderLayout works.
        this.folderLayout = findViewById2;
        View findViewById3 = v.findViewById(R.id.imgMenu);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.imgMenu)");
        this.menuImage = (ImageView) findViewById3;
        View findViewById4 = v.findViewById(R.id.chkSelect);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.chkSelect)");
        // The cast requires an AppCompatCheckBox specifically; a plain CheckBox throws
        // ClassCastException.
        this.checkBox = (AppCompatCheckBox) findViewById4;
        // Unchecked lookup: this is null if the layout has no view id.
        this.contentView = v.findViewById(R.id.view);
    }

    static {
        TYPE_FOLDER = 0;
    }
}
