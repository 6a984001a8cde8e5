/*
 * Handles a tap on a folder row in the move popup by moving the single selection mark in the
 * owner's folderAdapter. The previously selected record gets locked false and the tapped one gets
 * locked true. Both rows are redrawn, and the tapped index becomes selectedPosition. If the
 * adapter is null the tap does nothing.
 */
package app.export.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.batch2.FolderMoveAdapter;
import lite.fast.scanner.room.database.Entities.FolderRecord;

public final class FolderSelectHandler extends Lambda<Unit> implements Function1<FolderRecord, Unit> {
    public final MovePopup owner;

    public FolderSelectHandler(MovePopup movePopup) {
        super(1);
        this.owner = movePopup;
    }

    @Override
    public Unit invoke(FolderRecord obj) {
        FolderRecord folderMoveAdapter = (FolderRecord) obj;
        Intrinsics.checkNotNullParameter(folderMoveAdapter, "model");
        // The record's sortOrder is used as its index in folders, so it must equal the row's
        // position. Otherwise the wrong row is marked or get throws.
        int positionSelect = folderMoveAdapter.sortOrder;
        FolderMoveAdapter folderMoveAdapter2 = this.owner.folderAdapter;
        if (folderMoveAdapter2 != null) {
            // selectedPosition is unboxed for the lookup, so it must be non-null before the first
            // tap. Example: with 2 selected and a tap on sortOrder 5, row 2 is cleared, row 5 is
            // set, and selectedPosition becomes 5.
            Integer num = folderMoveAdapter2.selectedPosition;
            Object obj2 = folderMoveAdapter2.folders.get(num);
            Intrinsics.checkNotNullExpressionValue(obj2, "folderList[positionSelect!!]");
            FolderRecord folderMoveAdapter3 = (FolderRecord) obj2;
            Object obj3 = folderMoveAdapter2.folders.get(positionSelect);
            Intrinsics.checkNotNullExpressionValue(obj3, "folderList[position]");
            FolderRecord folderMoveAdapter4 = (FolderRecord) obj3;
            folderMoveAdapter3.locked = false;
            folderMoveAdapter4.locked = true;
            folderMoveAdapter2.notifyItemRangeChanged(positionSelect, 1);
            folderMoveAdapter2.notifyItemChanged(num);
            folderMoveAdapter2.selectedPosition = positionSelect;
        }
        return Unit.INSTANCE;
    }
}
