package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.BatchFilter;
import logging.AppLogger;

/**
 * Calls returnResultAndFinish$default with upperFolderId and false, unless BatchFilter is already
 * finishing.
 */
public final class SaveInterstitialCallback extends Lambda implements Function0 {
    public SaveInterstitialCallback(BatchFilter batchFilter) {
        super(0);

        this.filter=batchFilter;
    }

    public final BatchFilter filter;

    @Override
    public final Object invoke() {

        AppLogger.Companion.d("SaveInterstitialCallBack");
        if(!filter.isFinishing()) {
            BatchFilter.returnResultAndFinish$default(filter, filter.upperFolderId, false, 2);
        }

        return Unit.INSTANCE;
    }
}
