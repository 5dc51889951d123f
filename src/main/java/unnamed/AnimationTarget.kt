/*
 * A mutable scroll target that starts at zero.
 */
package unnamed

/** The scroll distance a running scroll animation heads for. */
class AnimationTarget {
    var target = 0f
}
