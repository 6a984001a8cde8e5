/*
 * Deferred action that shares the sheet's OCR text through FileUtils and then dismisses the sheet,
 * returning Unit.
 */
package app.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.compat.FileUtils;

public final class CopyTextAction extends Lambda implements Function0 {
    /**
     * The sheet whose activity and text are used when invoke runs.
     */
    public final  ShareBottomSheet fragment;

    public CopyTextAction(final ShareBottomSheet obj) {
        super(0);
        this.fragment = obj;
    }
    @Override
    public Object invoke() {
        FileUtils.saveTextAndShare(fragment.requireActivity(), fragment.ocrText);
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
