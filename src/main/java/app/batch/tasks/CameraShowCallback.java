/*
 * No-argument callback that resets the camera screen to single capture. It clears all files,
 * reports true to the wrapped callback, shows the capture layout and hides the batch container.
 */
package app.batch.tasks;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lite.fast.scanner.pdf.reader.ui.CameraScreen;

public final  class CameraShowCallback extends Lambda<Unit> implements Function0<Unit> {
    public CameraShowCallback(CameraScreen cameraScreen, Function1<? super Boolean,  Unit> callback) {
        super(0);

        this.it = (Function1<Boolean, Unit>) callback;
        this.screen=cameraScreen;
    }

    public final Function1<Boolean,  Unit> it;
    public final CameraScreen screen;

    @Override
    public final Unit invoke() {



        screen.clearAllFiles();
        // The callback is told true only after clearAllFiles has run and before the two layouts
        // are switched.
        it.invoke(true);
        screen.getCameraBottomBinding().captureLayout.setVisibility(View.VISIBLE);
        screen.getCameraBottomBinding2().batchContainer.setVisibility(View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
