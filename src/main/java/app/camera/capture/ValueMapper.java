package app.camera.capture;

import androidx.lifecycle.Observer;

import lite.fast.scanner.pdf.basicfunctionality.RemoteConfigLite.RemoteAdSettings;

/**
 * The all-PDFs screen's observer of the remote ad settings. The Room, cursor and Firebase mappers
 * R8 merged into this class (the other kinds) are left to those libraries.
 */
public final class ValueMapper implements Observer<Object> {

    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Only casts the value. Anything that is not RemoteAdSettings throws; otherwise the call has
     * no effect.
     */
    @Override
    public void onChanged(Object input) {
        RemoteAdSettings remoteAdSettings = (RemoteAdSettings) input;
    }
}
