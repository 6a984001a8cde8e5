/*
 * Single-method callback that draws using the given width, height, corner radius, stroke width and
 * translation.
 */
package drawing;

import ha.r0_2;

public interface Drawer {
    void draw(r0_2 canvas, float width, float height, float cornerRadius, float strokeWidth, float translation);
}
