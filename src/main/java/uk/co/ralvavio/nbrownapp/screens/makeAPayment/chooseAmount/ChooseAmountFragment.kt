/*
 * Drives the step where the user picks how much to pay: it inflates the details layout, wires each
 * tappable control to a ChooseAmountClickListener tagged with an action id, and observes the
 * payment view model's loading, selection, completion and email-error streams. The credit details
 * are fetched off the main thread and the balances are handed to BalanceUpdateObserver.
 * updateAmountText turns the current selection into a remaining-balance text and a payment amount,
 * and stores both in paymentViewModel.checkoutRepository for later steps. binding exists only
 * after onCreateView, so everything that touches views must run from onViewCreated onward.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.chooseAmount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import balance.BalanceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.CreditWrapperFetchCall
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.CreditWrapperRepositoryFactory
import analytics.AnalyticsProvider
import app.config.ConfigSingletonHolder
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.databinding.DetailsBindingBase
import app.databinding.EmailMissingBottomSheetBinding
import ui.message.Event
import java.math.BigDecimal
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetBinder
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

/**
 * binding is lateinit and is assigned in onCreateView; reading it or buttonLayout before that
 * throws.
 */
class ChooseAmountFragment : HiltChooseAmountFragment() {
    lateinit var binding: DetailsBindingBase
    val bottomSheetConfig = BottomSheetLauncher()
    val bottomSheetPresenter = BottomSheetBinder()
    val resourceProvider = ConfigSingletonHolder.getSharedInstance()
    val navigator = AnalyticsProvider.getInstance()
    /**
     * Lazy because requireContext only succeeds once the fragment is attached, which is not yet
     * true when fields are initialised.
     */
    val priceFormatter by lazy {
        PriceTextFormatter(requireContext())
    }

    /**
     * Field-injected, and used in onViewCreated to report the page view, so injection must be
     * complete by then.
     */
    @Inject
    lateinit var analyticsService: AnalyticsTracker

    override val buttonLayout: RelativeLayout?
        get() = binding.summaryView.summaryContent.summaryButtonLayout

