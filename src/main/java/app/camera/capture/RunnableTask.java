/*
 * Defers one of four small actions, chosen by kind, until run is called. The three constructor
 * arguments are cast to the types that kind expects only when it runs, so a wrong combination
 * throws ClassCastException at run time and not at construction.
 */
package app.camera.capture;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class RunnableTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public RunnableTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final void run() {
        switch (kind) {
            // The callback is added to the list a and mapped to its executor in b, which keeps
            // both collections of control.x_3 in step.
            case 0: {
                q.r_2 control = (q.r_2) first;
                Executor executor = (Executor) second;
                x.j_2 callback = (x.j_2) third;
                q.r_2.a_2 callbacks = control.x_3;
                callbacks.a.add(callback);
                callbacks.b.put(callback, executor);
                break;
            }
            case 1: {
                r.g_2.c_2 stateCallback = (r.g_2.c_2) first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                r.b_2.a(stateCallback.a, cameraCaptureSession, surface);
                break;
            }
            case 2: {
                x.c1_2 observable = (x.c1_2) first;
                x.c1_2.a_2 previousSessionRepeatingRequest = (x.c1_2.a_2) second;
                x.c1_2.a_2 currentSessionRepeatingRequest = (x.c1_2.a_2) third;
                // The previous request is passed to k before the current one is passed to g; a
                // null previous request is skipped.
                if (previousSessionRepeatingRequest != null) {
                    observable.a.k(previousSessionRepeatingRequest);
                }
                observable.a.g(currentSessionRepeatingRequest);
                break;
            }
            // Reached by any kind other than 0, 1 or 2.
            default: {
                i2.q_2 database = (i2.q_2) first;
                m2.e_2 sqlTask = (m2.e_2) second;
                i2.r_2 sqliteTask2 = (i2.r_2) third;
                database.n.a(sqlTask.a(), sqliteTask2.n);
                break;
            }
        }
    }
}
