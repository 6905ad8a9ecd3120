/*
 * Handles spinner picks of an account status by writing a status code and an end date, offset from
 * today, into the checkout view model's customer details.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import android.widget.AdapterView
import credit2.AccountStatus
import java.time.LocalDate
import kotlin.jvm.internal.Ref

class StatusSpinnerListener(
  private val hasSelected: Ref.BooleanRef,
  private val statuses: List<String>,
  private val viewModel: CheckoutDeliveryFragment
) : AdapterView.OnItemSelectedListener {

  override fun onItemSelected(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long
  ) {
    // Sets the shared flag, which whoever holds the same BooleanRef can read afterwards.
    hasSelected.element = true
    // Position indexes statuses directly, so the list must match the spinner's item order.
    val status = statuses[position]
    when (status) {
      AccountStatus.ACTIVE.value -> {
        viewModel.checkoutViewModel.customerDetails.value?.pandpStatusCode =
          AccountStatus.ACTIVE.value
        viewModel.checkoutViewModel.customerDetails.value?.pandpEndDate =
          LocalDate.now().plusDays(30).toString()
      }
      AccountStatus.ENDED.value -> {
        viewModel.checkoutViewModel.customerDetails.value?.pandpStatusCode =
          AccountStatus.ENDED.value
        viewModel.checkoutViewModel.customerDetails.value?.pandpEndDate =
          LocalDate.now().minusDays(1).toString()
      }
      "EXPIRE_SOON" -> {
        // EXPIRE_SOON is stored as ACTIVE with an end date one day ahead.
        viewModel.checkoutViewModel.customerDetails.value?.pandpStatusCode =
          AccountStatus.ACTIVE.value
        viewModel.checkoutViewModel.customerDetails.value?.pandpEndDate =
          LocalDate.now().plusDays(1).toString()
      }
      else -> {
        // Any other string is stored as it is, ending in fifteen days; with null customer details,
        // every write is skipped.
        viewModel.checkoutViewModel.customerDetails.value?.pandpStatusCode = status
        viewModel.checkoutViewModel.customerDetails.value?.pandpEndDate =
          LocalDate.now().plusDays(15).toString()
      }
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
    // Do nothing
  }
}
