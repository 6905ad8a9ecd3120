/*
 * Rebuilds InfluencerNavArgs from the single int written by writeToParcel. This read must stay in
 * step with that write.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import android.os.Parcel
import android.os.Parcelable

class InfluencerNavArgsCreator : Parcelable.Creator<InfluencerNavArgs> {

	override fun createFromParcel(parcel: Parcel): InfluencerNavArgs {
		return InfluencerNavArgs(parcel.readInt())
	}

	override fun newArray(size: Int): Array<InfluencerNavArgs?> {
		return arrayOfNulls(size)
	}
}
