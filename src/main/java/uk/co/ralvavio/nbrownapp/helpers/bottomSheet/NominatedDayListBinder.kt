/*
 * Fills the nominated-day bottom sheet once its dialog exists. It sets the header title, hides the
 * back button and attaches a NominatedDayAdapter built from the sorted day map and the current
 * selection. Picking a day casts the callback to NominatedDayClosedCallback and passes the day,
 * optionPosition and the tracker's total price to the fragment's selectClickAndCollectPoint. It
 * then sets the view model step to 2, tracks a selection event when the day formats to a non-empty
 * title, and dismisses the sheet.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import app.databinding.DeliveryNominatedDayBottomSheetBinding
import kotlinx.coroutines.toNominatedDayTitle
import listeners.SheetCallback
import app.checkout2.NominatedDaySlot
import app.checkout2.ServicePeriodAvailability
import java.util.SortedMap
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryInteractionTypeEvent
import uk.co.ralvavio.nbrownapp.core.analytics.NominatedDayEvent
import uk.co.ralvavio.nbrownapp.screens.checkout.NominatedDayClosedCallback
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.NominatedDayAdapter
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

class NominatedDayListBinder(
    private val helper: BottomSheetViewHelper,
    private val binding: DeliveryNominatedDayBottomSheetBinding,
    private val bottomSheet: BottomSheetLauncher,
    private val nominatedDayTitle: String?,
    private val nominatedDayList: SortedMap<String, List<ServicePeriodAvailability>>,
    private val selectedNominatedDay: NominatedDaySlot?,
    private val optionPosition: Int,
    private val callback: SheetCallback
) : () -> Unit {
    override fun invoke() {
        // Without a dialog the list gets no adapter.
        if (bottomSheet.dialog == null) return
        binding.nominatedTop.title.text = nominatedDayTitle
        binding.nominatedTop.backButton.visibility = android.view.View.GONE
        val adapter = NominatedDayAdapter(
            nominatedDayList,
            selectedNominatedDay, { nominatedDay ->
                with(callback as NominatedDayClosedCallback) {
                    // The price is read at click time, not when the sheet was built.
                    eventTracker.totalPrice().also {
                        fragment.selectClickAndCollectPoint(nominatedDay, optionPosition, it)
                    }
                    fragment.viewModel.setStep(2)

                    val date = nominatedDay.date?.toNominatedDayTitle()
                    // A day with no date, or one whose title is empty, is still selected but not
                    // tracked.
                    if (!date.isNullOrEmpty()) {
                        fragment.analyticsService.track(
                            DeliveryInteractionTypeEvent(
                                date,
                                NominatedDayEvent.NOMINATED_DAY_SELECTION
                            )
                        )
                    }
                    bottomSheet?.dismiss()
                }
            }
        )
        binding.dayList.adapter = adapter
    }

}
