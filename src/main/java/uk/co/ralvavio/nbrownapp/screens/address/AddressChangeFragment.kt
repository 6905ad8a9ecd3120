/*
 * Shows the saved addresses so the user can change one. It shares an AddressChangeViewModel that
 * is scoped to the host activity. onCreateView inflates the layout. onViewCreated then wires the
 * view model's LiveData to observers that pass loading, errors and a successful selection on to
 * viewModel. Addresses come from the repository cache when it has any, ordered by
 * DescendingScoreComparator; otherwise LoadAddressesCoroutine starts on an IO coroutine. An API
 * failure either finishes the activity as cancelled or goes back one step, depending on flags on
 * the failure.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ui.message.ApiFailObject
import ui.message.Event
import app.databinding.ReviewListBinding
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.LayoutIds
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressChangeViewModel
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.DescendingScoreComparator
import uk.co.ralvavio.nbrownapp.screens.address.viewModel.LoadAddressesCoroutine

class AddressChangeFragment : AddressFragmentBase() {

    lateinit var analyticsService: AnalyticsTracker
    /**
     * Scoped through requireActivity(), so every fragment in the same activity that asks for it
     * gets the same instance, and its state outlives this fragment's view.
     */
    val changeViewModel: AddressChangeViewModel by viewModels({ requireActivity() })

    lateinit var binding: ReviewListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding must be assigned here, because onViewCreated reads it straight away. It is not
        // attached to container, since the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_address_change,
            container,
            false
        )
        // Data-bound LiveData in the layout updates only while this fragment's view is at least started.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getAddressActivity()?.let {
            val title = getString(StringResourceIds.address_change_address)
            it.supportActionBar?.title = title
        }
    }

    /**
     * closePageWhenCancel wins over backWhenCancel. It posts a failed selection (false with an
     * empty address) and then ends the activity with RESULT_CANCELED. A failure with neither flag
     * does nothing.
     */
    override fun handleError(error: ApiFailObject) {
        if (error.closePageWhenCancel) {
            changeViewModel.selectAddressResult.value = Event(false to "")
            getAddressActivity()?.let {
                it.setResult(Activity.RESULT_CANCELED)
                it.finish()
            }
        } else if (error.backWhenCancel) {
            getAddressActivity()?.onBackPressed()
        }
    }

    override fun handleRetry(error: ApiFailObject) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is created before the pending bindings are handled
        changeViewModel
        binding.executePendingBindings()

        changeViewModel.let {
            binding.actionButton.setOnClickListener { getAddress() }

            it.addressList.observe(viewLifecycleOwner, FunctionObserver(AddressListObserver(this)))
            // peekContent reads without consuming, so the event is seen again when the view is
            // recreated. Only a success with a non-empty address goes on: (true, "A") becomes an
            // addressError event (true, "A"), while (false, "") is dropped.
            it.selectAddressResult.observe(viewLifecycleOwner) { resource ->
                val (success, address) = resource.peekContent()
                if (success == true && !address.isNullOrEmpty()) {
                    val active = Pair(true, address)
                    viewModel.addressError.value = Event(active)
                }
            }
            it.loading.observe(viewLifecycleOwner) { resource ->
                viewModel.loading.value = resource.peekContent()
            }
            // A null event is skipped; otherwise its content is re-posted to viewModel as an
            // address result.
            it.errorMessage.observe(viewLifecycleOwner) { error ->
                error?.peekContent()?.let { e ->
                    viewModel.addressResult.value = Event(e)
                }
            }
            it.addressError.observe(viewLifecycleOwner) { debugMessage ->
                debugMessage?.peekContent()?.let { e -> showErrorDialog(e) }
            }
            it.selectAddressFailed.observe(viewLifecycleOwner, FunctionObserver(SelectionHighlighter(this)))

            // The cache decides the source. When it is empty, a background load starts. When it is
            // not, it is copied into a list, ordered by DescendingScoreComparator and shown at
            // once.
            val addresses = it.addressRepository.addressCache.values
            if (addresses.isEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    LoadAddressesCoroutine(it).run()
                }
            } else {
                it.addressList.value = Event(
                    ArrayList(addresses).sortedWith(DescendingScoreComparator())
                )
            }
        }
        analyticsService.setScreenName("AddressChangeFragment")
    }

    // The action button opens the new-or-edit destination with no address to edit.
    fun getAddress() {
        findNavController().navigate(NavDestination.CHECKOUT_ADDRESS_NEW_OR_EDIT.toRoute(AddressNewOrEditNavArgs()))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
