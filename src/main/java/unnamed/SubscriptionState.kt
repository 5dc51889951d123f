package unnamed

/** The subscriptions this installation has bought. */
data class SubscriptionState(val subscriptions: List<SubscriptionPurchase>)
