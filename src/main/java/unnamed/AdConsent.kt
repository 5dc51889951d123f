/*
 * Only the consent status decides allowsAds: a limited consent gets ads as readily as a full one,
 * and every other status gets none.
 */
package unnamed

/** The ad consent given; [limited] means non-personalized ads only. */
class AdConsent(val limited: Boolean) {
    companion object {
        /** Ads are requested once consent is obtained or not required, limited or not. */
        @Suppress("UNUSED_PARAMETER")
        fun allowsAds(status: ConsentStatus, consent: AdConsent): Boolean =
            status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED
    }
}
