/*
 * Checks that OrientationHelperImpl, built with orientation 0 or 1 over one laid-out child,
 * reports edges and spaces along that axis. Every expectation comes from the geometry in init: a
 * 1080 by 500 parent with padding 16, 4, 12, 6, and a 100 by 50 child at (20, 30) with margins 8,
 * 2, 4, 3.
 */
package unnamed

import android.view.View
import android.view.View.MeasureSpec.*
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrientationHelperImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = RecyclerView.LayoutManager()
    private val child = View(context)

    init {
        RecyclerView(context).apply {
            setLayoutManager(manager); setPadding(16, 4, 12, 6)
            measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(500, AT_MOST)); layout(0, 0, 1080, 500)
            addView(child, RecyclerLayoutParams(100, 50).apply { setMargins(8, 2, 4, 3) })
        }
        child.measure(makeMeasureSpec(100, EXACTLY), makeMeasureSpec(50, EXACTLY)); child.layout(20, 30, 120, 80)
    }

    private fun OrientationHelperImpl.all() = listOf(getDecoratedStart(child), getDecoratedEnd(child), getDecoratedMeasurement(child),
        getDecoratedMeasurementInOther(child), getEnd(), getEndAfterPadding(), getEndPadding(), getMode(), getModeInOther(),
        getStartAfterPadding(), getTotalSpace(), getTransformedStartWithDecoration(child), getTransformedEndWithDecoration(child))

    @Test fun horizontal() {
        child.translationX = 10f
        val h = OrientationHelperImpl(manager, 0)
        // Decorated edges add the margins, 20 − 8 = 12 and 120 + 4 = 124, and total space is 1080
        // − 16 − 12 = 1052; the transformed edges skip the margins but add translationX, giving 30
        // and 130.
        assertEquals(listOf(12, 124, 112, 55, 1080, 1068, 12, EXACTLY, AT_MOST, 16, 1052, 30, 130), h.all())
        h.offsetChildren(5)
        // offsetChildren moves the layout position itself, so left goes from 20 to 25.
        assertEquals(25, child.left)
    }

    @Test fun vertical() {
        child.translationY = -10f
        val v = OrientationHelperImpl(manager, 1)
        // Vertically the same rules give 30 − 2 = 28, 80 + 3 = 83 and 500 − 4 − 6 = 490, while
        // translationY −10 puts the transformed edges at 20 and 70.
        assertEquals(listOf(28, 83, 55, 112, 500, 494, 6, AT_MOST, EXACTLY, 4, 490, 20, 70), v.all())
        v.offsetChildren(-10)
        assertEquals(20, child.top)
    }
}
