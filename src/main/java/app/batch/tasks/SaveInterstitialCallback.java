/*
 * No-argument callback for BatchFilter that logs a marker. Unless the screen is already finishing,
 * it calls the companion's returnResultAndFinish with the screen, its upper folder id and false.
 */
package app.batch.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.BatchFilter;
import timber.log.Timber;

public final class SaveInterstitialCallback extends Lambda<Unit> implements Function0<Unit> {
    public SaveInterstitialCallback(BatchFilter batchFilter) {
        super(0);

        this.filter=batchFilter;
    }

    public final BatchFilter filter;

    @Override
    public final Unit invoke() {

        Timber.d("SaveInterstitialCallBack");
        if(!filter.isFinishing()) {
            BatchFilter.Companion.returnResultAndFinish(filter, filter.getUpperFolderId(), false);
        }

        return Unit.INSTANCE;
    }
}
