/*
 * Binder proxy for a remote interface, built from an IBinder and a descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BinderProxyBase implements RemoteServiceInterface {
  public ServiceBinderProxy(IBinder remote, String descriptor) {
    super(remote, descriptor);
  }
}
