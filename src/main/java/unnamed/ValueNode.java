/*
 * Holds one value source, fixed at construction.
 */
package unnamed;

public class ValueNode
{

    public final ValueSource source;

    public ValueNode( ValueSource source )
    {
        this.source = source;
    }
}
