/*
 * Runs the HTTP exchange for one request through a codec and returns the response without passing
 * the request further down the chain. It hands the request to the codec, may honour Expect:
 * 100-continue, and writes any body through a byte-counting sink. Then it finishes the request,
 * reads a response builder and stamps it with the request and timing data. Last, it attaches a
 * body and applies the Connection and Content-Length rules.
 */
package yd;

import app.compat.i0_2;

import androidx.appcompat.widget.u0;

import fe.n_2;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Objects;
import java.util.logging.Logger;

import ud.s_2;
import ud.w_2;
import ud.x_2;
import ud.y_2;

public final class b_2 implements s_2 {
    /**
     * When true, a 101 response gets vd.c_2.c as its body instead of the codec's e result.
     */
    public final boolean a;

    public b_2(boolean a) {
        this.a = a;
    }

    @Override
    public y_2 a(s_2.a_2 chain) throws IOException {
        c_2 codec;
        y_2 response;
        y_2.a_2 responseBuilder;
        f_2 realChain = (f_2) chain;
        codec = realChain.c;
        xd.f_2 allocation = realChain.b;
        xd.c_2 connection = realChain.d;
        w_2 request = realChain.f;
        // Taken before the codec sees the request and stored as the builder's k value; l gets the
        // time after the headers are read.
        long sentRequestMillis = System.currentTimeMillis();
        Objects.requireNonNull(realChain.h);
        codec.a(request);
        Objects.requireNonNull(realChain.h);
        // A body is written only when i0_2.k accepts request.b and the request carries a body.
        if (!i0_2.k(request.b) || request.d_4 == null) {
            responseBuilder = null;
        } else {
            // With Expect: 100-continue, d is called and headers are read early through f(true). A
            // non-null builder means the server replied before the body, so the body is not sent.
            if ("100-continue".equalsIgnoreCase(request.c.a("Expect"))) {
                codec.d();
                Objects.requireNonNull(realChain.h);
                responseBuilder = codec.f(true);
            } else {
                responseBuilder = null;
            }
            if (responseBuilder == null) {
                Objects.requireNonNull(realChain.h);
                long length = ((x_2)request.d_4).a;
                a_2 requestBodySink = new a_2(codec.b(request, length));
                Logger logger = n_2.a;
                fe.s_2 bufferedSink = new fe.s_2(requestBodySink);
                x_2 body = (x_2) request.d_4;
                bufferedSink.a(body.b, body.c, body.a);
                bufferedSink.close();
                Objects.requireNonNull(realChain.h);
            } else if (!connection.h()) {
                allocation.f();
            }
        }
        codec.c();
        if (responseBuilder == null) {
            Objects.requireNonNull(realChain.h);
            responseBuilder = codec.f(false);
        }
        responseBuilder.a = request;
        responseBuilder.e = allocation.b().f;
        responseBuilder.k = sentRequestMillis;
        responseBuilder.l = System.currentTimeMillis();
        response = responseBuilder.a();
        int code = response.p;
        // An interim 100 is replaced by reading the next response once. A second 100 in a row is
        // returned as it is.
        if (code == 100) {
            y_2.a_2 continueBuilder = codec.f(false);
            continueBuilder.a = request;
            continueBuilder.e = allocation.b().f;
            continueBuilder.k = sentRequestMillis;
            continueBuilder.l = System.currentTimeMillis();
            response = continueBuilder.a();
            code = response.p;
        }
        Objects.requireNonNull(realChain.h);
        if (this.a && code == 101) {
            y_2.a_2 upgradeBuilder = new y_2.a_2(response);
            upgradeBuilder.g = vd.c_2.c;
            response = upgradeBuilder.a();
        } else {
            y_2.a_2 bodyBuilder = new y_2.a_2(response);
            bodyBuilder.g = codec.e(response);
            response = bodyBuilder.a();
        }
        // A close value, in any case, in either Connection header source makes allocation.f() run.
        // A missing header counts as not close.
        if ("close".equalsIgnoreCase(response.n.c.a("Connection"))) {
            allocation.f();
        } else {
            String connectionHeader = response.s.a("Connection");
            if ("close".equalsIgnoreCase(connectionHeader != null ? connectionHeader : null)) {
                allocation.f();
            }
        }
        // For example, a 204 whose body reports length 12 throws. Lengths of 0 or below pass,
        // since only a positive length fails.
        if ((code == 204 || code == 205) && response.t.a() > 0) {
            throw new ProtocolException(u0.b("HTTP ", code, " had non-zero Content-Length: ").append(response.t.a()).toString());
        }
        return response;
    }

    public static final class a_2 extends fe.i_2 {
        public long o;

        public a_2(fe.y_2 delegate) {
            super(delegate);
        }

        @Override
        public void Q(fe.e_2 source, long byteCount) {
            // o grows only after the delegate write returns, so a write that throws is not
            // counted.
            super.Q(source, byteCount);
            this.o += byteCount;
        }
    }
}
