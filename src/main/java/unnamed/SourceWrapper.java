/*
 * Holds one wrapped source, fixed at construction.
 */
package unnamed;

public class SourceWrapper
{

    public final WrappedSource source;

    public SourceWrapper( WrappedSource source )
    {
        this.source = source;
    }
}
