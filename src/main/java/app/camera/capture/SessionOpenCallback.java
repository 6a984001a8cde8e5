/*
 * When the session fails to open, the tag, message and error are passed to w.v0_2.d and the held
 * session is closed; success does nothing.
 */
package app.camera.capture;

public class SessionOpenCallback implements a0.c_2 {

    public final q.k2_2 session;

    public SessionOpenCallback(q.k2_2 session) {
        this.session = session;
    }

    @Override
    public void a(Throwable t) {
        w.v0_2.d("ProcessingCaptureSession", "open session failed ", t);
        session.close();
    }

    @Override
    public void onSuccess(Object nothing) {
        Void unused = (Void) nothing;
    }
}
