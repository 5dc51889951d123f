/*
 * get falls back to the weak SecondaryCache only when the SizedCache misses, while put writes to
 * the SizedCache alone.
 */
package unnamed;

/** A memory cache that looks in the sized cache first and then among the weakly held evicted values. */
public class LayeredCache
{

    public final SizedCache strong;

    private final SecondaryCache weak;

    public LayeredCache( SizedCache strong, SecondaryCache weak )
    {
        this.strong = strong;
        this.weak = weak;
    }

    public Object get( Object key )
    {
        final Object value = strong.get( key );
        // A null from the strong cache counts as a miss.
        return value != null ? value : weak.get( key );
    }

    public void put( Object key, Object value, long bytes )
    {
        strong.put( key, value, bytes );
    }
}
