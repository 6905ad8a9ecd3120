package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.BottomSheetHeaderBinding
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsEvent
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutDeliveryFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.NominatedDayClosedCallback
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetManager

// The names NominatedDayListBinder gives the parts of the nominated-day sheet and of the delivery step it reports to.

val BottomSheetHeaderBinding.title: AppCompatTextView
    get() = tvBsHeaderTitle

val BottomSheetHeaderBinding.backButton: AppCompatImageView
    get() = btnBsHeaderBack

/** The delivery step the sheet was opened from. */
val NominatedDayClosedCallback.fragment: CheckoutDeliveryFragment
    get() = analytics

/** The delivery step, which knows the order's total. */
val NominatedDayClosedCallback.eventTracker: CheckoutDeliveryFragment
    get() = analytics

fun BottomSheetManager.dismiss() = dismissDialog()

fun AnalyticsTracker.track(event: AnalyticsEvent) = trackEvent(event)

/** Sends the delivery step's selected option to the bag; [position] as [CheckoutViewModel.updateDeliveryOption] takes it. */
fun CheckoutViewModel.setStep(position: Int) = updateDeliveryOption(position)
