/*
 * Builds a view_item_list event for one page of a product list, turning each ProductListItem into
 * a bundle with its index in the whole list.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

/**
 * Each index is totalItems minus this page's size plus the item's position: with totalItems 40 and
 * 20 items, the first item gets 20, so totalItems must include this page.
 */
internal class ViewItemListEvent(
    listName: String = "NO_PLP_TITLE",
    pageNumber: Int = 0,
    items: List<ProductListItem>,
    totalItems: Int
) : AnalyticsEvent(
    "view_item_list",
    bundleOf(
        "item_list_id" to "plp",
        "item_list_name" to listName,
        "page_number" to pageNumber,
        "items" to arrayListOf(
            *items.mapIndexed { idx, item ->
                bundleOf(
                    "item_id" to item.id,
                    "item_name" to item.name,
                    "price" to roundToTwoDecimals(item.price),
                    "index" to totalItems - items.size + idx
                )
            }.toTypedArray()
        )
    )
)
