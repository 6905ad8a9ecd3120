/*
 * Runs the screen where the user types their own payment amount against a balance held in
 * paymentViewModel. Each keystroke stores the parsed amount in otherAmountObserver and shows, in
 * the header, the balance left after paying it. validateAmount places the amount relative to
 * minimumBalance and currentBalance, picks the matching message for both the footer and the
 * confirmation sheet, and decides whether the continue button shows. showConfirmation opens that
 * sheet and copies the amount into checkoutRepository. onCreateView must run before anything else,
 * because it creates both view bindings that every other method uses, and onViewCreated wires the
 * listeners and LiveData observers.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.config.ConfigSingletonHolder
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BottomsheetOtherAmountConfirmationBinding
import app.databinding.ProfileFieldsBinding
import app.databinding.EmailMissingBottomSheetBinding
import androidx.core.content.ContextCompat
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.DecimalDigitsKeyListener
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetBinder
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewLauncher
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint
class OtherAmountFragment : HiltOtherAmountFragment() {

    private val remoteConfigRepository = RemoteConfigRepository.getInstance()
    /**
     * Two separate launchers keep the confirmation sheet and the missing-email sheet apart.
     */
    val confirmBottomSheetHelper = BottomSheetLauncher()
    val alertBottomSheetHelper = BottomSheetLauncher()
    /**
     * Shared config holder, read here only for the contact page address in the email error sheet.
     */
    val dependency = ConfigSingletonHolder.getSharedInstance()

    /**
     * Set in onCreateView, and reading it before then throws, so every method here must run after
     * the view exists.
     */
    lateinit var binding: ProfileFieldsBinding
    val sheetHelper = BottomSheetBinder()

    /**
     * Inflated once per view and reused each time showConfirmation opens the sheet. validateAmount
     * writes into it even while the sheet is hidden.
     */
    lateinit var otherAmountConfirmationBottomSheet: BottomsheetOtherAmountConfirmationBinding

    var flag = 0


    @Inject
    lateinit var analyticsService: AnalyticsTracker


    companion object {
        const val ZERO = 0
    }

    val delayMillis: Long = 1000
    val zeroPrefix: String = "0."

    /**
     * Does nothing while the amount is zero, negative or unset, since null counts as 0.0.
     * validateAmount runs first so the sheet's info box already holds the right message and colour
     * when the sheet appears.
     */
    fun showConfirmation() {
        val currentAmount = paymentViewModel.otherAmountObserver.value ?: 0.0
        if (currentAmount > 0) {
            validateAmount()
            confirmBottomSheetHelper.showBottomSheet(
                otherAmountConfirmationBottomSheet,
                requireContext(),
                isCancelable = false
            )
            otherAmountConfirmationBottomSheet.bottomSheetTitle.titleView.setText(getString(R.string.are_you_sure))
            // Both buttons use the same listener class, told apart only by the number passed in
            // with the fragment.
            otherAmountConfirmationBottomSheet.continueButton.setOnClickListener(OtherAmountClickListener(this, 3))
            otherAmountConfirmationBottomSheet.changeAmountButton.setOnClickListener(OtherAmountClickListener(this, 4))
            // BigDecimal.valueOf goes through the double's shortest decimal text, so 12.34 stays
            // 12.34. The formatted amount below uses the BigDecimal constructor instead, which
            // keeps the double's exact binary value.
            paymentViewModel.checkoutRepository.amountValue =
                BigDecimal.valueOf(paymentViewModel.otherAmountObserver.value ?: 0.0)
            // Without the hosting activity there is no formatter, so the formatted amount is cleared
            paymentViewModel.checkoutRepository.formattedAmount = nativeMakeAPaymentActivity?.let {
                val textFormatter = it.textFormatter
                textFormatter.formatPrice(
                    BigDecimal(paymentViewModel.otherAmountObserver.value ?: 0.0),
                    textFormatter.currencySymbol
                )
            }
        }
    }

    /**
     * Shows the balance left after paying pay: currentBalance minus pay, or the whole balance when
     * pay is null. With a balance of 250.00 and pay 40.5, the header reads 209.50 with the
     * currency symbol. A pay above the balance gives a negative figure. The same text is also
     * stored in checkoutRepository.
     */
    fun updateAmountDisplay(pay: Double?) {
        val displayAmount = pay?.let {
            paymentViewModel.currentBalance.subtract(
                BigDecimal(
                    it
                )
            )
        } ?: paymentViewModel.currentBalance
        val activity = nativeMakeAPaymentActivity
        val text = if (activity != null) {
            val textFormatter = activity.textFormatter
            textFormatter.formatPrice(
                displayAmount,
                textFormatter.currencySymbol
            )
        } else {
            // Without the activity's formatter, the currency string resource is joined to the
            // amount rounded to two places. String.format uses the default locale, so the decimal
            // separator follows the device.
            val currencySymbol = getString(
                R.string.currency_symbol
            )
            "$currencySymbol${
                String.format("%.2f", displayAmount)
            }"
        }
        paymentViewModel.checkoutRepository.remainingBalanceText = text
        binding.headerBar.title.text = text
    }

    /**
     * A null or zero amount gives no range, which hides the footer and the continue button.
     * Otherwise the checks run in order, so each arm also means every earlier one failed. For
     * example, with a minimum of 25 and a balance of 300, 10 is LESS_THAN_MIN, 100 is
     * BETWEEN_MIN_AND_MAX and 400 is MORE_THAN_MAX.
     */
    fun validateAmount() {
        val amount = paymentViewModel.otherAmountObserver.value
        val range = amount?.let {
            if (BigDecimal(it) == BigDecimal(0)) {
                null
            } else {
                val bigDecimalAmount = BigDecimal(it)
                when {
                    bigDecimalAmount < paymentViewModel.minimumBalance -> AmountRange.LESS_THAN_MIN
                    bigDecimalAmount == paymentViewModel.minimumBalance -> AmountRange.MIN
                    bigDecimalAmount < paymentViewModel.currentBalance -> AmountRange.BETWEEN_MIN_AND_MAX
                    bigDecimalAmount == paymentViewModel.currentBalance -> AmountRange.MAX
                    else -> AmountRange.MORE_THAN_MAX
                }
            }
        }
        // Each arm writes the same text and background to the footer and to the sheet's info box,
        // so the two match. The warning colour marks amounts below or at the minimum, blue marks
        // amounts between, green marks exactly the balance and alert marks amounts above it. Of
        // the found ranges, only the above-balance case hides the continue button.
        when (range) {
            AmountRange.LESS_THAN_MIN -> {
                paymentViewModel.otherAmountContinueBtnVisible.value = true
                binding.footerBar.root.visibility = View.VISIBLE
                binding.footerBar.setText(getString(R.string.less_than_min_payment_desc))
                binding.footerBar.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_warning)
                otherAmountConfirmationBottomSheet.infoBox.text = getString(R.string.less_than_min_payment_desc)
                otherAmountConfirmationBottomSheet.infoBox.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_warning)
            }
            AmountRange.MIN -> {
                paymentViewModel.otherAmountContinueBtnVisible.value = true
                binding.footerBar.root.visibility = View.VISIBLE
                binding.footerBar.setText(getString(R.string.minimum_payment_warning_text))
                binding.footerBar.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_warning)
                otherAmountConfirmationBottomSheet.infoBox.text = getString(R.string.minimum_payment_warning_text)
                otherAmountConfirmationBottomSheet.infoBox.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_warning)
            }
            AmountRange.BETWEEN_MIN_AND_MAX -> {
                paymentViewModel.otherAmountContinueBtnVisible.value = true
                binding.footerBar.root.visibility = View.VISIBLE
                binding.footerBar.setText(getString(R.string.between_min_and_max_payment_desc))
                binding.footerBar.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_blue)
                otherAmountConfirmationBottomSheet.infoBox.text = getString(R.string.between_min_and_max_payment_desc)
                otherAmountConfirmationBottomSheet.infoBox.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_blue)
            }
            AmountRange.MAX -> {
                paymentViewModel.otherAmountContinueBtnVisible.value = true
                binding.footerBar.root.visibility = View.VISIBLE
                binding.footerBar.setText(getString(R.string.current_payment_advise_text))
                binding.footerBar.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_green)
                otherAmountConfirmationBottomSheet.infoBox.text = getString(R.string.current_payment_advise_text)
                otherAmountConfirmationBottomSheet.infoBox.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_green)
            }
            AmountRange.MORE_THAN_MAX -> {
                paymentViewModel.otherAmountContinueBtnVisible.value = false
                binding.footerBar.root.visibility = View.VISIBLE
                binding.footerBar.setText(getString(R.string.more_than_max_payment_desc))
                binding.footerBar.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_alert)
                otherAmountConfirmationBottomSheet.infoBox.text = getString(R.string.more_than_max_payment_desc)
                otherAmountConfirmationBottomSheet.infoBox.root.background = ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_alert)
            }
            else -> {
                paymentViewModel.otherAmountContinueBtnVisible.value = false
                binding.footerBar.root.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ProfileFieldsBinding.inflate(inflater, container, false)
        // The sheet binding is inflated without a parent view and kept for the life of this view.
        otherAmountConfirmationBottomSheet = BottomsheetOtherAmountConfirmationBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        // Lets layout expressions follow LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before refreshPaymentState so that layout expressions bound to the view model see
        // whatever state the refresh produces.
        binding.viewModel = paymentViewModel
        paymentViewModel.refreshPaymentState()
        binding.leftIcon.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.rightIcon.visibility = View.VISIBLE
        // Clearing is ignored while the progress spinner shows. Setting the amount to 0.0 makes
        // the otherAmountObserver observer redraw the header with the full balance.
        binding.rightIcon.setOnClickListener {
            if (binding.progress.visibility != View.VISIBLE) {
                paymentViewModel.otherAmountObserver.value = 0.0
                paymentViewModel.otherAmountContinueBtnVisible.value = false
                binding.footerBar.root.visibility = View.GONE
            }
        }
        // Apply decimal input filter
        val maxDecimalPlaces = 2
        // Assigning the array replaces any filters the layout set on the field.
        val filter = arrayOf<InputFilter>(DecimalDigitsKeyListener(maxDecimalPlaces))
        binding.editText.filters = filter

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Empty or unparsable text such as "." counts as 0.0. Setting otherAmountObserver also
            // fires its observer below while the view is active, and that observer calls
            // updateAmountDisplay too, so the header is computed on both paths.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Update the observer with the text value
                val inputAmount = s?.toString()
                paymentViewModel.otherAmountObserver.value =
                    inputAmount?.toDoubleOrNull() ?: 0.0
                updateAmountDisplay(inputAmount?.toDoubleOrNull() ?: 0.0)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Checks the amount against the balances once the typing has paused.
        binding.editText.addTextChangedListener(AmountTextWatcher(this))

        // Starts empty; the first amount change fills it.
        binding.headerBar.title.setText("")
        binding.headerBar.leftButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.headerBar.rightButton.setOnClickListener {
            // Ignored while the progress spinner is visible.
            if (binding.progress.visibility != View.VISIBLE) {
                showConfirmation()
            }
        }

        // Both visibility checks read the spinner and footer as they were before this event,
        // because the spinner itself is updated only afterwards. While loading, the spinner shows
        // and the alert message hides; otherwise the reverse holds.
        paymentViewModel.isLoading
            .observe(viewLifecycleOwner, FunctionObserver { event -> val it = event.peekContent()
                with(binding) {
                    if (progress.isGone) {
                        headerBar.rightButton.visibility = if (it) View.GONE else View.VISIBLE
                    }
                    if (footerBar.root.isGone) {
                        rightIcon.visibility = if (it) View.GONE else View.VISIBLE
                    }
                    with(progress) {
                        visibility = if (it)
                            View.VISIBLE
                        else
                            View.GONE
                        isClickable = false
                    }
                    binding.alertMessage.visibility = if (it) View.GONE else View.VISIBLE
                }
            })

        // If creditDetails is null, only the alert is reset.
        paymentViewModel.refreshState.observe(viewLifecycleOwner, FunctionObserver {
            binding.alertMessage.visibility = View.GONE
            binding.alertMessage.onCloseClickListener = null
            // The credit details have arrived: the balances the amount is checked against.
            paymentViewModel.creditPayment.creditDetails?.let(AmountRangeObserver(this))
        })

        paymentViewModel.otherAmountObserver.observe(viewLifecycleOwner, FunctionObserver {
            // This check reads the title before updateAmountDisplay rewrites it on the next line,
            // so it compares against the previous header text. The otherAmountContinueBtnVisible
            // observer also sets this button, and whichever runs last wins.
            binding.headerBar.rightButton.isVisible = binding.headerBar.title.text != getString(R.string.pay_amount_with_zero)
            updateAmountDisplay(it)
        })

        paymentViewModel.otherAmountContinueBtnVisible.observe(
            viewLifecycleOwner,
            FunctionObserver { isVisible ->
                binding.headerBar.rightButton.isVisible = isVisible
            })

        // Leaves the screen when the completion event holds true; a false event does nothing.
        paymentViewModel.paymentCompleteEvent.observe(viewLifecycleOwner, FunctionObserver { event ->
            if (event.peekContent())
                findNavController().popBackStack()
        })

        paymentViewModel.emailErrorEvent.observe(viewLifecycleOwner, FunctionObserver {
            // The same email sheet as the choose amount screen, its contact link opening the contact page.
            sheetHelper.bind(EmailMissingBottomSheetBinding.inflate(layoutInflater), requireContext(), alertBottomSheetHelper) {
                UrlWebViewLauncher.start(requireContext(), dependency.appendToBaseUrl(dependency.config?.contactDetailsUrl), false)
            }
        })

        // Sent on every onViewCreated, so it is sent again each time the view is recreated, such
        // as on returning from the back stack.
        analyticsService.sendEvent(null, "Make Payment Page", "Other Amount", null)
    }

    /**
     * Overrides the base fragment's buttonLayout with the header bar's button area.
     */
    override val buttonLayout: RelativeLayout?
        get() = binding.headerBar.content.buttonLayout
}
