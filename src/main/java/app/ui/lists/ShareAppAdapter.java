/*
 * Grid adapter for share targets: each ShareAppModel in apps becomes a row showing its icon and
 * label. A tap on the row goes through ListClickListener kind 0 back to this adapter's listener.
 * Creating a holder inflates app_share_item, looks up its three child views by id and wraps them
 * in an AppShareItemBinding, throwing if any of them is absent.
 */
package app.ui.lists;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.camera.capture.ViewPostTask;
import app.clicks.ShareAppModel;
import app.databinding.AppShareItemBinding;

import lite.fast.scanner.pdf.basicfunctionality.CustomControls.RoundRelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

public final class ShareAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ShareAppListener {
        void onAppSelected(ShareAppModel app);
    }

    public final ArrayList<ShareAppModel> apps = new ArrayList<>();
    /**
     * May stay null, in which case row taps do nothing.
     */
    public ShareAppListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_share_item, parent, false);
        // id is updated before each lookup so that the error below names the first view that was
        // not found.
        int id = R.id.imgApp;
        ImageView imgView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imgView != null) {
            id = R.id.layout;
            RoundRelativeLayout container = (RoundRelativeLayout)ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.lblApp;
                AppCompatTextView textView = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    RelativeLayout layout;
                    AppShareItemBinding binding = new AppShareItemBinding(
                        layout = (RelativeLayout)view,
                        imgView,
                        container,
                        textView);
                    // The task, built from the binding, the parent and the value 8, is queued on
                    // the row's message queue, so it runs later on the UI thread rather than
                    // during creation.
                    layout.post(new ViewPostTask(binding, parent, 8));
                    return new ShareAppViewHolder(binding);
                }
            }
        }
        // Reached only when a lookup returns null; for example, if imgApp exists but layout is
        // missing, id holds R.id.layout and that resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public int getItemCount()
    {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index)
    {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ShareAppViewHolder viewHolder = ((ShareAppViewHolder)holder);
        Object obj = apps.get(index);
        Intrinsics.checkNotNullExpressionValue(obj, "listApp.get(position)");

        ShareAppModel app = (ShareAppModel)obj;
        ((RelativeLayout) viewHolder.binding.root).setOnClickListener(new ListClickListener(this, app, 0));
        ((ImageView) viewHolder.binding.image).setImageDrawable(app.icon);
        ((AppCompatTextView) viewHolder.binding.label).setText(app.label);
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    public final class ShareAppViewHolder extends RecyclerView.ViewHolder
    {
        public final AppShareItemBinding binding;

        public ShareAppViewHolder(AppShareItemBinding binding) {
            super((RelativeLayout)binding.root);

            this.binding = binding;
        }
    }
}
