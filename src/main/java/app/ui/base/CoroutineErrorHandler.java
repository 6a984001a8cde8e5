package app.ui.base;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BaseBindingFragment fragment;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, BaseBindingFragment baseFragment) {
        super(key);
        this.fragment = baseFragment;
    }

    /**
     * The stack trace is printed and the fragment's scope is cancelled; the throwable is not
     * rethrown.
     */
    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        throwable.printStackTrace();
        CoroutineScopeKt.cancel(fragment, null);
    }
}
