/*
 * A mutable holder of one Status, which may be replaced.
 */
package unnamed;

public class StatusOwner
{

    public Status status;

    public StatusOwner( Status status )
    {
        this.status = status;
    }
}
