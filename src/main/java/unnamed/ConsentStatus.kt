package unnamed

/** The user's ad consent answer. */
enum class ConsentStatus { UNKNOWN, REQUIRED, NOT_REQUIRED, OBTAINED }
