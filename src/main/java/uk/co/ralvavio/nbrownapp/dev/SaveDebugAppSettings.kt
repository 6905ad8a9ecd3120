/*
 * Holds twelve debug-screen settings as plain strings in one value object, marked Serializable so
 * standard Java serialization can write it out.
 */
package uk.co.ralvavio.nbrownapp.dev

import java.io.Serializable

data class SaveDebugAppSettings(
    val actEnv: String,
    val loginAndBff: String,
    val makeAPaymentMethod: String,
    val checkoutMethod: String,
    val playIntegrityUseDevByPass: String,
    val mockStockStatus: String,
    val hermes: String,
    val savedCards: String,
    val customerCredit: String,
    val testError: String,
    val testMergerCartItemChanged: String,
    val testSyncAndResetCartAfterApplySpinner: String,
) : Serializable
