/*
 * Holds a result holder for a Void future, assigned by its users.
 */
package app.task2;

public final class VoidCompleterHolder {
  public concurrent.CallbackFuture.ResultHolder<Void> completer;
}
