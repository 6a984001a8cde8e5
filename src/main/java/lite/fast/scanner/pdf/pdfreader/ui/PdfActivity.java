/*
 * Shows one PDF document from the launching intent in a PDFView, with page jumps, printing,
 * sharing, night and layout modes, a fullscreen toggle, and an exit path gated by ads and a rating
 * prompt. Once storage permission is granted, handleIntent resolves the URI and title, restores
 * the last page from PdfPreferences and calls openPdf$default. That method checks the file, and
 * openPdf then configures and loads the view. The fields pdfUri, password, fitMode, horizontalMode
 * and currentPage are shared state that reloads on rotation or from the menu callback onResult
 * reuse. onPageChanged keeps currentPage and the stored page number current.
 */
package lite.fast.scanner.pdf.pdfreader.ui;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ads.AdManager;
import ads.ListenerHolder;
import ads.PermissionCallback;
import ads.PermissionRequests;

import app.binding.EditItemBinding;
import app.binding.PdfViewerBinding;

import callbacks.ResultCallback;

import app.ocr.ViewActionListener;

import com.fastScanner.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nabinbhandari.android.permissions.Permissions;

import app.compat.CommonUtils;
import app.compat.FileUtils;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

import com.fastScanner.pdfviewer.util.FitPolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.camera.capture.ActionHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.fastScanner.pdfviewer.link.DefaultLinkHandler;

import app.pdf.listeners.GalleryPermissionPrompt;
import app.pdf.listeners.IntentHandlerAction;

import lite.fast.scanner.pdf.reader.ui.SplashScreen;

import timber.log.Timber;

import app.util.MenuAction;

import com.google.android.gms.ads.nativead.NativeAd;

import com.fastScanner.pdfviewer.listener.OnErrorListener;
import com.fastScanner.pdfviewer.listener.OnLoadCompleteListener;
import com.fastScanner.pdfviewer.listener.OnPageChangeListener;

import app.base2.PdfPreferences;

import printing.PdfPrintAdapter;

import kotlin.ResultKt;

import androidx.savedstate.SavedStateRegistryOwner;

import scannerapp.pdf.scanner.camscanner.pdfscanner.docscanner.R;

import sorting.BottomSheetMenuFragment;

import app.transition.arc.TransitionViewUtils;

import util.UtilsKt;

