/*
 * Shows checkout delivery choices in a RecyclerView, where each DeliveryOption's itemType picks
 * one of three rows: a selectable delivery option, an add-instructions footer, or a
 * chosen-instruction row with a change button. onCreateViewHolder builds the holders and gives the
 * option row a selection callback. onBindViewHolder then styles each row from the option's
 * selected flag, and for the nominated-day mode (DeliveryType.NOM) fills in the chosen date and
 * the AM or PM slot. Tapping an option clears every selected flag in the shared list, sets the
 * tapped one, rebinds all rows, hands the choice to the fragment reached through the callback, and
 * sends an analytics event chosen from the earlier and current delivery state.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.checkout.DeliveryOption
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import app.constants.DeliveryType
import listeners.DeliveryOptionListener
import app.viewholders.ClickableViewHolder
import app.viewholders.DeliveryOptionViewHolder
import app.viewholders.FooterViewHolder
import java.util.Calendar
import java.util.Date
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse
import uk.co.ralvavio.nbrownapp.screens.address.AddressViewClickListener
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutDeliveryFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.RecyclerAnalyticsBinder
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryInteractionEvent
import uk.co.ralvavio.nbrownapp.core.analytics.DeliveryInteractionTypeEvent
import uk.co.ralvavio.nbrownapp.core.analytics.NominatedDayEvent

/**
 * deliveryResponse and isAmendable are vars read at each bind, so a change only shows on the next
 * rebind. deliveryOption is both the list shown and the list the selection callback changes, so
 * its selected flags drive the selected styling.
 */
