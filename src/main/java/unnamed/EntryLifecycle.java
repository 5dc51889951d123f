/*
 * Mutable lifecycle holder whose state starts at INITIALIZED.
 */
package unnamed;

public class EntryLifecycle
{

    public LifecycleState currentState = LifecycleState.INITIALIZED;
}
