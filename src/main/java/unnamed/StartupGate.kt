/*
 * After the latch's single count-down isReady stays true, since a latch never resets.
 */
package unnamed

import java.util.concurrent.CountDownLatch

/** Opens once startup is done; waiters block on [latch] until then, and [isReady] tells whether it is open. */
class StartupGate : ReadyCheck {
    val latch = CountDownLatch(1)

    override fun isReady() = latch.count == 0L
}
