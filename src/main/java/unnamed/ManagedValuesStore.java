/*
 * enter sets only active; entered and disposed are public flags that other callers change.
 */
package unnamed;

/** A store of values kept across compositions; it is active from enter() on, until disposed. */
public class ManagedValuesStore
{

    public boolean disposed;

    public boolean entered;

    public boolean active;

    public void enter()
    {
        active = true;
    }
}
