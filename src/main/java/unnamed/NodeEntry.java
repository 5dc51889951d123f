/*
 * Keeps every snapshot in arrival order; attached is a plain public flag that nothing here reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A node in a layout's chain. */
public class NodeEntry
{

    public boolean attached;

    /** The snapshots it has been invalidated against, in order (null where none was queued). */
    public final List<NodeSnapshot> invalidations = new ArrayList<>();
}
