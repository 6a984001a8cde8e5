/*
 * Plain holder for a view's translation, rotation, alpha and scale values; it extends
 * TransitionViewUtils and is marked Cloneable so Object.clone can copy it.
 */
package app.bottombar;

import app.transition.arc.TransitionViewUtils;

public class BottomBarState extends TransitionViewUtils implements Cloneable {
    public float translationY;
    public float translationX;
    public float rotation;
    public float alpha;
    public float scaleX;
    public float scaleY;
}
