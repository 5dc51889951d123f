/*
 * Wraps a nullable Boolean: isSet is false only for null, and isConfirmed is true only for TRUE.
 */
package unnamed;

/** A tri-state status: unset (null), confirmed or refused. */
public class Status
{

    private final Boolean confirmed;

    public Status( Boolean confirmed )
    {
        this.confirmed = confirmed;
    }

    public boolean isSet()
    {
        return confirmed != null;
    }

    public boolean isConfirmed()
    {
        return Boolean.TRUE.equals( confirmed );
    }
}
