/*
 * Caches values with byte sizes; each put pushes least recently used entries to the secondary
 * cache until the total fits.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A least-recently-used cache bounded by maxBytes; what it evicts moves to the secondary cache. */
public class SizedCache
{

    public final long maxBytes;

    public long sizeBytes;

    private final SecondaryCache secondary;

    /**
     * Access order makes get() count as use, so iteration starts at the least recently used key.
     */
    private final LinkedHashMap<Object, Object[]> entries = new LinkedHashMap<>( 16, 0.75f, true );

    public SizedCache( long maxBytes, SecondaryCache secondary )
    {
        this.maxBytes = maxBytes;
        this.secondary = secondary;
    }

    public synchronized Object get( Object key )
    {
        final Object[] entry = entries.get( key );
        return entry == null ? null : entry[0];
    }

    /** Stores value as bytes long, then evicts the least recently used entries until the total fits. */
    public synchronized void put( Object key, Object value, long bytes )
    {
        final Object[] old = entries.put( key, new Object[] { value, bytes } );
        // A replaced key adds only the difference: 30 bytes replaced by 50 adds 20.
        sizeBytes += bytes - ( old == null ? 0 : (Long) old[1] );
        final Iterator<Map.Entry<Object, Object[]>> it = entries.entrySet().iterator();
        // With maxBytes 100 holding A 60 and B 30, putting C 20 reaches 110 and evicts A; a value
        // larger than maxBytes is evicted itself.
        while( sizeBytes > maxBytes && it.hasNext() )
        {
            final Map.Entry<Object, Object[]> eldest = it.next();
            it.remove();
            sizeBytes -= (Long) eldest.getValue()[1];
            secondary.put( eldest.getKey(), eldest.getValue()[0] );
        }
    }
}
