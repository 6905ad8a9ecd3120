/*
 * Serializable value holding a numeric type with title and content text.
 */
package address

import java.io.Serializable

data class ChangeDeliveryDetails(
    val type: Int,
    val title: String,
    val content: String
): Serializable
