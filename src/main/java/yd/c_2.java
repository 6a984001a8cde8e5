/*
 * Codec driven by yd.b_2 in this order: a with the request, optionally d and f(true), b for the
 * body, c, f(false), then e.
 */
package yd;

import ae.v_2;

import fe.y_2;

import java.io.IOException;
import java.net.ProtocolException;

import ud.a0_2;
import ud.w_2;

public interface c_2 {
    void a(w_2 request) throws IOException;

    y_2 b(w_2 request, long contentLength);

    void c();

    void d();

    a0_2 e(ud.y_2 response);

    ud.y_2.a_2 f(boolean expectContinue) throws v_2, ProtocolException;
}
