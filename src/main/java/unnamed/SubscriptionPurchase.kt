package unnamed

/** One subscription purchase; [eventClaimed] is set once its purchase event has been sent. */
data class SubscriptionPurchase(val purchaseKey: String, val productId: String, val purchasedAtMs: Long, val eventClaimed: Boolean)
