/*
 * Shows one row per nominated delivery day, keyed by a date string in a SortedMap, so rows follow
 * the map's key order. Each row gets a formatted title and a subtitle that appears only when the
 * day is tomorrow. A day offered as one slot also gets a tick icon, available or unavailable
 * styling, and a click that selects the slot. Every holder is given the same selectedDay and
 * onDaySelected, and selection runs through the holder's selectDay.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.NominatedDaySlot
import app.checkout2.ServicePeriodAvailability
import java.util.Calendar
import java.util.SortedMap
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutIds
import app.viewholders.DayViewHolder

class NominatedDayAdapter(
    val days: SortedMap<String, List<ServicePeriodAvailability>>,
    val selectedDay: NominatedDaySlot?,
    val onDaySelected: (NominatedDaySlot) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return days.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DayViewHolder -> {
                // elementAt walks the sorted key set up to the position, so row n shows the n-th
                // smallest key.
                val key = days.keys.elementAt(position)
                val avails = days[key]
                // A key whose list is null skips binding.
                avails?.let {
                    with(holder.binding) {
                        val dateTitle = formatNominatedDayTitle(key)
                        nominatedDayTitle.text = dateTitle

                        // Tomorrow is taken from the device clock at bind time.
                        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
                        val day = parseNominatedDate(key)
                        val dayRelative = day?.let {
                            Calendar.getInstance().apply {
                                time = day
                            }
                        }
                        // The subtitle shows only when the year, month and day of month all match
                        // tomorrow, because a day number alone would match in every month. A key
                        // that parseNominatedDate cannot parse gives null and hides the subtitle.
                        nominatedDaySubtitle.visibility = if (dayRelative != null &&
                            tomorrow.get(Calendar.YEAR) == dayRelative.get(Calendar.YEAR) &&
                            tomorrow.get(Calendar.MONTH) == dayRelative.get(Calendar.MONTH) &&
                            tomorrow.get(Calendar.DAY_OF_MONTH) == dayRelative.get(Calendar.DAY_OF_MONTH)
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        // The tick, the availability styling and the click are set only for a day
                        // with exactly one slot.
                        if (avails.size == 1) {
                            val largeSlot = avails[0]
                            holder.parentView.context.apply {
                                val tick = ContextCompat.getDrawable(this, DrawableIds.ic_tick)
                                rightIcon.apply {
                                    setImageDrawable(tick)
                                    setColorFilter(ContextCompat.getColor(holder.parentView.context, ColorResourceIds.nb_info))
                                }
                                timeSlotsList.visibility = View.GONE

                                // A null available value counts as unavailable.
                                val available = largeSlot.available == true
                                if (available) {
                                    rightContent.background = ContextCompat.getDrawable(this, ColorResourceIds.nb_white)
                                    chooseTimeSlotText.visibility = View.GONE
                                    // An available slot makes the whole row clickable and hides
                                    // the choose-time-slot hint; an unavailable one removes the
                                    // click and shows the hint.
                                    nominatedDayChild.setOnClickListener {
                                        holder.selectDay(key, largeSlot)
                                    }
                                } else {
                                    rightContent.background = ContextCompat.getDrawable(this, ColorResourceIds.nb_grey_100)
                                    chooseTimeSlotText.visibility = View.VISIBLE
                                    nominatedDayChild.setOnClickListener(null)
                                }

                                // The tick shows only on the row whose key equals the date of the
                                // holder's day.
                                if (key == holder.day?.date) {
                                    rightIcon.visibility = View.VISIBLE
                                } else {
                                    rightIcon.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(LayoutIds.item_delivery_nominated_day, parent, false)
        // There is a single view type, so every row uses this layout and holder.
        return DayViewHolder(
            view,
            selectedDay,
            onDaySelected
        )
    }
}
