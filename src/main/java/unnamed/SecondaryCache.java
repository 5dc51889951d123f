/*
 * Maps keys to weakly held values, which the collector may reclaim at any time; put() replaces any
 * earlier reference under the same key.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Values evicted from the sized cache, held weakly: they stay reachable until the collector takes them. */
public class SecondaryCache
{

    private final Map<Object, WeakReference<Object>> entries = new HashMap<>();

    /** kind names the reference kind; weak references are the only kind. */
    public SecondaryCache( byte kind )
    {
    }

    public synchronized Object get( Object key )
    {
        final WeakReference<Object> ref = entries.get( key );
        final Object value = ref == null ? null : ref.get();
        // A cleared reference is removed on lookup, so dead keys do not pile up; a missing key and
        // a reclaimed value both give null.
        if( ref != null && value == null ) {
            entries.remove( key );
        }
        return value;
    }

    public synchronized void put( Object key, Object value )
    {
        entries.put( key, new WeakReference<>( value ) );
    }
}
