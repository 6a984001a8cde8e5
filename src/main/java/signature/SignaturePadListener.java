/*
 * Base signature listener that keeps the CustomSignaturePad it was built for and gives onEvent an
 * empty default.
 */
package signature;

import com.pelveno.bitmapencrypt.SignaturePad.CustomSignaturePad;

public abstract class SignaturePadListener implements CustomSignaturePad.SignatureListener {

    public final CustomSignaturePad pad;

    public SignaturePadListener(CustomSignaturePad padll) {
        this.pad = padll;
    }

    // Does nothing by default; subclasses may override.
    @Override public void onEvent() {

    }

}
