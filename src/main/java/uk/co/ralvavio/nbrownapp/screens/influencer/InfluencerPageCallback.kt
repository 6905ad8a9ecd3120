/*
 * Builds the influencer page list from a product fetch result. On success it orders products by
 * the page's slugs and maps them to tiles. It then adds an optional image header, a blurb or a
 * titled asset list, and the tiles with quote items spread between them, and publishes the list to
 * pageState. On failure it clears loading and posts an error code.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import app.content.model.InfluencerObject
import app.content.model.ProductDetailsList
import ui.message.Event
import logging.Logger
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class InfluencerPageCallback(private val page: InfluencerObject, private val viewModel: InfluencerViewModel) : ResultCallback {
    /**
     * Only NETWORK_ERROR keeps its own code; any other value, say 500, becomes GENERAL_ERROR.
     */
    override fun onError(errorCode: Int, message: String) {
        viewModel.loadingState.setValue(Event(false))
        viewModel.errorState.setValue(
            if (errorCode == ErrorCode.NETWORK_ERROR.code) Event(ErrorCode.NETWORK_ERROR)
            else Event(ErrorCode.GENERAL_ERROR)
        )
        Logger.d(
            InfluencerPageCallback::class.java.canonicalName,
            "influence page load error: $message, $errorCode"
        )
    }

    override fun onSuccess(response: Any?) {
        // Anything but a ProductDetailsList, null included, makes this cast throw.
        val dataResult = response as ProductDetailsList
        val sortedSearchResponse = ArrayList<Product2>()
        // Each slug is cut to at most five characters before IndexComparator orders the results by
        // these prefixes.
        val slugs = page.products?.map {
            if (it.length > 5) it.subSequence(0, 5) else it
        }
        val sortedResultQuery = dataResult.products.sortedWith(IndexComparator(slugs))

        for (details in sortedResultQuery) {
            // Needs productTileModelMapper to be assigned already; products that map to null are
            // dropped.
            val item = viewModel.productTileModelMapper.buildProductItem(null, details)
            if (item != null) {
                sortedSearchResponse.add(item)
            }
        }

        val state = viewModel.pageState
        val pageItems = mutableListOf<ListItem>()
        val baseUrl = viewModel.baseUrl

        val plpImages = page.plpCarouselImages
        // One image becomes an ImageItem and two or more become a carousel; each path is prefixed
        // with baseUrl and a slash.
        if (plpImages?.isNotEmpty() == true) {
            if (plpImages.size == 1) {
                pageItems.add(ImageItem("$baseUrl/${plpImages[0]}"))
            } else {
                val imageUrls = plpImages.map { "$baseUrl/$it" }
                pageItems.add(ImageCarouselItem(imageUrls))
            }
        }

        val blurb = page.assetsBlurb
        val title = page.assetsTitle
        val assets = page.assets
        // A blurb wins as a type 7 text. Otherwise both title and assets are needed, and each
        // asset becomes a type 3 text with its value as the action URL.
        if (blurb != null) {
            pageItems.add(TextItem(7, blurb, null))
        } else if (title != null && assets != null) {
            pageItems.add(TitleItem(title))
            pageItems.addAll(assets.map { TextItem(3, it.name ?: "", it.value) })
        }

        val quotes =
            page.quotes?.mapNotNull {
                val text = it.text
                val image = it.image
                // Quotes missing their text or their image are dropped.
                if (text?.isNotEmpty() == true && image?.isNotEmpty() == true) {
                    TextImageItem(text, "$baseUrl/$image")
                } else null
            } ?: emptyList()

        val productTiles = mutableListOf<ListItem>()
        productTiles.addAll(sortedSearchResponse)
        val quoteItems = ArrayList<ListItem>(quotes)
        val spacing = page.quoteSpacing ?: viewModel.pageSize
        val itemsToDraw = ArrayList<ListItem>()
        // With the default spacing of 2, ten tiles and two quotes give 4 tiles, quote, 4 tiles,
        // quote, 2 tiles. With eight tiles the second quote is dropped, since a quote is placed
        // only when another tile remains.
        val howMany = spacing * 2
        val tiles = productTiles.iterator()
        val quote = quoteItems.iterator()
        // the next quote follows every run of howMany product tiles
        var tilesSinceQuote = 0
        while (tiles.hasNext()) {
            if (tilesSinceQuote < howMany) {
                tilesSinceQuote++
                itemsToDraw.add(tiles.next())
            } else if (tilesSinceQuote == howMany && quote.hasNext()) {
                itemsToDraw.add(quote.next())
                tilesSinceQuote = 0
            } else {
                // Reached once the quotes run out; this tile starts a new count of one.
                itemsToDraw.add(tiles.next())
                tilesSinceQuote = 1
            }
        }
        // the page never ends with a quote
        if (itemsToDraw.isNotEmpty() && itemsToDraw.last().type == 2) {
            itemsToDraw.removeAt(itemsToDraw.size - 1)
        }
        pageItems.addAll(itemsToDraw)

        state.setValue(pageItems)
        // Loading ends only after the page list is published.
        viewModel.loadingState.setValue(Event(false))
    }
}
