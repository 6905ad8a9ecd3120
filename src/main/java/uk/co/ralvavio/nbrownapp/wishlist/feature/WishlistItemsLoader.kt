package uk.co.ralvavio.nbrownapp.wishlist.feature

import app.di.Failure
import app.di.Success
import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.core.act.ZenriMexItem

/**
 * A failed request emits an empty list, so collectors cannot tell failure apart from an empty
 * result.
 */
class WishlistItemsLoader(private val model: WishlistViewModel) {

    /**
     * Emits the list of items from the server, or an empty list when the
     * request fails
     */
    suspend operator fun invoke(collector: FlowCollector<List<ZenriMexItem>>) =
        collector.emit(
            when (val response = model.actRepository.getZenriMexItems(false)) {
                is Success -> response.value
                is Failure -> emptyList()
            }
        )
}
