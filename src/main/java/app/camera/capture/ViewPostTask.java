package app.camera.capture;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.io.File;

import app.databinding.AppShareItemBinding;
import app.ui.list.FileViewHolder;
import lite.fast.scanner.room.database.Entities.FolderRecord;

/**
 * Work posted to a view once it is laid out; kind picks what first and second are.
 * 6: (FileViewHolder, FolderRecord) shows the document's cover image (FolderRecord.path) in the
 * row's image. 8: (AppShareItemBinding, ViewGroup) gives a share-target cell a fifth of the list's
 * width, the list being a five-column grid.
 */
public final class ViewPostTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public ViewPostTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                FileViewHolder holder = (FileViewHolder) first;
                FolderRecord model = (FolderRecord) second;
                // A document without pages has no cover path; its row keeps the layout's image.
                if (model.path != null && !model.path.isEmpty()) {
                    Glide.with(holder.fileImage).load(new File(model.path)).centerCrop().into(holder.fileImage);
                }
                break;
            }
            case 8: {
                AppShareItemBinding binding = (AppShareItemBinding) first;
                ViewGroup parent = (ViewGroup) second;
                View root = binding.root;
                ViewGroup.LayoutParams params = root.getLayoutParams();
                if (params != null && parent.getWidth() > 0) {
                    params.width = parent.getWidth() / 5;
                    root.setLayoutParams(params);
                }
                break;
            }
            default:
                break;
        }
    }
}
