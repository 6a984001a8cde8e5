/*
 * Adapts a list of ListItem entries to a RecyclerView, building every row from one inflated layout
 * and binding PdfFileItem entries through PdfViewHolder. Count, view type, binding and file
 * lookups all read searchItems. selectAll and deselectAll set the selected flag on each wrapped
 * PdfFiles, rebuild each item with its index, update selectedCount and redraw everything.
 * getSelectedFiles and getAllFiles collect the wrapped files back out.
 */
package app.pdfs;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import lite.fast.scanner.pdf.pdfreader.model.PdfFiles;

import timber.log.Timber;

import util.ItemSelectionListener;

import util.ListItem;

import kotlin.jvm.internal.Intrinsics;

import app.binding.ItemRowBinding;

import utils.AppUtils;

import app.pdflist.PdfViewHolder;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class PdfFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final GridLayoutManager layoutManager;
    public final ItemSelectionListener listener;
    public final ArrayList<ListItem> baseItems;
    /**
     * Every position the RecyclerView passes in indexes this list directly, so it decides what is
     * counted, typed and bound.
     */
    public final ArrayList<ListItem> searchItems;
    /**
     * Static, so one flag is shared by every adapter instance.
     */
    public static boolean inSelectionMode = false;
    public int selectedCount = 0;


    @Override
    public int getItemViewType(int i) {
        Object obj = this.searchItems.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "searchBaseItem[position]");
        // Gives 2 only for an item reporting view type 1 on a grid with more than one span. A
        // PdfFileItem in a 2-column grid gives 2, but in a 1-column list it gives 1.
        return ((ListItem) obj).getViewType() == 1 && this.layoutManager.getSpanCount() != 1 ? 2 : 1;
    }


    public final void selectAll() {
        Iterator<ListItem> it = this.searchItems.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i = index + 1;
            // The counter only goes negative if it overflows past Integer.MAX_VALUE.
            // AppUtils.throwIndexOverflow reports that, and throw null ends the path if that call
            // returns.
            if (index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            ListItem file = (ListItem) next;
            if (file instanceof PdfFileItem) {
                PdfFiles item = ((PdfFileItem) file).pdfFile;
                item.setSelected(true);
                // ArrayList.set is not a structural change, so the live iterator does not throw
                // ConcurrentModificationException. The new item keeps the same PdfFiles object and
                // records its current index.
                this.searchItems.set(index, new PdfFileItem(item, index));
            }
            index = i;
        }
        // Counts every entry in searchItems, whether it is a PdfFileItem or not; 5 entries give 5.
        this.selectedCount = this.searchItems.size();
        notifyDataSetChanged();
    }

    public final void deselectAll() {
        Iterator<ListItem> it = this.searchItems.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i = index + 1;
            if (index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            ListItem file = (ListItem) next;
            if (file instanceof PdfFileItem) {
                PdfFiles item = ((PdfFileItem) file).pdfFile;
                item.setSelected(false);
                this.searchItems.set(index, new PdfFileItem(item, index));
            }
            index = i;
        }
        this.selectedCount = 0;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Timber.d("pdfFileAdapter onCreateViewHolder " + i);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pdfs_item, viewGroup, false);
        // i2 follows the ID currently being looked up, so the exception at the end names the first
        // child that was missing.
        int i2 = R.id.chkSelect;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.chkSelect);
        if (appCompatCheckBox != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i2 = R.id.imgMenu;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMenu);
            if (imageView != null) {
                i2 = R.id.imgPdfFile;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.imgPdfFile);
                if (relativeLayout != null) {
                    i2 = R.id.lblPdfFileDateSize;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.lblPdfFileDateSize);
                    if (textView != null) {
                        i2 = R.id.lblPdfFileName;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.lblPdfFileName);
                        if (textView2 != null) {
                            ItemRowBinding itemRowBinding = new ItemRowBinding(constraintLayout, appCompatCheckBox, constraintLayout, imageView, relativeLayout, textView, textView2);
                            // Both view types get the same PdfViewHolder over the same row layout,
                            // so the span-based type does not change the row built here.
                            if (i == 2) {
                                return new PdfViewHolder(itemRowBinding, this.listener);
                            } else {
                                return new PdfViewHolder(itemRowBinding, this.listener);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    public PdfFileAdapter(GridLayoutManager gridLayoutManager, ItemSelectionListener itemSelectionListener) {
        this.layoutManager = gridLayoutManager;
        this.listener = itemSelectionListener;
        this.baseItems = new ArrayList<>();
        this.searchItems = new ArrayList<>();
    }

    /**
     * Throws ClassCastException if the entry at that position is not a PdfFileItem.
     */
    public final PdfFiles getPdfFile(int i) {
        return ((PdfFileItem) this.searchItems.get(i)).pdfFile;

    }



    /**
     * Returns the selected files in list order, or an empty list when none are selected; entries
     * that are not files are skipped.
     */
    public final ArrayList<PdfFiles> getSelectedFiles() {
        ArrayList<PdfFiles> arrayList = new ArrayList<>();
        Iterator<ListItem> it = this.searchItems.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i = index + 1;
            if (index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }
            ListItem file = (ListItem) next;
            if (file instanceof PdfFileItem) {
                PdfFileItem item = (PdfFileItem) file;
                if (item.pdfFile.isSelected()) {
                    arrayList.add(item.pdfFile);
                }
            }
            index = i;
        }
        return arrayList;
    }

    /**
     * Same walk without the selection test, returning every wrapped file in list order.
     */
    public final ArrayList<PdfFiles> getAllFiles() {
        ArrayList<PdfFiles> arrayList = new ArrayList<>();
        Iterator<ListItem> it = this.searchItems.iterator();
        while (it.hasNext()) {
            ListItem file = it.next();
            if (file instanceof PdfFileItem) {
                arrayList.add(((PdfFileItem) file).pdfFile);
            }
        }
        return arrayList;
    }

    @Override
    public int getItemCount() {
        return this.searchItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object obj = this.searchItems.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "searchBaseItem[position]");
        ListItem listItem = (ListItem) obj;
        // Only PdfFileItem entries are bound; other ListItem kinds leave the holder as created.
        if (listItem instanceof PdfFileItem) {
            listItem.bind(viewHolder);
        }
    }


    /**
     * An inner class, so each item is created through an adapter instance, as selectAll and
     * deselectAll do.
     */
    public final class PdfFileItem extends ListItem {
        public PdfFiles pdfFile;
        /**
         * Final and passed to PdfViewHolder.bind. It changes only when selectAll or deselectAll
         * replace the item with a new one.
         */
        public final int position;

        public PdfFileItem(PdfFiles pdfFiles, int i) {
            Intrinsics.checkNotNullParameter(pdfFiles, "item");
            this.pdfFile = pdfFiles;
            this.position = i;
        }



        /**
         * The cast holds for this adapter because onCreateViewHolder only returns PdfViewHolder.
         */
        @Override
        public void bind(RecyclerView.ViewHolder viewHolder) {
            ((PdfViewHolder) viewHolder).bind(this.pdfFile, this.position);

        }

        /**
         * This 1 is what getItemViewType turns into type 2 on a multi-span grid.
         */
        @Override
        public int getViewType() {
            return 1;
        }
    }
}
