/*
 * Pairs an ApiStatus with an optional ApiFailObject, which defaults to null.
 */
package app.status

import java.io.Serializable
import ui.message.ApiFailObject

data class MultipleApiResult(val status: ApiStatus,val apiFailObject: ApiFailObject?= null) : Serializable
