/*
 * Builds the checkout delivery choices (standard, next day and nominated day) from a CheckoutCart
 * and tracks which one the cart currently uses. buildDeliveryOptions clears the shared
 * deliveryOptions list, derives a price summary through BagUtils and records the summary's
 * delivery type as selectedDeliveryOption. It then calls the add helpers either in a fixed order
 * or in the order the CMS delivery config lists its methods. Each helper call appends at most one
 * DeliveryOption, and only when the cart carries that type's details and cost. It prices the
 * option at zero when zeroPrice is set and takes its titles and subtexts from
 * RemoteConfigRepository. The companion's filterBagObjects separately picks the bag items that are
 * unavailable for a delivery type.
 */
package app.clickcollect.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.checkout.CartSummary
import app.checkout.DeliveryOption
import app.checkout2.CheckoutCart
import app.content.model.BagObject
import app.constants.DeliveryType

import java.math.BigDecimal

import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.CartRepository
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils

class DeliveryOptionsViewModel(val savedState: SavedStateHandle) {

    /**
     * The keys are public, so code outside this class can use the same handle entries.
     */
    companion object {

        const val KEY_deliveryFeatureSubText = "delivery_deliveryFeatureSubText"
        const val KEY_itemNotEligibleMsg = "delivery_itemNotEligibleMsg"
        const val KEY_showSplitBag = "delivery_showSplitBag"
        const val KEY_deliveryOptions = "delivery_deliveryOptions"
        const val KEY_selectedDeliveryPosition = "delivery_selectedDeliveryPosition"
        const val KEY_selectedDeliveryOption = "delivery_selectedDeliveryOption"

        // Returns the bag items whose availability flag for the given delivery type is false
        fun filterBagObjects(bagObjects: List<BagObject>, deliveryType: DeliveryType?): List<BagObject> {
            // Only an explicit false matches, so items whose apiCartObj or flag is null are never
            // returned; any other type, including null, gives an empty list.
            return when (deliveryType) {
                DeliveryType.STANDARD -> bagObjects.filter { it.apiCartObj?.expressAvailableItem == false }
                DeliveryType.NOM -> bagObjects.filter { it.apiCartObj?.nominatedDayDeliveryAvailable == false }
                DeliveryType.EXPRESS -> bagObjects.filter { it.apiCartObj?.expressAvailableItem == false }
                DeliveryType.DD_EXP -> bagObjects.filter { it.apiCartObj?.ddExpressAvailable == false }
                else -> emptyList()
            }
        }

    }

    val deliveryFeatureSubText: MutableLiveData<String> = savedState.getLiveData(KEY_deliveryFeatureSubText, "")
    val itemNotEligibleMsg: MutableLiveData<String> = savedState.getLiveData(KEY_itemNotEligibleMsg, "")
    val showSplitBag: MutableLiveData<Boolean> = savedState.getLiveData(KEY_showSplitBag, false)
    /**
     * Taken from the handle or created empty, and never reassigned; buildDeliveryOptions clears
     * and refills this same list in place, so anyone holding it sees the new contents.
     */
    val deliveryOptions: ArrayList<DeliveryOption> = savedState.get(KEY_deliveryOptions) ?: arrayListOf()
    /**
     * A missing entry reads as position 0.
     */
    var selectedDeliveryPosition: Int = savedState.get(KEY_selectedDeliveryPosition) ?: 0
    /**
     * buildDeliveryOptions replaces this only when the summary has a delivery type; otherwise an
     * earlier selection is kept.
     */
    var selectedDeliveryOption: CartSummary? = savedState.get(KEY_selectedDeliveryOption)
    /** The nominated date of the selected delivery; null when none is selected or it has no date. */
    val selectedDate: String?
        get() = selectedDeliveryOption?.deliverySlot?.date

    /**
     * Fetched once per instance; supplies every option's titles and subtexts and the nominated-day
     * feature flag.
     */
    private val repository: RemoteConfigRepository = RemoteConfigRepository.getRepository()

