/*
 * Holds the installed store as an untyped object.
 */
package unnamed;

/** Where a values store is installed. */
public class StoreRegistration
{

    public final Object store;

    public StoreRegistration( Object store )
    {
        this.store = store;
    }
}
