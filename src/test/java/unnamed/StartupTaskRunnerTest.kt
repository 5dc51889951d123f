/*
 * Runs StartupTaskRunner, whose invoke performs a startup step chosen by a byte op code, and
 * checks what each op returns or changes. Several ops read MyApplication.instance, so the test
 * that clears it puts it back in a finally block.
 */
package unnamed

import android.os.Looper
import com.kakiradios.italie.MyApplication
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupTaskRunnerTest {
    private fun run(op: Int): Any? = StartupTaskRunner(op.toByte()).invoke()

    @Test fun trivialCases() {
        val now = System.nanoTime() / 1000000L
        // Ops 3, 4, 16 and 99 each return milliseconds from System.nanoTime, within one second of
        // the value read just before.
        for (op in listOf(3, 4, 16, 99)) assertTrue((run(op) as Long) - now in 0..1000)
        mapOf(0 to DefaultResult.INSTANCE, 1 to true, 5 to Unit, 14 to DefaultPayload.INSTANCE, 15 to DefaultRecord.INSTANCE,
            10 to Unit, 23 to Unit, 24 to Unit, 25 to null, 26 to Dispatchers.Default, 27 to null, 28 to Unit)
            .forEach { (op, v) -> assertEquals("op $op", v, run(op)) }
        // Op 10 returns Unit and leaves batchDepth as it finds it: 0 before beginBatch and 1
        // after.
        assertEquals(0, MyApplication.instance.batchDepth)
        MyApplication.instance.beginBatch(); run(10)
        assertEquals(1, MyApplication.instance.batchDepth)
        // Op 7 makes a new UUID per call, and ops 19 and 20 each hold a separate store.
        assertTrue(run(7) is UUID && run(7) != run(7) && run(11) is DefaultService && run(21) is EventTracker && run(22) is PathMeasurer)
        assertTrue((run(19) as StoreHolder).store !== (run(20) as StoreHolder).store)
    }

    @Test fun hostsResolveToLoopbackBytes() {
        // An empty host name resolves to the loopback address, and op 2 returns two addresses with
        // those bytes.
        val loopback = InetAddress.getByName("").address
        assertEquals(listOf(loopback.toList(), loopback.toList()), (run(2) as List<*>).map { (it as ByteArray).toList() })
    }

    @Test fun controllerTaskShowsTheUiController() {
        run(6)
        // Op 6 works through the main looper, so the looper is idled before the controller shows
        // as visible.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, MyApplication.instance.uiController.visible.value)
    }

    @Test fun withoutTheAppProfileAndUiFail() {
        val app = MyApplication.instance
        // The instance is restored in finally because later tests rely on it.
        MyApplication.instance = null
        try {
            for (op in listOf(6, 9)) assertEquals("MyGestionApp must be initialized.",
                assertThrows(IllegalStateException::class.java) { run(op) }.message)
        } finally { MyApplication.instance = app }
    }

    @Test fun appProfileUsesTheProfileKey() {
        val profile = run(9) as AppProfile
        assertSame(MyApplication.instance, profile.application)
        assertEquals(MyApplication.instance.packageName, profile.profileKey)
    }

    @Test fun descriptors() {
        val month = run(8) as SerialDescriptorData
        assertEquals(listOf("kotlinx.datetime.MonthBased", DescriptorKind.CLASS, 1, listOf("months")),
            listOf(month.serialName, month.kind, month.elementsCount, month.elementNames))
        assertEquals("kotlin.Int", (month.elementDescriptors[0] as SerialDescriptorData).serialName)
        // Built from a StartupOwner instead of an op code, the runner yields the descriptor for
        // kotlin.Unit.
        val unit = StartupTaskRunner(StartupOwner()).invoke() as SerialDescriptorData
        assertEquals(listOf("kotlin.Unit", DescriptorKind.OBJECT, 0, emptyList<String>()),
            listOf(unit.serialName, unit.kind, unit.elementsCount, unit.elementNames))
    }

    @Test fun registryBindsTheServiceContract() {
        val registry = run(12) as Map<*, *>
        assertTrue((registry[ServiceContract::class] as () -> Any?)() is DefaultService)
    }

    @Test fun scopeIsCancelled() = assertFalse((run(13) as CoroutineScope).isActive)

    @Test fun schedulerHasOneNamedThread() {
        val executor = run(18) as ScheduledThreadPoolExecutor
        assertEquals(1, executor.corePoolSize)
        assertTrue(executor.removeOnCancelPolicy)
        // The single core thread is named worker-5-1.
        assertEquals("worker-5-1", executor.submit<String> { Thread.currentThread().name }.get())
        executor.shutdown()
    }

    @Test fun suspendAttempt() = runBlocking {
        // The block receives true from suspendAttempt and would throw otherwise.
        val controller = RetryController({ if (it) "done" else error("not suspending") }, Backoff(100, 250))
        assertEquals("done", ((controller.suspendAttempt().first) as AttemptResult.Succeeded).value)
        val failing = RetryController({ error("down") }, Backoff(100, 250))
        val delays = (1..3).map { (failing.suspendAttempt().also { assertTrue(it.second) }.first as FailedAttempt) }
        // Each failure reports a retry flag of true and a delay that doubles from 100 to 200 and
        // is then capped at 250.
        assertEquals(listOf("down", 100L, 200L, 250L), listOf(delays[0].error.message) + delays.map { it.nextDelay })
    }
}