    /**
     * Although context is nullable, each helper applies !! to it when adding an option, so a null
     * context throws as soon as any option qualifies. Calling again rebuilds the whole list from
     * the new cart.
     */
    fun buildDeliveryOptions(context: Context?, data: CheckoutCart, zeroPrice: Boolean) {
        // Clearing first keeps repeated builds from stacking duplicate options.
        deliveryOptions.clear()

        val summary = BagUtils.toPriceSummary(data)

        // Price and slot are copied from the same summary, so selectedDate then reads the
        // summary's slot date.
        summary.deliveryType?.let {
            selectedDeliveryOption =
                CartSummary(deliveryType = it, price = summary.price,
                    deliverySlot = summary.deliverySlot)
        }
        val cmsDeliveryConfig = CmsContentRepositoryProvider.getInstance().deliveryInfoConfig
        val deliveryMethods = cmsDeliveryConfig?.deliveryInfo?.methods
        // A missing config, missing deliveryInfo or null method list all fall back to standard,
        // next day and nominated, in that order.
        if (deliveryMethods == null) {
            addStandardOption(context, data, zeroPrice, summary)
            addNextDayOption(context, data, zeroPrice, summary)
            addNominatedOption(context, data, zeroPrice, summary)
        } else {
            // Options follow the config's order. An unknown type adds nothing, an empty list adds
            // no options, and a type listed twice adds its option twice.
            for (method in deliveryMethods) {
                when (method.type) {
                    // These cases use app.delivery.DeliveryType, matched against its value, not
                    // the imported app.constants.DeliveryType that is stored on each option.
                    app.delivery.DeliveryType.STANDARD_DELIVERY.value -> {
                        addStandardOption(context, data, zeroPrice, summary)
                    }
                    app.delivery.DeliveryType.NEXT_DAY_DELIVERY.value -> {
                        addNextDayOption(context, data, zeroPrice, summary)
                    }
                    app.delivery.DeliveryType.NOM.value -> {
                        addNominatedOption(context, data, zeroPrice, summary)
                    }
                }
            }
        }
    }

    /**
     * Adds the option only when express details exist, the cost is non-null and
     * expressAvailableAtAddress is exactly true; a null availability counts as unavailable. The
     * option is marked selected when the cart summary already uses EXPRESS.
     */
    private fun addNextDayOption(context: Context?, data: CheckoutCart, zeroPrice: Boolean, summary: CartSummary) {
        data.expressDeliveryDetails?.let { expressDeliveryDetails ->
            if (expressDeliveryDetails.expressPandPCost != null && expressDeliveryDetails.expressAvailableAtAddress == true) {

                // With a cost of 4.99, zeroPrice false gives chargeValue 4.99 and chargeText
                // formatted from 4.99. zeroPrice true sets both from BigDecimal.ZERO, so the text
                // and the value always agree.
                val nextDayPrice = if (zeroPrice) BigDecimal.ZERO else expressDeliveryDetails.expressPandPCost
                deliveryOptions.add(
                    DeliveryOption(
                        0,
                        chargeText = CheckoutUtils.formatPrice(context!!, nextDayPrice),
                        chargeValue = if (zeroPrice) BigDecimal.ZERO else expressDeliveryDetails.expressPandPCost,
                        deliveryModeCode = DeliveryType.EXPRESS,
                        selectedTitle = repository.getDeliveryDescription(app.delivery.DeliveryType.NEXT_DAY_DELIVERY),
                        unselectedTitle = repository.getDeliveryDescription(app.delivery.DeliveryType.NEXT_DAY_DELIVERY),
                        selectedSubtext = repository.getDeliveryMessage(app.delivery.DeliveryType.NEXT_DAY_DELIVERY),
                        unselectedSubtext = repository.getDeliveryMessage(app.delivery.DeliveryType.NEXT_DAY_DELIVERY),
                        selectedSubtextRead = repository.getDeliveryMessage(app.delivery.DeliveryType.NEXT_DAY_DELIVERY),
                        unselectedSubtextRead = repository.getDeliveryMessage(app.delivery.DeliveryType.NEXT_DAY_DELIVERY),
                        showImage = false,
                        selected = summary.deliveryType == DeliveryType.EXPRESS))
            }
        }
    }

