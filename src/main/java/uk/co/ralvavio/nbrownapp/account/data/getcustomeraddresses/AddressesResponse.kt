/*
 * Sealed parent for parcelable address models; every field is nullable here, so subclasses can
 * override them with narrower non-null types, as CustomerAddress does.
 */
package uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses

import android.os.Parcelable
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.DeliveryRegion

sealed class AddressesResponse(
    open val addressId: String?,
    open val addressLabel: String?,
    open val addressFormat: DeliveryRegion?,
    open val recipient: String?,
    open val addressDetails: AddressDetails?
) : Parcelable
