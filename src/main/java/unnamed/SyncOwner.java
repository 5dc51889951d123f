/*
 * Owns one sync state, created with the owner.
 */
package unnamed;

public class SyncOwner
{

    public final SyncState state = new SyncState();
}
