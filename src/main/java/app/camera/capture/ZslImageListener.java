/*
 * Reads an image from the reader through c() and, when one is returned, passes it to b on the
 * control's c field. An IllegalStateException from the read is logged instead of thrown, so that
 * callback passes nothing on.
 */
package app.camera.capture;

public final class ZslImageListener implements x.z0_2.a_2 {
        public final d3_2 zslControl;
        public ZslImageListener(d3_2 zslControl) {
            this.zslControl = zslControl;
        }
        @Override
        public final void a(x.z0_2 imageReader) {
            d3_2 zslControl = this.zslControl;


            try {
                w.r0_2 image2 = imageReader.c();
                // A null result means the reader gave no image, so nothing is forwarded.
                if (image2 != null) {

                    zslControl.c.b(image2);
                }
            } catch (IllegalStateException e) {
                w.v0_2.c("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
            }

        }
    }
