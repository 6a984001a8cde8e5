/*
 * Row holder for a file entry in a RecyclerView list. It looks up its child views once, in the
 * constructor, and keeps them in final fields for binding code. The name, layout, menu icon, file
 * image and checkbox are checked non-null at once, so a layout missing one of them fails at
 * construction with a message naming the id. The count, date, selection cover, content view and
 * folder name are fetched unchecked and can be null.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;


public final class FileViewHolder extends RecyclerView.ViewHolder {
    /**
     * View-type code, assigned 0 in the static block.
     */
    public static final int TYPE_FILE;
    public final CheckBox checkBox;
    public final TextView countText;
    public final TextView dateText;
    public final ImageView fileImage;
    public final ConstraintLayout fileLayout;
    public final TextView folderNameText;
    public final View contentView;
    public final ImageView menuImage;
    public final TextView nameText;
    public final View root;
    public final View selectionCover;

    public FileViewHolder(View v) {
        super(v);
        this.root = v;
        View findViewById = v.findViewById(R.id.lblName);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lblName)");
        // The cast expects a TextView; a different widget under lblName throws ClassCastException
        // here.
        this.nameText = (TextView) findViewById;
        View findViewById2 = v.findViewById(R.id.fileLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.fileLayout)");
        this.fileLayout = (ConstraintLayout) findViewById2;
        View findViewById3 = v.findViewById(R.id.imgMenu);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.imgMenu)");
        this.menuImage = (ImageView) findViewById3;
        View findViewById4 = v.findViewById(R.id.imgFile);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.imgFile)");
        this.fileImage = (ImageView) findViewById4;
        // Unchecked lookups: a layout without lblCount or fileDate leaves the field null, so code
        // that binds these fields must test for null.
        this.countText = (TextView) v.findViewById(R.id.lblCount);
        this.dateText = (TextView) v.findViewById(R.id.fileDate);
        View findViewById5 = v.findViewById(R.id.chkSelect);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.chkSelect)");
        this.checkBox = (CheckBox) findViewById5;
        // Also unchecked, like folderNameText below; each is null when its id is absent from the
        // row layout.
        this.selectionCover = v.findViewById(R.id.selectionCover);
        this.contentView = v.findViewById(R.id.view);
        this.folderNameText = (TextView) v.findViewById(R.id.fileFolderName);
    }

    static {
        TYPE_FILE = 0;
    }
}