    /**
     * With currentBalance 120.00 and minimumBalance 25.00: minimum selected gives 95.00 remaining
     * and an amount of 25.00, full balance selected gives 0 and 120.00, and neither gives 120.00
     * and 0.
     */
    fun updateAmountText() {
        // Balance left once the selected payment has been made
        val remainingBalance = if (paymentViewModel.minimumPaymentSelected.value == true) {
            paymentViewModel.currentBalance - paymentViewModel.minimumBalance
        } else if (paymentViewModel.currentBalancePaymentSelected.value == true) {
            BigDecimal.ZERO
        } else {
            paymentViewModel.currentBalance
        }
        val activity = nativeMakeAPaymentActivity
        // Without nativeMakeAPaymentActivity the text falls back to the currency symbol plus two decimals in
        // the default locale.
        val remainingBalanceText = if (activity != null) {
            val formatter = activity.textFormatter
            formatter.formatPrice(remainingBalance, formatter.currencySymbol)
        } else {
            getString(R.string.currency_symbol) + "%.2f".format(remainingBalance)
        }
        // Kept in the repository so later steps can read the same text that is shown here.
        paymentViewModel.checkoutRepository.remainingBalanceText = remainingBalanceText
        binding.summaryView.amountText.text = remainingBalanceText
        // When the activity is absent, formattedAmount becomes null for the two selected cases,
        // but it becomes an empty string when nothing is selected.
        if (paymentViewModel.minimumPaymentSelected.value == true) {
            paymentViewModel.checkoutRepository.amountValue = paymentViewModel.minimumBalance
            paymentViewModel.checkoutRepository.formattedAmount = nativeMakeAPaymentActivity?.let {
                val formatter = it.textFormatter
                formatter.formatPrice(paymentViewModel.minimumBalance, formatter.currencySymbol)
            }
        } else if (paymentViewModel.currentBalancePaymentSelected.value == true) {
            paymentViewModel.checkoutRepository.amountValue = paymentViewModel.currentBalance
            paymentViewModel.checkoutRepository.formattedAmount = nativeMakeAPaymentActivity?.let {
                val formatter = it.textFormatter
                formatter.formatPrice(paymentViewModel.currentBalance, formatter.currencySymbol)
            }
        } else {
            paymentViewModel.checkoutRepository.amountValue = BigDecimal(0)
            paymentViewModel.checkoutRepository.formattedAmount = ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base result is discarded; this fragment's own inflated root is returned instead, and
        // attachToRoot is false because the fragment manager adds it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DetailsBindingBase.inflate(
            inflater,
            container,
            false
        )
        // Lets LiveData bound in the layout update with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not each time the view is recreated.
        paymentViewModel.trackPaymentState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = paymentViewModel
        // Called on every view creation, so returning from the back stack re-reads the payment
        // state.
        paymentViewModel.refreshPaymentState()
        binding.toolbarButton.visibility = View.VISIBLE
        // The numeric id is the only thing that tells the shared listener class which control was
        // tapped.
        binding.toolbarButton.setOnClickListener(ChooseAmountClickListener(this, 6))
        binding.toolbarSecondaryButton.visibility = View.GONE
        binding.sectionOne.setOnClickListener(ChooseAmountClickListener(this, 0))
        binding.sectionTwo.setOnClickListener(ChooseAmountClickListener(this, 1))
        binding.sectionThree.setOnClickListener(ChooseAmountClickListener(this, 2))
        binding.summaryView.summaryLink.setOnClickListener(ChooseAmountClickListener(this, 3))
        binding.summaryView.summaryButton.setOnClickListener(ChooseAmountClickListener(this, 4))
        binding.submitButton.setOnClickListener(ChooseAmountClickListener(this, 5))
        // The function-object observers are wrapped in Observer so they can be passed to LiveData.
        paymentViewModel.isLoading.observe(viewLifecycleOwner, Observer(ChooseAmountFlagObserver(this)))
        // The balances come from the account's credit details; nothing is shown if they can't be read.
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching turns any network, I/O or JSON failure into null. An empty body also
            // yields null. A missing or non-numeric field only nulls that field:
            // {"minimumPayment":"25.00"} gives Balance(25.00, null).
            val balance = withContext(Dispatchers.IO) {
                runCatching {
                    CreditWrapperFetchCall(CreditWrapperRepositoryFactory.create())().execute().body()?.string()?.let { JSONObject(it) }
                        ?.let { BalanceResponse(BalanceResponse.Balance(it.optString("minimumPayment").toBigDecimalOrNull(), it.optString("currentBalance").toBigDecimalOrNull())) }
                }.getOrNull()
            }
            // This runs back on the main thread, and the launch is cancelled if the view is
            // destroyed before the call returns.
            if (balance != null) BalanceUpdateObserver(this@ChooseAmountFragment)(balance)
        }
        paymentViewModel.minimumPaymentSelected.observe(viewLifecycleOwner, Observer(MinimumBalanceObserver(this)))

        paymentViewModel.currentBalancePaymentSelected.observe(viewLifecycleOwner, Observer(CurrentBalanceObserver(this)))

        paymentViewModel.paymentCompleteEvent.observe(viewLifecycleOwner, Observer(ContinueObserver(this)))
        // getContentIfNotHandled lets each error show the sheet at most once, even after
        // re-observation. A detached fragment has a null context and skips it.
        paymentViewModel.emailErrorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val context = context
                if (context != null) {
                    // The loader is turned off before the sheet appears, so the two are not shown
                    // together.
                    paymentViewModel.isLoading.postValue(Event(false))

                    val emailBottomSheetBinding = EmailMissingBottomSheetBinding.inflate(LayoutInflater.from(context))
                    val termAction = TermsLinkAction(this)
                    // The cast expects the fragment's Hilt context wrapper; any other context type
                    // would throw here.
                    bottomSheetPresenter.bind(emailBottomSheetBinding, context as ViewComponentManager.FragmentContextWrapper, bottomSheetConfig, termAction)
                }
            }
        }

        // Sent on every view creation, including returns from the back stack.
        analyticsService.sendEvent(
            null,
            "Make Payment Page",
            "Choose Amount",
            "Make A Payment Page"
        )

    }

    companion object

}
