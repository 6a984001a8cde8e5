/*
 * Passes three callback events to an optional completer: a() hands it to a_2.a with a "Camera is
 * closed" message, b() calls its a with null, and c() calls its c with the error wrapped in
 * x.u_2.b_2. With no completer, each event is ignored.
 */
package app.camera.capture;

public class CameraStateCallback extends x.j_2 {

    public final n0.b_2.a_2 completer;
    public CameraStateCallback(c2_2 owner, n0.b_2.a_2 completer) {

        super();
        this.completer = completer;
    }


    @Override
    public void a() {
        if (completer != null){
            a_2.a("Camera is closed", completer);
        }

    }

    @Override
    public void b(x.o_2 result) {
        if (completer != null){
            completer.a(null);
        }

    }

    @Override
    public void c(a8.c0_2 error) {
        if (completer != null){
            completer.c(new x.u_2.b_2(error));
        }
    }
}
