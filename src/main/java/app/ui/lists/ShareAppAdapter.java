package app.ui.lists;

import app.compat.b1_2;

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

import p4.d_2;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

/**
 * Adapter for share targets. Each row shows an app's icon and label and reports clicks to
 * listener.
 */
public final class ShareAppAdapter extends RecyclerView.e_2<RecyclerView.b0_2> {

    public interface ShareAppListener {
        void onAppSelected(ShareAppModel app);
    }

    public final ArrayList<ShareAppModel> apps = new ArrayList<>();
    /**
     * May stay null, and clicks are then dropped.
     */
    public ShareAppListener listener;

    @Override
    public RecyclerView.b0_2 h(ViewGroup parent, int i)
    {
        d_2.i(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_share_item, parent, false);
        // id follows each lookup, so the exception below names the first view that is missing.
        int id = R.id.imgApp;
        ImageView imgView = (ImageView)b1_2.f(view, id);
        if (imgView != null) {
            id = R.id.layout;
            RoundRelativeLayout container = (RoundRelativeLayout)b1_2.f(view, id);
            if (container != null) {
                id = R.id.lblApp;
                AppCompatTextView textView = (AppCompatTextView)b1_2.f(view, id);
                if (textView != null) {
                    RelativeLayout layout;
                    AppShareItemBinding binding = new AppShareItemBinding(
                        layout = (RelativeLayout)view,
                        imgView,
                        container,
                        textView,
                        0);
                    // Posted so the task runs later on the UI thread, not while the holder is
                    // being created.
                    layout.post(new ViewPostTask(binding, parent, 8));
                    return new ShareAppViewHolder(binding);
                }
            }
        }
        // Reached only when imgApp, layout or lblApp is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public int a()
    {
        return apps.size();
    }

    @Override
    public void g(RecyclerView.b0_2 holder, int index)
    {
        d_2.i(holder, "holder");
        ShareAppViewHolder viewHolder = ((ShareAppViewHolder)holder);
        // index must lie within apps, or get throws.
        Object obj = apps.get(index);
        d_2.h(obj, "listApp.get(position)");

        ShareAppModel app = (ShareAppModel)obj;
        ((RelativeLayout) viewHolder.binding.root).setOnClickListener(new ListClickListener(this, app, 0));
        ((ImageView) viewHolder.binding.image).setImageDrawable(app.icon);
        ((AppCompatTextView) viewHolder.binding.label).setText(app.label);
    }

    public final class ShareAppViewHolder extends RecyclerView.b0_2
    {
        public final AppShareItemBinding binding;

        public ShareAppViewHolder(AppShareItemBinding binding) {
            super((RelativeLayout)binding.root);

            this.binding = binding;
        }
    }
}
