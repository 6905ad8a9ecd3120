package uk.co.ralvavio.nbrownapp.dev

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import app.databinding.CheckoutDevToolsBinding
import app.databinding.CheckoutSpinnersBinding
import app.databinding.DataLayerBinding
import app.databinding.DeeplinkBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.repositories.SessionStore
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPromptPrefs

/*
 * The test-tools screen's names for the views and helpers it uses, joined to the bindings and
 * stores that stand in the tree under other names.
 */

val CheckoutDevToolsBinding.checkboxOverrideImageUrl get() = overrideImageUrlSwitch
val CheckoutDevToolsBinding.layoutDevScreenToolsCheckoutMock get() = checkoutMock

val CheckoutSpinnersBinding.spinnerStockStatus get() = stockStatusSpinner
val CheckoutSpinnersBinding.spinnerCheckoutSavedCard get() = savedCardSpinner
val CheckoutSpinnersBinding.spinnerCheckoutCustomerCredit get() = customerCreditSpinner
val CheckoutSpinnersBinding.spinnerCheckoutTestError get() = testErrorSpinner
val CheckoutSpinnersBinding.spinnerCheckoutTestMergeCart get() = testMergeCartSpinner
val CheckoutSpinnersBinding.spinnerCheckoutTestSyncCart get() = testSyncCartSpinner

// These three spinners sit in the enclosing card, outside the checkout mock's own layout.
val CheckoutSpinnersBinding.spinnerMakeAPaymentMethod: AppCompatSpinner
    get() = root.rootView.findViewById<AppCompatSpinner>(R.id.spinner_make_a_payment_method)!!
val CheckoutSpinnersBinding.spinnerCheckoutMethod: AppCompatSpinner
    get() = root.rootView.findViewById<AppCompatSpinner>(R.id.spinner_checkout_method)!!
val CheckoutSpinnersBinding.spinnerPlayIntegrityUseDevBypass: AppCompatSpinner
    get() = root.rootView.findViewById<AppCompatSpinner>(R.id.spinner_play_integrity_use_dev_bypass)!!

val DeeplinkBinding.btnOpenDeepLink get() = deeplinkButton
val DeeplinkBinding.btnCopyDeviceId get() = copyResponsysButton
val DeeplinkBinding.tvDeepLinkDescription get() = deeplinkText
val DeeplinkBinding.etDeepLink get() = deeplinkEditText

val DataLayerBinding.etAuthToken: TextView get() = dataLayerText
val DataLayerBinding.btnSaveToken get() = applyButton
val DataLayerBinding.btnClearToken get() = clearButton

fun DropDownAdapter.replaceItems(items: List<TestUtilDropDownParent>) = AdapterListUpdaterFor(this)(items)

// Same redraw as AdapterListUpdater: submitList skips an identical list, so in-place toggles need a notify.
private class AdapterListUpdaterFor(private val adapter: DropDownAdapter) : (List<TestUtilDropDownParent>) -> Unit {
    override fun invoke(items: List<TestUtilDropDownParent>) {
        adapter.differ.submitList(items)
        adapter.notifyDataSetChanged()
    }
}

fun SessionStore.clear() {
    authToken = ""
}

fun Context.saveReviewPromptDate() = ReviewPromptPrefs.markReviewPromptQueued(this)

fun SharedPreferences.clearAllPreferences() = edit().clear().apply()

fun Fragment.showToast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

// Writes the same debug_prefs keys the checkout Apply button writes.
fun Context.saveEnv(environment: Environment, backendTarget: BackendTarget) {
    getSharedPreferences("debug_prefs", Context.MODE_PRIVATE).edit()
        .putString("cms_override", environment.toString())
        .putString("login_and_bff_data", backendTarget.toString())
        .apply()
}

// The pages the activity opens read the session's token (the developer tools' host, TestUtilitiesActivity, saves it here).
fun android.app.Activity.setupWebViewForHermes(token: String) {
    SessionStore.getSessionStore().authToken = token
}

/** Keeps the test auth token across launches. */
class SessionStorePreferences(private val context: Context, private val dispatcher: CoroutineDispatcher) {
    private val prefs get() = context.getSharedPreferences("session_store", Context.MODE_PRIVATE)

    suspend fun saveToken(token: String) = withContext(dispatcher) { prefs.edit().putString("auth_token", token).commit() }

    suspend fun clearToken() = withContext(dispatcher) { prefs.edit().remove("auth_token").commit() }
}
val TestUtilDropDownParent.expanded get() = isExpanded
