/*
 * Builds view-model creation extras for a back-stack entry, putting its arguments under the
 * default-args key.
 */
package unnamed;

public final class Extensions
{

    /** The extras key under which a back-stack entry's arguments reach its view-model factory. */
    public static final String DEFAULT_ARGS_KEY = "androidx.lifecycle.SavedStateHandle.DEFAULT_ARGS";

    private Extensions()
    {
    }

    /** The extras a back-stack entry gives its default factory: its arguments. */
    public static ExtrasMap defaultExtrasOf( BackStackEntry entry )
    {
        final ExtrasMap extras = new ExtrasMap();
        // If the arguments are null, HashMap stores null under the key rather than leaving the key
        // out.
        extras.put( DEFAULT_ARGS_KEY, entry.arguments );
        return extras;
    }
}
