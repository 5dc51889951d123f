/*
 * Thread factory that names each new thread from its fixed index and a per-factory counter.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named after the factory's index and a running count ("worker-5-1", ...). */
public final class IndexedThreadFactory implements ThreadFactory {
   public final byte index;
   /**
    * Shared across calls: incrementAndGet numbers the first thread 1 and keeps numbers distinct
    * when newThread is called concurrently.
    */
   private final AtomicInteger count = new AtomicInteger();

   public IndexedThreadFactory(byte index) {
      this.index = index;
   }

   @Override
   public Thread newThread(Runnable runnable) {
      return new Thread(runnable, "worker-" + index + "-" + count.incrementAndGet());
   }
}
