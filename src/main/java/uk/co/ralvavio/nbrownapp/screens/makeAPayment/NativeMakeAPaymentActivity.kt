/*
 * Hosts the make-a-payment journey in a nav host and routes the base activity's payment callbacks
 * to the first fragment in that host when it is a MakeAPaymentFragment. onCreate either resumes at
 * once when the offline token is valid or launches login, whose result reaches restoreAndObserve
 * through LoginResultHandlerCopy. The PaymentSession singleton is written to the
 * "MakeAPaymentRepository" prefs in onSaveInstanceState and read back in restoreAndObserve after
 * recreation, both under a lock on the session. dataRestored gates the saving, and isError blocks
 * back navigation.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.card.PaymentCardResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import account.CustomerDetails
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CancelJourneyBinding
import app.databinding.MakeAPaymentBinding
import logging.Logger
import payment.auth.MidDetailsResponse
import org.json.JSONObject
import app.prefs.PrefsHelper
import checkout.payment.PaymentSession
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation.MakeAPaymentConfirmationFragment
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

/**
 * Activity to be presented from make a payment function
 */

@AndroidEntryPoint
class NativeMakeAPaymentActivity: Hilt_NativeMakeAPaymentActivity() {

    /**
     * Held from onCreate because restoreAndObserve can run later, from the login result, and needs
     * to know whether the activity was recreated.
     */
    private var savedInstanceState: Bundle? = null
    /**
     * Set only at the end of restoreAndObserve. Until then onSaveInstanceState writes nothing, so
     * any values already stored in prefs stay in place.
     */
    var dataRestored: Boolean = false
    /** Set from the view model's amountState when a payment step fails; back does nothing then. */
    var isError: Boolean = false

    private lateinit var binding: MakeAPaymentBinding
    lateinit var textFormatter: PriceTextFormatter
    /**
     * Inflated in onCreate and used by setupBottomSheet, so it has no value if onCreate returned
     * early through the startup redirect.
     */
    private lateinit var closeBottomSheetBinding: CancelJourneyBinding

    /**
     * Created lazily on first access using the activity's default factory, which
     * DefaultViewModelFactoryLambda returns.
     */
    val viewModel: PaymentViewModel by viewModels(factoryProducer = DefaultViewModelFactoryLambda(this))
    val bottomSheet = BottomSheetLauncher()

