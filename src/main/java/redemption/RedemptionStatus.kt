package redemption

/**
 * The status of a reward's coupon code as the loyalty API reports it.
 */
enum class RedemptionStatus(val value: String) {
    CLAIMED("claimed"),
    REDEEMED("redeemed")
}