class DeliveryOptionsAdapter(
    var deliveryResponse: CheckoutDeliveryResponse?,
    val deliveryOption: List<DeliveryOption>,
    var isAmendable: Boolean,
    val callback: DeliveryOptionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int = deliveryOption.size


    /**
     * Maps itemType 0, 1 and 2 to the matching row constants. Any other value, e.g. 5, falls back
     * to a plain delivery option row.
     */
    override fun getItemViewType(position: Int): Int =
        when (deliveryOption[position].itemType) {
            0 -> DELIVERY_OPTION_TYPE
            1 -> ADD_INSTRUCTIONS_TYPE
            2 -> CHOSEN_OPTION_TYPE
            else -> DELIVERY_OPTION_TYPE
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val option = deliveryOption[position]



        // The holder class was picked in onCreateViewHolder from the view type, so a row's
        // itemType and its holder must agree for the right branch to run.
        when (holder) {
            is DeliveryOptionViewHolder -> {
                // Reads the mutable properties once, so the whole bind uses one value of each.
                val response = deliveryResponse
                val amendable = isAmendable
                val itemView = holder.itemView
                val binding = holder.binding
                if (option.showImage == true) {
                    Glide.with(itemView.context).load(R.drawable.ic_fast_delivery_grey)
                        .into(binding.imgvDeliveryOptionImage)
                    binding.imgvDeliveryOptionImage.visibility = View.VISIBLE
                } else {
                    binding.imgvDeliveryOptionImage.visibility = View.GONE
                }
                binding.rbDeliveryOption.isSelected = option.selected
                val selected = option.selected
                var timeSlot = ""
                // Hidden first so a recycled view never keeps a nominated-day panel; only the
                // selected NOM branch below shows it again.
                binding.clNominatedDay.visibility = View.GONE
                // Selected rows get the nb_info colour, bold price and the selected title and
                // subtext. The else branch sets nb_black, normal weight and the unselected texts
                // back, because a recycled view may still carry the other style.
                if (selected) {
                    binding.tvDeliveryOptionPrice.setTextColor(
                        ContextCompat.getColor(itemView.context.applicationContext, R.color.nb_info)
                    )
                    binding.tvDeliveryOptionPrice.setTypeface(binding.tvDeliveryOptionPrice.typeface, Typeface.BOLD)
                    binding.tvDeliveryOptionPrice.text = itemView.context.getString(
                        R.string.delivery_option_price,
                        option.chargeText,
                        option.selectedTitle
                    )
                    binding.tvDeliveryMessage.visibility =
                        if (option.selectedSubtext.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvDeliveryMessage.text = holder.formatOptionLabel(response, option, true)
                    // Screen readers get selectedSubtextRead when it is present, otherwise the
                    // visible subtext.
                    binding.tvDeliveryMessage.contentDescription =
                        option.selectedSubtextRead ?: option.selectedSubtext
                    if (option.deliveryModeCode == DeliveryType.NOM) {
                        holder.applyErrorStyle(itemView.context.applicationContext, amendable)
                        // Falls back to the select-a-delivery-day prompt when no date string is
                        // stored or the string is empty.
                        val dateText = if (!option.nomDeliverySelectedDate.isNullOrEmpty()) {
                            val nominatedDate = option.nomDeliverySelectedDate
                            if (nominatedDate != null) {
                                formatNominatedDayTitle(nominatedDate)
                            } else {
                                itemView.context.getString(R.string.nominated_select_a_delivery_day)
                            }
                        } else {
                            itemView.context.getString(R.string.nominated_select_a_delivery_day)
                        }
                        binding.tvNominatedDayTitle.text = dateText
                        val nominatedDate = option.nomDeliverySelectedDate
                        val nominatedTimeSlot = option.nomDeliverySelectedTimeOfDay
                        // tomorrow is today plus one day in the device's default time zone. Only
                        // year, month and day of month are compared, so a chosen date that falls
                        // on tomorrow at any hour gets the tomorrow label.
                        val tomorrow = Calendar.getInstance()
                        tomorrow.add(Calendar.DAY_OF_YEAR, 1)
                        val date: Date? = if (nominatedDate != null) parseNominatedDate(nominatedDate) else null
                        // Only label the nominated day when it falls on tomorrow
                        val tomorrowText = if (date != null) {
                            val chosenDay = Calendar.getInstance()
                            chosenDay.time = date
                            if (tomorrow.get(Calendar.YEAR) == chosenDay.get(Calendar.YEAR) &&
                                tomorrow.get(Calendar.MONTH) == chosenDay.get(Calendar.MONTH) &&
                                tomorrow.get(Calendar.DAY_OF_MONTH) == chosenDay.get(Calendar.DAY_OF_MONTH)
                            ) {
                                itemView.context.getString(R.string.nominated_delivery_tomorrow)
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                        // Only an exact "AM" or "PM" adds a slot. For example, tomorrow with "PM"
                        // gives the tomorrow string, then ": ", then the PM string. A later day
                        // with no slot gives empty text, and the subtitle is hidden.
                        if (nominatedTimeSlot == "AM") {
                            timeSlot = ": " + itemView.context.getString(R.string.nominated_delivery_am)
                        } else if (nominatedTimeSlot == "PM") {
                            timeSlot = ": " + itemView.context.getString(R.string.nominated_delivery_pm)
                        }
                        val slotText = tomorrowText + timeSlot
                        binding.tvNominatedDaySubTitle.text = slotText
                        binding.tvNominatedDaySubTitle.visibility =
                            if (slotText.isNotEmpty()) View.VISIBLE else View.GONE
                        // Inside this branch the mode is always NOM, so the panel is shown.
                        binding.clNominatedDay.visibility =
                            if (option.deliveryModeCode == DeliveryType.NOM) View.VISIBLE else View.GONE
                    }
                } else {
                    binding.tvDeliveryOptionPrice.setTextColor(
                        ContextCompat.getColor(itemView.context.applicationContext, R.color.nb_black)
                    )
                    binding.tvDeliveryOptionPrice.setTypeface(
                        Typeface.create(binding.tvDeliveryOptionPrice.typeface, Typeface.NORMAL),
                        Typeface.NORMAL
                    )
                    binding.tvDeliveryOptionPrice.text = itemView.context.getString(
                        R.string.delivery_option_price,
                        option.chargeText,
                        option.unselectedTitle
                    )
                    binding.tvDeliveryMessage.visibility =
                        if (option.unselectedSubtext.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.tvDeliveryMessage.text = holder.formatOptionLabel(response, option, false)
                    binding.tvDeliveryMessage.contentDescription =
                        option.unselectedSubtextRead ?: option.unselectedSubtext
                    // An unselected NOM row drops its error style and clears its nominated-day
                    // text, so a recycled view shows nothing from an earlier selection.
                    if (option.deliveryModeCode == DeliveryType.NOM) {
                        holder.applyErrorStyle(itemView.context.applicationContext, false)
                        binding.clNominatedDay.visibility = View.GONE
                        binding.tvNominatedDayTitle.text = ""
                        binding.tvNominatedDaySubTitle.text = ""
                    }
                }
                // A new listener is set on every bind, so it always carries the current position
                // and option.
                binding.root.setOnClickListener(AddressViewClickListener(position, 3, holder, option))
            }

            is FooterViewHolder -> holder.binding.btnDeliveryInstructions.setOnClickListener { holder.onClickListener() }
            is ClickableViewHolder -> {
                val binding = holder.binding
                // chosenInstruction is shown as it is; the change button forwards to the holder's
                // own click handler.
                binding.chosenOptionText.text = option.chosenInstruction
                binding.changeButton.setOnClickListener { holder.onClickListener() }
            }
        }


    }


    /**
     * The lint suppression covers the notifyDataSetChanged call inside the option-row callback
     * built below.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {

            // Each branch inflates without attaching to parent, because RecyclerView attaches rows
            // itself.
            CHOSEN_OPTION_TYPE -> {
                val view = inflater.inflate(R.layout.item_chosen_delivery_option, parent, false)
                ClickableViewHolder(view, OpenInstructionsSheetAction(this@DeliveryOptionsAdapter))
            }
            ADD_INSTRUCTIONS_TYPE -> {
                val view = inflater.inflate(R.layout.item_add_delivery_instructions, parent, false)
                FooterViewHolder(
                    view,
                    ShowChangeInstructionSnackbarAction(this@DeliveryOptionsAdapter)
                )
            }
            else -> {
                val view = inflater.inflate(R.layout.item_delivery_option, parent, false)
                // Runs when an option row is tapped, with the tapped option and its adapter
                // position.
                DeliveryOptionViewHolder(view) { option, position ->
                    for (item in deliveryOption) {
                        item.selected = false
                    }
                    deliveryOption[position].selected = true
                    option.selected = true

                    // Rebinds every row so the previous selection loses its selected styling.
                    notifyDataSetChanged()
                    // callback must also implement RecyclerAnalyticsBinder, or this cast throws
                    // ClassCastException. It supplies the fragment and the RecyclerView whose
                    // context is passed on.
                    val binder = callback as RecyclerAnalyticsBinder
                    val fragment = binder.analytics
                    // Read before selectDeliveryOption is called, so it reflects the state from
                    // before that call.
                    val previousType = fragment.viewModel.deliveryState.selectedDeliveryOption?.deliveryType
                    val context = binder.recyclerView.context
                    fragment.selectDeliveryOption(context, option, false, position)
                    // For NOM there are three cases. If NOM was already chosen and no date is set,
                    // it sends an amend event labelled with the select-a-day prompt. If no date is
                    // set otherwise, it sends the mode's generic interaction when one exists. If a
                    // date is set, it sends an amend event labelled with the formatted date, and
                    // skips it when that is null or empty.
                    if (option.deliveryModeCode == DeliveryType.NOM) {
                        if (previousType == DeliveryType.NOM &&
                            fragment.viewModel.deliveryState.selectedDate == null
                        ) {
                            val label = fragment.getString(R.string.nominated_select_a_delivery_day)
                            fragment.analyticsService.trackEvent(
                                DeliveryInteractionTypeEvent(label, NominatedDayEvent.NOMINATED_DAY_AMEND)
                            )
                        } else if (fragment.viewModel.deliveryState.selectedDate == null) {
                            val interactionType = CheckoutDeliveryFragment.interactionTypeFor(option.deliveryModeCode)
                            if (interactionType != null) {
                                fragment.analyticsService.trackEvent(DeliveryInteractionEvent(interactionType))
                            }
                        } else {
                            val nominatedDate = option.nomDeliverySelectedDate
                            val formattedDate = if (nominatedDate != null) formatNominatedDayTitle(nominatedDate) else null
                            if (!formattedDate.isNullOrEmpty()) {
                                fragment.analyticsService.trackEvent(
                                    DeliveryInteractionTypeEvent(formattedDate, NominatedDayEvent.NOMINATED_DAY_AMEND)
                                )
                            }
                        }
                    } else {
                        // Other modes send the generic interaction event, and send nothing when
                        // interactionTypeFor returns null.
                        val interactionType = CheckoutDeliveryFragment.interactionTypeFor(option.deliveryModeCode)
                        if (interactionType != null) {
                            fragment.analyticsService.trackEvent(DeliveryInteractionEvent(interactionType))
                        }
                    }

                }
            }
        }

    }

    companion object {
        /**
         * These values equal the itemType codes that getItemViewType maps.
         */
        const val DELIVERY_OPTION_TYPE = 0
        const val ADD_INSTRUCTIONS_TYPE = 1
        const val CHOSEN_OPTION_TYPE = 2
    }
}
