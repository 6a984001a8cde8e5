package app.transition.arc;

import app.compat.c0_2;
import app.transition.arc.l_2;

public class ArcPathMotion extends c0_2 {
    /**
     * Writes the segment for the given angle into the path, sized by {@code radius * factor}.
     *
     * @param path The path to write to.
     * @param angle The angle of the segment, in degrees.
     * @param factor The factor the radius is multiplied with.
     * @param radius The radius of the segment.
     */
    @Override
    public void r(final l_2 path, final float angle, final float factor, final float radius)
    {
        path.e(0, radius * factor, 180, 180 - angle);

        // sin(90 - angle) equals cos(angle), so the point is (sin, cos) of the angle times radius
        // * factor. Angle 30, radius 10 and factor 2 give (10, about 17.32).
        path.d(
                (float) (Math.sin(Math.toRadians(angle)) * radius * factor),
                (float) (Math.sin(Math.toRadians(90 - angle)) * radius * factor));
    }
}
