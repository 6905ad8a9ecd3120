/*
 * Holds one FAQ entry as a non-null title and description, Java-serializable.
 */
package app.faq.model

import java.io.Serializable

data class FaqItem(
    val title: String,
    val description: String
) : Serializable {

}
