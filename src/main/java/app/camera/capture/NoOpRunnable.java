/*
 * A shared Runnable whose run does nothing; reuse NO_OP rather than creating instances.
 */
package app.camera.capture;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable NO_OP = new NoOpRunnable();

    @Override
    public final void run() {}
}
