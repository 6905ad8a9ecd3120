/*
 * Runs the card payment screen: it inflates a data-bound layout, attaches click handlers that tell
 * actions apart by an integer code, and hides the parts of the shared payment card layout that
 * this screen does not use. Results move one way, from paymentViewModel LiveData streams into
 * small handler objects that hold this fragment, and each observer is tied to viewLifecycleOwner.
 * The card number formatter is attached in onStart and detached in onStop. The view model
 * refreshes its payment on every resume.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.databinding.PaymentFragmentBinding
import javax.inject.Inject
import logging.Logger
import logging.create
import androidx.core.content.ContextCompat
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.BottomSheetBinder
import uk.co.ralvavio.nbrownapp.helpers.bottomSheet.SavedCardSheetBuilder
import uk.co.ralvavio.nbrownapp.helpers.checkout.CardNumberFormatter
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment
import uk.co.ralvavio.nbrownapp.screens.base.PaymentErrorBoxInfo
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

class PaymentMethodFragment : PaymentMethodBaseFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    /**
     * Holds the SavedCardSheetBuilder object itself rather than a new instance, and
     * showSavedCardBottomSheet calls through it.
     */
    private val savedCardSheetHelper = SavedCardSheetBuilder
    val bottomSheet = BottomSheetLauncher()
    val sheetHelper = BottomSheetBinder()
    val logger = Logger.create()
    /**
     * Assigned in onCreateView, so any member that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PaymentFragmentBinding
    /**
     * Stays null until the first onStart, and onStop removes it only when it is set.
     */
    var cardTextWatcher: CardNumberFormatter? = null
    /** Heights of the card and summary blocks, taken when the payment form collapses. */
    var cardBlockHeight = 0
    var summaryBlockHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view returned by the base class is discarded, and this fragment's own binding root
        // is returned in its place.
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate this data binding layout
        binding = PaymentFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        // Bind LiveData updates to this fragment
        binding.apply {
            // Using the view lifecycle rather than the fragment lifecycle stops binding updates
            // once the view is destroyed, even while the fragment stays on the back stack.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Set after inflation, so the layout's binding expressions evaluate against this view
        // model.
        binding.viewModel = paymentViewModel

        // Each PaymentClickListener gets this fragment and an integer code that picks its action.
        // This screen uses the codes 0, 1, 2, 3 and 7.
        binding.firstImage.setOnClickListener(
            PaymentClickListener(
                this,
                1,
            )
        )

        binding.secondImage.visibility = View.VISIBLE
        binding.secondImage.setOnClickListener(
            PaymentClickListener(
                this,
                7,
            )
        )

        binding.layoutPaymentCard.sectionFive.cardInput.ivCardTypeImage.visibility = View.VISIBLE

        // hideInfoBoxes is passed as a lambda so the shared setup can clear both info boxes
        // without holding this binding.
        setupClickListeners(
            paymentViewModel.cardPayment,
            binding.layoutPaymentCard,
            binding.scrollContainer,
            binding.layoutErrorBox,
            { hideInfoBoxes() },
            TrackAnalyticsEventLambda(this),
        )

        binding.layoutPaymentCard.sectionSix.button.setOnClickListener(
            PaymentClickListener(
                this,
                2,
            )
        )

        binding.layoutPaymentCard.sectionFive.button.setOnClickListener(
            PaymentClickListener(
                this,
                3,
            )
        )

        // Hide the parts of the shared payment card layout this screen doesn't use
        binding.layoutPaymentCard.root.setPadding(0, 0, 0, 0)
        binding.layoutPaymentCard.sectionOne.root.visibility = View.GONE
        binding.layoutPaymentCard.sectionTwo.root.visibility = View.GONE
        binding.layoutPaymentCard.infoBoxView.visibility = View.GONE
        binding.summaryBlock.root.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.info_box_background_blue)

        // Shows the amount already formatted by checkoutRepository, with no formatting done here.
        binding.cardBlock.messageView.text = paymentViewModel.checkoutRepository.formattedAmount
        binding.cardBlock.positiveButton.setOnClickListener(PaymentClickListener(this, 0))

        // Each observer wraps a handler class that holds this fragment. Because it is bound to
        // viewLifecycleOwner, it is removed when the view is destroyed.
        paymentViewModel.threeDsState.observe(
            viewLifecycleOwner,
            Observer(ExpandedStateLambda(this))
        )

        paymentViewModel.paymentCompleteEvent.observe(
            viewLifecycleOwner,
            Observer(NavigateToConfirmationLambda(this))
        )

        paymentViewModel.savedCardsEvent.observe(viewLifecycleOwner, Observer(PaymentResultLambda(this)))
        paymentViewModel.payNowEvent.observe(viewLifecycleOwner, Observer(CardPaymentCompleteLambda(this)))

        paymentViewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer { event -> event.getContentIfNotHandled()?.let { parentViewModel.showLoader(it) } }
        )

        paymentViewModel.genericErrorEvent.observe(
            viewLifecycleOwner,
            Observer(ShowErrorInfoBoxLambda(this))
        )

        paymentViewModel.emailErrorEvent.observe(
            viewLifecycleOwner,
            Observer(ShowBottomSheetLambda(this))
        )

        paymentViewModel.apiFailEvent.observe(
            viewLifecycleOwner,
            Observer(ShowErrorDialogLambda(this))
        )

        // Called last, after the bindings and listeners above are in place.
        observeViewModel(paymentViewModel, binding.layoutPaymentCard, binding.scrollContainer, binding.layoutErrorBox, binding.layoutPaymentCard.layoutPaymentCardInfoBox)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from another activity.
        paymentViewModel.refreshPayment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Asks the view model to record the payment state when the fragment state is saved.
        paymentViewModel.trackPaymentState()
    }

    fun hideInfoBoxes() {
        BasePaymentCardFragment.clearInfoBox(binding.layoutOrderInfoBox)
        BasePaymentCardFragment.clearInfoBox(binding.layoutPaymentCard.layoutPaymentCardInfoBox)
    }

    fun buildPaymentCardView(isUseCardDetailsSelected: Boolean): PaymentErrorBoxInfo {
        // Returns the PaymentErrorBoxInfo built by the shared validator. The literal true and the
        // caller's flag are passed through unchanged.
        return BasePaymentCardFragment.validatePaymentCard(
            this,
            paymentViewModel.cardPayment,
            binding.layoutPaymentCard,
            binding.scrollContainer,
            binding.layoutErrorBox,
            true,
            isUseCardDetailsSelected,
            { hideInfoBoxes() },
            0x20
        )
    }

    override fun onStart() {
        super.onStart()
        // A new formatter is made on each start. After a start, stop and start sequence, the first
        // watcher has been removed before the second is added, so only one is active at a time.
        cardTextWatcher = CardNumberFormatter(
            binding.layoutPaymentCard.sectionFive.cardInput.etContent,
            binding.layoutPaymentCard.sectionFive.cardInput.ivCardTypeImage,
        )
        binding.layoutPaymentCard.sectionFive.cardInput.etContent.addTextChangedListener(cardTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        cardTextWatcher?.let {
            binding.layoutPaymentCard.sectionFive.cardInput.etContent.removeTextChangedListener(it)
        }
    }

    fun showSavedCardBottomSheet() {
        val createWallet = getString(R.string.payment_saved_card)

        savedCardSheetHelper.showSavedCards(
            context as ViewComponentManager.FragmentContextWrapper?,
            nativeMakeAPaymentActivity?.bottomSheet,
            createWallet,
            stateListener = PaymentMethodActionHandler(this@PaymentMethodFragment)
        )
    }

    companion object {
        /**
         * Public constant whose value is 0.
         */
        const val INITIAL_STATE = 0
    }
}
