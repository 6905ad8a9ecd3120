/*
 * Pairs a marker's list index with a map name in one Serializable value.
 */
package app.clickcollect.model

import java.io.Serializable

data class MapMarkerTag(val index: Int, val mapName: String) : Serializable
