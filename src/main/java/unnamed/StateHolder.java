/*
 * StateChange that carries one final StateValue set at construction.
 */
package unnamed;

public final class StateHolder extends StateChange {
  public final StateValue state;

  public StateHolder(StateValue state) {
    this.state = state;
  }
}
