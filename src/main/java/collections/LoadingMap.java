/*
 * A Map that also offers load, which yields a value for a key.
 */
package collections;

import java.util.Map;

public interface LoadingMap<K, V> extends Map<K, V>, nb.a_2 {

   V load(K key);

}
