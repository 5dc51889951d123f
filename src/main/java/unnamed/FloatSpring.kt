package unnamed

/** A spring for one value; [visibilityThreshold] is the entry it animates. */
data class FloatSpring(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float) : ScalarSpec
