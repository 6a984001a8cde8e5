/*
 * Declares no members of its own and only extends CompatBase.
 */
package util.text;

import app.compat.CompatBase;

public class TextBase extends CompatBase {
}
