/*
 * Koin definition body that builds an AdManager from four scope dependencies: Context, Prefs,
 * FirebaseRemoteConfig and AdRepository. The AdRepository is of the kind EmptyStoreModule creates,
 * and Prefs is of the kind ContextServiceModule creates. All four must be registered before this
 * runs, or Koin throws.
 */
package lite.fast.scanner.pdf.reader;

import android.content.Context;

import ads.AdManager;
import ads.AdRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.util.Prefs;

public final class RemoteConfigViewModelModule extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final RemoteConfigViewModelModule INSTANCE = new RemoteConfigViewModelModule();

    @Override
    public Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Throws NullPointerException for a null scope or parameters.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Order follows the AdManager constructor: Context, Prefs, FirebaseRemoteConfig,
        // AdRepository. Each is resolved by type, so FirebaseRemoteConfig needs its own definition
        // in the scope.
        return new AdManager((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (Prefs) scope.get(Reflection.getOrCreateKotlinClass(Prefs.class), null, null),
                (FirebaseRemoteConfig) scope.get(Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class), null, null),
                (AdRepository) scope.get(Reflection.getOrCreateKotlinClass(AdRepository.class), null, null));
    }

    public RemoteConfigViewModelModule() {
        super(2);
    }
}
