/*
 * Bundles the current and maximum offsets as shared mutable holders with a layout state cell; only
 * baseOffset is private and fixed at construction.
 */
package unnamed;

/** A scrolled layout: its offset, the offset past which it overscrolls, and the layout state read alongside them. */
public class ScrollContainer
{

    public final IntHolder currentOffset;

    public final IntHolder maxOffset;

    public final StateCell layoutState;

    private final int baseOffset;

    public ScrollContainer( int baseOffset, IntHolder currentOffset, IntHolder maxOffset, StateCell layoutState )
    {
        this.baseOffset = baseOffset;
        this.currentOffset = currentOffset;
        this.maxOffset = maxOffset;
        this.layoutState = layoutState;
    }

    /**
     * Returns the offset given at construction, which never changes.
     */
    public int getBaseOffset()
    {
        return baseOffset;
    }
}
