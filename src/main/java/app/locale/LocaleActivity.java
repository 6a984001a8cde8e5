package app.locale;

import app.compat.c0_2;
import app.compat.i0_2;
import app.compat.p0_2;

import ac.m_2;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.batch.FilterViewModel;

import app.billing.BillingViewModel;

import app.batch.ImageProcessingModel;

import app.tasks.ActivityTask;

import fb.f_2;

import java.util.Locale;

import app.eventloop.b0_2;
import app.eventloop.h1_2;
import app.eventloop.j1_2;
import app.eventloop.m0_2;
import app.eventloop.p_2;
import app.eventloop.y_2;
import app.eventloop.z_2;

public class LocaleActivity extends androidx.appcompat.app.c_2 implements b0_2 {
    public static final int INITIAL_STATE = 0;
    public final boolean fullscreen;
    public final db.c_2 repository$delegate;
    public final db.c_2 storage$delegate;
    public final db.c_2 settings$delegate;
    public final db.c_2 viewModel$delegate;
    public final z_2 exceptionHandler;
    
    public LocaleActivity() {
        // Passes mask 1, which forces fullscreen off.
        this(false, 1);
    }
    
    public LocaleActivity(boolean fullscreen) {
        this.fullscreen = fullscreen;
        RepositoryStoreInit repositoryStore = new RepositoryStoreInit(this);
        // Each delegate is created here, but nothing is looked up until one of the getters below
        // calls getValue on it.
        repository$delegate = p0_2.a(3, new RepositoryKoinInit(this, null, repositoryStore, null));
        StorageStoreInit storageStore = new StorageStoreInit(this);
        storage$delegate = p0_2.a(3, new StorageKoinInit(this, null, storageStore, null));
        SettingsStoreInit settingsStore = new SettingsStoreInit(this);
        settings$delegate = p0_2.a(3, new SettingsKoinInit(this, null, settingsStore, null));
        ViewModelStoreInit viewModelStore = new ViewModelStoreInit(this);
        viewModel$delegate = p0_2.a(3, new ViewModelKoinInit(this, null, viewModelStore, null));
        z_2.a_2 key = z_2.a_2.n;
        exceptionHandler = new LocaleExceptionHandler(key, this);
    }

    public LocaleActivity(boolean fullscreen, int defaultsMask) {
        // Bit 0 of defaultsMask replaces the fullscreen argument with false. For example, (true,
        // 1) gives false and (true, 0) gives true.
        this((defaultsMask & 1) != 0 ? false : fullscreen);
    }
    
    @java.lang.Override()
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String defaultLanguage = Locale.getDefault().getLanguage();
        p4.d_2.h(defaultLanguage, "getDefault().language");
        // Falls back to the default locale's language when nothing is stored. "en" is used only if
        // the stored value itself is null.
        String language = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("Locale.Helper.Selected.Language", defaultLanguage);
        if (language == null) {
            language = "en";
        }
        // Writes the chosen language back, so later reads find a value even on first launch.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();
        // apply the stored language to the default locale and the resources
        if (Build.VERSION.SDK_INT < 24) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = getResources().getConfiguration();
            // Changes the resources' own configuration object in place.
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            p4.d_2.h(createConfigurationContext(configuration), "createConfigurationContext(configuration)");
        } else {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            // This sets the deprecated locale field, then pushes the configuration to the
            // resources with updateConfiguration.
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        runOnUiThread(new ActivityTask(this, 2));
        // The window feature must be requested before any content is added, or Android throws.
        // That is why this is wrapped in a try and the error is handed to a1.c_2.a.
        if (fullscreen) {
            // no title bar, fullscreen window
            try {
                requestWindowFeature(1);
                getWindow().setFlags(1024, 1024);
            } catch (Throwable e) {
                a1.c_2.a(e);
            }
        }
    }
    
    /**
     * Each getter casts its delegate's value. A wrong registered type fails here with
     * ClassCastException.
     */
    public final BillingViewModel getStorage() {
        return (BillingViewModel) storage$delegate.getValue();
    }
    
    public final FilterViewModel getRepository() {
        return (FilterViewModel) repository$delegate.getValue();
    }

    public final ImageProcessingModel getViewModel() {
        return (ImageProcessingModel) viewModel$delegate.getValue();
    }
    
    @java.lang.Override()
    public void onDestroy() {
        c0_2.j(this, null, 1);
        super.onDestroy();
    }
    
    @java.lang.Override()
    public f_2 u() {
        p_2 job = i0_2.a(null, 1, null);
        y_2 dispatcher = m0_2.a;
        j1_2 mainDispatcher = m_2.a;
        // The returned context carries exceptionHandler, so failures raised under it reach
        // LocaleExceptionHandler.
        return f_2.a_2.a_3.d((h1_2) job, mainDispatcher).plus(exceptionHandler);
    }
}
