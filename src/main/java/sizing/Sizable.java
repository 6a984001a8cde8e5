/*
 * Abstract base whose subclasses report a size as an int.
 */
package sizing;

public abstract class Sizable {
    public abstract int size();
}
