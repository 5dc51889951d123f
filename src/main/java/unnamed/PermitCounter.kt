/*
 * toByte and toShort read the current value and narrow it, keeping only its low bits.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** Available permits in the low bits, the epoch in bits 27..30. */
class PermitCounter(initial: Int) : AtomicInteger(initial) {
    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()
}
