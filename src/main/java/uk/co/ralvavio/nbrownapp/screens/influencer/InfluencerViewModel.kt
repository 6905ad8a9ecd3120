/*
 * Loads one influencer page. loadPage marks loading, looks the page up in the CMS content,
 * publishes its title and asks ProductRepository for its products. InfluencerPageCallback then
 * turns the result into pageState or errorState. loadingState and errorState carry one-shot
 * events, while pageState and titleState hold current values.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsProvider
import analytics.FirebaseTracker
import app.config.ConfigSingletonHolder
import app.content.model.InfluencerObject
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ProductItemMapper
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.PageType
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository

class InfluencerViewModel(
    val actRepository: CmsContentRepository = CmsContentRepositoryProvider.getInstance(),
    val nbFirebase: FirebaseTracker = AnalyticsProvider.getInstance(),
    val productRepository: ProductRepository = ProductRepository(),
    val baseUrl: String = ConfigSingletonHolder.getSharedInstance().getUrlOrEmpty()
) : ViewModel() {

    /**
     * Must be assigned before a fetch succeeds, since the callback maps every product through it.
     */
    lateinit var productTileModelMapper: ProductItemMapper

    val loadingState = MutableLiveData<Event<Boolean>>()
    val errorState = MutableLiveData<Event<ErrorCode>>()
    val pageState = MutableLiveData<List<ListItem>>()
    val titleState = MutableLiveData<String>()

    // quote spacing used when the page sets none
    val pageSize = 2

    fun loadPage(pageId: Int) {
        loadingState.setValue(Event(true))
        val content: InfluencerObject? = actRepository.contentData.influencers?.get(pageId)
        // A missing page ends loading and reports PAGE_UNAVAILABLE without fetching anything.
        if (content == null) {
            loadingState.setValue(Event(false))
            errorState.setValue(Event(ErrorCode.PAGE_UNAVAILABLE))
            return
        }

        // A null title is shown as empty text.
        titleState.setValue(content.title ?: "")

        // A page with no products still fetches, with an empty list.
        val productList = content.products.orEmpty()
        val influencerPageCallback = InfluencerPageCallback(content, this)

        productRepository.fetchPage(
            productList,
            influencerPageCallback,
            PageType.NONE,
            null,
        )
    }
}