    /**
     * Needs nominated details, a non-null cost, availability exactly true, at least one day slot
     * and the remote flag switched on; failing any one of these adds nothing. When the option is
     * added, it offers the cart's slots and passes the cart's nominated time of day through as
     * given.
     */
    private fun addNominatedOption(context: Context?, data: CheckoutCart, zeroPrice: Boolean, summary: CartSummary) {
        data.nominatedDeliveryDetails?.let { nominatedDeliveryDetails ->
            val isNominatedEnabled = repository.remoteConfig.getBoolean("feature_nominated_day_delivery")
            if (nominatedDeliveryDetails.nominatedPandPCost != null && nominatedDeliveryDetails.nominatedAvailableAtAddress == true) {
                val nominatedDaySlots = data.nominatedDaySlots
                // A null or empty slot list hides the option even when cost and availability pass.
                if (!(nominatedDaySlots.isNullOrEmpty()) && isNominatedEnabled) {
                    // Same zero-price rule as next day, applied to nominatedPandPCost.
                    val nominatedPrice = if (zeroPrice) BigDecimal.ZERO else nominatedDeliveryDetails.nominatedPandPCost
                    deliveryOptions.add(
                        DeliveryOption(
                            0,
                            chargeText = CheckoutUtils.formatPrice(context!!, nominatedPrice),
                            chargeValue = if (zeroPrice) BigDecimal.ZERO else nominatedDeliveryDetails.nominatedPandPCost,
                            deliveryModeCode = DeliveryType.NOM,
                            selectedTitle = repository.getDeliveryDescription(app.delivery.DeliveryType.NOM),
                            unselectedTitle = repository.getDeliveryDescription(app.delivery.DeliveryType.NOM),
                            selectedSubtext = repository.getDeliveryMessage(app.delivery.DeliveryType.NOM),
                            unselectedSubtext = repository.getDeliveryMessage(app.delivery.DeliveryType.NOM),
                            showImage = false,
                            selected = summary.deliveryType == DeliveryType.NOM,
                            nomDeliveryDates = nominatedDaySlots,
                            nomDeliverySelectedDate = data.nominatedDaySlots.let { slots ->
                                if (BagUtils.isOfferActive(nominatedDeliveryDetails.nominatedDate, slots)) {
                                    // The date is pre-selected only when
                                    // CartRepository.isOfferActive accepts it for these slots.
                                    // Otherwise no default date is set.
                                    nominatedDeliveryDetails.nominatedDate
                                } else {
                                    null
                                }
                            },
                            nomDeliverySelectedTimeOfDay = nominatedDeliveryDetails.nominatedTimeOfDay
                        ))
                }
            }
        }
    }

    /**
     * Unlike the other two helpers, there is no availability-at-address check, so a non-null
     * standardPandPCost is enough. The option is marked selected when the summary uses STANDARD.
     */
    private fun addStandardOption(context: Context?, data: CheckoutCart, zeroPrice: Boolean, summary: CartSummary) {
        data.standardDeliveryDetails?.let { standardDeliveryDetails ->
            if (standardDeliveryDetails.standardPandPCost != null) {
                // Same rule again: zeroPrice makes both the text and the value zero.
                val standardPrice = if (zeroPrice) BigDecimal.ZERO else standardDeliveryDetails.standardPandPCost
                deliveryOptions.add(
                    DeliveryOption(
                        0,
                        chargeText = CheckoutUtils.formatPrice(context!!, standardPrice),
                        chargeValue = if (zeroPrice) BigDecimal.ZERO else standardDeliveryDetails.standardPandPCost,
                        deliveryModeCode = DeliveryType.STANDARD,
                        selectedTitle = repository.getDeliveryDescription(app.delivery.DeliveryType.STANDARD_DELIVERY),
                        unselectedTitle = repository.getDeliveryDescription(app.delivery.DeliveryType.STANDARD_DELIVERY),
                        selectedSubtext = repository.getDeliveryMessage(app.delivery.DeliveryType.STANDARD_DELIVERY),
                        unselectedSubtext = repository.getDeliveryMessage(app.delivery.DeliveryType.STANDARD_DELIVERY),
                        showImage = false,
                        selected = summary.deliveryType == DeliveryType.STANDARD))
            }
        }
    }

}
