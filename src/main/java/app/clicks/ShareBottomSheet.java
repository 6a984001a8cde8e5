/*
 * Bottom sheet that takes OCR text from its arguments and offers ways to share it. It lists up to
 * four apps that accept plain-text sends, followed by a More entry, in a five-column grid. Picking
 * an app sends the text straight to that package, picking More opens a second sheet with the same
 * text, and the export and copy labels get their own click handlers. Every choice dismisses the
 * sheet.
 */
package app.clicks;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base2.BindingBottomSheetDialog;
import app.ui.lists.ShareAppAdapter;
import databinding.ShareAppBottomSheetBinding;
import timber.log.Timber;
import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import java.util.ArrayList;
import java.util.List;

public final class ShareBottomSheet extends BindingBottomSheetDialog<ShareAppBottomSheetBinding> implements ShareAppAdapter.ShareAppListener{
    public static final int DEFAULT_ID = 0;
    /**
     * Starts empty and is replaced in onViewCreated; the share paths and the ActionClickListener
     * and CopyTextAction handlers all read it.
     */
    public String ocrText = "";
    public ShareBottomSheet() {

    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ShareAppBottomSheetBinding> getBindingInflater() {
        return (Function3) ShareBottomSheetInflater.INSTANCE;
    }

    @Override
    public int getLayoutId() {
        // Returns a style resource used for the sheet's appearance.
        return R.style.BottomSheetDialogStyle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Missing arguments or a missing OCR_TEXT key both leave ocrText as an empty string.
        final Bundle s = getArguments();
        String string;
        if (s != null) {
            string = s.getString("OCR_TEXT", "");
        } else {
            string = null;
        }
        if (string == null) {
            string = "";
        }    this.ocrText = string;

        ((ShareAppBottomSheetBinding)binding).btnClose.setOnClickListener(new ScreenClickListener(this, 0));
        ((ShareAppBottomSheetBinding)binding).lblCopyToClipboard.setOnClickListener(CopyToClipboardListener.INSTANCE);
        ((ShareAppBottomSheetBinding)binding).lblExportAsFile.setOnClickListener(ExportClickListener.exportInstance);
        final Context context = this.requireActivity();
        final String sendingText = this.ocrText;
        final Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.TEXT", sendingText);
        sendIntent.setType("text/plain");
        // Lists activities that can take a plain-text ACTION_SEND, so the grid only shows apps
        // able to receive the text.
        final List<ResolveInfo> resolveList = context.getPackageManager().queryIntentActivities(sendIntent, 0);
        final ArrayList shareAppList = new ArrayList<ShareAppModel>();
        // Only indices below size are used, with four at most. For example, 3 matches list
        // entries 0 to 2, and 10 matches list 0 to 3.
        for (int i = 0; i < 4; ++i) {
            if (i < resolveList.size()) {
                final ResolveInfo info = resolveList.get(i);
                final String label = info.loadLabel(context.getPackageManager()).toString();
                final Drawable loadIcon = info.loadIcon(context.getPackageManager());
                final String packageName = info.activityInfo.packageName;
                shareAppList.add(new ShareAppModel(label, loadIcon, packageName));
            }
        }
        final Resources resources = context.getResources();
        final Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_more, null);
        // The More tile is always appended, so the grid holds between one and five entries and
        // fits one row of five columns.
        shareAppList.add(new ShareAppModel("More", drawable, ""));
        final ShareAppAdapter adapter = new ShareAppAdapter();
        ((ShareAppBottomSheetBinding)binding).recyclerApp.setLayoutManager(new GridLayoutManager(requireContext(), 5, 1, false));
        ((ShareAppBottomSheetBinding)binding).recyclerApp.setAdapter(adapter);
        // The adapter's list is replaced and refreshed before the listener is set, so taps reach
        // onAppSelected.
        adapter.apps.clear();
        adapter.apps.addAll(shareAppList);
        adapter.notifyDataSetChanged();
        adapter.listener = (ShareAppAdapter.ShareAppListener)this;

        ((ShareAppBottomSheetBinding)binding).lblExportAsFile.setOnClickListener(new ActionClickListener(this, 0 ));
        ((ShareAppBottomSheetBinding)binding).lblCopyToClipboard.setOnClickListener(new PdfClickListener(this, 0 ));
    }

    @Override
    public void onAppSelected(ShareAppModel appModel) {
        // The More entry is told apart by its label alone.
        if (Intrinsics.areEqual((Object)appModel.label, (Object)"More")) {
            // The host must be an AppCompatActivity, or the cast throws ClassCastException.
            final AppCompatActivity activity = (AppCompatActivity)this.requireContext();
            final String ocrText = this.ocrText;
            final Bundle arguments = new Bundle();
            arguments.putString("OCR_TEXT", ocrText);
            final ShareMoreBottomSheet sheet = new ShareMoreBottomSheet();
            sheet.setArguments(arguments);
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            sheet.show(supportFragmentManager,"Share_Popup");
        }
        else {
            Timber.d("Perform Share");
            final Intent sendIntent = new Intent();
            sendIntent.setAction("android.intent.action.SEND");
            sendIntent.putExtra("android.intent.extra.TEXT", this.ocrText);
            sendIntent.setType("text/plain");
            // Limiting the intent to the chosen package skips the system chooser.
            sendIntent.setPackage(appModel.packageName);
            startActivity(sendIntent);
        }
        // Runs after both paths, so the sheet closes whichever entry was picked.
        dismiss();
    }
}
