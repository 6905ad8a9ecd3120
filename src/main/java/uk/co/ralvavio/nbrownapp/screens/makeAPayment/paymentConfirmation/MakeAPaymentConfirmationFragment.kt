/*
 * Shows the payment-success screen. onCreateView inflates the data-binding layout into the
 * lateinit binding, so it must run before onViewCreated touches it. onViewCreated fills the view
 * model's text from its repository and decodes card details from a URL-encoded JSON argument. It
 * then picks the title's text and icon, wires both buttons to ConfirmationClickListener, and sends
 * one analytics event each time the view is created.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.balance.MainViewModel
import app.databinding.ShopItemBinding
import com.google.gson.Gson
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.StyleResources

class MakeAPaymentConfirmationFragment : PaymentConfirmationBaseFragment() {
    lateinit var binding: ShopItemBinding
    private var args: MakeAPaymentConfirmationArgs? = null

    @Inject
    lateinit var analyticsService: AnalyticsTracker

    private val viewModel: MainViewModel by viewModels()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            LayoutResources.fragment_make_a_payment_successful,
            container,
            false
        )

        // Lets bound LiveData values in the layout update with the view's lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            binding.rawData = this
            // The reference and cardSaved are read from the repository before clear2() is called
            // on the next line.
            searchText = requireContext().getString(StringResources.your_payment_of, viewModel.repository.reference)
            loading = viewModel.repository.cardSaved
            viewModel.repository.clear2()
        }

        // The argument is a URI-encoded JSON string, so it is decoded before Gson parses it. A
        // missing argument leaves args null.
        args = arguments?.getString(NavDestination.MAKE_A_PAYMENT_CONFIRMATION.getArgName())
            ?.let {
                try {
                    Gson().fromJson(
                        Uri.decode(it),
                        MakeAPaymentConfirmationArgs::class.java
                    )
                } catch (e: Exception) {
                    // Malformed JSON is swallowed here. The title then gets null text and a 0
                    // drawable, which shows no icon.
                    null
                }
            }

        parentViewModel.makeAPaymentMenuVisibility.value = false
        activity?.let { HtmlUtils.hideKeyboard(it) }

        binding.icon.setOnClickListener(ConfirmationClickListener(this, 0))

        binding.button.setOnClickListener(ConfirmationClickListener(this, 1))

        binding.subtitleText.text = viewModel.searchText

        // loading holds repository.cardSaved at this point. When it is true, the title shows the
        // Google Pay text with the Google mark on the right; otherwise it shows the card mask with
        // the card icon on the left.
        if(viewModel.loading) {
            binding.titleText.setTextAppearance(StyleResources.NBTextView_12)
            binding.titleText.text =
                getString(StringResources.pay_by_gpay)
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                DrawableIds.ic_payment_google_mark,
                0
            )
         } else {
            // If args is null, the title text is set to null.
            binding.titleText.text = args?.cardNumberMask
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                args?.cardDrawableId ?: 0,
                0,
                0,
                0
            )
        }
        analyticsService.sendEvent(
            null,
            "Make Payment Page",
            "Payment Complete",
            "Make A Payment Page"
        )
    }
}
