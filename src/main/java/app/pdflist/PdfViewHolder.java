/*
 * RecyclerView row holder that fills one PDF list item. It shows the name, the formatted creation
 * date, a readable size, and either an icon or a checkbox, depending on the adapter's static
 * selection-mode flag. Each bind installs new listeners carrying the current position. Row taps,
 * checkbox taps and long presses go to the shared ItemSelectionListener, and icon taps go to a
 * PositionClickListener.
 */
package app.pdflist;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.binding.ItemRowBinding;
import app.compat.CommonUtils;
import app.pdfs.PdfFileAdapter;
import util.ItemSelectionListener;

import lite.fast.scanner.pdf.pdfreader.model.PdfFiles;

public final class PdfViewHolder extends RecyclerView.ViewHolder {
    public final ItemRowBinding binding;
    public final ItemSelectionListener listener;

    public PdfViewHolder(ItemRowBinding itemRowBinding, ItemSelectionListener selectionListener) {
        super(itemRowBinding.root);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionListener, "listener");
        this.binding = itemRowBinding;
        this.listener = selectionListener;
    }

    @SuppressLint({"SetTextI18n"})
    public final void bind(final PdfFiles pdfFiles, final int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfFiles, "pdfFiles");
        this.binding.subtitleText.setText(pdfFiles.getName());
        TextView textView = this.binding.titleText;

        // getCreatedDate must hold a numeric string, since Long.parseLong throws
        // NumberFormatException on anything else.
        StringBuilder sb = new StringBuilder().append(CommonUtils.formatDate(Long.parseLong(pdfFiles.getCreatedDate())))
                .append("   .   ");
        double size = pdfFiles.getSize();
        String sizeText;
        // Zero or negative sizes are shown as 0 KB, which also keeps log10 from being called on
        // them.
        if (size <= 0.0) {
            sizeText = "0 KB";
        } else {
            String[] units = {"Byte", "KB", "MB", "GB"};
            // Index of the 1024-based unit that fits the size
            int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0));
            // Locale.ENGLISH fixes the separators, so 1234567 bytes (index 2) shows as "1.2 MB"
            // whatever the device locale is.
            sizeText = new DecimalFormat("#,##0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                    .format(size / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
        }
        textView.setText(sb.append(sizeText).toString());
        // 8 is View.GONE and 0 is View.VISIBLE. The static flag is read only during bind, so rows
        // must be rebound after the mode changes.
        if (PdfFileAdapter.inSelectionMode) {
            this.binding.imageView.setVisibility(8);
            this.binding.checkBox.setVisibility(0);
        } else {
            this.binding.imageView.setVisibility(0);
            this.binding.checkBox.setVisibility(8);
        }
        this.binding.root.setOnLongClickListener(new ItemLongClickListener(this, position));
        this.binding.root.setOnClickListener(new ActionClickListener(this, position, 0));
        this.binding.imageView.setOnClickListener(new PositionClickListener(position));
        this.binding.checkBox.setChecked(pdfFiles.isSelected());
        // The checkbox also uses kind 0, so it reports through the same listener.onItemClick as a
        // tap on the row.
        this.binding.checkBox.setOnClickListener(new ItemClickListener(this, position, 0));
    }
}
