/*
 * Owns one work queue, created with the state.
 */
package unnamed;

public class SyncState
{

    public final WorkQueue queue = new WorkQueue();
}
