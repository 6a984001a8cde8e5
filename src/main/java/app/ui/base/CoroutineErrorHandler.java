package app.ui.base;

import app.compat.c0_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BaseBindingFragment fragment;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, BaseBindingFragment baseFragment) {
        super(key);
        this.fragment = baseFragment;
    }

    /**
     * The stack trace is printed and the fragment is passed to c0_2.j; the throwable is not
     * rethrown.
     */
    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        throwable.printStackTrace();
        c0_2.j(fragment, null, 1);
    }
}
