/*
 * A pager-style adapter that shows one FileRecord per page in a zoomable PhotoView. Binding checks
 * that the file named by the record's label exists, caps zoom at 5x and cancels the holder's
 * previous load job. It then starts a coroutine on Dispatchers.Default that hands the record and
 * holder to BatchDetailBinderKt.bindBatchDetail. The caller fills batchItems. getItemCopy returns
 * a detached copy of one page's settings. The clearBitmap methods drop a page's preview, and
 * clearBitmapAt also rebinds the holder. The lifecycle overrides only log.
 */
package app.batch2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import lite.fast.scanner.room.database.Entities.FileRecord;
import timber.log.Timber;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class BatchDetailAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by the caller. The clearBitmap methods change the preview field of entries in place.
     */
    public final ArrayList<FileRecord> batchItems = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.batch_full_detail_item, parent, false);
        return new BatchDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof BatchDetailViewHolder) {
            BatchDetailViewHolder viewHolder = (BatchDetailViewHolder) holder;
            viewHolder.bindBatchItem(batchItems.get(position));
        }
    }

    /**
     * Returns null when currentItem is at or past the end, for example index 3 of a 3-item list.
     * The copy is a new FileRecord with scalar fields and label copied and preview not copied. A
     * negative index passes the check and get throws.
     */
    public final FileRecord getItemCopy(int currentItem) {
      FileRecord batchData ;
      if(currentItem< batchItems.size()){
          FileRecord batchItem=batchItems.get(currentItem);
           batchData=new FileRecord();
          batchData.startTime =batchItem.startTime;
          batchData.setScanMode(batchItem.scanMode);
          batchData.setLabel(batchItem.label);

          batchData.endTime =batchItem.endTime;
          batchData.lastScanTime =batchItem.lastScanTime;
          batchData.autoCrop =batchItem.autoCrop;
          batchData.grayscale =batchItem.grayscale;
          batchData.multiPage =batchItem.multiPage;
          batchData.fileSize =batchItem.fileSize;
          batchData.pageCount =batchItem.pageCount;
          batchData.rotation =batchItem.rotation;
          batchData.thumbnailId =batchItem.thumbnailId;
      }
      else {
          batchData= null;
      }
        // Logs true when no copy was made or the copy has no preview.
        Timber.d("getCurrentItemInformation Bitmap is "+((batchData!=null ? batchData.preview : null) ==null));
        return batchData;
    }
    /**
     * Asks the pager to bind the page at position again (after it was edited elsewhere).
     */
    public final void refreshItem(final int position) {
        if (position < batchItems.size()) {
            notifyItemChanged(position);
        }
    }

     /**
      * Only drops the page's preview reference. No rebind is requested, so the holder keeps
      * showing what it already displays.
      */
     public final void clearBitmap(final int position){
             if(batchItems.size() >position) {
                 batchItems.get(position).preview =null;
                 Timber.d("Position "+position+" and bitmap "+(batchItems.get(position).preview ==null));
             }
     }
    /**
     * Does the same as clearBitmap and then rebinds the given holder with the same record, which
     * starts a fresh load. Nothing happens for other holder types or out-of-range positions.
     */
    public final void clearBitmapAt(final int position, RecyclerView.ViewHolder holder){
        if(holder instanceof app.batch2.BatchDetailAdapter2.BatchDetailViewHolder
                &&batchItems.size() >position) {
            batchItems.get(position).preview =null;
            Timber.d("Position "+position+" and bitmap "+(batchItems.get(position).preview ==null));
            app.batch2.BatchDetailAdapter2.BatchDetailViewHolder viewHolder = (app.batch2.BatchDetailAdapter2.BatchDetailViewHolder) holder;
            viewHolder.bindBatchItem(batchItems.get(position));
        }
    }
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only logs. A running bindJob is cancelled only when the holder is bound again.
        Timber.d("Recycler View Recycled");


    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Timber.d("Recycler View not Attached");


    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {

    }

    @Override
    public int getItemCount() {
        return batchItems.size();
    }

    public final class BatchDetailViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final PhotoView photoView;
        /**
         * The job from this holder's latest bind. It is replaced on each bind that gets past the
         * file check.
         */
        Job bindJob;

        public BatchDetailViewHolder(@NonNull View view) {
            super(view);
            this.rootView = view;
            this.photoView = view.findViewById(R.id.img);
        }

        public final void bindBatchItem(FileRecord batchItem) {

            Timber.d("Update Called");
            try{
                // The record's label is used as the image file path.
                File imageFile=new File(batchItem.label);
                // Returns before the earlier job is cancelled or any view is touched, so the
                // holder keeps its previous content.
                if(imageFile.exists()==false){

                    return;
                }



                photoView.setMaximumScale(5f);
                // Loading runs in a coroutine on the default dispatcher. The try block only covers
                // starting it, so failures inside BatchDetailBinder are not caught here.
                // The job from this holder's previous bind is cancelled, so an older page does not
                // replace this one.
                if (bindJob != null) {
                    bindJob.cancel((CancellationException) null);
                }
                // Each launch builds a new scope that is not tied to any lifecycle, so bindJob is
                // the only handle for cancelling it. The lambda passes its scope, the record and
                // this holder to bindBatchDetail.
                bindJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> { BatchDetailBinderKt.bindBatchDetail(scope, batchItem, this); return Unit.INSTANCE; });
            }
            catch (Exception ex){
                // Exceptions thrown while building the File or starting the job are printed.
                ex.printStackTrace();
            }


        }


    }


}