import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.scope.ScopeExtKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class PdfActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnErrorListener, ResultCallback, CoroutineScope {
    /**
     * Main-thread coroutine scope that this activity exposes as its own CoroutineScope through
     * getCoroutineContext; onDestroy cancels it.
     */
    public final CoroutineScope delegate = CoroutineScopeKt.MainScope();
    public static final int DEFAULT_PAGE = 0;
    /**
     * Lazy AdManager view model, built through Koin on first use by getInterstitialHelper; it
     * serves both the remote ad settings and the interstitials shown before leaving.
     */
    public final Lazy interstitialHelper$delegate;

    /**
     * Document being shown, set by handleIntent from the intent data or from the "path" extra;
     * stays null when neither is present, and most actions then do nothing.
     */
    public Uri pdfUri;

    /**
     * Password handed to the viewer and the print adapter; starts as the empty string and no shown
     * code changes it.
     */
    public String password;

    /**
     * Page fit policy reused on reloads: BOTH in horizontal mode and WIDTH in vertical mode,
     * recomputed by handleIntent and by the layout-mode menu action.
     */
    public FitPolicy fitMode;
    /**
     * Horizontal-swipe layout flag, first read from PdfPreferences in the constructor and reread
     * when the layout mode changes.
     */
    public boolean horizontalMode;
    /**
     * Zero-based page, kept current by onPageChanged and used as the start page when the document
     * is reloaded.
     */
    public int currentPage;

    /**
     * Context captured in attachBaseContext; printPdf asks it for the print service.
     */
    public Context baseContext;
    public boolean ratingShown;
    /**
     * Lazily inflated view binding; the first getBinding call inflates the layout, and onCreate
     * makes that call before setContentView.
     */
    public final Lazy binding$delegate;
    /**
     * Callback for a loaded native ad; in landscape it hides the ad container, matching what
     * onConfigurationChanged does on rotation.
     */
    public final Function1<NativeAd, Unit> adLoadListener;
    /**
     * Set once the rating popup has been shown, so a later back press finishes at once instead of
     * showing another ad and prompt.
     */
    public boolean ratingDialogShown;
    /**
     * Toolbar title: "Pdf File" until handleIntent finds a file name for a file or content URI.
     */
    public String documentTitle;
    /**
     * Tracks whether the toolbar is showing so that toggleFullscreen knows which way to switch;
     * starts true.
     */
    public boolean toolbarVisible;
    /**
     * True when the document came in as intent data rather than as a "path" extra; the exit path
     * then returns to AllPdfScreen instead of only finishing.
     */
    public boolean launchedExternally;

    // Bits of mask replace arguments with defaults: 2 password, 4 fit mode, 8 page, 16/32/64 the flags.
    // The file is only opened when it is not password protected.
    public static void openPdf$default(PdfActivity pdfActivity, Uri uri, String password, FitPolicy fitMode, int page, boolean swipeHorizontal, boolean nightMode, boolean autoSpacing, boolean unusedFlag, int mask) {
        // Callers pass mask 224 (32 + 64 + 128). That forces nightMode and autoSpacing to false
        // and keeps their own fitMode, page and swipe values; bit 128 is not checked.
        if ((mask & 2) != 0) {
            password = "";
        }

        if ((mask & 4) != 0) {
            fitMode = FitPolicy.WIDTH;
        }

        // autoSpacing is copied only when bit 64 is clear, so with 224 it stays false whatever the
        // caller passed.
        boolean autoSpacingValue = false;
        if ((mask & 8) != 0) {
            page = 0;
        }

        if ((mask & 16) != 0) {
            swipeHorizontal = false;
        }

        if ((mask & 32) != 0) {
            nightMode = false;
        }

        if ((mask & 64) == 0) {
            autoSpacingValue = autoSpacing;
        }

        Object validity;
        try {
            // A "PdfReaderRealPath" extra on the current intent, when present, is the path checked
            // here instead of the URI, but the URI is still what gets opened.
            Object realPath = pdfActivity.getIntent().getStringExtra("PdfReaderRealPath");
            validity = TransitionViewUtils.checkFileValidity(pdfActivity, realPath == null ? uri : realPath);
        } catch (Throwable e) {
            validity = ResultKt.createFailure(e);
        }

        // The check returns a Pair of two Booleans. Only when both are false is the file opened;
        // if either is true, the password-protected note is shown instead.
        if (!(validity instanceof Result.Failure)) {
            Pair protection = (Pair) validity;
            if (!(Boolean) protection.getFirst() && !(Boolean) protection.getSecond()) {
                pdfActivity.openPdf(uri, password, fitMode, page, swipeHorizontal, nightMode, autoSpacingValue);
            } else {
                String title = pdfActivity.getString(R.string.note_basic);
                String message = pdfActivity.getString(R.string.file_password_protected_);
                TransitionViewUtils.showAlertDialog(pdfActivity, title, message, true, null, 8);
            }
        }

        // If the check itself throws, the trace is printed and the document is opened anyway with
        // the same arguments.
        Throwable throwable = validity instanceof Result.Failure ? ((Result.Failure) validity).exception : null;
        if (throwable != null) {
            throwable.printStackTrace();
            pdfActivity.openPdf(uri, password, fitMode, page, swipeHorizontal, nightMode, autoSpacingValue);
        }
    }

    /**
     * Builds a dialog from the reused edit-item layout. It reads a one-based page number, moves
     * the viewer there and stays open until it gets a valid page or the user cancels.
     */
    public final void showGoToPageDialog() {
        final EditItemBinding bindingGoto = EditItemBinding.inflate(getLayoutInflater());
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        builder.setTitle(R.string.goto_page);
        EditText editText = bindingGoto.folderNameEditText;
        editText.setHint(getString(R.string.enter_page));
        // Numeric input, limited to five characters by the filter below, so Integer.parseInt sees
        // at most 99999 and cannot overflow.
        editText.setInputType(2);
        editText.setMaxLines(1);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        editText.setHint(getString(R.string.enter_page));
        editText.setText("");
        editText.setHintTextColor(ContextCompat.getColor(this, R.color.black));
        editText.requestFocus();
        bindingGoto.headingLabel.setVisibility(8);
        bindingGoto.saveButton.setText(getString(R.string.go_));
        CardView root = bindingGoto.root;
        builder.setView(root);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView saveButton = bindingGoto.saveButton;

        // Save handler. Empty input shows a toast. A number from 1 to pageCount jumps to that page
        // minus one, because the viewer counts from zero, and closes the dialog. Any other number
        // shows the error toast and leaves the dialog open.
        class GotoPageAction extends Lambda implements Function0 {
            GotoPageAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                String goToPage = String.valueOf(bindingGoto.folderNameEditText.getText());
                if (goToPage.length() > 0) {
                    UtilsKt.hideKeyboard(bindingGoto.folderNameEditText);
                    int pageNumber = Integer.parseInt(goToPage);
                    PdfActivity activity = PdfActivity.this;
                    // Example: a 10-page file accepts "10" and jumps to index 9, while "0" and
                    // "11" fail this test and only show goto_page_error.
                    if (activity.getBinding().pdfView.getPageCount() >= pageNumber && pageNumber > 0) {
                        activity.getBinding().pdfView.jumpTo(Integer.parseInt(goToPage) - 1, false);
                        dialog.dismiss();
                    } else {
                        String message = activity.getString(R.string.goto_page_error);
                        CommonUtils.showToast(activity, message);
                    }
                } else {
                    PdfActivity activity = PdfActivity.this;
                    String message = activity.getString(R.string.enter_page);
                    CommonUtils.showToast(activity, message);
                }

                return Unit.INSTANCE;
            }
        }

        // A debounce interval of 0 ms is passed for both buttons, with the handler given as a
        // Kotlin Function0.
        UtilsKt.setDebouncedClickListener(saveButton, 0L, new GotoPageAction());
        TextView cancelButton = bindingGoto.cancelButton;

        class DismissDialogAction extends Lambda implements Function0 {
            DismissDialogAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }

        UtilsKt.setDebouncedClickListener(cancelButton, 0L, new DismissDialogAction());
    }

    /**
     * Loads uri into the binding's PDFView with the given fit, start page and swipe direction, and
     * registers this activity for page, load and error events. Calling it again reloads the
     * document, which is how rotation and layout changes are applied.
     */
    public final void openPdf(Uri uri, String password, FitPolicy fit_t, int defaultPage_t, boolean swipeHorizontal_t, boolean nightMode_t, boolean autoSpacing_t) {
        // Remote ad settings are fetched only when a network is available and are observed with
        // this activity as lifecycle owner, so updates stop once it is destroyed.
        if (UtilsKt.isNetworkAvailable(this)) {
            getInterstitialHelper().fetchRemoteAdSettings().observe(this, new ActionHandler(this, 7));
        }

        PDFView pdfView = getBinding().pdfView;
        // Configurator chain: each call sets one option, and nothing renders until load() at the
        // end.
        PDFView.Configurator builder = pdfView.fromUri(uri);
        builder.linkHandler(new DefaultLinkHandler(pdfView));
        builder.enableSwipe(true);
        builder.password(password);
        builder.enableAnnotationRendering(true);
        builder.pageFitPolicy(fit_t);
        builder.spacing(6);
        builder.defaultPage(defaultPage_t);
        builder.swipeHorizontal(swipeHorizontal_t);
        builder.pageSnap(nightMode_t);
        builder.autoSpacing(autoSpacing_t);
        // Night mode comes from PdfPreferences here, not from the nightMode_t argument, which goes
        // to the call above.
        builder.nightMode(PdfPreferences.INSTANCE.isNightMode());
        // These callbacks land in onPageChanged, loadComplete and onError below.
        builder.onPageChange(this);
        builder.onLoad(this);
        builder.onError(this);
        builder.load();
    }

    /**
     * Prints the current document through the system print service, using PdfPrintAdapter with the
     * stored password. It does nothing when there is no URI or no service.
     */
    public final void printPdf() {
        Uri uri = pdfUri;
        if (uri != null) {
            Context context = baseContext;
            // baseContext is set in attachBaseContext; if it is null, printerManager is null and
            // the print call below is skipped.
            PrintManager printerManager = (PrintManager) (context != null ? context.getSystemService("print") : null);
            Object result;
            try {
                result = new PdfPrintAdapter(this, uri, password);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }

            if (!(result instanceof Result.Failure)) {
                PdfPrintAdapter adapter = (PdfPrintAdapter) result;
                // The job name is the app name followed by " Document", and default print
                // attributes leave paper and layout to the system dialog.
                if (printerManager != null) {
                    printerManager.print(getString(R.string.app_name) + " Document", adapter, new PrintAttributes.Builder().build());
                }
            }

            // A PdfPrintAdapter constructor failure is only logged; the user sees no message.
            Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Switches between reading with the toolbar and a bare view, flipping toolbarVisible so that
     * the next call reverses it.
     */
    public final void toggleFullscreen() {
        if (toolbarVisible) {
            View toolbar = getBinding().toolbar;
            // The toolbar is marked GONE right away, so the alpha fade that follows is not visible
            // on screen; on the way back it is made visible before fading in.
            toolbar.setVisibility(8);
            toolbar.animate().alpha(0.0F).setDuration(1000L);
            ActionBar supportActionBar = getActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }

            toolbarVisible = false;
            getBinding().pdfView.setSystemUiVisibility(4615);
            return;
        }

        getBinding().pdfView.setSystemUiVisibility(1536);
        View toolbar = getBinding().toolbar;
        toolbar.setVisibility(0);
        toolbar.animate().alpha(1.0F).setDuration(1000L);
        ActionBar supportActionBar = getActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }

        toolbarVisible = true;
    }

    /**
     * Works out which document to show from an intent, restores or resets the saved page, sets the
     * title, opens the file and wires the FAB and tap-to-toggle-fullscreen. It runs from onCreate
     * or onNewIntent once permission is held, or through the permission callbacks.
     */
    public final void handleIntent(Intent intent) {
        // Intent data means the file came from outside; otherwise the "path" extra is parsed, and
        // pdfUri is null when that is missing too.
        Uri uri = pdfUri = intent.getData();
        int pageNumber = 0;
        if (uri == null) {
            pdfUri = intent.getStringExtra("path") != null ? Uri.parse(intent.getStringExtra("path")) : null;
            launchedExternally = false;
        } else {
            // Opened from recents: restart from the splash screen
            if ((intent.getFlags() & 1048576) == 1048576) {
                Intent splashIntent = new Intent(this, SplashScreen.class);
                // The new splash task clears this one; finish() does not return, so the rest of
                // this method still runs for this intent.
                splashIntent.addFlags(67108864);
                splashIntent.addFlags(32768);
                startActivity(splashIntent);
                finish();
            }

            launchedExternally = true;
        }

        PdfPreferences preferences = PdfPreferences.INSTANCE;
        // PdfPreferences remembers the last URI and its one-based page. Reopening the same URI
        // resumes there; a different URI replaces the stored URI and resets the page to 0.
        if (preferences.getCurrentPdfUri() != null) {
            Timber.d("Current Uri " + pdfUri + " and previous uri " + preferences.getCurrentPdfUri());
            if (Intrinsics.areEqual(preferences.getCurrentPdfUri(), String.valueOf(pdfUri))) {
                String currentPath = String.valueOf(pdfUri);
                preferences.getPreferences().putString("CurrentPdfUri", currentPath);
                // Example: a stored page of 5 gives currentPage 4; with no stored page, the
                // default 1 gives page 0.
                pageNumber = preferences.getPreferences().prefs.getInt("CurrentPdfPageNumber", 1) - 1;
            } else {
                String currentPath = String.valueOf(pdfUri);
                preferences.getPreferences().putString("CurrentPdfUri", currentPath);
                preferences.setCurrentPdfPageNumber(0);
            }

            currentPage = pageNumber;
        } else {
            String currentPath = String.valueOf(pdfUri);
            preferences.getPreferences().putString("CurrentPdfUri", currentPath);
            preferences.setCurrentPdfPageNumber(0);
        }

        Uri currentUri = pdfUri;
        if (currentUri != null) {
            Object result;
            try {
                String scheme = currentUri.getScheme();
                if (scheme != null) {
                    // The case values are the String hash codes of the scheme names. The equals
                    // test inside each case rules out collisions, and other schemes keep the
                    // previous title.
                    switch (scheme.hashCode()) {
                        case 3143036:
                            if (scheme.equals("file")) {
                                documentTitle = String.valueOf(currentUri.getLastPathSegment());
                            }
                            break;
                        case 951530617:
                            if (scheme.equals("content")) {
                                String[] projection = new String[]{OpenableColumns.DISPLAY_NAME};
                                Cursor cursor = getContentResolver().query(currentUri, projection, null, null, null);
                                if (cursor != null && cursor.getCount() != 0) {
                                    // The file's name, which every openable content URI serves
                                    // (FileProvider's included).
                                    int columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                                    cursor.moveToFirst();
                                    documentTitle = cursor.getString(columnIndex);
                                }

                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            break;
                    }

                    // A null scheme leaves result null, so nothing is logged and the title is
                    // unchanged.
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }

            // Failures from the name lookup, such as a query or column error, are only logged, and
            // the document still opens under the old title.
            Throwable throwable = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (throwable != null) {
                throwable.printStackTrace();
            }

            UtilsKt.setupToolbar(this, documentTitle, "");
            boolean horizontal = horizontalMode;
            // Horizontal mode fits BOTH dimensions and vertical mode fits WIDTH; the result is
            // stored in fitMode for later reloads.
            FitPolicy fit = fitMode = horizontal ? FitPolicy.BOTH : FitPolicy.WIDTH;
            // Opens at the restored currentPage with the horizontal flag; mask 224 fixes the
            // remaining flags, as traced in openPdf$default.
            openPdf$default(this, currentUri, password, fit, currentPage, horizontal, false, false, false, 224);
            getBinding().fab.setOnClickListener(new ViewActionListener(this, 1));
            PDFView pdfView = getBinding().pdfView;

            class ToggleFullscreenAction extends Lambda implements Function0 {
                ToggleFullscreenAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    PdfActivity.this.toggleFullscreen();
                    return Unit.INSTANCE;
                }
            }

            // A tap on the document view toggles fullscreen, debounced like the dialog buttons.
            UtilsKt.setDebouncedClickListener(pdfView, 0L, new ToggleFullscreenAction());
        }
    }

    /**
     * In landscape, sets the window fullscreen flag, hides the container and reloads the document
     * at currentPage with the saved fit and layout. In portrait, it only restores the flag and the
     * container, without a reload.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (getResources().getConfiguration().orientation == 2) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(1024);
            }

            getBinding().container.setVisibility(8);
            Uri uri = pdfUri;
            if (uri != null) {
                openPdf$default(this, uri, password, fitMode, currentPage, horizontalMode, false, false, false, 224);
            }
        } else {
            Window window = getWindow();
            if (window != null) {
                window.clearFlags(1024);
            }

            getBinding().container.setVisibility(0);
        }

        // The screen-on helper is reapplied on every configuration change, as in onCreate and
        // onNewIntent.
        UtilsKt.keepScreenOn(this);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Keeps the screen on, lets the window resize for the keyboard, sets the binding's root as
     * content, then either handles the intent at once or first asks for storage permission.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilsKt.keepScreenOn(this);
        getWindow().setSoftInputMode(32);
        // This getBinding call is the first, so the lazy binding inflates the layout here.
        setContentView(getBinding().root);
        Timber.d("AlL Pdf Screen is created");
        if (FileUtils.hasStoragePermission(this)) {
            Intent intent = getIntent();
            handleIntent(intent);
        } else {
            // Without permission, the request takes both callbacks through a ListenerHolder;
            // IntentHandlerAction is set as the finish callback and GalleryPermissionPrompt as the
            // attach callback.
            String[] permissions = FileUtils.getStoragePermissions(this);
            ListenerHolder listeners = new ListenerHolder();
            listeners.setFinishCallback(new IntentHandlerAction(this));
            listeners.setAttachCallback(new GalleryPermissionPrompt(this));
            Permissions.check(this, permissions, null, null, new PermissionCallback(listeners));
        }
    }

    /**
     * Handles the toolbar menu: a bottom sheet menu, share, and the fullscreen toggle. Any other
     * item, the home/up button included, goes to the ad-gated exit. The superclass result is
     * returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu) {
            Bundle args = new Bundle();
            BottomSheetMenuFragment fragment = new BottomSheetMenuFragment();
            fragment.setArguments(args);
            fragment.show(getSupportFragmentManager(), "PdfBottomSheetMenu");
        } else if (itemId == R.id.action_share) {
            Uri uri = pdfUri;
            if (uri != null) {
                UtilsKt.shareFileAsPdf(this, uri);
            }
        } else if (itemId == R.id.zoom_in_out) {
            toggleFullscreen();
        } else {
            // Runs after the interstitial step; its argument is treated as a Boolean. Only when it
            // is false and the activity is not already finishing does it leave the screen.
            class ExitAfterAdAction extends Lambda implements Function1 {
                ExitAfterAdAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object adShown) {
                    if (!(Boolean) adShown && !PdfActivity.this.isFinishing()) {
                        // An external launch without the "PdfReader" extra first starts
                        // AllPdfScreen with flags that clear the existing task, so the user lands
                        // in the app's list rather than back in the launching app.
                        if (!PdfActivity.this.getIntent().getBooleanExtra("PdfReader", false) && PdfActivity.this.launchedExternally) {
                            Intent intent = new Intent(PdfActivity.this, AllPdfScreen.class);
                            intent.addFlags(67108864);
                            intent.addFlags(32768);
                            PdfActivity.this.startActivity(intent);
                        }

                        PdfActivity.this.finish();
                    }

                    return Unit.INSTANCE;
                }
            }

            AdManager.showInterstitialAd(getInterstitialHelper(), this, 0, false, 0L, new ExitAfterAdAction());
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback from the bottom sheet menu, switching on the MenuAction ordinal. 5 shares, 7 opens
     * the page dialog, 8 does nothing, 10 prints, 11 applies night mode, 12 applies the layout
     * mode, and any other ordinal acts as a back press.
     */
    @Override
    public void onResult(MenuAction menu, Integer type) {
        switch (menu.ordinal()) {
            case 5: {
                Uri uri = pdfUri;
                if (uri != null) {
                    UtilsKt.shareFileAsPdf(this, uri);
                }
                break;
            }
            case 7:
                showGoToPageDialog();
                break;
            case 8:
                break;
            case 10: {
                Uri uri = pdfUri;
                if (uri != null) {
                    Object validity;
                    try {
                        // Unlike openPdf$default, this check always uses pdfUri and ignores the
                        // real-path extra.
                        validity = TransitionViewUtils.checkFileValidity(this, uri);
                    } catch (Throwable e) {
                        validity = ResultKt.createFailure(e);
                    }

                    if (!(validity instanceof Result.Failure)) {
                        Pair protection = (Pair) validity;
                        if (!(Boolean) protection.getFirst() && !(Boolean) protection.getSecond()) {
                            // If the file is not protected, it prints at once with permission, or
                            // asks for permission through PermissionRequests with
                            // PdfActivityRefreshAction and PdfActivityGalleryPermissionAction as
                            // callbacks.
                            if (FileUtils.hasStoragePermission(this)) {
                                printPdf();
                            } else {
                                class PrintPermissionRequest extends Lambda implements Function1 {
                                    PrintPermissionRequest() {
                                        super(1);
                                    }

                                    @Override
                                    public Object invoke(Object holder) {
                                        ListenerHolder listeners = (ListenerHolder) holder;
                                        listeners.setFinishCallback(new PdfActivityRefreshAction(PdfActivity.this));
                                        listeners.setAttachCallback(new PdfActivityGalleryPermissionAction(PdfActivity.this));
                                        return Unit.INSTANCE;
                                    }
                                }

                                PermissionRequests.AskPermission(this, FileUtils.getStoragePermissions(this), null, null, new PrintPermissionRequest());
                            }
                        } else {
                            String title = getString(R.string.note_basic);
                            String message = getString(R.string.file_password_protected);
                            TransitionViewUtils.showAlertDialog(this, title, message, true, null, 8);
                        }
                    }

                    // As in openPdf$default, a failing check is logged and printing goes ahead
                    // anyway.
                    Throwable throwable = validity instanceof Result.Failure ? ((Result.Failure) validity).exception : null;
                    if (throwable != null) {
                        throwable.printStackTrace();
                        printPdf();
                    }
                }
                break;
            }
            case 11: {
                boolean nightMode = PdfPreferences.INSTANCE.isNightMode();
                RelativeLayout pdfView = getBinding().pdfView;
                // The page background follows the stored preference: white by day, black at night.
                // invalidate() then forces the view to redraw with the new setting.
                int colorId = !nightMode ? R.color.white : R.color.black;
                pdfView.setBackgroundColor(ContextCompat.getColor(this, colorId));
                getBinding().pdfView.setNightMode(nightMode);
                getBinding().pdfView.invalidate();
                break;
            }
            // Rereads the layout preference, recomputes fitMode and reloads from the page the
            // viewer currently shows. The two branches differ only in the toast text.
            case 12: {
                horizontalMode = PdfPreferences.INSTANCE.isHorizontalMode();
                Timber.d("Load Policy isHorizontal " + horizontalMode + ' ');
                boolean horizontal = horizontalMode;
                fitMode = horizontal ? FitPolicy.BOTH : FitPolicy.WIDTH;
                Uri uri = pdfUri;
                // checkNotNull throws when no document was resolved, so this action needs pdfUri
                // to be set.
                Intrinsics.checkNotNull(uri);
                String currentPassword = password;
                FitPolicy fit = fitMode;
                String message;
                if (horizontal) {
                    openPdf$default(this, uri, currentPassword, fit, getBinding().pdfView.getCurrentPage(), horizontalMode, false, false, false, 224);
                    message = getString(R.string.horitontal);
                } else {
                    openPdf$default(this, uri, currentPassword, fit, getBinding().pdfView.getCurrentPage(), horizontalMode, false, false, false, 224);
                    message = getString(R.string.vertical);
                }

                CommonUtils.showToast(this, message);
                break;
            }
            default:
                onBackPressed();
                break;
        }
    }

    /**
     * Builds the lazy AdManager and binding, seeds the password, fit policy and layout flag, and
     * creates the native-ad callback. Nothing here touches views, because the binding inflates
     * only on first use.
     */
    public PdfActivity() {
        final ComponentCallbacks callbacks = this;

        // Gives Koin this activity's ViewModelStore, plus its saved-state registry when it has
        // one, so the AdManager view model is scoped to this activity.
        class StoreOwnerProvider extends Lambda implements Function0 {
            StoreOwnerProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) callbacks;
                SavedStateRegistryOwner registryOwner = callbacks instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) callbacks : null;
                ViewModelStore store = storeOwner.getViewModelStore();
                return new ViewModelOwner(store, registryOwner);
            }
        }

        final Function0 viewModelStoreProvider = new StoreOwnerProvider();

        class AdManagerProvider extends Lambda implements Function0 {
            AdManagerProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return ScopeExtKt.getViewModel(ComponentCallbackExtKt.getDefaultScope(callbacks), null, null, viewModelStoreProvider, Reflection.getOrCreateKotlinClass(AdManager.class), null);
            }
        }

        // NONE means the lazy value is not synchronized, so getInterstitialHelper must only be
        // called from one thread; every call in this class is on the main thread.
        interstitialHelper$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AdManagerProvider());
        password = "";
        fitMode = FitPolicy.BOTH;
        // Read at construction, before onCreate, so the PdfPreferences singleton must already be
        // usable at that point.
        horizontalMode = PdfPreferences.INSTANCE.isHorizontalMode();

        // Inflates activity_pdf and checks the required children one by one. missingId always
        // holds the ID being looked up, so the first absent view is the one named in the
        // NullPointerException.
        class BindingInflater extends Lambda implements Function0 {
            BindingInflater() {
                super(0);
            }

            @Override
            public Object invoke() {
                View view = PdfActivity.this.getLayoutInflater().inflate(R.layout.activity_pdf, null, false);
                int missingId = R.id.actionBar;
                AppBarLayout actionBar = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.actionBar);
                if (actionBar != null) {
                    missingId = R.id.adContainer;
                    FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
                    if (adContainer != null) {
                        missingId = R.id.floatingEdit;
                        FloatingActionButton floatingEdit = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.floatingEdit);
                        if (floatingEdit != null) {
                            missingId = R.id.lblCount;
                            TextView lblCount = (TextView) ViewBindings.findChildViewById(view, R.id.lblCount);
                            if (lblCount != null) {
                                missingId = R.id.pdfViewer;
                                PDFView pdfViewer = (PDFView) ViewBindings.findChildViewById(view, R.id.pdfViewer);
                                if (pdfViewer != null) {
                                    missingId = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        return new PdfViewerBinding((ConstraintLayout) view, actionBar, adContainer, floatingEdit, lblCount, pdfViewer, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }

                // Example: if actionBar and adContainer exist but floatingEdit does not, missingId
                // is R.id.floatingEdit, and its resource name appears in the message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        // The default lazy mode is synchronized, unlike the AdManager delegate above.
        binding$delegate = LazyKt.lazy(new BindingInflater());

        class AdLoadedAction extends Lambda implements Function1 {
            AdLoadedAction() {
                super(1);
            }

            @Override
            public Object invoke(Object nativeAd) {
                Timber.d("Load Ad AdMob");
                // Hides the ad container only in landscape and only while the activity is still
                // alive.
                if (!PdfActivity.this.isFinishing() && PdfActivity.this.getResources().getConfiguration().orientation == 2) {
                    PdfActivity.this.getBinding().container.setVisibility(8);
                }

                return Unit.INSTANCE;
            }
        }

        adLoadListener = new AdLoadedAction();
        documentTitle = "Pdf File";
        toolbarVisible = true;
    }

    /**
     * Viewer load errors are only logged; the page stays as it is and the user gets no message.
     */
    @Override
    public void onError(Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
    }

    /**
     * The first call creates the AdManager through the lazy delegate built in the constructor.
     */
    public final AdManager getInterstitialHelper() {
        return (AdManager) interstitialHelper$delegate.getValue();
    }

    /**
     * The first call inflates and checks the layout; a missing required view throws there.
     */
    public final PdfViewerBinding getBinding() {
        return (PdfViewerBinding) binding$delegate.getValue();
    }

    /**
     * Keeps the incoming context for printPdf before passing it on to the superclass.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        Timber.d("attachBaseContext is Called");
        baseContext = newBase;
        super.attachBaseContext(newBase);
    }

    /**
     * The first back press shows an interstitial and may then offer the rating popup. Once the
     * popup has been shown, back finishes directly.
     */
    @Override
    public void onBackPressed() {
        if (ratingDialogShown) {
            finish();
        } else {
            class RatingPromptAction extends Lambda implements Function1 {
                RatingPromptAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object adShown) {
                    // This Function1 runs after the interstitial step; as on the menu exit path,
                    // its argument is treated as a Boolean, and nothing happens here when it is
                    // true or the activity is already finishing.
                    if (!(Boolean) adShown && !PdfActivity.this.isFinishing()) {
                        PdfPreferences preferences;
                        PdfActivity activity;
                        // The prompt is offered only online, to users without the "isUserRate"
                        // preference, and when it has not yet been shown in this activity;
                        // otherwise back simply finishes.
                        if (UtilsKt.isNetworkAvailable(PdfActivity.this)
                                && !(preferences = PdfPreferences.INSTANCE).getPreferences().prefs.getBoolean("isUserRate", false)
                                && !(activity = PdfActivity.this).ratingDialogShown) {
                            // The rating popup is shown at most once per day
                            if (preferences.getPreferences().prefs.getString("RatingPopupDate", null) != null) {
                                // Today is formatted and parsed with the same helpers used for the
                                // stored "RatingPopupDate", so the two dates are compared in the
                                // same form.
                                Date today = UtilsKt.parseDate(UtilsKt.formatDate(System.currentTimeMillis()));
                                String lastPopupDate = preferences.getPreferences().prefs.getString("RatingPopupDate", null);
                                // When today is not after the stored date, the activity finishes
                                // without a prompt; the popup shows only on a later day.
                                if (!today.after(UtilsKt.parseDate(lastPopupDate))) {
                                    activity.finish();
                                } else {
                                    activity.ratingDialogShown = true;
                                    UtilsKt.showRatingPopup(activity);
                                }
                            } else {
                                activity.ratingDialogShown = true;
                                UtilsKt.showRatingPopup(activity);
                            }
                        } else {
                            PdfActivity.this.finish();
                        }
                    }

                    return Unit.INSTANCE;
                }
            }

            AdManager.showInterstitialAd(getInterstitialHelper(), this, 0, false, 0L, new RatingPromptAction());
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_pdf_viewer, menu);
        super.onCreateOptionsMenu(menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Cancelling the MainScope stops any coroutines launched in this activity's scope before
     * teardown.
     */
    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(this, null);
        super.onDestroy();
    }

    /**
     * Reuses this activity for a new document: it stores the intent and then handles it, asking
     * for storage permission first if it is missing.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        UtilsKt.keepScreenOn(this);
        // setIntent makes later getIntent calls, such as the "PdfReaderRealPath" and "PdfReader"
        // extras, read this new intent.
        setIntent(intent);
        if (intent != null) {
            if (FileUtils.hasStoragePermission(this)) {
                handleIntent(intent);
            } else {
                // On a permission grant, PdfActivityIntentAction receives this exact intent, so
                // the document it names is the one opened.
                class NewIntentPermissionRequest extends Lambda implements Function1 {
                    NewIntentPermissionRequest() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object holder) {
                        ListenerHolder listeners = (ListenerHolder) holder;
                        listeners.setFinishCallback(new PdfActivityIntentAction(PdfActivity.this, intent));
                        listeners.setAttachCallback(new PdfActivityGalleryPermissionRetryAction(PdfActivity.this));
                        return Unit.INSTANCE;
                    }
                }

                PermissionRequests.AskPermission(this, FileUtils.getStoragePermissions(this), null, null, new NewIntentPermissionRequest());
            }
        }
    }

    /**
     * If the saved state marks a rating prompt, the popup is shown again after re-creation.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Timber.d("Pdf Screen onRestoreInstanceState " + savedInstanceState.getBoolean("rating", false));
        if (savedInstanceState.getBoolean("rating", false)) {
            UtilsKt.showRatingPopup(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Saves only the "rating" flag that onRestoreInstanceState checks.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // clear() removes everything super stored, including view and fragment state, so only the
        // "rating" entry survives re-creation.
        outState.clear();
        Timber.d("Pdf Screen onSaveInstanceState " + ratingShown);
        outState.putBoolean("rating", ratingShown);
    }

    /**
     * Keeps the zero-based currentPage, stores the one-based number for handleIntent to resume
     * from, and updates the page counter label.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        PdfPreferences.INSTANCE.setCurrentPdfPageNumber(page + 1);
        // Example: the first page of a 12-page file stores 1 and shows "1/12"; handleIntent
        // subtracts the one again on reopen.
        getBinding().lblCount.setText((page + 1) + "/" + pageCount);
    }

    /**
     * Coroutines launched in this activity's scope run in the MainScope context, on the main
     * dispatcher.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return delegate.getCoroutineContext();
    }

    /**
     * Only logs the page count; page counts shown to the user come from onPageChanged.
     */
    @Override
    public void loadComplete(int pageCount) {
        Timber.d("NumberOfPages" + pageCount);
    }
}
