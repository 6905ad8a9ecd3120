/*
 * Carries a SKU and a list of other products as Parcelable navigation arguments. writeToParcel
 * writes the SKU, then the list size, then each product as a Serializable; CREATOR comes from
 * PdpNavArgsCreator.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.productlist.Product2

@Keep
data class PdpNavArgs(
    val sku: String = "",
    val listOfOtherProducts: List<Product2> = listOf()
) :  Parcelable {

 override fun writeToParcel(dest : Parcel, flags: Int) {
  dest.writeString(sku)
  // Writing the count first tells a reader how many entries follow; two products write 2, then two
  // serialized entries.
  dest.writeInt(listOfOtherProducts.size)
  listOfOtherProducts.forEach { product ->
   dest.writeSerializable(product)
  }
 }

 override fun describeContents() = 0

 companion object {
  @JvmField
  val CREATOR: Parcelable.Creator<PdpNavArgs> = PdpNavArgsCreator()
 }
}
