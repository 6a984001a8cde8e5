/*
 * Flow collector that pushes each emitted list of search results into a folder list adapter,
 * together with the query and the record list captured at construction. Every adapter step is
 * skipped when the adapter is null, and emit still completes with Unit.
 */
package app.gallery.importer;

import java.util.ArrayList;
import java.util.List;

import app.batch2.FolderListAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import lite.fast.scanner.room.database.Entities.FolderRecord;
import timber.log.Timber;

public final class SearchResultCollector<T> implements FlowCollector<Object> {
    public final FolderListAdapter $adapter;
    public final String $query;
    public final List<FolderRecord> $items;

    public SearchResultCollector(FolderListAdapter folderListAdapter, String query, List<FolderRecord> items) {
        this.$adapter = folderListAdapter;
        this.$query = query;
        this.$items = items;
    }

    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        Object result;
        // The emitted value must be an ArrayList, or this throws ClassCastException.
        ArrayList list = (ArrayList) obj;
        Timber.d("List Found " + list.size());
        FolderListAdapter folderListAdapter = this.$adapter;
        if (folderListAdapter != null) {
            // Search counts as active only for a non-null, non-empty query: null or "" gives
            // false, while "inv" gives true.
            folderListAdapter.setSearchActive(this.$query != null && !Intrinsics.areEqual(this.$query, ""));
        }
        FolderListAdapter folderListAdapter2 = this.$adapter;
        if (folderListAdapter2 != null) {
            ArrayList<FolderRecord> items = (ArrayList) this.$items;
            Intrinsics.checkNotNullParameter(items, "list");
            // allDocuments is replaced wholesale by $items, which must be an ArrayList, before the
            // emitted list becomes the adapter's shown items.
            folderListAdapter2.getAllDocuments().clear();
            folderListAdapter2.getAllDocuments().addAll(items);
        }
        FolderListAdapter folderListAdapter3 = this.$adapter;
        if (folderListAdapter3 != null) {
            folderListAdapter3.setItems(list);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // The result is never the suspended marker here, so this always completes with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
