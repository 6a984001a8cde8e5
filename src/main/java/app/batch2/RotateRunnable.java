/*
 * Runnable that, when run, sets a filter row's RotateLayout to an angle fixed at construction;
 * this is the same setAngle call that onBindViewHolder makes directly.
 */
package app.batch2;

import kotlin.jvm.internal.Intrinsics;

import lite.fast.scanner.pdf.reader.views.RotateLayout;

public final class RotateRunnable implements Runnable {

    public RotateRunnable(BatchFilterAdapter.BatchFilterHolder filterHolder, int rotationAngle) {
        holder = filterHolder;
        angle = rotationAngle;
    }

    @Override
    public final void run() {
        BatchFilterAdapter.BatchFilterHolder holder1 = this.holder;
        int i = this.angle;
        // Throws NullPointerException if the holder is null.
        Intrinsics.checkNotNullParameter(holder1, "this$0");
        ((RotateLayout) holder1.binding.rotateLayout).setAngle(i);
    }


    public final BatchFilterAdapter.BatchFilterHolder holder;
    public final int angle;
}
