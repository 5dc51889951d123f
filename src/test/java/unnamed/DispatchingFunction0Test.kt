/*
 * Drives DispatchingFunction0 under Robolectric with the real application. A kind byte picks the
 * action to run on a single target, and each test checks what one kind, or a group of kinds,
 * returns or leaves behind.
 */
package unnamed

import android.app.ActivityManager
import android.app.Notification
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.node.LayoutNode
import com.kakiradios.italie.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class DispatchingFunction0Test {
    /**
     * The kind must fit in a byte, and run returns whatever invoke returns.
     */
    private fun run(target: Any?, kind: Int) = DispatchingFunction0(target, kind.toByte()).invoke()
    /**
     * Read afresh on every use, so once a test clears MyApplication.instance, app is null.
     */
    private val app get() = MyApplication.instance
    /**
     * Returns the IllegalStateException message, or null when the call succeeds; any other
     * exception escapes.
     */
    private fun fails(target: Any?, kind: Int) = try { run(target, kind); null } catch (e: IllegalStateException) { e.message }

    @Test fun signOutClearsSessionAndCompletes() {
        val action = SignOutAction()
        // Kind 0 returns Unit, marks the session CLEARED and completes the action.
        assertEquals(Unit, run(action, 0))
        assertEquals(SessionStatus.CLEARED, app.session.status)
        assertTrue(action.completed)
        MyApplication.instance = null
        // With no application instance, kind 0 throws IllegalStateException instead.
        assertEquals("MyGestionApp must be initialized.", fails(SignOutAction(), 0))
    }

    @Test fun accountStoredOnlyWithToken() {
        // Kind 1 ignores an account with an empty token: nothing is stored and the app stays
        // signed out.
        run(Account(""), 1)
        assertNull(app.account)
        assertEquals(false, app.signedIn.value)
        val account = Account("t0k")
        // A non-empty token stores that exact account and signs in.
        run(account, 1)
        assertSame(account, app.account)
        assertEquals(true, app.signedIn.value)
    }

    @Test fun pingWritesFrameAndFailureClosesSession() {
        val out = ByteArrayOutputStream()
        // Kind 2 writes one whole ping frame to the session's stream.
        run(Http2Session(out), 2)
        assertArrayEquals(byteArrayOf(0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0), out.toByteArray())
        val broken = Http2Session(object : OutputStream() { override fun write(b: Int) = throw IOException("gone") })
        // A stream that throws on write does not let the error escape: kind 2 returns Unit, closes
        // the session with PROTOCOL_ERROR and keeps the IOException as the cause.
        assertEquals(Unit, run(broken, 2))
        assertEquals(Http2Error.PROTOCOL_ERROR, broken.closedWith)
        assertEquals("gone", broken.closeCause?.message)
    }

    @Test fun memoryCacheSizedFromMemoryClassAndEvictsToWeakLayer() {
        val mb = app.getSystemService(ActivityManager::class.java)!!.memoryClass
        val cache = run(ContextHolder(app), 3) as LayeredCache
        // Kind 3 sizes the strong layer at a fifth of the memory class in bytes: a class of 64
        // gives 0.2 times 67108864, truncated to 13421772.
        assertEquals((0.2 * (mb.toLong() shl 20)).toLong(), cache.strong.maxBytes)
        val first = Any()
        cache.put("a", first, cache.strong.maxBytes)
        // Filling the strong layer with a and then adding b evicts a from it.
        cache.put("b", Any(), 1)
        assertEquals(1L, cache.strong.sizeBytes)
        assertNull(cache.strong.get("a"))
        // a is gone from the strong layer, but the cache still returns it from the weak layer
        // because first keeps it reachable.
        assertSame(first, cache.get("a"))
    }

    @Test fun trivialCases() {
        val view = View(app)
        val job = Job()
        val scope = CoroutineScope(job)
        // Kind 4 returns a scope that carries the same Job.
        assertSame(job, (run(scope, 4) as CoroutineScope).coroutineContext[Job])
        assertTrue(run(KeyboardHost(view), 5) is InputMethodManager)
        assertTrue(run(TextInputHost(view), 6) is InputMethodManager)
        assertTrue(run(EditorHost(view), 10) is BaseInputConnection)
        // Kind 7 treats a null status as true.
        assertEquals(true, run(StatusOwner(Status(null)), 7))
        assertEquals(false, run(StatusOwner(Status(false)), 7))
        assertEquals(true, run(StatusOwner(Status(true)), 7))
        assertEquals(Unit, run(LayoutNode(), 8))
        // Kind 12 gives 60f for 50 against 40, and null when both holders hold 40.
        assertEquals(60f, run(ScrollContainer(10, IntHolder(50), IntHolder(40), StateCell(0)), 12))
        assertNull(run(ScrollContainer(10, IntHolder(40), IntHolder(40), StateCell(0)), 12))
        // Kinds 16 and 17 return messages that embed the throwable's toString.
        assertEquals("Exception during showing MraidActivity: java.lang.Throwable: x", run(Throwable("x"), 16))
        assertEquals("Exception during showing MraidInterstitial in MraidActivity: java.lang.Exception: y", run(Exception("y"), 17))
        assertEquals("v", run(ValueNode(PendingResult(CompletableFuture.completedFuture("v"))), 18))
        val gate = StartupGate()
        // Kind 19 is true only when the flag is true and the gate's latch has been counted down.
        assertEquals(false, run(ReadinessState(true, gate), 19))
        gate.latch.countDown()
        assertEquals(listOf(false, true), listOf(run(ReadinessState(false, gate), 19), run(ReadinessState(true, gate), 19)))
        // Kind 21 returns the Long cell's value as 7.
        assertEquals(7, run(CountHolder(StateCell(7L)), 21))
        val n = Notification()
        assertSame(n, run(n, 22))
        assertEquals("r", run(ResultHolder().apply { result = "r" }, 24))
        assertTrue(run(WindowSizeSource(view), 25) is WindowSize)
        val style = ResolvedStyle()
        assertSame(style, run(StyleOwner(StyleHost(style)), 26))
        assertEquals(Unit, run(view, 27))
        // Kind 27 returns Unit and turns off haptic feedback on the view.
        assertFalse(view.isHapticFeedbackEnabled)
        // Kind 28 reports the input left from position 2, which here is }].
        assertEquals("Unexpected end of input: yet to parse }]", run(ParserInput("[1}]").apply { position = 2 }, 28))
        val source = SourceStream(ByteArrayInputStream(ByteArray(0)))
        // Kind 99 wraps the stream in a SourceWrapper that holds that same source.
        assertSame(source, (run(source, 99) as SourceWrapper).source)
    }

    @Test fun cancelsOnlyUnfinishedTask() {
        val task = DeferredTask().apply { job = TaskJob(Job()) }
        task.completed.value = true
        // Kind 9 leaves the job running once the task has completed.
        run(task, 9)
        assertFalse(task.job.job.isCancelled)
        task.completed.value = false
        run(task, 9)
        // An unfinished task has its job cancelled.
        assertTrue(task.job.job.isCancelled)
        // A new DeferredTask returns Unit without throwing.
        assertEquals(Unit, run(DeferredTask(), 9))
    }

    @Test fun storeEntersOnceUnlessDisposed() {
        val store = ManagedValuesStore()
        val owner = StoreOwner(StoreRegistration(store))
        run(owner, 11)
        // Kind 11 enters the store and marks it active.
        assertTrue(store.entered && store.active)
        // A second entry throws IllegalStateException.
        assertTrue(fails(owner, 11)!!.startsWith("ManagedValuesStore tried to enter composition twice"))
        val disposed = ManagedValuesStore().apply { disposed = true }
        run(StoreOwner(StoreRegistration(disposed)), 11)
        // A disposed store is neither entered nor activated.
        assertFalse(disposed.entered || disposed.active)
    }

    @Test fun drainsQueueAndRunsAction() {
        val owner = SyncOwner()
        val ran = mutableListOf<Int>()
        // The first task posts a second one while the queue is draining.
        owner.state.queue.post { ran += 1; owner.state.queue.post { ran += 2 } }
        run(owner, 13)
        // Kind 13 drains the owner's queue until it is empty, so the nested post runs in the same
        // call, in order.
        assertEquals(listOf(1, 2), ran)
        // Kind 14 runs the node's action.
        run(ActionNode { ran += 3 }, 14)
        assertEquals(listOf(1, 2, 3), ran)
    }

    @Test fun flushInvalidatesAttachedEntriesWithTheirSnapshots() {
        // Builds a vector by copying into its backing array and setting size directly.
        fun vec(vararg items: Any) = ObjectVector<Any>().apply { items.copyInto(content); size = items.size }
        // Only the first head and the second layer node are attached.
        val heads = List(2) { NodeEntry().apply { attached = it == 0 } }
        val nodes = List(2) { LayerNode(View(app)).apply { attached = it == 1 } }
        val snap = NodeSnapshot()
        val inv = NodeInvalidator().apply {
            scheduled = true
            layoutNodes = vec(*heads.map { h -> LayoutNode().also { it.G.g = h } }.toTypedArray())
            layoutNodeSnapshots = vec(snap)
            this.nodes = vec(*nodes.toTypedArray())
        }
        // Kind 15 clears scheduled, hands snap to the attached head and null to the attached layer
        // node, and invalidates only that node's owner view. It passes over the detached entries
        // and empties all four vectors.
        assertEquals(Unit, run(inv, 15))
        assertFalse(inv.scheduled)
        assertEquals(listOf(snap), heads[0].invalidations)
        assertEquals(listOf(null), nodes[1].invalidations)
        assertTrue(heads[1].invalidations.isEmpty() && nodes[0].invalidations.isEmpty())
        assertEquals(listOf(false, true), nodes.map { shadowOf(it.owner).wasInvalidated() })
        assertEquals(0, inv.layoutNodes.size + inv.layoutNodeSnapshots.size + inv.nodes.size + inv.nodeSnapshots.size)
    }

    @Test fun sdkClientCreatedOnceAndStarted() {
        // Clears the singleton so that this test creates the client.
        SdkClient.instance = null
        val client = run(app, 20) as SdkClient
        // Kind 20 creates the client once; the second call returns the same instance.
        assertSame(client, run(app, 20))
        assertSame(app.applicationContext, client.context)
        // The client holds the application context, is started and connected, and has two
        // listeners.
        assertTrue(client.started && client.connected)
        assertEquals(2, client.listeners.size)
    }

    @Test fun savedStateHandleOnlyWhileAlive() {
        val entry = BackStackEntry(mapOf("id" to 4))
        // Kind 23 throws until the entry is added.
        assertTrue(fails(entry, 23)!!.contains("until it is added"))
        entry.added = true
        val handle = run(entry, 23) as Map<*, *>
        assertEquals(mapOf("id" to 4), handle)
        // Once the entry is added, kind 23 returns a handle equal to the entry's arguments, and
        // the same handle on every call.
        assertSame(handle, run(entry, 23))
        entry.lifecycle.currentState = LifecycleState.DESTROYED
        // After DESTROYED, it throws again.
        assertTrue(fails(entry, 23)!!.contains("after the NavBackStackEntry is destroyed"))
    }
}
