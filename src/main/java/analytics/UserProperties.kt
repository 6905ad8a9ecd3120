/*
 * Holds the nullable account details that FirebaseTracker.setUserProperties turns into user
 * properties, with the P&P expiry kept as a date string.
 */
package analytics

import java.math.BigDecimal

data class UserProperties (
    val accountNumber: String?,
    val tradingTitle: String?,
    val availableCredit: BigDecimal?,
    val isCashOnly: Boolean?,
    val creditAccount: Boolean?,
    val creditLimit: BigDecimal?,
    val newAccount: Boolean?,
    val pandpExpiryDate: String?,
    val previousOrderPlaced: Boolean?,
    val previousWebOrderPlaced: Boolean?
)
