/*
 * Routes a dialog button click to one of four behaviours chosen by actionId, and casts target,
 * owner and payload to whatever that branch expects. Id 0 reopens the delivery options sheet. All
 * other ids run a retry callback in target when one is given, and otherwise recover from the
 * ApiFailObject through the owning fragment. If the argument types don't fit the actionId, a
 * ClassCastException results.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.Context
import android.content.DialogInterface
import credit2.AccountStatus
import java.io.Serializable
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import ui.message.ApiFailObject
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.screens.base.BasePaymentCardFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutDeliveryFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.PaymentFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutStep
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod.PaymentMethodFragment

class DialogClickHandler(private val target: Any?, private val owner: Any, private val payload: Serializable, private val actionId: Int): DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (actionId) {
            0 -> {
                // For this branch, owner must be a Context, and the remote config flag is read at
                // the time of the click.
                with(target as DeliverySheetPresenter) {
                    // The payload is a Ref.ObjectRef whose element holds the selected delivery
                    // string, which may be null.
                    val selectedDelivery = (payload as Ref.ObjectRef<*>).element as String?
                    showDeliveryOptions(
                        owner as Context,
                        RepositoryAccessor.getRepository().remoteConfig.getBoolean("feature_checkout_unlimited_delivery_banner"),
                        selectedDelivery,
                        when (selectedDelivery) {
                            "EXPIRE_SOON" -> {
                                // The date depends on the string: EXPIRE_SOON gives tomorrow,
                                // ACTIVE gives 30 days ahead, ENDED gives yesterday, and any other
                                // value, including null, gives 15 days ahead. Each is formatted as
                                // ISO yyyy-MM-dd text.
                                LocalDate.now().plusDays(1).toString()
                            }
                            AccountStatus.ACTIVE.value -> {
                                LocalDate.now().plusDays(30).toString()
                            }
                            AccountStatus.ENDED.value -> {
                                LocalDate.now().minusDays(1).toString()
                            }
                            else -> {
                                LocalDate.now().plusDays(15).toString()
                            }
                        },
                        false,
                        true,
                        "10.99",
                        "GBP",
                        EmptyUnitActionOne,
                        EmptyUnitActionTwo
                    )
                    // The dialog is dismissed only after showDeliveryOptions returns, and the safe
                    // call skips a null dialogInterface.
                    dialogInterface?.dismiss()
                }
            }
            // Checkout delivery fragment: retry the failed checkout step
            1 -> {
                with(target as (()->Unit)?) {
                    // Both casts run before the callback check, so a wrong owner or payload type
                    // throws even when a retry callback is present.
                    val fragment = owner as CheckoutDeliveryFragment
                    val failObject = payload as ApiFailObject
                    if (this != null) {
                        this.invoke()
                    } else {
                        val event = failObject.eventEnum
                        // eventEnum is compared with CheckoutStep ordinals, so reordering that
                        // enum changes which branch runs. A value matching none of the three steps
                        // does nothing.
                        if (event == CheckoutStep.SC_DELIVERY_ADDRESS.ordinal) {
                            // Each branch posts the activity event with shouldFinishActivity set,
                            // then resubmits failObject.state for its step.
                            BasePaymentCardFragment.postActivityEvent(fragment.viewModel, shouldFinishActivity = true)
                            fragment.checkoutViewModel.updateDeliveryAddress(failObject.state, false)
                        } else if (event == CheckoutStep.SC_SELECT_DELIVERY.ordinal) {
                            BasePaymentCardFragment.postActivityEvent(fragment.viewModel, shouldFinishActivity = true)
                            fragment.checkoutViewModel.updateDeliveryMethod(failObject.state)
                        } else if (event == CheckoutStep.SC_SELECT_CLICK_COLLECT.ordinal) {
                            BasePaymentCardFragment.postActivityEvent(fragment.viewModel, shouldFinishActivity = true)
                            fragment.checkoutViewModel.submitBagDetails(failObject.state)
                        }
                    }
                }
            }
            // Payment fragment on payment failure
            2 -> {
                with(target as (()->Unit)?) {
                    val failObject = payload as ApiFailObject
                    if (this != null) {
                        this.invoke()
                    } else {
                        (owner as PaymentFragment).handleActivityEvent(owner.paymentViewModel, owner.viewModel, failObject)
                    }
                }
            }
            // Payment MethodFragment on payment failure
            else -> {
                // Any actionId other than 0, 1 or 2 lands here, so owner must then be a
                // PaymentMethodFragment.
                with(target as (()->Unit)?) {
                    val failObject = payload as ApiFailObject
                    // Without a callback, the fallback passes the fragment's parentViewModel along
                    // with its paymentViewModel.
                    if (this != null) {
                        this.invoke()
                    } else {
                        (owner as PaymentMethodFragment).handleActivityEvent(owner.paymentViewModel, owner.parentViewModel, failObject)
                    }
                }
            }
        }
    }
}
