package app.locale;

import app.compat.c0_2;

import fb.f_2;

import app.eventloop.z_2;

public final class LocaleExceptionHandler extends fb.a_2 implements z_2 {
    public final LocaleActivity activity;
    
    public LocaleExceptionHandler(z_2.a_2 key, LocaleActivity activity) {
        super(key);
        this.activity = activity;
    }
    
    @java.lang.Override()
    public void handleException(f_2 context, Throwable exception) {
        c0_2.j(activity, null, 1);
        exception.printStackTrace();
    }
}
