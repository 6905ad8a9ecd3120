package uk.co.ralvavio.nbrownapp.screens.freeFormat

import androidx.lifecycle.MutableLiveData
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.ProductRepository
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedViewModel

/**
 * Free Format View Model
 *
 * @property activityRepository CMS content repository
 */
class FreeFormatViewModel(
        actRepository: CmsContentRepository = CmsContentRepositoryProvider.getInstance(),
        productRepository: ProductRepository = ProductRepository()) :
    HomeFeedViewModel(actRepository, productRepository) {

    /**
     * Exposes the same repository passed to the superclass. The defaults come from
     * CmsContentRepositoryProvider and a new ProductRepository.
     */
    val activityRepository: CmsContentRepository = actRepository

    /** The shown page's title, for the toolbar and analytics. */
    val title = MutableLiveData<String>()
}
