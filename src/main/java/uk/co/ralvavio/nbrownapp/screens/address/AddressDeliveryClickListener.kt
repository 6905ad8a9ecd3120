/*
 * Handles clicks on the new-or-edit address form, using the action fixed at construction. Action 0
 * switches to full address editing, shows the suggestion list only when its adapter holds
 * suggestions, and focuses the header. Any other action tracks a delivery-to-address event, hides
 * the keyboard and validates. It then rebuilds the error box from the recipient, full-address and
 * description errors, and submits only when no error box child was added.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import android.view.View
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryInteractionEvent
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryOption
import uk.co.ralvavio.nbrownapp.helpers.HtmlUtils
import uk.co.ralvavio.nbrownapp.screens.address.adapter.AddressSuggestionAdapter

class AddressDeliveryClickListener(
    private val fragment: AddressNewOrEditFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 opens the full address fields, any other action validates and submits the address
        when (action) {
            0 -> {
                fragment.newOrEditViewModel.isFullAddressEditable.value = true
                // The adapter is cast to AddressSuggestionAdapter, so the list must already have
                // one. With zero suggestions the list stays hidden.
                fragment.newOrEditViewModel.isFullAddressSuggestionVisible.value =
                    (fragment.binding.fourthInput.rvAddressSuggestion.adapter as AddressSuggestionAdapter).suggestions.size > 0
                fragment.binding.fourthInput.headerView.root.requestFocus()
            }

            else -> {
                with(fragment) {
                    analyticsService.trackEvent(DeliveryInteractionEvent(DeliveryOption.DELIVERY_TO_ADDRESS))

                    activity?.let { activity ->
                        HtmlUtils.hideKeyboard(activity)
                    }

                    newOrEditViewModel.let {
                        // Runs before the errorField values are read below, so those reads follow
                        // this validation.
                        it.validateAddress(requireContext())
                    }

                    // Clearing first means any child counted below was added during this click,
                    // not left over from an earlier one.
                    binding.thirdInput.container.removeAllViews()
                    val errorHeading = newOrEditViewModel.errorField.recipient.value
                    showErrorBox(
                        errorHeading,
                        binding.secondInput.root,
                        binding.secondInput.root.y.toInt()
                    )
                    val errorBold = newOrEditViewModel.errorField.fullAddress.value
                    // The header's y is measured inside its input, so the input's own y is added
                    // to it to place the header within the form.
                    showErrorBox(
                        errorBold,
                        binding.fourthInput.headerView.root,
                        binding.fourthInput.headerView.root.y.toInt() + binding.fourthInput.root.y.toInt()
                    )
                    val errorDescription = newOrEditViewModel.errorField.addressDescription.value
                    showErrorBox(
                        errorDescription,
                        binding.firstInput.root,
                        binding.firstInput.root.y.toInt()
                    )

                    // With at least one error box, the form scrolls to the errors instead of
                    // submitting. With none, submitAddress runs.
                    val isErrorVisible = binding.thirdInput.container.childCount > 0
                    newOrEditViewModel.isErrorBoxVisible.value = isErrorVisible
                    if (isErrorVisible) {
                        scrollToSuggestion(
                            binding.thirdInput.root,
                            binding.thirdInput.root.y.toInt()
                        )
                    }
                    if (isErrorVisible == false) {
                        submitAddress()
                    } else {
                        scrollToSuggestion(
                            binding.thirdInput.container,
                            binding.thirdInput.container.y.toInt()
                        )
                    }
                }
            }
        }
    }
}
