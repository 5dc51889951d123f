/*
 * Checks that Robolectric starts the application class and that the class wires itself up. The
 * test reaches the same instance through four access points and checks its sync, loading, batch
 * and feed state.
 */
package com.kakiradios.italie

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppLocator
import unnamed.ApplicationBridge

/** The start: the host creates the manifest's application class, which publishes itself and its parts. */
@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun hostStartsTheManifestApplication() {
        // The cast fails unless the manifest names MyApplication.
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // Prints the startup state to the test log; it asserts nothing.
        println("started ${app.javaClass.name}: ui handler on ${app.uiController.handler.looper.thread.name}, sync active ${app.syncManager.isActive}, profile ${app.profileKey}")
        assertSame(app, MyApplication.instance)
        assertSame(app, AppLocator.app())
        assertSame(app, ApplicationBridge.application)
        assertSame(app, app.context)
        assertTrue(app.syncManager.isActive)
        assertEquals(false, app.loading.value)
        // Two begins and three ends leave the depth at 0, so an unmatched end does not drive it
        // below zero.
        app.beginBatch(); app.beginBatch(); app.endBatch(); app.endBatch(); app.endBatch()
        assertEquals(0, app.batchDepth)
        assertFalse(app.feedModel().source.value == null)
    }
}
