/*
 * One-argument callback that ignores its argument. It makes the CameraScreen's captureLayout
 * visible and hides its loadingView, switching the bottom bar from loading back to capture
 * controls.
 */
package lite.fast.scanner.pdf.reader.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class CameraVisibilityHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CameraScreen this$0;

    public CameraVisibilityHandler(CameraScreen cameraScreen) {
        super(1);
        this.this$0 = cameraScreen;
    }

    @Override
    public Unit invoke(Object obj) {
        CameraScreen cameraScreen = this.this$0;
        boolean capturing = CameraScreen.capturing;
        // The two views come from separate bindings; like any View change, this must run on the
        // main thread.
        cameraScreen.getCameraBottomBinding().captureLayout.setVisibility(View.VISIBLE);
        this.this$0.getCameraBottomBinding2().loadingView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
