/*
 * Generic interface with no members of its own that combines a_2 and db.a_2 for the same type R.
 */
package rb;

public interface d_2<R> extends a_2<R>, db.a_2<R> {
	
}
