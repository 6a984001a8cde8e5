/*
 * Reads the platform line separator once, when the class initializes.
 */
package app.settings;

public final class Newlines {
	
    public static final String lineSeparator;
    static {
        final String property = System.getProperty("line.separator");
        lineSeparator = property;
    }

}
