/*
 * Holds one store search: optional coordinates, what the results are for, and the shops found.
 */
package app.clickcollect.model

import java.io.Serializable

import prilarex.PrilaRex

data class ClickAndCollectSearchResult(
    internal val lat: Double?,
    internal val lng: Double?,
    internal val resultFor: String,
    internal val parcelShops: List<PrilaRex>
) : Serializable
