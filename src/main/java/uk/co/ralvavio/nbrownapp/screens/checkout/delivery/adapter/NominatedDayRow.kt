package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkout2.NominatedDaySlot
import app.checkout2.ServicePeriodAvailability
import app.databinding.NominatedDayBinding
import app.viewholders.DayViewHolder
import uk.co.ralvavio.nbrownapp.ResourceIds

// The nominated-day row's views NominatedDayBinding checks for but does not keep, and the row's choice.

val NominatedDayBinding.rightContent: ConstraintLayout
    get() = root.findViewById<ConstraintLayout>(ResourceIds.cl_right_content)!!

val NominatedDayBinding.chooseTimeSlotText: TextView
    get() = root.findViewById<TextView>(ResourceIds.tv_choose_time_slot)!!

/** The day of the row [date] with its one availability becomes the chosen nominated day. */
fun DayViewHolder.selectDay(date: String, slot: ServicePeriodAvailability) =
    onNominatedDaySelected(NominatedDaySlot(date, slot.servicePeriod, slot.available))
