/*
 * Keeps the given map by reference, so writes through handle reach the caller's map.
 */
package unnamed;

import java.util.Map;

/** Holds the saved state of a back-stack entry, seeded from its arguments. */
public class SavedStateViewModel
{

    public final Map<String, Object> handle;

    public SavedStateViewModel( Map<String, Object> handle )
    {
        this.handle = handle;
    }
}
