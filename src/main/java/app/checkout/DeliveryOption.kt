/*
 * Describes one delivery choice for display and selection. It holds a charge as both display text
 * and a BigDecimal that defaults to zero, paired selected and unselected titles and subtexts, and
 * nominated-day slots with a chosen date and time of day.
 */
package app.checkout

import app.checkout2.NominatedDaySlot
import app.constants.DeliveryType
import java.io.Serializable
import java.math.BigDecimal

/**
 * The selected title, subtext and read text, the selected flag, the mode code, and the nominated
 * dates and selected date are var, so callers can change them in place; the unselected
 * counterparts and the selected time of day stay fixed.
 */
data class DeliveryOption(val itemType: Int,
                          val chargeText: String? = null,
                          val chargeValue: BigDecimal = BigDecimal.ZERO,
                          var selectedTitle: String? = null,
                          val unselectedTitle: String? = null,
                          var selectedSubtext: String? = null,
                          val unselectedSubtext: String? = null,
                          var selectedSubtextRead: String? = null,
                          val unselectedSubtextRead: String? = null,
                          val showImage: Boolean? = null,
                          val chosenInstruction: String? = null,
                          var selected: Boolean = false,
                          var deliveryModeCode : DeliveryType? = null,
                          var nomDeliveryDates : List<NominatedDaySlot>? = null,
                          var nomDeliverySelectedDate : String? = null,
                          val nomDeliverySelectedTimeOfDay : String? = null) : Serializable
