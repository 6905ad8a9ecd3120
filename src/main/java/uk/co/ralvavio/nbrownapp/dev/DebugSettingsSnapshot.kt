package uk.co.ralvavio.nbrownapp.dev

/**
 * The test tools' chosen settings as the texts stored in the debug_prefs file, one per key.
 */
data class DebugSettingsSnapshot(
    val cmsOverride: String,
    val loginAndBffData: String,
    val makeAPaymentMethod: String,
    val checkoutMethod: String,
    val playIntegrityUseDevBypass: String,
    val mockStockStatus: String,
    val nativeCheckoutHermes: String,
    val nativeCheckoutSavedCards: String,
    val nativeCheckoutCustomerCredit: String,
    val nativeCheckoutTestError: String,
    val nativeCheckoutTestMergeCart: String,
    val nativeCheckoutTestSyncCart: String
)