    // The registration is shared with fragments; an activity always takes the second branch
    private val loginLauncher: ActivityResultLauncher<Intent> =
        if (Activity::class.java as Class<*> == Fragment::class.java) {
            (this as Fragment).registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                LoginResultHandler(this)
            )
        } else {
            // Registered as a property initialiser so registration happens before the activity
            // reaches STARTED, which the Activity Result API requires.
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LoginResultHandlerCopy(this))
        }

    /**
     * Takes the first fragment listed by the nav host's child manager; the payment callbacks below
     * treat it as the visible screen.
     */
    fun currentFragment(): Fragment? {
        // An empty nav host gives null, which the callers log.
        return currentNavHost.childFragmentManager.fragments.getOrNull(0)
    }

    /**
     * Makes the payment button clickable again and sets the availability and authorised flags on
     * the fragment's view model. Any other fragment is only logged; with no fragment the logged
     * tag is the text "null".
     */
    override fun onPaymentResultHandled() {
        (currentFragment() as? MakeAPaymentFragment)?.let {
            it.buttonLayout?.isClickable = true
            it.paymentViewModel.isGPayAvailable.value = true
            it.paymentViewModel.checkoutRepository.authorised = true
        } ?: logCurrentFragmentError("GPayEnableGPayButton", currentFragment()?.tag.toString())
    }

    /**
     * Passes the error code to the fragment so it can show its error state; without a payment
     * fragment a generic toast is shown instead.
     */
    override fun onPaymentError(code: Int) {
        (currentFragment() as? MakeAPaymentFragment)?.run {
            this.postErrorState(code)
        } ?: run {
            Toast.makeText(this, ErrorCode.GENERAL_ERROR.message, Toast.LENGTH_LONG).show()
            logCurrentFragmentError("GPayOnGPayError", currentFragment()?.tag.toString())
        }
    }

    /**
     * Shows the loader before handing the payment data to the view model, so the user sees
     * progress while it is processed.
     */
    override fun onPaymentSuccess(paymentData: JSONObject) {
        (currentFragment() as? MakeAPaymentFragment)?.let {
            it.parentViewModel.showLoader(true)
            it.paymentViewModel.onGPaySuccess(paymentData, true)
        } ?: run {
            Toast.makeText(this, ErrorCode.GENERAL_ERROR.message, Toast.LENGTH_LONG).show()
            logCurrentFragmentError("GPayOnGPaySuccess", currentFragment()?.tag.toString())
        }
    }

    override fun onPaymentCancelled() {
        (currentFragment() as? MakeAPaymentFragment)?.let {
            // nothing to do when the payment is cancelled
        }
    }

    /**
     * Restores the payment data saved in onSaveInstanceState when the activity is recreated
     * and nothing is loaded yet, then starts observing the view model.
     */
    fun restoreAndObserve() {
        // A null bundle means a fresh start, so the stored values are skipped and only the
        // observers are attached.
        if (savedInstanceState != null) {
            val session = PaymentSession.getInstance()
            // Uses the same lock as onSaveInstanceState, so a save and a restore on the session
            // never interleave.
            synchronized(session) {
                // Stored values are read only into an empty session; if customerDetails is already
                // set, the in-memory session is kept as it is.
                if (session.customerDetails == null) {
                    try {
                        // Each read returns null for a missing key, which leaves that session
                        // field unchanged.
                        val customerDetailsJson = PrefsHelper.getString(
                            MainApplication.getInstance().applicationContext,
                            "MakeAPaymentRepository",
                            "customerDetails",
                            null
                        )
                        if (customerDetailsJson != null) {
                            session.customerDetails = Gson().fromJson(customerDetailsJson, CustomerDetails::class.java)
                        }
                        val paymentCardJson = PrefsHelper.getString(
                            MainApplication.getInstance().applicationContext,
                            "MakeAPaymentRepository",
                            "paymentCardMap",
                            null
                        )
                        if (paymentCardJson != null) {
                            // Read as a list because onSaveInstanceState stores the map's values
                            // as a list.
                            val paymentCards: List<PaymentCardResponse> = Gson().fromJson(
                                paymentCardJson,
                                object : TypeToken<List<PaymentCardResponse>>() {}.type
                            )
                            // The map is rebuilt keyed by instrumentToken. Cards without an id are dropped,
                            // and a repeated id keeps the last card in the list.
                            session.paymentRepository.entries.clear()
                            for (card in paymentCards) {
                                val cardId = card.instrumentToken
                                if (cardId != null) {
                                    session.paymentRepository.entries[cardId] = card
                                }
                            }
                        }
                        val placeOrderPaymentJson = PrefsHelper.getString(
                            MainApplication.getInstance().applicationContext,
                            "MakeAPaymentRepository",
                            "placeOrderPayment",
                            null
                        )
                        if (placeOrderPaymentJson != null) {
                            session.paymentRepository.viewModel =
                                Gson().fromJson(placeOrderPaymentJson, PlaceOrderPayment::class.java)
                        }
                        val midDetailsJson = PrefsHelper.getString(
                            MainApplication.getInstance().applicationContext,
                            "MakeAPaymentRepository",
                            "midDetailsResponse",
                            null
                        )
                        if (midDetailsJson != null) {
                            session.paymentAddress = Gson().fromJson(midDetailsJson, MidDetailsResponse::class.java)
                        }
                        // A missing key gives "", and the elvis operator also turns a null return
                        // into "".
                        session.orderId = PrefsHelper.getString(
                            MainApplication.getInstance().applicationContext,
                            "MakeAPaymentRepository",
                            "gPayInitTradingTitleId",
                            ""
                        ) ?: ""
                        // The flag stored under "isGPayAvailable" is session.authorised, so this
                        // brings back that same field.
                        session.authorised = PrefsHelper.getBoolean(
                            MainApplication.getInstance().applicationContext,
                            "MakeAPaymentRepository",
                            "isGPayAvailable",
                            false
                        )
                    } catch (e: JsonSyntaxException) {
                        // Malformed JSON stops the restore at the failing read. Fields read before
                        // it keep their restored values, and later ones keep their in-memory
                        // values. Other exception types are not caught here.
                        Logger.logError("MakeAPaymentRepository restoreState error: $e")
                    }
                }
            }
        }
        // The observers are attached here rather than in onCreate, so they start only after a
        // valid token or a successful login. Each is bound to this activity's lifecycle.
        viewModel.errorState.observe(this, FunctionObserverAdapter(PaymentDataObserver(this)))
        viewModel.resultState.observe(this, FunctionObserverAdapter(ActivityFinishObserver(this)))
        viewModel.amountState.observe(this, FunctionObserverAdapter(ErrorFlagObserver(this)))
        viewModel.isLoading.observe(this, FunctionObserverAdapter(BooleanResetObserver(this)))
        // From here on, onSaveInstanceState persists the session.
        dataRestored = true
    }

    /**
     * Shows a non-cancellable exit prompt, so only its two buttons close it: Yes finishes the
     * whole activity, and No just dismisses the sheet.
     */
    fun setupBottomSheet() {
        bottomSheet.showBottomSheet(
            popupBinding = closeBottomSheetBinding,
            context = this,
            expand = true,
        )
        bottomSheet.dialog?.setCancelable(false)
        closeBottomSheetBinding.bottomSheetTitle.titleView.text =
            getString(R.string.exit_make_a_payment_msg)
        closeBottomSheetBinding.btnExitJourney.setOnClickListener { // Yes
            finish()
        }
        closeBottomSheetBinding.btnCancelJourney.setOnClickListener { // No
            bottomSheet.dismissDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The early return leaves the binding, formatter and bottom sheet binding uninitialised
        // and registers no observers.
        if (redirectToStartupIfNotReady(this)) return
        // Kept before restoreAndObserve can run, which decides from it whether to read the stored
        // values.
        this.savedInstanceState = savedInstanceState
        binding = DataBindingUtil.setContentView(this, R.layout.activity_native_make_apayment)
        // Data binding needs a lifecycle owner so that LiveData bound in the layout updates the
        // views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // The nav host must exist before currentFragment, navController or the back handling are
        // used.
        initNavHost(R.id.native_make_payment_fragment_container, MakeAPaymentNavGraphInitializer)
        textFormatter = PriceTextFormatter(this)
        closeBottomSheetBinding = CancelJourneyBinding.inflate(LayoutInflater.from(this))
        // With a valid token the journey resumes now; otherwise login is launched with request
        // code 1001, which the result handler checks for.
        if (LoginHelperHolder.getInstance().isOfflineTokenValid()) {
            restoreAndObserve()
        } else {
            val intent = LoginActivity.createIntent(this, 1001)
            loginLauncher.launch(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written until restoreAndObserve has finished.
        if (dataRestored) {
            val backStackEntry = navController.currentBackStackEntry
            // A null route turns into the text "null", which never matches the class name, so the
            // data is saved in that case.
            val fragmentName = backStackEntry?.destination?.route.toString()
            // the payment data is not persisted while the confirmation screen is shown
            if (fragmentName != MakeAPaymentConfirmationFragment::class.java.name) {
                val session = PaymentSession.getInstance()
                // The same lock as the restore, so a concurrent read never sees a partial write.
                synchronized(session) {
                    // Keys and file name must match those read in restoreAndObserve. Cards are
                    // stored as a list because the map is rebuilt from instrumentToken on restore.
                    PrefsHelper.saveObject(
                        MainApplication.getInstance().applicationContext,
                        "MakeAPaymentRepository",
                        "customerDetails",
                        session.customerDetails
                    )
                    PrefsHelper.saveObject(
                        MainApplication.getInstance().applicationContext,
                        "MakeAPaymentRepository",
                        "paymentCardMap",
                        session.paymentRepository.entries.values.toList()
                    )
                    PrefsHelper.saveObject(
                        MainApplication.getInstance().applicationContext,
                        "MakeAPaymentRepository",
                        "placeOrderPayment",
                        session.paymentRepository.viewModel
                    )
                    PrefsHelper.saveObject(
                        MainApplication.getInstance().applicationContext,
                        "MakeAPaymentRepository",
                        "midDetailsResponse",
                        session.paymentAddress
                    )
                    // orderId is stored under "gPayInitTradingTitleId", the key restoreAndObserve
                    // reads it back from.
                    PrefsHelper.putString(
                        MainApplication.getInstance().applicationContext,
                        "MakeAPaymentRepository",
                        "gPayInitTradingTitleId",
                        session.orderId
                    )
                    PrefsHelper.putBoolean(
                        MainApplication.getInstance().applicationContext,
                        "MakeAPaymentRepository",
                        "isGPayAvailable",
                        session.authorised
                    )
                }
            }
        }
        // outState holds none of the payment data. On recreation only its presence matters,
        // because a non-null bundle is what triggers the prefs restore.
        super.onSaveInstanceState(outState)
    }

    /**
     * super.onBackPressed is not called, so every back press is handled by the checks below, and
     * none are while isError is true.
     */
    override fun onBackPressed() {
        if (isError.not()) {
            val backStackEntry = navController.currentBackStackEntry
            // Finishes on the confirmation screen, or when both navController.navigateUp() and
            // super.onSupportNavigateUp() return false.
            if (backStackEntry?.destination?.route == NavDestination.MAKE_A_PAYMENT_CONFIRMATION.toRoute() ||
                !navController.navigateUp() && !super.onSupportNavigateUp()
            ) {
                // Finishing here closes the whole payment journey, not just the current screen.
                finish()
            }
        }
    }
}
