/*
 * Wraps a remote binder for an IInterface; asBinder returns the same binder it was built with, and
 * the descriptor stays public for callers.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Client side of a remote service: the remote binder and the interface descriptor. */
public class BinderProxyBase implements IInterface {
  private final IBinder remote;
  public final String descriptor;

  public BinderProxyBase(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }
}
