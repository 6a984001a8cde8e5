/*
 * A RecyclerView adapter that lists FolderRecords as move targets. Each row shows the record's
 * mode as its name and a checkbox checked from its locked flag. The onFolderClick callback is
 * handed to every SelectableViewHolder it creates. Checkbox clicks go to a PopupClickListener
 * built from the record, the holder and the value 3.
 */
package app.batch2;

import lite.fast.scanner.room.database.Entities.FolderRecord;
import app.ui.list.SelectableViewHolder;
import kotlin.Unit;
import app.util.PopupClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class FolderMoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Will contain an empty list of {@link FolderRecord}
     */
    public final ArrayList<FolderRecord> folders = new ArrayList<>();
    public int selectedPosition;

    // Listener For Folder Click
    public Function1<? super FolderRecord, Unit> onFolderClick;

    /**
     * The callback is kept so each new holder can receive it.
     */
    public FolderMoveAdapter(Function1<? super FolderRecord, Unit> onFolderClick) {
        this.onFolderClick = onFolderClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_move_item, viewGroup, false);
        // Every holder gets the same callback instance.
        return new SelectableViewHolder(v,onFolderClick) ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SelectableViewHolder holder1 = (SelectableViewHolder) holder;
        FolderRecord folder = folders.get(position);
        holder1.nameText.setText(folder.mode);
        // The check state is set on every bind, so recycled rows never keep another folder's
        // state.
        holder1.checkBox.setChecked(folder.locked);
        // A new listener each bind keeps it tied to this row's record and holder.
        holder1.checkBox.setOnClickListener(new PopupClickListener(folder, holder1, 3));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

}
