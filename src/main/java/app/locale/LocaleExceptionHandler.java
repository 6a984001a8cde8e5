/*
 * Coroutine exception handler for LocaleActivity: an uncaught exception cancels the activity's
 * scope, then its stack trace is printed.
 */
package app.locale;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LocaleExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final LocaleActivity activity;
    
    public LocaleExceptionHandler(CoroutineExceptionHandler.Key key, LocaleActivity activity) {
        super(key);
        this.activity = activity;
    }
    
    @java.lang.Override()
    public void handleException(CoroutineContext context, Throwable exception) {
        // Cancels the Job found in the activity's coroutine context, which getCoroutineContext
        // builds anew on each call.
        CoroutineScopeKt.cancel(activity, null);
        exception.printStackTrace();
    }
}
