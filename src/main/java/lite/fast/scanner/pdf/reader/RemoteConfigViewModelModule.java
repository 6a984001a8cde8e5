package lite.fast.scanner.pdf.reader;

import android.content.Context;

import ads.AdManager;
import ads.AdRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import function.p_2;

import mb.j_2;
import mb.r_2;

import app.util.Prefs;

public final class RemoteConfigViewModelModule extends j_2 implements p_2 {
    public static final RemoteConfigViewModelModule INSTANCE = new RemoteConfigViewModelModule();

    /**
     * Creates an AdManager from four scope lookups: Context, Prefs, FirebaseRemoteConfig and
     * AdRepository. ContextServiceModule builds the Prefs type requested here, and
     * EmptyStoreModule builds the AdRepository type.
     */
    @Override
    public Object l(Object scopeArg, Object parametersArg) {
        nf.a_2 scope = (nf.a_2) scopeArg;
        kf.a_2 parameters = (kf.a_2) parametersArg;
        p4.d_2.i(scope, "$this$viewModel");
        p4.d_2.i(parameters, "it");
        return new AdManager((Context) scope.a(r_2.a(Context.class), null, null),
                (Prefs) scope.a(r_2.a(Prefs.class), null, null),
                (FirebaseRemoteConfig) scope.a(r_2.a(FirebaseRemoteConfig.class), null, null),
                (AdRepository) scope.a(r_2.a(AdRepository.class), null, null));
    }

    public RemoteConfigViewModelModule() {
        super(2);
    }
}
