/*
 * Checks, under Robolectric, what SwitchProvider.invoke builds for each opcode byte, and for one
 * provider built from a WorkDatabase_Impl. The run helper turns an Int opcode into the byte
 * constructor argument, so every opcode test goes through the same path. Format results are
 * compared as strings made by the shape helpers, which flatten a FormatStructure into nested
 * brackets.
 */
package unnamed

import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class SwitchProviderTest {
    /**
     * op.toByte() keeps only the low eight bits, so opcodes above 127 would wrap to negative
     * bytes; the small opcodes used here map as written.
     */
    private fun run(op: Int): Any? = SwitchProvider(op.toByte()).invoke()

    @Test fun trivialCases() {
        assertSame(DefaultValue.INSTANCE, run(0))
        assertEquals(listOf(Unit, Unit), listOf(run(10), run(13)))
        // ShadowLog keeps every entry written so far in the test, so single() demands exactly one
        // warning with this tag from all the runs above, whichever opcode wrote it.
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("NotifRegistration").single().type)
        // The object constructor yields an IndexedSupplier rather than a finished value, and its
        // expected index is 0.
        assertEquals(0.toByte(), (SwitchProvider(WorkDatabase_Impl()).invoke() as IndexedSupplier).index)
        assertEquals(ZoneOffset.ofHours(2), ZoneOffset.from((run(6) as DateTimeFormatter).parse("+02:00")))
        assertEquals("2024-03", (run(99) as DateTimeFormatter).format(YearMonth.of(2024, 3)))
    }

    @Test fun blankOffsetPatternsAreRejected() {
        // Both opcodes must throw as invoke runs, not later when a formatter is used, because run
        // calls invoke directly inside assertThrows.
        for (op in listOf(7, 8)) assertThrows(IllegalArgumentException::class.java) { run(op) }
    }

    @Test fun timeBasedDescriptor() {
        val d = run(1) as SerialDescriptorData
        assertEquals(listOf("kotlinx.datetime.TimeBased", DescriptorKind.CLASS, listOf("nanoseconds"), "kotlin.Long"),
            listOf(d.serialName, d.kind, d.elementNames, (d.elementDescriptors[0] as SerialDescriptorData).serialName))
    }

    @Test fun typographyRepeatsTheScale() {
        val t = run(2) as TypographySet
        assertEquals(t.base, t.emphasized)
        // Reading index 14 requires base to hold at least 15 styles. The emphasized check compares
        // by value, not identity.
        assertEquals(listOf(TextStyleTokens.displayLarge, TextStyleTokens.labelSmall), listOf(t.base[0], t.base[14]))
    }

    @Test fun offsetAndYearMonthFormats() {
        // Reading the first string: the primary branch is an optional zero directive followed by
        // an offset field, and its single alternative is the literal z.
        assertEquals(listOf("[[Optional(OffsetZeroDirective), OffsetFieldDirective] or [[z]]]",
            "[[OffsetFieldDirective] or [[OffsetZeroDirective]]]", "[Optional(OffsetZeroDirective), OffsetFieldDirective]"),
            listOf(3, 4, 5).map { shape((run(it) as OffsetFormat).structure) })
        // year4 is a year DateFieldDirective with minDigits 4, as printed by the last branch of
        // shape.
        assertEquals("[year4, -, monthNumber2]", shape((run(14) as YearMonthFormat).structure))
    }

    @Test fun diskCacheIsTwoPercentClamped() {
        val dir = StorageDefaults.cacheRoot.resolve("coil3_disk_cache").toFile().absolutePath
        // Robolectric's StatFs block size is 4096 bytes. 1280000 blocks make 5242880000 bytes, and
        // 2% of that is exactly 104857600 (100 MiB). 100000000 blocks would give about 8.2 GB at
        // 2%, so the size is clamped to 262144000 (250 MiB). With nothing registered for the first
        // case, the 10485760 (10 MiB) floor is expected.
        val sizes = listOf(0, 1280000, 100000000).map { blocks ->
            if (blocks > 0) ShadowStatFs.registerStats(dir, blocks, 0, 0)
            (run(9) as DiskCacheSettings).also { assertEquals(dir, it.directory.toFile().absolutePath) }.maxSize
        }
        assertEquals(listOf(10485760L, 104857600L, 262144000L), sizes)
    }

    @Test fun workerPool() {
        val pool = run(12) as ThreadPoolExecutor
        // Core and maximum sizes are equal, so the pool never grows past four threads. Core
        // threads still retire after 30 idle seconds.
        assertEquals(listOf(4, 4, 30L, true), listOf(pool.corePoolSize, pool.maximumPoolSize, pool.getKeepAliveTime(TimeUnit.SECONDS), pool.allowsCoreThreadTimeOut()))
        // The task reports its own thread name, which checks how the pool's thread factory names
        // its first thread.
        assertEquals("worker-10-1", pool.submit<String> { Thread.currentThread().name }.get())
        pool.shutdown()
    }

    /**
     * Lists print through Kotlin's toString, so each nested structure appears as its own bracketed
     * list.
     */
    private fun shape(s: FormatStructure): String = s.elements.map(::shape).toString()
    private fun shape(e: FormatElement): String = when (e) {
        is OptionalElement -> "Optional(${shape(e.element)})"
        is AlternativesElement -> "${shape(e.primary)} or ${e.alternatives.map(::shape)}"
        is LiteralElement -> e.text
        else -> (e as DirectiveElement).directive.let { if (it is DateFieldDirective) "${it.field}${it.minDigits}" else it.javaClass.simpleName }
    }
}
