/*
 * Holds a default flag value of zero, set in a static initializer.
 */
package flags.binder;

public class FlagConstants {
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    FlagConstants.class.getClassLoader();
  }
}
