/*
 * Builds, once at class load, the ClientApi descriptor named "SignIn.API", which pairs a
 * SignInClientBuilder with a new client key, and exposes that builder separately as clientBuilder.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import api.ClientApi;
import signinclient.SignInClient;

public final class SignInApi {
    public static final ClientApi<DefaultSignInOptions> API;
    public static final ClientApi.ClientBuilder<SignInClient, DefaultSignInOptions> clientBuilder;

    static {
        ClientApi.ClientKey clientKey = new ClientApi.ClientKey<>();
        SignInClientBuilder builder = new SignInClientBuilder();
        clientBuilder = builder;
        new Scope("profile");
        new Scope("email");
        // Both static fields are set inside this block, so they are ready once the class is
        // loaded.
        API = new ClientApi<>("SignIn.API", builder, clientKey);
    }
}
