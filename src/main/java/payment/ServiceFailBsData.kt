/*
 * Serializable title, content text and button settings, grouped to travel together.
 */
package payment

import java.io.Serializable

data class ServiceFailBsData(
    val title: String,
    val content: String,
    val btnData:BtnData
):Serializable
