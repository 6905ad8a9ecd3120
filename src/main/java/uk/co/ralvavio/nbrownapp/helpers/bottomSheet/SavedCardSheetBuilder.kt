/*
 * Turns the payment cards held in PaymentStateHolder into SavedPaymentCard rows and shows them in
 * a list bottom sheet through the launcher. Each card gets a masked number, a brand looked up by
 * its type, and a status label whose text and colours come from the context. SavedCardsAdapter
 * builds the rows and passes events to the given StateListener.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import androidx.core.content.ContextCompat
import app.constants.CardBrand2
import checkout.adapters.SavedCardsAdapter
import payment.SavedPaymentCard
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher
import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder
import uk.co.ralvavio.nbrownapp.R
import app.listeners.StateListener
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * Builds and shows the "Saved Cards" bottom sheet.
 */
object SavedCardSheetBuilder {

    fun showSavedCards(
        context: ViewComponentManager.FragmentContextWrapper?,
        bsViewHolder: BottomSheetLauncher?,
        sheetTitle: String,
        stateListener: StateListener
    ) {
        // Nothing happens when context is null. A null launcher still builds the card list but
        // shows no sheet.
        context?.let {
            val savedCards = ArrayList(
                PaymentStateHolder.getInstance().entries.values
            ).mapNotNull { cardResponse ->
                val bin = cardResponse.bin ?: ""
                val panSuffix = cardResponse.panSuffix ?: ""
                // With showBinPrefix false the bin is never shown, so a suffix of 1234 gives "••••
                // 1234" with its space kept.
                val maskedPan = CheckoutUtils.maskCardNumber(bin, panSuffix, false, false)
                val isDefault = cardResponse.defaultCardIndicator ?: false
                val isExpired = JodaDateUtils.isExpired(cardResponse.expiryDate)

                // The default label wins over the expired one, so an expired default card is still
                // labelled as default. A card that is neither gets an empty label with both
                // colours 0.
                val (statusText, bgColor, textColor) = when {
                    isDefault -> Triple(
                        it.getString(R.string.payment_saved_card_default),
                        ContextCompat.getColor(it, R.color.checkout_light_blue),
                        ContextCompat.getColor(it, R.color.nb_info)
                    )
                    isExpired -> Triple(
                        it.getString(R.string.payment_saved_card_expired),
                        ContextCompat.getColor(it, R.color.checkout_light_red),
                        ContextCompat.getColor(it, R.color.nb_alert)
                    )
                    else -> Triple("", 0, 0)
                }

                // A null token makes the lambda return null, so mapNotNull drops that card. An
                // unknown card type leaves paymentCardType null.
                SavedPaymentCard(
                    bin = bin,
                    panSuffix = panSuffix,
                    token = cardResponse.token ?: return@mapNotNull null,
                    cardDetails = maskedPan,
                    nameOnCard = cardResponse.billingAddress?.cardHoldersName ?: "",
                    paymentCardType = cardResponse.cardType?.let { type -> CardBrand2.entries.find { brand -> brand.type == type } },
                    isDefault = isDefault,
                    isExpired = isExpired,
                    labelText = statusText,
                    labelBgColor = bgColor,
                    labelTextColor = textColor
                )
            }

            val adapter = SavedCardsAdapter(savedCards, stateListener)
            bsViewHolder?.showListSheet(it, adapter, sheetTitle, null)
        }
    }
}
