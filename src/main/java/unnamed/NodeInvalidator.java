/*
 * The four vectors are public and start null; the static invalidate only appends the snapshot to
 * the entry's own list and leaves the vectors and scheduled untouched.
 */
package unnamed;

/**
 * Queues layout nodes and nodes, each with its snapshot at the same position, until the
 * scheduled flush invalidates them.
 */
public class NodeInvalidator
{

    public boolean scheduled;

    public ObjectVector layoutNodes;

    public ObjectVector layoutNodeSnapshots;

    public ObjectVector nodes;

    public ObjectVector nodeSnapshots;

    public static void invalidate( NodeEntry entry, NodeSnapshot snapshot )
    {
        entry.invalidations.add( snapshot );
    }
}
