/*
 * Process-wide holder for PDF reader settings kept in a Prefs object resolved from the Koin
 * container. The static initializer wraps two providers in synchronized lazies, so Prefs and
 * Context are each resolved once, on first use. getPreferences forces the Prefs lookup, and the
 * accessors read or write fixed keys on it. When a key is absent, reads give false or null.
 */
package app.base2;

import android.content.Context;

import app.util.Prefs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PdfPreferences implements KoinComponent {

    public static final PdfPreferences INSTANCE = new PdfPreferences();

    public static final Lazy preferencesLazy;

    public static final Lazy contextLazy;



    public final Prefs getPreferences() {
        return (Prefs)preferencesLazy.getValue();
    }

    public final void setCurrentPdfPageNumber(int pageNumber) {
        getPreferences().putInt("CurrentPdfPageNumber", pageNumber);
    }
    public final boolean isNightMode() {
        return getPreferences().prefs.getBoolean("Night_Mode_Key", false);
    }
    public final String getCurrentPdfUri() {
        return getPreferences().prefs.getString("CurrentPdfUri", null);
    }
    public final boolean isHorizontalMode() {
        return getPreferences().prefs.getBoolean("Horizontal_Mode_Key", false);
    }

    public static final class PreferencesProvider extends Lambda implements Function0 {
        public final KoinComponent owner;

        /**
         * The qualifier and parameters are accepted but not kept, so invoke looks up by type
         * alone.
         */
        public PreferencesProvider(KoinComponent owner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            // The owner is always INSTANCE, which implements KoinComponent but not
            // KoinScopeComponent, so lookups here go to the root scope.
            KoinComponent component = this.owner;
            // A scope component resolves from its own scope; any other owner resolves from the
            // container's root scope.
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent)component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Prefs.class), null, null);
        }
    }

    public static final class ContextProvider extends Lambda implements Function0 {
        public final KoinComponent owner;

        public ContextProvider(KoinComponent owner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            KoinComponent component = this.owner;
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent)component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        }
    }

    static {

        // INSTANCE is declared above this block, so its initializer has already run and the
        // providers get a non-null owner. Moving the block before that field would pass null.
        preferencesLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PdfPreferences.PreferencesProvider(INSTANCE, null, (Function0)null));

        contextLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PdfPreferences.ContextProvider(INSTANCE, null, (Function0)null));
    }

    /**
     * Default KoinComponent lookup, used by the providers when they resolve from the root scope.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
