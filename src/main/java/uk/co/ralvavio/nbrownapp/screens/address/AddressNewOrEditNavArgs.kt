/*
 * Navigation argument for the new-or-edit address screen; a null editAddress means adding rather
 * than editing.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.address.GetCustomerAddressesResponse2

@Keep
@Parcelize
data class AddressNewOrEditNavArgs(val editAddress: GetCustomerAddressesResponse2? = null) : Parcelable
