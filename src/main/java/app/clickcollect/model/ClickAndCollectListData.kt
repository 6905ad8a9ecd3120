/*
 * Holds one collect shop as a list row: display text, its address and image id, plus isSelected,
 * the only field that can change after creation.
 */
package app.clickcollect.model

import java.io.Serializable

import prilarex.PrilaRexAddress

data class ClickAndCollectListData(
    internal val id: String,
    internal var isSelected: Boolean,
    internal val distanceMiles: String,
    internal val shopName: String,
    internal val shopImageId: Int,
    internal val address: PrilaRexAddress,
    internal val openingDatetimeDisplay: String,
    internal val openingDatetimeRead: String
) : Serializable
