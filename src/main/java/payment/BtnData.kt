/*
 * Serializable text, icon ids and an availability flag for payment option buttons.
 */
package payment

import java.io.Serializable

data class BtnData(
    val cardBtnText: String,
    val cardBtnIconId: Int? = null,
    val isGPayAvailable:Boolean,
    val gpayBtnIconId: Int? = null
): Serializable
