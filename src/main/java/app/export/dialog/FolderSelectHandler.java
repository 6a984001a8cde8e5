package app.export.dialog;

import app.batch2.FolderMoveAdapter;
import app.model.FolderScanOptions;

/**
 * Callback for a folder picked in MovePopup. It moves the locked mark from the previously selected
 * folder to the picked one, and does nothing while folderAdapter is null.
 */
public final class FolderSelectHandler extends mb.j_2 implements lb.l_2 {
    public final MovePopup owner;

    public FolderSelectHandler(MovePopup movePopup) {
        super(1);
        this.owner = movePopup;
    }

    @Override
    public Object m(Object obj) {
        FolderScanOptions folderMoveAdapter = (FolderScanOptions) obj;
        p4.d_2.i(folderMoveAdapter, "model");
        // The model's sortOrder is used as its index into the adapter's folder list.
        int positionSelect = folderMoveAdapter.sortOrder;
        FolderMoveAdapter folderMoveAdapter2 = this.owner.folderAdapter;
        if (folderMoveAdapter2 != null) {
            // The previously selected item is unlocked, so selectedPosition must already point at
            // a valid folder before the first pick.
            Integer num = folderMoveAdapter2.selectedPosition;
            Object obj2 = folderMoveAdapter2.folders.get(num);
            p4.d_2.h(obj2, "folderList[positionSelect!!]");
            FolderScanOptions folderMoveAdapter3 = (FolderScanOptions) obj2;
            Object obj3 = folderMoveAdapter2.folders.get(positionSelect);
            p4.d_2.h(obj3, "folderList[position]");
            FolderScanOptions folderMoveAdapter4 = (FolderScanOptions) obj3;
            folderMoveAdapter3.locked = false;
            folderMoveAdapter4.locked = true;
            folderMoveAdapter2.a.d(positionSelect, 1);
            folderMoveAdapter2.refreshItem(num);
            // Stored last, so the refresh above still uses the old index num.
            folderMoveAdapter2.selectedPosition = positionSelect;
        }
        return db.i_2.a;
    }
}
