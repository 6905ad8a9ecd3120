/*
 * Parcelable screen arguments holding the sku to reopen; it defaults to empty.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UnlimitedDeliveryPDPArgs(val sku: String = "") : Parcelable
