/*
 * Abstract node entry whose subclasses define what happens when it is invalidated.
 */
package unnamed;

/** A node that reacts once it has been invalidated. */
public abstract class InvalidatableNode extends NodeEntry
{

    public abstract void onInvalidated();
}
