package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher that work runs on by default. */
public final class DispatchDefaults {
   public static final CoroutineDispatcher current = Dispatchers.getDefault();

   private DispatchDefaults() {
   }
}
