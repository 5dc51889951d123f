/*
 * Holds one store registration, fixed at construction.
 */
package unnamed;

public class StoreOwner
{

    public final StoreRegistration registration;

    public StoreOwner( StoreRegistration registration )
    {
        this.registration = registration;
    }
}
