/*
 * Drives ScalarCallback, whose invoke picks its action from a byte case number and the payload
 * passed with it. Each call builds a fresh callback through run, so state carries between calls
 * only in the payload or in shared objects such as TimeoutScheduler, BackgroundInactivityMonitor
 * and the application instance.
 */
package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.View
import com.google.accompanist.drawablepainter.DrawablePainter
import com.kakiradios.italie.MyApplication
import com.kakiradios.italie.gcm.GcmIntentService
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ScalarCallbackTest {
    /**
     * The case is narrowed to Byte here, so callers can pass plain Int literals.
     */
    private fun run(payload: Any?, case: Int) = ScalarCallback(payload, case.toByte()).invoke()
    /**
     * Cases 8 and 17 return iterators, which are drained so the results compare by content.
     */
    private fun items(it: Any?) = (it as Iterator<*>).asSequence().toList()
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test fun trivialCases() {
        val entry = DeferredEntry { Any() }
        val (provided, stored, anchor) = Triple(ProvidedValue(), StoredState(), LayoutAnchor())
        val painter = DrawablePainter(ColorDrawable())
        var ran = 0
        val dual = DualSource("a", "b")
        assertEquals(listOf("a", "b"), listOf(run(dual, 0), run(dual, 1)))
        assertEquals(listOf(1), run(ValueFactory { listOf(1) }, 4))
        assertEquals(Unit, run(null, 5))
        assertEquals(listOf(1, null), items(run(arrayOf<Any?>(1, null), 8)))
        assertSame(provided, run(provided, 12))
        // Two calls on the same DeferredEntry return one object, so the value is produced once and
        // then reused.
        assertSame(run(entry, 13), run(entry, 13))
        assertSame(stored, run(stored, 15))
        assertEquals(listOf(3), items(run(listOf(3), 17)))
        // Case 18 reports true with or without an action, and ran ends at 1 because only the
        // non-null ActionNode runs its block.
        assertEquals(true, run(ActionNode { ran++ }, 18))
        assertEquals(true, run(ActionNode(null), 18))
        assertEquals(1, ran)
        assertEquals(mapOf(1 to 2).entries.single(), run(1 to 2, 19))
        // Case 21 yields null while the future is unfinished and the completed value, 7, once it
        // is done.
        assertNull(run(PendingResult(CompletableFuture<Int>()), 21))
        assertEquals(7, run(PendingResult(CompletableFuture.completedFuture(7)), 21))
        (run(anchor, 22) as AnchorOffset).let { assertSame(anchor, it.anchor); assertEquals(0f, it.offset, 0f) }
        (run(painter, 24) as PainterCallback).invalidateDrawable(painter.drawable)
        assertEquals(1, painter.drawInvalidateTick)
        assertEquals(Unit, run(StartupGate().apply { latch.countDown() }, 25))
        assertEquals("c", (run(EntryWrapper(ContentEntry("c")), 29) as ContentState).content)
        // Case 11 needs a non-null payload of one type: null raises NullPointerException and an
        // Int raises ClassCastException.
        assertThrows(NullPointerException::class.java) { run(InactivityBinding(null), 11) }
        assertThrows(ClassCastException::class.java) { run(InactivityBinding(1), 11) }
    }

    @Test fun scopeCancelAndRelease() {
        val scope = CoroutineScope(EmptyCoroutineContext)
        var closed = 0
        val component = ReleasableComponent().apply { resources += ManagedResource { closed++ } }
        run(ScopedTask(scope), 2)
        run(component, 3)
        run(ManagedResource { closed += 10 }, 23)
        // closed reaches 11: 1 from the resource released with the component under case 3, plus 10
        // from closing a resource directly under case 23.
        assertTrue(!scope.isActive && closed == 11 && component.released)
    }

    @Test fun playbackByLifecycle() {
        val player = SessionPlayer()
        val session = PlaybackSession("m", player)
        val screen = PlaybackScreen(ControllerHolder(PlayerController(session)))
        run(screen, 6)
        assertTrue(session.resumeRequested && player.playing && session.started)
        // When paused with keepPlaying set, case 6 asks for a pause but leaves the player running
        // while pauseAllowed is false; the next call, once allowed, stops it.
        session.apply { lifecycle = PlaybackLifecycle.PAUSED; keepPlaying = true; pauseAllowed = false }
        run(screen, 6)
        assertTrue(session.pauseRequested && player.playing)
        session.pauseAllowed = true
        run(screen, 6)
        assertFalse(player.playing)
        session.lifecycle = PlaybackLifecycle.RESUMED
        // A released controller keeps case 6 from restarting playback even though the lifecycle is
        // back to RESUMED.
        screen.controllerHolder.controller!!.released = true
        run(screen, 6)
        assertFalse(player.playing)
    }

    @Test fun removesTimeout() {
        val handler = TimeoutScheduler.handler.value
        val timeout = Runnable {}
        handler.postDelayed(timeout, 1000)
        // Case 7 removes the referenced runnable from the shared handler; an ObjectRef whose
        // element was never set makes it throw instead.
        run(Ref.ObjectRef<Runnable>().apply { element = timeout }, 7)
        assertFalse(handler.hasCallbacks(timeout))
        assertThrows(UninitializedPropertyAccessException::class.java) { run(Ref.ObjectRef<Runnable>(), 7) }
    }

    @Test fun inactivity() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("idle", 0)
        val key = "idle_deadline_epoch_millis"
        val last = SystemClock.elapsedRealtime() - 60_000
        // lastActivityAt sits exactly one 60 000 ms timeout in the past, so tracker 1 is already
        // due.
        val tracker = InactivityTracker(1, 60_000).apply { armed = true; lastActivityAt = last }
        val component = ReleasableComponent()
        val m = BackgroundInactivityMonitor.apply { preferences = prefs; this.tracker = tracker; expiredTask = "t"; idleComponents += component }
        // While expiredTask is set, cleanup marks the monitor idle and stores the deadline key but
        // leaves the component alone; once expiredTask is null the component is released.
        run(CleanupRequest(1, 0), 9)
        assertTrue(m.idleReleased && !component.released && prefs.contains(key))
        m.expiredTask = null
        run(CleanupRequest(1, 0), 9)
        assertTrue(component.released)
        // A request for another tracker id does no cleanup and instead schedules tracker 1 at last
        // + 60 000.
        run(CleanupRequest(2, 0), 9)
        m.pendingCleanup!!.let { assertEquals(1L, it.trackerId); assertEquals(last + 60_000, it.dueAt) }
        // While user work is counted, the stored deadline is pushed past the current wall-clock
        // time.
        m.userWorkCount = 1
        run(CleanupRequest(1, 0), 9)
        assertTrue(prefs.getLong(key, 0) > System.currentTimeMillis())
        // Tracker activity is ignored while idleReleased holds; after the reset it stamps
        // elapsedRealtime and, with no user work left, reschedules cleanup one timeout, 60 000 ms,
        // later.
        run(tracker, 10)
        assertEquals(last, tracker.lastActivityAt)
        m.idleReleased = false
        run(tracker, 10)
        assertEquals(SystemClock.elapsedRealtime(), tracker.lastActivityAt)
        m.userWorkCount = 0
        run(tracker, 10)
        assertEquals(SystemClock.elapsedRealtime() + 60_000, m.pendingCleanup!!.dueAt)
    }

    @Test fun topicSelectsPopularFeed() {
        val app = MyApplication.instance
        val topic = Topic()
        app.overlayVisible.value = true
        // Case 14 selects the topic, switches the feed source to POPULAR, raises reloads to 1 and
        // hides the overlay; without an application instance it throws IllegalStateException.
        assertEquals(Unit, run(topic, 14))
        val feed = app.feedModel()
        assertSame(topic, feed.selectedTopic.value)
        assertEquals(FeedSource("POPULAR"), feed.source.value)
        assertEquals(1, feed.reloads.value)
        assertEquals(false, app.overlayVisible.value)
        MyApplication.instance = null
        assertThrows(IllegalStateException::class.java) { run(topic, 14) }
    }

    @Test fun permissionRequestAndDismiss() {
        val activity = activity()
        // Case 16 requests the local-network permission from the activity, and case 26 finishes
        // that activity.
        run(PermissionRequester(activity, 7), 16)
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf("android.permission.ACCESS_LOCAL_NETWORK"), request.requestedPermissions)
        run(ScreenController(activity), 26)
        assertTrue(activity.isFinishing)
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") fun windowSize() {
        // At xhdpi, density 2, 360 by 640 dp becomes 720 by 1280 px, packed with the width in the
        // high 32 bits and the height in the low 32; a view on the base context gives the same
        // result.
        val expected = WindowSize((720L shl 32) or 1280L, DpSizes.pack(360, 640))
        assertEquals(expected, run(WindowSizeSource(View(activity())), 20))
        assertEquals(expected, run(WindowSizeSource(View(activity().baseContext)), 20))
    }

    @Test fun databaseHelper() {
        val app = RuntimeEnvironment.getApplication()
        // Case 27 puts a named database under noBackupFilesDir with write-ahead logging on, and a
        // null name stays null in the helper.
        val helper = run(DatabaseConfig(app, "t.db", DatabaseCallback(1), true, false, true), 27) as DatabaseOpenHelper
        val db = helper.writableDatabase
        assertEquals("${app.noBackupFilesDir}/t.db", db.path)
        assertTrue(db.isWriteAheadLoggingEnabled)
        helper.close()
        assertNull((run(DatabaseConfig(app, null, DatabaseCallback(1), true, false, false), 27) as DatabaseOpenHelper).databaseName)
    }

    @Test fun pushServiceNotificationManager() {
        val service = Robolectric.setupService(GcmIntentService::class.java)
        // Case 28 returns the same NotificationManager the service itself obtains.
        assertSame(service.getSystemService(NotificationManager::class.java), run(service, 28))
    }
}
