package app.batch2;

import app.model.FolderScanOptions;
import app.ui.list.SelectableViewHolder;
import app.unit.Unit2;
import app.util.PopupClickListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import function.Callback1;

import java.util.ArrayList;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Lists the folders a document can be moved to. Folder clicks go through SelectableViewHolder to
 * onFolderClick.
 */
public final class FolderMoveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Will contain an empty list of {@link FolderScanOptions}
     */
    public final ArrayList<FolderScanOptions> folders = new ArrayList<>();
    public int selectedPosition;

    // Listener For Folder Click
    public Callback1<? super FolderScanOptions, Unit2> onFolderClick;

    public FolderMoveAdapter(Callback1<? super FolderScanOptions, Unit2> onFolderClick) {
        this.onFolderClick = onFolderClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_move_item, viewGroup, false);
        return new SelectableViewHolder(v,onFolderClick) ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SelectableViewHolder holder1 = (SelectableViewHolder) holder;
        FolderScanOptions folder = folders.get(position);
        // The folder's mode is used as its display name. The checkbox mirrors its locked flag.
        holder1.nameText.setText(folder.mode);
        holder1.checkBox.setChecked(folder.locked);
        // The checkbox listener is created on every bind, so a recycled holder always acts on its
        // current folder.
        holder1.checkBox.setOnClickListener(new PopupClickListener(folder, holder1, 3));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

}
