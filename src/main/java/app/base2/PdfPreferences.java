package app.base2;

import android.content.Context;

import app.compat.p0_2;

import app.util.Prefs;

import db.Lazy;

import df.a_2;
import df.b_2;

import function.Function0;

import mb.Lambda;
import mb.r_2;

/**
 * Singleton accessor for stored reader settings; Prefs and Context are resolved lazily from the
 * component container.
 */
public final class PdfPreferences implements a_2 {

    public static final PdfPreferences INSTANCE = new PdfPreferences();

    /**
     * Resolved on the first getPreferences call, not at class load.
     */
    public static final Lazy preferencesLazy;

    public static final Lazy contextLazy;



    public final Prefs getPreferences() {
        return (Prefs)preferencesLazy.getValue();
    }

    /**
     * Stored exactly as given; no range check on the page number.
     */
    public final void setCurrentPdfPageNumber(int pageNumber) {
        getPreferences().putInt2("CurrentPdfPageNumber", pageNumber);
    }
    public final boolean isNightMode() {
        // Returns false when the key was never written.
        return getPreferences().prefs.getBoolean("Night_Mode_Key", false);
    }
    public final String getCurrentPdfUri() {
        // Returns null when no PDF URI has been stored.
        return getPreferences().prefs.getString("CurrentPdfUri", null);
    }
    public final boolean isHorizontalMode() {
        return getPreferences().prefs.getBoolean("Horizontal_Mode_Key", false);
    }

    public static final class PreferencesProvider extends Lambda implements Function0 {
        public final a_2 owner;

        /**
         * The qualifier and parameters arguments are ignored; lookup always uses none.
         */
        public PreferencesProvider(a_2 owner, lf.a_2 qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            a_2 component = this.owner;
            // A b_2 owner resolves from its own scope; any other owner resolves from the
            // container's root scope.
            return (component instanceof b_2 ? ((b_2)component).a() : component.b().a.d).a(r_2.a(Prefs.class), null, null);
        }
    }

    public static final class ContextProvider extends Lambda implements Function0 {
        public final a_2 owner;

        public ContextProvider(a_2 owner, lf.a_2 qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            a_2 component = this.owner;
            return (component instanceof b_2 ? ((b_2)component).a() : component.b().a.d).a(r_2.a(Context.class), null, null);
        }
    }

    static {

        // INSTANCE is assigned before this block runs, so each provider captures a non-null owner.
        preferencesLazy = p0_2.a(1, new PdfPreferences.PreferencesProvider(INSTANCE, null, (Function0)null));

        contextLazy = p0_2.a(1, new PdfPreferences.ContextProvider(INSTANCE, null, (Function0)null));
    }

    @Override
    public cf.b_2 b() {
        return df.a_2.a_3.a(this);
    }
}
