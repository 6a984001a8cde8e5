/*
 * Sign-in client contract that adds four callbacks to ClientApi.Client.
 */
package app.signin;

import api.ClientApi;
import common.AccountAccessor;
import signinclient.SignInResponse;

public interface SignInCallbacks extends ClientApi.Client {
    void onResolution(SignInResponse response);

    void onSignOut();

    void onSilentSignIn(AccountAccessor account, boolean enabled);

    void onSignInStarted();
}
