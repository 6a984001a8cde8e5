/*
 * Callback built with a folder's name, id, parentId and itemType. When invoked with a SubFolders
 * fragment, it forwards those four values to onFolderResult, unless the HomeScreen is finishing.
 */
package lite.fast.scanner.pdf.reader.ui;

import kotlin.jvm.functions.Function1;

import lite.fast.scanner.pdf.reader.Fragments.SubFolders;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SubFolderOpenAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final long $id;
    public final int $itemType;
    public final String $name;
    public final long $parentId;
    public final HomeScreen this$0;

    public SubFolderOpenAction(HomeScreen homeScreen, String name, long id, long parentId, int itemType) {
        super(1);
        this.this$0 = homeScreen;
        this.$name = name;
        this.$id = id;
        this.$parentId = parentId;
        this.$itemType = itemType;
    }

    @Override
    public Unit invoke(Object obj) {
        // The argument must be a SubFolders instance, or the cast throws ClassCastException.
        SubFolders sf = (SubFolders) obj;
        if (!this.this$0.isFinishing()) {
            sf.onFolderResult(this.$name, this.$id, this.$parentId, this.$itemType);
        }
        return Unit.INSTANCE;
    }
}
