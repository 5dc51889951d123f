/*
 * Immutable holder that pairs an arbitrary value with an Executor; both fields are final and set
 * once.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorPair {
  public final Object value;
  public final Executor executor;

  public ExecutorPair(Object value, Executor executor) {
    this.value = value;
    this.executor = executor;
  }
}
