/*
 * A Parcelable pairing of an optional id with an address, so both can be put in Android bundles.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import uk.co.ralvavio.nbrownapp.utils.Address

@Parcelize
class IdAddress(val id: String?, val address: Address): Parcelable
