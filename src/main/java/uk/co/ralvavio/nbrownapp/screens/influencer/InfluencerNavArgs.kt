/*
 * Navigation argument carrying one id, which defaults to -1. It is written to a parcel as a single
 * int that InfluencerNavArgsCreator reads back.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class InfluencerNavArgs(val id: Int = -1) : Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<InfluencerNavArgs> = InfluencerNavArgsCreator()
	}
}
