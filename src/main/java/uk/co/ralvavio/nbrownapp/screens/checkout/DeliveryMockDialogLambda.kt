/*
 * Handles the delivery step's result event. On success with a live view, it enables the payment
 * button, refreshes the delivery address, total and pending search results, then calls
 * handleDeliveryOption with the selected payment option. In a mock PDS environment it first shows
 * a dialog with an account-status spinner. A local flag, set by the spinner listener, decides
 * whether the positive button goes on or shows an error snackbar. A false or empty event does
 * nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import credit2.AccountStatus
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import app.databinding.DeliveryStatusBinding
import ui.message.Event
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutRepository

internal class DeliveryMockDialogLambda(private val fragment: CheckoutDeliveryFragment) : (Event<Boolean>) -> Unit {
    override operator fun invoke(data: Event<Boolean>) {
        data.peekContent()?.let { success ->
            if (success) {
                // All updates are skipped while the fragment has no view, for example after its
                // view has been destroyed.
                fragment.view?.let {
                    fragment.viewModel.paymentButtonEnabled.value = true
                    fragment.viewModel.deliveryAddress.value = fragment.viewModel.bagRepository.getDeliveryAddressText(false)
                    fragment.updateTotalPrice()
                    fragment.showPendingSearchResults()

                    if(CheckoutRepository.isMockPdsEnvironment()) {
                        // The spinner choices are three AccountStatus values plus a literal string
                        // that has no constant here.
                        val statuses =  listOf(
                            AccountStatus.NOT_TAKEN.value,
                            AccountStatus.ACTIVE.value,
                            AccountStatus.ENDED.value,
                            "EXPIRE_SOON")

                        val adapter = ArrayAdapter(fragment.requireContext(),
                            android.R.layout.simple_dropdown_item_1line, statuses)
                        val binding = DeliveryStatusBinding
                            .inflate(LayoutInflater.from(fragment.requireContext()))

                        // The spinner listener and the positive button share this flag. It starts
                        // false, so pressing the button before any selection shows the snackbar.
                        var statusSelected = false

                        AlertDialog.Builder(fragment.requireContext(), R.style.NBAlertDialog).apply {
                            setView(binding.root)
                            setTitle(String.format(fragment.requireContext().getString(R.string.delivery_mock_title)))
                            setMessage(String.format(fragment.requireContext().getString(R.string.delivery_mock_desc)))
                            // The back button and touches outside cannot cancel the dialog.
                            setCancelable(false)
                            setPositiveButton(R.string.set_value) { dialog, which ->
                                if(statusSelected) {
                                    dialog?.dismiss()
                                    // Throws NullPointerException if no payment option has been
                                    // selected.
                                    val paymentOption = fragment.viewModel.selectedPaymentOption.value!!
                                    fragment.handleDeliveryOption(paymentOption)
                                } else {
                                    // The snackbar is shown on the fragment's view for 10000
                                    // milliseconds.
                                    Snackbar.make(
                                        fragment.requireView(),
                                        fragment.requireContext().getString(R.string.checkout_delivery_select_delivery_method_error),
                                        10000
                                    ).show()
                                }
                            }

                        }.show()
                        // The adapter and listener are attached after show(), but the binding root
                        // was already passed to setView, so this spinner is the one inside the
                        // dialog.
                        binding.deliveryStatusSpinner.adapter = adapter
                        binding.deliveryStatusSpinner.onItemSelectedListener = object :
                            AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                position: Int,
                                id: Long
                            ) {
                                statusSelected = true
                            }
                            override fun onNothingSelected(parent: AdapterView<*>?) {
                                // Clears the flag, so the button falls back to the snackbar.
                                statusSelected = false
                            }
                        }
                    } else  {
                        // Outside the mock environment, delivery goes on at once, with the same
                        // non-null requirement on the payment option.
                        val paymentOption = fragment.viewModel.selectedPaymentOption.value!!
                        fragment.handleDeliveryOption(paymentOption)
                    }
                }
            }
        }
    }
}
