/*
 * Wraps a source so that every chunk read is also copied into editor. After each copy, editor.p0
 * is called. The finished flag lets either editor.close at end of data or timeoutHandler.a on
 * failure run at most once, and never both.
 */
package io;

import fe.a0_2;
import fe.e_2;
import fe.f_2;
import fe.g_2;
import fe.z_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.b_2;
import io.c_2;

public class TimeoutSource implements z_2 {

   public final g_2 source;

   public final c_2 timeoutHandler;

   public final f_2 editor;

   public boolean finished;

   public TimeoutSource(b_2 context, g_2 source, c_2 timeoutHandler, f_2 editor) {
      super();
      this.source = source;
      this.timeoutHandler = timeoutHandler;
      this.editor = editor;
   }

   @Override
   public void close() {
      // If j returns true within 100 ms the handler is not notified, and the source is closed in
      // every case.
      if (!this.finished && !vd.c_2.j(this, 100, TimeUnit.MILLISECONDS)) {
         this.finished = true;
         ((ud.c_2.b_2)this.timeoutHandler).a();
      }

      this.source.close();
   }

   @Override
   public long G0(e_2 sink, long byteCount) {
      try {
         byteCount = this.source.G0(sink, byteCount);
      } catch (Exception e) {
         // the underlying read can throw IOException without declaring it
         if (e instanceof IOException) {
            if (!this.finished) {
               this.finished = true;
               ((ud.c_2.b_2)this.timeoutHandler).a();
            }
         }

         throw e;
      }

      // -1 marks end of data, and only the first end closes the editor.
      if (byteCount == -1L) {
         if (!this.finished) {
            this.finished = true;
            this.editor.close();
         }

         return -1L;
      } else {
         // The copy covers the bytes just read: if sink.o is 1000 after a 200-byte read, it copies
         // 200 bytes from offset 800.
         sink.c(this.editor.b(), sink.o - byteCount, byteCount);
         this.editor.p0();
         return byteCount;
      }
   }

   @Override
   public a0_2 i() {
      return this.source.i();
   }
}
