/*
 * Holds one back-stack entry's arguments, lifecycle, view model store and default factory. The
 * arguments map is kept as passed, not copied. The factory is built only when the lazy is first
 * read.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A navigation back-stack entry: its arguments, lifecycle and the view models stored for it. */
public class BackStackEntry
{

    public final Map<String, Object> arguments;

    /** Set once the entry is on the back stack. */
    public boolean added;

    public final EntryLifecycle lifecycle = new EntryLifecycle();

    public final Lazy<ViewModelFactory> defaultFactory = LazyKt.lazy( ViewModelFactory::new );

    private final ViewModelStorage viewModelStore = new ViewModelStorage();

    public BackStackEntry( Map<String, Object> arguments )
    {
        this.arguments = arguments;
    }

    public ViewModelStorage getViewModelStore()
    {
        return viewModelStore;
    }
}
