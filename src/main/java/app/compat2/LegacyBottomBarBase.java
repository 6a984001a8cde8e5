/*
 * Deprecated empty subclass that adds nothing to BottomBarBase, so it behaves exactly like its
 * parent.
 */
package app.compat2;

import app.base.BottomBarBase;

@Deprecated
public class LegacyBottomBarBase extends BottomBarBase {
}
