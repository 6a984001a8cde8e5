/*
 * Generic interface extending c_2 that declares a boolean method a taking any object and
 * redeclares hashCode.
 */
package rb;

public interface b_2<T> extends c_2 {

	boolean a(Object value);

	@Override
	int hashCode();

}
