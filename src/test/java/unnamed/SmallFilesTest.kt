/*
 * Covers several small value types, protobuf messages and builders, button colour defaults, and
 * ExpressionStyle comparison. The protobuf tests feed hand-encoded wire bytes through
 * ProtoBuilder, built with 0 for HeaderListMessage or 1 for TableMessage, and then check merging,
 * building, cloning and failure.
 */
package unnamed

import android.os.Binder
import androidx.fragment.app.Fragment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import java.util.concurrent.Executor
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmallFilesTest {
    @Test fun trivialCases() {
        val value = Any(); val exec = Executor { it.run() }; val binder = Binder(); val state = StateValue(); val fragment = Fragment()
        val pair = ExecutorPair(value, exec); val arg = FragmentArgument(fragment, "args")
        // The list exposes only the first 2 of its 3 backing elements; copyIntoArray writes them
        // from index 3 and returns 5, the next free index, so "b" lands at dst[4].
        val list = RegularImmutableList(2, arrayOf<Any?>("a", "b", "c")); val dst = arrayOfNulls<Any>(5)
        listOf(
            PlaybackCommand.START.pbCommand to "start", PlaybackCommand.PAUSE.pbCommand to "pause",
            pair.value to value, pair.executor to exec, WeakHandle(value).get() to value, StateHolder(state).state to state,
            ServiceBinderProxy(binder, "svc").asBinder() to binder, arg.fragment to fragment, arg.name to "args",
            list.size to 2, list.copyIntoArray(3, dst) to 5, dst[4] to "b", list.isPartialView() to false,
            list.internalArrayStart() to 0, list.internalArrayEnd() to 2, list.toList() to listOf("a", "b"), RegularImmutableList.EMPTY.size to 0,
            PaddingDefaults.ContentPadding.start to 24f, PaddingDefaults.ButtonPadding.end to 12f, PaddingDefaults.LargeHeight to 58f, PaddingDefaults.SmallHeight to 40f
        ).forEachIndexed { i, (actual, expected) -> assertEquals("row $i", expected, actual) }
        // Index 2 is out of range even though the backing array holds "c" there.
        assertThrows(IndexOutOfBoundsException::class.java) { list[2] }
        assertThrows(NullPointerException::class.java) { RegularImmutableList(1, arrayOf<Any?>(null))[0] }
    }

    /**
     * dynamicMethod dispatches on an int code: 6 gives the default instance, 1 the byte 1, 3 and 5
     * objects that expose that default, 4 a new distinct instance, and 2 without an argument
     * throws NullPointerException.
     */
    @Test fun liteMessages() {
        val d = RequestMessage().dynamicMethod(6) as RequestMessage
        assertEquals(listOf(1.toByte(), d, d, true, d), listOf(d.dynamicMethod(1), (d.dynamicMethod(3) as MessageSchemaInfo).defaultInstance,
            (d.dynamicMethod(5) as RequestMessageBuilder).defaultInstance, d.dynamicMethod(4) !== d, d.dynamicMethod(6, null)))
        assertThrows(NullPointerException::class.java) { d.dynamicMethod(2) }
        // A builder starts with its own instance, separate from the default one, and
        // SettingsMessage answers code 1 with null.
        val builder = SettingsMessage.newBuilder(); val s = builder.defaultInstance
        assertEquals(listOf(true, s, null), listOf(builder.instance !== s,
            (s.dynamicMethod(3, null) as LiteSchemaInfo).defaultInstance, s.dynamicMethod(1, null)))
        val data = SettingsData()
        builder.instance.setSettings(data)
        // The fields are private, so they are read by reflection; setSettings stores the object
        // and sets bitField to 1.
        fun field(name: String) = SettingsMessage::class.java.getDeclaredField(name).apply { isAccessible = true }.get(builder.instance)
        assertEquals(listOf(data, 1), listOf(field("settings_"), field("bitField")))
    }

    @Test fun buttonColoursFromPaletteWithMaskedDefaults() {
        val palette = ColorPalette(0xFF112233, 0xFFFFFFFF, 0xFF445566)
        val composer = ComposeContext(mapOf(ColorPalettes.LocalColorPalette to palette))
        // Mask 14 is binary 1110, so content and both disabled colours take defaults while the
        // given container colour stays. Content becomes the palette's 0xFFFFFFFF, and the disabled
        // colours are the palette's 0x445566 at alpha 0x1F and 0x61.
        val set = PaddingDefaults.resolveButtonColors(0xFF00FF00, 0xFF0000FF, 0, 0, composer, 14)
        assertEquals(listOf(0xFF00FF00, 0xFFFFFFFF, 0x1F445566L, 0x61445566L),
            listOf(set.containerColor, set.contentColor, set.disabledContainerColor, set.disabledContentColor))
        val cached = palette.cachedButtonColors
        // With mask 0 every value is used as passed, disabled content 0 included, and the
        // palette's cached colours stay untouched.
        assertEquals(0L, PaddingDefaults.resolveButtonColors(1, 2, 3, 0, composer, 0).disabledContentColor)
        assertSame(cached, palette.cachedButtonColors)
        // Without a palette in the composition, the content default is still 0xFFFFFFFF.
        assertEquals(0xFFFFFFFF, PaddingDefaults.resolveButtonColors(0, 0, 0, 0, ComposeContext(emptyMap()), 14).contentColor)
        val text = PaddingDefaults.resolveTextButtonColors(palette)
        // Text buttons keep a transparent disabled container and take their content from the
        // palette's first colour; the set is cached per palette, so a second call returns the same
        // object.
        assertEquals(listOf(0L, 0xFF112233, 0x61445566L), listOf(text.disabledContainerColor, text.contentColor, text.disabledContentColor))
        assertSame(text, PaddingDefaults.resolveTextButtonColors(palette))
    }

    private val r1 = ExpressionResolver(); private val r2 = ExpressionResolver()
    /**
     * Evaluates to "one" only under r1, which shows which resolver each side of a comparison uses.
     */
    private val perResolver = object : Expression<String>() {
        override val rawValue: Any = "@{name}"
        override fun evaluate(resolver: ExpressionResolver) = if (resolver === r1) "one" else "two"
    }

    private fun style(label: Expression<String>?, hint: Expression<String>? = null, type: StyleType = StyleType.PLAIN,
                      enabled: Expression<Boolean>? = null, visible: Boolean = true, placeholder: Expression<String>? = null) =
        ExpressionStyle(label, hint, enabled, Expression.constant(AlignmentMode.DEFAULT), Expression.constant(visible), placeholder, type)

    @Test fun expressionStyleEqualityHashAndJson() {
        val one = style(Expression.constant("one")); val s = style(perResolver)
        // isEqualTo resolves the receiver with the first resolver and the other style with the
        // second, so s equals one only in the order r1, r2. Null, a differing hint or a differing
        // style type all compare unequal.
        assertEquals(listOf(true, false, false, false, false), listOf(s.isEqualTo(one, r1, r2), s.isEqualTo(one, r2, r1), one.isEqualTo(null, r1, r2),
            one.isEqualTo(style(Expression.constant("one"), Expression.constant("h")), r1, r2), one.isEqualTo(style(Expression.constant("one"), type = StyleType.OUTLINED), r1, r2)))
        for (other in listOf(style(one.label, enabled = Expression.constant(true)), style(one.label, visible = false), style(one.label, placeholder = one.label)))
            assertFalse(one.isEqualTo(other, r1, r2))
        // The hash sums the class hash with the hashes of the non-null fields, so the null hint,
        // enabled and placeholder add nothing.
        assertEquals(ExpressionStyle::class.hashCode() + perResolver.hashCode() + s.alignment.hashCode() + s.visible.hashCode() + StyleType.PLAIN.hashCode(), s.hash())
        // A nonzero cachedHash is returned as is, without recomputing.
        s.cachedHash = 5
        assertEquals(5, s.hash())
        // Null fields are left out of the JSON, and the label is written as its raw expression
        // text.
        assertEquals("""{"label":"@{name}","alignment":"DEFAULT","visible":true,"style":"PLAIN"}""", s.writeToJSON().toString())
    }

    /**
     * Chars become their code, and Ints are taken as bytes.
     */
    private fun input(vararg b: Any) = CodedInput(ByteArray(b.size) { ((b[it] as? Char)?.code ?: b[it] as Int).toByte() })

    @Test fun headerListParsesMergesBuildsAndClones() {
        val b = ProtoBuilder(0)
        // In wire format, 0x08 is field 1 as a varint, 0x12 is field 2 length-delimited, and 0x18
        // is an unknown field 3, kept byte for byte in unknownFields; the second input appends
        // "c".
        b.mergeFromInput(input(0x08, 7, 0x12, 2, 'a', 'b', 0x18, 5), ExtensionRegistryRef())
        b.mergeFromInput(input(0x12, 1, 'c'), null)
        val m = b.build() as HeaderListMessage
        assertEquals(listOf(7, listOf("ab", "c"), listOf<Byte>(0x18, 5)), listOf(m.number, m.entries, m.unknownFields.bytes.toList()))
        b.mergeMessage(m)
        // Merging m into the builder appends its two entries after the two already there, giving
        // four, while m itself keeps two.
        assertEquals(listOf(listOf("ab", "c"), listOf("ab", "c", "ab", "c")), listOf(m.entries, (b.clone() as ProtoBuilder).buildPartialFirst().entries))
        assertEquals(7, (ProtoBuilder(0).apply { mergeMessage(m) }.build() as HeaderListMessage).number)
    }

    @Test fun tableParsesAndBuildNeedsIndex() {
        // TableMessage needs its index, so build throws without it, while buildPartialSecond
        // leaves the index at −1.
        assertThrows(MissingFieldsException::class.java) { ProtoBuilder(1).build() }
        assertEquals(-1, ProtoBuilder(1).buildPartialSecond().index)
        // 0x0A carries field 1 as the string "x", and 0x10 sets field 2, the index, to 3.
        val b = ProtoBuilder(1).apply { mergeFromInput(input(0x0A, 1, 'x', 0x10, 3), null) }
        val built = (b.clone() as ProtoBuilder).build() as TableMessage
        b.mergeMessage(built)
        assertEquals(listOf(3, listOf("x"), listOf("x", "x")), listOf(built.index, built.entries, b.buildPartialSecond().entries))
    }

    @Test fun parseErrorMergesPartialMessageAndRethrows() {
        val b = ProtoBuilder(0)
        // The length prefix claims 5 bytes but only one follows. The exception carries the partly
        // read message with number 9, and the builder keeps what it merged before failing.
        val e = assertThrows(MessageParseException::class.java) { b.mergeFromInput(input(0x08, 9, 0x12, 5, 'a'), null) }
        assertEquals(listOf(9, 9), listOf((e.unfinishedMessage as HeaderListMessage).number, (b.build() as HeaderListMessage).number))
        // Tag 0x0B has wire type 3, which the table parser rejects.
        assertThrows(MessageParseException::class.java) { ProtoBuilder(1).mergeFromInput(input(0x0B), null) }
    }
}
