/*
 * Shows the loyalty FAQ screen as two lists and requests fresh FAQ entries once the view exists.
 * onViewCreated first registers observers for the loading flag and the repository's FAQ results.
 * It then fills one list from the cached loyalty page, gives the other an empty adapter and sends
 * a signed GET for /faq. Each result clears the loading flag and either replaces the second list's
 * items or posts a snackbar event to mainViewModel.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerScrollBinding
import signing.RequestSigner
import app.ui.components.TextOrResource
import analytics.AnalyticsProvider
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.FaqRequest
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.LoyaltyRepository
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.getBaseUrl
import ui.message.Event
import ui.message.SnackbarMessage

class LoyaltyFaqFragment : FaqBaseFragment() {

    companion object {}

    lateinit var binding: RecyclerScrollBinding
    val viewModel: LoyaltyFaqViewModel by viewModels()
    lateinit var analyticsService: AnalyticsTracker
    lateinit var contentAdapter: LoyaltyFaqAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_loyalty_faq, container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                mainViewModel.isLoading.value = it
            }
        }

        // This observer uses the lateinit contentAdapter assigned further down, and LiveData
        // delivers to it only once the view lifecycle has started, after onViewCreated returns.
        viewModel.loyaltyRepository.faqLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                viewModel.loadingState.value = Event(false)
                // A result counts as success only with no error code, no error message and
                // non-null data. Otherwise each missing part falls back to GENERAL_ERROR, so a
                // received code with no message shows GENERAL_ERROR's message with that code.
                if (it.errorCode == null && it.errorMsg == null && it.data != null) {
                    contentAdapter.items = viewModel.toFaqItems(it.data)
                    contentAdapter.notifyDataSetChanged()
                } else {
                    val message = it.errorMsg ?: ErrorCode.GENERAL_ERROR.message
                    val code = it.errorCode ?: ErrorCode.GENERAL_ERROR.code
                    val snackbarMessage =
                        SnackbarMessage(textResource = TextOrResource(message), code = code)
                    mainViewModel.events.value = Event(snackbarMessage)
                }
            }
        }

        binding.recyclerView2.layoutManager = LinearLayoutManager(context)
        val content = RepositoryAccessor.getRepository().getLoyaltyPage()?.faqItems ?: emptyList()
        // This local adapter shadows the contentAdapter property and shows the cached faqItems, or
        // nothing when getLoyaltyPage returns null, and it is not refreshed here.
        val contentAdapter = LoyaltyFaqAdapter(content)
        binding.recyclerView2.adapter = contentAdapter

        binding.recyclerView1.layoutManager = LinearLayoutManager(context)
        // Starts empty, because toFaqItems of an empty list returns an empty list, until a
        // successful response replaces items.
        this.contentAdapter = LoyaltyFaqAdapter(viewModel.toFaqItems(emptyList()))
        binding.recyclerView1.adapter = this.contentAdapter

        AnalyticsProvider.getInstance().trackScreen("Loyalty", "FAQs")
        analyticsService.setScreenName("FAQs")

        // Loading is switched on before the request, and the faqLiveData observer switches it off.
        viewModel.loadingState.value = Event(true)
        val repository = viewModel.loyaltyRepository
        val time = LoyaltyRepository.currentTime()
        // A missing base URL gives an empty host, which is still passed to the signer.
        val host = getBaseUrl() ?: ""
        // the FAQ request is only sent when it could be signed
        val signature = RequestSigner.sign(host, "GET", "/faq", "", "", time)
        val callback = repository.faqCallback
        if (signature != null) {
            repository.makeRequest(FaqRequest(repository, time, host, signature), callback)
        } else {
            val error = ErrorCode.GENERAL_ERROR
            // A failure to sign is reported through the same callback as a request error, with
            // GENERAL_ERROR's code and message.
            callback.onError(error.code, error.message)
        }
    }

}
