package app.gallery.importer;

import java.util.ArrayList;
import java.util.List;

import app.batch2.FolderListAdapter;
import app.model.FolderScanOptions;

/**
 * Takes each search result list and pushes it into the adapter. With a null adapter it does
 * nothing.
 */
public final class SearchResultCollector<T> implements yb.c_2 {
    public final FolderListAdapter $adapter;
    public final String $query;
    public final List<FolderScanOptions> $items;

    public SearchResultCollector(FolderListAdapter folderListAdapter, String query, List<FolderScanOptions> items) {
        this.$adapter = folderListAdapter;
        this.$query = query;
        this.$items = items;
    }

    @Override
    public Object b(Object obj, fb.d_2 continuation) {
        Object result;
        ArrayList list = (ArrayList) obj;
        pf.a_2.a.a("List Found " + list.size());
        FolderListAdapter folderListAdapter = this.$adapter;
        if (folderListAdapter != null) {
            // Search counts as active for any non-empty query. Clearing the query turns it off.
            folderListAdapter.searchActive = !p4.d_2.a(this.$query, "");
        }
        FolderListAdapter folderListAdapter2 = this.$adapter;
        if (folderListAdapter2 != null) {
            ArrayList<FolderScanOptions> items = (ArrayList) this.$items;
            p4.d_2.i(items, "list");
            // allDocuments is replaced with the full item list before the result list is shown, so
            // it keeps the unfiltered set.
            folderListAdapter2.allDocuments.clear();
            folderListAdapter2.allDocuments.addAll(items);
        }
        FolderListAdapter folderListAdapter3 = this.$adapter;
        if (folderListAdapter3 != null) {
            folderListAdapter3.setItems(list);
            result = db.i_2.a;
        } else {
            result = null;
        }
        // The result is never the suspended marker here, so this always completes with db.i_2.a.
        return result == gb.a_2.COROUTINE_SUSPENDED ? result : db.i_2.a;
    }
}
