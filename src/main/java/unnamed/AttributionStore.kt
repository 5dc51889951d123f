/*
 * Reads subscription and attribution state back from two JSON files, and checks a subscription
 * state's entries. read opens each file through AtomicFile and returns null when the file is
 * absent, and both readers turn that null into an empty state. A key missing from a file that is
 * present makes the JSON getters throw JSONException.
 */
package unnamed

import android.util.AtomicFile
import org.json.JSONObject
import java.io.File

/**
 * Two state files in [directory]: `state.json`, written by ActionDispatcher opcode 1 (subscriptions),
 * and `attribution.json`, written by opcode 2 (install attribution). A missing file reads as the
 * empty state.
 */
class AttributionStore(val directory: File, val installationId: String) {

    fun readSubscriptions(): SubscriptionState {
        val json = read("state.json") ?: return SubscriptionState(emptyList())
        val array = json.getJSONArray("subscriptions")
        return SubscriptionState(List(array.length()) {
            val p = array.getJSONObject(it)
            SubscriptionPurchase(
                p.getString("purchase_key"),
                p.getString("product_id"),
                p.getLong("purchased_at_ms"),
                p.getBoolean("event_claimed")
            )
        })
    }

    fun readAttribution(): AttributionState {
        val json = read("attribution.json") ?: return AttributionState()
        // A stored key that matches no AcquisitionChannel makes first throw
        // NoSuchElementException.
        val channel = json.getString("acquisition_channel")
        // ads_campaign_id reads as null when it is absent or JSON null; it is the only field
        // allowed to be missing.
        return AttributionState(
            json.getBoolean("resolved"),
            AcquisitionChannel.entries.first { it.key == channel },
            json.getInt("attempts"),
            json.getLong("next_attempt_at_ms"),
            json.getBoolean("event_claimed"),
            if (json.isNull("ads_campaign_id")) null else json.getString("ads_campaign_id")
        )
    }

    private fun read(name: String): JSONObject? {
        val file = AtomicFile(File(directory, name))
        if (!file.baseFile.exists()) return null
        return JSONObject(String(file.readFully(), Charsets.UTF_8))
    }

    companion object {
        /** Rejects a state with a blank key or product, a negative time, or a repeated purchase key. */
        fun checkSubscriptions(state: SubscriptionState) {
            val keys = HashSet<String>()
            for (p in state.subscriptions) {
                // isBlank also catches keys made only of spaces, and add returns false on a
                // repeat, so two entries keyed "a" fail on the second.
                if (p.purchaseKey.isBlank() || p.productId.isBlank() || p.purchasedAtMs < 0 || !keys.add(p.purchaseKey)) {
                    ArgumentChecks.throwIllegalArgument("Invalid subscription ${p.purchaseKey}")
                }
            }
        }
    }
}
