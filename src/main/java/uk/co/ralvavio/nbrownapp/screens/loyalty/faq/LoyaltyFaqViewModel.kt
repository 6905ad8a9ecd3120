/*
 * Holds the FAQ screen's repository and loading flag, and turns FaqItem entries into LoyaltyObject
 * rows for the list adapter.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.loyalty2.ComponentType
import app.loyalty2.LoyaltyObject
import app.faq.model.FaqItem
import ui.message.Event
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.LoyaltyRepository
import uk.co.ralvavio.nbrownapp.network.repositories.loyalty.getInstance

class LoyaltyFaqViewModel(
    val loyaltyRepository: LoyaltyRepository = LoyaltyRepository.getInstance()
) : ViewModel() {

    /**
     * Keeps the input order and makes each row ComponentType.FAQ, with the item's title as title
     * and its description as subtitle; an empty list gives an empty result.
     */
    fun toFaqItems(faqList: List<FaqItem>): ArrayList<LoyaltyObject> {
        val loyaltyObjects = ArrayList<LoyaltyObject>()
        faqList.forEach {
            loyaltyObjects.add(
                LoyaltyObject(
                    itemType = ComponentType.FAQ,
                    title = it.title,
                    subtitle = it.description
                )
            )
        }
        return loyaltyObjects
    }

    /**
     * The fragment sets this to true before the FAQ request and to false when a result arrives.
     */
    val loadingState = MutableLiveData<Event<Boolean>>()
}
