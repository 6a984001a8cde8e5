/*
 * Base activity that applies a stored language on creation, optionally switches to a fullscreen
 * window, and exposes three view models resolved lazily through Koin. For each view model, a store
 * lambda yields an owner built from this activity's view model store, and a Koin lambda uses that
 * owner on first access. The activity is also a coroutine scope: its coroutines share one
 * supervisor job, which onDestroy cancels, and an exception handler.
 */
package app.locale;

import ads.AdManager;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.batch.FilterViewModel;

import app.billing.BillingViewModel;

import app.tasks.ActivityTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

public class LocaleActivity extends AppCompatActivity implements CoroutineScope {
    public static final int INITIAL_STATE = 0;
    public final boolean fullscreen;
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so these delegates must only be read from a
     * single thread, such as the main thread.
     */
    public final Lazy repository$delegate;
    public final Lazy storage$delegate;
    public final Lazy settings$delegate;
    public final CoroutineExceptionHandler exceptionHandler;
    /**
     * Parent of every job handed out by getCoroutineContext. Because it is a supervisor, one
     * failing child does not cancel its siblings.
     */
    private final CompletableJob job = SupervisorKt.SupervisorJob(null);
    
    public LocaleActivity() {
        this(false, 1);
    }
    
    public LocaleActivity(boolean fullscreen) {
        this.fullscreen = fullscreen;
        RepositoryStoreInit repositoryStore = new RepositoryStoreInit(this);
        repository$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RepositoryKoinInit(this, null, repositoryStore, null));
        StorageStoreInit storageStore = new StorageStoreInit(this);
        storage$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StorageKoinInit(this, null, storageStore, null));
        SettingsStoreInit settingsStore = new SettingsStoreInit(this);
        settings$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SettingsKoinInit(this, null, settingsStore, null));
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        exceptionHandler = new LocaleExceptionHandler(key, this);
    }

    public LocaleActivity(boolean fullscreen, int defaultsMask) {
        // Bit 1 of the mask picks the default. With mask 1 the result is false whatever fullscreen
        // is, and mask 0 passes fullscreen through, so (true, 0) gives a fullscreen activity and
        // (true, 1) does not.
        this((defaultsMask & 1) != 0 ? false : fullscreen);
    }
    
    @java.lang.Override()
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String defaultLanguage = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(defaultLanguage, "getDefault().language");
        // A saved language wins; on the first launch the device's default language is used.
        String language = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("Locale.Helper.Selected.Language", defaultLanguage);
        if (language == null) {
            language = "en";
        }
        // Writing the value back means the key exists after the first launch; apply saves it
        // asynchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();
        // apply the stored language to the default locale and the resources
        if (Build.VERSION.SDK_INT < 24) {
            // Below API 24, setLocale changes the configuration. createConfigurationContext is
            // called only for its not-null check, and the resources are then updated in place.
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            Intrinsics.checkNotNullExpressionValue(createConfigurationContext(configuration), "createConfigurationContext(configuration)");
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            // From API 24 the locale field is assigned directly and the resources are updated in
            // place.
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // onCreate runs on the UI thread, so runOnUiThread runs this task at once instead of
        // queueing it.
        runOnUiThread(new ActivityTask(this, 2));
        // The window feature must be requested before any content is added, or Android throws.
        // That is why this is wrapped in a try and the error is kept as a failed Result.
        if (fullscreen) {
            // no title bar, fullscreen window
            try {
                requestWindowFeature(1);
                getWindow().setFlags(1024, 1024);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }
    
    public final BillingViewModel getStorage() {
        // The first call runs StorageKoinInit to fetch the BillingViewModel, and later calls
        // return the cached instance; the other two getters work the same way.
        return (BillingViewModel) storage$delegate.getValue();
    }
    
    public final FilterViewModel getRepository() {
        return (FilterViewModel) repository$delegate.getValue();
    }

    public final AdManager getSettings() {
        return (AdManager) settings$delegate.getValue();
    }
    
    @java.lang.Override()
    public void onDestroy() {
        // Cancelling the supervisor cancels each child job created by getCoroutineContext, and
        // with it the coroutines launched in this scope.
        job.cancel(null);
        super.onDestroy();
    }
    
    @java.lang.Override()
    public CoroutineContext getCoroutineContext() {
        // Each call builds a fresh child Job of the supervisor and adds the main dispatcher and
        // the exception handler, so launched coroutines run on the main thread.
        CompletableJob job = JobKt.Job(this.job);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        return job.plus(mainDispatcher).plus(exceptionHandler);
    }
}
