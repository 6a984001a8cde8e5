package app.clicks;

import app.compat.FileUtils;
import db.Unit2;
import function.Function0;
import lambda.Lambda;

/**
 * The finish callback from ActionClickListener case 0. It does the same as the granted-permission
 * branch there.
 */
public final class CopyTextAction extends Lambda implements Function0 {
    public final  ShareBottomSheet fragment;

    public CopyTextAction(final ShareBottomSheet obj) {
        super(0);
        this.fragment = obj;
    }
    @Override
    public Object invoke() {
        FileUtils.saveTextAndShare(fragment.m0(), fragment.ocrText);
        fragment.w0();
        return Unit2.INSTANCE;
    }
}
