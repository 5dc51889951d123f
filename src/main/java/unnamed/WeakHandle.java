/*
 * WeakReference subclass, so the referent can be collected once otherwise unreachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHandle extends WeakReference {
  public WeakHandle(Object referent) {
    super(referent);
  }
}
