package unnamed

import java.util.concurrent.CountDownLatch

/** Opens once startup is done; waiters block on [latch] until then. */
class StartupGate {
    val latch = CountDownLatch(1)
}
